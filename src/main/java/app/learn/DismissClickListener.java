package app.learn;

import android.app.Dialog;
import android.view.View;

/**
 * The no-internet dialog's button: it closes the dialog.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(ContextHolder owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
