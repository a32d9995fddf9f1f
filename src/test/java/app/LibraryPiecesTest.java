/*
 * Checks the support types: value equality of Pair, Version and ClassReference, IntRange iteration
 * and emptiness, and a parcel round trip of CallbackParcel. It also checks the GIF headers of the
 * progress drawables and how ControlClickListener dispatches on its kind number. Robolectric
 * supplies working Parcel, Bundle, View and resources on the JVM. Each test builds its own
 * objects, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.MediaController;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.callback.CallbackParcel;
import app.core.Pair;
import app.core.Version;
import app.media.player.ui.controller.PlayerController;
import app.media.player.ui.controller.animation.FadeAnimator;
import app.ranges.IntRange;
import app.reflect.ClassReference;
import app.reflect.LambdaBase;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ControlClickListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void pairHasValueSemantics() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertEquals("(a, 1)", new Pair<>("a", 1).toString());
    }

    @Test
    public void versionPacksComparesAndChecksRange() {
        assertEquals(66354, Version.Companion.getDEFAULT_VERSION().getCode());
        // 1.4.0 outranks 1.3.255, so the minor number is compared before the patch, whatever the
        // patch value is.
        assertTrue(new Version(1, 4, 0).compareTo(new Version(1, 3, 255)) > 0);
        assertEquals(new Version(2, 0, 1), new Version(2, 0, 1));
        assertEquals("2.0.1", new Version(2, 0, 1).toString());
        // A major of 256 and a negative minor are each rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(1, -1, 0));
    }

    @Test
    public void intRangeIteratesAndComparesEmptyRanges() {
        List<Integer> values = new ArrayList<>();
        for (int value : new IntRange(1, 3)) values.add(value);
        assertEquals(List.of(1, 2, 3), values);
        assertEquals("1..3", new IntRange(1, 3).toString());

        // A start above the end makes an empty range. It equals EMPTY and hashes to -1 as every
        // empty progression does, and its iterator has no first value.
        IntRange empty = new IntRange(5, 2);
        assertTrue(empty.isEmpty());
        assertEquals(IntRange.Companion.getEMPTY(), empty);
        assertEquals(-1, empty.hashCode());
        assertThrows(NoSuchElementException.class, () -> empty.iterator().nextInt());

        // The last value of the Int range is reached without overflowing past it.
        kotlin.collections.IntIterator top = new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE).iterator();
        assertEquals(Integer.MAX_VALUE - 1, top.nextInt());
        assertEquals(Integer.MAX_VALUE, top.nextInt());
        assertFalse(top.hasNext());
    }

    /**
     * The arity 1 given to LambdaBase matches Function1. The class reference test expects this
     * lambda's toString to name that interface with full generic type names.
     */
    static class Length extends LambdaBase implements Function1<String, Integer> {
        Length() {
            super(1);
        }

        @Override
        public Integer invoke(String s) {
            return s.length();
        }
    }

    @Test
    public void classReferenceAnswersFromItsJavaClass() {
        // Equality and hash follow the wrapped Java class, and toString marks that Kotlin
        // reflection is absent.
        ClassReference reference = new ClassReference(String.class);
        assertEquals(new ClassReference(String.class), reference);
        assertEquals(new ClassReference(String.class).hashCode(), reference.hashCode());
        assertNotEquals(new ClassReference(Integer.class), reference);
        assertEquals("String", reference.getSimpleName());
        assertTrue(reference.isInstance("text"));
        assertEquals("class java.lang.String (Kotlin reflection is not available)", reference.toString());
        assertEquals("Function1<java.lang.String, java.lang.Integer>", new Length().toString());
    }

    @Test
    public void callbackParcelDeliversResultsSentThroughTheReadCopy() throws Exception {
        Parcel empty = Parcel.obtain();
        List<Integer> delivered = new ArrayList<>();
        CallbackParcel original = new CallbackParcel(empty) {
            @Override
            public void deliverResult(int code, Bundle data) {
                delivered.add(code + data.getInt("value"));
            }
        };
        // The wrapped parcel is recycled before any writing, so the copy is rebuilt only from what
        // writeToParcel puts into the second parcel.
        empty.recycle();

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; resetting it to 0 lets createFromParcel read
        // from the first byte.
        parcel.setDataPosition(0);
        CallbackParcel copy = CallbackParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle data = new Bundle();
        data.putInt("value", 40);
        // Sending through the copy must reach the original's deliverResult: code 2 plus value 40
        // gives 42.
        copy.callback.send(2, data);
        assertEquals(List.of(42), delivered);
    }

    @Test
    public void theProgressViewsReadGifs() throws Exception {
        // CustomGifView and CustomGifView2 decode these as GIF movies (Robolectric's Movie can't).
        for (int id : new int[] {com.daldefen.learncprogramming.R.drawable.progress,
                com.daldefen.learncprogramming.R.drawable.progress_stag}) {
            try (java.io.InputStream gif = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
                // Ten bytes hold the six-byte signature, then the width and height as two-byte
                // little-endian values. The test checks only the width; bytes 0x40 and 0x01, for
                // example, would read as 64 + 256 = 320.
                byte[] header = new byte[10];
                assertEquals(10, gif.read(header));
                assertEquals("GIF89a", new String(header, 0, 6, java.nio.charset.StandardCharsets.US_ASCII));
                assertTrue((header[6] & 0xff) + ((header[7] & 0xff) << 8) > 0);
            }
        }
    }

    @Test
    public void controlClickListenerActsOnEachKind() {
        View controls = new View(RuntimeEnvironment.getApplication());
        PlayerController controller = new PlayerController();
        controller.fader = new FadeAnimator(controls);
        List<String> calls = new ArrayList<>();
        controller.player = new MediaController.MediaPlayerControl() {
            public void start() { calls.add("start"); }
            public void pause() { calls.add("pause"); }
            public int getDuration() { return 0; }
            public int getCurrentPosition() { return 0; }
            public void seekTo(int pos) { }
            public boolean isPlaying() { return false; }
            public int getBufferPercentage() { return 0; }
            public boolean canPause() { return true; }
            public boolean canSeekBackward() { return true; }
            public boolean canSeekForward() { return true; }
            public int getAudioSessionId() { return 0; }
        };
        controller.primaryView = new View(RuntimeEnvironment.getApplication());
        controller.secondaryView = new View(RuntimeEnvironment.getApplication());
        // Each listener records '?' if it is handed any view other than the one stored. The
        // expected call list therefore also proves that the listener passes the stored view rather
        // than the clicked controls view.
        controller.primaryListener = v -> calls.add(v == controller.primaryView ? "primary" : "?");
        controller.secondaryListener = v -> calls.add(v == controller.secondaryView ? "secondary" : "?");

        // Kind 0 toggles the fader: shown starts true, so the first click hides the controls and
        // the second shows them again.
        new ControlClickListener(0, controller).onClick(controls);
        assertFalse(controller.fader.shown);
        new ControlClickListener(0, controller).onClick(controls);
        assertTrue(controller.fader.shown);

        // Kind 1 starts the player while playing is false, then pauses it once playing is set.
        // isPlaying() still answers false, so the choice follows the controller's flag.
        new ControlClickListener(1, controller).onClick(controls);
        controller.playing = true;
        new ControlClickListener(1, controller).onClick(controls);
        new ControlClickListener(2, controller).onClick(controls);
        new ControlClickListener(3, controller).onClick(controls);
        assertEquals(List.of("start", "pause", "primary", "secondary"), calls);
        // Kind 4 is expected to end in NullPointerException.
        assertThrows(NullPointerException.class, () -> new ControlClickListener(4, controller).onClick(controls));
    }
}
