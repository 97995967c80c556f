/*
 * Loads and shows AppLovin rewarded ads along two paths chosen by adId. The ids "default" and
 * "applovin" use a preloaded AppLovinIncentivizedInterstitial. Any other id is loaded as a zone
 * through the SDK ad service and shown by passing currentAd to a new interstitial. Load, reward,
 * playback, display and click listeners are built fresh for each call and given this adapter. show
 * does nothing unless ready is set, and it reads the adId stored by the last loadAd.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

public final class AppLovinIncentivizedAdapter extends RewardedAdapterBase {

    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    AppLovinAd currentAd;

    //region Instantiate our SDK Callbacks.

    private AppLovinAdLoadListener createLoadListener() {
        return new IncentivizedLoadListener(this);
    }

    private AppLovinAdClickListener createClickListener() {
        return new IncentivizedClickListener(this);
    }

    private AppLovinAdDisplayListener createDisplayListener() {
        return new IncentivizedDisplayListener(this);
    }

    private AppLovinAdVideoPlaybackListener createVideoListener() {
        return new IncentivizedVideoListener(this);
    }

    private AppLovinAdRewardListener createRewardListener() {
        return new VideoRewardListener(this);
    }


    //endregion

    public AppLovinIncentivizedAdapter() {
    }

    @Override
    public void loadAd() {
        try {
            // adId is stored here and read again by showAd, so showAd relies on an earlier
            // loadAd on the same adapter.
            adId = adData.adId;

            if ("default".equals(adId) || "applovin".equals(adId)) {
                // The default interstitial is created once and preloaded again on each load.
                if (incentivizedInterstitial == null){
                    incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(PluginContext.context);
                }
                incentivizedInterstitial.preload(createLoadListener());
            } else {
                AppLovinSdk applovinSdk = AppLovinSdk.getInstance(PluginContext.context.getApplicationContext());
                // For a zone id the ad is delivered to the load listener, not returned here.
                applovinSdk.getAdService().loadNextAdForZoneId(adId, createLoadListener());
            }

            // The start means a request was issued, not that an ad arrived. This method never sets
            // ready.
            listener.onAdStartLoad(adData);
        }catch (Exception e){
            AdLog.logError("loadAd error", e);
        }
    }

    @Override
    public void show(String page) {
        // When not ready, show returns without logging or any listener event.
        if (isReady()) {
            try {
                adData.page = page;
                if ("default".equals(adId) || "applovin".equals(adId)) {
                    incentivizedInterstitial.show(ActivityHolder.activity,
                            createRewardListener(),
                            createVideoListener(),
                            createDisplayListener(),
                            createClickListener());
                } else {
                    // For zone ids a new interstitial is created on every show and given
                    // currentAd, which must already hold the loaded ad.
                    incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(PluginContext.context);
                    incentivizedInterstitial.show(currentAd, ActivityHolder.activity,
                            createRewardListener(),
                            createVideoListener(),
                            createDisplayListener(),
                            createClickListener());
                }
            }catch (Exception e){
                AdLog.logError("show error", e);
            }
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "applovin";
    }

}
