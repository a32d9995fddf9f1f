/*
 * Starts the program_list activity from the given course activity. StaggedItemClickListener posts
 * it 50 ms after a click when the saved purchase flag matches.
 */
package app.learn;

import android.content.Intent;

import com.daldefen.learncprogramming.CourseStaggedActivity;
import com.daldefen.learncprogramming.program_list;

public class OpenProgramListRunnable implements Runnable
{
    public final CourseStaggedActivity activity;

    public OpenProgramListRunnable(CourseStaggedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent i = new Intent(activity, program_list.class);
        activity.startActivity(i);
    }
}
