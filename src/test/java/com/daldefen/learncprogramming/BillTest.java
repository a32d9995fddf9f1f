/*
 * Drives the purchase screen through its buy card in two cases. Without a prior recordPurchase
 * call, the flow leaves purFlag empty and ads stay set up. With that call, the purchase is stored
 * in purFlag, acknowledged on screen, and the app is restarted through MainActivity. Both tests
 * share buy, which expects the flow activity to be finishing as soon as it starts.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import b.b.a.a.d_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.daldefen.learncprogramming.Billing.Bill;

import org.junit.Test;

/**
 * The purchase screen on the billing stand-in: unpaid by default, paid only by a test's own call.
 */
public class BillTest extends ScreenTest {

    /**
     * Reads the purchase marker from the purFlag preferences file. The empty default means nothing
     * has been stored, which is the value the unpaid test expects.
     */
    private String purFlag() {
        return app.getSharedPreferences("purFlag", Context.MODE_PRIVATE).getString("purFlag", "");
    }

    /** Buys through the purchase flow, which the store ends at once. */
    private void buy(Bill bill) throws Exception {
        bill.buyCard.performClick();
        // The flow activity is not launched inline with the click, so the test polls until a
        // launch is queued before it reads it.
        waitUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent flow = started(bill, ProxyBillingActivity.class);
        assertNotNull(flow.getParcelableExtra("BUY_INTENT"));
        // The proxy activity is already finishing right after it starts, so the flow shows no
        // screen of its own. The idle call afterwards runs the queued work before callers check
        // the outcome.
        assertTrue(start(ProxyBillingActivity.class, flow).isFinishing());
        idle();
    }

    @Test
    public void unpaidTheFlowEndsCancelledAndTheAdsStay() throws Exception {
        Bill bill = start(Bill.class);
        idle();
        assertEquals(View.VISIBLE, bill.buyCard.getVisibility());
        assertEquals(View.VISIBLE, bill.issueText.getVisibility());
        // The issue text hands off to another app through a plain VIEW intent rather than opening
        // a screen of this app.
        bill.issueText.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(bill).getNextStartedActivity().getAction());

        buy(bill);
        assertEquals("", purFlag());
        assertEquals(View.VISIBLE, bill.buyCard.getVisibility());
        // A non-null adsListener on a freshly started programs screen shows that ads are still set
        // up after a flow that bought nothing.
        assertNotNull(start(programs.class).adsListener);
    }

    @Test
    public void aRecordedPurchaseIsAcknowledgedStoredAndRestartsTheApp() throws Exception {
        Bill bill = start(Bill.class);
        idle();
        // Made before buy, so the flow that follows ends in a purchase instead of the cancelled
        // outcome of the unpaid test.
        d_2.recordPurchase("learn_c_programming_premium");
        buy(bill);
        // The preference is not written by the time buy returns, so the test polls until it is
        // non-empty before comparing it with the Boolean string resource.
        waitUntil(() -> !purFlag().isEmpty());
        assertEquals(app.getString(R.string.Boolean), purFlag());
        assertEquals("Purchase Acknowledgement", bill.titleText.getText().toString());
        assertTrue(bill.messageText.getText().toString().startsWith("Dear, \n\nThank you"));
        assertEquals(View.GONE, bill.buyCard.getVisibility());

        // Ten seconds after the acknowledgement, the purchase screen is finishing and has launched
        // MainActivity, restarting the app.
        advance(10000);
        assertTrue(bill.isFinishing());
        started(bill, MainActivity.class);

        home home = start(home.class);
        idle();
        // Screens started after the purchase read the stored flag: home hides its buy card and
        // programs sets up no ad listener.
        assertEquals(View.GONE, home.buyCard.getVisibility());
        assertNull(start(programs.class).adsListener);
    }
}
