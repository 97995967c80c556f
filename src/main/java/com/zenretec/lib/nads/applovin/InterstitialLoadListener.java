/*
 * Load callback for the AppLovin interstitial adapter. It stores the received ad in the adapter,
 * updates its ready and loading flags, and then reports success or failure to the adapter's
 * listener.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Keeps the received interstitial for show and reports the load.
 */
class InterstitialLoadListener implements AppLovinAdLoadListener {
    final AppLovinInterstitial adapter;

    InterstitialLoadListener(AppLovinInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        adapter.ad = ad;
        adapter.ready = true;
        adapter.loading = false;
        // Flags are set before the listener runs, so it sees a ready adapter.
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        adapter.ready = false;
        adapter.loading = false;
        // The raw AppLovin error code is put into the message text, and no throwable is passed.
        adapter.listener.onAdError(adapter.adData, "applovin load error,code=" + errorCode, null);
    }
}
