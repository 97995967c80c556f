package com.zenretec.lib.nads.adapter.appnext;

import com.zenretec.lib.ads.callback.AdEventListener;

/**
 * Routes Appnext rewarded events to the listener. ready is never set here, because isReady asks
 * the SDK directly.
 */
class AppnextRewardedVideoCallbacks implements AdEventListener {

    final AppnextRewardedVideoAdapter adapter;

    AppnextRewardedVideoCallbacks(AppnextRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked() {
        adapter.listener.onClick(adapter.adBase);
    }

    @Override
    public void adError(String error) {
        adapter.loading = false;
        adapter.listener.onError(adapter.adBase, error, null);
    }

    @Override
    public void adLoaded(String bannerId) {
        adapter.loading = false;
        adapter.listener.onReady(adapter.adBase);
    }

    @Override
    public void adOpened() {
        adapter.listener.onImpression(adapter.adBase);
    }

    @Override
    public void onAdClosed() {
        // The reward is sent before onClose, and only when the rewarded flag is set. This class
        // never sets that flag.
        if (adapter.rewarded) {
            adapter.listener.onRewarded(adapter.adBase);
        }
        adapter.listener.onClose(adapter.adBase);
    }

    @Override
    public void videoEnded() {
        adapter.listener.onVideoEnded(adapter.adBase);
    }
}
