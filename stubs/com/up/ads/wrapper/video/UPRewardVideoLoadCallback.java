/* Stand-in for the UPLTV SDK (an ad service that can't be had here); not the real SDK. */
package com.up.ads.wrapper.video;

public interface UPRewardVideoLoadCallback {
    void onLoadSucceeded();

    void onLoadFailed(String reason);
}
