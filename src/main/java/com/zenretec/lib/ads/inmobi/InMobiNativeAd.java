/*
 * Singleton native adapter that uses two slots. load() requests into pendingAd, and NativeListener
 * sets ready when that request succeeds. setPage() promotes pendingAd to nativeAd and, if ready,
 * renders a card: it inflates the layout, fills in text, media and icon, wires the click targets
 * from the placement config, then replaces the container's children with the card. Clicks on the
 * wired child views report the click to the SDK and open the landing page.
 */
package com.zenretec.lib.ads.inmobi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;
import com.zenretec.lib.R;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.ImageLoader;
import com.zenretec.lib.ads.adapter.NativeAdBase;
import com.zenretec.lib.ads.AdManager;
import com.zenretec.lib.ads.common.AdPlacementConfig;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.zenretec.lib.plugin.PluginContext;

/**
 * 原生广告
 */
public class InMobiNativeAd extends NativeAdBase implements View.OnClickListener {
    /*
     * 日志前缀
     */
    private final String adName = "InMoBi native";

    /*
     * 单例对象
     */
    private static final InMobiNativeAd instance = new InMobiNativeAd();

    /*
     * 私有构造函数
     */
    private InMobiNativeAd() {

    }

    public static InMobiNativeAd getInstance() {
        return instance;
    }


    /*
     * 原生广告对象
     */
    private InMobiNative nativeAd = null;

    /*
     * 预拉取原生对象
     */
    private InMobiNative pendingAd = null;

    @Override
    public void setAdData(AdBase adData) {
        // The data is replaced and a load started only when dataLoaded is false or the given data
        // is null; otherwise the call does nothing.
        if (!dataLoaded || adData == null) {
            super.setAdData(adData);
            load();
        }
    }

    public void setPage(String page) {
        // adData must already be set, because the page is written into it.
        adData.page = page;

        if (nativeAd != null) {
            nativeAd = null;
        }

        // pendingAd is nulled after promotion so that the next load() creates a new request
        // instead of destroying the ad now shown; the previous nativeAd is dropped without
        // destroy().
        nativeAd = pendingAd;
        pendingAd = null;

        // nativeAd has already been replaced at this point, even when the promoted ad is null or
        // not ready and nothing is shown.
        if (nativeAd == null || !nativeAd.isReady()) {
            if (AdLog.isEnabled()) {
                AdLog.log("InMoBi native inMobiNative=null");
            }
            return;
        }

        // ready is consumed before rendering, so the same promoted ad is not rendered twice.
        if (ready) {
            ready = false;
            if (AdLog.isEnabled()) {
                AdLog.log("InMoBi native show native");
            }
            showAd();
        }
    }

    /*
     * 显示广告
     */
    private void showAd() {
        // The order matters: inflateLayout creates the views that the next two steps use, and the
        // card is attached last. Any exception from these steps is reported through onAdError and
        // does not propagate.
        try {
            inflateLayout();
            populateAd();
            configureClickTargets();
            attachToContainer();

            listener.onAdShow(adData);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onAdError(adData, "InMoBi native show error", ex);
        }
    }

