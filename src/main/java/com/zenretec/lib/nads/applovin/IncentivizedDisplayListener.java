/*
 * Display listener for the rewarded video: display is reported as shown, and hiding is treated as
 * the end of the ad.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Reports the rewarded video shown, and closed when it is hidden.
 */
class IncentivizedDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinIncentivizedAdapter adapter;

    IncentivizedDisplayListener(AppLovinIncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        adapter.listener.onAdShow(adapter.adData);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // ready is cleared before the close is reported, so the callback already sees the adapter
        // as used up.
        adapter.ready = false;
        adapter.listener.onAdClosed(adapter.adData);
    }
}
