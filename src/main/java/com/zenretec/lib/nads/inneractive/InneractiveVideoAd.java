package com.zenretec.lib.nads.inneractive;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

/**
 * Rewarded video adapter: a full-screen unit with video content on the spot of the id
 * "<prefix>_<spotId>"; VideoEventsListener and VideoContentListener2 report its events.
 */
public class InneractiveVideoAd extends RewardedAdapterBase implements InneractiveAdSpot.RequestListener
{
	InneractiveFullscreenUnitController unitController;
	private InneractiveAdSpot spot;

	@Override
	public void loadAd()
	{
		if(!InneractiveInitializer.initialized)
		{
			InneractiveInitializer.initialize();
		}
		String spotIds[] = adData.adId.split("_");
		if(spotIds.length!=2 || TextUtils.isEmpty(spotIds[1]))
		{
			loading = false;
			listener.onAdError(adData, "inneractive spot id missing in " + adData.adId, null);
			return;
		}
		spot = InneractiveAdSpotManager.get().createSpot();
		unitController = new InneractiveFullscreenUnitController();
		InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
		videoController.setEventsListener(new VideoContentListener2(this));
		unitController.addContentController(videoController);
		unitController.setEventsListener(new VideoEventsListener(this));
		spot.addUnitController(unitController);
		spot.setRequestListener(this);
		spot.requestAd(new InneractiveAdRequest(spotIds[1]));
		listener.onAdStartLoad(adData);
	}

	public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot)
	{
		loading = false;
		ready = adSpot.isReady();
		if(ready)
		{
			listener.onAdLoadSucceeded(adData);
		}
	}

	public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode)
	{
		loading = false;
		ready = false;
		listener.onAdError(adData, errorCode.toString(), null);
	}

	@Override
	public void show(String page)
	{
		if(ready && unitController!=null)
		{
			adData.page = page;
			unitController.show(PluginContext.context);
		}
	}

	@Override
	public String getNetworkName()
	{
		return "inneractive";
	}
}
