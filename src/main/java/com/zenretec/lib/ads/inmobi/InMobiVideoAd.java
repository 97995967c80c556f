/*
 * Shows rewarded video through an InMobi interstitial. isReady both reports readiness and triggers
 * loading: when no ad is ready, nothing is loading and the SDK is initialized, it builds the
 * interstitial once from the InMoBiVideoId config value and starts a load. InMobiVideoListener
 * sets ready and loading from the SDK callbacks, and showAd uses up a ready ad.
 */
package com.zenretec.lib.ads.inmobi;

import com.inmobi.ads.InMobiInterstitial;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.plugin.ActivityHolder;

public class InMobiVideoAd extends BaseAdNetwork {
    private final static InMobiVideoAd INSTANCE = new InMobiVideoAd();

    private final String sdkLabel = "InMoBi video";

    private InMobiVideoAd() {

    }

    public static InMobiVideoAd getInstance() {
        return INSTANCE;
    }

    /**
     * Built once, on the first load attempt that has an activity and a non-zero placement id, then
     * reused for every later load.
     */
    private InMobiInterstitial interstitialAd = null;

    private InMobiInterstitial.InterstitialAdListener2 createListener() {
        return new InMobiVideoListener(this);
    }

    @Override
    public void showAd(String source) {
        try {
            // ready is cleared before show, so a repeated call cannot show the same ad twice.
            if (ready && interstitialAd != null) {
                ready = false;

                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sdkLabel + " show video error", e);
        }
    }

    @Override
    public boolean isReady() {
        // The value is taken before any load starts, so a call that starts a load still returns
        // false.
        boolean retVal = ready;
        if (!retVal) {
            if (loading) {
                if (AdLog.isEnabled()) {
                    AdLog.debug(sdkLabel + " loading");
                }
            } else if (!InMobiManager.initialized) {
                if (AdLog.isEnabled()) {
                    AdLog.debug(sdkLabel + " un init");
                }
            } else {
                if (interstitialAd == null && ActivityHolder.activity != null) {
                    long adId = InMobiManager.getLongConfig("InMoBiVideoId");
                    // 0 means the config has no usable placement id, so no interstitial is built
                    // and no load starts.
                    if (adId == 0) {
                        return retVal;
                    }

                    interstitialAd = new InMobiInterstitial(ActivityHolder.activity,
                            adId, createListener());
                }

                try {
                    if (interstitialAd != null) {
                        // loading is set before load(), so calls arriving during the load do not
                        // start another one; a thrown exception clears it again.
                        loading = true;
                        interstitialAd.load();
                        listener.onAdStartLoad(adData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loading = false;
                    listener.onAdError(adData, sdkLabel + " start load,error", e);
                }

            }
        }

        return retVal;
    }

    @Override
    public String getProviderName() {
        return "inmobi";
    }
}
