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
     * Corner radii in pixels, an x and a y per corner. The one-argument constructor keeps these
     * values as they are.
     */
    private float mLeftTopX = 10;
    private float mLeftTopY = 10;

    private float mRightTopX = 10;
    private float mRightTopY = 10;

    private float mLeftBottomX = 10;
    private float mLeftBottomY = 10;

    private float mRightBottomX = 10;
    private float mRightBottomY = 10;

    private float mDefaultAngle = 3;//默认圆角大小

    public HasRoundImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        // 顺序：左上、右上、右下、左下
        float[] radii = {mLeftTopX, mLeftTopY, mRightTopX, mRightTopY, mRightBottomX, mRightBottomY, mLeftBottomX, mLeftBottomY};
        // addRoundRect reads the eight values as x,y pairs in clockwise corner order, so swapping
        // entries moves a radius to another corner.
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * 传入参数为dp
     */
    public HasRoundImageView(Context context, AttributeSet attrs) {
        // Only this constructor reads the styled attributes.
        super(context, attrs);
        //拿到参数
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HasRoundImageView);
        // Each attribute falls back to mDefaultAngle when absent, and the result goes through
        // dp2px before use.
        this.mLeftTopX = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mLeftTopX, mDefaultAngle));
        this.mLeftTopY = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mLeftTopY, mDefaultAngle));
        this.mLeftTopX = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mLeftTopX, mDefaultAngle));
        this.mRightTopX = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mRightTopX, mDefaultAngle));
        this.mRightTopY = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mRightTopY, mDefaultAngle));
        this.mLeftBottomX = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mLeftBottomX, mDefaultAngle));
        this.mLeftBottomY = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mLeftBottomY, mDefaultAngle));
        this.mRightBottomX = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mRightBottomX, mDefaultAngle));
        this.mRightBottomY = DensityUtil.dp2px(context, a.getDimension(R.styleable.HasRoundImageView_mRightBottomY, mDefaultAngle));
        //最后要把typedArray这个东西回收
        a.recycle();
    }


}
