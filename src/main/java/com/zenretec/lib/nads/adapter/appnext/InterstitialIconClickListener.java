/*
 * Differs only in name: it inherits the button's onClick and so reports the same click.
 */
package com.zenretec.lib.nads.adapter.appnext;

/**
 * Reports a click on the native interstitial's icon.
 */
class InterstitialIconClickListener extends InterstitialCtaClickListener {
    InterstitialIconClickListener(AppnextNativeInterstitialAdapter adapter) {
        super(adapter);
    }
}
