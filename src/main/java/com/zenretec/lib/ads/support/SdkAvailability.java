/*
 * Answers, per network name, whether that network's SDK class can be found by this class's loader,
 * checking each name once and remembering the answer.
 */
package com.zenretec.lib.ads.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether a network's SDK is on the class path. Networks without an SDK here (adcolony, mobvista,
 * vungle) and unknown names answer false.
 */
public class SdkAvailability {
    private static final Map<String, String> SDK_CLASSES = new HashMap<>();
    private static final Map<String, Boolean> cache = new HashMap<>();

    static {
        // Each name maps to one marker class; two names may share a class but are still checked
        // and cached separately.
        SDK_CLASSES.put("unityads", "com.unity3d.ads.UnityAds");
        SDK_CLASSES.put("ironsrc", "com.ironsource.mediationsdk.IronSource");
        SDK_CLASSES.put("inmobi", "com.inmobi.sdk.InMobiSdk");
        SDK_CLASSES.put("tapjoy", "com.tapjoy.Tapjoy");
        SDK_CLASSES.put("inneractive", "com.fyber.inneractive.sdk.external.InneractiveAdManager");
        SDK_CLASSES.put("applovin", "com.applovin.sdk.AppLovinSdk");
        SDK_CLASSES.put("alnative", "com.applovin.sdk.AppLovinSdk");
        SDK_CLASSES.put("appnext", "com.appnext.ads.interstitial.Interstitial");
        SDK_CLASSES.put("annative", "com.appnext.appnextsdk.API.AppnextAPI");
        SDK_CLASSES.put("fineadboost", "com.zenretec.lib.ads.AdBoost");
        SDK_CLASSES.put("fbidding", "com.facebook.bidding.Bidder");
    }

    /**
     * synchronized guards both HashMaps, which are not thread-safe on their own.
     */
    public static synchronized boolean isAvailable(String network) {
        Boolean available = cache.get(network);
        // An unknown name falls through with false, and that false is cached too, so each name
        // costs at most one lookup.
        if (available == null) {
            String className = SDK_CLASSES.get(network);
            available = false;
            if (className != null) {
                try {
                    // initialize false only looks the class up; its static initializer is not run.
                    Class.forName(className, false, SdkAvailability.class.getClassLoader());
                    available = true;
                } catch (ClassNotFoundException e) {
                    available = false;
                }
            }
            cache.put(network, available);
        }
        return available;
    }
}
