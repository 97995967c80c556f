/*
 * Relays fullscreen video playback to the owner's listener: completion reports the view end and a
 * player error reports a show error. Progress is ignored, and neither callback changes the ready
 * flag.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

class InneractiveFullscreenVideoListener implements VideoContentListener {
    final InneractiveFullscreenAd owner;

    InneractiveFullscreenVideoListener(InneractiveFullscreenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int totalDurationMillis, int currentPositionMillis) {

    }

    @Override
    public void onCompleted() {
        owner.listener.onAdViewEnd(owner.adData);
    }

    @Override
    public void onPlayerError() {
        owner.listener.onAdError(owner.adData, "show ad failed!", null);
    }
}