    private ViewGroup cardView;
    private LinearLayout rootLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private RelativeLayout mediaContainer;
    private ImageView mediaView;
    private TextView ctaView;

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) PluginContext.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        cardView = (ViewGroup) inflater.inflate(R.layout.zenretec_native_2, null);
        // adWidth and adHeight come from the base class, and the card is centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardView.setLayoutParams(layoutParams);

        rootLayout = (LinearLayout) cardView.findViewById(R.id.zenretec_rootLayout);
        iconView = (ImageView) cardView.findViewById(R.id.zenretec_nativeAdIcon);
        titleView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdTitle);
        descView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdDesc);
        mediaView = (ImageView) cardView.findViewById(R.id.zenretec_nativeAdMedia);
        mediaContainer = (RelativeLayout) cardView.findViewById(R.id.zenretec_view);
        ctaView = (TextView) cardView.findViewById(R.id.zenretec_nativeAdCallToAction);
    }

    private void populateAd() {
        if (nativeAd == null || !nativeAd.isReady()) {
            return;
        }

        String adTitle = nativeAd.getAdTitle();
        String adDesc = nativeAd.getAdDescription();
        String adAction = nativeAd.getAdCtaText();
        String iconUrl = nativeAd.getAdIconUrl();

        // The media is laid out 320 dp wide, converted to pixels; with density 2 that is 640 px.
        int mediaWidth = (int) (320 * AdSize.density);
        View primaryView = nativeAd.getPrimaryViewOfWidth(ActivityHolder.activity, mediaContainer, cardView, mediaWidth);
        // The SDK supplies the primary view at that width, and it is added into the media
        // container.
        mediaContainer.setVisibility(View.VISIBLE);
        mediaContainer.addView(primaryView);

        titleView.setText(adTitle);
        descView.setText(adDesc);
        ctaView.setText(adAction);
        ImageLoader.getInstance().load(iconUrl, iconView);
    }

    private void attachToContainer() {
        // With no container the card is built but never attached.
        if (container != null) {
            container.removeAllViews();
            container.addView(cardView);
        }
    }

    private void configureClickTargets() {
        // The default area is 4 when there is no config. Any nonzero value also wires the root
        // layout. 1 wires the CTA and media image; 2 wires the media container and CTA; 3 wires
        // the media image, icon and CTA; 4 wires the media container, icon and CTA; 5 wires the
        // media container, icon, title, description and CTA. 0 wires nothing, and any other value
        // wires the root alone.
        int clickArea = 4;
        AdPlacementConfig config = AdManager.getInstance().getConfig();
        if (config != null) {
            clickArea = config.getClickArea("inmobi", "native");
        }
        if (clickArea != 0) {
            rootLayout.setOnClickListener(this);
        }
        switch (clickArea) {
            case 1:
                ctaView.setOnClickListener(this);
                mediaView.setOnClickListener(this);
                break;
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
                ctaView.setOnClickListener(this);
                break;
            case 5:
                mediaContainer.setOnClickListener(this);
                iconView.setOnClickListener(this);
                titleView.setOnClickListener(this);
                descView.setOnClickListener(this);
                ctaView.setOnClickListener(this);
                break;
        }
    }

    /*
     * 创建反馈
     */
    private InMobiNative.NativeAdListener createListener() {
        return new NativeListener(this);
    }

    public boolean load() {
        // A ready ad that has not yet been shown short-circuits, so no request is made until
        // setPage consumes ready.
        if (ready) {
            return true;
        }

        if (!InMobiManager.initialized) {
            if (AdLog.isEnabled()) {
                AdLog.log("InMoBi native un init");
            }
            return false;
        }

        //之前的广告对象仍然有效时,释放此对象
        if (pendingAd != null) {
            // Any request not yet promoted by setPage is destroyed and replaced, so only one
            // request is ever waiting.
            pendingAd.destroy();
            pendingAd = null;
        }
        if (ActivityHolder.activity != null) {
            long id = InMobiManager.getLongConfig("InMoBiNativeId");
            // An id of 0 means no placement is set; ready is false here, so this returns false.
            if (id != 0) {
                pendingAd = new InMobiNative(ActivityHolder.activity, id, createListener());
            } else {
                return ready;
            }

        }

        try {
            if (pendingAd != null) {
                pendingAd.load();
                listener.onAdStartLoad(adData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onAdError(adData, "InMoBi native start load error", ex);
        }

        // The request's outcome arrives later through NativeListener; this call itself always
        // reports false once it gets past the guards.
        return false;
    }

    @Override
    public String getProviderName() {
        return "inmobi";
    }

    private boolean clicked;

    /**
     * A click on the root layout only resets clicked and returns, so it never opens the landing
     * page. A click on one of the listed child views reports the click through nativeAd, which
     * opens the landing page; any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        boolean locked = false;
        if (view == rootLayout) {
            if (clicked) {
                clicked = false;
                return;
            } else {
                return;
            }
        } else {
            if (view != null) {
                // Only these six views count as ad clicks, and only those wired in
                // configureClickTargets can deliver a click here.
                View[] views = new View[]{mediaContainer, mediaView, iconView, titleView, descView, ctaView};
                for (View item : views) {
                    if (view == item) {
                        locked = true;
                        break;
                    }
                }
            }
        }
        if (locked) {
            clicked = true;
            if (clicked) {
                clicked = false;
                if (nativeAd != null) {
                    nativeAd.reportAdClickAndOpenLandingPage();
                }
            }
        }
    }
}
