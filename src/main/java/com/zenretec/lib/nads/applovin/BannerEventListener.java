/*
 * Forwards AppLovin banner view events to the adapter's listener. Only a display failure is
 * reported, as an error that names the AppLovin error code when one is given; fullscreen open and
 * close and leaving the application are ignored.
 */
package com.zenretec.lib.nads.applovin;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

class BannerEventListener implements AppLovinAdViewEventListener {

    final BannerAd adapter;

    BannerEventListener(BannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
    }

    @Override
    public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        // A null code still produces an error, just without the code suffix, so the message never
        // ends in the word null.
        if (code != null) {
            adapter.listener.onAdError(adapter.adData, "banner display error,code=" + code.name(), null);
        } else {
            adapter.listener.onAdError(adapter.adData, "banner display error", null);
        }
    }

    @Override
    public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
    }

    @Override
    public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
    }
}
