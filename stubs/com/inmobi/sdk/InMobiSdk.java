/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public enum LogLevel { NONE, ERROR, DEBUG }

    private static boolean initialized;
    /** The consent the SDK was last started with. */
    public static JSONObject consent;

    /**
     * Empty here; the real SDK sets how much it logs.
     */
    public static void setLogLevel(LogLevel level) {
    }

    public static void init(Context context, String accountId, JSONObject consent) {
        initialized = context != null && accountId != null && !accountId.isEmpty();
        InMobiSdk.consent = consent;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
