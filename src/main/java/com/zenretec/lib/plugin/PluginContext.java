/*
 * Static state the host fills in; config is a ConcurrentHashMap, so it takes no null keys or
 * values and tolerates access from several threads.
 */
package com.zenretec.lib.plugin;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's Context, and the settings the host hands the library (the ad configuration under
 * "adConfig").
 */
public class PluginContext {
    public static Context context;
    public static Map<String, String> config = new ConcurrentHashMap<>();
}
