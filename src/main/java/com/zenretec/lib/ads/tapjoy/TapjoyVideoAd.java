/*
 * Adapts the Tapjoy SDK to BaseAdNetwork through a single shared instance. loadAd parses adId into
 * appKey and placementId, then either connects the SDK through initTapjoy, whose connect listener
 * later calls loadVideo, or calls loadVideo directly when the SDK is already connected. loadVideo
 * creates the placement once with the placement and video listeners and requests content. Those
 * listeners set ready and loading on this object, and isReady and showAd read them.
 */
package com.zenretec.lib.ads.tapjoy;

import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyVideoAd extends BaseAdNetwork {

	private static TapjoyVideoAd instance = new TapjoyVideoAd();
	private TJPlacement placement;
	/**
	 * appKey and placementId keep their previous values when adId is empty or lacks the ||
	 * separator, because loadAd overwrites them only after a successful split.
	 */
	String placementId = "";
	String appKey = "";
	private TapjoyVideoAd() {}

	public static TapjoyVideoAd getInstance() {
		return instance;
	}

	final void loadVideo() {
		// The placement is created once and reused, so a placementId changed by a later loadAd
		// call does not replace it.
		if (placement == null) {
			try {
				if (AdLog.isEnabled()) {
					AdLog.log("TapjoyVideo loadVideo - Tapjoy.getPlacement --");
				}
				placement = Tapjoy.getPlacement(placementId, new TapjoyPlacementListener(this));
			} catch (Exception e) {
				listener.onAdError(adData, "TapjoyVideo create videoPlacement error!", e);
				// Returning here skips onAdStartLoad and requestContent, because there is no
				// placement to use.
				return;
			}
			placement.setVideoListener(createVideoListener());
		}

		listener.onAdStartLoad(adData);

		try {
			placement.requestContent();
		} catch (Exception e) {
			listener.onAdError(adData, "TapjoyVideo load ad Error!", e);
		}
	}

	private TJPlacementVideoListener createVideoListener() {
		return new TapjoyVideoListener(this);
	}

	@Override
	public void loadAd(AdBase data) {
		if (loading && adData != null) {
			return;//the ad is loading,and the adData is not null,there is no need to start a new loading
		}
		
		super.loadAd(data);
		
		if (!canLoad()) {
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo loadAd checkId error --");
			}
		}else {
			
			if(!TextUtils.isEmpty(adData.adId)){//tapjoy adId format as appKey||placementId
				// For example "key123||place9" splits into appKey "key123" and placementId
				// "place9", and any parts after the second are ignored.
				String[] dividedKey = adData.adId.split("\\|\\|");
				if (dividedKey.length >= 2) {
					appKey = dividedKey[0];
					placementId = dividedKey[1];
				}
			}else {
				if (AdLog.isEnabled()) {
					AdLog.log("TapjoyVideo adData.adId is empty --");
				}
			}
			
			if (!Tapjoy.isConnected()) {
				initTapjoy();
				// onAdInit is reported as soon as connect starts, before its outcome is known; the
				// load itself continues in the connect listener.
				listener.onAdInit(adData, adData.adId);
			}else{
				loadVideo();
			}
		}
	}
	
	@Override
	public void showAd(String page) {
		AdLog.log("TapjoyVideo showVideo");
		
		adData.page = page;
		
		try {
			if (isReady()) {
				placement.showContent();
			}
		} catch (Exception e) {
			listener.onAdError(adData, "show Video error!", e);
		}
	}
	
	@Override
	public boolean isReady(){
		boolean adready = false;
		// Ready is set by onContentReady and cleared on show or dismiss.
		if (placement != null && Tapjoy.isConnected() && ready) {
			adready = true;
		}
		
		return adready;
	}


	@Override
	public String getProviderName() {
		return "tapjoy";
	}
	
	public void initTapjoy() {
		if (AdLog.isEnabled()) {
			AdLog.log("TapjoyVideo initAd --");
		}
		if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(placementId)) {
			Tapjoy.setActivity(ActivityHolder.activity);
			Hashtable<String, String> connectFlags = new Hashtable<String, String>();
			if (AdLog.isEnabled()) {
				connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
			} else {
				connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
			}
			Tapjoy.connect(ActivityHolder.activity, appKey, connectFlags, new TapjoyConnectListener(this));
		}else {
			if (AdLog.isEnabled()) {
				AdLog.log("TapjoyVideo tapjoyAppKey or placementName is empty --");
			}
		}
	}

}
