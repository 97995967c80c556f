/*
 * Looks up the ready banner adapter and either shows its view through BannerManager or falls back
 * to asking for a cache round.
 */
package com.zenretec.lib.nads;

import android.app.Activity;
import android.view.View;

import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.nads.display.BannerManager;

/**
 * Puts the ready banner into the Activity at a Gravity and records it as showing; with none
 * ready, asks for a cache round.
 */
class ShowBannerTask implements Runnable {
    private final AdManager manager;
    private final Activity activity;
    private final int position;

    ShowBannerTask(AdManager manager, Activity activity, int position) {
        this.manager = manager;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Banners are looked up with an empty page.
        AdAdapter adapter = manager.getReadyAdapter("banner", "");
        View view = adapter instanceof BannerAdapterBase ? ((BannerAdapterBase) adapter).getView() : null;
        if (view != null) {
            BannerManager.getInstance().show(activity, view, position);
            // Keyed by "banner".hashCode(), the same value as AdType.TYPE_BANNER_HASH; the adapter
            // is recorded only after show was called.
            manager.showingAdapters.put("banner".hashCode(), adapter);
        } else {
            // Reached when no adapter is ready, when it is not a BannerAdapterBase, or when its
            // view is null; a new cache round is requested and the type is cleared.
            manager.requestCache("banner", "banner");
            manager.clearAdType("banner");
        }
    }
}
