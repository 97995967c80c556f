/*
 * Video content listener that receives progress, completion and player-error callbacks and ignores
 * all three, so none of them reach the owner or its listener.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

class SilentVideoListener implements VideoContentListener {
    final InneractiveInterstitialAd owner;

    SilentVideoListener(InneractiveInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int totalDurationMillis, int currentPositionMillis) {
        //do nothing
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onPlayerError() {
    }
}
