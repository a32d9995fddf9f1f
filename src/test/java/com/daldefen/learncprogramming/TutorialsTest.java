/*
 * Drives the Tutorials screen through its three tabs under Robolectric and checks what each tap
 * leads to. Each test starts Tutorials, picks a tab with page, lays out a row with row, clicks it,
 * and then checks the started intent, dialog or ad placements. Theory taps can wait on an
 * interstitial before tut_open starts, and a purchased flag skips that wait. Videos need an active
 * network before Player starts, and questions open a dialog.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.learn.QuestionsFragment;
import app.learn.TheoryFragment;
import app.learn.VideoListFragment;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tutorials: the Theory, Video and Questions tabs, tut_open and Player.
 */
public class TutorialsTest extends ScreenTest {

    /**
     * Selects the tab, runs the looper so the ViewPager follows, then checks that the pager really
     * moved. It returns the first attached fragment of the type, and throws NoSuchElementException
     * if none is attached.
     */
    private static <T extends Fragment> T page(Tutorials tutorials, int tab, Class<T> type) {
        ((TabLayout) tutorials.findViewById(R.id.tablayout)).getTabAt(tab).select();
        idle();
        assertEquals(tab, ((ViewPager) tutorials.findViewById(R.id.pager)).getCurrentItem());
        return type.cast(tutorials.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /**
     * Throws ClassCastException when the view is not a TextView, which makes a wrong view id fail
     * loudly.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search of the view tree for the first WebViewYouTubePlayer. It returns null when
     * no branch holds one.
     */
    private static WebViewYouTubePlayer webPlayer(View view) {
        if (view instanceof WebViewYouTubePlayer) {
            return (WebViewYouTubePlayer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebViewYouTubePlayer found = webPlayer(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSectionExpandsAndItsSubtopicOpensAfterTheAd() {
        Tutorials tutorials = start(Tutorials.class);
        // Ten milliseconds of looper time let delayed work run before the ad container's
        // visibility is checked.
        advance(10);
        assertEquals(View.VISIBLE, tutorials.adsContainer.getVisibility());
        RecyclerView sections = page(tutorials, 0, TheoryFragment.class).recyclerView;
        // Adapter positions count from zero while the prefix counts from one, so position 1 shows
        // "2".
        View section = row(sections, 1);
        assertEquals("2", text(section.findViewById(R.id.prefix)));
        View children = section.findViewById(R.id.ll_child_items);
        assertEquals(View.GONE, children.getVisibility());
        // Two clicks on the section name: the first shows the child list and the second hides it
        // again.
        section.findViewById(R.id.tv_parentName).performClick();
        assertEquals(View.VISIBLE, children.getVisibility());
        section.findViewById(R.id.tv_parentName).performClick();
        assertEquals(View.GONE, children.getVisibility());

        List<String> ads = watchAds();
        View loops = ((ViewGroup) children).getChildAt(1);
        assertEquals("Loops", text(loops));
        loops.performClick();
        // The click alone starts nothing. tut_open only starts after the looper advances and the
        // interstitial has begun.
        assertTrue(startedNothing(tutorials));
        advance(20);
        // Exactly one ad start is expected, and it is the interstitial placement.
        assertEquals(List.of("Interstitial_Android"), ads);
        tut_open tutorial = start(tut_open.class, started(tutorials, tut_open.class));
        assertEquals("Loops", text(tutorial.findViewById(R.id.pro_name)));
        assertTrue(text(tutorial.findViewById(R.id.htmlToTextView)).contains("do while loop runs its body at least once"));
    }

    @Test
    public void anAdMissedOnTheFourthTapComesThreeTapsLater() {
        Tutorials tutorials = start(Tutorials.class);
        View section = row(page(tutorials, 0, TheoryFragment.class).recyclerView, 0);
        View topic = ((ViewGroup) section.findViewById(R.id.ll_child_items)).getChildAt(0);
        // Trace of adTapsWithNoneReadyForTheFourth: tap 1 plays an ad, the service is reset after
        // tap 3, so tap 4 finds none ready and the service is reloaded. Taps 5 and 6 play nothing,
        // and tap 7 plays the owed ad, which gives [1, 7].
        assertEquals(List.of(1, 7), adTapsWithNoneReadyForTheFourth(topic::performClick));
    }

    @Test
    public void purchasedSubtopicsOpenAtOnce() {
        // The flag is written before the activity starts, so the screen reads it as purchased from
        // creation.
        setPurchased();
        Tutorials tutorials = start(Tutorials.class);
        View section = row(page(tutorials, 0, TheoryFragment.class).recyclerView, 0);
        ((ViewGroup) section.findViewById(R.id.ll_child_items)).getChildAt(0).performClick();
        // With the purchase, tut_open starts straight from the click, with no looper advance or ad
        // in between.
        started(tutorials, tut_open.class);
        assertEquals("What is C", TheoryFragment.currentTitle);
    }

    @Test
    public void aVideoNeedsTheNetworkThenPlaysItsIdWhenThePlayerIsReady() {
        Tutorials tutorials = start(Tutorials.class);
        VideoListFragment videos = page(tutorials, 1, VideoListFragment.class);
        RecyclerView list = videos.rootView.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the offline half of the
        // test.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();

        // With no active network the card click opens a dialog instead of starting Player. Its
        // button only dismisses it.
        shadowOf(network).setActiveNetworkInfo(null);
        row(list, 1).findViewById(R.id.card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnSpinAndWinRedeem).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(startedNothing(tutorials));

        shadowOf(network).setActiveNetworkInfo(online);
        row(list, 1).findViewById(R.id.card).performClick();
        Player player = start(Player.class, started(tutorials, Player.class));
        List<String> loaded = new ArrayList<>();
        // A dynamic proxy stands in for the player the library would hand to onReady. It records
        // each loadVideo call as its first two arguments joined by "@".
        YouTubePlayer service = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {YouTubePlayer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadVideo")) {
                        loaded.add(args[0] + "@" + args[1]);
                    }
                    // Methods returning boolean need a non-null value, since null can't be unboxed
                    // to a primitive. Other calls get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // Every listener registered on the web player hears onReady. The one Player added must
        // then load the video of the tapped row, which is row 1.
        for (YouTubePlayerListener listener : webPlayer(player.playerView).getListeners()) {
            listener.onReady(service);
        }
        assertEquals(List.of("YOUR_VIDEO_ID_2@1.0"), loaded);
    }

    @Test
    public void aQuestionCardShowsItsQuestionAndAnswer() {
        Tutorials tutorials = start(Tutorials.class);
        RecyclerView questions = page(tutorials, 2, QuestionsFragment.class).recyclerView;
        // Row 2 is the last of the three cards, and its dialog shows both the question and the
        // answer text.
        assertEquals(3, questions.getAdapter().getItemCount());
        row(questions, 2).findViewById(R.id.card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("What does the static keyword do in a function?", text(dialog.findViewById(R.id.question)));
        assertEquals("A static local variable keeps its value between calls of the function.",
                text(dialog.findViewById(R.id.answer)));
    }
}
