/*
 * Covers the course grid, the program list a card opens, and the answer screen a row leads to. The
 * first test walks the unpaid path: search filtering and invalid input, then the interstitial on
 * the first tap of a card and of a list row, with the next screen started only after the ad. It
 * also checks the ad-free second tap and the exit through the answer screen's back press. The
 * other tests check that a rebound card's margins depend on its position, when an ad missed on the
 * fourth tap returns, and that after a purchase all 17 cards open a list whose first answer has
 * content.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Courses, a course's program list and its answers.
 */
public class CoursesTest extends ScreenTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridSearchesAndACardLeadsToTheAnswerAfterTheAds() throws Exception {
        CourseStaggedActivity courses = start(CourseStaggedActivity.class);
        // Advancing 8 s lets the grid's startup wait run out, after which all 17 courses are
        // listed.
        advance(8000);
        assertEquals(17, courses.adapter.getItemCount());
        // Matching ignores case: ARR keeps only the Array course, and clearing the text brings
        // back all 17.
        courses.searchInput.setText("ARR");
        assertEquals(1, courses.adapter.getItemCount());
        courses.searchInput.setText("");
        assertEquals(17, courses.adapter.getItemCount());

        // Blank input submitted with the search action shows a toast and does not filter.
        courses.searchInput.setText("  ");
        courses.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Invalid Input !!!", ShadowToast.getTextOfLatestToast());
        // With a search open, the first back press only empties the box and leaves the screen
        // open. The back press at the end of the test then finishes it.
        courses.onBackPressed();
        assertEquals("", courses.searchInput.getText().toString());
        assertFalse(courses.isFinishing());

        // The first card tap plays the ad; its finish opens the course.
        List<String> ads = watchAds();
        row(courses.coursesList, 0).performClick();
        // At 430 ms the ad has been shown but no screen has started. The next 20 ms lets the ad
        // finish, and its finish starts the course list.
        advance(430);
        assertEquals(List.of("Interstitial_Android"), ads);
        advance(20);
        program_list list = start(program_list.class, started(courses, program_list.class));
        assertEquals("Array", text(list, R.id.topic_names));
        // Array lists 3 programs. The SUM query narrows it to 1 but the filter result arrives
        // later, hence the waitUntil.
        assertEquals(3, list.adapter.getItemCount());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        ((SearchView) list.toolbar.getMenu().findItem(R.id.search_view).getActionView()).setQuery("SUM", false);
        waitUntil(() -> list.adapter.getItemCount() == 1);

        ads = watchAds();
        row(rows, 0).performClick();
        // A list row also starts nothing until its ad is done, so the answer opens only after the
        // next 20 ms.
        assertTrue(startedNothing(list));
        advance(20);
        assertEquals(List.of("Interstitial_Android"), ads);
        Pro_answers answer = start(Pro_answers.class, started(list, Pro_answers.class));
        assertEquals("Ques: Find the sum of an array", text(answer, R.id.htmlToTextView2));
        assertEquals("Sum = 8\n", text(answer, R.id.outputs));
        // The only row left after filtering is Array's program 2, so the id text reads 2 and the
        // page is the asset file 2.html in the Array folder.
        assertEquals("2", text(answer, R.id.id_tell));
        assertEquals("file:///android_asset/Advance/Array/2.html", shadowOf(answer.webView).getLastLoadedUrl());
        // Unpaid, the answer screen shows its banner.
        assertTrue(answer.banner.isShown());

        // The second tap opens at once; back from the answer leaves through AppExit.
        ads = watchAds();
        row(rows, 0).performClick();
        started(list, Pro_answers.class);
        idle();
        // The second tap in the same list shows no ad and starts the answer directly.
        assertTrue(ads.isEmpty());
        // Earlier kill records are cleared first, so wasKilled reflects only this back press,
        // which both finishes the answer screen and kills the process.
        ShadowProcess.clearKilledProcesses();
        answer.onBackPressed();
        assertTrue(answer.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        courses.onBackPressed();
        assertTrue(courses.isFinishing());
    }

