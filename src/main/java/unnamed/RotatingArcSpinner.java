/*
 * Draws an open 120-degree arc that spins once around the drawable's centre every 600 ms,
 * repeating forever. The animator writes the angle into rotation and requests a redraw; draw reads
 * that field.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class RotatingArcSpinner extends AnimatedDrawableBase {
    private float rotation;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Rotates the canvas around the centre so the arc turns in place.
        canvas.rotate(rotation, centerX(), centerY());
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Starts at -60 degrees and sweeps 120, which centres the arc on the 0-degree direction;
        // false draws it without lines to the centre.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> list = new ArrayList<>();

        // Runs from 0 through 180 to 360 degrees, one full turn per cycle.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0, 180, 360);
        addUpdateListener(rotationAnimator, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rotation = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        rotationAnimator.setDuration(600);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        list.add(rotationAnimator);
        return list;
    }
}
