/*
 * Video content callbacks for an InneractiveNativeAd; completion, player errors and progress are
 * received and take no action, and the adapter reference is only stored.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

class NativeVideoListener implements VideoContentListener
{

	final InneractiveNativeAd nativeAd;
    NativeVideoListener(InneractiveNativeAd nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    public void onCompleted()
    {
    	
    }

    public void onPlayerError()
    {

    }

    public void onProgress(int totalDurationMillis, int currentPositionMillis)
    {
    	
    }

	
}
