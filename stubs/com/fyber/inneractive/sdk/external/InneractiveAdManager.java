/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    private static boolean initialized;

    public static void initialize(Context context, String appId) {
        initialized = context != null && appId != null && !appId.isEmpty();
    }

    public static boolean wasInitialized() {
        return initialized;
    }
}
