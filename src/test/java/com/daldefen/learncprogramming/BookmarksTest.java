/*
 * Bookmarks one item each on the programs, patterns and solutions screens. It then opens Bookmarks
 * and checks that each of its three tabs lists exactly that item, and that tapping the item opens
 * the matching detail screen with the right data. setPurchased comes first, so row taps open their
 * screens within a short advance and no ad is involved.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class BookmarksTest extends ScreenTest {

    /**
     * Selects the tab and lets the switch settle. It then takes the first fragment that has a view
     * and is resumed, because pages of other tabs can still be attached. That page's recyclerview
     * is the tab's list.
     */
    private static RecyclerView listOf(Bookmarks bookmarks, int tab) {
        ((TabLayout) bookmarks.findViewById(R.id.tablayout)).getTabAt(tab).select();
        idle();
        Fragment page = bookmarks.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.isResumed()).findFirst().get();
        return page.getView().findViewById(R.id.recyclerview);
    }

    private static String name(View row) {
        // Each bookmark row shows the item's name in its username view.
        return ((TextView) row.findViewById(R.id.username)).getText().toString();
    }

    @Test
    public void eachTabListsWhatWasBookmarkedAndOpensIt() {
        setPurchased();
        programs programs = start(programs.class);
        // Row 1 of programs is bookmarked. The saved tab later shows it as Sum of Two Numbers.
        row(programs.findViewById(R.id.recyclerview), 1).findViewById(R.id.fav_btn).performClick();
        pat patterns = start(pat.class);
        row(patterns.findViewById(R.id.recyclerview), 2).findViewById(R.id.fav_btn).performClick();
        // The pattern's text is read before the tap so later steps can compare it with both the
        // static selectedPattern and the value extra sent from Bookmarks.
        String pattern = patterns.adapter.items.get(2).text;
        // Purchased, a tap opens at once, with no ad set up.
        row(patterns.findViewById(R.id.recyclerview), 2).performClick();
        advance(50);
        started(patterns, SelectedUserActivityPat.class);
        assertEquals(pattern, pat.selectedPattern);
        solutions solutions = start(solutions.class);
        row(solutions.findViewById(R.id.recyclerview), 3).findViewById(R.id.fav_btn).performClick();
        row(solutions.findViewById(R.id.recyclerview), 3).performClick();
        advance(50);
        started(solutions, solution_open.class);
        // Solution row 3 sets selectedProblem to 4, the same value the saved solutions tab later
        // passes as its value extra.
        assertEquals(4, solutions.selectedProblem);

        programs.findViewById(R.id.bookmark).performClick();
        // The bookmark button launches Bookmarks, and the test starts the very intent that was
        // launched.
        Bookmarks bookmarks = start(Bookmarks.class, started(programs, Bookmarks.class));

        RecyclerView saved = listOf(bookmarks, 0);
        assertEquals(1, saved.getAdapter().getItemCount());
        View program = row(saved, 0);
        assertEquals("Sum of Two Numbers", name(program));
        program.performClick();
        SelectedUserActivity detail = start(SelectedUserActivity.class, started(bookmarks, SelectedUserActivity.class));
        // The detail screen opened from the saved tab shows the saved program's output, as it does
        // when opened from programs.
        assertEquals("Sum = 42\n", ((TextView) detail.findViewById(R.id.htmlToTextView2)).getText().toString());

        RecyclerView savedPatterns = listOf(bookmarks, 1);
        assertEquals(1, savedPatterns.getAdapter().getItemCount());
        row(savedPatterns, 0).performClick();
        // Pattern rows pass their text as the value extra rather than a number.
        assertEquals(pattern, started(bookmarks, SelectedUserActivityPat.class).getStringExtra("value"));

        RecyclerView savedSolutions = listOf(bookmarks, 2);
        View solution = row(savedSolutions, 0);
        // Row 3 of solutions is saved under the name Reverse the digits of a number, and it opens
        // with value 4.
        assertEquals("Reverse the digits of a number", name(solution));
        solution.performClick();
        assertEquals("4", started(bookmarks, solution_open.class).getStringExtra("value"));
    }
}
