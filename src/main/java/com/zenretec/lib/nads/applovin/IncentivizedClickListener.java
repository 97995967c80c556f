/*
 * Passes click events for the rewarded video to its callback, reporting the adapter's entry rather
 * than the clicked ad object.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/**
 * Reports clicks on the rewarded video.
 */
class IncentivizedClickListener implements AppLovinAdClickListener {
    final AppLovinIncentivizedAdapter adapter;

    IncentivizedClickListener(AppLovinIncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        adapter.listener.onAdClicked(adapter.adData);
    }
}
