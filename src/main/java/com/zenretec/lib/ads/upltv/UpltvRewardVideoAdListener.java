package com.zenretec.lib.ads.upltv;

import com.zenretec.lib.util.AdLog;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;

/**
 * Forwards playback events to the listener. The reward comes only from onVideoAdReward, separate
 * from close.
 */
class UpltvRewardVideoAdListener implements UPRewardVideoAdListener {
	final UpltvRewardVideoAd owner;

	UpltvRewardVideoAdListener(UpltvRewardVideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onVideoAdClicked() {
		owner.listener.onAdClicked(owner.adData);
	}

	@Override
	public void onVideoAdClosed() {
		owner.listener.onAdClosed(owner.adData);
	}

	@Override
	public void onVideoAdDisplayed() {
		owner.listener.onAdShow(owner.adData);
	}

	@Override
	public void onVideoAdDontReward(String msg) {
		if (AdLog.isEnabled()) {
			// A withheld reward is only logged, with no listener event.
			AdLog.logEvent(owner.adData.name, owner.adData.type, owner.adData.page, "ad not rewarded!because " + msg);
		}
	}

	@Override
	public void onVideoAdReward() {
		owner.listener.onRewarded(owner.adData);
	}
}
