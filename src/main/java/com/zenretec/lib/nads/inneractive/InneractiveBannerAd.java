/*
 * Loads Inneractive banner ads into a LinearLayout that the host takes through getView. loadAd
 * initializes the SDK if needed and takes the spot id from adData.adId. On the first call it also
 * builds bannerView, sized from AdConfig.layoutMode and AdSize, plus one ad spot with an ad-view
 * unit controller and a BannerRequestListener; later calls reuse them. BannerRequestListener and
 * BannerEventsListener share this object's package-visible adSpot, bannerView, ready and loading
 * fields and report through listener. isReady returns the flag those listeners set, and getView
 * clears it.
 */
package com.zenretec.lib.nads.inneractive;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.ads.common.AdSize.AdSizeType;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.PluginContext;

public class InneractiveBannerAd extends BannerAdapterBase
{
	/**
	 * Created on the first loadAd and kept for later requests; the request listener compares each
	 * incoming spot against this reference.
	 */
	InneractiveAdSpot adSpot;
    /**
     * Container the SDK binds the banner into on a successful request; getView returns this same
     * view each time.
     */
    LinearLayout bannerView;
    
    public InneractiveBannerAd()
    {    
        
    }

    private InneractiveAdSpot.RequestListener createRequestListener()
    {
    	return new BannerRequestListener(this);
    }

    /**
     * A new events listener is made for each successful request, each one bound to this adapter.
     */
    final InneractiveAdViewEventsListener createEventListener()
    {
    	return new BannerEventsListener(this);    	
    }

	@Override
	public void loadAd()
	{
		adId = adData.adId;
		String spotId = "";
		if(!InneractiveInitializer.initialized)
		{
			InneractiveInitializer.initialize();
		}
		
		// adId has the form <prefix>_<spotId>
		String[] spotIds = adId.split("_");
		// Only exactly two parts count: "x_123" gives spot id "123", while "123", "x_1_2" or "x_"
		// (split drops the trailing empty part, leaving one element) leave spotId empty.
		if(spotIds.length==2)
		{
			spotId = spotIds[1];
		}
		if(TextUtils.isEmpty(spotId))
		{
			if(AdLog.isEnabled())
			{
				AdLog.logAd("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page, "inneractive spotid is null");
			}
			// A malformed id ends the load with an error.
			loading = false;
			listener.onAdError(adData, "inneractive spot id missing in " + adId, null);
			return;
		}
		InneractiveAdRequest bannerRequest = new InneractiveAdRequest(spotId);
		if(AdLog.isEnabled())
        {
			AdLog.logAd("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page, "inneractive Banner init spotId: "+spotId);
        }
        // Building the view and the spot only while adSpot is null keeps one spot and its request
        // listener across reloads; each new request still carries the current spotId.
        if(adSpot==null)
        {
        	bannerView = new LinearLayout(PluginContext.context);
            bannerView.setGravity(Gravity.CENTER);

            bannerView.setBackgroundResource(android.R.color.transparent);
            // type 0 uses a fixed 320x50 size, the others fill the width
            if(AdConfig.layoutMode==0)
            {
            	// Converts dp to pixels: with a density of 2.0 this gives 640x100 pixels.
            	ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(AdSize.density*320F), (int)(50F * AdSize.density));
                bannerView.setLayoutParams(params);
            }
            else
            {
            	if(AdSize.adSize == AdSizeType.ADSIZE_UNIT_728)
            	{
            		// 728-wide units get 90dp of height, all others 50dp.
            		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(90F * AdSize.density));
                    bannerView.setLayoutParams(params);
            	}else
            	{
            		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(50F * AdSize.density));
                    bannerView.setLayoutParams(params);
            	}
            	
            }

            InneractiveAdViewUnitController bannerController = new InneractiveAdViewUnitController();
            // The unit controller is added to the spot before any request, because
            // BannerRequestListener casts getSelectedUnitController from this spot on success.
            adSpot = InneractiveAdSpotManager.get().createSpot();
            adSpot.addUnitController(bannerController);
            adSpot.setRequestListener(createRequestListener());
        }
        if(AdLog.isEnabled())
        {
			AdLog.logAd("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page, "inneractive Banner loadAd start");
        }
        try
        {
			if(adSpot!=null && bannerRequest!=null)
			{
				// onAdStartLoad is reported only after requestAd returns without throwing.
				adSpot.requestAd(bannerRequest);
				listener.onAdStartLoad(adData);
			}
	        else
	        { 
	        	loading = false; 
	        	if(AdLog.isEnabled())
		        {
					AdLog.logAd("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page, "inneractive Banner loadAd error params empty");
		        }
	        }
        }catch (Exception e)
        {  
	        // An exception from requestAd or onAdStartLoad is logged and clears loading; no
	        // listener callback follows it.
	        loading = false;  
	        AdLog.logError("loadAd error",e);
        } 
	}

	@Override
	public boolean isReady()
	{
		return ready;
	}

	@Override
	public String getNetworkName()
	{
		return "inneractive";
	}	

	@Override
	public View getView()
	{
		// Handing out the view consumes the ad: isReady reports false until the next successful
		// request.
		ready = false;
        return bannerView;
	}
}
