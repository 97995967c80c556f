/*
 * Reads currentAd when tapped rather than when built. It is also the base that the icon and media
 * listeners extend, so changing onClick changes all three.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.view.View;

/**
 * Reports a click on the native interstitial's button.
 */
class InterstitialCtaClickListener implements View.OnClickListener {
    final AppnextNativeInterstitialAdapter adapter;

    InterstitialCtaClickListener(AppnextNativeInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.reportClick(adapter.currentAd);
    }
}
