package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.model.AdBase;

/**
 * Full-screen events for InneractiveVideoAd. A dismissal clears ready and destroys the unit
 * controller, not the spot.
 */
class VideoEventsListener implements InneractiveFullscreenAdEventsListener 
{
   
    final InneractiveVideoAd videoAd;
    VideoEventsListener(InneractiveVideoAd videoAd)
    {
        super();
        this.videoAd = videoAd;
    }

    public void onAdClicked(InneractiveAdSpot spot)
    {
        videoAd.listener.onClicked(videoAd.adInfo);
    }

    public void onAdDismissed(InneractiveAdSpot spot)
    {
    	videoAd.ready = false;
        try
        {
        	if(videoAd.unitController!=null)
        	{
        		videoAd.unitController.destroy();
        	}
        }
        catch(Exception e)
        {
        	// A destroy failure is reported as onError, and the close callbacks still follow.
        	videoAd.listener.onError(videoAd.adInfo, "destroy", e);
        }
        // onClosed is sent only when completed is true, and always before onDismissed. This is the
        // reverse of the InMobi order.
        if(videoAd.completed)
        {
        	videoAd.listener.onClosed(videoAd.adInfo);
        }
    	videoAd.listener.onDismissed(videoAd.adInfo);
    }

    public void onAdImpression(InneractiveAdSpot spot)
    {
        // An impression does not clear ready; only a dismissal does.
        videoAd.listener.onShown(videoAd.adInfo);
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	// The video ad is logged with the type "banner".
        	AdLog.logAd("InnerActiveVideo", "createEventListener", "inneractive", "banner", ((AdBase)videoAd.adInfo).page,(new StringBuilder("inneractive EventsListener onAdWillCloseInternalBrowser")).toString());
        }
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot spot)
    {
        if(AdLog.isEnabled())
        {
        	AdLog.logAd("InnerActiveVideo", "createEventListener", "inneractive", "banner", ((AdBase)videoAd.adInfo).page,(new StringBuilder("inneractive EventsListener onAdWillOpenExternalApp")).toString());
        }
    }
}
