/*
 * Uses readyNative to pick and record the native adapter, then has NativeManager place it in the
 * Activity at left and top with the given width and height.
 */
package com.zenretec.lib.nads;

import android.app.Activity;

import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.nads.display.NativeManager;

/**
 * Shows the ready native ad in a rectangle of the Activity, after hiding what it excludes; with
 * none ready, asks for a cache round.
 */
class ShowNativeTask implements Runnable {
    private final AdManager manager;
    private final Activity activity;
    private final int width;
    private final int height;
    private final int left;
    private final int top;
    private final String position;

    ShowNativeTask(AdManager manager, Activity activity, int width, int height, int left, int top, String position) {
        this.manager = manager;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.position = position;
    }

    @Override
    public void run() {
        NativeAdapterBase adapter = readyNative(manager, position);
        if (adapter != null) {
            NativeManager.getInstance().show(activity, adapter, width, height, left, top, position);
        }
    }

    /** The ready native adapter, recorded as showing at the page with its mutex applied, or null. */
    static NativeAdapterBase readyNative(AdManager manager, String page) {
        // Example: with no ready adapter, getReadyAdapter's result fails instanceof (null
        // included), so a "native" cache round is requested, the type is cleared and null is
        // returned.
        AdAdapter adapter = manager.getReadyAdapter("native", page);
        if (!(adapter instanceof NativeAdapterBase)) {
            manager.requestCache("native", "native");
            manager.clearAdType("native");
            return null;
        }
        // The page is set on the ad data first, then releaseShowMutex runs, then the adapter is
        // recorded under "native".hashCode(), the value AdType.TYPE_NATIVE_HASH also holds.
        // Recording comes before NativeManager shows the ad, so a failed show still leaves it
        // recorded.
        adapter.getAdData().page = page;
        manager.releaseShowMutex(adapter.getAdData());
        manager.showingAdapters.put("native".hashCode(), adapter);
        return (NativeAdapterBase) adapter;
    }
}
