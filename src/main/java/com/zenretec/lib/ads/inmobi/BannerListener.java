/*
 * Turns InMobi banner SDK callbacks into changes on the owning InMobiBannerAd and into calls on
 * that owner's listener, always passing the owner's adData. A load success sets ready and clears
 * loading. A failure clears both flags, then reports no-fill followed by an error. Leaving the app
 * is reported as a click and at once starts a fresh request through owner.load(); the remaining
 * callbacks only log or clear loading.
 */
package com.zenretec.lib.ads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

class BannerListener implements InMobiBanner.BannerAdListener {

    /**
     * The banner whose ready, loading, listener and adData fields these callbacks read and write
     * directly.
     */
    final InMobiBannerAd owner ;

    BannerListener(InMobiBannerAd owner){
        this.owner = owner ;
    }

    //关闭广告条
    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        owner.loading = false ;
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdDismissed");
        }
    }

    //广告条显示
    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdDisplayed");
        }
        owner.loading = false ;
    }

    //广告条互动
    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdInteraction");
        }
        owner.loading = false ;
    }

    //广告条拉取失败
    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // Clearing ready here means the next owner.load() sends a new request instead of returning
        // true for a banner that never arrived.
        owner.ready = false ;
        owner.loading = false ;
        String error = InMobiManager.describeStatus(inMobiAdRequestStatus);
        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, error, null) ;
        AdLog.error("InMoBi banner onAdLoadFailed,error:" + error);
    }

    //广告条拉取成功
    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdLoadSucceeded");
        }
        // ready must be set before notifying, so that a load() called from inside
        // onAdLoadSucceeded returns true instead of starting another request.
        owner.ready = true ;
        owner.loading = false ;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onAdRewardActionCompleted");
        }
    }

    //用户点击广告条
    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi banner onUserLeftApplication");
        }

        owner.listener.onAdClicked(owner.adData);
        // owner.load() only requests when ready is false and loading is false, so loading is
        // cleared first to keep its loading check from stopping the refetch.
        owner.loading = false ;
        owner.load() ;
    }
}
