/* Stand-in for the Unity Ads SDK (an ad service that can't be had here); not the real SDK. */
package com.unity3d.ads.mediation;

import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);

    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState);
}
