/*
 * Relays InMobiNative callbacks to the owning InMobiNativeAd. A load success sets ready and
 * notifies the listener. A load failure clears ready, then reports no-fill followed by an error.
 * Both the click and leave-application callbacks call owner.load() to prefetch the next ad into
 * pendingAd; the other callbacks only log.
 */
package com.zenretec.lib.ads.inmobi;

import android.support.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.zenretec.lib.util.AdLog;

/*
* 原生广告反馈
*/
class NativeListener implements InMobiNative.NativeAdListener {

    /**
     * The native adapter whose ready, listener and adData fields are written directly.
     */
    final InMobiNativeAd owner;

    NativeListener(InMobiNativeAd owner) {
        this.owner = owner;
    }

    /*
     * 原生点击
     */
    @Override
    public void onAdClicked(@NonNull InMobiNative inMobiNative) {
        // The refetch below sends a request only when ready is false, that is after setPage has
        // consumed the previous ad; it then replaces any ad still waiting in pendingAd.
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdClicked");
        }

        //可以重新拉取
        owner.load();

        owner.listener.onAdClicked(owner.adData);
    }

    @Override
    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdFullScreenDismissed");
        }
    }

    @Override
    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdFullScreenDisplayed");
        }

    }

    @Override
    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdFullScreenWillDisplay");
        }
    }

    /*
     * 广告显示
     */
    @Override
    public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdImpressed");
        }
    }

    /*
     * 拉取失败
     */
    @Override
    public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        // With ready cleared, the next load() sends a new request and destroys the failed pending
        // ad first.
        owner.ready = false;
        String error = InMobiManager.describeStatus(inMobiAdRequestStatus);
        if (AdLog.isEnabled()) {
            AdLog.error("InMoBi native onAdLoadFailed,error:" + error);
        }

        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, "InMoBi native error:" + error, null);

    }

    /*
     * 拉取成功
     */
    @Override
    public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdLoadSucceeded");
        }
        // setPage renders only when this flag is set, so a load success alone shows nothing until
        // a page is assigned.
        owner.ready = true;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onAdStatusChanged");
        }
    }

    @Override
    public void onMediaPlaybackComplete(@NonNull InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onMediaPlaybackComplete");
        }
    }

    @Override
    public void onUserSkippedMedia(@NonNull InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onUserSkippedMedia");
        }

    }

    /*
     * 用户点击
     */
    @Override
    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi native onUserWillLeaveApplication");
        }
        // This calls load() just as onAdClicked does. If both callbacks fire for one click, the
        // second load() destroys the request that the first one started and starts another.
        owner.load();
    }

}
