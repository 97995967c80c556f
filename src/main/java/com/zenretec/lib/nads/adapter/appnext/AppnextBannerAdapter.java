/*
 * Adapts the Appnext native API to a banner slot: loadAd requests one ad through one reused
 * AppnextAPI, and getView turns the first ad in ads into a freshly inflated banner view. getView
 * rebuilds the view, reports an impression for the shown ad and then clears ready, so each
 * returned view uses up readiness. The view's click listener is built with this adapter, and
 * reportClick sends the click to both the SDK and the listener. Each SDK call is wrapped so that
 * failures are logged instead of thrown.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.zenretec.lib.R;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.DeviceUtils;
import com.zenretec.lib.util.ImageLoader;
import com.zenretec.lib.ads.callback.NativeAdListener;
import com.zenretec.lib.ads.common.AdViewLayout;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.plugin.PluginContext;

import java.util.ArrayList;

public class AppnextBannerAdapter extends BannerAdapterBase {
    private AppnextAPI api;
    /**
     * Package-visible and not assigned in this class. getFirstAd treats null and empty alike and
     * returns null for both.
     */
    ArrayList<AppnextAd> ads;
    AppnextAd currentAd;

    private ViewGroup bannerView;

    private NativeAdListener createAdListener() {
        return new AppnextBannerListener(this);
    }

    /**
     * Builds a new bannerView from the first ad on each call. With no ad, no inflater or an
     * exception, bannerView keeps its previous value, which is null before the first successful
     * build.
     */
    private void updateAdView() {
        currentAd = getFirstAd();
        if (currentAd != null) {
            try {
                LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    // Inflated with a null root, so the root's layout params are dropped. The
                    // params come only from AdViewLayout.measure below.
                    bannerView = (ViewGroup) inflater.inflate(R.layout.zenretec_banner_fb, null);

                    ImageView adIconImageView = (ImageView) bannerView.findViewById(R.id.zenretec_adIconImageView);
                    TextView adTitleTextView = (TextView) bannerView.findViewById(R.id.zenretec_adTitleTextView);
                    TextView adDescTextView = (TextView) bannerView.findViewById(R.id.zenretec_adDescTextView);
                    TextView installBtn = (TextView) bannerView.findViewById(R.id.zenretec_installBtn);

                    AdViewLayout adLayout = new AdViewLayout();
                    adLayout.iconLayoutParams = adIconImageView.getLayoutParams();
                    adLayout.titleView = adTitleTextView;
                    adLayout.descView = adDescTextView;
                    // measure is called only after iconLayoutParams, titleView and descView are set. Its
                    // iconLayoutParams and layoutParams are read back and applied on the next two lines.
                    AdViewLayout.measure(adLayout);
                    adIconImageView.setLayoutParams(adLayout.iconLayoutParams);
                    bannerView.setLayoutParams(adLayout.layoutParams);

                    bannerView.setOnClickListener(new AppnextBannerClickListener(this));

                    String title = currentAd.getAdTitle();
                    String desc = currentAd.getAdDescription();
                    String imageUrl = currentAd.getImageURL();
                    String buttonText = currentAd.getButtonText();
                    adTitleTextView.setText(title);
                    adDescTextView.setText(desc);
                    installBtn.setText(buttonText);

                    // setEms(6) fixes the button at six ems wide on tablets. Phones keep the width
                    // from the layout.
                    if (DeviceUtils.isTablet()) {
                        installBtn.setEms(6);
                    }

                    ImageLoader.getInstance().load(imageUrl, adIconImageView);

                    // The impression is reported as soon as the view is built, before the view is
                    // attached or seen.
                    reportImpression(currentAd);
                }
            } catch (Exception e) {
                AdLog.logError("updateAdView error", e);
            }
        }
    }

    private AppnextAd getFirstAd() {
        return ads == null || ads.size() == 0 ? null : ads.get(0);
    }

    @Override
    public void loadAd() {
        try {
            // The API object and its listener are created once, on the first load.
            if (api == null) {
                api = new AppnextAPI(PluginContext.context, adData.adId);
                api.setAdListener(createAdListener());
            }
            AppnextAdRequest request = new AppnextAdRequest();
            // Only one ad is requested, which matches getFirstAd reading index 0.
            request.setCount(1);
            // The start is reported before loadAds, so it has already fired if the request throws.
            listener.onAdStartLoad(adData);
            api.loadAds(request);
        } catch (Exception e) {
            AdLog.logError("loadAd error", e);
        }
    }

    /**
     * Relies on loadAd having created api. Without it the exception is caught and logged, and
     * the click is not reported.
     */
    public void reportClick(AppnextAd ad) {
        try {
            api.adClicked(ad);
            listener.onAdClicked(adData);
        } catch (Exception e) {
            AdLog.logError("adClick error", e);
        }
    }

    /**
     * Unlike reportClick, this sends no listener event. A null api ends in the logged exception.
     */
    public void reportImpression(AppnextAd ad) {
        try {
            api.adImpression(ad);
        } catch (Exception e) {
            AdLog.logError("adImpression error", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "annative";
    }


    @Override
    public View getView() {
        // ready is cleared even when updateAdView found no ad. In that case the returned view is
        // null or the one built by an earlier call.
        updateAdView();
        ready = false;
        return bannerView;
    }
}
