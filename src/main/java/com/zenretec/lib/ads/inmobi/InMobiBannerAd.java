/*
 * Singleton banner adapter that builds a new InMobiBanner on the current activity for each
 * request, sizes it for tablet or phone, and loads it on demand. load() checks the ready and
 * loading flags and InMobiManager.initialized, then builds and loads the banner and reports the
 * start or any error to listener. BannerListener later sets ready and clears loading when the SDK
 * answers. getView() hands the banner out once per successful load by clearing ready, so another
 * view needs another load().
 */
package com.zenretec.lib.ads.inmobi;

import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.util.DeviceUtils;
import com.zenretec.lib.ads.adapter.BannerAdBase;
import com.zenretec.lib.ads.common.AdSize;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;

/**
 * 广告条对象
 */
public class InMobiBannerAd extends BannerAdBase {

    private final String adName = "InMoBi banner";

    /*
     * 单例对象
     */
    private static final InMobiBannerAd instance = new InMobiBannerAd();

    private InMobiBannerAd() {
    }

    /*
     * 广告条
     */
    private InMobiBanner banner;

    /*
     * 转换px大小
     */
    private int toPixels(int dpValue) {
        // A density of zero or less is taken as unset, and the dp value is returned as pixels;
        // with density 2.0, 50 dp gives 100 px.
        if (AdSize.density > 0) {
            return (int) (dpValue * AdSize.density);
        }
        return dpValue;
    }

    /*
     * 创建广告条
     */
    private void loadBanner(long bannerId) {
        //重建广告条
        if (banner != null) {
            // The previous banner is only dereferenced here, not detached or destroyed; each
            // request gets a freshly created view with its own listener.
            banner = null;
        }

        // With no activity the banner stays null, and load() then skips the request without
        // setting loading.
        if (ActivityHolder.activity != null) {
            banner = new InMobiBanner(ActivityHolder.activity, bannerId);

            //设置回调
            banner.setListener(createListener());
            //设置尺寸
            banner.setLayoutParams(createLayoutParams());

            //设置属性
            banner.setEnableAutoRefresh(false);
            // With auto refresh off and animation off, a new creative arrives only through an
            // explicit load() call.
            banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        }
    }

    public static InMobiBannerAd getInstance() {
        return instance;
    }

    /*
     * 创建尺寸
     */
    private RelativeLayout.LayoutParams createLayoutParams() {
        // Every branch of computeAdSize returns two values, so these defaults are always replaced.
        int width = 320;
        int height = 50;
        int[] adSize = computeAdSize();
        if (adSize.length == 2) {
            width = adSize[0];
            height = adSize[1];
        }

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner width:" + width + " height:" + height);
        }

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(width, height);
        // The banner sits at the bottom of a RelativeLayout parent, centred horizontally.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        return layoutParams;
    }

    private int[] computeAdSize() {
        //平板
        if (DeviceUtils.isTablet(ActivityHolder.activity)) {
            return new int[]{toPixels(640), toPixels(100)};
        } else {
            //智能手机
            if (AdConfig.layoutMode == 0) {
                return new int[]{toPixels(320), toPixels(50)};
            } else {
                if (AdSize.adSize == AdSize.AdSizeType.ADSIZE_UNIT_728) {
                    return new int[]{RelativeLayout.LayoutParams.MATCH_PARENT, toPixels(90)};
                } else {
                    if (AdSize.adSize == AdSize.AdSizeType.ADSIZE_UNIT_468) {
                        return new int[]{RelativeLayout.LayoutParams.MATCH_PARENT, toPixels(60)};
                    }
                }
                return new int[]{toPixels(320), toPixels(50)};
            }
        }

    }

    /*
     * 获取反馈对象
     */
    private InMobiBanner.BannerAdListener createListener() {
        return new BannerListener(this);
    }


    /**
     * Returns true only when a loaded banner is waiting to be taken; every other path returns
     * false, including the one that has just started a request. An id of zero or below skips the
     * request silently.
     */
    public boolean load() {

        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner isReady:" + ready);
        }
        if (!ready) {
            if (loading) {
                if (AdLog.isEnabled()) {
                    AdLog.log("InMoBi banner loading");
                }
                return false;
            } else {
                try {
                    if (!InMobiManager.initialized) {
                        if (AdLog.isEnabled()) {
                            AdLog.log("InMoBi banner un init");
                        }
                        return false;
                    }
                    long bannerId = InMobiManager.getLongConfig("InMoBiBannerId");
                    if (bannerId > 0) {
                        loadBanner(bannerId);
                        if (banner != null) {
                            banner.load();
                            // loading is set only after banner.load() returns, so if that call
                            // throws, loading stays false and a later load() can retry.
                            loading = true;
                            if (AdLog.isEnabled()) {
                                AdLog.log("InMoBi banner start load");
                            }
                            listener.onAdStartLoad(adData);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    listener.onAdError(adData, "InMoBi banner start load error", ex);
                }

                return false;
            }

        }

        return true;
    }

    @Override
    public String getProviderName() {
        return "inmobi";
    }

    @Override
    public View getView() {
        AdLog.log("InMoBi banner show, ready:" + ready);

        View view = null;
        if (ready) {
            // Clearing ready makes the handoff one-shot: a second getView() returns null until the
            // next successful load.
            ready = false;
            view = banner;
        }
        return view;
    }


}
