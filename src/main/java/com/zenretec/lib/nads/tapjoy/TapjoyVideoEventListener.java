package com.zenretec.lib.nads.tapjoy;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Forwards the rewarded placement's video events: a completed video earns the reward, paid when
 * the content is dismissed; a video error is an ad error.
 */
class TapjoyVideoEventListener implements TJPlacementVideoListener {
    final TapjoyVideo owner;

    TapjoyVideoEventListener(TapjoyVideo owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        owner.rewarded = true;
    }

    @Override
    public void onVideoError(TJPlacement placement, String errMsg) {
        owner.listener.onAdError(owner.adData, errMsg, null);
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
    }
}
