/*
 * Holds the process-wide InMobi state shared by the adapters: one placement id per ad type and the
 * SDK initialisation flag, all in static fields. recordPlacement splits each configured AdItem id
 * at its first underscore and stores the part after it under the item's type, where the banner,
 * interstitial and native adapters read it when they load. initSdk starts the SDK once, passing
 * ActivityHolder.activity, the AdConfig app id and a GDPR consent object.
 */
package com.zenretec.lib.nads.inmobi;

import android.text.TextUtils;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.GdprSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiHelper {

    /**
     * Each id starts empty and storePlacement overwrites it with the text after the underscore,
     * which may itself be empty.
     */
    public static String videoPlacementId = "";
    public static String nativePlacementId = "";
    public static String bannerPlacementId = "";
    public static String interstitialPlacementId = "";

    /**
     * Set only after init was called with a non-empty app id, so a call made while the id is empty
     * can be retried later.
     */
    public static boolean sdkInitialized = false;
    private static String adPrefix = null;

    public static String describeStatus(InMobiAdRequestStatus status) {
        if (status != null) {
            return status.getMessage() + ",code:" + status.getStatusCode();
        }
        return "";
    }

    /**
     * Returns the text after the separator at separatorIndex, e.g. adId "abc_123" with
     * separatorIndex 3 gives "123". A separator at the end gives an empty id, and an out-of-range
     * separatorIndex gives null.
     */
    public static String extractPlacementId(AdItem adItem, int separatorIndex) {

        String placeId = null;
        try {
            placeId = adItem.adId.substring(separatorIndex + 1, adItem.adId.length());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return placeId;
    }

    public static void initSdk() {

        try {
            if (!sdkInitialized) {
                boolean gdprAvailable;
                String gdpr = "0";
                // gdpr is "1" whenever the regulation applies, with consent marked available only
                // when consent was given. Otherwise "0" and false are sent.
                if (GdprSettings.applies) {
                    gdpr = "1";
                    gdprAvailable = GdprSettings.consent;
                } else {
                    gdprAvailable = false;
                }

                JSONObject consent = new JSONObject();
                consent.put("gdpr", gdpr);
                consent.put("gdpr_consent_available", gdprAvailable);

                // The log level is set to DEBUG on every attempt, before the app id is checked.
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);

                String appId = AdConfig.getInstance().appId;
                if (!TextUtils.isEmpty(appId)) {
                    InMobiSdk.init(ActivityHolder.activity, appId, consent);
                    if (AdLog.isEnabled()) {
                        AdLog.log("InMoBiAdSdk init appId:" + appId + " gdpr:" + gdpr + " gdprAvailable:" + gdprAvailable);
                    }
                    sdkInitialized = true;
                } else if (AdLog.isEnabled()) {
                    AdLog.log("InMoBiAdSdk un init appId is empty:" + appId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void recordPlacement(AdItem adItem) {
        try {
            parsePlacement(adItem);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private static void parsePlacement(AdItem adItem) {
        if (!TextUtils.isEmpty(adItem.adId)) {
            // Only the first underscore counts, so 'site_12_34' gives id '12_34'; an id starting
            // with '_' or with no underscore is ignored.
            int separatorIndex = adItem.adId.indexOf("_");
            if (separatorIndex > 0) {
                // The prefix is kept from the first item that has one and is not replaced by later
                // items.
                if (TextUtils.isEmpty(adPrefix)) {
                    adPrefix = adItem.adId.substring(0, separatorIndex);
                }
                storePlacement(adItem, separatorIndex);
            }
        }
    }

    private static void storePlacement(AdItem adItem, int separatorIndex) {

        // Type names match case-sensitively; an unknown type stays 0, so its id is extracted but
        // stored nowhere.
        int type = 0;
        if ("interstitial".equals(adItem.type)) {
            type = 1;
        } else if ("banner".equals(adItem.type)) {
            type = 2;
        } else if ("native".equals(adItem.type)) {
            type = 3;
        } else if ("video".equals(adItem.type)) {
            type = 4;
        }

        // For adId 'site_4567' of type 'banner', separatorIndex is 4 and bannerPlacementId becomes
        // '4567'.
        String placeId = InMobiHelper.extractPlacementId(adItem, separatorIndex);

        switch (type) {
            case 1:
                InMobiHelper.interstitialPlacementId = placeId;
                break;
            case 2:
                InMobiHelper.bannerPlacementId = placeId;
                break;
            case 3:
                InMobiHelper.nativePlacementId = placeId;
                break;
            case 4:
                InMobiHelper.videoPlacementId = placeId;
                break;
        }
    }
}
