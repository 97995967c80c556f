/*
 * Relays ad-view events for an InneractiveNativeAd to its listener. Only clicks reach the
 * listener, as onAdClicked, and impressions are accepted and ignored. Collapse, expand, resize and
 * browser or external-app events are logged when AdLog is enabled, under the "banner" ad type
 * label. Unlike the banner listener, this one changes no ready flag.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zenretec.lib.util.AdLog;

class NativeEventsListener implements InneractiveAdViewEventsListener
{
    /**
     * The native adapter whose listener and adData the callbacks read.
     */
    final InneractiveNativeAd nativeAd;

    NativeEventsListener(InneractiveNativeAd nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
    	nativeAd.listener.onAdClicked(nativeAd.adData);
    }

    public void onAdCollapsed(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", nativeAd.adData.page, "inneractive EventsListener onAdCollapsed");
        }
    }

    public void onAdExpanded(InneractiveAdSpot spot)
    {
    	if(AdLog.isEnabled())
        {
    		AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", nativeAd.adData.page, "inneractive EventsListener onAdExpanded");
        }
    }

    /**
     * No onAdShow is sent and no field changes, so an impression leaves the native adapter's state
     * as it was.
     */
    public void onAdImpression(InneractiveAdSpot spot)
    {
    }

    public void onAdResized(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", nativeAd.adData.page, "inneractive EventsListener onAdResized");
        }
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", nativeAd.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", nativeAd.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
