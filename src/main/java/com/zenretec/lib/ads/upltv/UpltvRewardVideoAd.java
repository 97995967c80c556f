/*
 * Adapts the UPLTV reward video SDK to BaseAdNetwork through one shared instance. loadAd skips
 * loading while a video is already ready. Otherwise it obtains the SDK's ad object, starts a load
 * with a new callback and attaches a new playback listener. isReady and showAd both depend on that
 * object, so neither has any effect before the first loadAd.
 */
package com.zenretec.lib.ads.upltv;

import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.up.ads.UPRewardVideoAd;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

public class UpltvRewardVideoAd extends BaseAdNetwork {
	
	private static UpltvRewardVideoAd instance = new UpltvRewardVideoAd();
	private UPRewardVideoAd rewardVideoAd;

	private UpltvRewardVideoAd() {}
	
	public static UpltvRewardVideoAd getInstance() {
		return instance;
	}

	private UPRewardVideoLoadCallback createLoadCallback() {
		return new UpltvLoadCallback(this);
	}

	private UPRewardVideoAdListener createAdListener() {
		return new UpltvRewardVideoAdListener(this);
	}
	
	@Override
	public void loadAd(AdBase data) {
		if (loading && data != null) {
			return;//the ad is loading,and the adData is not null,there is no need to start a new loading
		}
		
		super.loadAd(data);
		
		if (!isReady()) {
			listener.onAdStartLoad(adData);
			
			// A new callback and a new listener are created on each load, and each holds this
			// instance as its owner.
			rewardVideoAd = UPRewardVideoAd.getInstance(ActivityHolder.activity);
			rewardVideoAd.load(createLoadCallback());
			rewardVideoAd.setUpVideoAdListener(createAdListener());
		}
	}
	
	@Override
	public void showAd(String pageName) {
		try {
			if (TextUtils.isEmpty(pageName)) {
				pageName = "avidly_rewardvideo";
			}
			
			if (rewardVideoAd != null && rewardVideoAd.isReady()) {
				rewardVideoAd.show(pageName);// show the ad
			}
		} catch (Exception e) {
			// Show failures are only logged, not reported to the listener.
			AdLog.logException(e);
		}
	}
	
	@Override
	public boolean isReady() {
		
		// Returns false until loadAd has obtained the SDK object.
		return rewardVideoAd != null ? rewardVideoAd.isReady() : false;
	}

	@Override
	public String getProviderName() {
		return "upltv";
	}
}
