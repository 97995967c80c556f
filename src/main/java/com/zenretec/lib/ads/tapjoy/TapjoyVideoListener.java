/*
 * Forwards Tapjoy video playback events for the owning TapjoyVideoAd: an error becomes an ad error
 * carrying the SDK's message, completion becomes view end, and start is ignored.
 */
package com.zenretec.lib.ads.tapjoy;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

class TapjoyVideoListener implements TJPlacementVideoListener{
	final TapjoyVideoAd owner;

	TapjoyVideoListener(TapjoyVideoAd owner) {
		this.owner = owner;
	}



	@Override
	public void onVideoStart(TJPlacement tjPlacement) {
	}

	@Override
	public void onVideoError(TJPlacement tjPlacement, String s) {

		owner.listener.onAdError(owner.adData, s, null);

	}

	@Override
	public void onVideoComplete(TJPlacement tjPlacement) {

		owner.listener.onAdViewEnd(owner.adData);
	}
}
