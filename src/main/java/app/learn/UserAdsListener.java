/*
 * Reacts only to the end of a Unity ad. Every finish result, whether completed or skipped, posts a
 * task after 10 ms that opens SelectedUserActivity with programs.firstItem as the "data" extra and
 * then clears the Unity Ads listener. The row click in UserListAdapter sets firstItem before the
 * ad is shown.
 */
package app.learn;

import android.content.Intent;
import android.os.Handler;

import com.daldefen.learncprogramming.SelectedUserActivity;
import com.daldefen.learncprogramming.programs;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UserAdsListener implements IUnityAdsListener {
    public final programs programs;

    public UserAdsListener(programs programs) {
        this.programs = programs;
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
                Intent intent = new Intent(programs, SelectedUserActivity.class).putExtra("data", programs.firstItem);
                programs.startActivity(intent);
                UnityAds.setListener(null);
            }
        }, 10);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
