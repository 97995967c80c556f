/*
 * Forwards fullscreen events of an InneractiveVideoAd to its listener. A click becomes onAdClicked
 * and an impression becomes onAdShow. On dismissal, ready is cleared, the ad's unit controller is
 * destroyed, onRewarded is sent if the rewarded flag is set, and onAdClosed comes last. Browser
 * and external-app events are only logged when AdLog is enabled.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.zenretec.lib.util.AdLog;

class VideoEventsListener implements InneractiveFullscreenAdEventsListener 
{
   
    final InneractiveVideoAd videoAd;
    VideoEventsListener(InneractiveVideoAd videoAd)
    {
        this.videoAd = videoAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
        videoAd.listener.onAdClicked(videoAd.adData);
    }

    public void onAdDismissed(InneractiveAdSpot spot)
    {
    	videoAd.ready = false;
        try
        {
        	// Teardown destroys the unit controller rather than the spot; if destroy throws,
        	// onAdError is sent and the reward and close steps still run.
        	if(videoAd.unitController!=null)
        	{
        		videoAd.unitController.destroy();
        	}
        }
        catch(Exception e)
        {
        	videoAd.listener.onAdError(videoAd.adData, "destroy", e);
        }
        // The reward is paid only when the video completed, and always before the close.
        if(videoAd.rewarded)
        {
        	videoAd.listener.onRewarded(videoAd.adData);
        }
    	videoAd.listener.onAdClosed(videoAd.adData);
    }

    public void onAdImpression(InneractiveAdSpot spot)
    {
        videoAd.listener.onAdShow(videoAd.adData);
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveVideo", "createEventListener", "inneractive", "banner", videoAd.adData.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveVideo", "createEventListener", "inneractive", "banner", videoAd.adData.page, "inneractive EventsListener onAdWillOpenExternalApp");
        }
    }
}
