/*
 * The library counts as ready once ActivityHolder holds a non-null Activity; nothing else is
 * checked.
 */
package com.zenretec.lib.base;

import com.zenretec.lib.plugin.ActivityHolder;

/**
 * Whether the host app has handed the library its Activity, so adapters can show through it.
 */
public class AppState {
    public static boolean isReady() {
        return ActivityHolder.activity != null;
    }
}
