/*
 * Wraps the Appnext full-screen Interstitial. Each loadAd creates a new Interstitial and sends its
 * loaded, opened, clicked, closed and error events to one AppnextInterstitialCallbacks, which sets
 * ready and loading. show displays the last created interstitial and records the page, and does
 * nothing if loadAd never ran.
 */
package com.zenretec.lib.nads.adapter.appnext;

import com.appnext.ads.interstitial.Interstitial;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.callback.AdEventListener;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.plugin.PluginContext;

public class AppnextInterstitialAdapter extends BaseInterstitialAd {
    Interstitial interstitial;

    @Override
    public void loadAd() {
        try {

            // Every load assigns a new Interstitial to the field, and the callbacks read that
            // field when they destroy on close.
            interstitial = new Interstitial(PluginContext.context, adData.adId);

            AdEventListener callbacks = createCallback();
            interstitial.setOnAdLoadedCallback(callbacks);
            interstitial.setOnAdOpenedCallback(callbacks);
            interstitial.setOnAdClickedCallback(callbacks);
            interstitial.setOnAdClosedCallback(callbacks);
            interstitial.setOnAdErrorCallback(callbacks);

            interstitial.loadAd();

            // The start follows the request. Readiness arrives later through adLoaded.
            listener.onAdStartLoad(adData);
        }catch (Exception e){
            AdLog.logError("initAd error", e);
        }
    }

    @Override
    public void show(String page) {
        try{
            if (interstitial != null) {
                adData.page = page;
                // show does not check isReady before calling showAd.
                interstitial.showAd();
            }
        }catch (Exception e){
            AdLog.logError("show error", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "appnext";
    }

    public AdEventListener createCallback() {
        return new AppnextInterstitialCallbacks(this);
    }
}
