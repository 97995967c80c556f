/*
 * Runs the same flow as TapjoyInterstitial for a rewarded placement. loadAd checks the connection
 * and the ad id, takes the placement name from the id and calls requestPlacement. That method
 * builds the placement once with a TapjoyVideoPlacementListener and a TapjoyVideoEventListener,
 * then requests content. The event listener sets rewarded when a video completes, and the
 * placement listener pays the reward on dismiss, before closed.
 */
package com.zenretec.lib.nads.tapjoy;

import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

public class TapjoyVideo extends RewardedAdapterBase {
	/**
	 * Built on the first request and reused, so both listeners are attached only once.
	 */
	private TJPlacement placement;
	private String placementName = "";
	@Override
	public void loadAd() {
		// If the SDK is not connected, the load fails immediately and a connect is started; a
		// later loadAd must retry.
		if (!Tapjoy.isConnected()) {
			listener.onAdError(adData, "TapjoySDK not init", null);
			TapjoySdk.connect();
			loading = false;
			return;
		}
		adId = adData.adId;
		if (TextUtils.isEmpty(adId)) {
			loading = false;
			listener.onAdError(adData, "TapjoyVideo adData.adId is empty", null);
			return;
		}
		// the placement name follows the "||" separator in the ad id
		String[] parts = adId.split("\\|\\|");
		// For "abc||rewarded" the name is "rewarded"; an id without "||" keeps the earlier name,
		// which is empty at first.
		if (parts.length >= 2) {
			placementName = parts[1];
		}
		requestPlacement();
	}
	private void requestPlacement() {
		try {
			Tapjoy.setActivity(ActivityHolder.activity);
			if (placement == null) {
				if (AdLog.isDebug()) {
					AdLog.d("TapjoyVideo loadVideo - Tapjoy.getPlacement --" + placementName);
				}
				try {
					placement = Tapjoy.getPlacement(placementName, new TapjoyVideoPlacementListener(this));
				}catch (Exception e) {
					// Loading is cleared before each error report on the failed load paths, so the
					// adapter is not left marked as loading.
					loading = false;
					listener.onAdError(adData, "TapjoyVideo create Placement error!", e);
					return;
				}
				placement.setVideoListener(createVideoListener());
			}
			placement.requestContent();
			listener.onAdStartLoad(adData);
		} catch (Exception e) {
			loading = false;
			listener.onAdError(adData, "TapjoyVideo load ad Error!", e);
		}
	}
	private TJPlacementVideoListener createVideoListener() {
		return new TapjoyVideoEventListener(this);
	}
	@Override
	public String getNetworkName() {
		return "tapjoy";
	}
	@Override
	public void onStop() {
		try {
			Tapjoy.onActivityStop(ActivityHolder.activity);
		} catch (Exception e) {
			AdLog.printStackTrace(e);
		}
	}
	@Override
	public void onStart() {
		try {
			Tapjoy.onActivityStart(ActivityHolder.activity);
		} catch (Exception e) {
			AdLog.printStackTrace(e);
		}
	}
	@Override
	public boolean isReady() {
		return placement != null && ready;
	}
	@Override
	public void show(String adPage) {
		try {
			if (placement != null) {
				adData.page = adPage;
				placement.showContent();
				if (AdLog.isDebug()) AdLog.d("TapjoyVideo show");
			}
		} catch (Exception e) {
			listener.onAdError(adData, "show error!", e);
		}
	}
}
