/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

/**
 * connect() takes an SDK key of letters and digits and answers later on the main Looper;
 * placements then load their content on request.
 */
public class Tapjoy {
    static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    /**
     * Context and flags are ignored here; the real SDK reads its connect options from the flags.
     */
    public static boolean connect(Context context, final String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                connected = sdkKey != null && sdkKey.matches("[A-Za-z0-9]+");
                if (connected) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFailure();
                }
            }
        });
        return true;
    }
}
