/*
 * Both fields are static and shared: activity is whatever the host last set, and handler runs
 * posted work on the main looper from any thread.
 */
package com.zenretec.lib.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The host's current Activity, and the main-thread handler the library posts its view work to.
 */
public class ActivityHolder {
    public static Activity activity;
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
