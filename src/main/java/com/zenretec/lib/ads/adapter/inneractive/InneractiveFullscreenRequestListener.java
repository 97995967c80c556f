/*
 * Turns an Inneractive spot's request result into the owner's ready and loading flags and into
 * events on its listener.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;

/**
 * Request results of a spot whose adapter keeps no spot of its own to compare (the full-screen
 * video's, and InneractiveBannerAd2's).
 */
class InneractiveFullscreenRequestListener implements InneractiveAdSpot.RequestListener {
    final BaseAdNetwork owner;

    InneractiveFullscreenRequestListener(BaseAdNetwork owner) {
        this.owner = owner;
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode) {
        // A failure reports no fill, then an error carrying the code's text, then reset clears
        // ready and loading while keeping adData.
        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, String.valueOf(errorCode), null);
        owner.reset();
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        owner.loading = false;
        // A successful request still reports no fill when spot.isReady() is false; loading is
        // cleared either way, but reset is not called.
        owner.ready = spot.isReady();
        if (owner.ready) {
            owner.listener.onAdLoadSucceeded(owner.adData);
        } else {
            owner.listener.onAdNoFound(owner.adData);
        }
    }
}
