/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/**
 * How a full-screen ad plays: displayed, its video watched to the end, the reward verified
 * (rewarded ads), hidden.
 */
final class FullScreen {
    static void play(AppLovinAd ad, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener video,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        // Playback always ends at 100 percent and rewards always verify; in the SDK these follow
        // the viewer.
        AppLovinSdk.main.post(() -> {
            display.adDisplayed(ad);
            if (video != null) {
                video.videoPlaybackBegan(ad);
                video.videoPlaybackEnded(ad, 100, true);
            }
            if (reward != null) {
                reward.userRewardVerified(ad, new HashMap<>());
            }
            display.adHidden(ad);
        });
    }
}
