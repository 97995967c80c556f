/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appnext.core.Ad;

import java.util.ArrayList;

/**
 * Native ads of a placement: loadAds() answers later on the main Looper with as many ads as
 * asked, or an error for a placement id that is not letters, digits and "-"; a click opens the
 * ad's landing page.
 */
public class AppnextAPI {
    public static final String LANDING_URL = "https://example.com/appnext-landing";

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    private final Context context;
    private final String placementId;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(final AppnextAdRequest request) {
        Ad.main.post(() -> {
            if (placementId == null || !placementId.matches("[\\w-]+")) {
                listener.onError("No Ads");
                return;
            }
            ArrayList<AppnextAd> ads = new ArrayList<>();
            for (int i = 1; i <= request.count; i++) {
                ads.add(new AppnextAd(i));
            }
            listener.onAdsLoaded(ads);
        });
    }

    public void adClicked(AppnextAd ad) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LANDING_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Does nothing here, where the SDK reports the impression.
     */
    public void adImpression(AppnextAd ad) {
    }
}
