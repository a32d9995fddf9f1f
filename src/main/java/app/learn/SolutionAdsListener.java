package app.learn;

import android.content.Intent;
import android.os.Handler;

import com.daldefen.learncprogramming.solution_open;
import com.daldefen.learncprogramming.solutions;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class SolutionAdsListener implements IUnityAdsListener {
    public final solutions solutions;

    public SolutionAdsListener(solutions solutions) {
        this.solutions = solutions;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Opens solution_open after a 10 ms delay for every finish state, whether the ad was
        // completed or skipped.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(solutions, solution_open.class);
                solutions.startActivity(intent);
                // Clears the listener after one use, so a later ad needs a listener added again.
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
