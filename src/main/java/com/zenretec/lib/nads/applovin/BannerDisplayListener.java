/*
 * Reports the banner's display to its callback; hiding reports nothing, so the banner has no close
 * event.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports the banner shown.
 */
class BannerDisplayListener implements AppLovinAdDisplayListener {
    final BannerAd adapter;

    BannerDisplayListener(BannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        adapter.listener.onAdShow(adapter.adData);
    }

    /**
     * A hidden banner leaves both ready and the callback untouched.
     */
    @Override
    public void adHidden(AppLovinAd ad) {
    }
}
