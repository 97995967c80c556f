/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.appnextsdk.API;

import android.content.Context;

public class Native {
    public Native(Context context, String placementId) {
    }

    public String getVID() {
        return "stand-in";
    }
}
