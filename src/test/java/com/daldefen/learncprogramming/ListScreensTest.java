/*
 * Tests the programs, patterns and solutions list screens. For an unpaid user it covers the
 * startup wait for an ad, search filtering, and bookmarks written to the screens' static
 * databases. It also covers the interstitial on the first row tap and the detail screen each row
 * opens. Purchased programs are checked to skip the ad setup and open at once, and a loop checks
 * the same ad schedule on all three screens.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learn.PatFavDao;
import app.learn.SavedProgram;
import app.learn.SolutionFavDao;

import java.util.List;

import org.junit.Test;

/**
 * Programs, Patterns and Solutions: their lists, searches, bookmarks, ads and detail screens.
 */
public class ListScreensTest extends ScreenTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void programsWaitForTheAdThenFilterAndOpenAProgramAfterTheAd() throws Exception {
        programs screen = start(programs.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Online with no ad ready yet: the list waits behind the progress view for 8 s.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress).getVisibility());
        // After 8 s the list shows its 4 programs even though no ad became ready.
        advance(8000);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());

        // With submit false, the query filters as the text changes. The filtered result arrives
        // later, so the test polls for the single row.
        screen.searchView.setQuery("SWAP", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The capitalised SWAP still matches Swap Two Numbers, so matching ignores case.
        assertEquals("Swap Two Numbers", screen.adapter.items.get(0).label);

        // The first tap shows the ad; its finish opens the program.
        row(list, 0).performClick();
        // Nothing starts until the ad finishes 20 ms later.
        assertTrue(startedNothing(screen));
        advance(20);
        Intent intent = started(screen, SelectedUserActivity.class);
        SelectedUserActivity detail = start(SelectedUserActivity.class, intent);
        // The detail screen shows the name, code that contains the swap statements, and the
        // program's printed output.
        assertEquals("Swap Two Numbers", text(detail.getWindow().getDecorView(), R.id.pro_name));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.htmlToTextView).contains("t = a; a = b; b = t;"));
        assertEquals("a = 9, b = 5\n", text(detail.getWindow().getDecorView(), R.id.htmlToTextView2));

        // The second tap opens at once.
        row(list, 0).performClick();
        // Each row passes its program as the serializable data extra, and the detail screen reads
        // it back from there.
        assertEquals("Swap Two Numbers", ((SavedProgram) started(screen, SelectedUserActivity.class)
                .getSerializableExtra("data")).label);

        // Back with a query clears it before the screen closes.
        screen.onBackPressed();
        // The first back press only clears the query. The second one finishes the screen.
        assertEquals(0, screen.searchView.getQuery().length());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchasedProgramsSetUpNoAdAndOpenAtOnce() {
        setPurchased();
        programs screen = start(programs.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Purchased, no ad listener is made and the list is visible without the 8 s wait.
        assertNull(screen.adsListener);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 3 of the unfiltered list is Factorial, and 50 ms is enough for its screen to start.
        row(list, 3).performClick();
        advance(50);
        assertEquals("Factorial", ((SavedProgram) started(screen, SelectedUserActivity.class)
                .getSerializableExtra("data")).label);
    }

    @Test
    public void anAdMissedOnTheFourthTapComesThreeTapsLater() {
        // Each screen is started fresh and waited out for 8 s before the ad schedule of taps 1 and
        // 7 is expected.
        for (Class<? extends android.app.Activity> type : List.of(programs.class, pat.class, solutions.class)) {
            RecyclerView list = start(type).findViewById(R.id.recyclerview);
            advance(8000);
            // The simple class name is the assertion message, so a failure names the screen.
            assertEquals(type.getSimpleName(), List.of(1, 7), adTapsWithNoneReadyForTheFourth(() -> row(list, 0).performClick()));
        }
    }

    @Test
    public void patternsFilterBookmarkAndOpenTheirPage() throws Exception {
        pat screen = start(pat.class);
        advance(8000);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // The lowercase pyramid matches 2 of the 3 patterns.
        screen.searchView.setQuery("pyramid", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        View first = row(list, 0);
        String name = text(first, R.id.username);
        first.findViewById(R.id.fav_btn).performClick();
        // The bookmark tap writes to the static pat.database, using the pattern's number as the
        // id.
        PatFavDao dao = (PatFavDao) pat.database.getFavoritesDao();
        int number = screen.adapter.items.get(0).number;
        assertEquals(1, dao.isFavorite(number));
        // Once bookmarked, the row's button shows the filled bookmark drawable.
        assertEquals(R.drawable.ic_bookmark_black_24dp,
                shadowOf(((android.widget.ImageView) first.findViewById(R.id.fav_btn)).getDrawable()).getCreatedFromResId());

        first.performClick();
        advance(20);
        SelectedUserActivityPat page = start(SelectedUserActivityPat.class, started(screen, SelectedUserActivityPat.class));
        assertEquals(name, text(page.getWindow().getDecorView(), R.id.pro_name));
        // The page URL is the Patterns asset folder plus the pattern's displayed name and .html.
        assertEquals("file:///android_asset/Programs/Patterns/" + name + ".html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The output text of each pattern page shown here starts with an asterisk and a space.
        assertTrue(text(page.getWindow().getDecorView(), R.id.htmlToTextView2).startsWith("* "));

        // A second tap on the same button removes the bookmark, and the count drops back to 0.
        row(list, 0).findViewById(R.id.fav_btn).performClick();
        assertEquals(0, dao.isFavorite(number));
    }

    @Test
    public void solutionsSearchByNumberBookmarkAndOpen() throws Exception {
        solutions screen = start(solutions.class);
        advance(8000);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        // Solutions can be searched by number: 3 leaves one row, and its prefix reads 3.
        screen.searchView.setQuery("3", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View found = row(list, 0);
        assertEquals("3", text(found, R.id.prefix));
        assertEquals("Find the largest of three numbers", text(found, R.id.username));

        found.findViewById(R.id.fav_btn).performClick();
        SolutionFavDao dao = (SolutionFavDao) solutions.database.getSolutionsDao();
        // Bookmarking the solution shown as number 3 stores it under id 2, one less than the shown
        // number.
        assertEquals(1, dao.isFavorite(2));

        found.performClick();
        advance(20);
        solution_open open = start(solution_open.class, started(screen, solution_open.class));
        assertEquals("3", text(open.getWindow().getDecorView(), R.id.id_tell));
        assertEquals("Problem 3: Find the largest of three numbers.\n", text(open.getWindow().getDecorView(), R.id.htmlToTextView2));
        // The solution page is the numbered html file in the Solutions asset folder, here 3.html.
        assertEquals("file:///android_asset/LetusC/Solutions/3.html", shadowOf(open.webView).getLastLoadedUrl());

        // The pdf card opens the index page of the same asset folder. Back finishes that screen.
        screen.findViewById(R.id.card_pdf).performClick();
        pdf_loader pdf = start(pdf_loader.class, started(screen, pdf_loader.class));
        assertEquals("file:///android_asset/LetusC/Index.html", shadowOf(pdf.webView).getLastLoadedUrl());
        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());
    }
}
