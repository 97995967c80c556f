/*
 * Holds process-wide IronSource state: init starts the SDK once for both the interstitial and
 * rewarded video units and reports the outcome to AdManager. onResume and onPause forward activity
 * lifecycle calls to the SDK and swallow any exception.
 */
package com.zenretec.lib.ads.a.i;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.zenretec.lib.ads.AdManager;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;

public class IronSourceHelper {
    /**
     * Guards the check-and-set of initialized, so concurrent init calls start the SDK at most
     * once.
     */
    static final Object initLock = new Object();

    public static boolean initialized = false;

    public static void onResume(Activity activity) {
        try {
            IronSource.onResume(activity);
        } catch (Exception e) {
        }
    }

    public static void onPause(Activity activity) {
        try {
            IronSource.onPause(activity);
        } catch (Exception e) {
        }
    }

    public static void init(final String appKey) {
        synchronized (initLock) {
            if (!initialized) {
                // This is set before the SDK call, so a failed init is never retried. After a
                // failure the error is reported, and onAdInit still runs with the key.
                initialized = true;
                try {
                    IronSource.init(ActivityHolder.activity, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
                } catch (Exception e) {
                    AdManager.instance.onAdError(new AdBase("ironsrc", "SDK"), "init failed!", e);
                }
                AdManager.instance.onAdInit(new AdBase("ironsrc", "SDK"), appKey);
            }
        }
    }
}
