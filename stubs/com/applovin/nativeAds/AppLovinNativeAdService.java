/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.applovin.sdk.AppLovinSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Native ads: a batch of the asked count loads later on the main Looper; each hands out texts,
 * placeholder image URLs and opens its landing page on a click.
 */
public class AppLovinNativeAdService {
    public static final String LANDING_URL = "https://example.com/applovin-landing";
    private static final String IMAGE_URL = new File("stubs/placeholder.png").toURI().toString();

    public AppLovinNativeAdService(Context context) {
    }

    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        // Loading never fails here and always yields count ads; the SDK's request can fail through
        // onNativeAdsFailedToLoad.
        AppLovinSdk.main.post(() -> {
            List<AppLovinNativeAd> ads = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                ads.add(nativeAd(i));
            }
            listener.onNativeAdsLoaded(ads);
        });
    }

    private static AppLovinNativeAd nativeAd(final int number) {
        return new AppLovinNativeAd() {
            @Override
            public String getTitle() {
                return "AppLovin app " + number;
            }

            @Override
            public String getDescriptionText() {
                return "A sample native ad from AppLovin";
            }

            @Override
            public String getCtaText() {
                return "Get";
            }

            @Override
            public String getIconUrl() {
                return IMAGE_URL;
            }

            @Override
            public String getImageUrl() {
                return IMAGE_URL;
            }

            @Override
            public void launchClickTarget(Context context) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LANDING_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    public void precacheResources(final AppLovinNativeAd ad, final AppLovinNativeAdPrecacheListener listener) {
        // Reports both precaches done without fetching anything, where the SDK downloads the
        // assets first.
        AppLovinSdk.main.post(() -> {
            listener.onNativeAdImagesPrecached(ad);
            listener.onNativeAdVideoPreceached(ad);
        });
    }
}
