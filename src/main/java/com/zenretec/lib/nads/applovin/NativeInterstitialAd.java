/*
 * Shows an AppLovin native ad from the shared NativeAdManager cache as a full-screen interstitial
 * in a dialog whose close is delayed. loadAd and isReady go through the shared cache. show picks a
 * close delay, calls inflateAdView to consume the next ad and build a layout for the current
 * orientation, records the show time, then wires click listeners on icon, media and button area
 * plus the close button, and opens a BackPressDialog on ActivityHolder.activity. Close requests
 * from the button or the back key go through onCloseClicked, which closes only after the delay;
 * closing removes the views, dismisses the dialog and reports onAdClosed.
 */
package com.zenretec.lib.nads.applovin;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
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
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.DeviceUtils;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

import java.util.Random;

/**
 * 原生插屏广告
 */
public final class NativeInterstitialAd extends BaseInterstitialAd {

	/**
	 * When AdConfig.closeDelay is -1 or lower the back key does nothing; otherwise it goes through
	 * the same delay check as the close button.
	 */
	public class BackPressDialog extends Dialog {

		public BackPressDialog(Context context, int theme) {
			super(context, theme);
		}

		@Override
		public void onBackPressed() {
			if (AdConfig.closeDelay > -1) {
				onCloseClicked();
			}
		}
	}

	/**
	 * The ad being shown, replaced by every inflateAdView; the click bindings are skipped while it
	 * is null.
	 */
	private AppLovinNativeAd nativeAd; // 原生广告
	private View buttonLayout;
	private View closeButton; // 关闭按钮
	private TextView closeLabel; // 关闭标签
	private ImageView iconView; // 图标
	private TextView mTitleView; // 标题
	private TextView mDescView; // 描述
	private TextView mCtaView; // 安装
	private ImageView mediaView; // 媒体
	private ViewGroup adLayout;
	private BackPressDialog dialog;
	/**
	 * Milliseconds after shownAt before a close is accepted; recomputed on every show.
	 */
	private int delayMillis;
	private long shownAt;

	/**
	 * 能否关闭
	 */
	private boolean canClose() {
		// The comparison is strict: with delayMillis 3000, a close exactly 3000 ms after shownAt
		// is refused and one at 3001 ms is accepted.
		return System.currentTimeMillis() - shownAt > delayMillis;
	}

	/**
	 * 绑定按钮点击事件
	 */
	private void bindButtonClick() {
		if (nativeAd != null && buttonLayout != null) {
			try {
				buttonLayout.setOnClickListener(new ButtonClickListener(this));
			} catch (Exception e) {
				AdLog.error("refreshAction error", e);
			}
		}
	}

	/**
	 * 绑定广告内容点击事件
	 */
	private void bindMediaClick() {
		if (nativeAd != null && mediaView != null) {
			try {
				mediaView.setOnClickListener(new MediaClickListener(this));
			} catch (Exception e) {
				AdLog.error("refreshAction error", e);
			}
		}
	}

	/**
	 * 绑定图标点击
	 */
	private void bindIconClick() {
		if (nativeAd != null && iconView != null) {
			try {
				iconView.setOnClickListener(new IconClickListener(this));
			} catch (Exception e) {
				AdLog.error("refreshAction error", e);
			}
		}
	}

	/**
	 * 关闭广告
	 */
	final void closeAd() {
		removeAdViews();
		listener.onAdClosed(adData);
	}

