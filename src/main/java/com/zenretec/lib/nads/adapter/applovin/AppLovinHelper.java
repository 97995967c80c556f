/*
 * Starts the SDK with the shared plugin context, so PluginContext.context must already be set when
 * initSdk() is called.
 */
package com.zenretec.lib.nads.adapter.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.zenretec.lib.plugin.PluginContext;

/**
 * Starts the AppLovin SDK ahead of the first AppLovin load.
 */
public class AppLovinHelper {
    public static void initSdk() {
        AppLovinSdk.initializeSdk(PluginContext.context);
    }
}
