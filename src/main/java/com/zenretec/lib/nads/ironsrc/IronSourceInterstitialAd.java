package com.zenretec.lib.nads.ironsrc;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.util.AdLog;

/**
 * Interstitial adapter for the ironSource demand-only API. Load, readiness and show all use the
 * instance id taken from adData.adId, and fall back to instance "0" when none can be extracted.
 */
public class IronSourceInterstitialAd extends BaseInterstitialAd {
    @Override
    public void loadAd() {
        try {
            // The SDK is set up on first load. If init fails or no app key is set, the load
            // request is still sent.
            if (!IronSourceManager.isInitialized) {
                IronSourceManager.initSdk();
            }
            String instanceId = IronSourceManager.extractInstanceId(adData.adId);
            IronSourceManager.putAdData("interstitial", instanceId, adData);
            if (AdLog.isEnabled()) {
                AdLog.debug("NGAds_Ironsrc_interstitial_loadAd_instanceId: " + instanceId);
            }
            
            if (!TextUtils.isEmpty(instanceId)) {
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            } else {
                if (AdLog.isEnabled()) {
                    AdLog.warn("IronSource Interstitial loadAd: instanceId is null, will use default instanceId 0");
                }
                IronSource.loadISDemandOnlyInterstitial("0");
            }
            // This is reported only after the load request returns. If the request throws, no
            // start is reported and loading is cleared.
            listener.onAdStartLoad(adData);
        } catch (Exception e) {
            loading = false;
            AdLog.error("IronSource interstitial loadAd error", e);
        }
    }

    @Override
    public boolean isReady(String page) {
        try {
            String instanceId = IronSourceManager.extractInstanceId(adData.adId);
            boolean isReady;
            if (!TextUtils.isEmpty(instanceId)) {
                isReady = IronSource.isISDemandOnlyInterstitialReady(instanceId);
                if(isReady){
                    // When ready, adData becomes the configured entry for this instance, the same
                    // object the listener callbacks look up.
                    AdBase adData = IronSourceManager.getAdData("interstitial", instanceId);
                    if(adData != null){
                        this.adData = adData;
                    }
                }
            }else{
                if(AdLog.isEnabled()){
                    AdLog.warn("Ironsrc Interstitial isReady: instanceId is null, will use default instanceId 0");
                }
                isReady = IronSource.isISDemandOnlyInterstitialReady("0");
            }
            return isReady;
        } catch (Exception e) {
            AdLog.error("Ironsrc interstitial ready error", e);
        }
        return false;
    }

    @Override
    public void show(String page) {
        try {
            // Because isReady may have swapped adData for the configured entry, the page set here is
            // also seen by the listener callbacks.
            adData.page = page;
            String instanceId = IronSourceManager.extractInstanceId(adData.adId);
            if (AdLog.isEnabled()) {
                AdLog.debug("NGAds_Ironsrc_interstitial_show_instanceId: " + instanceId);
            }
            if (!TextUtils.isEmpty(instanceId)) {
                IronSource.showISDemandOnlyInterstitial(instanceId);
            } else {
                IronSource.showISDemandOnlyInterstitial("0");
                if (AdLog.isEnabled()) {
                    AdLog.warn("NGAds_Ironsrc_interstitial show: instanceId is null, will use default instanceId 0");
                }
            }
        } catch (Exception e) {
            AdLog.error("Ironsrc interstitial show error", e);
        }
    }

    @Override
    @Deprecated
    public boolean canPreload() {
        return false;
    }

    @Override
    public String getNetworkName() {
        return "ironsrc";
    }
}
