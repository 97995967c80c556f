/*
 * Loads an InMobi native ad and builds its card view inside the inherited container. Two slots
 * keep loading and showing apart: loadAd fills pendingNativeAd, InMobiNativeListener sets the
 * inherited ready flag once it loads, and show moves it into nativeAd and renders it. Rendering
 * inflates a layout, fills title, text, icon and the SDK's primary view, wires click targets and
 * attaches the card. Clicks on those targets go through onClick to the shown ad, and each show
 * consumes the pending ad, so it must follow a successful load.
 */
package com.zenretec.lib.nads.inmobi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.zenretec.lib.R;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.ImageLoader;
import com.zenretec.lib.ads.AdManager;
import com.zenretec.lib.ads.common.AdPlacementConfig;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

public class InMobiNativeAd extends NativeAdapterBase implements View.OnClickListener {

    private final String sourceName = "InMoBiAdNative";

    /**
     * Ad loading or loaded but not yet shown; destroyed when loadAd replaces it.
     */
    private InMobiNative pendingNativeAd;
    /**
     * Ad last handed to show; its views are bound and its clicks reported.
     */
    private InMobiNative nativeAd;


    /**
     * The card and the view fields below are rebuilt by each render and refer to the most recent
     * card.
     */
    private ViewGroup cardView;

    private LinearLayout rootLayout;

    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private RelativeLayout mediaContainer;
    private ImageView mediaView;
    private TextView ctaView;

    public InMobiNativeAd() {
        nativeAd = null;
        pendingNativeAd = null;
    }


