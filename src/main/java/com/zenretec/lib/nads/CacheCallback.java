/*
 * Sits between each adapter and the host. Every load result first updates AdManager's cache state,
 * then may let a waiting bid be compared, and only then reaches manager.adListener. A close
 * updates the manager before the host hears of it.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.listener.AdCallback;

/**
 * AdManager's callback for every adapter: keeps the cache state up to date, lets a waiting bid
 * be compared again, and passes each event on to the host's listener.
 */
class CacheCallback implements AdCallback {
    private final AdManager manager;

    CacheCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStartLoad(AdBase ad) {
        // Start, show, click and reward are only forwarded; with no host listener they have no
        // effect.
        if (manager.adListener != null) {
            manager.adListener.onAdStartLoad(ad);
        }
    }

    /** A waterfall result can settle a bid that waited on it. */
    private void compareBid(AdBase ad) {
        // Boolean.TRUE.equals treats a missing or false entry for the type as not biddable, so
        // processBidding runs only when the entry is explicitly true.
        if (Boolean.TRUE.equals(AdManager.canBidStates.get(ad.type))) {
            manager.processBidding(ad.type);
        }
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        // Order matters: the cache is updated first, so a bid compared in compareBid runs against
        // the new state.
        manager.onCacheSuccess(ad);
        compareBid(ad);
        if (manager.adListener != null) {
            manager.adListener.onAdLoadSucceeded(ad);
        }
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        manager.onCacheFail(ad);
        compareBid(ad);
        if (manager.adListener != null) {
            manager.adListener.onAdNoFound(ad);
        }
    }

    @Override
    public void onAdError(AdBase ad, String msg, Exception e) {
        // An error counts as a cache failure, the same as no fill.
        manager.onCacheFail(ad);
        compareBid(ad);
        if (manager.adListener != null) {
            manager.adListener.onAdError(ad, msg, e);
        }
    }

    @Override
    public void onAdShow(AdBase ad) {
        if (manager.adListener != null) {
            manager.adListener.onAdShow(ad);
        }
    }

    @Override
    public void onAdClicked(AdBase ad) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
        manager.onAdClosed(ad);
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(ad);
        }
    }

    @Override
    public void onRewarded(AdBase ad) {
        if (manager.adListener != null) {
            manager.adListener.onRewarded(ad);
        }
    }
}
