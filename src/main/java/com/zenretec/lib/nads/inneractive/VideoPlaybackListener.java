/*
 * Bridges the SDK's video content events to one InneractiveVideoAd, writing its rewarded flag and
 * calling its listener directly.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

/**
 * Marks InneractiveVideoAd's reward earned when its video completes, and reports player errors to
 * its listener. Progress is ignored.
 */
class VideoPlaybackListener implements VideoContentListener
{

	final InneractiveVideoAd videoAd;
    VideoPlaybackListener(InneractiveVideoAd videoAd)
    {
        this.videoAd = videoAd;
    }

    public void onCompleted()
    {
    	// Only the flag is set here; no onRewarded callback fires from this class.
    	videoAd.rewarded = true;
    }

    public void onPlayerError()
    {
    	// A player error sends a fixed message with no throwable and leaves ready and loading
    	// unchanged.
    	videoAd.listener.onAdError(videoAd.adData, "show ad failed!", null);
    }

    public void onProgress(int totalDurationMillis, int currentPositionMillis)
    {

    }

	
}
