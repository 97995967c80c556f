/*
 * Receives the result of the Tapjoy connect started by TapjoyVideoAd.initTapjoy: success continues
 * into loadVideo on the same owner, so the placement is created and content requested only once
 * the SDK is connected, while failure is reported as an ad error.
 */
package com.zenretec.lib.ads.tapjoy;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.AdManager;
import com.zenretec.lib.ads.model.AdBase;
import com.tapjoy.TJConnectListener;

class TapjoyConnectListener implements TJConnectListener {
	final TapjoyVideoAd owner;

	TapjoyConnectListener(TapjoyVideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onConnectFailure() {
		if (AdLog.isEnabled()) {
			AdLog.log("TapjoyVideo onConnectFailure --");
		}
		// This reports through the global AdManager listener with a fixed AdBase, not the owner's
		// adData.
		AdManager.instance.onAdError(new AdBase("tapjoy", "APP_KEY"), "tapjoy sdk connect fail!", null);
	}

	@Override
	public void onConnectSuccess() {
		if (AdLog.isEnabled()) {
			AdLog.log("TapjoyVideo onConnectSuccess --");
		}


		// Runs on each successful connect; loadVideo reuses an existing placement rather than
		// creating another.
		owner.loadVideo();
	}
	
	
}
