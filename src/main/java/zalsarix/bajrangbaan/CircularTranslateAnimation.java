package zalsarix.bajrangbaan;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view once around a circle of the given radius, centred on the view's starting centre,
 * over the animation's duration.
 */
public class CircularTranslateAnimation extends Animation {
        private float centerX;
        private float centerY;
        private float radius;
        private View view;
        private float translateX;
        private float translateY;

        /**
         * Moves a view around a center point, making one revolution.
         *
         * @param view
         *            the view to move
         * @param radius
         *            the distance to the rotation center
         */
        public CircularTranslateAnimation(View view, float radius) {
            this.view = view;
            this.radius = radius;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // At time 0 the last translation is reapplied.
            if (interpolatedTime == 0.0) {
                t.getMatrix().setTranslate(translateX, translateY);
                return;
            }
            // The angle starts at 90 degrees, so the first point is radius below the centre in
            // screen coordinates. For example, interpolatedTime 0.25 gives 180 degrees, a point
            // left of the centre.
            float angle = (float) Math.toRadians(((360 * interpolatedTime) + 90) % 360);
            float x = (float) (centerX + (radius * Math.cos(angle)));
            float y = (float) (centerY + (radius * Math.sin(angle)));
            // The matrix is replaced each frame with the new point's offset from the centre.
            translateX = x - centerX;
            translateY = y - centerY;
            t.getMatrix().setTranslate(translateX, translateY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            // Marks the animation initialized, so the view initializes it once and not every frame.
            super.initialize(width, height, parentWidth, parentHeight);
            // width / 2 is integer division, so odd widths lose half a pixel.
            centerX = view.getLeft() + (width / 2);
            centerY = view.getTop() + (height / 2);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
