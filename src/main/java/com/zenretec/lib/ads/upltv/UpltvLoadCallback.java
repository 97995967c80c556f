/*
 * Sets the owning UPLTV video adapter's flags from the load result and reports that result to
 * owner.listener.
 */
package com.zenretec.lib.ads.upltv;

import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

/**
 * The result of a UPLTV video load: ready, or no fill and the state reset.
 */
class UpltvLoadCallback implements UPRewardVideoLoadCallback {
    final UpltvRewardVideoAd owner;

    UpltvLoadCallback(UpltvRewardVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSucceeded() {
        owner.loading = false;
        owner.ready = true;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onLoadFailed(String reason) {
        // reason is not passed on; the listener hears no fill, then reset clears ready and
        // loading.
        owner.listener.onAdNoFound(owner.adData);
        owner.reset();
    }
}
