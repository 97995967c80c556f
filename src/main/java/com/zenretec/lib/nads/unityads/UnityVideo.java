/*
 * Rewarded adapter over the shared UnityAdsManager, built like UnityInterstitial. The reward
 * itself is decided in the manager's finish callback, which sets rewarded only for a completed ad
 * of type "video".
 */
package com.zenretec.lib.nads.unityads;

import android.app.Activity;
import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.plugin.ActivityHolder;
import com.unity3d.ads.UnityAds;

public final class UnityVideo extends RewardedAdapterBase {

  @Override
  public void loadAd() {
    String zoneId = UnityAdsManager.getInstance().parseZoneId(adData.adId);
    if (AdLog.isDebug()) AdLog.d("NGAds_UnityAds_video_loadAd_zoneId: " + zoneId);
    UnityAdsManager.getInstance().requestAd(this, adData, zoneId, listener);
    // Success is reported here only when the SDK already has the zone ready; otherwise the
    // manager's ready callback reports it.
    if(isReady(adData.adId)) {
      listener.onAdLoadSucceeded(adData);
      loading = false;
    }
  }
  @Override
  public String getNetworkName() {
    return "unityads";
  }

  @Override
  public boolean isReady(String adId) {
    boolean isReady = false;
    try {
      String zoneId = UnityAdsManager.getInstance().parseZoneId(adData.adId);
      if (TextUtils.isEmpty(zoneId)) {
        isReady = UnityAds.isReady();
      } else {
        isReady = UnityAds.isReady(zoneId);
        // On ready, adData becomes the entry the manager stored for this zone, so show and
        // callbacks use the latest requested data.
        if(isReady){
          AdBase _data = UnityAdsManager.getInstance().findAdByZoneId(zoneId);
          if(_data!=null) {
            adData = _data;
          }
        }
      }
    }catch (Exception e) {
      // Unlike the interstitial, a failed check is reported to the listener as an ad error, and it
      // still counts as not ready.
      listener.onAdError(adData, "Unity video ready Exception!", e);
      isReady = false;
    }
    return isReady;
  }

  @Override
  public void show(String adPage) {
    try {
      adData.page = adPage;
      Activity activity = ActivityHolder.activity;
      String zoneId = UnityAdsManager.getInstance().parseZoneId(adData.adId);
      if (AdLog.isDebug()) {
        AdLog.d("NGAds_UnityAds_video_show_zoneId: " + zoneId);
      }
      // An empty zone id falls back to the SDK's show call without a placement.
      if (TextUtils.isEmpty(zoneId)) {
        UnityAds.show(activity);
      } else {
        UnityAds.show(activity, zoneId);
      }
    } catch (Exception e) {
      listener.onAdError(adData, "Unity video show error!", e);
    }
  }

  @Deprecated
  @Override
  public boolean isReady() {
    // Always false, so callers have to use isReady(adId).
    return false;
  }
}
