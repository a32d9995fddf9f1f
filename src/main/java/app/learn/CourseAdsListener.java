/*
 * Configures its base listener with a course activity and program_list as the activity class.
 */
package app.learn;

import com.daldefen.learncprogramming.CourseStaggedActivity;
import com.daldefen.learncprogramming.program_list;

public class CourseAdsListener extends OpenOnAdFinishListener
{
    public CourseAdsListener(CourseStaggedActivity activity)
    {
        super(activity, program_list.class);
    }
}
