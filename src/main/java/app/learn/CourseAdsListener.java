package app.learn;

import android.content.Intent;
import android.os.Handler;

import com.daldefen.learncprogramming.CourseStaggedActivity;
import com.daldefen.learncprogramming.program_list;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class CourseAdsListener implements IUnityAdsListener
{
    public final CourseStaggedActivity activity;

    public CourseAdsListener(CourseStaggedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        Handler handlerActivity = new Handler();
        handlerActivity.postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent(activity, program_list.class);
                activity.startActivity(i);
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
