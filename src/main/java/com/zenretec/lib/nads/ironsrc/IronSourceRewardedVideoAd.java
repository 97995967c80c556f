/*
 * Rewarded-video adapter for the ironSource demand-only API, keyed by the instance id taken from
 * adData.adId, with "0" as the fallback. loadAd starts the SDK if needed, registers adData under
 * "video" so IronSourceRewardedListener can map callbacks back to it, and reports a start; it
 * makes no load request of its own, but checks current availability and otherwise waits for the
 * availability callback. isReady may replace adData with the registered entry, and show then sets
 * the page on that entry before asking the SDK to show.
 */
package com.zenretec.lib.nads.ironsrc;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.util.AdLog;

public class IronSourceRewardedVideoAd extends RewardedAdapterBase {
    
    @Override
    public void loadAd() {
        try {
            if (!IronSourceManager.isInitialized) {
                IronSourceManager.initSdk();
            }
            // A null instance id is stored under "0", matching the fallback that isReady and show
            // use.
            IronSourceManager.putAdData("video", IronSourceManager.extractInstanceId(adData.adId), adData);
            listener.onAdStartLoad(this.adData);
            // A video that is already available counts as loaded right away
            if (isReady(this.adData.adId)) {
                listener.onAdLoadSucceeded(this.adData);
                // When the video is not yet available, loading stays as it is until the
                // availability callback.
                loading = false;
            }
        } catch (Exception e) {
            loading = false;
            AdLog.error("IronSource video loadAd error", e);
        }
    }
    
    
    @Override
    public boolean isReady(String page) {
        try {
            boolean isReady;
            String instanceId = IronSourceManager.extractInstanceId(adData.adId);
            if (!TextUtils.isEmpty(instanceId)) {
                isReady = IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);
                if(isReady){
                    // When available, adData becomes the configured "video" entry that the rewarded
                    // listener also looks up, so the page set in show() reaches its callbacks.
                    AdBase adData = IronSourceManager.getAdData("video", instanceId);
                    if(adData != null){
                        this.adData = adData;
                    }
                }
            }else{
                // A missing instance id is checked as "0", the same default putAdData stored it
                // under.
                isReady = IronSource.isISDemandOnlyRewardedVideoAvailable("0");
                if(AdLog.isEnabled()){
                    AdLog.debug("Ironsrc video isReady: instanceId is null, will use default instanceId 0");
                }
            }
            return isReady;
        } catch (Exception e) {
            // Any exception reports the video as not ready.
            AdLog.error("Ironsrc video ready error", e);
        }
        return false;
    }
    
    @Override
    public void show(String page) {
        try {
            adData.page = page;
            String instanceId = IronSourceManager.extractInstanceId(adData.adId);
            if (AdLog.isEnabled()) {
                AdLog.debug("NGAds_Ironsrc_video_show_instanceId: " + instanceId);
            }
            if(!TextUtils.isEmpty(instanceId)) {
                IronSource.showISDemandOnlyRewardedVideo(instanceId);
                // Returning here ensures only one show request is made per call; the "0" fallback
                // below runs only when no instance id was found.
                return;
            }
            IronSource.showISDemandOnlyRewardedVideo("0");
            if (AdLog.isEnabled()){
                AdLog.debug("NGAds_Ironsrc_video_show: instanceId is null, will use default instanceId 0");
            }
        } catch (Exception e) {
            AdLog.error("Ironsrc video show error", e);
        }
    }
    
    @Override
    @Deprecated
    public boolean canPreload() {
        // Always false, so this adapter never reports support for preloading.
        return false;
    }
    
    @Override
    public String getNetworkName() {
        return "ironsrc";
    }
}
