/*
 * Animation that fades a line drawn with its own Paint, moving its alpha from startAlpha to
 * endAlpha as time runs. The endpoints are stored relative to the midpoint, so draw centres the
 * line on the canvas origin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

	public int index;
	public float offset;
	public PointF center;

	private final Paint paint = new Paint();
	private float startAlpha = 1.0f;
	private float endAlpha = 0.4f;
	private PointF start;
	private PointF end;

	public LineAnimation(int index, PointF p1, PointF p2, int color, int width) {
		this.index = index;
		// For p1 (0,0) and p2 (10,4), center is (5,2), start is (-5,-2) and end is (5,2).
		center = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
		start = new PointF(p1.x - center.x, p1.y - center.y);
		end = new PointF(p2.x - center.x, p2.y - center.y);
		setColor(color);
		setStrokeWidth(width);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void draw(Canvas canvas) {
		canvas.drawLine(start.x, start.y, end.x, end.y, paint);
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		float alpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
		setAlpha(alpha);
	}

	public void randomizeOffset(int maxOffset) {
		// nextInt gives 0 to maxOffset-1, so offset lands in 1..maxOffset; maxOffset must be
		// positive.
		offset = -new Random().nextInt(maxOffset) + maxOffset;
	}

	public void setAlpha(float alpha) {
		// Maps 0..1 to 0..255, so the default end alpha of 0.4 gives 102.
		paint.setAlpha((int) (255 * alpha));
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setStrokeWidth(int width) {
		paint.setStrokeWidth(width);
	}

	public void start(float startAlpha, float endAlpha) {
		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;
		start();
	}

}
