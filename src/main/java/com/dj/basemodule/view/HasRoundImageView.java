/*
 * An ImageView that clips what it draws to a rectangle whose four corners each have their own x
 * and y radius. The two-argument constructor reads the eight radii from layout attributes. Any
 * absent attribute falls back to mDefaultAngle, converted by DensityUtil.dp2px. onDraw turns the
 * radii into a rounded-rect Path, clips the canvas to it and then lets ImageView draw. The
 * one-argument constructor keeps the field initializers, which onDraw then uses directly as
 * pixels.
 */
package com.dj.basemodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dj.basemodule.R;

import unnamed.DensityUtil;

public class HasRoundImageView extends ImageView {


    /**
     * Each corner has a separate x and y radius, so a corner can be an ellipse rather than a
     * circle.
     */
    private float mLeftTopX = 10;
    private float mLeftTopY = 10;

    private float mRightTopX = 10;
    private float mRightTopY = 10;

    private float mLeftBottomX = 10;
    private float mLeftBottomY = 10;

    private float mRightBottomX = 10;
    private float mRightBottomY = 10;

    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * fallbacks below read it.
     */
    private float mDefaultAngle = 3;//默认圆角大小

    public HasRoundImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so a resize is
        // picked up without extra work.
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        // 顺序：左上、右上、右下、左下
        float[] radii = {mLeftTopX, mLeftTopY, mRightTopX, mRightTopY, mRightBottomX, mRightBottomY, mLeftBottomX, mLeftBottomY};
        // The rectangle covers the whole view from 0,0 to the width and height, ignoring padding;
        // addRoundRect reads the eight values as x,y pairs per corner.
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image pixels outside the rounded corners
        // are discarded.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * 传入参数为dp
     */
    public HasRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //拿到参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HasRoundImageView);
        // Each attribute falls back to mDefaultAngle, passed through dp2px, when absent;
        // getDimension already returns pixels.
        this.mLeftTopX = a.getDimension(R.styleable.HasRoundImageView_mLeftTopX, DensityUtil.dp2px(context, mDefaultAngle));
        this.mLeftTopY = a.getDimension(R.styleable.HasRoundImageView_mLeftTopY, DensityUtil.dp2px(context, mDefaultAngle));
        this.mLeftTopX = a.getDimension(R.styleable.HasRoundImageView_mLeftTopX, DensityUtil.dp2px(context, mDefaultAngle));
        this.mRightTopX = a.getDimension(R.styleable.HasRoundImageView_mRightTopX, DensityUtil.dp2px(context, mDefaultAngle));
        this.mRightTopY = a.getDimension(R.styleable.HasRoundImageView_mRightTopY, DensityUtil.dp2px(context, mDefaultAngle));
        this.mLeftBottomX = a.getDimension(R.styleable.HasRoundImageView_mLeftBottomX, DensityUtil.dp2px(context, mDefaultAngle));
        this.mLeftBottomY = a.getDimension(R.styleable.HasRoundImageView_mLeftBottomY, DensityUtil.dp2px(context, mDefaultAngle));
        this.mRightBottomX = a.getDimension(R.styleable.HasRoundImageView_mRightBottomX, DensityUtil.dp2px(context, mDefaultAngle));
        this.mRightBottomY = a.getDimension(R.styleable.HasRoundImageView_mRightBottomY, DensityUtil.dp2px(context, mDefaultAngle));
        //最后要把typedArray这个东西回收
        a.recycle();
    }


}
