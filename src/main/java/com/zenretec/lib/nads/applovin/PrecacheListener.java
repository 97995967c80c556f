/*
 * Logs the outcome of AppLovin native ad image and video precaching, writing one log line per
 * event and only when AdLog is enabled. It keeps a NativeAdManager but changes no state, so
 * precaching results do not reach the ad flow through this class.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.zenretec.lib.util.AdLog;

class PrecacheListener implements AppLovinNativeAdPrecacheListener {

    /**
     * Stored by the constructor but not read by any method of this class.
     */
    final NativeAdManager manager;

    PrecacheListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNativeAdImagePrecachingFailed(AppLovinNativeAd appLovinNativeAd, int errorCode) {
        // The error code is logged as a plain number.
        if (AdLog.isEnabled()) {
            AdLog.log("AppLovinNativeManager", "createPrecacheListener", "applovin",
                    "native", null,
                    "Native ad failed to precache images with error code " + errorCode);
        }
    }

    @Override
    public void onNativeAdImagesPrecached(AppLovinNativeAd ad) {
        if (AdLog.isEnabled()) {
            AdLog.log("AppLovinNativeManager", "createPrecacheListener", "applovin",
                    "native", null,
                    "Native ad precached images");
        }
    }

    @Override
    public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd ad, int errorCode) {
        if (AdLog.isEnabled()) {
            AdLog.log("AppLovinNativeManager", "createPrecacheListener", "applovin",
                    "native", null,
                    "Native ad failed to precache videos with error code " + errorCode);
        }
    }

    @Override
    public void onNativeAdVideoPreceached(AppLovinNativeAd ad) {
        // The video-precached event logs a general done message rather than one that names videos.
        if (AdLog.isEnabled()) {
            AdLog.log("AppLovinNativeManager", "createPrecacheListener", "applovin",
                    "native", null,
                    "Native ad done precaching");
        }
    }
}
