/*
 * Forwards taps to the banner adapter and reads currentAd at tap time, so the click is reported
 * for the ad shown at that moment.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.view.View;

/**
 * Reports a click on the banner's ad.
 */
class AppnextBannerClickListener implements View.OnClickListener {
    final AppnextBannerAdapter adapter;

    AppnextBannerClickListener(AppnextBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.reportClick(adapter.currentAd);
    }
}
