/*
 * Loads and shows Inneractive fullscreen interstitials. Each loadAd initializes the SDK if needed
 * and parses the spot id from adData.adId. It then builds a new spot with a fullscreen unit
 * controller that holds a video content controller, and requests an ad.
 * InterstitialRequestListener sets ready and loading. InterstitialEventsListener reports clicks,
 * impressions and dismissal and destroys the spot. show presents the unit controller from the
 * latest load.
 */
package com.zenretec.lib.nads.inneractive;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.plugin.PluginContext;

public class InneractiveInterstitialAd extends BaseInterstitialAd
{
	/**
	 * One events listener serves every load; at dismissal it reads this adapter's spot field, so
	 * it acts on whichever spot is current then.
	 */
	private InneractiveFullscreenAdEventsListener eventsListener = new InterstitialEventsListener(this);
	/**
	 * Replaced on each load, and null until a load first reaches the try block; while it is null,
	 * show does nothing.
	 */
	private InneractiveFullscreenUnitController unitController;
	InneractiveAdSpot spot;
	
	private VideoContentListener createVideoListener()
    {
    	return new InterstitialVideoListener(this);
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
		if(AdLog.isEnabled())
		{
			AdLog.logAd("InnerActiveInterstitial", "loadAd", getNetworkName(), "interstitial", null, "adId："+adId);
		}
		// adId has the form <prefix>_<spotId>
		String[] spotIds = adId.split("_");
		// "x_123" yields "123"; any other number of parts leaves spotId empty, and the check below
		// stops the load.
		if(spotIds.length==2)
		{
			spotId = spotIds[1];
		}
		
		// A malformed id ends the load with an error.
		if(TextUtils.isEmpty(spotId))
		{
			loading = false;
			listener.onAdError(adData, "inneractive spot id missing in " + adId, null);
			return;
		}
		try
		{
			// Each load destroys the previous spot and replaces it and the unit controller.
			if(spot!=null)
			{
				spot.destroy();
			}
			// The video controller is added to the unit controller, and the unit controller to the
			// spot, before requestAd, so both are in place when the request is made.
			spot = InneractiveAdSpotManager.get().createSpot();
	        unitController = new InneractiveFullscreenUnitController();
	        InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
	        videoController.setEventsListener(createVideoListener());
	        unitController.addContentController(videoController);
	        unitController.setEventsListener(eventsListener);
	        spot.addUnitController(unitController);
	        spot.setRequestListener(new InterstitialRequestListener(this));
	        InneractiveAdRequest request = new InneractiveAdRequest(spotId);
	        spot.requestAd(request);
			
		}catch(Exception e)
		{
			// An exception is logged and ends the load with an error.
			AdLog.logError("loadAd error", e);
			loading = false;
			listener.onAdError(adData, "loadAd error", e);
		}
		
	}

	@Override
	public void show(String page)
	{
		// Presents through the unit controller from the latest load, using PluginContext.context.
		if(unitController!=null)
		{
			unitController.show(PluginContext.context);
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
}
