/*
 * Runs a timed wallpaper slideshow on MainActivity.mainLayout and lets four buttons choose how
 * fast it advances. The handler, runnable, wallIndex and time are static, so every instance of
 * this fragment shares one slideshow. Each tick moves to the next wallpaper and posts itself again
 * after the current interval. Buttons 1 to 3 restart the slideshow at 1000, 3000 and 5000 ms.
 * Button 4 steps through 10000, 15000 and 20000 ms and then a stopped state. onPause removes the
 * pending tick, onResume posts one again, and onDestroyView clears the slideshow state.
 */
package zalsarix.bajrangbaan;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public class ImageSwitchFragment extends Fragment {

    /**
     * The wallpapers in the order they are shown. wallIndex indexes into this array, so its length
     * sets where the index wraps.
     */
    public static int[] wallId={R.drawable.wall01,
            R.drawable.wall02,
            R.drawable.wall03,
            R.drawable.wall04,
            R.drawable.wall05,
            R.drawable.wall06,
            R.drawable.wall07,
            R.drawable.wall08,
            R.drawable.wall09,
            R.drawable.wall10,
            R.drawable.wall11,
            R.drawable.wall12,
            R.drawable.wall13,
            R.drawable.wall14,
            R.drawable.wall15,
            R.drawable.wall16,
            R.drawable.wall17};
    /**
     * Index of the wallpaper now shown. It is static, so it keeps its value when the fragment is
     * recreated, and the runnable keeps it between 0 and wallId.length - 1.
     */
    public static int wallIndex=0;
    /**
     * Delay in ms before the next tick. It is read each time the runnable is posted, so a new
     * value takes effect from the next post. The default of 5000 matches button 3, which starts
     * highlighted.
     */
    public static long time=5000;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * first initializes this class. The runnable's UI calls run on that thread.
     */
    static Handler handler = new Handler();

    /**
     * One post starts a chain that never ends by itself. Each run posts the runnable again, so
     * only removing callbacks from the handler stops it.
     */
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {

            /* Change background to the next wallpaper */
            if(wallIndex<wallId.length) {
                // Steps through every wallpaper and wraps to 0. For example, from 16 the index
                // becomes 17 and is reset to 0 before use.
                ++wallIndex;
                // Without this reset the next line would index past the end of wallId.
                if(wallIndex==wallId.length){
                    wallIndex=0;
                }

                // Reaches the activity's layout through a static field, so this works only while
                // MainActivity has set mainLayout.
                MainActivity.mainLayout.setBackgroundResource(wallId[wallIndex]);
            }
            /* Run again after the current interval */
            handler.postDelayed(runnable,time);

        }// End Runnable run
    };// End Runnable

    /**
     * Buttons 1 to 3 pick a fixed interval. Button 4 cycles its interval on each click. v1 to v4
     * are indicators, and the click handlers keep exactly one of them visible.
     */
    private Button btn_imageswitch1,btn_imageswitch2,btn_imageswitch3,btn_imageswitch4;
    private View v1,v2,v3,v4;
    private int normalTextColor;
    private int highlightTextColor;
    /**
     * Number of button 4 clicks since the last reset. Between clicks it stays between 0 and 3,
     * because the fourth click sets it back to 0.
     */
    private int clickCount = 0;

    /* Animation */
    private Animation rotate;
    /**
     * Set in onCreateView before applyTextSizeForScreen reads it.
     */
    private Configuration configuration;

    public ImageSwitchFragment() {
        // Required empty public constructor
    }

    /**
     * Marks button 4 as the selected one and dims the other three.
     */
    private void applyTextColors() {
        btn_imageswitch1.setTextColor(normalTextColor);
        btn_imageswitch2.setTextColor(normalTextColor);
        btn_imageswitch3.setTextColor(normalTextColor);
        btn_imageswitch4.setTextColor(highlightTextColor);
    }

    /**
     * Chooses the text size from the smallest screen width in dp. For example, 411 dp falls in the
     * 360 to 479 band and keeps the layout size, and 600 dp uses 28. Widths below 320 dp match no
     * band and change nothing.
     */
    private void applyTextSizeForScreen() {
        try {
            int smallestWidthDp = configuration.smallestScreenWidthDp;
            if (smallestWidthDp >= 320 && smallestWidthDp < 360) {
                applyTextSizeSmall();
            } else if (smallestWidthDp >= 360 && smallestWidthDp < 480) {
                // keep the layout's default text size
            } else if (smallestWidthDp >= 480 && smallestWidthDp < 600) {
                applyTextSizeMedium();
            } else if (smallestWidthDp >= 600 && smallestWidthDp < 720) {
                applyTextSizeLarge();
            } else if (smallestWidthDp >= 720) {
                applyTextSizeXLarge();
            }
        }catch (Exception ex) {}
    }

    /**
     * Besides the text size, this band also sets all four indicators to the minimum height given
     * by R.dimen.v1_h.
     */
    private void applyTextSizeSmall() {
        try {
            btn_imageswitch1.setTextSize(23);
            btn_imageswitch2.setTextSize(23);
            btn_imageswitch3.setTextSize(23);
            btn_imageswitch4.setTextSize(23);

            v1.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
            v2.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
            v3.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
            v4.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.v1_h));
        }catch (Exception ex) {}
    }

    private void applyTextSizeMedium() {
        try {
            btn_imageswitch1.setTextSize(26);
            btn_imageswitch2.setTextSize(26);
            btn_imageswitch3.setTextSize(26);
            btn_imageswitch4.setTextSize(26);
        }catch (Exception ex) {}
    }

    private void applyTextSizeLarge() {
        try {
            btn_imageswitch1.setTextSize(28);
            btn_imageswitch2.setTextSize(28);
            btn_imageswitch3.setTextSize(28);
            btn_imageswitch4.setTextSize(28);
        }catch (Exception ex) {}
    }

    private void applyTextSizeXLarge() {
        try {
            btn_imageswitch1.setTextSize(32);
            btn_imageswitch2.setTextSize(32);
            btn_imageswitch3.setTextSize(32);
            btn_imageswitch4.setTextSize(32);
        }catch (Exception ex) {}
    }

    /**
     * Posts one tick after time ms and highlights button 4. Callers remove earlier posts first;
     * otherwise two chains would run at once.
     */
    private void startSlideshowHighlighted() {
        handler.postDelayed(runnable,time);
        btn_imageswitch4.setTextColor(highlightTextColor);
    }

    /**
     * Same post as startSlideshowHighlighted, but button 4 is dimmed because one of the
     * fixed-interval buttons is selected.
     */
    private void startSlideshowDimmed() {
        handler.postDelayed(runnable,time);
        btn_imageswitch4.setTextColor(normalTextColor);
    }

    private void stopSlideshow() {
        handler.removeCallbacks(runnable);
        // Passing null removes every pending callback and message on the shared handler, which
        // ends the runnable chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the slideshow and sets button 4 back to its first step. The label becomes "10" and
     * clickCount becomes 0, so the next button 4 click starts again at 10 s.
     */
    private void resetSlideshow() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        btn_imageswitch4.setText("10");
        btn_imageswitch4.setTextColor(normalTextColor);
        clickCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        configuration = getResources().getConfiguration();

        // Only the R.layout.flow5 layout is inflated here, so the IDs looked up below must exist
        // in it.
        View view = inflater.inflate(R.layout.flow5, container, false);

        // If any lookup or setup step throws, the steps after it are skipped without notice and
        // the view is still returned.
        try{
            btn_imageswitch1 = view.findViewById(R.id.btn_imageswitch1);
            btn_imageswitch2 = view.findViewById(R.id.btn_imageswitch2);
            btn_imageswitch3 = view.findViewById(R.id.btn_imageswitch3);
            btn_imageswitch4 = view.findViewById(R.id.btn_imageswitch4);

            v1 = view.findViewById(R.id.v1);
            v2 = view.findViewById(R.id.v2);
            v3 = view.findViewById(R.id.v3);
            v4 = view.findViewById(R.id.v4);

            /* Text Color */
            highlightTextColor = Color.parseColor("#9f000f");
            normalTextColor = Color.parseColor("#000000");
            // Must run after the buttons and indicators are found, because the size methods change
            // those views.
            applyTextSizeForScreen();

            /* Animation */
            rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
            // Button 3 starts highlighted because time begins at 5000 ms, which is button 3's
            // interval.
            btn_imageswitch3.setTextColor(highlightTextColor);

            // resetSlideshow runs before time changes, so no tick at the old interval is left
            // pending.
            btn_imageswitch1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                    Stop runnable handler. Runnable handler wall paper slide show based on time
                    */

                    resetSlideshow();
                    // Set Time
                    time = 1000;
                    // Start RUN handler
                    startSlideshowDimmed();

                    // The other buttons' animations are cleared so that only the selected button
                    // rotates.
                    btn_imageswitch2.clearAnimation();
                    btn_imageswitch3.clearAnimation();
                    btn_imageswitch4.clearAnimation();
                    btn_imageswitch1.startAnimation(rotate);
                    btn_imageswitch1.setTextColor(highlightTextColor);
                    btn_imageswitch2.setTextColor(normalTextColor);
                    btn_imageswitch3.setTextColor(normalTextColor);
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    v4.setVisibility(View.INVISIBLE);
                }
            });
            // Same sequence as button 1, with a 3000 ms interval.
            btn_imageswitch2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset All
                    resetSlideshow();
                    /*
                    Stop runnable handler. Runnable handler wall paper slide show based on time
                    */
                    // Set Time
                    time = 3000;
                    // Start RUN handler
                    startSlideshowDimmed();

                    btn_imageswitch1.clearAnimation();
                    btn_imageswitch3.clearAnimation();
                    btn_imageswitch4.clearAnimation();
                    btn_imageswitch2.startAnimation(rotate);
                    btn_imageswitch2.setTextColor(highlightTextColor);
                    btn_imageswitch1.setTextColor(normalTextColor);
                    btn_imageswitch3.setTextColor(normalTextColor);
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    v4.setVisibility(View.INVISIBLE);

                }
            });
            // Same sequence as button 1, with the 5000 ms default interval.
            btn_imageswitch3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*
                    Stop runnable handler. Runnable handler wall paper slide show based on time
                    */
                    // Reset All
                    resetSlideshow();
                    // Set Time
                    time = 5000;
                    // Start RUN handler
                    startSlideshowDimmed();

                    btn_imageswitch1.clearAnimation();
                    btn_imageswitch2.clearAnimation();
                    btn_imageswitch4.clearAnimation();
                    btn_imageswitch3.startAnimation(rotate);
                    btn_imageswitch3.setTextColor(highlightTextColor);
                    btn_imageswitch1.setTextColor(normalTextColor);
                    btn_imageswitch2.setTextColor(normalTextColor);
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    v4.setVisibility(View.INVISIBLE);
                }
            });
            // Unlike buttons 1 to 3, this handler does not call resetSlideshow, so clickCount
            // carries over between clicks. Clicks 1, 2 and 3 set 10, 15 and 20 s. Click 4 stops
            // the slideshow and resets the count, so click 5 starts at 10 s again.
            btn_imageswitch4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    v4.setVisibility(View.VISIBLE);

                    /* Animation */
                    btn_imageswitch1.clearAnimation();
                    btn_imageswitch2.clearAnimation();
                    btn_imageswitch3.clearAnimation();
                    btn_imageswitch4.startAnimation(rotate);

                    /*
                    Stop runnable handler. Runnable handler wall paper slide show based on time
                    */
                    clickCount++;
                    if(clickCount==1){
                        // The old chain is removed before the new interval is posted, so only one
                        // chain runs.
                        stopSlideshow();
                        btn_imageswitch4.setText("10");
                        // Set Time
                        time = 10000;
                        // Start RUN handler
                        startSlideshowHighlighted();
                    }else if(clickCount==2){
                        // Set Time
                        time = 15000;
                        // Stop RUN handler
                        stopSlideshow();
                        btn_imageswitch4.setText("15");
                        // Start RUN handler
                        startSlideshowHighlighted();
                    }else if(clickCount==3){
                        // Set Time
                        time = 20000;
                        // Stop RUN handler
                        stopSlideshow();
                        btn_imageswitch4.setText("20");
                        // Start RUN handler for new Time
                        startSlideshowHighlighted();
                    }else if(clickCount==4){
                        stopSlideshow();
                        // onResume checks for this label to keep a stopped slideshow from
                        // restarting.
                        btn_imageswitch4.setText("||");
                        clickCount=0;
                    }else{
                        return;
                    }
                    // Runs after all four steps, the stop step included, so button 4 stays
                    // highlighted even when the slideshow is stopped.
                    applyTextColors();
                }
            });

            // Shows the first wallpaper on every view creation. wallIndex is not reset, so the next
            // tick continues from its last value.
            MainActivity.mainLayout.setBackgroundResource(wallId[0]);

        }catch(Exception ex)
        {}
        return view;
    }

    @Override
    public void onDestroyView() {
        // resetSlideshow also sets button 4 back to "10". A view created later starts its button 4
        // cycle from the first step.
        super.onDestroyView();
        resetSlideshow();

        btn_imageswitch1.clearAnimation();
        btn_imageswitch2.clearAnimation();
        btn_imageswitch3.clearAnimation();
        btn_imageswitch4.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending tick so the background does not change while the fragment is
        // paused.
        stopSlideshow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the removal in onPause. On first display this starts the slideshow at the
        // 5000 ms default. A slideshow that the fourth button stopped ("||") stays stopped.
        if (!"||".contentEquals(btn_imageswitch4.getText())) {
            // Posts a single tick. onPause removed the earlier chain, so only this one runs.
            handler.postDelayed(runnable,time);
        }
    }
}
