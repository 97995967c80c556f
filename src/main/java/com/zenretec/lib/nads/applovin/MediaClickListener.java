/*
 * Adds nothing to ButtonClickListener; it only defines the constructor, which passes the adapter
 * on.
 */
package com.zenretec.lib.nads.applovin;

/**
 * Opens the native interstitial's ad from its media.
 */
class MediaClickListener extends ButtonClickListener {
    MediaClickListener(NativeInterstitialAd adapter) {
        super(adapter);
    }
}
