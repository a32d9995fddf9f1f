/*
 * Answers the four-question quiz by tapping choices, then checks the result screen's counts of
 * total, right and wrong answers and its rating. The other tests press the result screen's retry
 * and close cards. Unpaid, both show the Interstitial_3 ad, and after setPurchased retry shows
 * none.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import org.junit.Test;

/**
 * The quiz, its counts, and the result screen with its rating, retry and ads.
 */
public class QuizTest extends ScreenTest {

    /**
     * Maps a pick from 1 to 4 to its button, so pick 1 is choice1.
     */
    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

    /**
     * Answers the quiz with the given choices (1 to 4), taps once more before it closes, and opens
     * the result it leads to.
     */
    private result answer(int... picks) {
        quiz quiz = start(quiz.class);
        for (int pick : picks) {
            quiz.findViewById(CHOICES[pick - 1]).performClick();
        }
        // Every call here passes four picks. This fifth tap is not counted, since the total stays
        // at 4.
        quiz.findViewById(CHOICES[0]).performClick();
        assertTrue(quiz.isFinishing());
        return start(result.class, started(quiz, result.class));
    }

    private static String text(result screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void answersAreCountedAndRated() {
        // Against the right answers 2, 3, 2, 1, picks 2, 3, 1, 1 get one wrong: 4 total, 3 right
        // and 1 wrong, rated Average. All four right is Expert, and 1, 1, 1, 2, with none right,
        // is Need Practice. Each rating starts with a space.
        result threeRight = answer(2, 3, 1, 1);
        assertEquals("4", text(threeRight, R.id.pura_num));
        assertEquals("3", text(threeRight, R.id.sahi_num));
        assertEquals("1", text(threeRight, R.id.galat_num));
        assertEquals(" Average", text(threeRight, R.id.scoreview));

        assertEquals(" Expert", text(answer(2, 3, 2, 1), R.id.scoreview));
        assertEquals(" Need Practice", text(answer(1, 1, 1, 2), R.id.scoreview));
    }

    @Test
    public void unpaidRetryAndCloseShowTheAd() {
        result retry = answer(2, 3, 1, 1);
        advance(10);
        List<String> ads = watchAds();
        // Retry finishes the result screen, starts a new quiz, and shows Interstitial_3.
        retry.findViewById(R.id.card1).performClick();
        assertTrue(retry.isFinishing());
        started(retry, quiz.class);
        idle();
        assertEquals(List.of("Interstitial_3"), ads);

        result close = answer(2, 3, 1, 1);
        ads = watchAds();
        // Close also finishes the result screen and shows the same ad.
        close.findViewById(R.id.card2).performClick();
        assertTrue(close.isFinishing());
        idle();
        assertEquals(List.of("Interstitial_3"), ads);
    }

    @Test
    public void purchasedRetryShowsNoAd() {
        setPurchased();
        result retry = answer(2, 3, 1, 1);
        advance(10);
        List<String> ads = watchAds();
        retry.findViewById(R.id.card1).performClick();
        started(retry, quiz.class);
        idle();
        // Purchased, retry still starts a new quiz but no ad is shown.
        assertTrue(ads.isEmpty());
    }
}
