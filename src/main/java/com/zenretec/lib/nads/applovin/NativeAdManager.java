/*
 * Keeps one shared batch of AppLovin native ads that the native view, native banner and native
 * interstitial adapters draw from. cacheAds lazily gets the SDK and starts a load of five ads
 * unless one is in flight; NativeLoadListener then fills ads, adCount and the flags and precaches
 * every ad's resources. nextAd hands ads out in order and, once the batch is used up, clears
 * loaded and starts a new load, while still cycling back to the first ad until the new batch
 * arrives. Load events go to the AdManager callback under adBase, not to any adapter's listener.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.applovin.sdk.AppLovinSdk;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.plugin.PluginContext;

import java.util.List;

/**
 * 原生广告缓存管理
 */
public class NativeAdManager {

	private static NativeAdManager instance = new NativeAdManager();

	private AppLovinSdk sdk;
	private AppLovinNativeAdService adService;
	/**
	 * Set before a request and cleared by the load listener or by a failed request; cacheAds and
	 * nextAd check it so no second load starts while one is running.
	 */
	boolean loading = false;
	boolean loaded = false;
	/**
	 * Cursor into ads; nextAd reads from index 0 again once it reaches adCount.
	 */
	int adIndex = 0;
	int adCount = 0;
	/**
	 * Identity under which this shared cache reports to AdManager's callback, whichever adapter
	 * asked for ads.
	 */
	AdBase adBase = new AdBase("alnative", "native");
	List<AppLovinNativeAd> ads;

	private NativeAdManager() {
	}

	public static NativeAdManager getInstance() {
		return instance;
	}

	/**
	 * 预缓存广告
	 * 
	 * @param ad
	 */
	private void precacheAd(AppLovinNativeAd ad) {
		try {
			adService.precacheResources(ad, createPrecacheListener());
		} catch (Exception e) {
			AdManager.getInstance().adCallback.onAdError(adBase, "precacheNativeAd error!", e);
		}
	}

	/**
	 * 创建AppLovin广告加载回调
	 */
	private AppLovinNativeAdLoadListener createLoadListener() {
		return new NativeLoadListener(this);
	}

	/**
	 * 创建广告预缓存加载回调
	 */
	private AppLovinNativeAdPrecacheListener createPrecacheListener() {
		return new PrecacheListener(this);
	}

	/**
	 * 预加载全部原生广告
	 */
	final void precacheAll() {
		// precacheAd catches and reports its own failures, so one failing ad does not stop the
		// loop for the rest.
		if (ads != null && ads.size() > 0) {
			for (AppLovinNativeAd ad : ads) {
				precacheAd(ad);
			}
		}
	}

	/**
	 * 初始化加载广告
	 */
	private void loadAds() {
		try {
			// If getInstance failed in cacheAds, sdk stays null and nothing is requested; loading
			// stays false, so a later call tries again.
			if (sdk != null) {
				loading = true;
				adService = sdk.getNativeAdService();
				AdManager.getInstance().adCallback.onAdStartLoad(adBase);
				// Each load asks for a batch of five ads.
				adService.loadNativeAds(5, createLoadListener());
			}
		} catch (Exception e) {
			loading = false;
			AdLog.error("loadAd error", e);
		}
	}

	/**
	 * 缓存广告
	 */
	public void cacheAds() {
		if (loading) {
			if (AdLog.isDebug()) {
				AdLog.debug("AppLovinNativeManager", "cache", "applovin",
						"native", null, "Native ad is loading!");
			}
		} else {
			if (sdk == null) {
				try {
					sdk = AppLovinSdk.getInstance(PluginContext.context.getApplicationContext());
				} catch (Exception e) {
					AdLog.error("initAd error", e);
				}
			}
			loadAds();
		}
	}

	/**
	 * 下一条广告
	 */
	public AppLovinNativeAd nextAd() {
		AppLovinNativeAd ad = null;
		if (ads != null) {
			// With adCount 5, calls return ads 0 to 4; the fifth call pushes adIndex to 5, clears
			// loaded and starts a reload, and a sixth call before the new batch arrives returns ad
			// 0 again and moves adIndex to 6 without another reload.
			int index = adIndex < adCount ? adIndex : 0;
			ad = ads.get(index);
			if (ad != null) {
				// Only a non-null entry counts as consumed and moves the cursor.
				adIndex++;
				if (adIndex >= adCount) {
					if (!loading) {
						loaded = false;
						loadAds();
					}
				}
			}
		}
		return ad;
	}

	public boolean isAdReady() {
		return loaded;
	}
}
