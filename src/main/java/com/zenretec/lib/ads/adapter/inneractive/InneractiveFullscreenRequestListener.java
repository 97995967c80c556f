package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

/**
 * Request results of the full-screen video's spot.
 */
class InneractiveFullscreenRequestListener implements InneractiveAdSpot.RequestListener {
    final InneractiveFullscreenAd owner;

    InneractiveFullscreenRequestListener(InneractiveFullscreenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode) {
        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, String.valueOf(errorCode), null);
        owner.reset();
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        owner.loading = false;
        owner.ready = spot.isReady();
        if (owner.ready) {
            owner.listener.onAdLoadSucceeded(owner.adData);
        } else {
            owner.listener.onAdNoFound(owner.adData);
        }
    }
}
