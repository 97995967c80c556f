package com.zenretec.lib.nads.adapter;

/**
 * An interstitial: shown full screen at a page.
 */
public abstract class BaseInterstitialAd extends AdAdapter {
    public abstract void show(String page);
}
