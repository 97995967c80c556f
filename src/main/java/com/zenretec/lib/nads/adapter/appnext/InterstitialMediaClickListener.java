/*
 * Differs only in name: it inherits the button's onClick and so reports the same click.
 */
package com.zenretec.lib.nads.adapter.appnext;

/**
 * Reports a click on the native interstitial's media.
 */
class InterstitialMediaClickListener extends InterstitialCtaClickListener {
    InterstitialMediaClickListener(AppnextNativeInterstitialAdapter adapter) {
        super(adapter);
    }
}
