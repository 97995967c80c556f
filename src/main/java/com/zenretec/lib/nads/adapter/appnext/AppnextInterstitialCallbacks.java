/*
 * Turns Appnext interstitial events into calls on the adapter's listener and keeps adapter.ready
 * and adapter.loading in step. A load clears loading and sets ready, and an error clears both. A
 * close clears ready and destroys the interstitial.
 */
package com.zenretec.lib.nads.adapter.appnext;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.callback.AdEventListener;

class AppnextInterstitialCallbacks implements AdEventListener {

    final AppnextInterstitialAdapter adapter;

    AppnextInterstitialCallbacks(AppnextInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked() {
        adapter.listener.onAdClicked(adapter.adData);
    }

    @Override
    public void adError(String error) {
        adapter.ready = false;
        adapter.loading = false;
        adapter.listener.onAdError(adapter.adData, error, null);
    }

    @Override
    public void adLoaded(String bannerId) {
        // ready is set before the success event, so a listener that checks isReady inside
        // onAdLoadSucceeded already sees true.
        adapter.ready = true;
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void adOpened() {
        adapter.listener.onAdShow(adapter.adData);
    }

    @Override
    public void onAdClosed() {
        // The interstitial is destroyed on close, so a new loadAd is needed before the next show.
        // The close is reported even if destroy throws.
        adapter.ready = false;
        try {
            if (adapter.interstitial != null) {
                adapter.interstitial.destroy();
            }
        } catch (Exception e) {
            AdLog.logError("destroy error", e);
        }
        adapter.listener.onAdClosed(adapter.adData);
    }

    @Override
    public void videoEnded() {
        // Each ended video is reported as a reward at once, with no rewarded flag held until
        // close.
        adapter.listener.onRewarded(adapter.adData);
    }
}
