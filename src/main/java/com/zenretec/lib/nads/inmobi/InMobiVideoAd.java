/*
 * loadAd checks the placement id, builds the InMobiInterstitial lazily once an Activity is held,
 * reports the start and requests a load. InMobiVideoListener then sets ready. show plays only a
 * ready ad and clears ready first, so one loaded ad is played at most once.
 */
package com.zenretec.lib.nads.inmobi;

import android.text.TextUtils;

import com.inmobi.ads.InMobiInterstitial;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;

/**
 * Rewarded video adapter for InMobi: an InMobiInterstitial on the video placement, built once
 * and reused; InMobiVideoListener keeps its flags and reports its events.
 */
public class InMobiVideoAd extends RewardedAdapterBase {

    private final String sourceName = "InMoBiAdVideo";
    private InMobiInterstitial video;

    @Override
    public void loadAd() {
        try {
            String placeId = InMobiHelper.videoPlacementId;
            // An empty id clears loading and reports the error at once, with no SDK call.
            if (TextUtils.isEmpty(placeId)) {
                loading = false;
                listener.onAdError(adData, sourceName + " placement id is empty", null);
                return;
            }
            // With no Activity held, nothing is built and nothing is reported, and loading is left
            // as it was.
            if (video == null && ActivityHolder.activity != null) {
                // Long.parseLong throws on a non-numeric id, and the catch below reports that as a
                // start-load error.
                video = new InMobiInterstitial(ActivityHolder.activity, Long.parseLong(placeId), new InMobiVideoListener(this));
            }
            if (video != null) {
                listener.onAdStartLoad(adData);
                video.load();
            }
        } catch (Exception e) {
            loading = false;
            listener.onAdError(adData, sourceName + " start load error", e);
        }
    }

    @Override
    public void show(String hostPage) {
        if (ready && video != null) {
            adData.page = hostPage;
            // Cleared before playing, so a second call cannot show the same ad again.
            ready = false;
            video.show();
        }
    }

    @Override
    public String getNetworkName() {
        return "inmobi";
    }
}
