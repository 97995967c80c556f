/*
 * Load callbacks for the banner adapter. Success stores the whole ad list and marks the adapter
 * ready, while failure marks it not ready. Both paths clear loading before the callback fires, so
 * the callback sees settled flags.
 */
package com.zenretec.lib.nads.adapter.appnext;

import com.appnext.appnextsdk.API.AppnextAd;
import com.zenretec.lib.ads.callback.NativeAdListener;

import java.util.ArrayList;

/**
 * Keeps the native ads loaded for the banner and reports the load.
 */
class AppnextBannerListener implements NativeAdListener {
    final AppnextBannerAdapter adapter;

    AppnextBannerListener(AppnextBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded(ArrayList<AppnextAd> ads) {
        // Replaces the previous list as a whole rather than appending to it.
        adapter.ads = ads;
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void onError(String error) {
        adapter.ready = false;
        adapter.loading = false;
        adapter.listener.onAdError(adapter.adData, error, null);
    }
}
