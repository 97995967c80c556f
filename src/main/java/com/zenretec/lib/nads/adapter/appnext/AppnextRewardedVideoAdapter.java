/*
 * Wraps the Appnext RewardedVideo. loadAd creates the video once, when an Activity is held,
 * connects every event including video end to AppnextRewardedVideoCallbacks, and then requests an
 * ad. isReady asks the SDK through isAdLoaded instead of reading a stored flag. destroy releases
 * the video and nulls it, so the next loadAd builds a new one.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.app.Activity;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.callback.AdEventListener;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;

public class AppnextRewardedVideoAdapter extends RewardedAdapterBase {
    private RewardedVideo rewardedVideo;


    @Override
    public void loadAd() {
        Activity activity = ActivityHolder.activity;
        // Later loads reuse an existing video. With no Activity nothing is created.
        if (rewardedVideo == null && activity != null) {
            try {
                rewardedVideo = new RewardedVideo(activity, adData.adId);

                AdEventListener callbacks = createCallback();
                rewardedVideo.setOnAdLoadedCallback(callbacks);
                rewardedVideo.setOnAdOpenedCallback(callbacks);
                rewardedVideo.setOnAdClickedCallback(callbacks);
                rewardedVideo.setOnAdClosedCallback(callbacks);
                rewardedVideo.setOnAdErrorCallback(callbacks);
                rewardedVideo.setOnVideoEndedCallback(callbacks);
            } catch (Exception e) {
                AdLog.logError("initAd error", e);
            }
        }

        // The start is reported even when no Activity was available and no request follows.
        listener.onAdStartLoad(adData);

        // no activity yet means no video was created
        if (rewardedVideo != null) {
            rewardedVideo.loadAd();
        }
    }

    @Override
    public void show(String page) {
        try {
            if (rewardedVideo != null) {
                adData.page = page;
                rewardedVideo.showAd();
            }
        } catch (Exception e) {
            AdLog.logError("show error", e);
        }
    }

    @Override
    public void destroy() {
        try {
            if (rewardedVideo != null) {
                rewardedVideo.destroy();
                rewardedVideo = null;
            }
        } catch (Exception e) {
            AdLog.logError("destroy error", e);
        }
    }

    @Override
    public boolean isReady() {
        try {
            if (rewardedVideo != null) {
                // A null video or any SDK exception reads as not ready.
                return rewardedVideo.isAdLoaded();
            }
        } catch (Exception e) {
            AdLog.logError("ready error", e);
        }

        return false;
    }

    @Override
    public String getNetworkName() {
        return "appnext";
    }

    public AdEventListener createCallback() {
        return new AppnextRewardedVideoCallbacks(this);
    }
}
