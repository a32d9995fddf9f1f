package app.learn;

import android.content.Intent;
import android.os.Handler;

import com.daldefen.learncprogramming.Pro_answers;
import com.daldefen.learncprogramming.program_list;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the answer of the question chosen before the ad, once the ad finishes.
 */
public class ProgramAdListener implements IUnityAdsListener {
    public final program_list programList;

    public ProgramAdListener(program_list programList) {
        this.programList = programList;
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
                programList.startActivity(new Intent(programList, Pro_answers.class));
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
