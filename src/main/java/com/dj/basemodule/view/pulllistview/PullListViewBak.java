/*
 * Extends ListView with a pull-down refresh header, a pull-up or tap load-more footer, and
 * optional swipe-menu rows. During a drag, onTouchEvent grows the header's visible height or the
 * footer's bottom margin. On release, one of the reset methods starts mScroller, and computeScroll
 * applies each frame. When the header settles at its content height, computeScroll fires
 * onRefresh2 and sets header state 2. Scroll callbacks record the visible range, forward to three
 * listeners and may auto-start page loads. The host ends the busy flags mPullRefreshing and
 * mPullLoading through notifyUpdateListView, stopRefresh or stopLoadMore, and while either flag is
 * set further pulls are blocked.
 */
package com.dj.basemodule.view.pulllistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.dj.basemodule.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import unnamed.DensityUtil;
import unnamed.SdkUtil;

/**
 * 简单易用和功能强大的下拉刷新和加载更多的ListView控件，支持稍微复杂界面监听
 */
public class PullListViewBak extends ListView implements AbsListView.OnScrollListener, SlideListItemMenuLayout.SlideListener {

    /**
     * Type values for startLoadMore, which forwards them to onScrollPosition; only MORE_NEXT_PAGE
     * also switches the footer to state 2.
     */
    public static final int MORE_NEXT_PAGE = 0;//加载下一页
    public static final int MORE_PREVIOUS_PAGE = 1;//加载上一页
    /**
     * Milliseconds for the scroller to return the header to its refresh height or the footer
     * margin to zero; collapsing the header to zero uses the longer value below.
     */
    private static final int SCROLL_DURATION = 400; // 下拉刷新/上拉获取更多执行回位动画的时长
    private static final int SCROLL_DURATION_TO_UNVISIBLE = 600;
    /**
     * On release, the footer bottom margin in pixels must exceed this value for onTouchEvent to
     * start loading the next page.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50; // when pull up >
    // 50px at bottom,
    // trigger load more.
    private static final float OFFSET_RADIO = 1.3f; // support iOS like pull
    // feature.

    /**
     * 列表分页大小
     */
    public static final int count_per_page = 10;

    /**
     * 在pull的时候回位标识
     */
    private static final int SCROLLBACK_HEADER = 0;
    /**
     * Stored in mScrollBack so computeScroll knows whether the scroller's current Y drives the
     * header height or the footer margin.
     */
    private static final int SCROLLBACK_FOOTER = 1;

    public PullListViewHeader mHeaderView;
    private RelativeLayout mHeaderViewContent;
    /**
     * Read once from the header content on its first global layout and zero until then, so before
     * layout any visible header height passes the release threshold.
     */
    private int mHeaderViewHeight; // header content height
    /**
     * Looked up lazily by setHeadViewTextColor on first use.
     */
    private TextView xlistview_header_hint_textview;

    public PullListViewFooter mFooterView;

    /**
     * Set on a release past the threshold, by initLoading and by showHeadRefersh; cleared only by
     * stopRefresh. While true, drags no longer change the header arrow state and auto-loading of
     * the next page is skipped.
     */
    public boolean mPullRefreshing; // is refreashing.

    /**
     * Set by startLoadMore and cleared by stopLoadMore, so a second load request is ignored until
     * the first is finished.
     */
    public boolean mPullLoading; // is loading
    private int mScrollBack; // 标识回位动画作用于头部还是底部

    private GestureDetector mGestureDetector;
    /**
     * Receives onRefresh2 when the header settles at refresh height and onScrollPosition with the
     * page type from startLoadMore.
     */
    public PullListView.PullListViewListener mListViewListener;
    /**
     * Told by GestureListener.onFling whether a vertical fling went up or down.
     */
    public PullListView.ScrollingListener mScrollingListener;
    public PullListView.CustomScrollListener mOnScrollStateChangedListener;
    public OnScrollListener mInterceptorScrollListener;

    private Context mContext;

    /**
     * Row that receives slide events. It changes only when an ACTION_DOWN lands on a
     * SlideListItemMenuLayout row, so a press elsewhere keeps the previous row.
     */
    private SlideListItemMenuLayout mCurrentSlideItemView;
    /**
     * Row last reported open with status 3; onSlide shrinks it when a different row starts
     * sliding.
     */
    private SlideListItemMenuLayout mLastSlideItemView;

