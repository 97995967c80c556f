/*
 * Forwards the banner's view events from the Inneractive SDK to the adapter's listener. Clicks
 * become onAdClicked and impressions become onAdShow, both with the adapter's current adData.
 * Collapse, expand, resize and browser or external-app events are only logged, and only when ad
 * logging is enabled.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zenretec.lib.util.AdLog;

class InneractiveBannerEventsListener implements InneractiveAdViewEventsListener {
    /**
     * Read at callback time, so events report whatever adData and listener the adapter holds at
     * that moment, not those of the load that created this listener.
     */
    final InneractiveBannerAd owner;

    InneractiveBannerEventsListener(InneractiveBannerAd ownerInstance) {
        this.owner = ownerInstance;
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createEventListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdCollapsed");
        }
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createEventListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdExpanded");
        }
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // The impression, not the load result, is what counts as the banner being shown.
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
        // Size changes are only logged; the container's layout params set during loadAd are left
        // unchanged.
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createEventListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdResized");
        }
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createEventListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createEventListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
