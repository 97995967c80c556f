/*
 * Builds a banner-shaped view from an AppLovin native ad taken from the shared NativeAdManager
 * cache. loadAd only triggers the shared cache load, and isReady mirrors its loaded flag. The view
 * is made lazily in getView, which calls inflateBanner and so consumes one cached ad per call.
 * inflateBanner sizes icon and banner through AdViewLayout, fills the texts and icon, tags the
 * view with its ad and attaches a BannerClickListener.
 */
package com.zenretec.lib.nads.applovin;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.zenretec.lib.R;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.ads.common.AdViewLayout;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.DeviceUtils;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

/**
 * 原生横幅广告
 */
public final class NativeBannerAd extends BannerAdapterBase {

	/**
	 * Holds the latest banner; when nextAd returns null, inflateBanner leaves it untouched, so
	 * getView returns the previous banner, or null if none was ever built.
	 */
	private ViewGroup bannerView; // 横幅广告view

	/**
	 * 点击
	 * 
	 * @param ad
	 */
	void handleClick(AppLovinNativeAd ad) {
		try {
			// Launching needs an activity; without one, or with a null ad, nothing happens and no
			// click is reported.
			if (ad != null && ActivityHolder.activity != null) {
				ad.launchClickTarget(ActivityHolder.activity);
				listener.onAdClicked(adData);
			}
		} catch (Exception e) {
			AdLog.error("click error", e);
		}
	}

	@Override
	public void loadAd() {
		// Unlike AppLovinNativeView, the start event is reported before the cache load is
		// requested.
		listener.onAdStartLoad(adData);
		NativeAdManager.getInstance().cacheAds();
	}

	@Override
	public boolean isReady() {
		return NativeAdManager.getInstance().isAdReady();
	}

	@Override
	public String getNetworkName() {
		return "alnative";
	}

	@Override
	public View getView() {
		inflateBanner();
		return bannerView;
	}

	/**
	 * 更新广告UI
	 */
	public void inflateBanner() {
		AppLovinNativeAd ad = NativeAdManager.getInstance().nextAd();
		if (ad != null) {
			LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater != null) {
				bannerView = (ViewGroup) inflater.inflate(R.layout.zenretec_banner_fb, null);
				ImageView adIconView = (ImageView) bannerView.findViewById(R.id.zenretec_adIconImageView);
				TextView adTitleView = (TextView) bannerView.findViewById(R.id.zenretec_adTitleTextView);
				TextView adDescView = (TextView) bannerView.findViewById(R.id.zenretec_adDescTextView);
				TextView adInstallBtn = (TextView) bannerView.findViewById(R.id.zenretec_installBtn);
				try {
					// measure's results are read back from the same object: its iconLayoutParams
					// go to the icon and its layoutParams to the whole banner.
					AdViewLayout layout = new AdViewLayout();
					if (adIconView != null) {
						layout.iconLayoutParams = adIconView.getLayoutParams();
					}
					layout.titleView = adTitleView;
					layout.descView = adDescView;
					AdViewLayout.measure(layout);
					adIconView.setLayoutParams(layout.iconLayoutParams);
					bannerView.setLayoutParams(layout.layoutParams);
					String adCta = ad.getCtaText();
					String adTitle = ad.getTitle();
					String adDesc = ad.getDescriptionText();
					String adImageUrl = ad.getIconUrl();
					adInstallBtn.setText(adCta);
					adTitleView.setText(adTitle);
					adDescView.setText(adDesc);
					// The icon is requested density-scaled, e.g. 75 px at density 1.5.
					int imageSize = (int) (50 * AdSize.density);
					if (adIconView != null) {
						adIconView.setImageDrawable(null);
						AppLovinSdkUtils.safePopulateImageView(adIconView, Uri.parse(adImageUrl), imageSize);
					}
					// On tablets the call-to-action button is widened to 6 ems.
					if (DeviceUtils.isTablet()) {
						adInstallBtn.setEms(6);
					}
					// The view is tagged with the ad it shows, separate from any banner inflated
					// by a later getView.
					bannerView.setTag(ad);
					bannerView.setOnClickListener(new BannerClickListener(this));
				} catch (Exception e) {
					AdLog.error("registerViewForInteraction error", e);
				}
			}
		}
	}
}
