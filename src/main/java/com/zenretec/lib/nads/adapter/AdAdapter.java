/*
 * Base of every network adapter: load() records the item, marks the adapter as loading and hands
 * control to the subclass's loadAd(), whose network callbacks later set ready and loading and
 * report through listener. The flags are public, so listener classes and managers read and change
 * them directly. reset() clears both flags, and the lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
package com.zenretec.lib.nads.adapter;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.listener.AdCallback;
import com.zenretec.lib.nads.model.AdItem;

/**
 * One network's ad of one format. AdManager hands it an item to load and a callback for its
 * events; the network's adapter starts the load in loadAd() and reports through listener.
 */
public abstract class AdAdapter {
    public AdBase adData;
    public AdCallback listener;
    /** The network's id of the current ad, as the adapter took it from adData. */
    public String adId;
    public boolean loading;
    public boolean ready;
    /** A bid response waits for comparison with the waterfall. */
    public boolean bidPending;

    /**
     * A null item keeps the previous adData, so a reload can pass null to retry the current entry.
     */
    public void load(AdBase item) {
        if (item != null) {
            adData = item;
        }
        loading = true;
        loadAd();
    }

    public abstract void loadAd();

    public abstract String getNetworkName();

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores adId and answers for the adapter as a whole.
     */
    public boolean isReady(String adId) {
        return isReady();
    }

    public AdBase getAdData() {
        return adData;
    }

    public void setAdCallback(AdCallback callback) {
        listener = callback;
    }

    /** An already-ready adapter takes the item as its current entry. */
    public void applyCache(AdItem item) {
        adData = item;
    }

    public void reset() {
        ready = false;
        loading = false;
    }

    public boolean canPreload() {
        return true;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void destroy() {
    }
}
