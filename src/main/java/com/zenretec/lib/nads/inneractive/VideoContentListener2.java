package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

/**
 * Reports completion and player errors for InneractiveVideoAd to its listener. Progress is
 * ignored.
 */
class VideoContentListener2 implements VideoContentListener
{

	final InneractiveVideoAd videoAd;
    VideoContentListener2(InneractiveVideoAd videoAd)
    {
        super();
        this.videoAd = videoAd;
    }

    public void onCompleted()
    {
    	videoAd.listener.onCompleted(videoAd.adInfo);
    }

    public void onPlayerError()
    {
    	// A player error sends a fixed message with no throwable and leaves ready and loading
    	// unchanged.
    	videoAd.listener.onError(videoAd.adInfo, "show ad failed!", null);
    }

    public void onProgress(int i, int j)
    {

    }

	
}