    private View vSearchDivide;

    /**
     * Both values are updated in onScroll; with the first visible row at 5 and 8 rows visible, the
     * last index is 5 + 8 - 1 = 12.
     */
    private int visibleFirstIndex;
    private int visibleLastIndex;

    /**
     * Total from onScroll, which counts header and footer rows; onTouchEvent compares the last
     * visible position against it to detect the bottom of the list.
     */
    private int mTotalItemCount;//目前的总个数

    /**
     * setOnScrollListener stores the caller's listener here because the real AbsListView scroll
     * listener is always this view.
     */
    public OnScrollListener mScrollListener; // user's scroll listener

    private Scroller mScroller; // used for scroll back

    /**
     * -1 means no drag is being tracked; it is reset on release and re-seeded by the next event.
     */
    private float mLastY = -1; // save event y

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    /**
     * Tracks whether mFooterView is attached as a footer, so notifyLoadMore never adds or removes
     * it twice.
     */
    private boolean mIsFooterReady = false;

    private boolean supportAutoLoad = false;//支持自动加载下一页，默认不支持

    private boolean supportAutoLoadPre = false;//支持自动加载上一页，默认不支持

    /**
     * When true, stopRefresh leaves the header expanded instead of collapsing it.
     */
    private boolean showHeadRefersh = false;//是否显示一直刷新

    private boolean supportFootHitRefersh = false;//当前底部没有更多数据，是否支持点击来刷新，默认为false不支持


    /**
     * When enabled, onInterceptTouchEvent also requires the gesture detector to report a mostly
     * vertical scroll.
     */
    private boolean enableInterceptTouch = false;

    /**
     * 是否是手指跟随移动模式
     */
    public boolean isMoveToRefreshing = false;

    /**
     * Refreshed on every measure pass from the measured size.
     */
    public int height = 0;
    public int width = 0;

    /**
     * Every constructor finishes in initWithContext, so the header, footer and scroller exist
     * before any touch or scroll callback.
     */
    public PullListViewBak(Context context) {
        super(context);
        initWithContext(context);
    }

    public PullListViewBak(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public PullListViewBak(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    @Override
    public void addHeaderView(View v) {
        super.addHeaderView(v);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame applies the current Y and posts another invalidate
        // so computeScroll keeps being called until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisiableHeight(mScroller.getCurrY());

                //下拉过程中处理相关的事情
                if (mScrollListener != null && mScrollListener instanceof PullListView.ScrollCallback) {
                    ((PullListView.ScrollCallback) mScrollListener).onPullProgress(mScroller.getCurrY());
                }

            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }

            postInvalidate();
            invokeOnScrolling();
        } else {
            if (mScrollBack == SCROLLBACK_HEADER) {

                // After a header animation ends, finalHeight tells where it was headed. Reaching
                // the refresh height fires onRefresh2 once, because state 2 guards repeat calls.
                // Reaching 0 restores state 0. A value of -1 does nothing.
                if (finalHeight == mHeaderViewHeight) {
                    //回弹到下拉刷新位置
                    if (mScroller.getCurrY() == finalHeight) {
                        if (mListViewListener != null && mHeaderView.getState() != 2) {
                            mListViewListener.onRefresh2();
                            mHeaderView.setState(2);//下拉进入刷新状态
                        }
                    }
                } else if (finalHeight == 0) {
                    if (mScroller.getCurrY() == finalHeight) {
                        mHeaderView.setState(0);//回到原始下拉条状态
                    }
                }
            }
        }
        super.computeScroll();
    }

    /**
     * Affects only onInterceptTouchEvent; onTouchEvent always feeds the gesture detector.
     */
    public void enableInterceptTouch(boolean enableInterceptTouch) {
        this.enableInterceptTouch = enableInterceptTouch;
    }

    public int getVisibleLastIndex() {
        return visibleLastIndex;
    }

    /**
     * Only clears the flag, so the next stopRefresh collapses the header again.
     */
    public void hideHeadRefersh() {
        showHeadRefersh = false;
        Log.e("", "hideHeadRefersh showHeadRefersh=" + showHeadRefersh);
    }

