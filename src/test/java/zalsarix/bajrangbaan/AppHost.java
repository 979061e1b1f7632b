/*
 * Test support for a fresh launch. It resets the app's static state, gives Robolectric's media
 * player the lengths of the two raw sounds, launches MainActivity and pauses the frame clock.
 * Tests then call advance to move time, so that every posted task runs at its own scheduled
 * moment.
 */
package zalsarix.bajrangbaan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

/** The host's side of a test: a fresh launch of the app under Robolectric, and its clock. */
final class AppHost {

    /**
     * A 470000 ms track is what the time view shows as 07:50.
     */
    static final int TRACK_MS = 470000;
    static final int BELL_MS = 2000;

    private AppHost() {
    }

    /**
     * Puts the app's static state back to what a new process has, tells Robolectric's player the
     * length of the two raw sounds, and launches MainActivity.
     */
    static MainActivity launch() throws IOException {
        // A new activity does not reset static fields, so each test puts them back before the
        // launch reads them.
        RepeatAartiFragment.repeatCount = 1;
        BajrangBaanFragment.loopIndex = 1;
        BajrangBaanFragment.segmentOffset = 0;
        BajrangBaanFragment.playing = false;
        BajrangBaanFragment.bellOn = false;
        ImageSwitchFragment.wallIndex = 0;
        ImageSwitchFragment.time = 5000;

        Context app = RuntimeEnvironment.getApplication();
        // The bell, opened by MediaPlayer.create(context, id), is known by its resource URI; the
        // track, opened by offset and length in the app's package, by its offset.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + app.getPackageName() + "/" + R.raw.bell_ring), new MediaInfo(BELL_MS, 0));
        // Names any file-descriptor source by its offset alone, so the key registered below
        // matches the one the app's player opens on the same raw resource.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        try (AssetFileDescriptor afd = app.getResources().openRawResourceFd(R.raw.bajrang_baan)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength()), new MediaInfo(TRACK_MS, 0));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first play press calls start() on the new, idle player: a phone answers with an
        // error event that the following reset() drops; Robolectric's default fails inside itself.
        shadowOf(BajrangBaanFragment.player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // From here the clock moves only when the test moves it.
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    /**
     * Moves the clock on by ms, running each task at its own time: idleFor alone jumps to the end
     * first, so a chain of 100 ms polls would read the player after its track had ended.
     */
    static void advance(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The end point is fixed up front. Tasks due at or before it run, and later ones stay
        // queued.
        long end = SystemClock.uptimeMillis() + ms;
        looper.idle();
        long next;
        // Each round moves the clock exactly to the next future task and runs it and anything it
        // posts. Because of the <= test, a task due exactly at end still runs inside the loop.
        while ((next = nextTaskTime()) <= end) {
            looper.idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis()));
        }
        // Brings the clock the rest of the way to end, even when no task was due in the window.
        looper.idleFor(Duration.ofMillis(end - SystemClock.uptimeMillis()));
    }

    /**
     * Walks the main queue's private linked list of messages by reflection and returns the first
     * due time after now. The queue is ordered by due time, so that is the earliest. It returns
     * Long.MAX_VALUE when nothing is pending, which ends the loop in advance.
     */
    private static long nextTaskTime() {
        long now = SystemClock.uptimeMillis();
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (Message m = head; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getWhen() > now) {
                return m.getWhen();
            }
        }
        return Long.MAX_VALUE;
    }

    /**
     * Gives the drawable resource id a view's background was created from, for comparison with
     * R.drawable ids.
     */
    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
