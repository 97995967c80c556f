/*
 * Handles AppLovin's reward validation callbacks for an AppLovinIncentivizedAdapter. Only a
 * verified reward reaches the adapter's listener, and then only when the adapter's rewarded flag
 * is set. Declines, quota overruns, rejections and failed validation requests are only logged,
 * when AdLog debug is on, with the adapter's network name and current page.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

class VideoRewardListener implements AppLovinAdRewardListener {

	final AppLovinIncentivizedAdapter adapter;

	VideoRewardListener(AppLovinIncentivizedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void userDeclinedToViewAd(AppLovinAd ad) {
		// Informational only: the adapter's listener is not called, so a declined view yields
		// neither reward nor error.
		if (AdLog.isDebug()) {
			AdLog.debug("AppLovinVideo", "createRewardListener", adapter.getNetworkName(),
					"video", adapter.adData.page,
					"userDeclinedToViewAd called!");
		}
	}

	@Override
	public void userOverQuota(AppLovinAd ad, Map map) {
		// Going over quota leaves the listener uninformed, so the caller sees no reward and no
		// error.
		if (AdLog.isDebug()) {
			AdLog.debug("AppLovinVideo", "createRewardListener", adapter.getNetworkName(),
					"video", adapter.adData.page,
					"userOverQuota called!");
		}
	}

	@Override
	public void userRewardRejected(AppLovinAd ad, Map map) {
		// A rejected reward is only logged; onRewarded is not called.
		if (AdLog.isDebug()) {
			AdLog.debug("AppLovinVideo", "createRewardListener", adapter.getNetworkName(),
					"video", adapter.adData.page,
					"userRewardRejected called!");
		}
	}

	@Override
	public void userRewardVerified(AppLovinAd ad, Map map) {
		// The reward is gated on rewarded, set when the video was watched to its end, so a
		// verification for a video cut short is dropped.
		if (adapter.rewarded) {
			adapter.listener.onRewarded(adapter.adData);
		}
	}

	@Override
	public void validationRequestFailed(AppLovinAd ad, int i) {
		// The failure code i is not logged, only the fact that validation failed.
		if (AdLog.isDebug()) {
			AdLog.debug("AppLovinVideo", "createRewardListener", adapter.getNetworkName(),
					"video", adapter.adData.page,
					"validationRequestFailed called!");
		}
	}
}
