/*
 * Single house-ad banner backed by AdBoost's banner slot. Loading goes to AdBoost with a listener
 * that updates this adapter, and readiness is asked of AdBoost each time instead of being read
 * from the inherited flag.
 */
package com.zenretec.lib.nads.adapter.fineadboost;

import android.view.View;

import com.zenretec.lib.ads.AdBoost;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

/**
 * The house-ad banner, one for the process.
 */
public class FineAdBoostBanner extends BannerAdapterBase {
    private static final FineAdBoostBanner instance = new FineAdBoostBanner();
    private View view;

    /**
     * The private constructor makes getInstance() the only access, and the instance's entry is
     * fixed here.
     */
    private FineAdBoostBanner() {
        adData = new AdBase("fineadboost", "banner");
        adData.adId = "";
    }

    public static FineAdBoostBanner getInstance() {
        return instance;
    }

    @Override
    public void loadAd() {
        AdBoost.getInstance().load("banner", new FineAdBoostListener(this));
    }

    @Override
    public boolean isReady() {
        return AdBoost.getInstance().isReady("banner");
    }

    @Override
    public View getView() {
        // The view is created on the first call made while ready and is then reused, even after
        // later loads.
        if (view == null && isReady()) {
            view = AdBoost.getInstance().getView(PluginContext.context, "banner");
        }
        return view;
    }

    @Override
    public String getNetworkName() {
        return "fineadboost";
    }
}
