/*
 * Display callback for the AppLovin interstitial that forwards the shown and hidden events to the
 * adapter's listener.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports the interstitial shown, and closed when it is hidden.
 */
class InterstitialDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinInterstitial adapter;

    InterstitialDisplayListener(AppLovinInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        adapter.listener.onAdShow(adapter.adData);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // Cleared before onAdClosed, so the listener already sees the shown ad as not ready to
        // show again.
        adapter.ready = false;
        adapter.listener.onAdClosed(adapter.adData);
    }
}
