// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.SmartRefreshLayout
// (the members the app calls). A ViewGroup around one list: pulling down past the header
// refreshes, pulling up at the end (or scrolling the list to its end) loads more.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_NONE;
    private float mSpinner;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private long mLastOpenTime;
    private ValueAnimator mAnimator;

    private View mScrollTarget;
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = getScrollTarget();
            if (target != null && !(target instanceof RecyclerView) && target.canScrollVertically(-1)) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density + 0.5f);
        mFooterHeight = (int) (50 * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = newTip(context, "下拉可以刷新");
        mFooter = newTip(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private static TextView newTip(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setText(text);
        return tv;
    }

    // ---------- 内容 ----------

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    // 内容里第一个能滚动的控件，用来判断是否到顶/到底
    private View getScrollTarget() {
        View content = getContent();
        if (content == null) {
            return null;
        }
        if (mScrollTarget != null && isDescendant(mScrollTarget, content)) {
            return mScrollTarget;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof ScrollingView || view instanceof WebView) {
                mScrollTarget = view;
                watchList();
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean isDescendant(View view, View root) {
        while (view != null) {
            if (view == root) {
                return true;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return false;
    }

    private void watchList() {
        if (mScrollTarget instanceof RecyclerView && mWatchedList != mScrollTarget) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mListScrollListener);
            }
            mWatchedList = (RecyclerView) mScrollTarget;
            mWatchedList.addOnScrollListener(mListScrollListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getScrollTarget();
        getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---------- 测量与布局 ----------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        int measuredWidth = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        int tipWidth = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        mHeader.measure(tipWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(tipWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        mHeader.layout(0, getPaddingTop() - mHeaderHeight, width, getPaddingTop());
        mFooter.layout(0, height - getPaddingBottom(), width, height - getPaddingBottom() + mFooterHeight);
        moveSpinner(mSpinner);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---------- 拖动 ----------

    private boolean canPullDown() {
        View target = getScrollTarget();
        return mEnableRefresh && mState == STATE_NONE && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = getScrollTarget();
        return mEnableLoadMore && mState == STATE_NONE && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || getContent() == null) {
            return super.dispatchTouchEvent(e);
        }
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mDragging = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = y - mDownY;
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        mDragging = true;
                        mDragStartY = y;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        mState = dy > 0 ? STATE_PULL_DOWN : STATE_PULL_UP;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        return super.dispatchTouchEvent(e);
                    }
                }
                float offset = (y - mDragStartY) * 0.5f;
                if (mState == STATE_PULL_DOWN) {
                    offset = Math.min(Math.max(0, offset), mHeaderHeight * 3);
                    mHeader.setText(offset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    offset = Math.max(Math.min(0, offset), -mFooterHeight * 3);
                    mFooter.setText(-offset >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return mDragging || super.dispatchTouchEvent(e);
        }
    }

    private void onRelease() {
        if (mState == STATE_PULL_DOWN && mSpinner >= mHeaderHeight) {
            startRefresh();
        } else if (mState == STATE_PULL_UP && -mSpinner >= mFooterHeight) {
            startLoadMore();
        } else {
            mState = STATE_NONE;
            animateSpinner(0, null);
        }
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
    }

    private void animateSpinner(float to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mLastOpenTime = System.currentTimeMillis();
        mHeader.setText("正在刷新...");
        animateSpinner(mHeaderHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mLastOpenTime = System.currentTimeMillis();
        mFooter.setText("正在加载...");
        animateSpinner(-mFooterHeight, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    // 列表滚到底时自动加载更多
    private void checkAutoLoadMore() {
        View target = getScrollTarget();
        if (!mDragging && mEnableLoadMore && mState == STATE_NONE && target != null
                && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---------- RefreshLayout ----------

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    private int defaultDelay() {
        return Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - mLastOpenTime)), 300);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(defaultDelay());
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    mHeader.setText("刷新完成");
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            mHeader.setText("下拉可以刷新");
                        }
                    });
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(defaultDelay());
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    mFooter.setText("加载完成");
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            mFooter.setText("上拉加载更多");
                        }
                    });
                }
            }
        }, Math.max(0, delayed));
        return this;
    }
}
