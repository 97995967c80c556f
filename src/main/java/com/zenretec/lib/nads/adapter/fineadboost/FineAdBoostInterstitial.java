/*
 * Single house-ad interstitial over AdBoost's interstitial slot. Loading, readiness and showing
 * are all passed to AdBoost, and events come back through FineAdBoostListener.
 */
package com.zenretec.lib.nads.adapter.fineadboost;

import com.zenretec.lib.ads.AdBoost;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;

/**
 * The house-ad interstitial, one for the process.
 */
public class FineAdBoostInterstitial extends BaseInterstitialAd {
    private static final FineAdBoostInterstitial instance = new FineAdBoostInterstitial();

    private FineAdBoostInterstitial() {
        adData = new AdBase("fineadboost", "interstitial");
        adData.adId = "";
    }

    public static FineAdBoostInterstitial getInstance() {
        return instance;
    }

    @Override
    public void loadAd() {
        AdBoost.getInstance().load("interstitial", new FineAdBoostListener(this));
    }

    /**
     * Ignores the inherited ready flag and asks AdBoost, so the answer follows AdBoost's own
     * state.
     */
    @Override
    public boolean isReady() {
        return AdBoost.getInstance().isReady("interstitial");
    }

    @Override
    public void show(String page) {
        // The page is stored first, so the show event reported through the listener carries it.
        adData.page = page;
        AdBoost.getInstance().show("interstitial");
    }

    @Override
    public String getNetworkName() {
        return "fineadboost";
    }
}