    private void renderNativeAd() {

        try {
            // The steps run in this order because each uses view fields the earlier ones set; any
            // exception is caught and reported as a show error.
            initView();
            bindViews();
            setClickListeners();
            addViewToContainer();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sourceName + " show error", e);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            AdLog.log("InMoBiAdNative__initView...");

            cardView = (ViewGroup) inflater.inflate(R.layout.zenretec_native_2, null);
            // The card takes the inherited width and height and is centred in its parent.
            RelativeLayout.LayoutParams relesLp = new RelativeLayout.LayoutParams(width, height);
            relesLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            cardView.setLayoutParams(relesLp);

            rootLayout = (LinearLayout) cardView.findViewById(R.id.zenretec_rootLayout);

            iconView = (ImageView) cardView.findViewById(R.id.zenretec_nativeAdIcon);
            titleView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdTitle);
            descriptionView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdDesc);

            mediaView = (ImageView) cardView.findViewById(R.id.zenretec_nativeAdMedia);
            mediaContainer = (RelativeLayout) cardView.findViewById(R.id.zenretec_view);
            ctaView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdCallToAction);
        }
    }

    private void bindViews() {

        // Nothing is bound unless the SDK reports the ad as ready.
        if (nativeAd != null && nativeAd.isReady()) {
            AdLog.log("InMoBiAdNative__assignView get to view add Content...");

            String title = nativeAd.getAdTitle();
            String description = nativeAd.getAdDescription();
            String callToAction = nativeAd.getAdCtaText();
            String iconUrl = nativeAd.getAdIconUrl();

            // The primary view is requested 320 dp wide, e.g. 960 px at density 3, and placed
            // inside mediaContainer.
            int mediaWidth = (int) (320 * AdSize.density);
            View mediaView = nativeAd.getPrimaryViewOfWidth(ActivityHolder.activity, mediaContainer, cardView, mediaWidth);
            int visibility = View.VISIBLE;
            mediaContainer.setVisibility(visibility);
            mediaContainer.addView(mediaView);
            titleView.setText(title);
            descriptionView.setText(description);
            ctaView.setText(callToAction);
            ImageLoader.getInstance().load(iconUrl, iconView);
            ImageLoader.getInstance().load(iconUrl, this.mediaView);

        }
    }

    private void addViewToContainer() {
        // Any view already in container is removed first, so only one card is shown at a time.
        // Without container the card is built but not attached.
        if (container != null) {

            container.removeAllViews();
            container.addView(cardView);
            AdLog.log("InMoBiAdNative__addView...");
        }

    }

    private void setClickListeners() {

        AdLog.log("InMoBiAdNative__addViewListener  to  view add Listener...");

        // Click style 4 is the default when no placement config exists.
        int clickStyle = 4;
        AdPlacementConfig placementConfig = AdManager.getInstance().getConfig();
        if (placementConfig != null) {
            clickStyle = placementConfig.getClickArea("inmobi", "native");
        }

        // Style 0 leaves the whole card unclickable; any other value makes the root layout
        // clickable, and values outside 1 to 5 add nothing more.
        if (clickStyle != 0) {
            rootLayout.setOnClickListener(this);
        }
        switch (clickStyle) {
            case 1:
                ctaView.setOnClickListener(this);
                mediaView.setOnClickListener(this);
                break;
            // Style 2 makes the root, the media container and the call-to-action text clickable;
            // each style adds its own set of targets on top of the root.
            case 2:
                mediaContainer.setOnClickListener(this);
                ctaView.setOnClickListener(this);
                break;
            case 3:
                mediaView.setOnClickListener(this);
                iconView.setOnClickListener(this);
                ctaView.setOnClickListener(this);
                break;
            case 4:
                mediaContainer.setOnClickListener(this);
                iconView.setOnClickListener(this);
                mediaView.setOnClickListener(this);
                ctaView.setOnClickListener(this);
                break;
            case 5:
                mediaContainer.setOnClickListener(this);
                iconView.setOnClickListener(this);
                titleView.setOnClickListener(this);
                descriptionView.setOnClickListener(this);
                ctaView.setOnClickListener(this);
                break;
        }
    }

    private NativeAdEventListener createListener() {
        return new InMobiNativeListener(this);
    }


    @Override
    public void loadAd() {

        // The previous pending ad is destroyed and dropped before a new one is built. With no
        // activity it stays null and nothing starts.
        if (pendingNativeAd != null) {
            pendingNativeAd.destroy();
            pendingNativeAd = null;
        }
        if (ActivityHolder.activity != null) {

            String nativePlaceId = InMobiHelper.nativePlacementId;
            if (TextUtils.isEmpty(nativePlaceId)) {
                AdLog.log("InMoBiAdNativeplaceId is null....->return");
                listener.onAdError(adData, sourceName + " placement id is empty", null);
                return;
            }
        }

        try {
            if (ActivityHolder.activity != null) {
                // The id was checked non-empty above; a non-numeric id throws
                // NumberFormatException, caught below and reported as a start load error.
                long placementId = Long.parseLong(InMobiHelper.nativePlacementId);
                pendingNativeAd = new InMobiNative(ActivityHolder.activity, placementId, createListener());
            }
            if (pendingNativeAd != null) {
                //Enable Download from native
                pendingNativeAd.setDownloaderEnabled(true);
                listener.onAdStartLoad(adData);
                pendingNativeAd.load();
                //We're loading at the moment, so we set loading to true
                loading = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sourceName + " start load error", e);
        }
    }

    @Override
    public void show(String hostPage) {

        adData.page = hostPage;

        if (nativeAd != null) {
            nativeAd = null;
        }
        // The pending ad is moved here before any check, so it is consumed even when nothing is
        // rendered, and a second show without a new load finds null.
        nativeAd = pendingNativeAd;
        pendingNativeAd = null;
        if (nativeAd != null && nativeAd.isReady()) {
            // ready, set by onAdLoadSucceeded, is cleared before rendering so the same ad renders
            // once.
            if (ready) {
                ready = false;
                if (AdLog.isEnabled()) {
                    AdLog.log("InMoBiAdNative show native");
                }
                renderNativeAd();
            }
        } else if (AdLog.isEnabled()) {

            AdLog.log("InMoBiAdNative inMobiNative=null");

        }

    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getNetworkName() {
        return "inmobi";
    }

    @Override
    public void onClick(View view) {
        // Clicks go to the ad last shown; before any show nativeAd is null and the click is
        // ignored.
        if (nativeAd != null) {
            nativeAd.reportAdClickAndOpenLandingPage();
        }
    }
}
