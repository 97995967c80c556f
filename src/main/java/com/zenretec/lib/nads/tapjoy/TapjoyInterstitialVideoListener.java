/*
 * Forwards an interstitial placement's video events: a completed video reports onRewarded at once,
 * a video error becomes an ad error carrying the SDK's message, and a video start is ignored.
 */
package com.zenretec.lib.nads.tapjoy;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

class TapjoyInterstitialVideoListener implements TJPlacementVideoListener {
    final TapjoyInterstitial owner;

    TapjoyInterstitialVideoListener(TapjoyInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        owner.listener.onRewarded(owner.adData);
    }

    @Override
    public void onVideoError(TJPlacement placement, String errMsg) {
        owner.listener.onAdError(owner.adData, errMsg, null);
    }

    @Override
    public void onVideoStart(TJPlacement placement) {
    }
}
