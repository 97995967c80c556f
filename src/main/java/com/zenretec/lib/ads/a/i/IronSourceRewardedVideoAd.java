/*
 * Singleton rewarded-video adapter that, unlike the interstitial one, sends no explicit load
 * request. loadAd reports start-load and registers the rewarded listener once. The SDK's
 * availability callbacks then report success or no-fill. Readiness is queried live from the SDK
 * rather than read from the ready flag.
 */
package com.zenretec.lib.ads.a.i;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.ads.model.AdBase;

public class IronSourceRewardedVideoAd extends BaseAdNetwork {

    private static IronSourceRewardedVideoAd instance = new IronSourceRewardedVideoAd();
    private RewardedVideoListener videoListener;

    private IronSourceRewardedVideoAd() {
    }

    public static IronSourceRewardedVideoAd getInstance() {
        return instance;
    }

    private RewardedVideoListener createListener() {
        return new IronSourceRewardedVideoListener(this);
    }

    @Override
    public void loadAd(AdBase adData) {
        if (loading) {
            if (adData != null) {
                return;
            }
        }

        super.loadAd(adData);
        // Start-load is reported before the listener is registered. An exception while registering
        // is swallowed without any report.
        if (canLoad()) {
            listener.onAdStartLoad(this.adData);

            if (videoListener == null) {
                try {
                    videoListener = createListener();
                    IronSource.setRewardedVideoListener(videoListener);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void showAd(String page) {
        try {
            // When no video is available, the call does nothing: no error is reported and the page
            // is not updated.
            if (IronSource.isRewardedVideoAvailable()) {
                adData.page = page;
                IronSource.showRewardedVideo();
            }
        } catch (Exception e) {
            listener.onAdError(adData, "show error!", e);
        }
    }

    @Override
    public boolean isReady() {
        try {
            return IronSource.isRewardedVideoAvailable();
        } catch (Exception e) {
            // If the availability check throws, an error is reported and the ad counts as not
            // ready.
            listener.onAdError(adData, "check ready error!", null);
        }
        return false;
    }

    @Override
    public String getProviderName() {
        return "ironsrc";
    }
}
