/* Stand-in for the UPLTV SDK (an ad service that can't be had here); not the real SDK. */
package com.up.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

/**
 * The rewarded video: load() fills it later on the main Looper when it has a Context; show()
 * of a filled video reports displayed, the reward, then closed.
 */
public class UPRewardVideoAd {
    private static UPRewardVideoAd instance;
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private UPRewardVideoAdListener listener;
    private boolean ready;

    private UPRewardVideoAd(Context context) {
        this.context = context;
    }

    public static synchronized UPRewardVideoAd getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new UPRewardVideoAd(context);
        }
        return instance;
    }

    public void load(final UPRewardVideoLoadCallback callback) {
        main.post(() -> {
            ready = context != null;
            if (ready) {
                callback.onLoadSucceeded();
            } else {
                callback.onLoadFailed("no context to load in");
            }
        });
    }

    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String placeName) {
        if (!ready) {
            return;
        }
        ready = false;
        // Displayed, reward and closed all arrive in one main-Looper turn here, with no video
        // played, whereas the real SDK spreads them over the playback.
        main.post(() -> {
            listener.onVideoAdDisplayed();
            listener.onVideoAdReward();
            listener.onVideoAdClosed();
        });
    }
}
