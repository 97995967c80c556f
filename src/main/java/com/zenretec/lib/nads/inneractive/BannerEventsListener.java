/*
 * Relays ad-view events from the Inneractive SDK for one InneractiveBannerAd to that ad's
 * listener, reading the ad's adData and writing its ready flag. A click becomes onAdClicked, and
 * an impression clears ready before reporting onAdShow. Collapse, expand, resize and browser or
 * external-app events are only logged, and only when AdLog is enabled. BannerRequestListener
 * attaches a new instance, through createEventListener, each time a request succeeds on the
 * adapter's own spot.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zenretec.lib.util.AdLog;

class BannerEventsListener implements InneractiveAdViewEventsListener
{
    /**
     * The adapter whose listener, adData and ready flag every callback here reads or writes.
     */
    final InneractiveBannerAd bannerAd;

    BannerEventsListener(InneractiveBannerAd bannerAd)
    {
        this.bannerAd = bannerAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
    	bannerAd.listener.onAdClicked(bannerAd.adData);
    }

    public void onAdCollapsed(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveBanner", "createEventListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive EventsListener onAdCollapsed");
        }
    }

    public void onAdExpanded(InneractiveAdSpot spot)
    {
    	if(AdLog.isEnabled())
        {
    		AdLog.logAd("InnerActiveBanner", "createEventListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive EventsListener onAdExpanded");
        }
    }

    public void onAdImpression(InneractiveAdSpot spot)
    {
    	// Clearing ready first means a banner already shown is not offered as ready again until a
    	// later successful request sets the flag.
    	bannerAd.ready = false;
    	bannerAd.listener.onAdShow(bannerAd.adData);
    }

    public void onAdResized(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveBanner", "createEventListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive EventsListener onAdResized");
        }
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveBanner", "createEventListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveBanner", "createEventListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
