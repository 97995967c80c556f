/*
 * Load callback for the AppLovin rewarded adapter. It writes the received ad and the ready and
 * loading flags straight into the adapter's fields, then passes success or the raw error code to
 * the adapter's listener.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Keeps the received rewarded ad for show and reports the load.
 */
class IncentivizedLoadListener implements AppLovinAdLoadListener {
    final AppLovinIncentivizedAdapter adapter;

    IncentivizedLoadListener(AppLovinIncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        adapter.currentAd = ad;
        adapter.ready = true;
        adapter.loading = false;
        // The flags are set first, so the listener already sees a ready, no longer loading
        // adapter.
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        adapter.ready = false;
        adapter.loading = false;
        adapter.listener.onAdError(adapter.adData, "applovin load error,code=" + errorCode, null);
    }
}
