/*
 * Each call passes the adapter's AdBase; onAdError adds a message and an exception, which the
 * Inneractive adapters pass as null.
 */
package com.zenretec.lib.nads.listener;

import com.zenretec.lib.ads.model.AdBase;

/**
 * The events an adapter reports about its ad.
 */
public interface AdCallback {
    void onAdStartLoad(AdBase ad);

    void onAdLoadSucceeded(AdBase ad);

    void onAdNoFound(AdBase ad);

    void onAdError(AdBase ad, String msg, Exception e);

    void onAdShow(AdBase ad);

    void onAdClicked(AdBase ad);

    void onAdClosed(AdBase ad);

    void onRewarded(AdBase ad);
}
