package com.zenretec.lib.nads;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.listener.AdCallback;

/**
 * AdManager's callback for every adapter: keeps the cache state up to date, lets a waiting bid
 * be compared again, and passes each event on to the host's listener.
 */
class CacheCallback implements AdCallback {
    private final AdManager m;

    CacheCallback(AdManager manager) {
        m = manager;
    }

    @Override
    public void onAdStartLoad(AdBase ad) {
        if (m.adListener != null) {
            m.adListener.onAdStartLoad(ad);
        }
    }

    /** A waterfall result can settle a bid that waited on it. */
    private void compareBid(AdBase ad) {
        if (Boolean.TRUE.equals(AdManager.canBidStates.get(ad.type))) {
            m.processBidding(ad.type);
        }
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        m.onCacheSuccess(ad);
        compareBid(ad);
        if (m.adListener != null) {
            m.adListener.onAdLoadSucceeded(ad);
        }
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        m.onCacheFail(ad);
        compareBid(ad);
        if (m.adListener != null) {
            m.adListener.onAdNoFound(ad);
        }
    }

    @Override
    public void onAdError(AdBase ad, String msg, Exception e) {
        m.onCacheFail(ad);
        compareBid(ad);
        if (m.adListener != null) {
            m.adListener.onAdError(ad, msg, e);
        }
    }

    @Override
    public void onAdShow(AdBase ad) {
        if (m.adListener != null) {
            m.adListener.onAdShow(ad);
        }
    }

    @Override
    public void onAdClicked(AdBase ad) {
        if (m.adListener != null) {
            m.adListener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
        m.onAdClosed(ad);
        if (m.adListener != null) {
            m.adListener.onAdClosed(ad);
        }
    }

    @Override
    public void onRewarded(AdBase ad) {
        if (m.adListener != null) {
            m.adListener.onRewarded(ad);
        }
    }
}
