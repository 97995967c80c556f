package com.zenretec.lib.nads.inneractive;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;

/**
 * Native adapter: an ad-view unit on the spot of the id "<prefix>_<spotId>", bound into the
 * container NativeManager gives it; NativeEventsListener and NativeVideoListener take its events.
 */
public class InneractiveNativeAd extends NativeAdapterBase implements InneractiveAdSpot.RequestListener
{
	private InneractiveAdSpot spot;
	private InneractiveAdViewUnitController unitController;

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
		unitController = new InneractiveAdViewUnitController();
		InneractiveAdViewVideoContentController videoController = new InneractiveAdViewVideoContentController();
		videoController.setEventsListener(new NativeVideoListener(this));
		unitController.addContentController(videoController);
		unitController.setEventsListener(new NativeEventsListener(this));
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
		if(ready && container!=null)
		{
			adData.page = page;
			ready = false;
			unitController.bindView(container);
			listener.onAdShow(adData);
		}
	}

	@Override
	public String getNetworkName()
	{
		return "inneractive";
	}
}
