/* Stand-in for the Unity Ads SDK (an ad service that can't be had here); not the real SDK. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * initialize() takes a numeric game id and answers later on the main Looper. A placement the app
 * asks about fills FILL_MILLIS after the SDK is up (onUnityAdsReady); show plays it: start, then
 * finish with nextFinishState.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

    /** How the next shown video ends: COMPLETED, or SKIPPED when the viewer skips it. */
    public static FinishState nextFinishState = FinishState.COMPLETED;

    public static final long FILL_MILLIS = 500;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsExtendedListener listener;
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, final String gameId, final IUnityAdsExtendedListener adsListener) {
        listener = adsListener;
        if (activity == null || gameId == null || !gameId.matches("\\d+")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    adsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "invalid game id: " + gameId);
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                for (String placement : asked) {
                    fill(placement);
                }
            }
        });
    }

    public static boolean isReady() {
        return !ready.isEmpty();
    }

    /**
     * A placement fills only once asked about here, FILL_MILLIS later; the real SDK fills every
     * placement set up for the game after initialize and also reports state changes, which never
     * happen here.
     */
    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) {
            return true;
        }
        if (!TextUtils.isEmpty(placementId) && asked.add(placementId) && initialized) {
            fill(placementId);
        }
        return false;
    }

    private static void fill(final String placementId) {
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (asked.contains(placementId) && ready.add(placementId) && listener != null) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        }, FILL_MILLIS);
    }

    /**
     * Picks the first ready placement in order of filling, where the real SDK shows the game's
     * default placement.
     */
    public static void show(Activity activity) {
        show(activity, ready.isEmpty() ? null : ready.iterator().next());
    }

    public static void show(Activity activity, final String placementId) {
        if (activity == null || placementId == null || !ready.remove(placementId)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
                }
            });
            return;
        }
        asked.remove(placementId);
        final FinishState state = nextFinishState;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, state);
            }
        });
    }
}
