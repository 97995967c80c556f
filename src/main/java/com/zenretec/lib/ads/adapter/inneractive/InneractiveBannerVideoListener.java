/*
 * Video content listener attached to the banner's video controller. It ignores progress,
 * completion and player errors, so video events never reach the owner's listener.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

class InneractiveBannerVideoListener implements VideoContentListener {
    final InneractiveBannerAd2 owner;

    InneractiveBannerVideoListener(InneractiveBannerAd2 owner) {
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
