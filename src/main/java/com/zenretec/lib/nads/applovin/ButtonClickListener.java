/*
 * Sends the tap to openClickTarget(). It is also the base of the icon listener, so both open the
 * same target.
 */
package com.zenretec.lib.nads.applovin;

import android.view.View;

/**
 * Opens the native interstitial's ad from its button.
 */
class ButtonClickListener implements View.OnClickListener {
    final NativeInterstitialAd adapter;

    ButtonClickListener(NativeInterstitialAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openClickTarget();
    }
}
