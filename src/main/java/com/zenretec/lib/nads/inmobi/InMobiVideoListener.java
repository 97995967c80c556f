/*
 * Each InMobi callback logs, updates the adapter's loading, ready or rewarded fields, or forwards
 * to the adapter's listener with its ad data. A load ends in onAdLoadFailed or onAdLoadSucceeded,
 * and only the latter makes the ad ready. A shown ad's ready flag, already cleared by show, is
 * cleared again on dismissal, on a failed display and when the user leaves the app. Logging runs
 * only while AdLog.isEnabled().
 */
package com.zenretec.lib.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

/**
 * Forwards InMobi interstitial callbacks to the owning InMobiVideoAd and keeps its loading and
 * ready flags in step with each event.
 */
class InMobiVideoListener extends InterstitialAdEventListener
{
    /**
     * The adapter this listener drives; its fields are written directly.
     */
    final InMobiVideoAd ad;

    InMobiVideoListener(InMobiVideoAd ad)
    {
        this.ad = ad;
    }

    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> map)
    {
        // Clicks are forwarded without logging, unlike the other callbacks.
        ad.listener.onAdClicked(ad.adData);
    }

    public void onAdDismissed(InMobiInterstitial interstitial)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdDismissed");
        }
        // Both flags are cleared before the listener is told, so anything the listener does in
        // response sees the ad as neither loading nor ready.
        this.ad.loading = false;
        this.ad.ready = false;
        this.ad.listener.onAdClosed(this.ad.adData);
    }

    public void onAdDisplayFailed(InMobiInterstitial interstitial)
    {
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdDisplayFailed");
        }
        // A failed display leaves the ad not ready, so it must load again before show will play
        // anything.
        this.ad.loading = false;
        this.ad.ready = false;
        // The message is fixed, and no throwable is passed.
        this.ad.listener.onAdError(this.ad.adData, "InMoBiAdVideo,error:  on Ad  Show Failed!", null);
    }

    public void onAdDisplayed(InMobiInterstitial interstitial)
    {
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdDisplayed");
        }
        // Only reports the show, since InMobiVideoAd.show already cleared ready before playing.
        this.ad.listener.onAdShow(this.ad.adData);
    }

    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status)
    {
        // Both flags are cleared before the error is reported, so the listener sees the ad as
        // idle.
        this.ad.ready = false;
        this.ad.loading = false;
        String error = InMobiHelper.describeStatus(status);
        // The listener is notified before logging. describeStatus runs even when logging is off.
        this.ad.listener.onAdError(this.ad.adData, error, null);

        if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdLoadFailed,error:" + error);
        }
    }

    public void onAdLoadSucceeded(InMobiInterstitial interstitial)
    {
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdLoadSucceeded");
        }

        // ready is set before the success is reported, so the listener already sees a ready ad.
        this.ad.ready = true;
        this.ad.loading = false;
        this.ad.listener.onAdLoadSucceeded(this.ad.adData);

    }

    public void onAdReceived(InMobiInterstitial interstitial)
    {
    	// Only loading is cleared here; ready is set by onAdLoadSucceeded.
    	this.ad.loading = false;
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdReceived");
        }
    	
    }

    public void onAdWillDisplay(InMobiInterstitial interstitial)
    {
    	// Logs only; the display itself is reported from onAdDisplayed.
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onAdWillDisplay");
        }
    }

    public void onRequestPayloadCreated(byte[] payload)
    {
    	// The payload is not read; only its creation is logged.
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onRequestPayloadCreated");
        }
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status)
    {
    	if(AdLog.isEnabled())
        {
        	// The flags are left untouched here, so loading keeps whatever value it had.
        	AdLog.log("InMoBiAdVideo onRequestPayloadCreationFailed");
        }
    }

    public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> map)
    {
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onRewardsUnlocked");
        }
        // rewarded is set before onRewarded runs, so the listener already sees it. The map InMobi
        // passes is not read.
        this.ad.rewarded = true;
        this.ad.listener.onRewarded(this.ad.adData);
    }

    public void onUserLeftApplication(InMobiInterstitial interstitial)
    {
    	if(AdLog.isEnabled())
        {
        	AdLog.log("InMoBiAdVideo onUserLeftApplication");
        }
        // Leaving the app resets both flags like a dismissal, but no listener callback is made.
        this.ad.loading = false;
        this.ad.ready = false;
    }
}
