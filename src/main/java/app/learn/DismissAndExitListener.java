/*
 * Button listener that closes a dialog and then ends the app's activities.
 */
package app.learn;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DismissAndExitListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final Activity activity;

    public DismissAndExitListener(DialogHolder owner, Dialog dialog, Activity activity)
    {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The dialog is dismissed first so its window is not left on a finishing activity.
        // finishAffinity then also finishes the activities below this one in the task that share
        // its affinity.
        dialog.dismiss();
        activity.finish();
        activity.finishAffinity();
    }
}
