/*
 * A Runnable for the gift interstitial, with two paths chosen by cacheAdShow.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.util.AdLog;

/**
 * Shows the gift interstitial: one already recorded as showing (a house ad) directly, any other
 * through showInterstitialAdapter, which records it.
 */
class ShowInterstitialGiftTask implements Runnable {
    private final AdManager manager;
    private final AdAdapter adapter;
    private final String location;
    private final boolean cacheAdShow;
    private final AdBase ad;

    ShowInterstitialGiftTask(AdManager manager, AdAdapter adapter, String location, boolean cacheAdShow, AdBase ad) {
        this.manager = manager;
        this.adapter = adapter;
        this.location = location;
        this.cacheAdShow = cacheAdShow;
        this.ad = ad;
    }

    @Override
    public void run() {
        // With cacheAdShow false, showInterstitialAdapter does all recording and showing, so ad is
        // not used.
        if (!cacheAdShow) {
            manager.showInterstitialAdapter(adapter, location);
            return;
        }
        // Any exception, including a ClassCastException when adapter is not a BaseInterstitialAd,
        // is logged and not rethrown, and the task just ends.
        try {
            ad.page = location;
            // The page is set before releaseShowMutex, and the mutex is released before show.
            manager.releaseShowMutex(ad);
            ((BaseInterstitialAd) adapter).show(location);
        } catch (Exception e) {
            AdLog.error(e);
        }
    }
}