    /**
     * Shows the header at a fixed 60dp in the refreshing state without calling onRefresh2. Setting
     * finalHeight to -1 keeps computeScroll from firing the callback for this display.
     */
    public void initLoading() {
        finalHeight = -1;
        mHeaderView.setVisiableHeight(DensityUtil.dp2px(mContext, 60));
        mPullRefreshing = true;
        mHeaderView.setState(2);//下拉进入刷新状态
    }

    @SuppressLint("NewApi")
    public void initWithContext(Context context) {
        this.mContext = context;
        mScroller = new Scroller(context, new AccelerateDecelerateInterpolator());

        super.setOnScrollListener(this);

        // init header view
        mHeaderView = new PullListViewHeader(context);
        mHeaderViewContent = (RelativeLayout) mHeaderView
                .findViewById(R.id.xlistview_header_content);
        addHeaderView(mHeaderView);

        // init footer view
        mFooterView = new PullListViewFooter(context);

        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @SuppressWarnings("deprecation")
                    public void onGlobalLayout() {
                        mHeaderViewHeight = mHeaderViewContent.getHeight();
                        getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
        GestureListener gestureListener = new GestureListener();
        mGestureDetector = new GestureDetector(context, gestureListener);
        boolean isInEditMode = this.isInEditMode();
        setHeaderDividersEnabled(false);


        // Over-scroll glow is turned off on SDK level 9 and above, where the over-scroll mode
        // exists.
        if (SdkUtil.getSdkInt() >= 9) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    /**
     * Called on each drag move and each animation frame; it reaches the listener only when
     * mScrollListener also implements PullListView.ScrollCallback.
     */
    public void invokeOnScrolling() {
        if (mScrollListener instanceof PullListView.ScrollCallback) {
            PullListView.ScrollCallback callback = (PullListView.ScrollCallback) mScrollListener;
            callback.onHeaderHit(this);
        }
    }

    /**
     * Requires an adapter to be set. It returns true when the list is non-empty and its last
     * position, header included, is not on screen. For example, with a count of 21 and last
     * visible position 20 it returns false.
     */
    public boolean isScrollable() {
        boolean status = this.getLastVisiblePosition() != this.getAdapter().getCount() - 1;
        return this.getAdapter().getCount() > 0 ? status : false;
    }

    /**
     * With more data and loading enabled, the footer is attached. Otherwise the footer either
     * stays attached in state 3, when tap-to-refresh is supported, or is removed.
     */
    public void notifyLoadMore(boolean mHaveMore) {
        if (null == getAdapter()) {
            return;
        }
        if (mEnablePullLoad && mHaveMore) {
            if (!mIsFooterReady) {
                mIsFooterReady = true;
                addFooterView(mFooterView);
            }
        } else {
            if (supportFootHitRefersh) {
                if (!mIsFooterReady) {
                    mIsFooterReady = true;
                    addFooterView(mFooterView);
                }
                mFooterView.setState(3);
            } else {
                if (mIsFooterReady) {
                    mIsFooterReady = false;
                    removeFooterView(mFooterView);
                }
            }
        }
    }

    /**
     * Posted so it runs after the pending layout, letting isScrollable see the positions for the
     * new data before the footer is kept or dropped.
     */
    public void notifyUpdateListView() {
        post(new Runnable() {
            @Override
            public void run() {
                stopRefresh();
                stopLoadMore();
                setRefreshTime("刚刚");
                notifyLoadMore(isScrollable());
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * The event is intercepted only if both the list and the gesture detector agree; the detector
     * consumes the event either way.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableInterceptTouch) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
        }


    }

    /**
     * Active only after setSlideMenuEnable. On ACTION_DOWN it picks the slide row under the
     * finger, then forwards every event to the chosen row. A true result stops onTouchEvent from
     * doing any pull handling.
     */
    public boolean onListItemSlideTouchEvent(MotionEvent ev) {
        if (!mIsSlideMenuEnable) {//没有启用滑动menu的情况下，不处理
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 手指按下：记录按下的item
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // Rows may differ in height, so each child's hit rectangle is tested instead of
            // deriving the row from the position.
            if (pointToPosition(x, y) != INVALID_POSITION) {
                View view = null;
                Rect rect = new Rect();
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    view = getChildAt(i);
                    if (view instanceof SlideListItemMenuLayout) {
                        //listview允许item的高度不一致，获取每个item的rect范围，再进行比较
                        view.getHitRect(rect);
                        if (rect.contains(x, y)) {
                            break;
                        }
                    }
                    // Cleared after each miss, so after the loop view is non-null only if a slide
                    // row contains the point.
                    view = null;
                }
                if (view != null) {
                    mCurrentSlideItemView = (SlideListItemMenuLayout) view;
                    //内部会处理按下事件
                }
            }
        }

        // 传递滑动事件
        if (mCurrentSlideItemView != null) {
            return mCurrentSlideItemView.onSlideTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
    }

    /**
     * Exceptions from the superclass restore are swallowed, so a saved state that does not match
     * the current adapter does not crash the view.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the visible range for the auto-load checks, then forwards the same arguments to each
     * non-null listener.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        visibleFirstIndex = firstVisibleItem;
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;

        this.mTotalItemCount = totalItemCount;

        if (mOnScrollStateChangedListener != null) {
            mOnScrollStateChangedListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        if (mInterceptorScrollListener != null) {
            mInterceptorScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }

    }

    /**
     * On becoming idle at the top, it auto-loads the previous page when enabled. At the bottom, it
     * auto-loads the next page when enabled and nothing is refreshing or loading. The
     * previous-page check ignores mPullRefreshing.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (mInterceptorScrollListener != null) {
            mInterceptorScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (mOnScrollStateChangedListener != null) {
            mOnScrollStateChangedListener.onScrollStateChanged(view, scrollState);
        }
        if (visibleFirstIndex == 0 && null != getAdapter() && getAdapter().getCount() > 0) {//往前滑的时候，当前展示的item是第一个
            if (!mPullLoading && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                if (supportAutoLoadPre) {//默认不支持，需要启用
                    startLoadMore(MORE_PREVIOUS_PAGE);//自动加载上一页
                }
            }
        } else {
            // Requiring a non-zero last index keeps a list whose only visible row is index 0 from
            // counting as the bottom.
            if (visibleLastIndex != 0 && null != getAdapter() && visibleLastIndex == getAdapter().getCount() - 1) {
                if (!mPullRefreshing && !mPullLoading
                        && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (supportAutoLoad) {//默认不支持，需要启用
                        startLoadMore(MORE_NEXT_PAGE);//自动加载下一页
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one row open: whenever another row slides, the last opened one is shrunk
     * first.
     */
    @Override
    public void onSlide(View view, int status) {
        if (!mIsSlideMenuEnable) {//没有启用滑动menu的情况下，不处理
            return;
        }
        if (mLastSlideItemView != null && mLastSlideItemView != view) {
            mLastSlideItemView.shrink();
        }

        if (status == 3) {
            mLastSlideItemView = (SlideListItemMenuLayout) view;
        }
    }

    /**
     * Order matters: the pull logic is bypassed when refresh is disabled, and slide rows get the
     * event before any pull handling. The gesture detector sees every remaining event. While the
     * header or footer is in state 2, only normal list scrolling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnablePullRefresh) {
            return super.onTouchEvent(ev);
        }

        // 优先处理侧滑布局删除功能
        if (onListItemSlideTouchEvent(ev)) {
            return true;
        }

        mGestureDetector.onTouchEvent(ev);

        // Seeds the last Y for events that arrive without a preceding ACTION_DOWN, so the first
        // move yields a zero delta.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        boolean result = false;
        if (mHeaderView.getState() == 2 || (mEnablePullLoad && mFooterView.getState() == 2)) {
            try {
                result = super.onTouchEvent(ev);
            } catch (Exception e) {
            }

            // 刷新或加载中时只交给父类处理
            return result;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down. Dividing by OFFSET_RADIO damps the
                // pull, so a 26 px move grows the header by 20 px.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0
                        || deltaY > 0)) {
                    isMoveToRefreshing = true;
                    // the first item is showing, header has shown or pull down.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);//改变了headerview的高度的同时，触发回调
                    invokeOnScrolling();
                } else if (getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0
                        || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    mFooterView.setBottomMargin(Math.max(0, mFooterView.getBottomMargin() + (int) (-deltaY / OFFSET_RADIO)));
                }
                break;
            // The default branch also catches cancel and pointer actions, so any gesture end
            // resets the tracking and settles the header or footer.
            case MotionEvent.ACTION_UP:
            default:
                isMoveToRefreshing = false;
                mLastY = -1; // reset
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (mEnablePullRefresh && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        if (!mPullRefreshing) {
                            mPullRefreshing = true;
                            resetHeaderHeight();
                        }
                    } else {
                        resetHeaderHeightToUnVsible();
                    }

                } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // invoke load more.
                    if (mEnablePullLoad
                            && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore(MORE_NEXT_PAGE);//底部上拉加载下一页
                    }
                    // The footer margin always animates back to 0, whether or not loading started.
                    resetFooterHeight();
                }
                break;
        }
        // The superclass call still runs after pull handling so normal scrolling and clicks
        // continue; its exceptions are swallowed.
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception e) {
        }

        return result;
    }


    /**
     * Animates the footer margin from its current value to 0, for example from 80 to 0 over 400
     * ms.
     */
    public void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }


    /**
     * Target of the last header animation: the header content height, 0, or -1 for none.
     * computeScroll reads it when the scroller finishes.
     */
    private int finalHeight = -1;

    /**
     * Animates the header to its content height. With visible 180 and content 120, it scrolls from
     * 180 by -60. It does nothing if the header is hidden, or if a refresh is running and the
     * header is already at or below that height.
     */
    public void resetHeaderHeight() {
        int height = mHeaderView.getVisiableHeight();
        if (height == 0)
            return;
        // 正在刷新的时候不作处理
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        finalHeight = mHeaderViewHeight;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * Same guards as resetHeaderHeight, but it collapses to 0. If a refresh is running and the
     * header is taller than its content, it stops at the content height instead.
     */
    public void resetHeaderHeightToUnVsible() {
        int height = mHeaderView.getVisiableHeight();
        if (height == 0)
            return;
        // 正在刷新的时候不作处理
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION_TO_UNVISIBLE);
        // trigger computeScroll
        invalidate();
    }

    /**
     * 底部
     */
    public void setFooterViewBackgroundColor(int color) {
        mFooterView.setBackgroundColor(color);
    }

    /**
     * 头部
     */
    public void setHeadViewTextColor(int color) {
        // The hint text view is resolved once and reused on later calls.
        if (xlistview_header_hint_textview == null) {
            xlistview_header_hint_textview = (TextView) mHeaderView
                    .findViewById(R.id.xlistview_header_hint_textview);
        }
        xlistview_header_hint_textview.setTextColor(color);
    }

    public void setOnCustomScrollListener(PullListView.CustomScrollListener l) {
        mOnScrollStateChangedListener = l;
    }

    public void setOnInterceptorScrollListener(OnScrollListener l) {
        mInterceptorScrollListener = l;
    }

    /**
     * Does not replace the superclass listener; events reach l only through this view's onScroll
     * and onScrollStateChanged.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mScrollListener = l;
    }


    public void setPullListViewListener(PullListView.PullListViewListener l) {
        mListViewListener = l;
    }

    public void setPullListViewScrollingListener(PullListView.ScrollingListener l) {
        mScrollingListener = l;
    }

    /**
     * Enabling clears mPullLoading, re-enables the footer and makes a tap call startLoadMore,
     * undoing what stopLoadMore(4) set. Disabling hides the footer and drops its click handler.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            mPullLoading = false;
            mFooterView.setEnabled(true);
            mFooterView.show();
            mFooterView.setState(0);
            // both "pull up" and "click" will invoke load more.
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startLoadMore(MORE_NEXT_PAGE);
                }
            });
        }
    }

    /**
     * Only shows or hides the header content; onTouchEvent checks mEnablePullRefresh and passes
     * straight to the list when it is false.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!mEnablePullRefresh) {
            mHeaderViewContent.setVisibility(View.INVISIBLE);
        } else {
            mHeaderViewContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gates both slide handlers; once setSlideMenuEnable is called, no method here clears it.
     */
    private boolean mIsSlideMenuEnable = false;

    public void setSlideMenuEnable() {
        mIsSlideMenuEnable = true;
    }

    public void setRefreshTime(String time) {
    }

    /**
     * Marks a refresh as running and keeps the header open when stopRefresh is called, until
     * hideHeadRefersh is called.
     */
    public void showHeadRefersh() {
        showHeadRefersh = true;
        mPullRefreshing = true;
        Log.e("", "showHeadRefersh showHeadRefersh=" + showHeadRefersh);
    }

    /**
     * Ignored while a load is running. Otherwise it sets mPullLoading and passes the type to
     * onScrollPosition; the caller must call stopLoadMore later, or further loads stay blocked.
     */
    public void startLoadMore(int type) {
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        if (type == MORE_NEXT_PAGE) {
            mFooterView.setState(2);
        }
        if (mListViewListener != null) {
            mListViewListener.onScrollPosition(type);
        }
    }

    /**
     * Ends a load and returns the footer to state 0; it does nothing when no load is running.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(0);
        }
    }

    /**
     * Ends a load with the given footer state. State 4 also disables the footer and removes its
     * tap handler until setPullLoadEnable(true) restores them.
     */
    public void stopLoadMore(int state) {
        if (mPullLoading) {
            mPullLoading = false;
            // 状态4时底部不再响应点击
            if (state == 4) {
                mFooterView.setOnClickListener(null);
                mFooterView.setEnabled(false);
            }
            mFooterView.setState(state);
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public void stopRefresh() {
        // Setting finalHeight to -1 stops the collapse animation from triggering onRefresh2 again
        // in computeScroll.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            finalHeight = -1;
            if (!showHeadRefersh) {
                resetHeaderHeightToUnVsible();
            }
            mHeaderView.setState(3);//刷新完成状态
        }
    }

    public void supportAutoLoad(boolean support) {
        this.supportAutoLoad = support;
    }

    public void supportAutoLoadPrePage(boolean support) {
        this.supportAutoLoadPre = support;
    }

    public void supportFootHitRefersh(boolean support) {
        this.supportFootHitRefersh = support;
    }

    /**
     * Adds the damped delta to the visible height and reports the new height to a ScrollCallback
     * listener. When not refreshing, it chooses state 1 at or past the content height and state 0
     * below it. setSelection(0) keeps the list pinned to the top while the header grows.
     */
    public void updateHeaderHeight(float delta) {
        mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
        //下拉高度变化时，不断触发回调

        if (mScrollListener != null && mScrollListener instanceof PullListView.ScrollCallback) {
            ((PullListView.ScrollCallback) mScrollListener).onPullProgress(mHeaderView.getVisiableHeight());
        }

        if (mEnablePullRefresh && !mPullRefreshing) {
            finalHeight = mHeaderViewHeight;
            // 未处于刷新状态，更新箭头
            if (mHeaderView.getVisiableHeight() >= mHeaderViewHeight) {
                mHeaderView.setState(1);//下拉达到刷新位置
            } else {
                mHeaderView.setState(0);//回到原始下拉条状态
            }
        }
        setSelection(0);
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    // ================== class GestureListener

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Fed by onTouchEvent and onInterceptTouchEvent. A downward fling of more than 10 px
         * reports onScrollingEnd, and an upward one reports onScrollingStart.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            if (e1 != null && e2 != null) {
                if (e2.getY() - e1.getY() > 10) {
                    if (mScrollingListener != null) {
                        mScrollingListener.onScrollingEnd();
                    }
                } else if (e1.getY() - e2.getY() > 10) {
                    if (mScrollingListener != null) {
                        mScrollingListener.onScrollingStart();
                    }
                }
            } else {
                return false;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * Reports a scroll only when vertical movement is at least the horizontal, which is what
         * lets onInterceptTouchEvent take vertical drags.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            return (Math.abs(distanceY) >= Math.abs(distanceX));
        }

    }

    /**
     * Applies the same vertical-versus-horizontal rule as GestureListener.onScroll.
     */
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int direction = distanceY > 0 ? 1 : (distanceY == 0 ? 0 : -1);
            return (Math.abs(distanceY) >= Math.abs(distanceX));

        }
    }
}
