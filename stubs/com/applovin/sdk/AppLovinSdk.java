/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAdService;

/**
 * The SDK's services. Ads load later on the main Looper: any size, or a zone id of letters,
 * digits and "_"; other zone ids get no fill.
 */
public class AppLovinSdk {
    public static final int NO_FILL = 204;
    public static final Handler main = new Handler(Looper.getMainLooper());
    private static AppLovinSdk instance;
    private final AppLovinNativeAdService nativeAdService;

    private AppLovinSdk(Context context) {
        nativeAdService = new AppLovinNativeAdService(context);
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService() {
            @Override
            public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
                deliver(size.toString(), listener);
            }

            @Override
            public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
                deliver(zoneId != null && zoneId.matches("\\w+") ? zoneId : null, listener);
            }
        };
    }

    /** Hands out an ad for the placement later, or no fill when there is none. */
    public static void deliver(final String placement, final AppLovinAdLoadListener listener) {
        main.post(() -> {
            if (placement == null) {
                listener.failedToReceiveAd(NO_FILL);
            } else {
                listener.adReceived(new AppLovinAd() {
                    @Override
                    public String toString() {
                        return "ad for " + placement;
                    }
                });
            }
        });
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
