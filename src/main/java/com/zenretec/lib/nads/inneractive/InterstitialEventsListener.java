/*
 * Forwards fullscreen events of an InneractiveInterstitialAd to its listener. A click becomes
 * onAdClicked and an impression becomes onAdShow. Dismissal clears ready, destroys the adapter's
 * current spot, and then reports onAdClosed. Browser and external-app events are only logged when
 * AdLog is enabled.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.zenretec.lib.util.AdLog;

class InterstitialEventsListener implements InneractiveFullscreenAdEventsListener
{

	final InneractiveInterstitialAd interstitialAd;
    InterstitialEventsListener(InneractiveInterstitialAd interstitialAd)
    {
        this.interstitialAd = interstitialAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
        interstitialAd.listener.onAdClicked(interstitialAd.adData);
    }

    public void onAdDismissed(InneractiveAdSpot spot)
    {
    	// ready is cleared before teardown, so the dismissed ad is not reported as ready
    	// afterwards.
    	interstitialAd.ready = false;
        try
        {
        	// If destroy throws, onAdError is sent with the exception and onAdClosed still
        	// follows.
        	if(interstitialAd.spot!=null)
        	{
        		interstitialAd.spot.destroy();
        	}
        }
        catch(Exception e)
        {
        	interstitialAd.listener.onAdError(interstitialAd.adData, "destroy", e);
        }
    	interstitialAd.listener.onAdClosed(interstitialAd.adData);
    }

    public void onAdImpression(InneractiveAdSpot spot)
    {
        interstitialAd.listener.onAdShow(interstitialAd.adData);
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveInterstitial", "createEventListener", "inneractive", "interstitial", interstitialAd.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveInterstitial", "createEventListener", "inneractive", "interstitial", interstitialAd.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
