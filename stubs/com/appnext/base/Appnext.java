/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Empty here, where the SDK initialises itself in this call.
     */
    public static void init(Context context) {
    }
}
