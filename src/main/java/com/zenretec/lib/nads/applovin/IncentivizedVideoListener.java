/*
 * Playback callback for the AppLovin rewarded adapter that sets the adapter's rewarded flag when a
 * video ends; the start of playback is ignored.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * A video watched to its end earns the reward, which VideoRewardListener pays once verified.
 */
class IncentivizedVideoListener implements AppLovinAdVideoPlaybackListener {
    final AppLovinIncentivizedAdapter adapter;

    IncentivizedVideoListener(AppLovinIncentivizedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
        // This is overwritten on every ended video, so a partly watched one sets it back to false.
        adapter.rewarded = fullyWatched;
    }
}
