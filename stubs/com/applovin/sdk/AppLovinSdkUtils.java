/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.sdk;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public class AppLovinSdkUtils {
    /** Shows the image of a file: URI in the view; anything that fails leaves the view as it is. */
    public static void safePopulateImageView(ImageView view, Uri uri, int maxSizePx) {
        // maxSizePx is ignored and any non-file URI shows nothing here, unlike the SDK, which also
        // loads remote images.
        if (view != null && uri != null && "file".equals(uri.getScheme())) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }
}
