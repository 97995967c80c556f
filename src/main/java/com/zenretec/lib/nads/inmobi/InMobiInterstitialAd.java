/*
 * Loads and shows an InMobi full-screen interstitial through the ad layer's interstitial base:
 * loadAd creates the SDK object once and starts a load, InMobiInterstitialListener sets the
 * inherited ready and loading flags, and show displays the ad when ready is set.
 */
package com.zenretec.lib.nads.inmobi;

import android.text.TextUtils;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.plugin.ActivityHolder;

public class InMobiInterstitialAd extends BaseInterstitialAd {

    private final String sourceName = "InMoBiAdInterstitial";
    private InMobiInterstitial interstitial;

    public InMobiInterstitialAd() {

    }

    private InterstitialAdEventListener createListener() {
        return new InMobiInterstitialListener(this);
    }

    @Override
    public void loadAd() {

        try {
            // The SDK object is created only on the first load with an activity; later calls reuse
            // it and its placement id, so a changed interstitialPlacementId is not picked up.
            if (interstitial == null && ActivityHolder.activity != null) {
                String placeId = InMobiHelper.interstitialPlacementId;
                if (TextUtils.isEmpty(placeId)) {
                    listener.onAdError(adData, sourceName + " placement id is empty", null);
                    return;
                }
                long placementId = Long.parseLong(placeId);

                interstitial = new InMobiInterstitial(ActivityHolder.activity, placementId, createListener());
            }
            if (interstitial != null) {
                loading = true;
                interstitial.load();
                listener.onAdStartLoad(adData);
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sourceName + " start load error", e);
        }
    }

    @Override
    public void show(String hostPage) {

        try {
            // ready is cleared before showing, so a second show without a new successful load does
            // nothing.
            if (ready && interstitial != null) {
                adData.page = hostPage;
                ready = false;
                interstitial.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sourceName + " error", e);
        }

    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "inmobi";
    }
}
