/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static boolean initialized;

    public static void initializeSdk(Context context) {
        initialized = context != null;
    }
}
