/*
 * Maps InMobi native SDK callbacks onto InMobiNativeAd's inherited ready and loading flags and its
 * listener, passing adData with each report. Only load success sets ready, which show checks
 * before rendering; impression, full-screen display or dismissal, leaving the app and load failure
 * all clear both flags.
 */
package com.zenretec.lib.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.zenretec.lib.util.AdLog;

class InMobiNativeListener extends NativeAdEventListener {

    final InMobiNativeAd adapter;

    InMobiNativeListener(InMobiNativeAd adapter) {
        this.adapter = adapter;
    }

    public void onAdClicked(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdClicked");
        }
        // This report is separate from InMobiNativeAd.onClick, which only calls the SDK.
        adapter.listener.onAdClicked(adapter.adData);
    }

    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdFullScreenDismissed");
        }

        // Full-screen display and dismissal clear the flags without a report to the listener.
        adapter.ready = false;
        adapter.loading = false;
    }

    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdFullScreenDisplayed");
        }
        adapter.ready = false;
        adapter.loading = false;
    }


    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdFullScreenWillDisplay");
        }
    }


    public void onAdImpressed(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdImpressed");
        }

        // The show is reported on impression rather than when show renders the card.
        adapter.ready = false;
        adapter.loading = false;
        adapter.listener.onAdShow(adapter.adData);
    }

    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
        adapter.ready = false;
        adapter.loading = false;
        String error = InMobiHelper.describeStatus(status);
        if (AdLog.isEnabled()) {
            // The error is logged only when logging is enabled, unlike the banner and interstitial
            // listeners, but it is reported to the listener in every case.
            AdLog.error("InMoBiAdNative onAdLoadFailed,error:" + error);
        }
        adapter.listener.onAdError(adapter.adData, error, null);
    }

    public void onAdLoadSucceeded(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onAdLoadSucceeded");
        }
        // ready becomes true only here; show renders nothing until it does.
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    /**
     * Status changes and the payload callbacks below only log.
     */
    public void onAdStatusChanged(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {

            AdLog.log("InMoBiAdNative onAdStatusChanged");
        }
    }

    public void onRequestPayloadCreated(byte[] bytes) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onRequestPayloadCreated");
        }
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onRequestPayloadCreationFailed");
        }
    }


    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdNative onUserWillLeaveApplication");
        }
        // Leaving the app clears both flags without a report.
        adapter.ready = false;
        adapter.loading = false;
    }

}
