/*
 * Maps IronSource interstitial callbacks onto the owner's flags and its listener. Load success,
 * load failure, opening, showing, show failure, closing and clicks are each reported with the
 * owner's current adData.
 */
package com.zenretec.lib.ads.a.i;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class IronSourceInterstitialListener implements InterstitialListener {
    final IronSourceInterstitialAd owner;

    IronSourceInterstitialListener(IronSourceInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialAdReady() {
        // Clearing loading here lets the next loadAd call pass its in-progress guard.
        owner.ready = true;
        owner.loading = false;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        owner.ready = false;
        // A failure is reported twice, first as no-fill and then as an error carrying the SDK's
        // message. The owner is reset after both reports.
        owner.listener.onAdNoFound(owner.adData);
        if (error != null) {
            owner.listener.onAdError(owner.adData, error.toString(), null);
        } else {
            owner.listener.onAdError(owner.adData, "ironSource load error!", null);
        }
        owner.reset();
    }

    @Override
    public void onInterstitialAdOpened() {
        owner.listener.onAdView(owner.adData);
    }

    @Override
    public void onInterstitialAdClosed() {
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        // A shown interstitial is consumed, so isReady returns false until the next ready
        // callback.
        owner.ready = false;
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        owner.ready = false;
        if (error != null) {
            owner.listener.onAdError(owner.adData, error.toString(), null);
        } else {
            owner.listener.onAdError(owner.adData, "ironSource interstitial show error!", null);
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        owner.listener.onAdClicked(owner.adData);
    }
}
