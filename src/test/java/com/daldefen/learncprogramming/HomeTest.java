/*
 * Starts the app as the launcher does, through MainActivity, which starts home and finishes. One
 * test presses each home card and checks the screen it opens after a short delay, along with the
 * share chooser and the store links. The others serve a chosen version through StorePage and run
 * the version check. They check that 2.3.0 and 2.4.0 bring up an update dialog, whose OK opens the
 * store page and whose No closes home, while 2.2.0 brings up none.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.daldefen.learncprogramming.Billing.Bill;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start from MainActivity, the home cards and the store version check.
 */
public class HomeTest extends ScreenTest {

    /**
     * The store listing that the share text, the rate card and the update dialog's OK all point
     * to.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.daldefen.learncprogramming";

    private home launch() {
        // Starting from the manifest's launcher intent also checks that MainActivity is the
        // declared entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // MainActivity is finishing right after setup, and the test follows the home intent it
        // started.
        assertTrue(main.isFinishing());
        return start(home.class, started(main, home.class));
    }

    @Test
    public void eachCardOpensItsScreenAfterThePress() {
        home home = launch();
        Map<Integer, Class<?>> cards = new LinkedHashMap<>();
        cards.put(R.id.card1, Tutorials.class);
        cards.put(R.id.card8, CourseStaggedActivity.class);
        cards.put(R.id.card2, programs.class);
        cards.put(R.id.card3, pat.class);
        cards.put(R.id.card7, solutions.class);
        cards.put(R.id.card4, quiz.class);
        // The pending work is run before the buy card is checked, and that card is visible only
        // after it.
        idle();
        cards.put(R.id.buy, Bill.class);
        assertEquals(View.VISIBLE, home.buyCard.getVisibility());
        for (Map.Entry<Integer, Class<?>> card : cards.entrySet()) {
            home.findViewById(card.getKey()).performClick();
            // A card press starts nothing right away. The screen is started within the next 410
            // ms.
            assertTrue(startedNothing(home));
            advance(410);
            started(home, card.getValue());
        }

        home.findViewById(R.id.card5).performClick();
        // Share goes through a chooser that wraps a text/plain intent whose text contains the
        // store link.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        home.findViewById(R.id.card6).performClick();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());

        // With no browser, only the store app's market: link opens.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.card6).performClick();
        assertEquals("market://details?id=com.daldefen.learncprogramming",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Starts the app with the store page showing that version, and runs the check. */
    private home versionCheck(String storeVersion) throws Exception {
        StorePage.serve(storeVersion);
        // Async tasks run inline on the calling thread, so the fetch of the store page completes
        // during the advance.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home home = launch();
        advance(1000);
        // By one second after launch, the check has requested the served page exactly once.
        assertEquals(1, StorePage.requests.get());
        idle();
        return home;
    }

    @Test
    public void aDifferentStoreVersionOffersTheUpdate() throws Exception {
        // A store version of 2.3.0 brings up the update dialog, and OK both closes it and opens
        // the store page.
        versionCheck("2.3.0");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.frmOk).performClick();
        assertFalse(update.isShowing());
        assertEquals(STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());

        // The app is launched a second time with 2.4.0. Pressing No in that dialog closes it and
        // finishes home.
        home home = versionCheck("2.4.0");
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.frmNo).performClick();
        assertFalse(again.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSameStoreVersionOffersNothing() throws Exception {
        // With 2.2.0 served, the check creates no dialog at all.
        versionCheck("2.2.0");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