	/**
	 * 移除广告View
	 */
	private void removeAdViews() {
		// Both steps are guarded, so calling this when nothing is attached or after an earlier
		// close has no effect.
		if (adLayout != null && adLayout.getParent() != null) {
			((ViewGroup) adLayout.getParent()).removeView(adLayout);
		}
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			AdLog.error("finish error", e);
		}
	}

	@Override
	public void loadAd() {
		listener.onAdStartLoad(adData);
		NativeAdManager.getInstance().cacheAds();
	}

	@Override
	public void show(String page) {
		adData.page = page;
		// closeDelay 3 gives a 3000 ms wait; zero or a negative value picks a random wait from 0
		// to 1999 ms instead.
		if (AdConfig.closeDelay > 0) {
			delayMillis = AdConfig.closeDelay * 1000;
		} else {
			delayMillis = new Random().nextInt(2000);
		}
		inflateAdView();
		// The clock starts after inflation but before the dialog is shown, so the delay counts
		// from just before display.
		shownAt = System.currentTimeMillis();
		// With no cached ad, adLayout is null here, so show opens no dialog and reports no show.
		if (adLayout != null) {
			setupCloseButton();
			// The dialog is built on ActivityHolder.activity rather than on PluginContext.context.
			dialog = new BackPressDialog(ActivityHolder.activity, R.style.zenretec_dialog);
			dialog.setContentView(adLayout);
			dialog.show();
			listener.onAdShow(adData);
		}
	}

	@Override
	public void destroy() {
		try {
			// destroy removes the views and dialog silently: no onAdClosed is reported.
			removeAdViews();
		} catch (Exception e) {
			AdLog.error("onDestroy error", e);
		}
	}

	@Override
	public boolean isReady() {
		return NativeAdManager.getInstance().isAdReady();
	}

	@Override
	public String getNetworkName() {
		return "alnative";
	}

	/**
	 * 更新按钮
	 */
	public void setupCloseButton() {
		bindMediaClick();
		bindIconClick();
		bindButtonClick();
		// The close button is visible at once and the close label hidden; the delay is enforced
		// when the button is tapped, not by hiding it.
		closeButton.setVisibility(View.VISIBLE);
		closeLabel.setVisibility(View.GONE);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * 创建广告视图
	 */
	public void inflateAdView() {
		nativeAd = NativeAdManager.getInstance().nextAd();
		// Without an ad there is no layout, so an earlier, closed ad is never shown again.
		adLayout = null;
		if (nativeAd != null) {
			boolean adTablet = DeviceUtils.isTablet();
			LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater != null) {
				// Landscape and portrait use different layouts; only portrait layouts pass through
				// adjustLayout, and tablets get their own portrait layout.
				int orientation = AdSize.getOrientation();
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					adLayout = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_l_fb, null);
				} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (adTablet) {
						adLayout = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_p_fb_4, null);
					} else {
						adLayout = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_p_fb_2, null);
					}
					adjustLayout(adLayout);
				}
				closeButton = adLayout.findViewById(R.id.zenretec_closeBtn);
				closeLabel = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdClose);
				iconView = (ImageView) adLayout.findViewById(R.id.zenretec_nativeAdIcon);
				mTitleView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdTitle);
				mDescView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdDesc);
				mediaView = (ImageView) adLayout.findViewById(R.id.zenretec_nativeAdMedia);
				mCtaView = (TextView) adLayout.findViewById(R.id.zenretec_nativeAdCallToAction);
				buttonLayout = adLayout.findViewById(R.id.zenretec_buttonLayout);
				try {
					String adCta = nativeAd.getCtaText();
					String adTitle = nativeAd.getTitle();
					String adDesc = nativeAd.getDescriptionText();
					String adImageUrl = nativeAd.getIconUrl();
					String adMediaUrl = nativeAd.getImageUrl();
					mTitleView.setText(adTitle);
					mDescView.setText(adDesc);
					mCtaView.setText(adCta);
					// Image sizes are density-scaled, e.g. 150 px and 960 px at density 3.0.
					int imageHeight = (int) (50 * AdSize.density);
					int mediaHeight = (int) (320 * AdSize.density);
					if (iconView != null) {
						iconView.setImageDrawable(null);
						AppLovinSdkUtils.safePopulateImageView(iconView, Uri.parse(adImageUrl), imageHeight);
					}
					if (mediaView != null) {
						mediaView.setImageDrawable(null);
						AppLovinSdkUtils.safePopulateImageView(mediaView, Uri.parse(adMediaUrl), mediaHeight);
					}
				} catch (Exception e) {
					AdLog.error("updateAdView error", e);
				}
			}
		}
	}

	public void onCloseClicked() {
		// A close tried too early is ignored, with only a debug log, so the user must tap again
		// after the delay.
		if (canClose()) {
			closeAd();
		} else if (AdLog.isDebug()) {
			AdLog.debug("ALInterstitial", "closeClick", getNetworkName(), "interstitial",
					adData.page, "delay no close");
		}
	}

	/**
	 * 点击广告内容
	 */
	public void openClickTarget() {
		if (nativeAd != null) {
			try {
				// Without a current activity the click is dropped and not reported.
				if (ActivityHolder.activity != null) {
					nativeAd.launchClickTarget(ActivityHolder.activity);
					listener.onAdClicked(adData);
				}
			} catch (Exception e) {
				AdLog.error("click error", e);
			}
		}
	}
}
