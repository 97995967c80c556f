/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.appnextsdk.API;

import java.io.File;

/**
 * A native ad's texts and images (a plain placeholder).
 */
public class AppnextAd {
    /**
     * All ads share this local image, where the SDK gives each ad its own image URLs.
     */
    private static final String IMAGE_URL = new File("stubs/placeholder.png").toURI().toString();
    private final int number;

    AppnextAd(int number) {
        this.number = number;
    }

    public String getAdTitle() {
        return "Appnext app " + number;
    }

    public String getAdDescription() {
        return "A sample native ad from Appnext";
    }

    public String getButtonText() {
        return "Install";
    }

    public String getImageURL() {
        return IMAGE_URL;
    }

    public String getWideImageURL() {
        return IMAGE_URL;
    }
}
