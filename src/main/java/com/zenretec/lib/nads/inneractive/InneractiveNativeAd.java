/*
 * loadAd builds a new spot and unit controller on every call, wires a video content controller and
 * the event and request listeners to this adapter, then requests the ad. show needs ready and a
 * container, which NativeManager sets before calling it. It then binds the unit into that
 * container and reports the show itself.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;

/**
 * Native adapter: an ad-view unit on the spot of the id "<prefix>_<spotId>", bound into the
 * container NativeManager gives it; NativeEventsListener and NativeVideoListener take its events.
 */
public class InneractiveNativeAd extends NativeAdapterBase
{
	private InneractiveAdSpot spot;
	private InneractiveAdViewUnitController unitController;

	@Override
	public void loadAd()
	{
		// A null spot id ends the load silently: no start or error is reported, and loading is not
		// changed.
		String spotId = SpotRequestListener.spotIdOf(this);
		if(spotId==null)
		{
			return;
		}
		// Every load gets a fresh spot; the previous spot is replaced and not destroyed here.
		spot = InneractiveAdSpotManager.get().createSpot();
		unitController = new InneractiveAdViewUnitController();
		InneractiveAdViewVideoContentController videoController = new InneractiveAdViewVideoContentController();
		videoController.setEventsListener(new NativeVideoListener(this));
		unitController.addContentController(videoController);
		unitController.setEventsListener(new NativeEventsListener(this));
		spot.addUnitController(unitController);
		// All listeners are attached before requestAd, so they are in place for the first
		// callback.
		spot.setRequestListener(new SpotRequestListener(this));
		spot.requestAd(new InneractiveAdRequest(spotId));
		// The start is reported only after the request has been made.
		listener.onAdStartLoad(adData);
	}

	@Override
	public void show(String page)
	{
		if(ready && container!=null)
		{
			adData.page = page;
			// Cleared before binding, so the same load is bound at most once.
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
