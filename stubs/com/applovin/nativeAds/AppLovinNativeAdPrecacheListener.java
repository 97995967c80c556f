/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.nativeAds;

public interface AppLovinNativeAdPrecacheListener {
    void onNativeAdImagesPrecached(AppLovinNativeAd ad);

    void onNativeAdVideoPreceached(AppLovinNativeAd ad);

    void onNativeAdImagePrecachingFailed(AppLovinNativeAd ad, int errorCode);

    void onNativeAdVideoPrecachingFailed(AppLovinNativeAd ad, int errorCode);
}
