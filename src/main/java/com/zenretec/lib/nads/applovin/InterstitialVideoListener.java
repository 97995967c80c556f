/*
 * Playback listener for the AppLovin interstitial whose two callbacks are empty; unlike the
 * rewarded one, it keeps no reward flag, and the adapter it holds is never read.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Video playback of an interstitial changes nothing.
 */
class InterstitialVideoListener implements AppLovinAdVideoPlaybackListener {
    final AppLovinInterstitial adapter;

    InterstitialVideoListener(AppLovinInterstitial adapter) {
        this.adapter = adapter;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
    }
}
