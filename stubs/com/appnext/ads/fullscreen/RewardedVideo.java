/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * A rewarded video: its video plays to the end before it closes.
 */
public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void playToEnd() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
