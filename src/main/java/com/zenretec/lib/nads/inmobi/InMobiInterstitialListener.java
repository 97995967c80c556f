/*
 * Maps InMobi interstitial SDK callbacks onto InMobiInterstitialAd's inherited ready and loading
 * flags and its listener, passing adData with each report. Load success sets ready for show to
 * use; load failure, dismissal, a failed display and leaving the app clear both flags. Several
 * callbacks only log.
 */
package com.zenretec.lib.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

class InMobiInterstitialListener extends InterstitialAdEventListener {

    final InMobiInterstitialAd adapter;

    InMobiInterstitialListener(InMobiInterstitialAd adapter) {
        this.adapter = adapter;
    }

    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> map) {

        adapter.listener.onAdClicked(adapter.adData);

    }

    public void onAdDismissed(InMobiInterstitial interstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onAdDismissed");
        }
        adapter.loading = false;
        adapter.ready = false;
        // Dismissal is the only callback here that reports a close.
        adapter.listener.onAdClosed(adapter.adData);
    }

    public void onAdDisplayFailed(InMobiInterstitial interstitial) {

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial,error:  on Ad  Show Failed!");
        }
        // A failed display clears the flags but sends nothing to the listener, so the ad layer
        // learns of it only through isReady returning false.
        adapter.loading = false;
        adapter.ready = false;
    }

    public void onAdDisplayed(InMobiInterstitial interstitial) {

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onAdDisplayed");
        }
        // ready was already cleared by show, so only the show is reported here.
        adapter.listener.onAdShow(adapter.adData);
    }

    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {

        // The text is the SDK message followed by ',code:' and the status code, or empty when
        // status is null.
        String error = InMobiHelper.describeStatus(status);

        adapter.ready = false;
        adapter.loading = false;
        adapter.listener.onAdError(adapter.adData, error, null);

        AdLog.error("InMoBiAdInterstitial onAdLoadFailed,error:" + error);
    }

    public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onAdLoadSucceeded");
        }
        // Setting ready is what lets the next show call display the ad.
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    /**
     * This and the following callbacks up to onRewardsUnlocked only log.
     */
    public void onAdReceived(InMobiInterstitial interstitial) {

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onAdReceived");
        }
    }

    public void onAdWillDisplay(InMobiInterstitial interstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onAdWillDisplay");
        }
    }

    public void onRequestPayloadCreated(byte[] bytes) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onRequestPayloadCreated");
        }
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onRequestPayloadCreationFailed");
        }
    }


    public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onRewardsUnlocked");
        }
    }

    public void onUserLeftApplication(InMobiInterstitial interstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdInterstitial onUserLeftApplication");
        }
        // Leaving the app clears both flags without a report.
        adapter.loading = false;
        adapter.ready = false;
    }

}
