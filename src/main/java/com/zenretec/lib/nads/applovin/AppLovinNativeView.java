/*
 * Shows an AppLovin native ad inside the adapter's container, drawing ads from the shared
 * NativeAdManager cache. loadAd only asks that singleton to fetch a batch, and isReady reflects
 * the manager's loaded flag, so readiness is shared with the native banner and native interstitial
 * adapters. show takes the next cached ad, inflates a layout sized to width and height, fills text
 * and images from the ad, tags the layout with the ad and attaches a NativeClickListener.
 */
package com.zenretec.lib.nads.applovin;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.zenretec.lib.R;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

/**
 * The view for applovin Native Ad Systems
 */
public final class AppLovinNativeView extends NativeAdapterBase {

	/**
	 * The ad picked by the last show; bindClick stores it as the layout's tag.
	 */
	private AppLovinNativeAd nativeAd;
	private ViewGroup adLayout;
	ImageView iconView;
	ImageView mediaView;
	TextView titleView;
	TextView descView;
	TextView ctaView;

	/**
	 * Setup View Tag and View Click Listener
	 */
	private void bindClick() {
		// The tag holds the ad shown in this particular layout, kept apart from nativeAd, which
		// the next show overwrites.
		adLayout.setTag(nativeAd);
		adLayout.setOnClickListener(new NativeClickListener(this));
	}

	@Override
	public void loadAd() {
		// Fetching is shared: if the manager is already loading, this adds no request, yet
		// onAdStartLoad still fires.
		NativeAdManager.getInstance().cacheAds();
		listener.onAdStartLoad(adData);
	}

	/**
	 * Click an ad
	 */
	public void clickAd(AppLovinNativeAd ad) {
		try {
			// A null ad skips the launch, but the click is still reported to the listener.
			if (ad != null) {
				ad.launchClickTarget(PluginContext.context);
			}
			listener.onAdClicked(adData);
		} catch (Exception e) {
			AdLog.error("adClick error", e);
		}
	}

	@Override
	public void show(String page) {
		// nextAd advances the shared cursor, so each show consumes one ad and may start a reload
		// of the batch; with no batch cached it returns null and show does nothing.
		nativeAd = NativeAdManager.getInstance().nextAd();
		if (nativeAd != null) {
			adData.page = page;
			LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater != null) {
				adLayout = (ViewGroup) inflater.inflate(R.layout.zenretec_native_2, null);
				// The layout takes the adapter's width and height and is centered, which takes
				// effect when the container is a RelativeLayout.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				adLayout.setLayoutParams(params);
				iconView = (ImageView) adLayout.findViewById(R.id.zenretec_nativeAdIcon);
				mediaView = (ImageView) adLayout.findViewById(R.id.zenretec_nativeAdMedia);
				titleView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdTitle);
				descView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdDesc);
				ctaView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdCallToAction);
				try {
					String cta = nativeAd.getCtaText();
					String title = nativeAd.getTitle();
					String desc = nativeAd.getDescriptionText();
					ctaView.setText(cta);
					titleView.setText(title);
					descView.setText(desc);
					String adImageURL = nativeAd.getIconUrl();
					String mediaImageURL = nativeAd.getImageUrl();
					// Requested image sizes are density-scaled: at density 2.0 the icon is 100 px
					// and the media 640 px.
					int iconSize = (int) (50 * AdSize.density);
					int mediaSize = (int) (320 * AdSize.density);
					if (iconView != null) {
						iconView.setImageDrawable(null);
						AppLovinSdkUtils.safePopulateImageView(iconView, Uri.parse(adImageURL), iconSize);
					}
					if (mediaView != null) {
						mediaView.setImageDrawable(null);
						AppLovinSdkUtils.safePopulateImageView(mediaView, Uri.parse(mediaImageURL), mediaSize);
					}
					// Bind View Click Listener
					bindClick();
					if (container != null && adLayout != null) {
						// Any earlier ad view is removed first so the container holds only the
						// latest layout; onAdShow fires only when the view was attached.
						container.removeAllViews();
						container.addView(adLayout);
						listener.onAdShow(adData);
					}
				} catch (Exception e) {
					AdLog.error("bindView error", e);
				}
			}
		}
	}

	@Override
	public boolean isReady() {
		return NativeAdManager.getInstance().isAdReady();
	}

	@Override
	public String getNetworkName() {
		return "applovin";
	}
}
