/*
 * Loads and shows a fullscreen interstitial through the Inneractive SDK. loadAd initializes the
 * SDK if needed, takes the spot id after the underscore in the ad id, builds the spot with a
 * fullscreen controller once and sends a request. InneractiveInterstitialRequestListener sets
 * ready and loading from the result, and InneractiveInterstitialEventsListener clears ready on
 * impression or dismissal. showAd shows only when the spot itself reports ready.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import android.app.Activity;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.InterstitialAdBase;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.nads.inneractive.InneractiveInitializer;

/**
 * Interstitial adapter for Inneractive. The shared instance builds one spot with a fullscreen
 * controller and a video content controller on the first load and reuses it for later requests
 * until destroy.
 */
public class InneractiveInterstitialAd extends InterstitialAdBase {
    /**
     * Created eagerly and shared through getInstance, so all interstitial placements use one spot
     * and one ready flag.
     */
    private static InneractiveInterstitialAd INSTANCE = new InneractiveInterstitialAd();

    //Keep a reference to the currently loading ad spot
    private InneractiveAdSpot adSpot;

    /**
     * Built once with the adapter and attached to every fullscreen controller built later,
     * including those built after destroy.
     */
    private InneractiveFullscreenAdEventsListener eventsListener = new
            InneractiveInterstitialEventsListener(this);

    private InneractiveInterstitialAd() {

    }

    public static InneractiveInterstitialAd getInstance() {
        return INSTANCE;
    }

    private VideoContentListener createVideoContentListener() {
        return new SilentVideoListener(this);
    }

    @Override
    public void loadAd(AdBase data) {
        if (!InneractiveAdManager.wasInitialized()) {
            InneractiveInitializer.initialize();
        }

        // Same guard as the banner: a load starts only when none is running, or when data is null.
        if (!loading || data == null) {
            super.loadAd(data);

            if (canLoad()) {
                String[] ids = adData.adId.split("_");
                String spotId = "";

                // "app_1234" gives spot id "1234"; any id that does not split into exactly two
                // parts leaves it empty, and the load is skipped without a log line or callback.
                if (ids.length == 2) {
                    spotId = ids[1];
                }

                if (!TextUtils.isEmpty(spotId)) {
                    try {
                        // Unlike the banner, no activity is needed here, so the spot is built on
                        // the first load with a usable spot id and reused until destroy.
                        if (adSpot == null) {
                            adSpot = InneractiveAdSpotManager.get().createSpot();

                            InneractiveFullscreenUnitController controller = new
                                    InneractiveFullscreenUnitController();
                            InneractiveFullscreenVideoContentController
                                    videoContentController = new
                                    InneractiveFullscreenVideoContentController();
                            //Assign the video callbacks
                            videoContentController.setEventsListener(createVideoContentListener());

                            // The video controller sits inside the fullscreen controller, and that
                            // fullscreen controller is the only unit controller added to the spot,
                            // which the cast in showAd depends on.
                            controller.addContentController(videoContentController);
                            controller.setEventsListener(eventsListener);

                            adSpot.addUnitController(controller);
                            adSpot.setRequestListener(new InneractiveInterstitialRequestListener(this));
                        }

                        InneractiveAdRequest request = new InneractiveAdRequest(spotId);

                        if (AdLog.isEnabled()) {
                            AdLog.log("InnerActiveInterstitial", "loadAd", getProviderName(),
                                    "interstitial", null,
                                    "adId：" + spotId);
                        }

                        // No start-load event is sent here; any exception from building the spot
                        // or sending the request clears loading, so a later load can run.
                        adSpot.requestAd(request);
                    } catch (Exception e) {
                        loading = false;
                        listener.onAdError(adData, "initAd error!", e);
                    }
                }
            }
        }
    }

    @Override
    public void showAd(String source) {
        // Checks the spot's own readiness in the SDK rather than the ready field; ready is cleared
        // before show, so isReady turns false as soon as the ad is shown.
        if (adSpot != null && adSpot.isReady()) {
            ready = false;
            ((InneractiveFullscreenUnitController) adSpot.getSelectedUnitController())
                    .show(ActivityHolder.activity);
        } else {
            if (AdLog.isEnabled()) {
                AdLog.log("InnerActiveInterstitial", "showInterstitial", getProviderName(), "interstitial",
                        null,
                        "show failed!");
            }
        }
    }

    @Override
    public void destroy(Activity activity) {
        if (adSpot != null) {
            adSpot.destroy();
            // Clearing the spot makes the next load build a new spot, new controllers and a new
            // request listener.
            adSpot = null;
        }
        super.destroy(activity);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getProviderName() {
        return "inneractive";
    }
}
