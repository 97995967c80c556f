/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.inmobi.sdk.InMobiSdk;

import java.io.File;

/**
 * What the stand-in's units share: answers later on the main Looper, the load rule (the SDK is
 * initialised and the placement id is positive) and the plain placeholder creative.
 */
final class StandIn {
    static final Handler main = new Handler(Looper.getMainLooper());
    static final String IMAGE_URL = new File("stubs/placeholder.png").toURI().toString();

    static InMobiAdRequestStatus loadError(long placementId) {
        if (!InMobiSdk.isInitialized()) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "InMobi SDK not initialized");
        }
        if (placementId <= 0) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "invalid placement " + placementId);
        }
        return null;
    }

    static TextView creative(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(230, 81, 0));
        return view;
    }
}
