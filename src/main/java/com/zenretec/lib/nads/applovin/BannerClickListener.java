/*
 * Reads the ad from the clicked view's tag, so each view this listener is attached to must carry
 * its AppLovinNativeAd as the tag.
 */
package com.zenretec.lib.nads.applovin;

import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

/**
 * Opens the native ad tagged on the clicked banner.
 */
class BannerClickListener implements View.OnClickListener {
    final NativeBannerAd adapter;

    BannerClickListener(NativeBannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick((AppLovinNativeAd) view.getTag());
    }
}
