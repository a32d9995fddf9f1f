/*
 * Handles a tap on a solution row. It records the one-based problem number in a static field and
 * counts the tap on the hosting solutions activity. For purchasers it then opens the solution
 * screen after a short delay; for others an interstitial ad is shown on some taps, after or
 * instead of opening it. The host must be a solutions instance, or the cast throws.
 */
package app.learn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.learn.host.SolutionsHost;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.solution_open;
import com.daldefen.learncprogramming.solutions;
import com.unity3d.ads.UnityAds;

public class SolutionClickListener3 implements View.OnClickListener {

    public final int position;
    public final SolutionsAdapter owner;

    public SolutionClickListener3(SolutionsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SolutionsHost host = owner.listener;
        // The stored problem number is one-based, so position 0 stores 1.
        int s = position + 1;
        solutions frag = (solutions) host;
        frag.solutionIndex++;
        solutions.selectedProblem = s;
        // The purchase flag is read fresh on every tap, so a change in preferences applies to the
        // next tap.
        SharedPreferences pref = frag.getSharedPreferences("purFlag", Context.MODE_PRIVATE);
        frag.purchaseFlag = pref.getString("purFlag","");
        if (frag.purchaseFlag.equals(frag.getString(R.string.Boolean))) {
            Handler h = new Handler();
            // Purchasers skip ads, and the solution opens 50 ms later through OpenSolutionTask,
            // posted on a Handler for the calling thread's looper.
            h.postDelayed(new OpenSolutionTask(frag),50);
        }
         else {
            // Ads fall on taps 1 and 4; resetting 4 to 1, whether or not an ad was ready, repeats
            // them on taps 7, 10 and so on.
            if(frag.solutionIndex == 1 || frag.solutionIndex == 4) {
                // Ads fall on taps 1 and 4. When an ad is shown, the solution is not opened here.
                if (UnityAds.isReady(frag.interstitialPlacementId)) {
                    UnityAds.show(frag,frag.interstitialPlacementId);
                }
                else {
                    Intent i = new Intent(frag,solution_open.class);
                    frag.startActivity(i);
                }
                if(frag.solutionIndex == 4)
                    frag.solutionIndex = 1;
            }
            else {
                Intent i = new Intent(frag, solution_open.class);
                frag.startActivity(i);
            }
        }
        // The activity's ads listener is added on every tap, in either branch.
        UnityAds.addListener(frag.adsListener);
    }

}
