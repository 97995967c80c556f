/*
 * Load listener for the banner. On success it renders the ad into adView first, then sets ready
 * and reports. On failure it reports an error text with the code appended.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Renders the received banner into the adapter's view and reports the load.
 */
class BannerDefaultLoadListener implements AppLovinAdLoadListener {
    final BannerAd adapter;

    BannerDefaultLoadListener(BannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // Rendering comes before ready, so the view already holds the ad when the callback learns
        // the load succeeded.
        adapter.adView.renderAd(ad);
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        adapter.ready = false;
        adapter.loading = false;
        // For example, code 5 gives the message "applovin load error,code=5".
        adapter.listener.onAdError(adapter.adData, "applovin load error,code=" + errorCode, null);
    }
}
