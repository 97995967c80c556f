/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    /**
     * Both the sdk and context arguments are ignored here.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener display;
            private AppLovinAdClickListener click;
            private AppLovinAdVideoPlaybackListener video;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                display = listener;
            }

            @Override
            public void setAdClickListener(AppLovinAdClickListener listener) {
                click = listener;
            }

            @Override
            public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
                video = listener;
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                FullScreen.play(ad, null, video, display, click);
            }
        };
    }
}
