/*
 * Adapts AppLovin's full-screen ad to the library's interstitial base. loadAd asks the AppLovin ad
 * service for the next interstitial, either untargeted or for a zone id, and hands the request a
 * listener built around this adapter. show builds a fresh AppLovin dialog, attaches display, click
 * and video listeners built the same way, and renders the ad held in the ad field. show and
 * isReady read the ad field and the ready flag, which must be filled before show can display
 * anything.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.plugin.PluginContext;

public class AppLovinInterstitial extends BaseInterstitialAd {

	/**
	 * The loaded AppLovin ad that show renders; while it is null, show builds and wires a dialog
	 * but displays nothing.
	 */
	AppLovinAd ad;

	/**
	 * 广告加载
	 */
	private AppLovinAdLoadListener createLoadListener() {
		return new InterstitialLoadListener(this);
	}

	/**
	 * 创建点击监听
	 */
	private AppLovinAdClickListener createClickListener() {
		return new InterstitialClickListener(this);
	}

	/**
	 * 创建视频监听
	 */
	private AppLovinAdVideoPlaybackListener createVideoListener() {
		return new InterstitialVideoListener(this);
	}

	/**
	 * 创建显示监听
	 */
	private AppLovinAdDisplayListener createDisplayListener() {
		return new InterstitialDisplayListener(this);
	}

	@Override
	public void loadAd() {
		try {
			adId = adData.adId;
			// Either of these two ids requests any interstitial-sized ad; every other id is passed
			// to AppLovin as a zone id.
			if ("default".equals(adId) || "applovin".equals(adId)) {
				AppLovinSdk.getInstance(PluginContext.context.getApplicationContext()).getAdService()
						.loadNextAd(AppLovinAdSize.INTERSTITIAL, createLoadListener());
			} else {
				AppLovinSdk.getInstance(PluginContext.context.getApplicationContext()).getAdService()
						.loadNextAdForZoneId(adId, createLoadListener());
			}
			// Reported only after the request is issued; if getInstance or the request throws, the
			// catch skips this call and the outer listener never hears of the start.
			listener.onAdStartLoad(adData);
		} catch (Exception e) {
			AdLog.error("loadAd error", e);
		}
	}

	@Override
	public void show(String page) {
		try {
			adData.page = page;
			// A new dialog is created on every show, so listeners attached during an earlier show
			// are not reused.
			AppLovinInterstitialAdDialog theDialog = AppLovinInterstitialAd.create(
					AppLovinSdk.getInstance(PluginContext.context.getApplicationContext()), PluginContext.context
							.getApplicationContext());
			theDialog.setAdDisplayListener(createDisplayListener());
			theDialog.setAdClickListener(createClickListener());
			theDialog.setAdVideoPlaybackListener(createVideoListener());
			if (ad != null) {
				theDialog.showAndRender(ad);
			}
		} catch (Exception e) {
			AdLog.error("show error", e);
		}
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public String getNetworkName() {
		return "applovin";
	}
}
