/*
 * Gives the home screen's buy card a press effect and then opens the Bill activity. The card
 * shrinks to 90% on click and grows back after 200 ms, and the Bill screen starts 210 ms after
 * that, about 410 ms after the tap.
 */
package app.learn;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.daldefen.learncprogramming.Billing.Bill;
import com.daldefen.learncprogramming.home;

public class BillClickListener implements View.OnClickListener
{
    public final home home;

    public BillClickListener(home home)
    {
        this.home = home;
    }

    @Override
    public void onClick(View v)
    {
        home.buyCard.animate().scaleX(0.9f);
        home.buyCard.animate().scaleY(0.9f);
        // new Handler() binds to the calling thread's looper, and clicks arrive on the main
        // thread, so both delayed runnables run there.
        final Handler handlerAnimate = new Handler();
        handlerAnimate.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                home.buyCard.animate().scaleX(1f);
                home.buyCard.animate().scaleY(1f);
                Handler handlerActivity = new Handler();
                handlerActivity.postDelayed(new Runnable() {
                    public void run() {
                        Intent i = new Intent(home, Bill.class);
                        home.startActivity(i);
                    }
                }, 210);
            }
        }, 200);
    }
}
