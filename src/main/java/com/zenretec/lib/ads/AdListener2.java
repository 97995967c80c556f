/*
 * Adds the three events only the older adapters raise to AdCallback; AdManager implements it and
 * forwards each to the host's listener.
 */
package com.zenretec.lib.ads;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.listener.AdCallback;

/**
 * The host app's listener: every adapter event, plus those the older adapters report (an SDK
 * started, a video started playing, a video played to its end).
 */
public interface AdListener2 extends AdCallback {
    void onAdInit(AdBase ad, String msg);

    void onAdView(AdBase ad);

    void onAdViewEnd(AdBase ad);
}
