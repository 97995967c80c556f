/*
 * Holds no timing or state of its own; whether the tap closes the view is decided entirely inside
 * onCloseClick().
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.view.View;

/**
 * Asks the native interstitial to close; it does once its delay has passed.
 */
class InterstitialCloseListener implements View.OnClickListener {
    final AppnextNativeInterstitialAdapter adapter;

    InterstitialCloseListener(AppnextNativeInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onCloseClick();
    }
}
