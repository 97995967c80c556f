/*
 * Differs from ButtonClickListener only in name, so a tap on the icon does the same.
 */
package com.zenretec.lib.nads.applovin;

/**
 * Opens the native interstitial's ad from its icon.
 */
class IconClickListener extends ButtonClickListener {
    IconClickListener(NativeInterstitialAd adapter) {
        super(adapter);
    }
}
