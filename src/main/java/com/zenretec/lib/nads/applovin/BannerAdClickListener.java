/*
 * Passes click events for the banner to its callback; the clicked ad argument is ignored and the
 * adapter's entry is reported instead.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports clicks on the banner.
 */
class BannerAdClickListener implements AppLovinAdClickListener {
    final BannerAd adapter;

    BannerAdClickListener(BannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        adapter.listener.onAdClicked(adapter.adData);
    }
}
