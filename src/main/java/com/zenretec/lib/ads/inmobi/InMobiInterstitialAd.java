/*
 * Singleton interstitial adapter that lazily creates a single InMobiInterstitial, using the id
 * from InMobiManager, and reuses it for later loads. load() returns true only when an ad is ready;
 * otherwise, if the SDK is initialized and no request is pending, it starts one and returns false.
 * showAd() consumes the ready flag and shows the ad. The InterstitialListener made in
 * createListener updates the ready and loading state when the SDK responds.
 */
package com.zenretec.lib.ads.inmobi;

import com.inmobi.ads.InMobiInterstitial;
import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.adapter.InterstitialAdBase;
import com.zenretec.lib.plugin.ActivityHolder;

/**
 * 插页广告
 */
public class InMobiInterstitialAd extends InterstitialAdBase {

    /*
     * 日志前缀
     */
    private final String adName = "InMoBi interstitial";

    /*
     * 单例对象
     */
    private static final InMobiInterstitialAd instance = new InMobiInterstitialAd();


    /*
     * 私有构造函数
     */
    private InMobiInterstitialAd() {

    }

    /*
     * 插页对象
     */
    private InMobiInterstitial interstitial = null;

    public static InMobiInterstitialAd getInstance() {
        return instance;
    }

    /*
     * 创建反馈对象
     */
    private InMobiInterstitial.InterstitialAdListener2 createListener() {
        return new InterstitialListener(this);
    }

    @Override
    public void showAd(String scene) {
        try {
            // ready is cleared before show(), so a repeated call cannot show the same ad twice; a
            // new load() is needed first.
            if (ready && interstitial != null) {
                ready = false;
                interstitial.show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onAdError(adData, "InMoBi interstitial error", ex);
        }

    }


    public boolean load() {

        // A ready ad returns true with no work, and a pending request returns false, so a
        // duplicate request is never sent.
        if (!ready) {
            if (loading) {
                if (AdLog.isEnabled()) {
                    AdLog.log("InMoBi interstitial loading");
                }
                return false;
            }
        } else {
            return true;
        }


        if (!InMobiManager.initialized) {

            if (AdLog.isEnabled()) {
                AdLog.log("InMoBi interstitial un init");
            }
            return false;
        }


        //广告对象不存在时, 创建对象
        if (interstitial == null && ActivityHolder.activity != null) {
            long interstitialId = InMobiManager.getLongConfig("InMoBiInterstitialId");
            // An id of 0 means no placement is set; ready is false on this path, so this returns
            // false.
            if (interstitialId != 0) {
                interstitial = new InMobiInterstitial(
                        ActivityHolder.activity, interstitialId, createListener());
            } else {
                return ready;
            }
        }

        try {
            if (interstitial != null) {
                // loading is set before load() so that the catch block can reset it when load()
                // throws.
                loading = true;
                interstitial.load();
                listener.onAdStartLoad(adData);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            loading = false;
            listener.onAdError(adData, "InMoBi interstitial start load error", ex);
        }

        return false;
    }

    @Override
    public String getProviderName() {
        return "inmobi";
    }
}
