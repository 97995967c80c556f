/*
 * Works as a single shared manager between the Unity Ads SDK, whose callbacks carry only a zone
 * id, and this library's adapters. requestAd stores the ad data under a key derived from the zone
 * id, then starts SDK init or waits on a pending one. The inner UnityAdsListener maps each
 * callback's zone id back to that ad data, finds its adapter through AdManager and reports ready,
 * show, click and finish to it. The initializing flag and the retry counter are shared between
 * requestAd and the listener.
 */
package com.zenretec.lib.nads.unityads;

import android.text.TextUtils;

import com.zenretec.lib.util.AdLog;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.nads.listener.AdCallback;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.plugin.ActivityHolder;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAdsManager {
  public static String typeRewardedVideo = "rewardedVideo";
  public static String typeInterstitial = "interstitial";
  private final String logPrefix = "NGads_UnityAdSdk ";
  private final UnityAdsListener adsListener;
  private int initRetryCount = 0;
  /**
   * Set when an init attempt begins; cleared by the ready, start, click and error callbacks, by an
   * init exception, or by the retry counter.
   */
  private boolean initializing = false;

  /**
   * The JVM creates INSTANCE once, on the first getInstance call, under class-initialization
   * locking.
   */
  private static class UnityAdsInstanceHolder {
    private static final UnityAdsManager INSTANCE = new UnityAdsManager();
  }

  private UnityAdsManager() {
    adsListener = new UnityAdsListener();
  }

  public static UnityAdsManager getInstance() {
    return UnityAdsInstanceHolder.INSTANCE;
  }

  /**
   * While no init is pending, starts one if the SDK is not initialized; while one is pending,
   * counts the request instead. Either way the adapter then gets onAdStartLoad, and the ready
   * callback later brings the result.
   */
  private void initUnityAds(AdBase adData, AdCallback adListener) {
    try {
      if (!initializing) {
        initializing = true;
        if (!UnityAds.isInitialized()) {
          String gameId = AdConfig.getInstance().gameId;
          if (AdLog.isDebug()) {
            AdLog.d(logPrefix + "UnityAds start Init " + "gameId: " + gameId);
          }

          if (!TextUtils.isEmpty(gameId)) {
            UnityAds.initialize(
                ActivityHolder.activity, gameId, adsListener);
          } else {
            // An empty gameId ends the load with an error and no start-load report.
            adListener.onAdError(adData, "init unity error, gameId is null", null);
            return;
          }
        } else {
          if (AdLog.isDebug()) {
            AdLog.d(logPrefix + "UnityAds.isInitialized: true");
          }
        }
      } else {
        // stop waiting for a pending init after a few load attempts
        initRetryCount++;
        // Requests 1 to 3 during a pending init raise the count to 3; the 4th makes it 4, so both
        // reset and the next request starts init again.
        if (initRetryCount > 3) {
          initRetryCount = 0;
          initializing = false;
        }
        if (AdLog.isDebug()) {
          AdLog.d(logPrefix + "unity initIng loadCount:" + initRetryCount);
        }
      }
      adListener.onAdStartLoad(adData);
    } catch (Exception e) {
      initializing = false;
      adListener.onAdError(adData, "Unity Init Exception!", e);
    }
  }

  protected AdBase findAdByZoneId(String zoneId) {
    if (TextUtils.isEmpty(zoneId)) {
      return null;
    }
    // adMap is keyed by the hash of "unityads" plus the zone id, so zone "video" is looked up
    // by "unityadsvideo".hashCode().
    return AdConfig.getInstance().adMap.get(("unityads" + zoneId).hashCode());
  }

  private String currentZoneId = null;

  public void requestAd(AdAdapter adapter, AdBase adData, String zoneId, AdCallback adListener) {
    // A missing adapter or zone returns without any callback, so the caller gets no load result.
    if (adapter == null || TextUtils.isEmpty(zoneId)) {
      currentZoneId = null;
      return;
    }
    currentZoneId = zoneId;
    // Registering before init lets the SDK callbacks, which only know the zone id, find this ad
    // data; a new request for the same zone replaces the earlier entry.
    AdConfig.getInstance().adMap.put(("unityads" + zoneId).hashCode(), adData);
    initUnityAds(adData, adListener);
  }

  protected String parseZoneId(String adId) {
    if (TextUtils.isEmpty(adId)) {
      return null;
    }
    // "unity_video" gives "video", and so does "unity_video_extra"; an id with no "_" gives null,
    // and the adapters then use zone-less SDK calls.
    String[] parts = adId.split("_");
    if (parts.length >= 2) {
      return parts[1];
    }
    return null;
  }

  private class UnityAdsListener implements IUnityAdsExtendedListener {
    @Override
    public void onUnityAdsReady(String zoneId) {
      initializing = false;
      currentZoneId = zoneId;
      AdBase adData = findAdByZoneId(zoneId);
      AdAdapter adapter = AdManager.getInstance().findAdapter(adData);
      if (adapter != null) {
        if (AdLog.isDebug()) {
          AdLog.logEvent(
              "NGads_UnityAdSdk UnityAdsListener",
              "onUnityAdsReady",
              adData.name,
              adData.type,
              adData.page,
              "zoneId=" + zoneId);
        }
        adapter.loading = false;
        adapter.listener.onAdLoadSucceeded(adData);
      }
    }

    @Override
    public void onUnityAdsStart(String zoneId) {
      initializing = false;
      AdBase adData = findAdByZoneId(zoneId);
      AdAdapter adapter = AdManager.getInstance().findAdapter(adData);
      if (adapter != null) {
        adapter.listener.onAdShow(adData);
      }
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
      AdBase adData = findAdByZoneId(zoneId);
      AdAdapter adapter = AdManager.getInstance().findAdapter(adData);
      if (adapter != null) {
        if (AdLog.isDebug()) {
          AdLog.logEvent(
              "NGads_UnityAdSdk UnityAdsListener",
              "onUnityAdsFinish",
              adData.name,
              adData.type,
              adData.page,
              "zoneId=" + zoneId);
        }
        // Only ads of type "video" are cast to the rewarded base; a video played to its end pays
        // the reward, sent before closed.
        if ("video".equals(adData.type)) {
          ((RewardedAdapterBase) adapter).rewarded = finishState == UnityAds.FinishState.COMPLETED;
          if (((RewardedAdapterBase) adapter).rewarded) {
            adapter.listener.onRewarded(adData);
          }
        }
        // Loading is cleared and closed is reported for every finish state, after any reward.
        adapter.loading = false;
        adapter.listener.onAdClosed(adData);
      }
    }
    @Override
    public void onUnityAdsPlacementStateChanged(
        String zoneId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {}

    @Override
    public void onUnityAdsClick(String zoneId) {
      initializing = false;
      AdBase adData = findAdByZoneId(zoneId);
      AdAdapter adapter = AdManager.getInstance().findAdapter(adData);
      if (adapter != null) {
        adapter.listener.onAdClicked(adData);
      }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError errorType, String message) {
      // Errors are only logged and clear the pending flag; no adapter is told, as this callback
      // carries no zone id.
      message = "onUnityAdsError:" + message;
      if (AdLog.isDebug()) {
        AdLog.e(logPrefix + message);
      }
      initializing = false;
    }
  }

}
