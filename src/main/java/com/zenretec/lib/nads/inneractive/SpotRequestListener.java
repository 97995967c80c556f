/*
 * Turns an adapter's id into the spot id its request needs, and turns the spot's answer into the
 * adapter's loading and ready flags and listener calls. Each spot gets its own listener bound to
 * one adapter.
 */
package com.zenretec.lib.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.nads.adapter.AdAdapter;

/**
 * Request results of the native and video adapters' spots: a filled spot makes the adapter
 * ready.
 */
class SpotRequestListener implements InneractiveAdSpot.RequestListener
{
	final AdAdapter adapter;

	SpotRequestListener(AdAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * The spot id of an adapter's id "<prefix>_<spotId>", or null (reported as an error) for any
	 * other id.
	 */
	static String spotIdOf(AdAdapter adapter)
	{
		// The SDK is initialized lazily here, before the first spot is created, even when the id
		// then turns out malformed.
		if(!InneractiveInitializer.initialized)
		{
			InneractiveInitializer.initialize();
		}
		// "ia_101" splits into "ia" and "101" and yields "101"; "ia_1_2" gives three parts and an
		// id with no "_" gives one, and both are refused.
		String[] spotIds = adapter.adData.adId.split("_");
		if(spotIds.length!=2 || spotIds[1].isEmpty())
		{
			adapter.loading = false;
			adapter.listener.onAdError(adapter.adData, "inneractive spot id missing in " + adapter.adData.adId, null);
			return null;
		}
		return spotIds[1];
	}

	public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot)
	{
		adapter.loading = false;
		// A successful request still counts only if the spot reports ready; if it does not,
		// loading ends with no callback at all.
		adapter.ready = spot.isReady();
		if(adapter.ready)
		{
			adapter.listener.onAdLoadSucceeded(adapter.adData);
		}
	}

	public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode)
	{
		// The error code's text becomes the error message.
		adapter.loading = false;
		adapter.ready = false;
		adapter.listener.onAdError(adapter.adData, errorCode.toString(), null);
	}
}
