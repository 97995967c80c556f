/*
 * Video content callbacks for an InneractiveInterstitialAd; completion, player errors and progress
 * are received but take no action, so only the fullscreen events listener changes the adapter.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;

class InterstitialVideoListener implements VideoContentListener
{

	final InneractiveInterstitialAd interstitialAd;
    InterstitialVideoListener(InneractiveInterstitialAd interstitialAd)
    {
        this.interstitialAd = interstitialAd;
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
