/*
 * Translates IronSource rewarded-video callbacks for the owner. Availability changes stand in for
 * load results. Open, start, end, reward, click, close and show-failure events go to the owner's
 * listener with its current adData.
 */
package com.zenretec.lib.ads.a.i;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class IronSourceRewardedVideoListener implements RewardedVideoListener {
    final IronSourceRewardedVideoAd owner;

    IronSourceRewardedVideoListener(IronSourceRewardedVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Opening the video counts as a show; the later start callback counts as a view.
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // True availability ends loading and reports success. False reports no-fill and resets the
        // owner, whether or not a load was pending.
        if (available) {
            owner.loading = false;
            owner.listener.onAdLoadSucceeded(owner.adData);
        } else {
            owner.listener.onAdNoFound(owner.adData);
            owner.reset();
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {
        owner.listener.onAdView(owner.adData);
    }

    @Override
    public void onRewardedVideoAdEnded() {
        owner.listener.onAdViewEnd(owner.adData);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        owner.listener.onRewarded(owner.adData);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        // Show failures report an error but neither reset the owner nor change any flag.
        if (error != null) {
            owner.listener.onAdError(owner.adData, error.toString(), null);
        } else {
            owner.listener.onAdError(owner.adData, "load ad error!", null);
        }
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        owner.listener.onAdClicked(owner.adData);
    }
}
