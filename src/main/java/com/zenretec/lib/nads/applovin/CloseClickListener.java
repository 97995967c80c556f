/*
 * Holds no timing itself; the adapter's onCloseClicked() decides whether the tap closes the
 * interstitial.
 */
package com.zenretec.lib.nads.applovin;

import android.view.View;

/**
 * Asks the native interstitial to close; it does once its delay has passed.
 */
class CloseClickListener implements View.OnClickListener {
    final NativeInterstitialAd adapter;

    CloseClickListener(NativeInterstitialAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onCloseClicked();
    }
}
