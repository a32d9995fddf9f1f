package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK's listener (an ad service that can't be reached here; the served
 * 4.x SDK no longer has this API): the events of an interstitial placement.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
