package com.daldefen.learncprogramming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.a.a.BillingReset;

import com.unity3d.ads.AdsReset;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the screens as a user would: started from their intents, with the main looper driven by the
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshServices() {
        AdsReset.reset();
        BillingReset.reset();
    }

    protected void setPurchased() {
        app.getSharedPreferences("purFlag", Context.MODE_PRIVATE).edit()
                .putString("purFlag", app.getString(R.string.Boolean)).commit();
    }

    /** The placements of the ads that start from now on, until the app clears the listeners. */
    protected static List<String> watchAds() {
        List<String> shown = new ArrayList<>();
        UnityAds.addListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) { }
            public void onUnityAdsStart(String placementId) { shown.add(placementId); }
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) { }
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { }
        });
        return shown;
    }

    /** Which of seven taps play an ad when none is ready for the fourth. */
    protected static List<Integer> adTapsWithNoneReadyForTheFourth(Runnable tap) {
        List<Integer> adTaps = new ArrayList<>();
        for (int count = 1; count <= 7; count++) {
            List<String> ads = watchAds();
            tap.run();
            advance(500);
            if (!ads.isEmpty()) {
                adTaps.add(count);
            }
            if (count == 3) {
                AdsReset.reset();
            } else if (count == 4) {
                UnityAds.initialize(null, "", true);
                UnityAds.load("Interstitial_Android");
                idle();
            }
        }
        return adTaps;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due now, then lets the time pass. */
    protected static void advance(long millis) {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drives the main looper until work finished on other threads (filters, billing) shows. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, checked to be of the given type. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    protected static boolean startedNothing(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity() == null;
    }

    /** The row at the position, laid out as the list shows it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
