/*
 * Collects the InMobi app id and one placement id per ad type from ad ids of the form
 * app_placement, stores them in the plugin config, and initializes the InMobi SDK from that
 * config. onAdData parses each ad, saveAdIds writes the non-empty ids under fixed keys, and init
 * reads appId back, builds the GDPR consent object and starts the SDK once. The ad classes read
 * their placement ids through getLongConfig under the same keys, so ids parsed here reach them
 * only after saveAdIds has run.
 */
package com.zenretec.lib.ads.inmobi;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.GdprSettings;
import com.zenretec.lib.plugin.PluginContext;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiManager {
    /**
     * Placement ids per ad type; each holds the part after the first underscore of the last ad id
     * seen for that type, and stays empty until one is seen.
     */
    private static String videoAdId = "";
    private static String nativeAdId = "";
    private static String bannerAdId = "";
    private static String interstitialAdId = "";
    /**
     * Taken from the first parsed ad id or from the config; once it is non-empty it is never
     * replaced.
     */
    private static String appId = null;

    /**
     * Set only after a successful SDK init call, and checked by the ad classes before they try to
     * load.
     */
    public static boolean initialized = false;

    /**
     * Returns 0 when the key is missing or empty, when the text is not a whole number or is out of
     * long range, or when the config itself is null; for example "12345" gives 12345 and "12a"
     * gives 0.
     */
    public static long getLongConfig(String key) {
        long retVal = 0;

        try {
            String strValue = PluginContext.config.get(key);
            if (!TextUtils.isEmpty(strValue)) {
                retVal = Long.parseLong(strValue);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Builds the status message, then ",code:", then the string form of the status code; a null
     * status gives an empty string.
     */
    public static String describeStatus(InMobiAdRequestStatus status) {
        if (status != null) {
            String error = status.getMessage()
                    + ",code:"
                    + String.valueOf(status.getStatusCode());
            return error;
        } else {
            return "";
        }
    }

    public static void init() {
        try {
            // A call that finds no appId leaves initialized false, so a later call tries again.
            if (!initialized) {
                // gdpr is sent as "1" whenever GDPR applies, with consent available (true) only when
                // the user consented; otherwise as "0"/false.
                String gdpr = "0";
                boolean gdprValue = false;
                if (GdprSettings.applies) {
                    gdpr = "1";
                    gdprValue = GdprSettings.consent;
                }

                JSONObject consentObj = new JSONObject();
                consentObj.put("gdpr", gdpr);
                consentObj.put("gdpr_consent_available", gdprValue);

                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

                // A parsed appId takes precedence; the config value is read only when none was
                // parsed.
                if (TextUtils.isEmpty(appId)) {
                    appId = PluginContext.config.get("appId");
                }

                if (!TextUtils.isEmpty(appId)) {
                    InMobiSdk.init(ActivityHolder.activity, appId, consentObj);

                    InMobiNativeAd.getInstance().isReady();
                    InMobiBannerAd.getInstance().isReady();
                    InMobiVideoAd.getInstance().isReady();
                    InMobiInterstitialAd.getInstance().isReady();

                    if (AdLog.isEnabled()) {
                        AdLog.debug("InMoBiAdSdk init appId:" + appId + " gdpr:" + gdpr + " gdprAvailable:" + gdprValue);
                    }

                    // These calls only log the placement ids found in the config; a missing or
                    // non-numeric id shows as 0.
                    logInit("video", getLongConfig("InMoBiVideoId"));
                    logInit("banner", getLongConfig("InMoBiBannerId"));
                    logInit("native", getLongConfig("InMoBiNativeId"));
                    logInit("interstitial", getLongConfig("InMoBiInterstitialId"));

                    initialized = true;
                } else {
                    if (AdLog.isEnabled()) {
                        AdLog.debug("InMoBiAdSdk un init appId is empty:" + appId);
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when building the consent JSON fails or the config is null; in both cases
            // initialized stays false.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the ad id as appId_placementId; index errors from parsing are caught, and the ad is
     * then skipped.
     */
    public static void onAdData(@NonNull AdBase adData) {
        //adId format: <appId>_<placementId>
        try {
            parseAdData(adData);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the suffix in the field for the ad's type. An empty type or any type other than the
     * four listed is ignored, and a later ad of the same type overwrites the earlier id.
     */
    private static void storeAdId(AdBase adData, int splitIndex) {
        String adType = adData.type;
        String adId = extractAdIdSuffix(adData, splitIndex);

        //banner,interstitial ,video,native
        if (!TextUtils.isEmpty(adType)) {
            switch (adType) {
                case "interstitial":
                    interstitialAdId = adId;
                    break;
                case "video":
                    videoAdId = adId;
                    break;
                case "banner":
                    bannerAdId = adId;
                    break;
                case "native":
                    nativeAdId = adId;
                    break;
            }
        }
    }

    private static void logInit(String net, long id) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdSdk", " init ", null, null, null, net + " id:" + id);
        }
    }

    private static void logFixedConfig(String tag, String msg) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBiAdSdk", "setAdFixedConfig", null, null, null, "set InMoBi" + tag + "==>" + msg);
        }
    }

    /**
     * Returns everything after the first underscore, which may itself contain underscores, so
     * "12_34_5" gives "34_5". An id that ends in that underscore gives an empty string, and null
     * is returned only if the substring call throws.
     */
    private static String extractAdIdSuffix(AdBase adData, int splitIndex) {
        String adId = null;
        try {
            String rawAdId = adData.adId;
            adId = rawAdId.substring(splitIndex + 1, rawAdId.length());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return adId;
    }

    /**
     * Writes only non-empty values, so a type never seen keeps whatever the config already holds;
     * a null config throws at the first put, and the exception is caught.
     */
    public static void saveAdIds() {
        try {
            if (!TextUtils.isEmpty(appId)) {
                logFixedConfig("appId", appId);

                PluginContext.config.put("appId", appId);
            }

            if (!TextUtils.isEmpty(bannerAdId)) {
                logFixedConfig("InMoBiBannerId", bannerAdId);

                PluginContext.config.put("InMoBiBannerId", bannerAdId);
            }

            if (!TextUtils.isEmpty(videoAdId)) {
                logFixedConfig("InMoBiVideoId", videoAdId);

                PluginContext.config.put("InMoBiVideoId", videoAdId);
            }

            if (!TextUtils.isEmpty(nativeAdId)) {
                logFixedConfig("InMoBiNativeId", nativeAdId);

                PluginContext.config.put("InMoBiNativeId", nativeAdId);
            }

            if (!TextUtils.isEmpty(interstitialAdId)) {
                logFixedConfig("InMoBiInterstitialId", interstitialAdId);

                PluginContext.config.put("InMoBiInterstitialId", interstitialAdId);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * An underscore at index 0, or no underscore at all, leaves everything unchanged. For
     * "123_456" the index is 3, so appId becomes "123" if it is not yet set, and "456" is stored
     * for the ad's type.
     */
    private static void parseAdData(AdBase adData) {
        if (!TextUtils.isEmpty(adData.adId)) {
            int splitIndex = adData.adId.indexOf("_");
            if (splitIndex > 0) {
                if (TextUtils.isEmpty(appId)) {
                    appId = adData.adId.substring(0, splitIndex);
                }
                storeAdId(adData, splitIndex);
            }
        }
    }
}
