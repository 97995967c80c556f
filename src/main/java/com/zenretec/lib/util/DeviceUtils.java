/*
 * isTablet reads smallestScreenWidthDp, so orientation does not change the answer: 600 is a tablet
 * and 599 is not. A null context, including an unset PluginContext.context, is not a tablet.
 */
package com.zenretec.lib.util;

import android.content.Context;

import com.zenretec.lib.plugin.PluginContext;

/**
 * Device checks: a tablet is a screen at least 600 dp wide on its smallest side.
 */
public class DeviceUtils {
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return isTablet(PluginContext.context);
    }
}
