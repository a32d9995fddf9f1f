/*
 * Handles a click on a pattern row. It bumps the pat activity's clickCount, stores the Lesson's
 * text in the static pat.selectedPattern and rereads the "purFlag" preference. When the flag
 * matches the R.string.Boolean text, it posts OpenPatActivityTask after 50 ms. Otherwise it
 * follows a click-count schedule that shows a Unity ad on counts 1 and 4 when one is ready.
 */
package app.learn;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.SelectedUserActivityPat;
import com.daldefen.learncprogramming.pat;
import com.unity3d.ads.UnityAds;

public class PatFavClickListener2 implements View.OnClickListener {
    public final PatAdapter activity;
    public final Lesson item;

    public PatFavClickListener2(PatAdapter adapter, Lesson item) {
        this.activity = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a pat activity; the cast throws ClassCastException
        // otherwise.
        pat patActivity = (pat) activity.listener;
        patActivity.clickCount++;
        pat.selectedPattern = item.text;
        patActivity.purchaseFlag = patActivity.getSharedPreferences("purFlag", 0).getString("purFlag", "");
        if (patActivity.purchaseFlag.equals(patActivity.getString(R.string.Boolean))) {
            new Handler().postDelayed(new OpenPatActivityTask(patActivity), 50L);
        } else {
            // ads are offered when the click count is 1 or 4
            int count = patActivity.clickCount;
            if (count != 1 && count != 4) {
                // No extra is attached; the chosen pattern travels through pat.selectedPattern.
                patActivity.startActivity(new Intent(patActivity, SelectedUserActivityPat.class));
            } else if (UnityAds.isReady(patActivity.adPlacement)) {
                UnityAds.show(patActivity, patActivity.adPlacement);
            } else {
                patActivity.startActivity(new Intent(patActivity, SelectedUserActivityPat.class));
            }
            if (patActivity.clickCount == 4) {
                patActivity.clickCount = 1;
            }
        }
        UnityAds.addListener(patActivity.adsListener);
    }
}
