/*
 * Maps Tapjoy placement callbacks onto the owning TapjoyVideoAd's loading and ready flags and its
 * listener events. A request first reaches onRequestSuccess or onRequestFailure; when content is
 * available, loading stays set until onContentReady clears it and, if the content is cached, sets
 * ready and reports load success. Showing clears ready, so isReady turns false until another load
 * completes, and dismissal reports a reward followed by close. Purchase and reward requests are
 * ignored.
 */
package com.zenretec.lib.ads.tapjoy;

import com.zenretec.lib.util.AdLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

/**
 * Turns placement callbacks into owner state changes and listener events.
 */
class TapjoyPlacementListener implements TJPlacementListener {
	final TapjoyVideoAd owner;

	TapjoyPlacementListener(TapjoyVideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestSuccess(TJPlacement tjPlacement) {

		if (tjPlacement.isContentAvailable()) {
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo has ad but not download finished!");
			}
			//video is preloading
		} else {
			//if no video pre-load, it means there is no ad to show.
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo has no ad!");
			}
			// Clearing loading lets the next loadAd call get past its loading guard instead of
			// returning early.
			owner.loading = false;
		}

	}

	@Override
	public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {

		//当前广告拉取不成功
		if (AdLog.isEnabled()) {
			AdLog.log("TapjoyVideo video onRequestFailure!");
		}
		owner.listener.onAdNoFound(owner.adData);
		//错误信息
		if (tjError != null) {
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo Code = " + tjError.code);
				AdLog.log("TapjoyVideo msg = " + tjError.message);
			}
		}
		
		owner.reset();
	}

	@Override
	public void onContentReady(TJPlacement tjPlacement) {

		// Loading is cleared whether or not content is ready, so a later loadAd can start a new
		// request even while caching continues.
		owner.loading = false;

		if(tjPlacement.isContentReady()) {
			owner.ready = true;
			//ad preload success
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo ad download finished!!");
			}
			owner.listener.onAdLoadSucceeded(owner.adData);
		}else{//is caching

			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo ad not download finished!!");
			}
		}
	}

	@Override
	public void onContentShow(TJPlacement tjPlacement) {

		owner.ready = false;
		owner.listener.onAdShow(owner.adData);
	}

	@Override
	public void onContentDismiss(TJPlacement tjPlacement) {
		owner.ready = false;
		owner.listener.onRewarded(owner.adData);
		owner.listener.onAdClosed(owner.adData);
	}

	@Override
	public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
	
	}

	@Override
	public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

	}
}
