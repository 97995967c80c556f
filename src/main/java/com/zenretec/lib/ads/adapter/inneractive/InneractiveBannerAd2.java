/*
 * Singleton banner adapter built on Inneractive. Each loadAd initializes the SDK if needed, parses
 * the spot id out of adData.adId, and builds a fresh spot with a view unit controller and a video
 * content controller. It then inflates a container layout and requests an ad. The request and
 * events listeners, created once with the instance, report back to the shared listener. showAd
 * binds the unit controller into the inflated layout and puts that layout into the inherited host
 * container.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.zenretec.lib.R;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.NativeAdBase;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.PluginContext;
import com.zenretec.lib.nads.inneractive.InneractiveInitializer;

public class InneractiveBannerAd2 extends NativeAdBase {
    private static InneractiveBannerAd2 instance = new InneractiveBannerAd2();
    private InneractiveAdSpot spot;
    /**
     * Created once and reused for every spot this instance builds.
     */
    private InneractiveAdSpot.RequestListener requestListener = new InneractiveBannerRequestListener2(this);
    private InneractiveAdViewEventsListener eventsListener = new InneractiveBannerEventsListener2(this);

    /**
     * Root of the inflated banner layout; it is added to the host container on show.
     */
    private ViewGroup adContainer;
    /**
     * Inner layout that the unit controller renders into, centered within the root.
     */
    private LinearLayout adLayout;
    /**
     * Replaced on every successful parse in loadAd, so showAd binds the controller belonging to
     * the latest spot.
     */
    private InneractiveAdViewUnitController unitController;

    private InneractiveBannerAd2() {
    }

    public static InneractiveBannerAd2 getInstance() {
        return instance;
    }

    @Override
    public void loadAd(AdBase adData) {
        // SDK initialization runs before the loading guard, so even a call the guard rejects can
        // trigger it.
        if (!InneractiveAdManager.wasInitialized()) {
            InneractiveInitializer.initialize();
        }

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

            // For example, "ia_12345" gives "12345". Ids such as "12345" or "a_b_c" split into one
            // or three parts and leave the id empty, so no spot is built or requested.
            if (strs.length == 2) {
                actualAdId = strs[1];
            }

            if (!TextUtils.isEmpty(actualAdId)) {
                unitController = new InneractiveAdViewUnitController();
                unitController.setEventsListener(eventsListener);
                InneractiveAdViewVideoContentController controller = new InneractiveAdViewVideoContentController();
                controller.setEventsListener(new InneractiveBannerVideoListener(this));
                unitController.addContentController(controller);

                // A new spot is created on every load; only destroy releases a spot.
                spot = InneractiveAdSpotManager.get().createSpot();
                spot.addUnitController(unitController);
                spot.setRequestListener(requestListener);

                LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Without an inflater, the spot is created and configured but no request is sent.
                if (null != inflater) {
                    adContainer = (ViewGroup) inflater.inflate(R.layout.zenretec_native_ia, null);
                    adContainer.setBackgroundResource(android.R.color.transparent);
                    adLayout = adContainer.findViewById(R.id.zenretec_inneractive_ad_layout);
                    adLayout.setGravity(Gravity.CENTER);

                    InneractiveAdRequest request = new InneractiveAdRequest(actualAdId);

                    if (AdLog.isEnabled()) {
                        AdLog.log("InnerActiveNative", "loadAd", "inneractive", "native", null, "adId：" + actualAdId);
                    }
                    // The request is sent only after the views exist, so showAd can bind into
                    // adLayout.
                    spot.requestAd(request);
                }
            }
        }
    }

    @Override
    public void showAd(String page) {
        // adLayout is set only after a spot has been created, so spot is non-null whenever this
        // check reaches isReady.
        if (container == null || adLayout == null || !spot.isReady()) {
            return;
        }

        adData.page = page;
        // Clears whatever the host container held, so only this banner remains in it.
        container.removeAllViews();

        unitController.bindView(adLayout);
        container.addView(adContainer);

        // The ad is treated as consumed and reported as shown immediately, without waiting for an
        // impression callback.
        ready = false;
        listener.onAdShow(adData);
    }

    @Override
    public void destroy(Activity activity) {
        // Releases the most recently created spot.
        if (spot != null) {
            spot.destroy();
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
