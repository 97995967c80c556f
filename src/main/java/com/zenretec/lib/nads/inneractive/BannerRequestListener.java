/*
 * Handles the outcome of a banner ad request for one InneractiveBannerAd. Both callbacks clear
 * loading. A failure clears ready and reports the SDK error code as text through onAdError. A
 * success for any spot other than the adapter's current adSpot is rejected as an error. Otherwise
 * the selected unit controller gets a fresh BannerEventsListener and is bound to the adapter's
 * bannerView, and ready and onAdLoadSucceeded follow only if the spot reports isReady.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.util.AdLog;

class BannerRequestListener implements InneractiveAdSpot.RequestListener
{
    /**
     * Adapter whose loading, ready, adSpot, bannerView and listener fields this listener reads and
     * updates.
     */
    final InneractiveBannerAd bannerAd;

    BannerRequestListener(InneractiveBannerAd bannerAd)
    {
        this.bannerAd = bannerAd;
    }

    public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode inneractiveErrorCode)
    {
    	if(AdLog.isEnabled())
    	{
    		AdLog.logAd("InnerActiveBanner", "createRequestListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive Banner loadAd fail errorcode: "+inneractiveErrorCode);
    	}
        bannerAd.ready = false;
        bannerAd.loading = false;
        bannerAd.listener.onAdError(bannerAd.adData, inneractiveErrorCode.toString(), null);

    }

    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot)
    {
        bannerAd.loading = false;
        // Compared by reference, so only the spot the adapter created in loadAd counts; a callback
        // for any other spot is reported as an error instead of binding into bannerView.
        if(spot != bannerAd.adSpot)
        {
            if(AdLog.isEnabled())
        	{
            	AdLog.logAd("InnerActiveBanner", "createRequestListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive Wrong Banner Spot: Received - " + spot + ", Actual - " + bannerAd.adSpot);
        	}
            bannerAd.ready = false;
            bannerAd.listener.onAdError(bannerAd.adData, "inneractive wrong banner spot", null);
        } else
        {
            // The cast relies on the spot's selected controller being the
            // InneractiveAdViewUnitController that loadAd added.
            InneractiveAdViewUnitController adViewUnitController = (InneractiveAdViewUnitController)bannerAd.adSpot.getSelectedUnitController();
            adViewUnitController.setEventsListener(bannerAd.createEventListener());
            adViewUnitController.bindView(bannerAd.bannerView);
            if(bannerAd.adSpot.isReady())
            {
                bannerAd.ready = true;
                bannerAd.listener.onAdLoadSucceeded(bannerAd.adData);
            } else
            {
                // When the spot is not ready, ready stays false and only a log line follows; the
                // listener receives neither a success nor an error for this load.
                bannerAd.ready = false;

                AdLog.logAd("InnerActiveBanner", "createRequestListener", bannerAd.adData.name, "banner", bannerAd.adData.page, "inneractive Ad load Succeded ,But not Ad for give you!_->"+spot.getAdContent());
            }
        }
    }
    
    
}
