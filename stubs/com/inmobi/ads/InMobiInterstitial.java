/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

import android.app.Activity;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

/**
 * A full-screen unit (interstitial or rewarded): show() reports displayed, the reward unlocked,
 * then dismissed.
 */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        StandIn.main.post(() -> {
            InMobiAdRequestStatus error = StandIn.loadError(placementId);
            if (error != null) {
                listener.onAdLoadFailed(this, error);
                return;
            }
            ready = true;
            listener.onAdReceived(this);
            listener.onAdLoadSucceeded(this);
        });
    }

    public void show() {
        final boolean wasReady = ready;
        ready = false;
        StandIn.main.post(() -> {
            if (!wasReady) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdWillDisplay(this);
            listener.onAdDisplayed(this);
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
