/*
 * Exercises the Home tab's jobs on a fresh launch: play, pause, stop and repeat with the lyrics
 * both tabs show, the lamp and flame, the bell, and minimise. Every test launches through AppHost
 * and moves time only with advance, so lyric, time and frame checks land at exact moments of the
 * track. Lyrics are read back through the lyrics fragments' static views, and players through
 * BajrangBaanFragment's static fields.
 */
package zalsarix.bajrangbaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalsarix.bajrangbaan.AppHost.TRACK_MS;
import static zalsarix.bajrangbaan.AppHost.advance;
import static zalsarix.bajrangbaan.AppHost.backgroundOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Text colours of a lit lyric line and an unlit one, which assertLyrics compares against.
     */
    private static final int LIT = Color.parseColor("#ff9f000f");
    private static final int PLAIN = Color.parseColor("#bf000000");

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = AppHost.launch();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Both tabs show lines n and n + 1, the given one lit, and the time view reads time. */
    private void assertLyrics(int n, int lit, String time) {
        TextView[][] tabs = {
                {HindiLyricsFragment.hindiLine1, HindiLyricsFragment.hindiLine2, HindiLyricsFragment.hindiTimeView},
                {EnglishLyricsFragment.englishLine1, EnglishLyricsFragment.englishLine2, EnglishLyricsFragment.englishTimeView}};
        String[] languages = {"Hindi", "English"};
        for (int t = 0; t < 2; t++) {
            assertEquals(languages[t] + " line " + n, tabs[t][0].getText().toString());
            assertEquals(languages[t] + " line " + (n + 1), tabs[t][1].getText().toString());
            // Passing lit as 0 means neither line is lit, as on a stopped screen.
            assertEquals(lit == 1 ? LIT : PLAIN, tabs[t][0].getCurrentTextColor());
            assertEquals(lit == 2 ? LIT : PLAIN, tabs[t][1].getCurrentTextColor());
            // A null time means the time view must be hidden.
            if (time == null) {
                assertEquals(View.INVISIBLE, tabs[t][2].getVisibility());
            } else {
                assertEquals(View.VISIBLE, tabs[t][2].getVisibility());
                assertEquals(time, tabs[t][2].getText().toString());
            }
        }
    }

    private void assertResetAsAfterStop() {
        assertFalse(BajrangBaanFragment.player.isPlaying());
        assertEquals(R.drawable.btn_play, backgroundOf(activity.findViewById(R.id.btnPlay)));
        assertLyrics(1, 0, null);
    }

    @Test
    public void playPausesAndResumesWithTheLyricsInStep() {
        click(R.id.btnPlay);
        assertTrue(BajrangBaanFragment.player.isPlaying());
        assertEquals(R.drawable.btn_pause, backgroundOf(activity.findViewById(R.id.btnPlay)));
        assertEquals(View.VISIBLE, visibility(R.id.btnStop));
        assertEquals(View.VISIBLE, visibility(R.id.btnMini));

        // At 16 s the second line of the first pair is lit. The time reads pass 1 of 1 against
        // 07:50, which is TRACK_MS.
        advance(16000);
        assertLyrics(1, 2, "1 / 1 \t\t\t\t 00:16 / 07:50");
        advance(6000);
        assertLyrics(3, 1, "1 / 1 \t\t\t\t 00:22 / 07:50");
        advance(18000);
        assertLyrics(5, 2, "1 / 1 \t\t\t\t 00:40 / 07:50");

        click(R.id.btnPlay);
        assertFalse(BajrangBaanFragment.player.isPlaying());
        assertEquals(R.drawable.btn_play, backgroundOf(activity.findViewById(R.id.btnPlay)));
        // While paused, the lyrics and the time stay at 00:40 even though the clock moves on.
        advance(5000);
        assertLyrics(5, 2, "1 / 1 \t\t\t\t 00:40 / 07:50");

        click(R.id.btnPlay);
        assertTrue(BajrangBaanFragment.player.isPlaying());
        // Playback resumes from 00:40, so 5 s later the time reads 00:45.
        advance(5000);
        assertLyrics(7, 1, "1 / 1 \t\t\t\t 00:45 / 07:50");
    }

    @Test
    public void stopResetsTheScreenAndTheNextPlayStartsOver() {
        click(R.id.btnPlay);
        advance(30000);
        click(R.id.btnStop);

        assertResetAsAfterStop();
        assertEquals(View.INVISIBLE, visibility(R.id.btnStop));
        assertEquals(View.INVISIBLE, visibility(R.id.btnMini));
        // After a stop, moving time does not bring the lyrics or the time back.
        advance(5000);
        assertLyrics(1, 0, null);

        click(R.id.btnPlay);
        advance(500);
        assertTrue(BajrangBaanFragment.player.isPlaying());
        assertLyrics(1, 1, "1 / 1 \t\t\t\t 00:00 / 07:50");
    }

    @Test
    public void repeatCountSetsThePassesThatPlaybackRuns() {
        // btn_repeat4 cycles 11, 21, 51, 108 and wraps to 11, showing the count as its own label
        // each time.
        Button cycling = activity.findViewById(R.id.btn_repeat4);
        int[] counts = {11, 21, 51, 108, 11};
        for (int count : counts) {
            cycling.performClick();
            assertEquals(count, RepeatAartiFragment.repeatCount);
            assertEquals(String.valueOf(count), cycling.getText().toString());
            assertEquals(View.VISIBLE, visibility(R.id.v8));
        }
        // A sixth press moves it to 21. Choosing btn_repeat1 then sets the count to 1 and puts the
        // cycling label back to 11.
        cycling.performClick();
        click(R.id.btn_repeat1);
        assertEquals(1, RepeatAartiFragment.repeatCount);
        assertEquals("11", cycling.getText().toString());
        click(R.id.btn_repeat3);
        assertEquals(7, RepeatAartiFragment.repeatCount);
        click(R.id.btn_repeat2);
        assertEquals(3, RepeatAartiFragment.repeatCount);
        assertEquals(View.VISIBLE, visibility(R.id.v6));
        assertEquals(View.INVISIBLE, visibility(R.id.v5));

        click(R.id.btnPlay);
        // Elapsed time goes on from pass 1's last poll, up to 100 ms short of its end.
        advance(TRACK_MS + 10500);
        assertTrue(BajrangBaanFragment.player.isPlaying());
        assertLyrics(1, 1, "2 / 3 \t\t\t\t 08:00 / 23:30");

        advance(2 * TRACK_MS - 20000);
        assertLyrics(71, 2, "3 / 3 \t\t\t\t 23:20 / 23:30");
        // Another 19.5 s runs past the end of pass 3, so the screen must look as it does after a
        // stop.
        advance(19500);
        assertResetAsAfterStop();
    }

    @Test
    public void lampOrbitsWithGlowAndOneFrameEvery100Ms() {
        // The first tap swaps the lamp icon, hides the still flame and starts the orbiting lamp
        // with glow and animated flame.
        click(R.id.lamp_icon);
        assertEquals(R.drawable.img_lamp2, backgroundOf(activity.findViewById(R.id.lamp_icon)));
        assertEquals(View.INVISIBLE, visibility(R.id.flame_icon));
        assertEquals(View.VISIBLE, MainActivity.flameGlowView.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.flameView.getVisibility());
        assertTrue(MainActivity.lampView.getAnimation() instanceof CircularTranslateAnimation);
        assertFrameSteps(MainActivity.flameView);
        // Checked after assertFrameSteps has moved the clock, because a view's animation is
        // initialized when the view is drawn.
        assertTrue(MainActivity.lampView.getAnimation().isInitialized());

        // A second tap reverses all of this, and the still flame icon animates in its place.
        click(R.id.lamp_icon);
        assertEquals(R.drawable.img_lamp, backgroundOf(activity.findViewById(R.id.lamp_icon)));
        assertEquals(View.INVISIBLE, MainActivity.flameGlowView.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.flameView.getVisibility());
        assertNull(MainActivity.lampView.getAnimation());
        assertEquals(View.VISIBLE, visibility(R.id.flame_icon));
        assertFrameSteps(activity.findViewById(R.id.flame_icon));
    }

    /** Over 700 ms the view steps through all seven flame frames, one each 100 ms. */
    private void assertFrameSteps(View view) {
        // binarySearch on this array depends on the seven ids being in ascending order.
        int[] frames = {R.drawable.f01, R.drawable.f02, R.drawable.f03, R.drawable.f04,
                R.drawable.f05, R.drawable.f06, R.drawable.f07};
        // The first 100 ms lets the animation start. The frame then shown fixes the starting index
        // at.
        advance(100);
        int at = java.util.Arrays.binarySearch(frames, backgroundOf(view));
        for (int step = 1; step <= 7; step++) {
            advance(100);
            // Seven steps wrap back to the starting frame. For example, with at = 5 the frames go
            // 6, 0, 1, 2, 3, 4, 5.
            assertEquals(frames[(at + step) % 7], backgroundOf(view));
        }
    }

    @Test
    public void bellRingsAndShakesUntilTurnedOff() {
        click(R.id.btnBell);
        assertTrue(BajrangBaanFragment.bellPlayer.isPlaying());
        assertEquals(View.VISIBLE, MainActivity.bellView.getVisibility());
        assertTrue(MainActivity.bellView.getAnimation() != null);
        assertEquals(R.drawable.img_s_bell_p, backgroundOf(activity.findViewById(R.id.btnBell)));
        // Three full bell lengths later it is still playing, so the ring repeats until it is
        // switched off.
        advance(3 * AppHost.BELL_MS + 500);
        assertTrue(BajrangBaanFragment.bellPlayer.isPlaying());

        click(R.id.btnBell);
        assertFalse(BajrangBaanFragment.bellPlayer.isPlaying());
        assertEquals(View.INVISIBLE, MainActivity.bellView.getVisibility());
        assertEquals(R.drawable.img_s_bell, backgroundOf(activity.findViewById(R.id.btnBell)));
    }

    @Test
    public void minimiseOpensTheHomeScreenWhilePlaybackGoesOn() {
        click(R.id.btnPlay);
        click(R.id.btnMini);

        // Checks the intent the minimise click started: the home screen in a new task, with no
        // other flags.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // The track keeps playing after the app has handed the screen to the home screen.
        advance(1000);
        assertTrue(BajrangBaanFragment.player.isPlaying());
    }
}
