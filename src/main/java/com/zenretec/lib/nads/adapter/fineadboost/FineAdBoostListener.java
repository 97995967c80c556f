/*
 * Bridges AdBoost's events to an AdAdapter. It updates the adapter's flags and then forwards the
 * event, but only if a callback is set. The type argument is unused, since each listener serves
 * one adapter.
 */
package com.zenretec.lib.nads.adapter.fineadboost;

import com.zenretec.lib.ads.AdBoost;
import com.zenretec.lib.nads.adapter.AdAdapter;

/**
 * Passes a house ad's events on to its adapter's callback.
 */
class FineAdBoostListener implements AdBoost.Listener {
    private final AdAdapter owner;

    FineAdBoostListener(AdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(String type) {
        owner.loading = false;
        owner.ready = true;
        if (owner.listener != null) {
            owner.listener.onAdLoadSucceeded(owner.adData);
        }
    }

    @Override
    public void onShown(String type) {
        // Clears ready on show, so a shown ad no longer counts as loaded.
        owner.ready = false;
        if (owner.listener != null) {
            owner.listener.onAdShow(owner.adData);
        }
    }

    @Override
    public void onClicked(String type) {
        if (owner.listener != null) {
            owner.listener.onAdClicked(owner.adData);
        }
    }

    @Override
    public void onClosed(String type) {
        if (owner.listener != null) {
            owner.listener.onAdClosed(owner.adData);
        }
    }
}
