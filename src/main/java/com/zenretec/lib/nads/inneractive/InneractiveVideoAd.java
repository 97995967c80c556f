/*
 * Loads and shows a rewarded full-screen video through the Inneractive SDK. loadAd takes the spot
 * id from the adapter's id, builds a spot holding one unit controller with one video content
 * controller, attaches three listeners and requests the ad. SpotRequestListener then sets ready
 * from the spot's answer, and show requires it. VideoPlaybackListener sets rewarded when the video
 * completes.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

/**
 * Rewarded video adapter: a full-screen unit with video content on the spot of the id
 * "<prefix>_<spotId>"; VideoEventsListener and VideoPlaybackListener report its events.
 */
public class InneractiveVideoAd extends RewardedAdapterBase
{
	/**
	 * Replaced on every load, so show plays whichever controller the latest load built.
	 */
	InneractiveFullscreenUnitController unitController;
	private InneractiveAdSpot spot;

	@Override
	public void loadAd()
	{
		String spotId = SpotRequestListener.spotIdOf(this);
		if(spotId==null)
		{
			// spotIdOf has already reported a malformed id, so such a load never reports
			// onAdStartLoad.
			return;
		}
		spot = InneractiveAdSpotManager.get().createSpot();
		unitController = new InneractiveFullscreenUnitController();
		InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
		videoController.setEventsListener(new VideoPlaybackListener(this));
		unitController.addContentController(videoController);
		unitController.setEventsListener(new VideoEventsListener(this));
		spot.addUnitController(unitController);
		spot.setRequestListener(new SpotRequestListener(this));
		// Every listener is attached before the request goes out, so the request's result always
		// has a receiver.
		spot.requestAd(new InneractiveAdRequest(spotId));
		listener.onAdStartLoad(adData);
	}

	@Override
	public void show(String page)
	{
		if(ready && unitController!=null)
		{
			// The page is stored before showing so this showing's events carry it; without ready
			// or a controller the call does nothing.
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
