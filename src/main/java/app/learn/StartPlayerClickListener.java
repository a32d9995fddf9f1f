/*
 * Opens the video player when a list item is tapped, but only if the device reports an active
 * network that is connected or connecting. Otherwise it shows a cancellable no-internet dialog
 * whose button gets a dismiss listener. The chosen position reaches the player through a static
 * field on VideoListAdapter, not through the intent.
 */
package app.learn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.daldefen.learncprogramming.Player;
import com.daldefen.learncprogramming.R;

public class StartPlayerClickListener implements View.OnClickListener {

    public final VideoListAdapter owner;
    public final int position;

    public StartPlayerClickListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) { // open player activity
        ContextHolder contextHolder = new ContextHolder(owner.context);
        ConnectivityManager
                cm = (ConnectivityManager) contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo
                activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no connection, and the null check comes first so its state
        // is never read from null.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if(!isConnected) {
            // The dialog closes on back or on a tap outside it, as well as through its button.
            final Dialog dialog = new Dialog(contextHolder.context,R.style.df_dialog);
            dialog.setContentView(R.layout.dialog_no_internet);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            View btn = dialog.findViewById(R.id.btnSpinAndWinRedeem);

            btn.setOnClickListener(new DismissClickListener(contextHolder,dialog));

            dialog.show();
        }
        if (isConnected) {
            // The position is stored before the activity starts, so it is already set when the
            // player runs.
            VideoListAdapter.instanceCount = position;
            Intent intent = new Intent(owner.context, Player.class);
            owner.context.startActivity(intent);
        }
    }

}
