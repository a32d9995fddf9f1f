package app.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.unity3d.ads.UnityAds;

/**
 * Opens a screen, chosen before the ad, 10 ms after the ad finishes, whether it was completed or
 * skipped, then clears the listeners, so a later ad needs a listener added again.
 */
public class OpenOnAdFinishListener extends EmptyAdsListener {
    public final Activity activity;
    public final Class<? extends Activity> screen;

    public OpenOnAdFinishListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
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
}
