/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

import android.app.Activity;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A full-screen unit (interstitial or rewarded): show() reports displayed, the reward unlocked,
 * then dismissed.
 */
public class InMobiInterstitial {
    /** The older listener API. */
    public interface InterstitialAdListener2 {
        void onAdReceived(InMobiInterstitial ad);

        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdWillDisplay(InMobiInterstitial ad);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDisplayFailed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public InMobiInterstitial(Activity activity, long placementId, final InterstitialAdListener2 old) {
        this(activity, placementId, new InterstitialAdEventListener() {
            @Override
            public void onAdReceived(InMobiInterstitial ad) {
                old.onAdReceived(ad);
            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial ad) {
                old.onAdLoadSucceeded(ad);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                old.onAdLoadFailed(ad, status);
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial ad) {
                old.onAdWillDisplay(ad);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial ad) {
                old.onAdDisplayed(ad);
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial ad) {
                old.onAdDisplayFailed(ad);
            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                old.onAdDismissed(ad);
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
                old.onAdRewardActionCompleted(ad, rewards);
            }
        });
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
            // Fired for every unit with an empty map, where the SDK unlocks rewards only on
            // rewarded placements.
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
