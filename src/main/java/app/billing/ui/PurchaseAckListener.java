/*
 * Reacts to the result of a purchase acknowledgement. On response code 0 it saves a "purFlag"
 * preference, switches the Bill screen into a thank-you state, and after 10 seconds closes the
 * task's activities and starts MainActivity. Any other code leaves the preference and the screen
 * unchanged.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import b.b.a.a.g_2;

import com.daldefen.learncprogramming.Billing.Bill;
import com.daldefen.learncprogramming.MainActivity;
import com.daldefen.learncprogramming.R;

import app.support.Helpers;

/**
 * Acknowledgement callback bound to the Bill screen whose views it updates.
 */
public class PurchaseAckListener implements b.b.a.a.b_2 {

    public final Bill bill;

    public PurchaseAckListener(Bill bill) {
        this.bill = bill;
    }

    @Override
    public void a(g_2 ackPurchaseResult) {
        // Only code 0 counts as success; no failure path is handled.
        if(ackPurchaseResult.a == 0) {

            SharedPreferences preferences=bill.getSharedPreferences("purFlag", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            // Stored as the string "true", not a boolean, so readers must compare it as a string.
            editor.putString("purFlag","true");
            editor.apply();

            bill.balanceImage.setImageBitmap(Helpers.decodeSampledBitmap(bill.getResources(), R.drawable.received, 300, 200));

            bill.buyCard.setVisibility(View.GONE);
            bill.issueText.setVisibility(View.GONE);
            bill.titleText.setText("");
            bill.titleText.setText("Purchase Acknowledgement");
            bill.featuresText.setText("");
            bill.featuresText.setText("Upgrading to Pro ...");
            // The buy card and issue text are hidden while the counter circle is shown, so the
            // screen no longer offers a purchase.
            bill.counterCircle.setVisibility(View.VISIBLE);
            bill.messageText.setText("");
            bill.messageText.setText("Dear, \n\n" +
                    "Thank you for using our product and making your first purchase! We’re glad that you found what you were looking for. \n\n" +
                    "It is our goal that you are always happy with what you bought from us. We look forward to seeing you again. Have a great day! \n\n" +
                    "Best Regards, \n" +
                    "Lumen Code Works\n");

            bill.messageText.setAnimation(AnimationUtils.loadAnimation(bill, R.anim.fade_transition_animation));

            // Restart into the main screen once the thank-you message has been shown
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // finishAffinity closes this activity and those below it in the task, so
                    // MainActivity starts fresh and Back does not return to the billing screen.
                    bill.finishAffinity();
                    bill.startActivity(new Intent(bill.getApplicationContext(), MainActivity.class));
                }
            }, 10000);

        }
    }
}
