/*
 * Loads and provides a banner through the Inneractive SDK for the ad framework's banner slot.
 * loadAd initializes the SDK if needed, takes the spot id after the underscore in the ad id,
 * builds the container, view controller and spot once, and sends the request. Results come back
 * through InneractiveBannerRequestListener and view events through
 * InneractiveBannerEventsListener, and both write this class's shared ready, loading and adData
 * state. getView binds the controller to the container, so it needs an earlier load that built
 * them; destroy drops the spot so the next load builds everything again.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.BannerAdBase;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.nads.inneractive.InneractiveInitializer;

/**
 * Banner adapter for the Inneractive SDK. The shared instance keeps one spot, container and
 * controller, created on the first load that has an activity and reused until destroy.
 */
public class InneractiveBannerAd extends BannerAdBase {
    /**
     * Created eagerly, so every caller of getInstance shares this one adapter, and with it one
     * spot and one ready flag.
     */
    private static InneractiveBannerAd INSTANCE = new InneractiveBannerAd();

    private LinearLayout adContainer;
    private InneractiveAdViewUnitController adController;
    /**
     * Package-private so the request listener can compare the spot a result came from with the
     * current one; null until the first load that has an activity, and null again after destroy.
     */
    InneractiveAdSpot adSpot;

    private InneractiveAdSpot.RequestListener createRequestListener() {
        return new InneractiveBannerRequestListener(this);
    }

    private InneractiveAdViewEventsListener createEventsListener() {
        return new InneractiveBannerEventsListener(this);
    }

    private InneractiveBannerAd() {

    }

    public static InneractiveBannerAd getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadAd(AdBase data) {
        // The SDK is initialized on the first load, so callers need not initialize it beforehand.
        if (!InneractiveAdManager.wasInitialized()) {
            InneractiveInitializer.initialize();
        }

        // A new load runs only when none is in progress; a null data argument always passes and is
        // handed as null to the base loadAd.
        if (!loading || data == null) {
            super.loadAd(data);
            if (canLoad()) {
                // The ad id must contain exactly one underscore: "app_1234" splits into two parts
                // and gives spot id "1234", while "1234" or "a_b_c" leave the spot id empty and
                // the load stops with a log line.
                String[] ids = adData.adId.split("_");
                String spotId = "";
                if (ids.length == 2) {
                    spotId = ids[1];
                }

                if (TextUtils.isEmpty(spotId)) {
                    if (AdLog.isEnabled()) {
                        AdLog.log("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page,
                                "innerActive spotid is null");
                    }
                } else {
                    // A fresh request is built for every load even though the spot is reused.
                    InneractiveAdRequest request = new InneractiveAdRequest(spotId);

                    if (AdLog.isEnabled()) {
                        AdLog.log("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page,
                                "innerActive Banner init spotId: " + spotId);
                    }

                    // The view objects need an activity as context; with no activity the spot
                    // stays null, and the request below is skipped with a log line instead of an
                    // error.
                    if (adSpot == null && ActivityHolder.activity != null) {
                        //banner 容器视图宽高固定写的
                        adContainer = new LinearLayout(ActivityHolder.activity);
                        adContainer.setGravity(Gravity.CENTER);
                        adContainer.setBackgroundResource(android.R.color.transparent);

                        // layoutMode 0 gives a fixed 320x50 dp box; otherwise the width fills the
                        // parent and the height is 90 dp for the 728 size and 50 dp for others.
                        // With density 2.0, 320x50 dp is 640x100 px.
                        if (AdConfig.layoutMode == 0) {
                            ViewGroup.LayoutParams view_params = new ViewGroup.LayoutParams(
                                    (int) (320 * AdSize.density),
                                    (int) (50 * AdSize.density));
                            adContainer.setLayoutParams(view_params);
                        } else {
                            if (AdSize.adSize == AdSize.AdSizeType.ADSIZE_UNIT_728) {
                                ViewGroup.LayoutParams view_params = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        (int) (90 * AdSize.density));
                                adContainer.setLayoutParams(view_params);
                            } else {
                                ViewGroup.LayoutParams view_params = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        (int) (50 * AdSize.density));
                                adContainer.setLayoutParams(view_params);
                            }
                        }

                        adController = new InneractiveAdViewUnitController();
                        // Both listeners are attached before any request is sent, so the first
                        // request already reports to this adapter.
                        adController.setEventsListener(createEventsListener());
                        adSpot = InneractiveAdSpotManager.get().createSpot();
                        adSpot.addUnitController(adController);
                        adSpot.setRequestListener(createRequestListener());
                    }

                    if (AdLog.isEnabled()) {
                        AdLog.log("InnerActiveBanner", "loadAd", adData.name, "banner", adData.page,
                                "inneractive Banner loadAd start");
                    }

                    try {
                        if (adSpot != null) {
                            // onAdStartLoad is reported only after requestAd returns without
                            // throwing; an exception skips it and goes to onAdError instead.
                            adSpot.requestAd(request);
                            listener.onAdStartLoad(adData);
                        } else {
                            if (AdLog.isEnabled()) {
                                AdLog.log("InnerActiveBanner", "loadAd", adData.name, "banner",
                                        adData.page,
                                        "inneractive Banner loadAd error params empty");
                            }
                        }
                    } catch (Exception e) {
                        listener.onAdError(adData, "destroy error!", e);
                    }
                }
            }
        }
    }

    @Override
    public void destroy(Activity activity) {
        // Only the spot is released and cleared; the container and controller fields stay set but
        // are replaced when the next load rebuilds the spot.
        if (adSpot != null) {
            adSpot.destroy();
            adSpot = null;
        }
        super.destroy(activity);
    }

    @Override
    public boolean isReady() {
        // The request listener sets this true on a success from the current spot and false on a
        // failure or a stale spot.
        return ready;
    }

    @Override
    public String getProviderName() {
        return "inneractive";
    }

    @Override
    public View getView() {
        // Binds on every call and returns the same container each time; adController is null until
        // a load has built it.
        adController.bindView(adContainer);
        return adContainer;
    }
}
