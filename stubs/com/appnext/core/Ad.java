/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * A full-screen ad on a placement. loadAd() answers later on the main Looper: a placement id of
 * letters, digits and "-" loads, any other gets no fill. showAd() of a loaded ad opens it, plays
 * it (playToEnd) and closes it.
 */
public abstract class Ad {
    public static final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    /**
     * Never called here, since nothing can be tapped, where the SDK calls it when the user taps
     * the ad.
     */
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId != null && placementId.matches("[\\w-]+")) {
                loaded = true;
                onAdLoaded.adLoaded(placementId);
            } else {
                onAdError.adError("No Ads");
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void showAd() {
        final boolean wasLoaded = loaded;
        loaded = false;
        // No screen is shown: the callbacks fire back to back, where the SDK shows the ad between
        // opened and closed.
        main.post(() -> {
            if (!wasLoaded) {
                onAdError.adError("Ad not ready");
                return;
            }
            onAdOpened.adOpened();
            playToEnd();
            onAdClosed.onAdClosed();
        });
    }

    /** What the ad plays between opened and closed. */
    protected void playToEnd() {
    }

    public void destroy() {
        loaded = false;
    }
}
