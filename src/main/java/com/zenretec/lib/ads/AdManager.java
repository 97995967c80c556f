/*
 * Relays every older-adapter event unchanged, arguments included, to the static adListener, and
 * holds one AdPlacementConfig. Adapters reach it through BaseAdNetwork.listener, whose default is
 * instance, so the host sets AdManager.adListener once to receive events from all of them.
 */
package com.zenretec.lib.ads;

import com.zenretec.lib.ads.common.AdPlacementConfig;
import com.zenretec.lib.ads.model.AdBase;

/**
 * The hub of the older adapters: every event they report reaches it and is passed on to the
 * host's adListener, when one is set. It also holds the placement settings.
 */
public class AdManager implements AdListener2 {
    /**
     * Created when the class loads, so adapters can default their listener to it before the host
     * sets anything.
     */
    public static final AdManager instance = new AdManager();
    /** The host's listener for the older adapters' events. */
    public static AdListener2 adListener;
    /**
     * One settings object for the hub; getConfig always returns this same instance, whose
     * getClickArea reads PluginContext.config anew on each call.
     */
    private final AdPlacementConfig config = new AdPlacementConfig();

    public static AdManager getInstance() {
        return instance;
    }

    public AdPlacementConfig getConfig() {
        return config;
    }

    @Override
    public void onAdInit(AdBase ad, String msg) {
        // With no host listener set, the event is dropped here, not queued; a listener set later
        // sees only events raised after that. Every method below follows the same pattern.
        if (adListener != null) {
            adListener.onAdInit(ad, msg);
        }
    }

    @Override
    public void onAdStartLoad(AdBase ad) {
        if (adListener != null) {
            adListener.onAdStartLoad(ad);
        }
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        if (adListener != null) {
            adListener.onAdLoadSucceeded(ad);
        }
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        if (adListener != null) {
            adListener.onAdNoFound(ad);
        }
    }

    @Override
    public void onAdError(AdBase ad, String msg, Exception e) {
        if (adListener != null) {
            adListener.onAdError(ad, msg, e);
        }
    }

    @Override
    public void onAdShow(AdBase ad) {
        if (adListener != null) {
            adListener.onAdShow(ad);
        }
    }

    @Override
    public void onAdView(AdBase ad) {
        if (adListener != null) {
            adListener.onAdView(ad);
        }
    }

    @Override
    public void onAdViewEnd(AdBase ad) {
        if (adListener != null) {
            adListener.onAdViewEnd(ad);
        }
    }

    @Override
    public void onAdClicked(AdBase ad) {
        if (adListener != null) {
            adListener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(AdBase ad) {
        if (adListener != null) {
            adListener.onAdClosed(ad);
        }
    }

    @Override
    public void onRewarded(AdBase ad) {
        if (adListener != null) {
            adListener.onRewarded(ad);
        }
    }
}
