/*
 * Base for full-screen interstitial adapters, adding show(page) and a helper that sizes the media
 * view of a native-based layout.
 */
package com.zenretec.lib.nads.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zenretec.lib.R;

/**
 * An interstitial: shown full screen at a page.
 */
public abstract class BaseInterstitialAd extends AdAdapter {
    public abstract void show(String page);

    /**
     * Fits a portrait native-interstitial layout to the screen: the media image spans the width
     * at the 1.91:1 shape of native ad images.
     */
    protected void adjustLayout(ViewGroup layout) {
        View media = layout.findViewById(R.id.zenretec_nativeAdMedia);
        // Layouts without that view, or with a view that has no layout params yet, are left
        // unchanged.
        if (media != null && media.getLayoutParams() != null) {
            DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = media.getLayoutParams();
            params.width = metrics.widthPixels;
            // Height follows width: on a 1080 px wide screen the media gets 1080 x 565, since 1080
            // / 1.91 is about 565.4 and the int cast truncates.
            params.height = (int) (metrics.widthPixels / 1.91f);
            media.setLayoutParams(params);
        }
    }
}
