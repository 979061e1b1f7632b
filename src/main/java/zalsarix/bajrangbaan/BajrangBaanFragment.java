/*
 * Drives repeated audio passes and the lyric display from one polling loop. playTrack resets and
 * prepares the shared player, then startProgressUpdates posts progressRunnable, which every 100 ms
 * reads the position, passes it to updateLyricColors and writes the pass counter and running time.
 * At the end of a pass, onCompletion either adds the finished pass to segmentOffset and calls
 * playTrack again, or puts the text, colours and counters back to their starting values, as the
 * stop button also does. The lamp and flame effects are two self-reposting runnables on separate
 * handlers that step the same frameIndex; the lamp button, onPause and onResume switch them.
 * onCreateView has to run first, because it creates both players, the TimeFormatter and every
 * listener that later calls rely on.
 */
package zalsarix.bajrangbaan;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.io.IOException;

/**
 * Plays one raw track, repeated RepeatAartiFragment.repeatCount times, and keeps the two lines in
 * HindiLyricsFragment and EnglishLyricsFragment in step with the player position. It also runs the
 * lamp, flame and bell effects and is the completion listener of the main player. Many members are
 * static, so all instances share them and each onCreateView overwrites them.
 */
public class  BajrangBaanFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    //BUTTONS
    private Button flameButton, lampButton, miniButton, stopButton;
    /**
     * Static, so each onCreateView rebinds them to the newest view; onCompletion and onDestroy
     * then change the icon on whichever play button was bound last.
     */
    public static Button playButton, bellButton;
    //Boolean variables
    public static boolean playing = false, bellOn = false;
    //declare player, repeater and bell
    public static MediaPlayer player, bellPlayer;
    /**
     * One-based number of the current pass through the track. It is shown as "loopIndex /
     * repeatCount" and compared with repeatCount in onCompletion.
     */
    static int loopIndex = 1;

    //Repeater variables
    private static long segmentPosition, elapsedMs;
    /**
     * Elapsed time of the passes already finished, which progressRunnable adds to the current
     * position. onCompletion sets it to segmentPosition times loopIndex, and the stop button and
     * the final completion set it back to 0.
     */
    public static long segmentOffset;
    //Default text color
    private String defaultTextColor = "#bf000000";
    /**
     * Loaded in onCreateView. showAnim runs when mini and stop appear, and hideAnim runs when they
     * are hidden again.
     */
    private Animation hideAnim, showAnim;
    //FLAME variables

    private boolean lampOn = false;
    /**
     * False until the first play press after creation or after a stop. While it is false, a play
     * press loads and starts the track through playTrack and shows the mini and stop buttons;
     * while it is true, a play press only resumes. The stop button sets it back to false, and the
     * final onCompletion leaves it as it is.
     */
    private boolean playStarted = false;
    /**
     * Frame position shared by lampRunnable and flameRunnable, so only one of the two chains
     * should be posted at a time. The lamp button removes one chain before posting the other, and
     * onResume posts only the one that lampOn selects.
     */
    private int frameIndex = 0;
    /**
     * Seven frames. Both runnables wrap frameIndex at its length.
     */
    private int[] flameFrames = new int[]
            {
                    R.drawable.f01, R.drawable.f02,
                    R.drawable.f03, R.drawable.f04,
                    R.drawable.f05,
                    R.drawable.f06, R.drawable.f07
            };
    //Handlers
    private Handler lampHandler = new Handler();
    /**
     * Both effect handlers, like progressHandler, use the no-argument Handler constructor. It
     * binds each handler to the looper of the thread that creates the fragment, and their
     * runnables run on that thread.
     */
    private Handler flameHandler = new Handler();
    //Flame outside View
    private Runnable lampRunnable = new Runnable() {
        @Override
        public void run() {

            // The check passes while frameIndex stays in 0..6, which the wrap below ensures.
            // Starting from 0, the first run shows f02. When the index is 6, the next run raises
            // it to 7, the wrap sets it to 0 and f01 is shown, so the seven frames cycle every 700
            // ms.
            if (frameIndex < flameFrames.length) {

                frameIndex++;

                if (frameIndex == flameFrames.length) {
                    frameIndex = 0;
                }

                // Draws on MainActivity.flameView, a static view held by another class, which must
                // be set before the lamp chain is posted.
                MainActivity.flameView.setBackgroundResource(flameFrames[frameIndex]);

            }
            // Reposts itself every 100 ms whatever the lamp state is; only removeCallbacks in the
            // lamp toggle, onPause or onDestroy ends the chain.
            lampHandler.postDelayed(this, 100);
        }
    };

    /**
     * Steps frames the same way as lampRunnable but draws on flameButton in this fragment. Because
     * frameIndex is shared, switching from lamp to flame continues from the frame the lamp chain
     * reached rather than starting at f01.
     */
    private Runnable flameRunnable = new Runnable() {
        @Override
        public void run() {

            if (frameIndex < flameFrames.length) {

                frameIndex++;

                if (frameIndex == flameFrames.length) {
                    frameIndex = 0;
                }

                // The lamp toggle hides this button while the lamp chain runs and shows it again
                // when the lamp goes off.
                flameButton.setBackgroundResource(flameFrames[frameIndex]);

            }

            // Same 100 ms self-repost as the lamp chain; only the flame-side removals and
            // onDestroy end it.
            flameHandler.postDelayed(this, 100);
        }
    };

    //Declare TimeFormatter object
    private TimeFormatter timeFormatter;

    //Keeps track of lyrics progress
    private Handler progressHandler = new Handler();
    /**
     * One tick of the display loop, posted by startProgressUpdates and reposting itself. The
     * lyrics follow the position within the current pass, so they start over on each pass, while
     * the time line follows elapsedMs across all passes.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {


            // Any exception in the body, for example from a released player or an unbound lyric
            // view, lands in the empty catch before the repost, so the loop ends until
            // startProgressUpdates posts it again.
            try {
                // get the duration and the current position
                long duration = player.getDuration();
                // Position within the current pass only. playTrack restarts the player at 0 for
                // each pass, so the running total comes from segmentOffset below.
                long position = player.getCurrentPosition();

                // call updateLyricColors()
                updateLyricColors(position);

                // Total across all passes, assuming every pass has the same length. Example: a
                // 470000 ms track with repeatCount 3 gives 1410000 ms.
                long totalDuration = duration * RepeatAartiFragment.repeatCount;

                // Kept in a static field for onCompletion. It holds the last sampled position,
                // which can trail the real end of the pass by up to about one 100 ms tick.
                segmentPosition = position;
                // Example: in pass 2 of a 470000 ms track, with segmentOffset 469950 and position
                // 10000, the shown elapsed time is 479950 ms.
                elapsedMs = segmentOffset + position;

                //HINDI
                HindiLyricsFragment.hindiTimeView.setText(loopIndex + " / " + RepeatAartiFragment.repeatCount + " \t\t\t\t "
                        + timeFormatter.formatDuration(elapsedMs) + " / " + timeFormatter.formatDuration(totalDuration));

                //ENGLISH
                EnglishLyricsFragment.englishTimeView.setText(loopIndex + " / " + RepeatAartiFragment.repeatCount + " \t\t\t\t "
                        + timeFormatter.formatDuration(elapsedMs) + " / " + timeFormatter.formatDuration(totalDuration));

                // Reposted only when every step above succeeded; the stop button and onDestroy
                // remove it with removeCallbacks.
                progressHandler.postDelayed(this, 100);

            } catch (Exception e) {
                // TODO: handle exception
            }
        }

    };

    //HIGHLIGHT COLOR
    private String highlightTextColor = "#ff9f000f";

    /**
     * Holds a single id, so playTrack accepts only index 0; the play press and onCompletion both
     * pass 0.
     */
    private int[] trackRawIds = {R.raw.bajrang_baan};

    //LYRIC CUE START TIMES IN MILLISECONDS
    int lyricCue27 = 10;
    /**
     * Cue values rise strictly in declared order, although the suffixes run 27 to 48, then 01 to
     * 26, then 49 to 73. updateLyricColors pairs each cue with the next one by value, so a new or
     * moved cue has to keep this order, and both ranges that border it must be edited together.
     * Every cue is compared with the position inside one pass, not with elapsedMs.
     */
    int lyricCue28 = 15000;
    int lyricCue29 = 21000;
    int lyricCue30 = 26000;
    int lyricCue31 = 31000;
    int lyricCue32 = 39000;
    int lyricCue33 = 44000;
    int lyricCue34 = 50000;
    int lyricCue35 = 55000;
    int lyricCue36 = 61000;
    int lyricCue37 = 66500;
    int lyricCue38 = 72000;
    int lyricCue39 = 80000;
    int lyricCue40 = 86000;
    int lyricCue41 = 90000;
    int lyricCue42 = 96000;
    int lyricCue43 = 102000;
    int lyricCue44 = 107000;
    int lyricCue45 = 112000;
    int lyricCue46 = 120000;
    int lyricCue47 = 126000;
    int lyricCue48 = 132000;
    /**
     * The suffix drops back to 01 here while the value keeps rising from lyricCue48. The colour
     * range between those two cues and the text range starting at lyricCue47 bridge the change.
     */
    int lyricCue01 = 137000;
    int lyricCue02 = 142000;
    int lyricCue03 = 147000;
    int lyricCue04 = 152800;
    int lyricCue05 = 161000;
    int lyricCue06 = 166400;
    int lyricCue07 = 172000;
    int lyricCue08 = 177000;
    int lyricCue09 = 182500;
    int lyricCue10 = 188000;
    int lyricCue11 = 193000;
    int lyricCue12 = 201000;
    int lyricCue13 = 207000;
    int lyricCue14 = 212000;
    int lyricCue15 = 218000;
    int lyricCue16 = 223000;
    int lyricCue17 = 228000;
    int lyricCue18 = 234000;
    int lyricCue19 = 242000;
    int lyricCue20 = 247000;
    int lyricCue21 = 253000;
    int lyricCue22 = 258000;
    int lyricCue23 = 263000;
    int lyricCue24 = 268000;
    int lyricCue25 = 274000;
    int lyricCue26 = 279000;
    int lyricCue49 = 296000;
    int lyricCue50 = 302000;
    int lyricCue51 = 307000;
    int lyricCue52 = 312000;
    int lyricCue53 = 317000;
    int lyricCue54 = 322000;
    int lyricCue55 = 328000;
    int lyricCue56 = 333000;
    int lyricCue57 = 344000;
    int lyricCue58 = 349000;
    int lyricCue59 = 354000;
    int lyricCue60 = 360000;
    int lyricCue61 = 365000;
    int lyricCue62 = 371000;
    int lyricCue63 = 376000;
    int lyricCue64 = 381000;
    int lyricCue65 = 391000;
    int lyricCue66 = 397000;
    int lyricCue67 = 402000;
    int lyricCue68 = 407000;
    int lyricCue69 = 422000;
    int lyricCue70 = 428000;
    int lyricCue71 = 437000;
    int lyricCue72 = 444000;
    /**
     * Last cue. At 467000 ms and beyond no range matches, so the colours and text from the final
     * ranges stay until onCompletion or the stop button resets them.
     */
    int lyricCue73 = 467000;

    //Screen configuration
    private Configuration configuration;

    //Assign button size according to screen
    private void applyButtonSizeForScreen() {
        // Reads configuration, which onCreateView assigns before calling this method; if it were
        // called earlier, it would throw and the empty catch would leave the layout sizes
        // untouched.
        try {
            int swDp = configuration.smallestScreenWidthDp;
            // Buckets by smallestScreenWidthDp: 320 to 359 is small, 480 to 599 medium, 600 to 719
            // large, and 720 and up extra large. Any other value, such as 411 or 300, matches no
            // branch, and the buttons keep the sizes from the layout.
            if (swDp >= 320 && swDp < 360) applyButtonSizeSmall();
            else if (swDp >= 480 && swDp < 600) applyButtonSizeMedium();
            else if (swDp >= 600 && swDp < 720) applyButtonSizeLarge();
            else if (swDp >= 720) applyButtonSizeXLarge();
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    // Small
    private void applyButtonSizeSmall() {
        // Each call replaces the button's layout params with a new LinearLayout.LayoutParams
        // holding only width and height, so any margins, gravity or weight set on these buttons in
        // the layout are replaced as well. getDimensionPixelSize turns each dimen into whole
        // pixels for the current density. If a button is null, the NullPointerException lands in
        // the catch, and the buttons after it keep their old params.
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_play_width1), getResources().getDimensionPixelSize(R.dimen.btn_play_height1)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_stop_width1), getResources().getDimensionPixelSize(R.dimen.btn_stop_height1)));
            flameButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_flame_width1), getResources().getDimensionPixelSize(R.dimen.btn_flame_height1)));
            lampButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_width1), getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_height1)));
            bellButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_bell_width1), getResources().getDimensionPixelSize(R.dimen.btn_bell_height1)));
            miniButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_mini_width1), getResources().getDimensionPixelSize(R.dimen.btn_mini_height1)));
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    // Medium
    private void applyButtonSizeMedium() {
        // Same pattern as the small set, reading the dimens with suffix 2; a new button needs an
        // entry in all four methods and in all four dimen sets.
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_play_width2), getResources().getDimensionPixelSize(R.dimen.btn_play_height2)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_stop_width2), getResources().getDimensionPixelSize(R.dimen.btn_stop_height2)));
            flameButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_flame_width2), getResources().getDimensionPixelSize(R.dimen.btn_flame_height2)));
            lampButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_width2), getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_height2)));
            bellButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_bell_width2), getResources().getDimensionPixelSize(R.dimen.btn_bell_height2)));
            miniButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_mini_width2), getResources().getDimensionPixelSize(R.dimen.btn_mini_height2)));
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    // Large
    private void applyButtonSizeLarge() {
        // Suffix 3 dimens, used for smallest widths from 600 to 719 dp.
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_play_width3), getResources().getDimensionPixelSize(R.dimen.btn_play_height3)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_stop_width3), getResources().getDimensionPixelSize(R.dimen.btn_stop_height3)));
            flameButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_flame_width3), getResources().getDimensionPixelSize(R.dimen.btn_flame_height3)));
            lampButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_width3), getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_height3)));
            bellButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_bell_width3), getResources().getDimensionPixelSize(R.dimen.btn_bell_height3)));
            miniButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_mini_width3), getResources().getDimensionPixelSize(R.dimen.btn_mini_height3)));
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    // Extra large
    private void applyButtonSizeXLarge() {
        // Suffix 4 dimens, used for every smallest width of 720 dp and above, with no upper bound.
        try {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_play_width4), getResources().getDimensionPixelSize(R.dimen.btn_play_height4)));
            stopButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_stop_width4), getResources().getDimensionPixelSize(R.dimen.btn_stop_height4)));
            flameButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_flame_width4), getResources().getDimensionPixelSize(R.dimen.btn_flame_height4)));
            lampButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_width4), getResources().getDimensionPixelSize(R.dimen.btn_lamp_icon_height4)));
            bellButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_bell_width4), getResources().getDimensionPixelSize(R.dimen.btn_bell_height4)));
            miniButton.setLayoutParams(new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.btn_mini_width4), getResources().getDimensionPixelSize(R.dimen.btn_mini_height4)));
        } catch (Exception e) {
            // TODO: handle exception
        }
    }

    /**
     * Static like the other playback state, so it holds the last position passed to
     * updateLyricColors by any instance; it is read only inside that method.
     */
    private static int lastPosition;

    private void updateLyricColors(long timeMs) {

        try {

            //store the current player position in lastposition
            // The cue fields are int. The cast is exact for positions up to about 24 days.
            lastPosition = (int) timeMs;
            // update the lines of the lyric

            if (lastPosition > lyricCue27 && lastPosition < lyricCue28) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue28 && lastPosition < lyricCue29) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue29 && lastPosition < lyricCue30) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue30 && lastPosition < lyricCue31) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue31 && lastPosition < lyricCue32) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue32 && lastPosition < lyricCue33) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue33 && lastPosition < lyricCue34) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue34 && lastPosition < lyricCue35) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue35 && lastPosition < lyricCue36) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue36 && lastPosition < lyricCue37) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue37 && lastPosition < lyricCue38) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue38 && lastPosition < lyricCue39) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue39 && lastPosition < lyricCue40) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue40 && lastPosition < lyricCue41) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue41 && lastPosition < lyricCue42) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue42 && lastPosition < lyricCue43) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue43 && lastPosition < lyricCue44) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue44 && lastPosition < lyricCue45) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue45 && lastPosition < lyricCue46) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue46 && lastPosition < lyricCue47) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue47 && lastPosition < lyricCue48) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue48 && lastPosition < lyricCue01) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue01 && lastPosition < lyricCue02) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue02 && lastPosition < lyricCue03) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue03 && lastPosition < lyricCue04) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue04 && lastPosition < lyricCue05) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue05 && lastPosition < lyricCue06) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue06 && lastPosition < lyricCue07) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue07 && lastPosition < lyricCue08) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue08 && lastPosition < lyricCue09) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue09 && lastPosition < lyricCue10) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue10 && lastPosition < lyricCue11) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue11 && lastPosition < lyricCue12) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue12 && lastPosition < lyricCue13) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue13 && lastPosition < lyricCue14) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue14 && lastPosition < lyricCue15) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue15 && lastPosition < lyricCue16) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue16 && lastPosition < lyricCue17) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue17 && lastPosition < lyricCue18) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue18 && lastPosition < lyricCue19) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue19 && lastPosition < lyricCue20) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue20 && lastPosition < lyricCue21) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue21 && lastPosition < lyricCue22) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue22 && lastPosition < lyricCue23) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue23 && lastPosition < lyricCue24) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue24 && lastPosition < lyricCue25) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue25 && lastPosition < lyricCue26) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue26 && lastPosition < lyricCue49) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue49 && lastPosition < lyricCue50) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue50 && lastPosition < lyricCue51) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue51 && lastPosition < lyricCue52) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue52 && lastPosition < lyricCue53) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue53 && lastPosition < lyricCue54) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue54 && lastPosition < lyricCue55) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue55 && lastPosition < lyricCue56) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue56 && lastPosition < lyricCue57) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue57 && lastPosition < lyricCue58) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue58 && lastPosition < lyricCue59) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue59 && lastPosition < lyricCue60) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue60 && lastPosition < lyricCue61) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue61 && lastPosition < lyricCue62) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue62 && lastPosition < lyricCue63) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue63 && lastPosition < lyricCue64) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue64 && lastPosition < lyricCue65) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue65 && lastPosition < lyricCue66) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue66 && lastPosition < lyricCue67) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue67 && lastPosition < lyricCue68) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue68 && lastPosition < lyricCue69) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue69 && lastPosition < lyricCue70) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue70 && lastPosition < lyricCue71) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue71 && lastPosition < lyricCue72) {
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            }

            if (lastPosition > lyricCue72 && lastPosition < lyricCue73) {
                HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(highlightTextColor));
                HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(highlightTextColor));
                EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            }


            //Assign strings

            if (lastPosition > lyricCue27 && lastPosition < lyricCue29) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch1);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch2);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce1);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce2);
            }

            if (lastPosition > lyricCue29 && lastPosition < lyricCue31) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch3);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch4);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce3);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce4);
            }

            if (lastPosition > lyricCue31 && lastPosition < lyricCue33) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch5);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch6);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce5);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce6);
            }

            if (lastPosition > lyricCue33 && lastPosition < lyricCue35) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch7);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch8);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce7);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce8);
            }

            if (lastPosition > lyricCue35 && lastPosition < lyricCue37) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch9);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch10);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce9);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce10);
            }

            if (lastPosition > lyricCue37 && lastPosition < lyricCue39) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch11);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch12);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce11);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce12);
            }

            if (lastPosition > lyricCue39 && lastPosition < lyricCue41) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch13);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch14);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce13);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce14);
            }

            if (lastPosition > lyricCue41 && lastPosition < lyricCue43) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch15);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch16);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce15);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce16);
            }

            if (lastPosition > lyricCue43 && lastPosition < lyricCue45) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch17);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch18);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce17);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce18);
            }

            if (lastPosition > lyricCue45 && lastPosition < lyricCue47) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch19);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch20);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce19);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce20);
            }

            if (lastPosition > lyricCue47 && lastPosition < lyricCue01) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch21);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch22);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce21);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce22);
            }

            if (lastPosition > lyricCue01 && lastPosition < lyricCue03) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch23);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch24);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce23);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce24);
            }

            if (lastPosition > lyricCue03 && lastPosition < lyricCue05) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch25);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch26);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce25);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce26);
            }

            if (lastPosition > lyricCue05 && lastPosition < lyricCue07) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch27);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch28);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce27);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce28);
            }

            if (lastPosition > lyricCue07 && lastPosition < lyricCue09) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch29);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch30);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce29);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce30);
            }

            if (lastPosition > lyricCue09 && lastPosition < lyricCue11) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch31);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch32);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce31);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce32);
            }

            if (lastPosition > lyricCue11 && lastPosition < lyricCue13) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch33);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch34);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce33);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce34);
            }

            if (lastPosition > lyricCue13 && lastPosition < lyricCue15) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch35);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch36);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce35);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce36);
            }

            if (lastPosition > lyricCue15 && lastPosition < lyricCue17) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch37);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch38);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce37);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce38);
            }

            if (lastPosition > lyricCue17 && lastPosition < lyricCue19) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch39);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch40);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce39);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce40);
            }

            if (lastPosition > lyricCue19 && lastPosition < lyricCue21) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch41);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch42);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce41);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce42);
            }

            if (lastPosition > lyricCue21 && lastPosition < lyricCue23) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch43);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch44);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce43);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce44);
            }

            if (lastPosition > lyricCue23 && lastPosition < lyricCue25) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch45);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch46);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce45);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce46);
            }

            // 274000 to 296000 ms, from lyricCue25 to lyricCue49, holding ch47 and ch48 across the
            // 17000 ms step before lyricCue49.
            if (lastPosition > lyricCue25 && lastPosition < lyricCue49) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch47);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch48);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce47);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce48);
            }

            if (lastPosition > lyricCue49 && lastPosition < lyricCue51) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch49);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch50);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce49);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce50);
            }

            if (lastPosition > lyricCue51 && lastPosition < lyricCue53) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch51);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch52);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce51);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce52);
            }

            if (lastPosition > lyricCue53 && lastPosition < lyricCue55) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch53);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch54);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce53);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce54);
            }

            if (lastPosition > lyricCue55 && lastPosition < lyricCue57) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch55);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch56);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce55);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce56);
            }

            if (lastPosition > lyricCue57 && lastPosition < lyricCue59) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch57);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch58);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce57);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce58);
            }

            if (lastPosition > lyricCue59 && lastPosition < lyricCue61) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch59);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch60);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce59);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce60);
            }

            if (lastPosition > lyricCue61 && lastPosition < lyricCue63) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch61);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch62);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce61);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce62);
            }

            if (lastPosition > lyricCue63 && lastPosition < lyricCue65) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch63);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch64);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce63);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce64);
            }

            if (lastPosition > lyricCue65 && lastPosition < lyricCue67) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch65);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch66);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce65);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce66);
            }

            if (lastPosition > lyricCue67 && lastPosition < lyricCue69) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch67);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch68);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce67);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce68);
            }

            if (lastPosition > lyricCue69 && lastPosition < lyricCue71) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch69);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch70);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce69);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce70);
            }

            // Last text range, 437000 to 467000 ms; ch71 and ch72 stay on screen after it because
            // no later branch replaces them.
            if (lastPosition > lyricCue71 && lastPosition < lyricCue73) {
                HindiLyricsFragment.hindiLine1.setText(R.string.ch71);
                HindiLyricsFragment.hindiLine2.setText(R.string.ch72);
                EnglishLyricsFragment.englishLine1.setText(R.string.ce71);
                EnglishLyricsFragment.englishLine2.setText(R.string.ce72);
            }

        } catch (Exception e) {
            // TODO: handle exception
        }
    }


    /**
     * Loads trackRawIds[which] and starts it from the beginning on the shared player, then sets
     * playing and the pause icon and posts the progress loop. onCreateView must already have
     * created player. If reset, setDataSource, prepare or start throws one of the caught
     * exceptions, it is only printed, playing and the icon stay as they were, and no progress tick
     * is posted.
     */
    public void playTrack(int which) {

        // Opened outside the try, so an index other than 0 throws ArrayIndexOutOfBoundsException
        // to the caller, and a missing resource throws Resources.NotFoundException the same way.
        AssetFileDescriptor afd = getResources().openRawResourceFd(trackRawIds[which]);

        try {

            // reset returns the player to the idle state from the paused or completed state it was
            // left in, which lets setDataSource run again for every pass after onCompletion.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            // The player keeps its own copy of the descriptor, so this one is closed at once.
            afd.close();
            // prepare is synchronous and blocks the calling thread until the track can play.
            player.prepare();
            player.start();
            playing = true;
            playButton.setBackgroundResource(R.drawable.btn_pause);
            // Posts one more progressRunnable after 100 ms; the loop carries on from there by
            // reposting itself.
            startProgressUpdates();

        } catch (IllegalArgumentException e) {
            // These three exceptions are printed and swallowed; any other exception propagates to
            // the caller.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Updates the state of the progress
    public void startProgressUpdates() {

        // Each call adds one post of progressRunnable 100 ms later; it does not check whether a
        // tick is already pending.
        progressHandler.postDelayed(progressRunnable, 100);
    }

    /**
     * Binds the buttons, sizes them for the screen, creates both players and the TimeFormatter,
     * and wires every click and completion listener before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentview;

        // Read before the buttons are sized, because applyButtonSizeForScreen reads
        // smallestScreenWidthDp from it.
        configuration = getResources().getConfiguration();

        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        fragmentview = inflater.inflate(R.layout.flow3, container, false);
        // One try covers all of the setup. If a step throws, every step after it is skipped
        // silently and the view is still returned, so some buttons may be left without listeners.
        try {

            //CONTROLS INITIALISATION

            playButton = fragmentview.findViewById(R.id.btnPlay);
            flameButton = fragmentview.findViewById(R.id.flame_icon);
            lampButton = fragmentview.findViewById(R.id.lamp_icon);
            bellButton = fragmentview.findViewById(R.id.btnBell);
            // The mini and stop buttons are shown by the first play press and hidden again by the
            // stop button.
            miniButton = fragmentview.findViewById(R.id.btnMini);
            stopButton = fragmentview.findViewById(R.id.btnStop);

            //APPLY SCALING TO CONTROL VEW ICON AS PER SCREEN SIZE
            applyButtonSizeForScreen();

            //SET ANIMATIONS
            showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_anim_out);
            hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_anim_in);

            //CREATE INSTANCE OF ALL SOUND
            bellPlayer = MediaPlayer.create(getActivity(), R.raw.bell_ring);
            // A new MediaPlayer starts idle with no data source, and playTrack sets the source and
            // prepares it. The bell player from MediaPlayer.create above comes back already
            // prepared, so its start can be called directly.
            player = new MediaPlayer();
            timeFormatter = new TimeFormatter();
            // Every pass of the main player ends in this fragment's onCompletion, which decides
            // whether another pass starts.
            player.setOnCompletionListener(this);

            //BUTTON LISTENERS

            //PLAY->PAUSE BUTTON ONCLICK
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Toggles on the player's own state, not on the playing flag. When the
                        // player is not playing, the press starts it and shows the pause icon and
                        // the time lines. Then, on the first press after creation or after a stop,
                        // it calls playTrack(0), which resets the player and starts the track from
                        // 0, so after a stop the resume from the paused spot is replaced at once
                        // by a restart at the beginning.
                        if (!player.isPlaying()) {

                            if (player != null) {
                                player.start();
                                playing = true;
                                //Button showing pause
                                playButton.setBackgroundResource(R.drawable.btn_pause);
                                // Shows the time lines that the stop button and the final
                                // onCompletion hide.
                                HindiLyricsFragment.hindiTimeView.setVisibility(View.VISIBLE);
                                EnglishLyricsFragment.englishTimeView.setVisibility(View.VISIBLE);
                            }

                            if (!playStarted) {
                                // Start playlist, on first track
                                playTrack(0);
                                // Shown with showAnim only here, on the press that loads the
                                // track.
                                miniButton.setVisibility(View.VISIBLE);
                                stopButton.setVisibility(View.VISIBLE);
                                miniButton.startAnimation(showAnim);
                                stopButton.startAnimation(showAnim);
                                playStarted = true;
                            }
                        } else {

                            // Pauses without touching the progress loop, which keeps posting and
                            // redraws the same position until playback resumes.
                            if (player != null) {
                                player.pause();
                                playing = false;
                                playButton.setBackgroundResource(R.drawable.btn_play);
                            }
                        }
                    } catch (Exception e) {
                        // TODO: handle exception
                    }
                }
            });//END OF PLAY - PAUSE BTN ONCLICK

            //FLAME LAMP ONCLICK
            lampButton.setOnClickListener(new View.OnClickListener() {

                // A new animation is built on every press that turns the lamp on, and the field
                // keeps only the latest one.
                private CircularTranslateAnimation translateAnimation;

                @Override
                public void onClick(View v) {
                    try {

                        // lampOn decides the direction. The off path stops the lamp animation and
                        // lamp chain, hides the glow and flame, restores the lamp icon and
                        // restarts the flame button chain. The on path does the reverse, removing
                        // the flame chain before the lamp chain is posted so that the two chains
                        // do not both advance frameIndex.
                        if (lampOn == true) {
                            //Stop FLAME animation
                            MainActivity.lampView.clearAnimation();
                            // Removing the pending callback ends the lamp chain, since each run
                            // continues only by reposting.
                            lampHandler.removeCallbacks(lampRunnable);
                            lampHandler.removeCallbacksAndMessages(0);
                            MainActivity.flameGlowView.setVisibility(View.INVISIBLE);
                            MainActivity.flameView.setVisibility(View.INVISIBLE);
                            //LAMP BUTTON
                            lampButton.setBackgroundResource(R.drawable.img_lamp);
                            //FLAME BUTTON
                            flameButton.setVisibility(View.VISIBLE);
                            // The flame button chain continues from the current frameIndex.
                            flameHandler.postDelayed(flameRunnable, 100);
                            lampOn = false;

                        } else {

                            //LAMP BUTTON
                            lampButton.setBackgroundResource(R.drawable.img_lamp2);
                            //FLAME BUTTON HIDE
                            flameButton.setVisibility(View.INVISIBLE);
                            // Without this removal both chains would step frameIndex, moving the
                            // frames two steps per 100 ms.
                            flameHandler.removeCallbacks(flameRunnable);
                            flameHandler.removeCallbacksAndMessages(0);
                            //CIRCULAR ANIMATION FOR FLAME
                            translateAnimation = new CircularTranslateAnimation(MainActivity.lampView, 200f);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            // One cycle of the animation takes 6000 ms; the LinearInterpolator
                            // below keeps the progress even through each cycle.
                            translateAnimation.setDuration(6000);
                            translateAnimation.setStartOffset(-10);
                            // fillAfter together with fillEnabled keeps the last transformation
                            // applied if the animation ends, so the view does not snap back.
                            translateAnimation.setFillAfter(true);
                            translateAnimation.setFillEnabled(true);
                            // The lamp keeps orbiting until clearAnimation runs.
                            translateAnimation.setRepeatCount(Animation.INFINITE);
                            translateAnimation.setRepeatMode(-1);
                            translateAnimation.setInterpolator(new LinearInterpolator());
                            //Start FLAME ANIMATION
                            MainActivity.flameGlowView.setVisibility(View.VISIBLE);
                            MainActivity.flameView.setVisibility(View.VISIBLE);
                            // Attaches the animation to MainActivity.lampView, a view outside this
                            // fragment, and starts it.
                            MainActivity.lampView.setAnimation(translateAnimation);
                            MainActivity.lampView.startAnimation(translateAnimation);
                            // The lamp chain starts 100 ms later and drives
                            // MainActivity.flameView.
                            lampHandler.postDelayed(lampRunnable, 100);
                            lampOn = true;

                        }

                    } catch (Exception e) {
                        // TODO: handle exception
                    }
                }
            });
            //END OF FLAME LAMP ONCLICK

            //BELL BUTTON ONCLICK
            bellButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The on path shows and shakes the bell view and starts the bell sound,
                        // which the completion listener below keeps looping. The off path clears
                        // the shake, hides the view and pauses the sound, so the next start
                        // continues from the paused spot.
                        if (bellOn == true) {
                            //Default BELL
                            MainActivity.bellView.clearAnimation();
                            MainActivity.bellView.setVisibility(View.INVISIBLE);
                            // Pauses only when the bell is playing; a paused bell resumes from
                            // there on the next on press.
                            if (bellPlayer.isPlaying()) {
                                if (bellPlayer != null) {
                                    bellPlayer.pause();
                                }
                            }
                            // img_s_bell marks the off state and img_s_bell_p the on state.
                            bellButton.setBackgroundResource(R.drawable.img_s_bell);
                            bellOn = false;

                        } else {

                            //Shake BELL
                            MainActivity.bellView.setVisibility(View.VISIBLE);
                            // The shake animation is loaded fresh on each on press; clearAnimation
                            // in the off path stops it.
                            MainActivity.bellView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shaking_bell));
                            bellPlayer.start();
                            bellButton.setBackgroundResource(R.drawable.img_s_bell_p);
                            bellOn = true;
                        }
                    } catch (Exception e) {
                        // TODO: handle exception
                    }
                }
            });// END BELL BUTTON ONCLICK

            // Restarts the bell each time it finishes, so it rings continuously until the bell
            // button pauses it or onDestroy stops and releases it.
            bellPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bellPlayer.start();
                }
            });

            //MINI BUTTON ONCLICK
            miniButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Opens the home screen in a new task and moves the app to the background
                        // without pausing the player. This fragment's onPause stops only the flame
                        // and lamp chains, so the track keeps playing.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                    } catch (Exception e) {
                        // TODO: handle exception
                    }
                }
            });// END OF MINI BUTTON ONCLICK

            //STOP BUTTON ONCLICK
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Cleared first, so the next play press loads the track again through
                        // playTrack.
                        playStarted = false;

                        //PLAY BUTTON SHOW
                        if (player.isPlaying()) {
                            if (player != null) {
                                player.pause();
                                playing = false;
                                playButton.setBackgroundResource(R.drawable.btn_play);
                            }
                        }
                        // Runs hideAnim as the two buttons are hidden, the reverse of the
                        // showAnim run when the play press shows them.
                        miniButton.startAnimation(hideAnim);
                        stopButton.startAnimation(hideAnim);
                        miniButton.setVisibility(View.INVISIBLE);
                        stopButton.setVisibility(View.INVISIBLE);

                        //TEXT AARTI MAIN DEFAULT
                        progressHandler.removeCallbacks(progressRunnable);
                        // Once the progress loop is removed, it cannot redraw the lyrics over the
                        // defaults restored below.
                        progressHandler.removeCallbacksAndMessages(0);
                        // Same first pair and default colours that the final onCompletion sets, so
                        // a stopped run and a finished run look alike.
                        HindiLyricsFragment.hindiLine1.setText(R.string.ch1);
                        HindiLyricsFragment.hindiLine2.setText(R.string.ch2);
                        EnglishLyricsFragment.englishLine1.setText(R.string.ce1);
                        EnglishLyricsFragment.englishLine2.setText(R.string.ce2);
                        HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
                        HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
                        EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
                        EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
                        // The time lines stay hidden until the next play press shows them.
                        HindiLyricsFragment.hindiTimeView.setVisibility(View.INVISIBLE);
                        EnglishLyricsFragment.englishTimeView.setVisibility(View.INVISIBLE);

                        // Counters go back to the start, so the next run shows pass 1 with elapsed
                        // time from 0. RepeatAartiFragment.repeatCount keeps its value.
                        segmentPosition = 0;
                        segmentOffset = 0;
                        elapsedMs = 0;
                        loopIndex = 1;
                        playing = false;

                    } catch (Exception e) {
                        // TODO: handle exception
                    }
                }
            });//END OF STOP BTON ONCLICK

        } catch (Exception e) {
            // TODO: handle exception
        }
        return fragmentview;
    }// END OF USER CONTROLS

    // Stops playback, releases the player and stops all handlers
    @Override
    public void onDestroy() {
        // Releases both players and removes every handler chain. The static player fields still
        // point at the released objects until the next onCreateView replaces them, so nothing may
        // use them in between.
        super.onDestroy();
        // Needs the player created in onCreateView. The playing flag and the play icon are cleared
        // before the release, so the shared state no longer reports playback.
        if (player.isPlaying()) {
            if (player != null) {
                player.pause();
                playing = false;
                playButton.setBackgroundResource(R.drawable.btn_play);
            }
        }
        // After release this MediaPlayer cannot be used again; a new one comes only from the next
        // onCreateView.
        player.release();

        // The bell is stopped and released, and counts as off. A later onCreateView creates a new
        // one, whose first press rings it.
        if (bellPlayer.isPlaying()) {
            if (bellPlayer != null) {
                bellPlayer.stop();
            }
        }
        bellPlayer.release();
        bellOn = false;

        // Removing the progress loop stops it from reading the released player.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.removeCallbacksAndMessages(0);

        //BUTTONS HANDLER
        lampHandler.removeCallbacks(lampRunnable);
        // The effect chains are removed here as well as in onPause.
        lampHandler.removeCallbacksAndMessages(0);
        flameHandler.removeCallbacks(flameRunnable);
        flameHandler.removeCallbacksAndMessages(0);

        // Repeat state returns to a single pass. repeatCount lives in RepeatAartiFragment and is
        // shared with it.
        loopIndex = 1;
        RepeatAartiFragment.repeatCount = 1;

    }


    /**
     * Registered only on player, so only the end of a main pass lands here; the bell uses its own
     * listener. It compares loopIndex with RepeatAartiFragment.repeatCount, read fresh on each
     * call, so a change to repeatCount during playback takes effect at the next pass end.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // loopIndex is one-based. With repeatCount 3 this repeats after passes 1 and 2 and resets
        // after pass 3.
        if (loopIndex < RepeatAartiFragment.repeatCount) {
            // update accumulated offset, then start again from track 0
            segmentOffset = segmentPosition * loopIndex;
            // Incremented after the offset is computed, so the multiplier is the number of passes
            // already finished. Example with repeatCount 3 and a last sample of 469950: after pass
            // 1 segmentOffset is 469950 and loopIndex becomes 2; after pass 2 it is 939900 and
            // loopIndex becomes 3; after pass 3 the else branch runs.
            loopIndex++;
            // playTrack resets the player, restarts the same track from 0 and posts another
            // progress tick.
            playTrack(0);
        } else {
            // finished all repeats; reset UI to initial state
            playButton.setBackgroundResource(R.drawable.btn_play);
            // Restores the first text pair. playStarted stays true and the mini and stop buttons
            // stay visible, so the next play press only calls player.start, which replays the
            // completed track from its beginning with loopIndex back at 1.
            HindiLyricsFragment.hindiLine1.setText(R.string.ch1);
            HindiLyricsFragment.hindiLine2.setText(R.string.ch2);
            EnglishLyricsFragment.englishLine1.setText(R.string.ce1);
            EnglishLyricsFragment.englishLine2.setText(R.string.ce2);

            HindiLyricsFragment.hindiLine1.setTextColor(Color.parseColor(defaultTextColor));
            HindiLyricsFragment.hindiLine2.setTextColor(Color.parseColor(defaultTextColor));
            EnglishLyricsFragment.englishLine1.setTextColor(Color.parseColor(defaultTextColor));
            EnglishLyricsFragment.englishLine2.setTextColor(Color.parseColor(defaultTextColor));
            HindiLyricsFragment.hindiTimeView.setVisibility(View.INVISIBLE);
            EnglishLyricsFragment.englishTimeView.setVisibility(View.INVISIBLE);

            // Same counter reset as the stop button, but playStarted is not touched here.
            segmentPosition = 0;
            segmentOffset = 0;
            elapsedMs = 0;
            loopIndex = 1;
            playing = false;
        }
    }


    // Stops the flame animation handlers
    @Override
    public void onPause() {
        // Only the effect chains stop; the player and the progress loop keep running while the
        // fragment is paused.
        super.onPause();

        //BUTTONS HANDLER
        lampHandler.removeCallbacks(lampRunnable);
        lampHandler.removeCallbacksAndMessages(0);
        flameHandler.removeCallbacks(flameRunnable);
        flameHandler.removeCallbacksAndMessages(0);

    }

    // Restarts the flame animation handler
    @Override
    public void onResume() {
        // Restarts the one chain that the lamp state runs, since both advance frameIndex. It
        // repeats every 100 ms until it is removed by onPause, onDestroy or a lamp toggle.
        super.onResume();

        //BUTTONS HANDLER
        if (lampOn) {
            // With the lamp on, this feeds MainActivity.flameView again.
            lampHandler.postDelayed(lampRunnable, 100);
        } else {
            // This is also the first start of the flame button chain, because onResume follows
            // onCreateView and lampOn begins false.
            flameHandler.postDelayed(flameRunnable, 100);
        }

    }


}//END OF ALL
