/*
 * Tries to start the SDK on each call until one call goes through. With an empty app id nothing
 * happens, so a later call made after a configuration sets the id can still start it.
 */
package com.zenretec.lib.nads.inneractive;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.PluginContext;

/**
 * Starts the Inneractive SDK once, with the configured Inneractive app id.
 */
public class InneractiveInitializer {
    public static boolean initialized = false;

    public static void initialize() {
        String appId = AdConfig.getInstance().inneractiveAppId;
        if (!initialized && !TextUtils.isEmpty(appId)) {
            InneractiveAdManager.initialize(PluginContext.context, appId);
            initialized = true;
        }
    }
}
