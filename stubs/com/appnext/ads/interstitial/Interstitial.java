/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    public Interstitial(Context context, String placementId) {
        super(context, placementId);
    }
}
