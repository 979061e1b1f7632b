/*
 * Lets the user pick a repeat count with four buttons. Buttons 1 to 3 set repeatCount to 1, 3 and
 * 7. Button 4 steps through 11, 21, 51 and 108 on each click. Every click first sets
 * BajrangBaanFragment.loopIndex to 1 and segmentOffset to 0. The clicked button plays the jump
 * animation, and only its indicator among v5 to v8 is shown.
 */
package zalsarix.bajrangbaan;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * Fragment for picking a repeat count. The choice goes into the static repeatCount, so it
 * outlives this fragment instance and can be read without one.
 */
public class RepeatAartiFragment extends Fragment {

    private Configuration configuration;
    private Button btn_repeat1,btn_repeat2,btn_repeat3,btn_repeat4;
    /**
     * Indicators, one per button. The click handlers keep exactly one of them visible.
     */
    private View v5,v6,v7,v8;
    /**
     * Number of button 4 clicks since the last reset, between 0 and 3 between clicks. Buttons 1 to
     * 3 set it to 0.
     */
    private int clickCount = 0;
    /**
     * The handlers in this class give it only the values 1, 3, 7, 11, 21, 51 or 108.
     */
    static int repeatCount =1;

    private Animation jump;
    private int normalTextColor;
    private int highlightTextColor;

    public RepeatAartiFragment() {
        // Required empty public constructor
    }

