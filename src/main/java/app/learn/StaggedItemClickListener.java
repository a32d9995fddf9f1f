/*
 * Handles a tap on a course card with a press animation, then navigation to program_list. Unity
 * interstitials may replace navigation on some taps when the saved flag differs from the Boolean
 * string resource. The card is unclickable from the tap until the end of the delayed work, about
 * 410 ms later. The owning adapter's activity must be a CourseStaggedActivity, whose clickCount,
 * purchaseFlag, interstitialPlacement and adListener fields are used.
 */
package app.learn;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.daldefen.learncprogramming.CourseStaggedActivity;
import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.program_list;
import com.unity3d.ads.UnityAds;

public class StaggedItemClickListener implements View.OnClickListener
{
    public final CourseStaggedAdapter owner;
    public final CourseStaggedAdapter.CourseStaggedViewHolder holder;
    public final int position;

    public StaggedItemClickListener(CourseStaggedAdapter owner, CourseStaggedAdapter.CourseStaggedViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Blocking clicks until the delayed chain ends stops a quick second tap from starting a
        // second navigation.
        holder.itemView.setClickable(false);
        holder.itemView.animate().scaleX(0.9f);
        holder.itemView.animate().scaleY(0.9f);
        final Handler handlerAnimate = new Handler();
        handlerAnimate.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.animate().scaleX(1f);
                holder.itemView.animate().scaleY(1f);
                Handler handlerActivity = new Handler();
                handlerActivity.postDelayed(new Runnable() {
                    public void run() {
                        // The item is looked up when the runnable runs, by the position captured
                        // at bind time.
                        CourseItem item = owner.items.get(position);
                        // The cast throws ClassCastException unless the adapter's host is a
                        // CourseStaggedActivity.
                        CourseStaggedActivity activity = (CourseStaggedActivity) owner.activity;
                        CourseStaggedActivity.selectedCourse = item.title;
                        activity.clickCount++;
                        // Mode 0 is Context.MODE_PRIVATE. A missing key reads as an empty string,
                        // which takes the else branch.
                        activity.purchaseFlag = activity.getSharedPreferences("purFlag", 0).getString("purFlag", "");
                        if (activity.purchaseFlag.equals(activity.getString(R.string.Boolean)))
                        {
                            new Handler().postDelayed(new OpenProgramListRunnable(activity), 50);
                        }
                        else
                        {
                            // An ad is offered when the counter is 1 or 4; after the fourth it wraps back to 1
                            int count = activity.clickCount;
                            // Traced over taps, the counter runs 1, 2, 3, 4, is reset to 1, then
                            // runs 2, 3, 4, so taps 1, 4 and 7 are the ones that may show an ad.
                            if (count != 1 && count != 4)
                            {
                                activity.startActivity(new Intent(activity, program_list.class));
                            }
                            else if (UnityAds.isReady(activity.interstitialPlacement))
                            {
                                // On this path show takes the place of navigation, and this
                                // listener starts no activity itself.
                                UnityAds.show(activity, activity.interstitialPlacement);
                            }
                            else
                            {
                                activity.startActivity(new Intent(activity, program_list.class));
                            }
                            if (activity.clickCount == 4)
                            {
                                activity.clickCount = 1;
                            }
                        }
                        // Adds the activity's adListener on every tap, whichever branch ran.
                        UnityAds.addListener(activity.adListener);
                        holder.itemView.setClickable(true);
                    }
                }, 210);
            }
        }, 200);
    }
}
