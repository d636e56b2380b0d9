// Stand-in for jaygoo RangeSeekBar: com.jaygoo.widget.RangeSeekBar (the members the app calls).
// A bar with two thumbs choosing a range between min and max, a text above each thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;

    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private String leftIndicatorText;
    private String rightIndicatorText;
    private DecimalFormat indicatorTextDecimalFormat;
    private OnRangeChangedListener callback;
    private Boolean touchingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(Color.parseColor("#D7D7D7"));
        linePaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#F54343"));
        progressPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.parseColor("#D7D7D7"));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorText(String leftText, String rightText) {
        leftIndicatorText = leftText;
        rightIndicatorText = rightText;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        invalidate();
    }

    public void setValue(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2 + 8 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float lineY() {
        return getHeight() - getPaddingBottom() - thumbRadius - density;
    }

    private float toX(float value) {
        float span = maxValue - minValue;
        float ratio = span == 0 ? 0 : (value - minValue) / span;
        return lineLeft() + ratio * (lineRight() - lineLeft());
    }

    private float toValue(float x) {
        float width = lineRight() - lineLeft();
        float ratio = width <= 0 ? 0 : (x - lineLeft()) / width;
        return clamp(minValue + Math.max(0, Math.min(1, ratio)) * (maxValue - minValue));
    }

    private String indicatorText(boolean left) {
        String text = left ? leftIndicatorText : rightIndicatorText;
        if (text != null) {
            return text;
        }
        float value = left ? leftValue : rightValue;
        return indicatorTextDecimalFormat != null ? indicatorTextDecimalFormat.format(value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = lineY();
        float leftX = toX(leftValue);
        float rightX = toX(rightValue);
        canvas.drawLine(lineLeft(), y, lineRight(), y, linePaint);
        canvas.drawLine(leftX, y, rightX, y, progressPaint);
        float textY = y - thumbRadius - 6 * density;
        for (int i = 0; i < 2; i++) {
            float x = i == 0 ? leftX : rightX;
            canvas.drawCircle(x, y, thumbRadius, thumbPaint);
            canvas.drawCircle(x, y, thumbRadius, thumbBorderPaint);
            canvas.drawText(indicatorText(i == 0), x, textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float leftX = toX(leftValue);
                float rightX = toX(rightValue);
                // 两个滑块重叠时，按在右边取右滑块，否则取最近的
                if (leftX == rightX) {
                    touchingLeft = x < leftX || rightValue >= maxValue;
                } else {
                    touchingLeft = Math.abs(x - leftX) <= Math.abs(x - rightX);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, touchingLeft);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchingLeft != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchingLeft != null) {
                    moveThumb(x);
                    if (callback != null) {
                        callback.onStopTrackingTouch(this, touchingLeft);
                    }
                    touchingLeft = null;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = toValue(x);
        if (touchingLeft) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
