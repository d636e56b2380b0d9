/*
 * Wraps a PullListViewBak list in a SwipeRefreshLayout, so the layout's swipe spinner handles
 * pull-to-refresh and the inner list handles everything else. The constructors create the inner
 * list and add it as the only child, then run init and the inner list's own initWithContext, in
 * that order. Nearly every public method forwards to that inner list, and the listener setters
 * write straight into its fields. A refresh ends through stopRefresh, which clears both the inner
 * list's state and this layout's spinner. notifyUpdateListView posts that reset plus the load-more
 * update as one step on the view's message queue.
 */
package com.dj.basemodule.view.pulllistview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dj.basemodule.R;

public class PullListView extends SwipeRefreshLayout implements AbsListView.OnScrollListener,
        SlideListItemMenuLayout.SlideListener {

    public ListView lv;

    /** 主listview */
    public PullListViewBak mPullListView;

    public AbsListView.OnScrollListener mScrollListener;

    /**
     * addListView must run before initWithContext, because initWithContext dereferences
     * mPullListView.
     */
    public PullListView(Context context) {
        super(context);
        addListView(context, null);
        initWithContext(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListView(context, attrs);
        initWithContext(context);
    }

    public void initLoading(boolean hasDarkTheme) {

    }

    public void initLoading() {
    }

    @SuppressLint("NewApi")
    private void initWithContext(Context context) {
        init();
        mPullListView.initWithContext(context);
    }

    private boolean onListItemSlideTouchEvent(MotionEvent e) {
        return mPullListView.onListItemSlideTouchEvent(e);
    }

    /**
     * The callback interface used to communication with listview.
     */
    public interface CustomScrollListener {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount);

        public void onScrollStateChanged(AbsListView view, int scrollState);
    }

    /**
     * The callback interface used to notify the listview is scrolling or
     * finish.
     */
    public interface ScrollingListener {
        public void onScrollingStart();

        public void onScrollingEnd();
    }

    /**
     * 隐藏listView header
     */
    public void hideHeadRefersh() {
        mPullListView.hideHeadRefersh();
    }

    /**
     * 显示listView header
     */
    public void showHeadRefersh() {
        mPullListView.showHeadRefersh();
    }

    /**
     * 重置FooterView 高度
     */
    private void resetFooterHeight() {

        mPullListView.resetFooterHeight();
    }

    /**
     * 重置HeaderView 高度
     */
    private void resetHeaderHeight() {
        mPullListView.resetHeaderHeight();
    }

    /**
     * 重置HeaderView 高度
     */
    private void resetHeaderHeightToUnVsible() {
        mPullListView.resetHeaderHeightToUnVsible();
    }

    public int height = 0;
    public int width = 0;

    /**
     * 更新HeaderView 高度
     */
    private void updateHeaderHeight(float dist) {
        mPullListView.updateHeaderHeight(dist);
    }

    /**
     * The header is kept in mHeaderView as well as being added to the inner list.
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        mPullListView.addHeaderView(headerView);
    }

    public void addFooterView(View v) {
        mPullListView.addFooterView(v);
    }

    /**
     * The null check means the inner list is created and added only once, even if this is called
     * again; a null attrs selects the single-argument constructor.
     */
    public void addListView(Context context, AttributeSet attrs) {
        if (mPullListView == null) {
            if (attrs == null) {
                mPullListView = new PullListViewBak(context);
            } else {
                mPullListView = new PullListViewBak(context, attrs);
            }
            addView(mPullListView);
        }
    }

    /**
     * Runs only the inner list's scroll computation; the layout's own computeScroll is not called.
     */
    @Override
    public void computeScroll() {
        mPullListView.computeScroll();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    private void invokeOnScrolling() {
        mPullListView.invokeOnScrolling();
    }

    public void enableInterceptTouch(boolean isHitFooter) {
        mPullListView.enableInterceptTouch(isHitFooter);
    }

    public ListAdapter getAdapter() {
        return mPullListView.getAdapter();
    }

    public int getFooterViewCount() {
        return mPullListView.getFooterViewsCount();
    }

    public int getHeaderViewsCount() {
        return mPullListView.getHeaderViewsCount();
    }

    public View getListViewChildAt(int child) {
        return mPullListView.getChildAt(child);
    }

    /**
     * Returns the header count, which is how far adapter positions are shifted by the rows above
     * the data.
     */
    public int getListViewPositionOffset() {
        return mPullListView.getHeaderViewsCount();
    }

    /**
     * Estimates the scroll distance by assuming every row is as tall as the first visible child,
     * e.g. position 3, height 100, top -40 gives 40 + 300 = 340; with no children it returns 0.
     */
    public int getListViewScrollY() {
        View c = mPullListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mPullListView.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    public int getFirstVisiblePosition() {
        return mPullListView.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return mPullListView.getLastVisiblePosition();
    }

    public int getVisibleLastIndex() {
        return mPullListView.getVisibleLastIndex();
    }

    public View mHeaderView;

    /**
     * Uses the same theme color for all four spinner colors, so the refresh indicator does not
     * cycle colors.
     */
    public void init() {
        setColorSchemeResources(R.color.color_app_theme_blue, R.color.color_app_theme_blue,
                R.color.color_app_theme_blue, R.color.color_app_theme_blue);
    }

    public void setRefreshTime(String time) {
    }

    @Override
    public void onFinishInflate() {
        mPullListView.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPullListView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }



    /**
     * Scroll callbacks are passed on unchanged to the inner list's handlers.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        mPullListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mPullListView.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onSlide(View view, int status) {
        mPullListView.onSlide(view, status);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Same as removeFooterView: both ignore a null view.
     */
    public void removeFootView(View v) {
        if (v != null) {
            mPullListView.removeFooterView(v);
        }
    }

    public void removeFooterView(View v) {
        if (v != null) {
            mPullListView.removeFooterView(v);
        }

    }

    public void removeHeaderView(View headerView) {
        mPullListView.removeHeaderView(headerView);
    }

    public interface ListViewListener {
        public void onScrollPosition(int position);

        public void onRefresh2();
    }

    public interface PullScrollListener extends AbsListView.OnScrollListener {
        public void onHeaderHit(View headerView);

        public void onPullProgress(float percent);
    }

    public void setAdapter(ListAdapter adapter) {
        mPullListView.setAdapter(adapter);
    }

    public void setDivider(Drawable divide) {
        mPullListView.setDivider(divide);
    }

    public void setDividerHeight(int height) {
        mPullListView.setDividerHeight(height);
    }

    /**
     * 设置FooterView 背景色
     */
    public void setFooterViewBackgroundColor(int color) {
        mPullListView.setFooterViewBackgroundColor(color);
    }

    public void setHeadViewTextColor(int color) {
        mPullListView.setHeadViewTextColor(color);
    }

    /**
     * This listener and the ones set below are stored directly in fields of the inner list, so
     * each call replaces the previous listener.
     */
    public void setOnCustomScrollListener(CustomScrollListener scrollListener) {
        mPullListView.mOnScrollStateChangedListener = scrollListener;
    }

    public void setOnInterceptorScrollListener(AbsListView.OnScrollListener interceptorScrollListener) {
        mPullListView.mInterceptorScrollListener = interceptorScrollListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mPullListView.setOnItemClickListener(listener);
    }


    /**
     * 条目长按事件监听
     * @param listener
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mPullListView.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mPullListView.mScrollListener = l;
    }

    /**
     * The spinner starts at marginTop and ends 64dp lower, e.g. marginTop 20 on a density-2 screen
     * gives an end offset of 20 + 128 = 148 pixels.
     */
    public void setProgressViewMarginTop(int marginTop) {
        setProgressViewOffset(false, marginTop, marginTop
                + (int) (64 * getResources().getDisplayMetrics().density));

    }

    /**
     * The refresh callback reads the listener back from the inner list when a refresh fires and
     * calls onRefresh2 without a null check, so the listener must not be null.
     */
    public void setPullListViewListener(final ListViewListener pullListViewListener) {
        mPullListView.mListViewListener = pullListViewListener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPullListView.mListViewListener.onRefresh2();
            }
        });
    }

    public void setPullListViewScrollingListener(ScrollingListener scrollingListener) {
        mPullListView.mScrollingListener = scrollingListener;
    }

    /**
     * 设置能否上拉加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mPullListView.setPullLoadEnable(enable);
    }

    /**
     * 设置能否下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mPullListView.setPullRefreshEnable(false);
        setEnabled(enable);
    }

    public void setSelection(int position) {
        mPullListView.setSelection(position);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setSelectionFromTop(int position, int y) {
        mPullListView.setSelectionFromTop(position, y);
    }

    public void setSelector(int resId) {
        if (mPullListView != null) {
            mPullListView.setSelector(resId);
        }
    }

    public void setSelector(Drawable selector) {
        if (mPullListView != null) {
            mPullListView.setSelector(selector);
        }

    }

    /**
     * 设置submenu menu滑动删除，
     * 要调用这个方法，如果不调用，不能滑动删除
     */
    public void setSlideMenuEnable() {
        mPullListView.setSlideMenuEnable();
    }

    public void startLoadMore(int top) {
        mPullListView.startLoadMore(top);
    }

    public void stopLoadMore() {

        mPullListView.stopLoadMore();
    }
    /**
     * 停止下拉刷新
     */
    public void stopRefresh() {
        mPullListView.stopRefresh();
        setRefreshing(false);
    }

    /**
     * 当最后一个条目可见的时候自动加载下一页数据
     */
    public void supportAutoLoad(boolean pos) {
        mPullListView.supportAutoLoad(pos);
    }

    /**
     * 当最后一个条目可见的时候自动加载上一页数据
     */
    public void supportAutoLoadPrePage(boolean pos) {
        mPullListView.supportAutoLoadPrePage(pos);
    }

    /**
     * supportFootHitRefersh:该listView是否支持点击重新刷新，
     * 默认是不支持
     * @param on
     */
    public void supportFootHitRefersh(boolean on) {
        mPullListView.supportFootHitRefersh(on);
    }

    /**
     * 停止加载更多
     * 
     * @param index --加载更多组件recycle 覆盖第几个组件
     */
    public void stopLoadMore(int index) {
        mPullListView.stopLoadMore(index);
    }

    /**
     * Posting defers the work to a later pass of the view's message queue, so isScrollable sees
     * the positions laid out by then rather than the ones current at the time of the call.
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

    /**
     * 是否能够滚动
     */
    public boolean isScrollable() {
        boolean hasScroll = getLastVisiblePosition() != getAdapter().getCount() - 1;
        return getAdapter().getCount() > 0 && hasScroll;

    }

    public void notifyLoadMore(boolean hasLoadMore) {
        mPullListView.notifyLoadMore(hasLoadMore);
    }
}
