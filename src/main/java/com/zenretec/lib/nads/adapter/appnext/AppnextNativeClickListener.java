/*
 * Forwards taps to the native adapter and reads currentAd at tap time, so the click is attributed
 * to the ad on screen at that moment.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.view.View;

/**
 * Reports a click on the native ad.
 */
class AppnextNativeClickListener implements View.OnClickListener {
    final AppnextNativeAdapter adapter;

    AppnextNativeClickListener(AppnextNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.reportClick(adapter.currentAd);
    }
}