    /**
     * Marks button 4 as selected and dims buttons 1 to 3. Each of button 4's steps calls it.
     */
    private void applyTextColors() {
        btn_repeat1.setTextColor(normalTextColor);
        btn_repeat2.setTextColor(normalTextColor);
        btn_repeat3.setTextColor(normalTextColor);
        btn_repeat4.setTextColor(highlightTextColor);
    }
    /**
     * Same width bands as the image switch screen. For example, 350 dp gives 22 and 720 dp gives
     * 32, and widths below 320 dp change nothing. Exceptions are ignored.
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
    private void applyTextSizeSmall() {
        try {
            btn_repeat1.setTextSize(22);
            btn_repeat2.setTextSize(22);
            btn_repeat3.setTextSize(22);
            btn_repeat4.setTextSize(22);
        }catch (Exception ex) {}
    }
    private void applyTextSizeMedium() {
        try {
            btn_repeat1.setTextSize(26);
            btn_repeat2.setTextSize(26);
            btn_repeat3.setTextSize(26);
            btn_repeat4.setTextSize(26);
        }catch (Exception ex) {}
    }
    private void applyTextSizeLarge() {
        try {
            btn_repeat1.setTextSize(28);
            btn_repeat2.setTextSize(28);
            btn_repeat3.setTextSize(28);
            btn_repeat4.setTextSize(28);
        }catch (Exception ex) {}
    }
    private void applyTextSizeXLarge() {
        try {
            btn_repeat1.setTextSize(32);
            btn_repeat2.setTextSize(32);
            btn_repeat3.setTextSize(32);
            btn_repeat4.setTextSize(32);
        }catch (Exception ex) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        configuration = getResources().getConfiguration();

        // Only the R.layout.flow4 layout is inflated here, so the button and indicator IDs below
        // must exist in it.
        View view = inflater.inflate(R.layout.flow4, container, false);


        // A failure at any step skips the rest of setup without notice, and the view is still
        // returned.
        try{
            btn_repeat1 = view.findViewById(R.id.btn_repeat1);
            btn_repeat2 = view.findViewById(R.id.btn_repeat2);
            btn_repeat3 = view.findViewById(R.id.btn_repeat3);
            btn_repeat4 = view.findViewById(R.id.btn_repeat4);

            v5 = view.findViewById(R.id.v5);
            v6 = view.findViewById(R.id.v6);
            v7 = view.findViewById(R.id.v7);
            v8 = view.findViewById(R.id.v8);

            highlightTextColor = Color.parseColor("#9f000f");
            normalTextColor = Color.parseColor("#000000");
            // Runs after the buttons are found, because the size methods use them.
            applyTextSizeForScreen();

            // Loaded once and shared by all four buttons. Starting it on one button after clearing
            // the others leaves only that button moving.
            jump = AnimationUtils.loadAnimation(getActivity(), R.anim.jump);
            // Highlights btn_repeat1 to match repeatCount's starting value of 1.
            btn_repeat1.setTextColor(highlightTextColor);

            // Also puts button 4 back to its first step: the label becomes "11" and clickCount
            // becomes 0, so the next button 4 click selects 11.
            btn_repeat1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_repeat2.clearAnimation();
                    btn_repeat3.clearAnimation();
                    btn_repeat4.clearAnimation();
                    btn_repeat1.startAnimation(jump);
                    btn_repeat4.setText("11");
                    clickCount=0;
                    // loopIndex and segmentOffset are reset before repeatCount changes, so the
                    // new count starts from the beginning.
                    BajrangBaanFragment.loopIndex = 1;// Always set 1 first
                    BajrangBaanFragment.segmentOffset = 0;// Always set 0 first
                    repeatCount=1;// Selected repeat count

                    btn_repeat1.setTextColor(highlightTextColor);
                    btn_repeat2.setTextColor(normalTextColor);
                    btn_repeat3.setTextColor(normalTextColor);
                    btn_repeat4.setTextColor(normalTextColor);
                    v5.setVisibility(View.VISIBLE);
                    v6.setVisibility(View.INVISIBLE);
                    v7.setVisibility(View.INVISIBLE);
                    v8.setVisibility(View.INVISIBLE);
                }
            });
            // Same sequence as button 1, with a count of 3.
            btn_repeat2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btn_repeat1.clearAnimation();
                    btn_repeat3.clearAnimation();
                    btn_repeat4.clearAnimation();

                    btn_repeat2.startAnimation(jump);
                    btn_repeat4.setText("11");
                    clickCount=0;
                    BajrangBaanFragment.loopIndex = 1;// Always set 1 first
                    BajrangBaanFragment.segmentOffset = 0;// Always set 0 first
                    repeatCount=3;// Selected repeat count

                    btn_repeat2.setTextColor(highlightTextColor);
                    btn_repeat1.setTextColor(normalTextColor);
                    btn_repeat3.setTextColor(normalTextColor);
                    btn_repeat4.setTextColor(normalTextColor);
                    v5.setVisibility(View.INVISIBLE);
                    v6.setVisibility(View.VISIBLE);
                    v7.setVisibility(View.INVISIBLE);
                    v8.setVisibility(View.INVISIBLE);
                }
            });

            // Same sequence as button 1, with a count of 7.
            btn_repeat3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btn_repeat1.clearAnimation();
                    btn_repeat2.clearAnimation();
                    btn_repeat4.clearAnimation();

                    btn_repeat3.startAnimation(jump);
                    btn_repeat4.setText("11");
                    clickCount=0;
                    BajrangBaanFragment.loopIndex = 1;// Always set 1 first
                    BajrangBaanFragment.segmentOffset = 0;// Always set 0 first
                    repeatCount=7;// Selected repeat count

                    btn_repeat3.setTextColor(highlightTextColor);
                    btn_repeat1.setTextColor(normalTextColor);
                    btn_repeat2.setTextColor(normalTextColor);
                    btn_repeat4.setTextColor(normalTextColor);
                    v5.setVisibility(View.INVISIBLE);
                    v6.setVisibility(View.INVISIBLE);
                    v7.setVisibility(View.VISIBLE);
                    v8.setVisibility(View.INVISIBLE);

                }
            });

            // Trace: click 1 sets 11, click 2 sets 21, click 3 sets 51, and click 4 sets 108 and
            // resets clickCount, so click 5 sets 11 again. Unlike the image switch screen, there
            // is no stopped step.
            btn_repeat4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v5.setVisibility(View.INVISIBLE);
                    v6.setVisibility(View.INVISIBLE);
                    v7.setVisibility(View.INVISIBLE);
                    v8.setVisibility(View.VISIBLE);
                    btn_repeat1.clearAnimation();
                    btn_repeat2.clearAnimation();
                    btn_repeat3.clearAnimation();
                    btn_repeat4.startAnimation(jump);
                    // The reset happens on every click, so each new count starts from the
                    // beginning.
                    BajrangBaanFragment.loopIndex = 1;// Always set 1 first
                    BajrangBaanFragment.segmentOffset = 0;// Always set 0 first
                    clickCount++;
                    if(clickCount==1){
                        repeatCount=11;
                        btn_repeat4.setText("11");
                        applyTextColors();
                    }else if(clickCount==2){
                        repeatCount=21;
                        btn_repeat4.setText("21");
                        applyTextColors();
                    }else if(clickCount==3){
                        repeatCount=51;
                        btn_repeat4.setText("51");
                        applyTextColors();
                    }else if(clickCount==4){
                        repeatCount=108;
                        btn_repeat4.setText("108");
                        applyTextColors();
                        // Resetting here keeps clickCount between 0 and 3, so the branches above
                        // always cover the next click.
                        clickCount=0;
                    }
                }
            });
        }catch(Exception ex)
        {}
        return view;
    }

    @Override
    public  void onDestroyView()
    {
        // The view is gone, so animations are cleared from the old button references.
        super.onDestroyView();
        btn_repeat1.clearAnimation();
        btn_repeat2.clearAnimation();
        btn_repeat3.clearAnimation();
        btn_repeat4.clearAnimation();
        // Only clickCount is reset. repeatCount is static and stays as it is, so the selected
        // count survives the view being recreated.
        clickCount=0;
    }
}
