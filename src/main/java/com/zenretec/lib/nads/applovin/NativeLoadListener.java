/*
 * Receives the result of NativeAdManager's batch request, writes it straight into the manager's
 * package-private state, and reports to the AdManager callback under the manager's adBase.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.zenretec.lib.nads.AdManager;

import java.util.List;

/**
 * AppLovin原生广告加载回调
 */
class NativeLoadListener implements AppLovinNativeAdLoadListener {
	final NativeAdManager manager;

	NativeLoadListener(NativeAdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onNativeAdsFailedToLoad(int errorCode) {
		// Clearing loading lets the next cacheAds, or a nextAd that uses up the batch, start a
		// fresh request; the error text is just the numeric code.
		manager.loaded = false;
		manager.loading = false;
		AdManager.getInstance().adCallback.onAdError(manager.adBase, String.valueOf(errorCode), null);
	}

	@Override
	public void onNativeAdsLoaded(List loadedAds) {
		manager.loaded = true;
		manager.loading = false;
		manager.ads = loadedAds;
		// A new batch resets the cursor so nextAd starts from its first ad; precaching starts
		// before success is reported.
		manager.adIndex = 0;
		manager.adCount = loadedAds.size();
		manager.precacheAll();
		AdManager.getInstance().adCallback.onAdLoadSucceeded(manager.adBase);
	}
}
