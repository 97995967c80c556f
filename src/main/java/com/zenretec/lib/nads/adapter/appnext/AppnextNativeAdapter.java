/*
 * Adapts the Appnext native API to a native slot that fills a container view. The constructor only
 * reads and logs the SDK's version id. loadAd requests one ad through one reused AppnextAPI. show
 * builds a view from the first ad in ads, sizes it to width and height, centres it and swaps it
 * into container. Building the view reports the impression, which clears ready, so one loaded ad
 * serves one show.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.appnext.appnextsdk.API.Native;
import com.zenretec.lib.R;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.ImageLoader;
import com.zenretec.lib.ads.callback.NativeAdListener;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

import java.util.List;

public class AppnextNativeAdapter extends NativeAdapterBase {
    private AppnextAPI api;
    /**
     * Package-visible and not assigned in this class. getFirstAd returns null for null or empty.
     */
    List<AppnextAd> ads;
    AppnextAd currentAd;

    public AppnextNativeAdapter() {
        try {
            // A Native object is created only to read getVID for the log line. Any failure is
            // logged and construction still completes.
            Native n = new Native(PluginContext.context, "");
            String vid = n.getVID();

            if (AdLog.isEnabled()) {
                AdLog.log("AppnextNative", "AppnextNative", "appnext", "interstitial", null,
                        "=========APPNEXT Version=======" + vid);
            }

        } catch (Exception e) {
            AdLog.logError(e);
        }
    }

    private NativeAdListener createAdListener() {
        return new AppnextNativeListener(this);
    }

    private AppnextAd getFirstAd() {
        return ads == null || ads.size() == 0 ? null : ads.get(0);
    }

    @Override
    public void loadAd() {
        try {
            // The API and listener are created once and reused by later loads.
            if (api == null) {
                api = new AppnextAPI(PluginContext.context, adData.adId);
                api.setAdListener(createAdListener());
            }

            AppnextAdRequest request = new AppnextAdRequest();
            request.setCount(1);

            // The start is reported before loadAds, so it has already fired if the request throws.
            listener.onAdStartLoad(adData);
            api.loadAds(request);
        } catch (Exception e) {
            AdLog.logError("loadAd error", e);
        }
    }

    public void reportClick(AppnextAd ad) {
        try {
            api.adClicked(ad);
            listener.onAdClicked(adData);
        } catch (Exception e) {
            AdLog.logError("adClick error", e);
        }
    }

    /**
     * If api is null or the SDK call throws, both the ready reset and onAdShow are skipped, so
     * isReady is unchanged.
     */
    public void reportImpression(AppnextAd ad) {
        try {
            api.adImpression(ad);
            // An impression uses up the ad. ready is cleared before the show is reported, so isReady is
            // false from then on.
            ready = false;
            listener.onAdShow(adData);
        } catch (Exception e) {
            AdLog.logError("adImpression error", e);
        }
    }

    @Override
    public void show(String page) {
        try {
            adData.page = page;
            // With null or empty ads nothing is built, but page has already been recorded.
            currentAd = getFirstAd();

            if (currentAd != null) {
                LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    ViewGroup adView = (ViewGroup) inflater.inflate(R.layout.zenretec_native_2, null);

                    // width and height are inherited fields. The CENTER_IN_PARENT rule takes
                    // effect only inside a RelativeLayout parent.
                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(width, height);
                    layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adView.setLayoutParams(layoutparams);

                    ImageView iconView = (ImageView) adView.findViewById(R.id.zenretec_nativeAdIcon);
                    ImageView mediaView = (ImageView) adView.findViewById(R.id.zenretec_nativeAdMedia);
                    TextView titleView = (TextView) adView.findViewById(R.id.zenretec_nativeAdTitle);
                    TextView descView = (TextView) adView.findViewById(R.id.zenretec_nativeAdDesc);
                    TextView contentView = (TextView) adView.findViewById(R.id.zenretec_nativeAdCallToAction);

                    String title = currentAd.getAdTitle();
                    String desc = currentAd.getAdDescription();
                    String wideImage = currentAd.getWideImageURL();
                    String imageUrl = currentAd.getImageURL();
                    String content = currentAd.getButtonText();

                    titleView.setText(title);
                    descView.setText(desc);
                    contentView.setText(content);

                    ImageLoader.getInstance().load(imageUrl, iconView);
                    ImageLoader.getInstance().load(wideImage, mediaView);

                    // The impression, and so the cleared ready flag, is reported before the click
                    // listener is set and before the view is attached. This happens even when
                    // container is null.
                    reportImpression(currentAd);

                    adView.setOnClickListener(new AppnextNativeClickListener(this));

                    // With no container the view is built and the impression counted, but nothing
                    // is displayed.
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(adView);
                    }
                }
            }
        } catch (Exception e) {
            AdLog.logError("bindView error", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "appnext";
    }

    @Override
    public View getView() {
        // Returns container, not the inflated ad view, so callers get the slot that show fills.
        return container;
    }
}
