/*
 * Every debug form ends in log(String), which writes through Log.d under one tag. warn and the
 * error forms use Log.w and Log.e, and the forms taking a throwable pass it on so its stack trace
 * is logged.
 */
package com.zenretec.lib.util;

import android.util.Log;

/**
 * The library's one logger. isDebug() and isEnabled() read the same switch; the six-string forms
 * (class, step, network, type, page, message) each write one line.
 */
public class AdLog {
    private static final String TAG = "ZenretecAds";

    /**
     * Public and mutable. No method here checks it before writing, so lines are logged whatever
     * its value; TapjoySdk reads it for the SDK's own logging flag.
     */
    public static boolean enabled = false;

    public static boolean isDebug() {
        return enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void log(String tag, String step, String network, String type, String page, String msg) {
        // log("Ad", "load", "tapjoy", "video", "reward", "ok") writes "Ad [load]
        // tapjoy/video/reward: ok".
        log(tag + " [" + step + "] " + network + "/" + type + "/" + page + ": " + msg);
    }

    public static void logAd(String tag, String step, String network, String type, String page, String msg) {
        log(tag, step, network, type, page, msg);
    }

    public static void trace(String tag, String step, String network, String type, String page, String msg) {
        log(tag, step, network, type, page, msg);
    }

    public static void debug(String tag, String step, String network, String type, String page, String msg) {
        log(tag, step, network, type, page, msg);
    }

    public static void logEvent(String tag, String step, String network, String type, String page, String msg) {
        log(tag, step, network, type, page, msg);
    }

    public static void logEvent(String tag, String type, String page, String msg) {
        // Drops step and network: logEvent("Ad", "video", "reward", "ok") writes "Ad video/reward:
        // ok".
        log(tag + " " + type + "/" + page + ": " + msg);
    }

    public static void print(String tag, String msg, String detail1, String detail2) {
        // print("Ad", "shown", "a", "b") writes "Ad: shown | a | b".
        log(tag + ": " + msg + " | " + detail1 + " | " + detail2);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        // The message is fixed as "error"; the throwable carries the detail.
        Log.e(TAG, "error", e);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logError(String msg, Throwable e) {
        error(msg, e);
    }

    public static void logException(Exception e) {
        error(e);
    }

    public static void printStackTrace(Exception e) {
        error(e);
    }
}
