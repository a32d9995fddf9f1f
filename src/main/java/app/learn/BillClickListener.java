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
        home.buyCard.animate().scaleX((float) 0.9);
        home.buyCard.animate().scaleY((float) 0.9);
        final Handler handlerAnimate = new Handler();
        handlerAnimate.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                home.buyCard.animate().scaleX((float) 1);
                home.buyCard.animate().scaleY((float) 1);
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
