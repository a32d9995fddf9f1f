/*
 * Implements each of the four Unity Ads listener callbacks as an empty method, so a registered
 * instance ignores ready, start, finish and error events.
 */
package app.learn;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class EmptyAdsListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
