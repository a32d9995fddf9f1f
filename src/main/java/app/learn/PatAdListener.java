package app.learn;

import android.content.Intent;
import android.os.Handler;

import com.daldefen.learncprogramming.SelectedUserActivityPat;
import com.daldefen.learncprogramming.pat;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the pattern chosen before the ad, from pat.selectedPattern, once the ad finishes.
 */
public class PatAdListener implements IUnityAdsListener {
    public final pat pat;

    public PatAdListener(pat pat) {
        this.pat = pat;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pat.startActivity(new Intent(pat, SelectedUserActivityPat.class));
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
