/*
 * Loads and hands out one InMobi banner view for the ad layer. loadAd reads the banner placement
 * id from InMobiHelper, builds a fresh InMobiBanner sized by computeAdSize and starts its load.
 * InMobiBannerListener then sets the inherited ready and loading flags and forwards events to the
 * inherited listener. getView returns the banner once per successful load.
 */
package com.zenretec.lib.nads.inmobi;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.DeviceUtils;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;

public class InMobiBannerAd extends BannerAdapterBase {

    private final String sourceName = "InMoBi banner";
    private InMobiBanner banner;
    private BannerAdEventListener bannerListener;


    public InMobiBannerAd() {
        // One listener is built per adapter and reused for every banner this adapter creates.
        bannerListener = new InMobiBannerListener(this);
    }

    /**
     * Scales a dp value by the shared screen density and truncates, e.g. 50 at density 1.5 gives
     * 75; with no density set (zero or below) the value is returned unscaled.
     */
    private int toPixels(int val) {
        if (AdSize.density > 0) {
            return (int) (val * AdSize.density);
        }
        return val;
    }

    private void loadBanner(long placementId) {
        // The earlier banner reference is dropped first, so without an activity banner stays null
        // and loadAd starts nothing.
        if (banner != null) {
            banner = null;
        }

        if (ActivityHolder.activity != null) {
            // Initializing the banner ad
            banner = new InMobiBanner(ActivityHolder.activity, placementId);
            banner.setListener(bannerListener);
            // Setting the banner size and frame
            banner.setLayoutParams(createLayoutParams());
            // Auto refresh is off, so each new ad needs another loadAd call.
            banner.setEnableAutoRefresh(false);
            // Setting the banner animation
            banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        }
    }

    private RelativeLayout.LayoutParams createLayoutParams() {
        int[] size = computeAdSize();
        int adWidth, adHeight;
        if (size.length == 2) {
            adWidth = size[0];
            adHeight = size[1];
        } else {
            adWidth = 320;
            adHeight = 50;
        }
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner width:" + adWidth + " height:" + adHeight);
        }
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return bannerLayoutParams;
    }


    private int[] computeAdSize() {

        // Tablets are checked first, so they get 640x100 dp whatever the layout mode; at density 2
        // that is 1280x200 px.
        if (DeviceUtils.isTablet(ActivityHolder.activity)) {
            return new int[]{toPixels(640), toPixels(100)};
        }

        int layoutMode = AdConfig.layoutMode;
        if (layoutMode == 0) {
            return new int[]{toPixels(320), toPixels(50)};
        }

        // Other layout modes fill the parent width for the larger units, e.g. ADSIZE_UNIT_728 at
        // density 2 gives MATCH_PARENT by 180 px; any other size type falls back to 320x50 dp.
        if (AdSize.adSize == AdSize.AdSizeType.ADSIZE_UNIT_728) {
            return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, toPixels(90)};
        } else if (AdSize.adSize == AdSize.AdSizeType.ADSIZE_UNIT_468) {
            return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, toPixels(60)};
        }
        return new int[]{toPixels(320), toPixels(50)};
    }

    @Override
    public void loadAd() {

        try {

            String bannerPlaceId = InMobiHelper.bannerPlacementId;
            // An empty id (an item without a placement part) is reported as an error.
            if (TextUtils.isEmpty(bannerPlaceId)) {
                AdLog.log("InMoBi bannerplaceId id is null...");
                listener.onAdError(adData, sourceName + " placement id is empty", null);
                return;
            }
            // A non-numeric id throws NumberFormatException, caught below and reported as a start
            // load error; a zero or negative id starts nothing and reports nothing.
            long placementId = Long.parseLong(bannerPlaceId);

            if (placementId > 0) {
                // InMoBi Ad Instantiation
                loadBanner(placementId);

                if (banner != null) {
                    // Initiating the banner load
                    banner.load();
                    loading = true;
                    if (AdLog.isEnabled()) {
                        AdLog.log("InMoBi banner start load");
                    }
                    listener.onAdStartLoad(adData);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onAdError(adData, sourceName + " start load error", e);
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
    public View getView() {
        AdLog.log("InMoBi banner show, ready:" + ready);
        // ready is set by onAdLoadSucceeded; clearing it here hands the banner out once per load,
        // and later calls return null until the next successful load.
        if (ready) {
            ready = false;
            return banner;
        }
        return null;
    }
}
