/*
 * Decides whether the home screen shows its buy card when callback b arrives. A saved "true" in
 * the purFlag preferences skips the lookup. Otherwise the entries from billingClient.a("inapp").a
 * are scanned for the string learn_c_programming_premium, and a match is saved so later runs skip
 * the scan.
 */
package app.learn;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.daldefen.learncprogramming.home;

import java.util.Iterator;

public class HomeBillingListener implements b.b.a.a.e_2
{
    public final home home;

    public HomeBillingListener(home home)
    {
        this.home = home;
    }

    @Override
    public void a()
    {

    }
    @Override
    public void b(b.b.a.a.g_2 billingResult)
    {
        // Any value of a other than 0 leaves the card's visibility and listener untouched.
        if (billingResult.a == 0)
        {
            SharedPreferences prefs = home.getSharedPreferences("purFlag", Context.MODE_PRIVATE);
            // A missing key yields an empty string, which sends control to the scan.
            String savedFlag = prefs.getString("purFlag", "");
            if (savedFlag.equals("true"))
            {
                home.buyCard.setVisibility(View.GONE);
            } else
            {
                Iterator<b.b.a.a.h_2> purchases = home.billingClient.a("inapp").a.iterator();
                // An empty collection ends the loop at once, and the card is then shown with its
                // click listener attached.
                while (purchases.hasNext())
                {
                    if (purchases.next().a().equals("learn_c_programming_premium"))
                    {
                        SharedPreferences.Editor editor = home.getSharedPreferences("purFlag", Context.MODE_PRIVATE).edit();
                        editor.putString("purFlag", "true");
                        editor.apply();
                        home.buyCard.setVisibility(View.GONE);
                        return;
                    }
                }
                home.buyCard.setVisibility(View.VISIBLE);
                home.buyCard.setOnClickListener(new BillClickListener(home));
            }
        }
    }
}
