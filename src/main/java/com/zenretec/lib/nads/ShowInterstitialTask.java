/*
 * A Runnable carrying one adapter and location to AdManager.showInterstitialAdapter, so the show
 * can be posted and run later; all the logic lives in that method.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.adapter.AdAdapter;

/**
 * Shows the interstitial adapter chosen by showInterstitial.
 */
class ShowInterstitialTask implements Runnable {
    private final AdManager manager;
    private final AdAdapter adapter;
    private final String location;

    ShowInterstitialTask(AdManager manager, AdAdapter adapter, String location) {
        this.manager = manager;
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void run() {
        manager.showInterstitialAdapter(adapter, location);
    }
}
