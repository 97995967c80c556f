/* Stand-in for the UPLTV SDK (an ad service that can't be had here); not the real SDK. */
package com.up.ads.wrapper.video;

public interface UPRewardVideoAdListener {
    void onVideoAdDisplayed();

    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdReward();

    void onVideoAdDontReward(String reason);
}
