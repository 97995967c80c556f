package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.model.AdBase;

/**
 * Same event set as the banner listener, for InneractiveNativeAd. Logs record the ad type as
 * "banner".
 */
class NativeEventsListener implements InneractiveAdViewEventsListener
{
    final InneractiveNativeAd nativeAd;

    NativeEventsListener(InneractiveNativeAd nativeAd)
    {
        super();
        this.nativeAd = nativeAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
    	// Clicks are forwarded without changing any state.
    	nativeAd.listener.onAdClicked(nativeAd.adData);
    }

    /**
     * This method and the other log-only ones do nothing when AdLog is disabled.
     */
    public void onAdCollapsed(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", ((AdBase)nativeAd.adData).page,(new StringBuilder("inneractive EventsListener onAdCollapsed")).toString());
        }
    }

    public void onAdExpanded(InneractiveAdSpot spot)
    {
    	if(AdLog.isEnabled())
        {
    		AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", ((AdBase)nativeAd.adData).page,(new StringBuilder("inneractive EventsListener onAdExpanded")).toString());
        }
    }

    /**
     * Impressions are ignored here, with no onShown and no change to ready, unlike the banner
     * listener.
     */
    public void onAdImpression(InneractiveAdSpot spot)
    {
    }

    public void onAdResized(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", ((AdBase)nativeAd.adData).page,(new StringBuilder("inneractive EventsListener onAdResized")).toString());
        }
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", ((AdBase)nativeAd.adData).page,(new StringBuilder("inneractive EventsListener onAdWillCloseInternalBrowser")).toString());
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveNative", "createEventListener", nativeAd.adData.name, "banner", ((AdBase)nativeAd.adData).page,(new StringBuilder("inneractive EventsListener onAdWillOpenExternalApp")).toString());
        }
    }
}
