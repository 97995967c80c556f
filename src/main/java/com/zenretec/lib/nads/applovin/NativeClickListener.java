/*
 * Click handler for native ad views: the clicked view's tag must hold the AppLovinNativeAd, which
 * is handed to the adapter's clickAd.
 */
package com.zenretec.lib.nads.applovin;

import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

/**
 * Opens the native ad tagged on the clicked view.
 */
class NativeClickListener implements View.OnClickListener {
    final AppLovinNativeView adapter;

    NativeClickListener(AppLovinNativeView adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.clickAd((AppLovinNativeAd) view.getTag());
    }
}
