/*
 * Checks that CircularTranslateAnimation moves a laid-out view around a circle of the given
 * radius, reading the translation out of the transformation matrix at chosen points of the run.
 */
package zalsarix.bajrangbaan;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularTranslateAnimationTest {

    /**
     * Calls applyTransformation directly with an interpolated time and returns the x and y
     * translation entries of the resulting 3x3 matrix.
     */
    private static float[] offsetAt(CircularTranslateAnimation animation, float time) {
        Transformation t = new Transformation();
        animation.applyTransformation(time, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    @Test
    public void movesTheViewAroundItsCentre() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A 100 by 100 view with radius 200, so each expected point is 200 along one axis and 0
        // along the other.
        view.layout(50, 80, 150, 180);
        CircularTranslateAnimation animation = new CircularTranslateAnimation(view, 200f);
        animation.initialize(100, 100, 1000, 1000);

        // A quarter turn: left of the centre; half a turn: above it; then below it, as at the start.
        float[][] expected = {{-200f, 0f}, {0f, -200f}, {0f, 200f}};
        float[] times = {0.25f, 0.5f, 1f};
        for (int i = 0; i < times.length; i++) {
            float[] offset = offsetAt(animation, times[i]);
            assertEquals(expected[i][0], offset[0], 0.01f);
            assertEquals(expected[i][1], offset[1], 0.01f);
        }
    }
}