    @Test
    public void aRecycledCardTakesTheMarginsOfItsPosition() {
        CourseStaggedActivity courses = start(CourseStaggedActivity.class);
        // fresh is bound once to position 0. recycled is bound to 1 and then to 0, so equal
        // margins show that binding sets them from the current position instead of keeping those
        // left by position 1.
        RecyclerView.ViewHolder fresh = courses.adapter.onCreateViewHolder(courses.coursesList, 0);
        courses.adapter.onBindViewHolder(fresh, 0);
        RecyclerView.ViewHolder recycled = courses.adapter.onCreateViewHolder(courses.coursesList, 0);
        courses.adapter.onBindViewHolder(recycled, 1);
        courses.adapter.onBindViewHolder(recycled, 0);
        assertEquals(margins(fresh), margins(recycled));
    }

    private static String margins(RecyclerView.ViewHolder holder) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        return params.leftMargin + " " + params.topMargin + " " + params.rightMargin + " " + params.bottomMargin;
    }

    @Test
    public void anAdMissedOnTheFourthTapComesThreeTapsLater() {
        CourseStaggedActivity courses = start(CourseStaggedActivity.class);
        advance(8000);
        // The helper returns the tap numbers that showed an ad. Here that is 1, the first tap, and
        // 7, three taps after the fourth tap, when no ad was ready. The same schedule is expected
        // again for the program list below.
        assertEquals(List.of(1, 7), adTapsWithNoneReadyForTheFourth(() -> row(courses.coursesList, 0).performClick()));
        program_list list = start(program_list.class, started(courses, program_list.class));
        advance(8000);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(List.of(1, 7), adTapsWithNoneReadyForTheFourth(() -> row(rows, 0).performClick()));
    }

    @Test
    public void purchasedCoursesShowNoAdAndOpenAtOnce() throws Exception {
        setPurchased();
        CourseStaggedActivity courses = start(CourseStaggedActivity.class);
        // Purchased, the grid registers no ad listener and is visible at once, with no startup
        // wait.
        assertNull(courses.adListener);
        assertEquals(View.VISIBLE, courses.coursesList.getVisibility());
        // Card 16, the last of the 17, is the Loops course. Its row 1 answer prints a countdown.
        row(courses.coursesList, 16).performClick();
        advance(460);
        program_list list = start(program_list.class, started(courses, program_list.class));
        assertEquals("Loops", text(list, R.id.topic_names));
        row(list.findViewById(R.id.recyclerview), 1).performClick();
        Pro_answers answer = start(Pro_answers.class, started(list, Pro_answers.class));
        assertEquals("3 2 1\n", text(answer, R.id.outputs));

        // Every card opens a list whose first program has its question, output and page.
        for (int card = 0; card < 17; card++) {
            row(courses.coursesList, card).performClick();
            advance(460);
            list = start(program_list.class, started(courses, program_list.class));
            // The topic is the assertion message, so a failure names the course whose list came up
            // empty.
            assertTrue(list.topic, list.adapter.getItemCount() > 0);
            row(list.findViewById(R.id.recyclerview), 0).performClick();
            answer = start(Pro_answers.class, started(list, Pro_answers.class));
            // lines[0] holds the first program's question, and the answer screen shows it after a
            // Ques: prefix.
            assertEquals("Ques: " + list.lines[0], text(answer, R.id.htmlToTextView2));
            assertFalse(list.topic, text(answer, R.id.outputs).isEmpty());
            // Opening the asset named by the loaded URL throws if that page file does not exist,
            // so the loop also checks that each first page is present.
            answer.getAssets().open(shadowOf(answer.webView).getLastLoadedUrl()
                    .substring("file:///android_asset/".length())).close();
        }
    }
}
