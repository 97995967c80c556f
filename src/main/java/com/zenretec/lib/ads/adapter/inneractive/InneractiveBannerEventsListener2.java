/*
 * Receives view events for the banner spot. Clicks are forwarded to the owner's listener and
 * impressions are ignored. The browser, external-app, expand, resize and collapse events are only
 * logged, when AdLog is enabled, tagged with the owner's ad name and page.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zenretec.lib.util.AdLog;

class InneractiveBannerEventsListener2 implements InneractiveAdViewEventsListener {
    final InneractiveBannerAd2 owner;

    InneractiveBannerEventsListener2(InneractiveBannerAd2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdImpression(InneractiveAdSpot adSpot) {
    }

    @Override
    public void onAdClicked(InneractiveAdSpot adSpot) {
        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            // This reads owner.adData, so it relies on a load having set adData before any event
            // arrives.
            AdLog.log("InnerActiveNative", "createEventListener", owner.adData.name, "banner", owner.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveNative", "createEventListener", owner.adData.name, "banner", owner.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveNative", "createEventListener", owner.adData.name, "banner", owner.adData.page, "inneractive EventsListener onAdExpanded");
        }

    }

    @Override
    public void onAdResized(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveNative", "createEventListener", owner.adData.name, "banner", owner.adData.page, "inneractive EventsListener onAdResized");
        }
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot adSpot) {
        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveNative", "createEventListener", owner.adData.name, "banner", owner.adData.page, "inneractive EventsListener onAdCollapsed");
        }

    }
}
