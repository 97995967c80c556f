/*
 * Single house-ad native adapter over AdBoost's native slot. Loading and readiness go to AdBoost,
 * and show() puts a new AdBoost view into the container given by NativeManager, replacing whatever
 * was there.
 */
package com.zenretec.lib.nads.adapter.fineadboost;

import android.view.ViewGroup;

import com.zenretec.lib.ads.AdBoost;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;

/**
 * The house-ad native ad, one for the process; show fills the container NativeManager gives it.
 */
public class FineAdBoostNative extends NativeAdapterBase {
    private static final FineAdBoostNative instance = new FineAdBoostNative();

    private FineAdBoostNative() {
        adData = new AdBase("fineadboost", "native");
        adData.adId = "";
    }

    public static FineAdBoostNative getInstance() {
        return instance;
    }

    @Override
    public void loadAd() {
        AdBoost.getInstance().load("native", new FineAdBoostListener(this));
    }

    @Override
    public boolean isReady() {
        return AdBoost.getInstance().isReady("native");
    }

    @Override
    public void show(String page) {
        adData.page = page;
        // Without a container, show() only records the page and reports nothing.
        if (container != null) {
            container.removeAllViews();
            // A fresh view is requested on every show, built with the container's context and
            // stretched to fill it.
            container.addView(AdBoost.getInstance().getView(container.getContext(), "native"),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The callback may be unset for this instance, hence the null check.
            if (listener != null) {
                listener.onAdShow(adData);
            }
        }
    }

    /**
     * destroy() only empties the container; the single instance itself remains for later loads.
     */
    @Override
    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public String getNetworkName() {
        return "fineadboost";
    }
}
