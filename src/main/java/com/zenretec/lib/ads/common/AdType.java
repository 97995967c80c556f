/*
 * Integer keys for the four formats; String.hashCode is fixed by the language, so
 * "banner".hashCode() elsewhere equals TYPE_BANNER_HASH.
 */
package com.zenretec.lib.ads.common;

/**
 * Format keys: the hash of the format's name, as the managers key their arrays by it.
 */
public class AdType {
    public static final int TYPE_INTERSTITIAL_HASH = "interstitial".hashCode();
    public static final int TYPE_VIDEO_HASH = "video".hashCode();
    public static final int TYPE_BANNER_HASH = "banner".hashCode();
    public static final int TYPE_NATIVE_HASH = "native".hashCode();
}
