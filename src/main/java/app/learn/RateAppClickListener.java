/*
 * Opens the Play Store details page for this app's package, then cancels the dialog.
 */
package app.learn;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateAppClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public RateAppClickListener(DialogHolder owner, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The https details page is tried first; when no activity can handle it, the market scheme
        // is used instead.
        try
        {
            Uri uri = Uri.parse("https://play.google.com/store/apps/" +
                    "details?id=" + dialog.getContext().getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            dialog.getContext().startActivity(intent1);
            dialog.cancel();
        }
        catch (ActivityNotFoundException e)
        {
            // If the market scheme also finds no activity, that exception leaves onClick and the
            // dialog stays open.
            Uri uri = Uri.parse("market://details?id=" + dialog.getContext().getPackageName());
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            dialog.getContext().startActivity(intent1);
            dialog.cancel();
        }
    }
}
