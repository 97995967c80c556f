/*
 * Sends Appnext rewarded video events to the adapter's listener. Loading ends on either load or
 * error. The reward is stored in adapter.rewarded when the video ends and is reported only when
 * the ad closes.
 */
package com.zenretec.lib.nads.adapter.appnext;

import com.zenretec.lib.ads.callback.AdEventListener;

class AppnextRewardedVideoCallbacks implements AdEventListener {

    final AppnextRewardedVideoAdapter adapter;

    AppnextRewardedVideoCallbacks(AppnextRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClicked() {
        adapter.listener.onAdClicked(adapter.adData);
    }

    @Override
    public void adError(String error) {
        adapter.loading = false;
        adapter.listener.onAdError(adapter.adData, error, null);
    }

    @Override
    public void adLoaded(String bannerId) {
        // Unlike the interstitial callbacks, no ready flag is set, because isReady asks the SDK
        // directly.
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adapter.adData);
    }

    @Override
    public void adOpened() {
        adapter.listener.onAdShow(adapter.adData);
    }

    @Override
    public void onAdClosed() {
        // The reward is sent before the close, and only when the rewarded flag is set, which
        // videoEnded does.
        if (adapter.rewarded) {
            adapter.listener.onRewarded(adapter.adData);
        }
        adapter.listener.onAdClosed(adapter.adData);
    }

    @Override
    public void videoEnded() {
        // Only sets the flag. The listener learns of the reward in onAdClosed.
        adapter.rewarded = true;
    }
}
