/*
 * Turns InMobi banner SDK callbacks into changes of InMobiBannerAd's inherited ready and loading
 * flags and into calls on its listener, passing adData with each report. Load success sets ready,
 * which getView consumes; load failure clears both flags and reports the SDK status text.
 */
package com.zenretec.lib.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

class InMobiBannerListener extends BannerAdEventListener {

    final InMobiBannerAd adapter;

    InMobiBannerListener(InMobiBannerAd adapter) {
        this.adapter = adapter;
    }

    public void onAdClicked(InMobiBanner banner, Map<Object, Object> map) {

        // Clicks are forwarded without touching the flags.
        adapter.listener.onAdClicked(adapter.adData);
    }

    public void onAdDismissed(InMobiBanner banner) {
        // banner ad gets dismissed
        adapter.loading = false;
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdDismissed");
        }
    }

    public void onAdDisplayed(InMobiBanner banner) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdDisplayed");
        }
        adapter.loading = false;
        // Display clears loading and reports a show; ready is left as getView set it.
        adapter.listener.onAdShow(adapter.adData);
    }

    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {

        adapter.ready = false;
        adapter.loading = false;
        // The error text is the status message plus its code, or an empty string when status is
        // null.
        String error = InMobiHelper.describeStatus(status);
        adapter.listener.onAdError(adapter.adData, error, null);
        AdLog.error("InMoBi banner onAdLoadFailed,error:" + error);
    }

    public void onAdLoadSucceeded(InMobiBanner banner) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdLoadSucceeded");
        }
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    /**
     * This and the two callbacks after it only log and change no state.
     */
    public void onRequestPayloadCreated(byte[] bytes) {
        // banner request payload has been created

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onRequestPayloadCreated");
        }
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
        // if banner request payload is unsuccessful

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onRequestPayloadCreationFailed");
        }
    }


    public void onRewardsUnlocked(InMobiBanner banner, Map<Object, Object> map) {
        // banner rewards is unlocked

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onRewardsUnlocked");
        }
    }

    public void onUserLeftApplication(InMobiBanner banner) {
        // user redirected from the application
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onUserLeftApplication");
        }
        // Leaving the app clears loading but, unlike a load failure, reports nothing and leaves
        // ready alone.
        adapter.loading = false;
    }
}
