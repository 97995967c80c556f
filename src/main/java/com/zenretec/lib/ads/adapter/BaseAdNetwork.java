/*
 * Shared load state of the older adapters: loadAd sets loading, the network's callback then sets
 * ready or calls reset, and events go out through listener.
 */
package com.zenretec.lib.ads.adapter;

import android.app.Activity;

import com.zenretec.lib.ads.AdListener2;
import com.zenretec.lib.ads.AdManager;
import com.zenretec.lib.ads.model.AdBase;

/**
 * The root of the older adapters: singletons a host drives directly. Events go to listener, the
 * hub by default, which passes them on to the host's AdManager.adListener.
 */
public abstract class BaseAdNetwork {
    public AdBase adData;
    /**
     * Defaults to the hub; assign another AdListener2 to route only this adapter's events
     * elsewhere.
     */
    public AdListener2 listener = AdManager.instance;
    public boolean ready;
    public boolean loading;

    /** Takes the entry to load (null reloads the current one) and marks a load as running. */
    public void loadAd(AdBase data) {
        if (data != null) {
            adData = data;
        }
        // Set even when data is null and adData is still null; canLoad tells whether there is
        // anything to load.
        loading = true;
    }

    /** Whether there is an entry to load. */
    public boolean canLoad() {
        return adData != null;
    }

    /** Clears the state after a failed load. */
    public void reset() {
        // adData is kept, so a later loadAd(null) retries the same entry.
        ready = false;
        loading = false;
    }

    public void showAd(String page) {
    }

    public boolean isReady() {
        return ready;
    }

    public abstract String getProviderName();

    public void destroy(Activity activity) {
        reset();
    }
}
