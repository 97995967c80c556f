/* Stand-in for the ironSource SDK (an ad service that can't be had here); not the real SDK. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Demand-only API: instances are numeric ids. An interstitial instance loads on request; a
 * rewarded instance fills once asked about after init. Mediation API: after init the
 * interstitial loads on request and the rewarded video fills by itself, again after each show.
 * Answers come later on the main Looper.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> videos = new HashSet<>();
    private static final Set<String> askedVideos = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener videoListener;
    private static boolean initialized;

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        videoListener = listener;
    }

    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... units) {
        if (activity == null || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("init needs an Activity and an app key");
        }
        initialized = true;
    }

    /**
     * Empty here, like onPause below; the real SDK uses both to follow the Activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static boolean usable(String instanceId) {
        return initialized && instanceId != null && instanceId.matches("\\d+");
    }

    private static InterstitialListener mediationInterstitialListener;
    private static RewardedVideoListener mediationVideoListener;
    private static boolean mediationInitialized;
    private static boolean interstitialReady;
    private static boolean videoAvailable;

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        if (activity == null || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("init needs an Activity and an app key");
        }
        mediationInitialized = true;
        fillVideo();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        mediationInterstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        mediationVideoListener = listener;
        fillVideo();
    }

    private static void fillVideo() {
        post(() -> {
            if (mediationInitialized && mediationVideoListener != null && !videoAvailable) {
                videoAvailable = true;
                mediationVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = mediationInitialized;
            if (interstitialReady) {
                mediationInterstitialListener.onInterstitialAdReady();
            } else {
                mediationInterstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "init not done"));
            }
        });
    }

    /**
     * The open, show-succeeded and close callbacks all arrive in one main-Looper turn with nothing
     * on screen, whereas the real SDK spreads them over the time the ad is shown; the rewarded
     * shows below behave the same way.
     */
    public static void showInterstitial() {
        final boolean ok = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ok) {
                mediationInterstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no ad to show"));
                return;
            }
            mediationInterstitialListener.onInterstitialAdOpened();
            mediationInterstitialListener.onInterstitialAdShowSucceeded();
            mediationInterstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return videoAvailable;
    }

    public static void showRewardedVideo() {
        final boolean ok = videoAvailable;
        videoAvailable = false;
        post(() -> {
            if (!ok) {
                mediationVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "no video to show"));
                return;
            }
            mediationVideoListener.onRewardedVideoAdOpened();
            mediationVideoListener.onRewardedVideoAdStarted();
            mediationVideoListener.onRewardedVideoAdEnded();
            // The reward always names the same placement, while the real SDK reports the placement
            // the video was shown for.
            mediationVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
            mediationVideoListener.onRewardedVideoAdClosed();
            mediationVideoListener.onRewardedVideoAvailabilityChanged(false);
        });
        fillVideo();
    }

    private static void post(Runnable r) {
        main.post(r);
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        final boolean ok = usable(instanceId);
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    interstitials.add(instanceId);
                    interstitialListener.onInterstitialAdReady(instanceId);
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(509, "no fill for instance " + instanceId));
                }
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return interstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final boolean ok = interstitials.remove(instanceId);
        post(new Runnable() {
            @Override
            public void run() {
                if (!ok) {
                    interstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "no ad to show"));
                    return;
                }
                interstitialListener.onInterstitialAdOpened(instanceId);
                interstitialListener.onInterstitialAdShowSucceeded(instanceId);
                interstitialListener.onInterstitialAdClosed(instanceId);
            }
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(final String instanceId) {
        if (videos.contains(instanceId)) {
            return true;
        }
        if (usable(instanceId) && askedVideos.add(instanceId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    videos.add(instanceId);
                    videoListener.onRewardedVideoAvailabilityChanged(instanceId, true);
                }
            });
        }
        return false;
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final boolean ok = videos.remove(instanceId);
        askedVideos.remove(instanceId);
        post(new Runnable() {
            @Override
            public void run() {
                if (!ok) {
                    videoListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "no video to show"));
                    return;
                }
                videoListener.onRewardedVideoAdOpened(instanceId);
                videoListener.onRewardedVideoAdRewarded(instanceId, new Placement("DefaultRewardedVideo"));
                videoListener.onRewardedVideoAdClosed(instanceId);
                videoListener.onRewardedVideoAvailabilityChanged(instanceId, false);
            }
        });
    }
}
