package com.zenretec.lib.nads;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.listener.AdCallback;

/**
 * AdManager's callback for every adapter: keeps the cache state up to date and passes each
 * event on to the host's listener.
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

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        m.onCacheSuccess(ad);
        if (m.adListener != null) {
            m.adListener.onAdLoadSucceeded(ad);
        }
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        m.onCacheFail(ad);
        if (m.adListener != null) {
            m.adListener.onAdNoFound(ad);
        }
    }

    @Override
    public void onAdError(AdBase ad, String msg, Exception e) {
        m.onCacheFail(ad);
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
