/*
 * Forwards fullscreen events for the Inneractive spot. Impression and dismissal each clear the
 * owner's ready flag, then report a show or a close respectively. Clicks are forwarded, and the
 * two browser events are only logged when AdLog is enabled.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.zenretec.lib.util.AdLog;

class InneractiveFullscreenEventsListener implements InneractiveFullscreenAdEventsListener {
    final InneractiveFullscreenAd owner;

    InneractiveFullscreenEventsListener(InneractiveFullscreenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdImpression(InneractiveAdSpot adSpot) {
        // The show is reported on impression, not when showAd runs, so isReady turns false only
        // once the ad is actually on screen.
        owner.ready = false;
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onAdClicked(InneractiveAdSpot adSpot) {
        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot adSpot) {
        // Clearing ready again on dismissal keeps the ad consumed even if no impression arrived.
        owner.ready = false;
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveVideo", "createEventListener", "inneractive", "banner", owner.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveVideo", "createEventListener", "inneractive", "banner", owner.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }
}
