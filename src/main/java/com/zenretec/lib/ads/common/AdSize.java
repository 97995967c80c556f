/*
 * Keeps the screen density and a banner width class, both static and computed once by init;
 * getOrientation reads the held Activity's current configuration.
 */
package com.zenretec.lib.ads.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen measures the banners and native views are sized by, read from the host's Activity.
 */
public class AdSize {
    public enum AdSizeType {
        ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728
    }

    public static float density = 1f;
    public static AdSizeType adSize = AdSizeType.ADSIZE_UNIT_320;
    private static Context context;

    public static void init(Activity activity) {
        context = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        density = metrics.density;
        // The width in dp picks the largest unit that fits: 1080 px at density 3 is 360 dp, so
        // 320; 1536 px at density 2 is 768 dp, so 728.
        float widthDp = metrics.widthPixels / density;
        if (widthDp >= 728) {
            adSize = AdSizeType.ADSIZE_UNIT_728;
        } else if (widthDp >= 468) {
            adSize = AdSizeType.ADSIZE_UNIT_468;
        } else {
            adSize = AdSizeType.ADSIZE_UNIT_320;
        }
    }

    public static int getOrientation() {
        // Before init, this reports portrait, density stays 1 and adSize stays 320.
        return context == null ? Configuration.ORIENTATION_PORTRAIT
                : context.getResources().getConfiguration().orientation;
    }
}
