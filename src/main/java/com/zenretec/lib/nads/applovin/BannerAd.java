/*
 * Wraps an AppLovin banner view for the library's banner slot. loadAd creates a new AppLovinAdView
 * with click, event and display listeners built around this adapter, then requests a banner either
 * generically or for a zone id; pause and resume forward to that view. getView hands the view out
 * and clears ready, so a loaded banner reads as ready for one retrieval only.
 */
package com.zenretec.lib.nads.applovin;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

public class BannerAd extends BannerAdapterBase {

	/**
	 * Replaced on every loadAd; null until the first load, which pause and resume check for.
	 */
	AppLovinAdView adView = null;

	@Override
	public void loadAd() {
		try {
			adId = adData.adId;
			adView = new AppLovinAdView(AppLovinAdSize.BANNER, PluginContext.context.getApplicationContext());
			adView.setAdClickListener(new BannerAdClickListener(this));
			adView.setAdViewEventListener(new BannerEventListener(this));
			adView.setAdDisplayListener(new BannerDisplayListener(this));
			// These two ids ask for any banner-sized ad; every other id is treated as an AppLovin
			// zone id, and each path gets its own load listener type.
			if ("default".equals(adId) || "applovin".equals(adId)) {
				AppLovinSdk.getInstance(PluginContext.context.getApplicationContext()).getAdService().loadNextAd(
						AppLovinAdSize.BANNER, new BannerDefaultLoadListener(this));
			} else {
				AppLovinSdk.getInstance(PluginContext.context.getApplicationContext()).getAdService()
						.loadNextAdForZoneId(adId, new BannerZoneLoadListener(this));
			}
			listener.onAdStartLoad(adData);
		} catch (Exception e) {
			AdLog.error("loadAd error", e);
		}
	}

	@Override
	public void pause() {
		try {
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception e) {
			AdLog.error("pause error", e);
		}
	}

	@Override
	public void resume() {
		try {
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
			AdLog.error("resume error", e);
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

	@Override
	public View getView() {
		// Cleared on retrieval, so isReady returns false until ready is set again.
		ready = false;
		return adView;
	}
}
