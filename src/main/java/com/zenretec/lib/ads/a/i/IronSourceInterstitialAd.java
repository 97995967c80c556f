/*
 * Singleton interstitial adapter. loadAd registers one IronSource interstitial listener on first
 * use and then requests an ad. The listener's callbacks set the ready and loading flags that
 * isReady reads. showAd records the page on the current adData before asking the SDK to show.
 */
package com.zenretec.lib.ads.a.i;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.zenretec.lib.ads.adapter.InterstitialAdBase;
import com.zenretec.lib.ads.model.AdBase;

public class IronSourceInterstitialAd extends InterstitialAdBase {

    private static IronSourceInterstitialAd instance = new IronSourceInterstitialAd();
    /**
     * Created lazily, so the SDK listener is registered only once across repeated loads.
     */
    private InterstitialListener interstitialListener = null;

    private IronSourceInterstitialAd() {
    }

    public static IronSourceInterstitialAd getInstance() {
        return instance;
    }

    public InterstitialListener createListener() {
        return new IronSourceInterstitialListener(this);
    }

    @Override
    public void loadAd(AdBase adData) {
        // While a load is in progress, new requests that carry adData are ignored. A null adData
        // still goes on to super.loadAd.
        if (loading) {
            if (adData != null) {
                return;
            }
        }

        super.loadAd(adData);
        if (canLoad()) {
            try {
                if (interstitialListener == null) {
                    interstitialListener = createListener();
                    IronSource.setInterstitialListener(interstitialListener);
                }
                IronSource.loadInterstitial();
                // Start-load is reported only after loadInterstitial returns without throwing. If
                // it throws, an error is reported instead.
                this.listener.onAdStartLoad(this.adData);
            } catch (Exception e) {
                this.listener.onAdError(this.adData, "ironSource load error!", e);
            }
        }
    }

    @Override
    public void showAd(String page) {
        try {
            adData.page = page;
            IronSource.showInterstitial();
        } catch (Exception e) {
            listener.onAdError(adData, "ironSource interstitial show error!", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getProviderName() {
        return "ironsrc";
    }
}
