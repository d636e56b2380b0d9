// Stand-in for taobao VerticalBannerView: com.taobao.library.VerticalBannerView (setAdapter,
// start, stop). Shows one row at a time and scrolls up to the next every few seconds.
package com.taobao.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {

    private static final int GAP = 4000;
    private static final int ANIM_DURATION = 1000;

    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    private boolean isStarted;
    private AnimatorSet mAnimator;

    private final Runnable mAnimRunnable = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        mAdapter = adapter;
        removeAllViews();
        mFirstView = null;
        mSecondView = null;
        mPosition = 0;
        if (adapter.getCount() == 0) {
            return;
        }
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        adapter.setItem(mFirstView, adapter.getItem(0));
        if (adapter.getCount() > 1) {
            adapter.setItem(mSecondView, adapter.getItem(1));
        }
        addView(mFirstView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSecondView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSecondView.setVisibility(adapter.getCount() > 1 ? VISIBLE : INVISIBLE);
        mSecondView.setTranslationY(getHeight());
    }

    public void start() {
        if (!isStarted && mAdapter != null && mAdapter.getCount() > 1) {
            isStarted = true;
            postDelayed(mAnimRunnable, GAP);
        }
    }

    public void stop() {
        removeCallbacks(mAnimRunnable);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSecondView != null) {
            mFirstView.setTranslationY(0);
            mSecondView.setTranslationY(getHeight());
        }
        isStarted = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mSecondView != null && (mAnimator == null || !mAnimator.isRunning())) {
            mFirstView.setTranslationY(0);
            mSecondView.setTranslationY(getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    // 当前条目上移出去，下一条从下方移入
    @SuppressWarnings("unchecked")
    private void performSwitch() {
        final int height = getHeight();
        ObjectAnimator out = ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -height);
        ObjectAnimator in = ObjectAnimator.ofFloat(mSecondView, "translationY", height, 0);
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(out, in);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                View shown = mSecondView;
                mSecondView = mFirstView;
                mFirstView = shown;
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(height);
                mPosition = (mPosition + 1) % mAdapter.getCount();
                int next = (mPosition + 1) % mAdapter.getCount();
                mAdapter.setItem(mSecondView, mAdapter.getItem(next));
            }
        });
        mAnimator.start();
    }
}
