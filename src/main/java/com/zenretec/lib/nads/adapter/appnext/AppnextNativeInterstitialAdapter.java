/*
 * Shows an Appnext native ad as a full-screen interstitial inside a Dialog. loadAd creates a new
 * AppnextAPI and listener and requests one ad. show picks a close delay, builds adView from the
 * first ad in ads with a layout chosen by orientation and tablet size, wires clicks on the media,
 * icon and call-to-action views, and shows the dialog. The close button and the back key both go
 * through onCloseClick, which closes only once displayDelay has passed since lastShowTime. close
 * and destroy both dismiss the dialog, but only close reports onAdClosed.
 */
package com.zenretec.lib.nads.adapter.appnext;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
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
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.nads.adapter.BaseInterstitialAd;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

import java.util.List;
import java.util.Random;

public class AppnextNativeInterstitialAdapter extends BaseInterstitialAd {

    private AppnextAPI api;
    private ViewGroup adView;
    private InterstitialDialog dialog;
    private ImageView iconView, mediaView;

    AppnextAd currentAd;

    private View closeButton;
    private TextView closeLabel;
    private View ctaView;
    List<AppnextAd> ads;
    /**
     * Milliseconds during which close requests are ignored after show. It is recomputed on every
     * show.
     */
    private int displayDelay;
    /**
     * Wall-clock ms taken right after updateAdView in show. isDelayElapsed measures from this
     * value.
     */
    private long lastShowTime;

    private NativeAdListener createAdListener() {
        return new AppnextInterstitialListener(this);
    }

    private AppnextAd getFirstAd() {
        return ads == null || ads.size() == 0 ? null : ads.get(0);
    }

