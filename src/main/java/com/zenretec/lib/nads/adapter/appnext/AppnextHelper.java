/*
 * Passes the shared plugin context to Appnext.init, so PluginContext.context must already be set.
 */
package com.zenretec.lib.nads.adapter.appnext;

import com.appnext.base.Appnext;
import com.zenretec.lib.plugin.PluginContext;

/**
 * Starts the Appnext SDK ahead of the first Appnext load.
 */
public class AppnextHelper {
    public static void initSdk() {
        Appnext.init(PluginContext.context);
    }
}
