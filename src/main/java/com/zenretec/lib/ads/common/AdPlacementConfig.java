/*
 * Reads per-network, per-format settings from the host's PluginContext.config and falls back to a
 * default when a setting is absent or bad.
 */
package com.zenretec.lib.ads.common;

import android.text.TextUtils;

import com.zenretec.lib.plugin.PluginContext;

/**
 * Per-placement display settings the host puts in PluginContext.config.
 */
public class AdPlacementConfig {
    /**
     * Which parts of a native card take clicks, from the setting "clickArea_<network>_<type>":
     * 0 none, 1 to 5 the root plus more of its parts; 4 when unset or not a number.
     */
    public int getClickArea(String network, String type) {
        String value = PluginContext.config == null ? null : PluginContext.config.get("clickArea_" + network + "_" + type);
        try {
            // Example: "clickArea_appnext_native" set to " 2 " gives 2 after trim; a missing,
            // empty or "abc" value gives 4, and so does a null config.
            return TextUtils.isEmpty(value) ? 4 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 4;
        }
    }
}
