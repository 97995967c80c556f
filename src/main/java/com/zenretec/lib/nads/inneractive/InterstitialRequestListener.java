/*
 * Turns the result of an interstitial ad request into adapter state. Success sets ready and
 * reports onAdLoadSucceeded; failure clears ready and reports the SDK error code as text. Both
 * paths clear loading.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.util.AdLog;

class InterstitialRequestListener implements InneractiveAdSpot.RequestListener
{
    final  InneractiveInterstitialAd interstitialAd;

    InterstitialRequestListener(InneractiveInterstitialAd interstitialAd)
    {
        this.interstitialAd = interstitialAd;
    }

    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode)
    {
        interstitialAd.ready = false;
        interstitialAd.loading = false;
        interstitialAd.listener.onAdError(interstitialAd.adData, errorCode.toString(), null);
        // Logged after the listener has been told, without the AdLog.isEnabled check used by the
        // other log calls.
        AdLog.logEvent("InnerActiveInterstitial", "interstitial", null, "Failed loading interstitial! with error: " + errorCode);
    }

    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot)
    {
        interstitialAd.ready = true;
        interstitialAd.loading = false;
        interstitialAd.listener.onAdLoadSucceeded(interstitialAd.adData);
    }
}
