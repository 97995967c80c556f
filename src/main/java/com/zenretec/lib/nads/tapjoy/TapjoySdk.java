/*
 * Starts one shared Tapjoy connection from the first configured tapjoy item and, once connected,
 * reloads the interstitial and video caches. connecting blocks overlapping connects until
 * onConnected clears it.
 */
package com.zenretec.lib.nads.tapjoy;

import android.text.TextUtils;

import com.tapjoy.Tapjoy;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.core.AdDataConfig;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;
import com.zenretec.lib.util.AdLog;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The Tapjoy connection the adapters share. The SDK key is the part of a tapjoy item's id before
 * "||" ("appKey||placement").
 */
public class TapjoySdk {
    public static boolean connecting = false;

    public static void connect() {
        // Repeated calls while a connect is under way, or after one has succeeded, do nothing.
        if (connecting || Tapjoy.isConnected()) {
            return;
        }
        String appKey = null;
        // Iterates a copy, so changes to the configured list during the loop cannot disturb it.
        for (AdItem item : new ArrayList<>(AdDataConfig.getInstance().getAdItems())) {
            if ("tapjoy".equals(item.name) && !TextUtils.isEmpty(item.adId)) {
                // split takes a regex, hence the escaped pipes; "TapjoyKey1||video_main" gives
                // "TapjoyKey1", and an id without "||" is used whole.
                appKey = item.adId.split("\\|\\|")[0];
                break;
            }
        }
        // With no tapjoy item that has an id there is no connect, and connecting stays false.
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        connecting = true;
        Tapjoy.setActivity(ActivityHolder.activity);
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", AdLog.isEnabled() ? "true" : "false");
        Tapjoy.connect(PluginContext.context, appKey, connectFlags, new TapjoyConnectListener());
    }

    /** The loads that failed for want of a connection are tried again. */
    static void onConnected() {
        connecting = false;
        AdManager manager = AdManager.getInstance();
        // Caches are cleared before they are requested again, so the new requests start from empty
        // caches.
        manager.clearCache("interstitial");
        manager.clearCache("video");
        manager.requestCache("interstitial", "tapjoy connected");
        manager.requestCache("video", "tapjoy connected");
    }
}
