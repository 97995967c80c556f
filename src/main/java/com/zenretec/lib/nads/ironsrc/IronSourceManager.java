/*
 * Holds the shared ironSource state: a static init flag and the mapping from SDK instance ids back
 * to ad entries. Adapters store their ad in AdConfig's adMap under the hash of "ironsrc" +
 * instance + format before loading, and the interstitial and rewarded listeners, which receive
 * only an instance id, rebuild the same key to find it. initSdk registers both listeners before
 * starting the SDK, and resumeSdk and pauseSdk forward lifecycle calls only once the init flag is
 * set.
 */
package com.zenretec.lib.nads.ironsrc;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.util.AdLog;

public class IronSourceManager {
    /**
     * Raised before the SDK is started and lowered again if that throws; adapters check it before
     * each load to start the SDK when first needed.
     */
    public static boolean isInitialized = false;
    
    protected static AdBase getAdData(String format, String instanceId) {
        if (AdLog.isEnabled()) {
            AdLog.debug("NGAds_IronsrcSdk_getAdData_instanceId: " + instanceId);
        }
        if (!TextUtils.isEmpty(instanceId)) {
            // Instance "3" with format "video" reads the entry keyed by the hash of
            // "ironsrc3video".
            return AdConfig.getInstance().adMap.get(("ironsrc" + instanceId + format).hashCode());
        }
        // Unlike putAdData, an empty or null id is not mapped to "0" here.
        return null;
    }
    
    /** Keeps the loading ad under its instance (or the default "0") so callbacks find it. */
    protected static void putAdData(String format, String instanceId, AdBase ad) {
        String instance = TextUtils.isEmpty(instanceId) ? "0" : instanceId;
        AdConfig.getInstance().adMap.put(("ironsrc" + instance + format).hashCode(), ad);
    }

    // The instance id is the second "_"-separated part of the ad id
    protected static String extractInstanceId(String adId) {
        String instanceId = null;
        if (!TextUtils.isEmpty(adId)) {
            // "ironsrc_5_x" gives "5", an id with no "_" gives null, and "a__b" gives an empty
            // string, which callers treat like null and replace with "0".
            String[] parts = adId.split("_");
            if (parts.length >= 2) {
                instanceId = parts[1];
            }
        }
        return instanceId;
    }

    public static void initSdk() {
        if (!isInitialized) {
            String appKey = AdConfig.getInstance().ironSourceAppKey;
            // With an empty app key nothing happens and the flag stays false, so every later load
            // calls initSdk again.
            if (!TextUtils.isEmpty(appKey)) {
                if (AdLog.isEnabled()) {
                    AdLog.debug("NGAds_IronSourceSDK_Start init!");
                }
                isInitialized = true;
                try {
                    // Both listeners are set before initISDemandOnly, so callbacks from the first
                    // loads already have a handler; ActivityHolder.activity is the activity passed
                    // to the SDK.
                    IronSource.setISDemandOnlyRewardedVideoListener(createRewardedListener());
                    IronSource.setISDemandOnlyInterstitialListener(createInterstitialListener());
                    IronSource.initISDemandOnly(ActivityHolder.activity, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
                } catch (Exception e) {
                    isInitialized = false;
                    AdLog.warn("NGAds_IronSourceSDK_init failed!");
                }
            }
        }
    }
    
    public static void resumeSdk(Activity activity) {
        try {
            if (isInitialized) {
                IronSource.onResume(activity);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }
    
    private static ISDemandOnlyRewardedVideoListener createRewardedListener() {
        return new IronSourceRewardedListener();
    }
    public static void pauseSdk(Activity activity) {
        try {
            if (isInitialized) {
                IronSource.onPause(activity);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }

    }
    private static ISDemandOnlyInterstitialListener createInterstitialListener() {
        return new IronSourceInterstitialListener();
    }
}
