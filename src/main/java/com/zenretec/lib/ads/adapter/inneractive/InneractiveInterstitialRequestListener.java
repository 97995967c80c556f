/*
 * Maps the outcome of an interstitial request to adapter state. A failure clears ready, reports no
 * fill and then the error code's text, and resets the adapter; a success sets ready and clears
 * loading.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

class InneractiveInterstitialRequestListener implements InneractiveAdSpot.RequestListener {
    final InneractiveInterstitialAd owner;

    InneractiveInterstitialRequestListener(InneractiveInterstitialAd ownerInstance) {
        this.owner = ownerInstance;
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot,
                                             InneractiveErrorCode inneractiveErrorCode) {
        owner.ready = false;
        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, inneractiveErrorCode.toString(), null);
        owner.reset();
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // The state changes come before the notification, so a listener that checks isReady inside
        // onAdLoadSucceeded sees true.
        owner.ready = true;
        owner.loading = false;

        owner.listener.onAdLoadSucceeded(owner.adData);
    }
}
