/*
 * Click callback for the AppLovin interstitial that passes each click to the adapter's listener
 * with the adapter's ad data; it keeps no state of its own.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports clicks on the interstitial.
 */
class InterstitialClickListener implements AppLovinAdClickListener {
    final AppLovinInterstitial adapter;

    InterstitialClickListener(AppLovinInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        adapter.listener.onAdClicked(adapter.adData);
    }
}
