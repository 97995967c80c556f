/*
 * Adapts Unity Ads to BaseAdNetwork through one shared instance and one SDK listener. loadAd
 * initializes the SDK only when it is not yet initialized. After that, readiness comes from the
 * SDK through onUnityAdsReady, which reports load success and clears loading. When
 * AdConfig.unityPlacementId is set, isReady and showAd target that placement; otherwise they use
 * the SDK default. The inner listener reads this instance's adData, so events are reported against
 * whatever adData holds when they fire.
 */
package com.zenretec.lib.ads.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityVideoAd extends BaseAdNetwork {
	
	private static UnityVideoAd instance = new UnityVideoAd();

	final UnityAdsListener unityListener = new UnityAdsListener();

	private UnityVideoAd() {}
	
	public static UnityVideoAd getInstance() {
		return instance;
	}

	@Override
	public void loadAd(AdBase data) {
		if (loading && data != null) {
			return;//the ad is loading,and the adData is not null,there is no need to start a new loading
		}
		
		super.loadAd(data);
		
		if (canLoad()) {
			try {
				listener.onAdInit(adData, adData.adId);
				listener.onAdStartLoad(adData);
				// If the SDK is already initialized, no request is made here and the result
				// depends on later listener callbacks.
				if (!UnityAds.isInitialized()) {
					UnityAds.initialize(ActivityHolder.activity, adData.adId, unityListener);
				}
			} catch (Exception e) {
				// Clearing loading on failure lets a later loadAd get past the early return.
				loading = false;
				listener.onAdError(adData, "Unity Init Exception!", e);
			}
		}
	}
	
	@Override
	public void showAd(String page) {
		try {
			adData.page = page;
			Activity activity = ActivityHolder.activity;
			// The configured placement is used only if it is set and ready; otherwise show falls
			// back to the SDK's default placement.
			if (!TextUtils.isEmpty(AdConfig.unityPlacementId) && UnityAds.isReady(AdConfig.unityPlacementId)) {
				UnityAds.show(activity, AdConfig.unityPlacementId);
			} else {
				UnityAds.show(activity);
			}
		} catch (Exception e) {
			listener.onAdError(adData, "show Video error!", e);
		}
	}
	
	@Override
	public boolean isReady() {
		boolean adready = false;
		try {
			if (!TextUtils.isEmpty(AdConfig.unityPlacementId)) {
				adready = UnityAds.isReady(AdConfig.unityPlacementId);
			} else {
				adready = UnityAds.isReady();
			}
		} catch (Exception e) {
			// A failed readiness check is reported and treated as not ready.
			listener.onAdError(adData, "Unity ready Exception!", e);
		}
		return adready;
	}

	@Override
	public String getProviderName() {
		return "unityads";
	}
	
	private class UnityAdsListener implements IUnityAdsExtendedListener {
		@Override
		public void onUnityAdsClick(String s) {
			listener.onAdClicked(adData);
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError adsError,String errorString) {
			listener.onAdError(adData, errorString, null);
			// Each SDK error is reported both as an error and as no fill before the state is
			// reset.
			listener.onAdNoFound(adData);
			reset();
		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState state) {
			if (AdLog.isEnabled()) {
				String ext_log = "zoneId=" + zoneId;
				AdLog.logEvent("UnityVideo.UnityAdsListener", "onUnityAdsFinish", adData.name, adData.type, adData.page, ext_log);
			}
			
			// The reward is reported on each finish, whatever the FinishState, and close follows
			// it.
			listener.onRewarded(adData);
			listener.onAdClosed(adData);
		}

		@Override
		public void onUnityAdsPlacementStateChanged(String zoneId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

		}

		@Override
		public void onUnityAdsReady(String zoneId) {
			if (AdLog.isEnabled()) {
				String ext_log = "zoneId=" + zoneId;
				AdLog.logEvent("UnityVideo.UnityAdsListener", "onUnityAdsReady", adData.name, adData.type, adData.page, ext_log);
			}

			listener.onAdLoadSucceeded(adData);
			loading = false;
		}

		@Override
		public void onUnityAdsStart(String s) {
			listener.onAdShow(adData);
		}
	}
	
}
