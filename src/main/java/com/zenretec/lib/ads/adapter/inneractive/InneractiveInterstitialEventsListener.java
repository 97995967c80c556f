/*
 * Forwards the interstitial's fullscreen events to the adapter's listener and keeps its ready flag
 * in step. Clicks pass through, impressions and dismissals clear ready before notifying, and
 * browser or external-app events are only logged.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.zenretec.lib.util.AdLog;

class InneractiveInterstitialEventsListener implements InneractiveFullscreenAdEventsListener {
    final InneractiveInterstitialAd owner;

    InneractiveInterstitialEventsListener(InneractiveInterstitialAd ownerInstance) {
        this.owner = ownerInstance;
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        owner.ready = false;
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // ready is cleared on impression as well as on dismissal, so isReady is false from the
        // moment the ad is seen, even if no dismissal arrives.
        owner.ready = false;
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveInterstitial", "createEventListener", "inneractive", "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveInterstitial", "createEventListener", "inneractive", "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
