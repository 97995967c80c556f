/*
 * Fullscreen video adapter on Inneractive. loadAd initializes the SDK if needed, extracts the spot
 * id from adData.adId, and sends a request through a spot whose controller chain is built lazily.
 * The three listener fields, made once with the instance, carry results back. The request listener
 * handles loads, the events listener handles impression, click and dismiss, and the video listener
 * handles completion and player errors. showAd only triggers display; show, close and error
 * reports all arrive through those listeners.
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
import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.nads.inneractive.InneractiveInitializer;

/**
 * Singleton fullscreen adapter for Inneractive. One spot and controller chain is built on the
 * first load and reused for every later request until destroy.
 */
public class InneractiveFullscreenAd extends BaseAdNetwork {

    private static InneractiveFullscreenAd instance = new InneractiveFullscreenAd();
    private InneractiveAdSpot spot;
    private InneractiveFullscreenUnitController fullscreenController;

    /**
     * Shared by every content controller this instance builds, including the chain rebuilt after
     * destroy.
     */
    private VideoContentListener videoListener = new InneractiveFullscreenVideoListener(this);
    private InneractiveFullscreenAdEventsListener eventsListener = new InneractiveFullscreenEventsListener(this);
    private InneractiveAdSpot.RequestListener requestListener = new InneractiveFullscreenRequestListener(this);

    private InneractiveFullscreenAd() {
    }

    public static InneractiveFullscreenAd getInstance() {
        return instance;
    }

    @Override
    public void loadAd(AdBase adData) {
        if (!InneractiveAdManager.wasInitialized()) {
            InneractiveInitializer.initialize();
        }

        // A load in progress rejects calls that carry adData; a null adData goes on to
        // super.loadAd.
        if (loading) {
            if (adData != null) {
                return;
            }
        }

        super.loadAd(adData);
        if (canLoad()) {
            String adId = this.adData.adId;
            // the ad id is expected as "<prefix>_<spotId>"
            String[] strs = adId.split("_");
            String actualAdId = "";

            // For example, "fs_778" yields "778" and a request is sent. An id without exactly one
            // underscore yields an empty string, and no request is sent and nothing is reported.
            if (strs.length == 2) {
                actualAdId = strs[1];
            }

            if (!TextUtils.isEmpty(actualAdId)) {
                // The chain is built only when spot is null, which holds on the first load and
                // after destroy.
                if (spot == null) {
                    spot = InneractiveAdSpotManager.get().createSpot();

                    //here is the unit controller instantiation
                    fullscreenController = new InneractiveFullscreenUnitController();

                    //here is the spot setup (addUnitController)
                    spot.addUnitController(fullscreenController);

                    //here is the content controller creation, configuration and link to unit controller (addContentController)
                    InneractiveFullscreenVideoContentController contentController = new InneractiveFullscreenVideoContentController();
                    contentController.setEventsListener(videoListener);
                    fullscreenController.addContentController(contentController);

                    //here is the controller setup (setEventsListener)
                    fullscreenController.setEventsListener(eventsListener);
                    //here is the spot setup (setRequestListener)
                    spot.setRequestListener(requestListener);
                }

                // Each later load reuses the same spot with a new request, so the id may change
                // between calls while the controllers stay the same.
                InneractiveAdRequest request = new InneractiveAdRequest(actualAdId);
                if (AdLog.isEnabled()) {
                    AdLog.log("InnerActiveVideo", "loadAd", "inneractive", "video", null, "adId：" + actualAdId);
                }
                spot.requestAd(request);
            }
        }
    }

    @Override
    public void showAd(String page) {
        // Nothing is shown unless a spot exists and reports a loaded ad. Display uses the activity
        // held by ActivityHolder, not one passed in.
        if (spot != null && spot.isReady() && fullscreenController != null){
            fullscreenController.show(ActivityHolder.activity);
        }
    }

    @Override
    public void destroy(Activity activity) {
        if (spot != null) {
            spot.destroy();
            // Nulling spot makes the next load build a fresh spot and controller chain.
            spot = null;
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
