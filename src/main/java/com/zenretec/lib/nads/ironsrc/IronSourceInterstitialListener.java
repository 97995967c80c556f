/*
 * Routes ironSource demand-only interstitial callbacks back to the adapter that asked for them.
 * Each callback looks up the ad stored under "interstitial" for its instance id, asks AdManager
 * for that ad's adapter, and forwards the event to the adapter's listener only when an adapter is
 * found. Ready, load-failure and show-failure callbacks clear the adapter's loading flag, and
 * errors become a "code_message" string or a fixed fallback text. IronSourceManager.initSdk
 * creates this listener and registers it with the SDK, so one instance serves every interstitial
 * instance id.
 */
package com.zenretec.lib.nads.ironsrc;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;

final class IronSourceInterstitialListener implements ISDemandOnlyInterstitialListener {
    
    @Override
    public void onInterstitialAdClicked(String instanceId) {
        // The key must match the one putAdData used: an ad stored under the default "0" is found
        // here only when the SDK reports instance "0", and an empty id gives null.
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // Click and close leave loading as it is.
            adapter.listener.onAdClicked(ad);
        }
    }
    
    @Override
    public void onInterstitialAdClosed(String instanceId) {
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            adapter.listener.onAdClosed(ad);
        }
    }
    
    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError err) {
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        // Without an adapter the event is dropped silently, so nothing is reported and no flag
        // changes.
        if (adapter != null) {
            adapter.loading = false;
            if (err != null) {
                // Code 509 with message "No fill" gives "509_No fill".
                adapter.listener.onAdError(ad, err.getErrorCode() + "_" + err.getErrorMessage(), null);
            } else {
                adapter.listener.onAdError(ad, "ironSource load error!", null);
            }
        }
    }
    
    @Override
    public void onInterstitialAdOpened(String instanceId) {
        // The show is reported once, from onInterstitialAdShowSucceeded.
    }
    
    @Override
    public void onInterstitialAdReady(String instanceId) {
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // loading is cleared before success is reported, so the listener sees the load as
            // finished.
            adapter.loading = false;
            adapter.listener.onAdLoadSucceeded(ad);
        }
    }
    
    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError err) {
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // A show failure also clears loading and goes through onAdError, like a load
            // failure.
            adapter.loading = false;
            if (err != null) {
                adapter.listener.onAdError(ad, err.getErrorCode() + "_" + err.getErrorMessage(), null);
            } else {
                adapter.listener.onAdError(ad, "ironSource interstitial show error!", null);
            }
        }
    }
    
    @Override
    public void onInterstitialAdShowSucceeded(String instanceId) {
        // This is the only callback in the file that reports a show.
        AdBase ad = IronSourceManager.getAdData("interstitial", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            adapter.listener.onAdShow(ad);
        }
    }
}
