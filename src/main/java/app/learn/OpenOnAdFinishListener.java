package app.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens a screen, chosen before the ad, once the ad finishes, then clears the listeners.
 */
public class OpenOnAdFinishListener implements IUnityAdsListener {
    public final Activity activity;
    public final Class<? extends Activity> screen;

    public OpenOnAdFinishListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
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
                activity.startActivity(new Intent(activity, screen));
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