    /**
     * Each call replaces adView and the cached child views. If no ad is found, adView keeps the
     * previous ad's view.
     */
    private void updateAdView() {
        try {
            currentAd = getFirstAd();

            if (currentAd != null) {
                boolean isTablet = DeviceUtils.isTablet();
                LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    // landscape
                    int orientation = AdSize.getOrientation();
                    // Landscape uses one layout for all devices and skips adjustLayout. Portrait
                    // picks a tablet or phone layout and then passes it to adjustLayout. Any other
                    // orientation inflates nothing, so adView stays as before (null on first use)
                    // and the lookups below fall into the catch.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        adView = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_l_fb, null);
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (isTablet) {
                            adView = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_p_fb_4, null);
                        } else {
                            adView = (ViewGroup) inflater.inflate(R.layout.zenretec_interstitial_p_fb_2, null);
                        }
                        adjustLayout(adView);
                    }

                    closeButton = adView.findViewById(R.id.zenretec_closeBtn);
                    closeLabel = (TextView) adView.findViewById(R.id.zenretec_nativeAdClose);

                    iconView = (ImageView) adView.findViewById(R.id.zenretec_nativeAdIcon);
                    TextView titleView = (TextView) adView.findViewById(R.id.zenretec_nativeAdTitle);
                    TextView descView = (TextView) adView.findViewById(R.id.zenretec_nativeAdDesc);
                    mediaView = (ImageView) adView.findViewById(R.id.zenretec_nativeAdMedia);
                    ImageView mediaViewBig = (ImageView) adView.findViewById(R.id.zenretec_nativeAdMediaBig);

                    ctaView = adView.findViewById(R.id.zenretec_buttonLayout);

                    String title = currentAd.getAdTitle();
                    String desc = currentAd.getAdDescription();
                    String wideImage = currentAd.getWideImageURL();
                    String imageUrl = currentAd.getImageURL();

                    titleView.setText(title);
                    descView.setText(desc);

                    // The icon and the two media views are null-checked before loading. The title
                    // and description views are not.
                    if (iconView != null) {
                        ImageLoader.getInstance().load(imageUrl, iconView);
                    }
                    if (mediaView != null) {
                        ImageLoader.getInstance().load(wideImage, mediaView);
                    }
                    if (mediaViewBig != null) {
                        ImageLoader.getInstance().load(wideImage, mediaViewBig);
                    }
                    // The impression and onAdShow are reported while the view is built, before the
                    // dialog is shown.
                    reportImpression(currentAd);
                }
            }
        } catch (Exception e) {
            AdLog.logError("updateAdView error", e);
        }
    }


    /**
     * Dismisses first, then reports the close. It is reached only through onCloseClick once the delay
     * has passed.
     */
    final void close() {
        dismissDialog();
        listener.onAdClosed(adData);
    }

    /**
     * Detaches adView from its parent first, since a view that still has a parent cannot be set as
     * content of a later dialog. The dialog is then dismissed only if it is still showing.
     */
    private void dismissDialog() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            AdLog.logError("finish error", e);
        }
    }

    public class InterstitialDialog extends Dialog {

        public InterstitialDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void onBackPressed() {
            // Back closes only when closeDelay is 0 or more, and still waits for the delay.
            // A value of -1 or below disables back entirely.
            if (AdConfig.closeDelay > -1) {
                onCloseClick();
            }
        }
    }

    private boolean isDelayElapsed() {
        // The check is strictly greater. With displayDelay 3000 and lastShowTime 10000, a click at
        // 13000 is ignored and one at 13001 closes.
        return System.currentTimeMillis() - lastShowTime > displayDelay;
    }

    /**
     * Each bind method needs currentAd and its view from updateAdView. If the view is missing,
     * that area gets no click handler.
     */
    private void bindCtaClick() {
        if (currentAd != null && ctaView != null) {
            try {
                ctaView.setOnClickListener(new InterstitialCtaClickListener(this));
            } catch (Exception e) {
                AdLog.logError("refreshAction error", e);
            }
        }
    }

    private void bindMediaClick() {
        if (currentAd != null && mediaView != null) {
            try {
                mediaView.setOnClickListener(new InterstitialMediaClickListener(this));
            } catch (Exception e) {
                AdLog.logError("refreshAction error", e);
            }
        }
    }

    private void bindIconClick() {
        if (currentAd != null && iconView != null) {
            try {
                iconView.setOnClickListener(new InterstitialIconClickListener(this));
            } catch (Exception e) {
                AdLog.logError("refreshAction error", e);
            }
        }
    }


    @Override
    public void loadAd() {
        try {

            // Unlike the banner and native adapters, every load creates a new API and listener.

            api = new AppnextAPI(PluginContext.context, adData.adId);
            api.setAdListener(createAdListener());

            AppnextAdRequest request = new AppnextAdRequest();
            request.setCount(1);
            // The start is reported after loadAds, so an exception from the request skips it.
            api.loadAds(request);

            listener.onAdStartLoad(adData);
        } catch (Exception e) {
            AdLog.logError("loadAd error", e);
        }
    }

    public void reportClick(AppnextAd ad) {
        try {
            // If api is null the click is dropped without a log line or listener event.
            if (api != null) {

                api.adClicked(ad);
                listener.onAdClicked(adData);
            }
        } catch (Exception e) {
            AdLog.logError("adClick error", e);
        }
    }

    public void reportImpression(AppnextAd ad) {
        try {
            if (api != null) {
                api.adImpression(ad);
                listener.onAdShow(adData);
            }
        } catch (Exception e) {
            AdLog.logError("adImpression error", e);
        }
    }

    @Override
    public void show(String page) {
        try {
            adData.page = page;
            // 获取展示延迟时间
            if (AdConfig.closeDelay > 0) {
                // The configured delay is in seconds, so closeDelay 3 gives 3000 ms. Zero
                // or a negative value picks a random delay from 0 to 1999 ms.
                displayDelay = AdConfig.closeDelay * 1000;
            } else {
                Random random = new Random();
                displayDelay = random.nextInt(2000);
            }

            // updateAdView runs before lastShowTime is taken, so the delay counts from after the
            // view is built.
            updateAdView();
            lastShowTime = System.currentTimeMillis();
            // With no view the dialog is not shown, yet ready is still cleared below.
            if (adView != null) {
                prepareView();

                // A new dialog is created on each show, using the held Activity as its context.
                dialog = new InterstitialDialog(ActivityHolder.activity, R.style.zenretec_dialog);
                dialog.setContentView(adView);

                dialog.show();
            }

            ready = false;
        } catch (Exception e) {
            AdLog.logError("show error", e);
        }
    }

    @Override
    public void destroy() {
        try {
            dismissDialog();
        } catch (Exception e) {
            AdLog.logError("onDestroy error", e);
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

    /**
     * Assumes updateAdView found closeButton and closeLabel. If either is null, the exception is
     * caught by show and the dialog is not shown.
     */
    public void prepareView() {
        bindMediaClick();
        bindIconClick();
        bindCtaClick();

        // The close button is visible from the start and the label hidden. Clicks before the delay
        // are only logged by onCloseClick.
        closeButton.setVisibility(View.VISIBLE);
        closeLabel.setVisibility(View.GONE);
        closeButton.setOnClickListener(new InterstitialCloseListener(this));
    }

    public void onCloseClick() {
        // Both the close button listener and the dialog's back key reach this check.
        if (isDelayElapsed()) {
            close();
        } else if (AdLog.isEnabled()){
            AdLog.log("ANInterstitial", "closeClick", getNetworkName(), "interstitial",
                    adData.page, "delay no close");
        }
    }
}
