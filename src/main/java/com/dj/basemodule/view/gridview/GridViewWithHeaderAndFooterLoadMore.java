/*
 * A grid with a footer loading indicator that asks a listener for more data once scrolling stops
 * at the last item. setCanLoadMore must be called first. It inflates the hidden footer and
 * registers the grid as its own scroll listener, so without it the scroll callbacks never run here
 * and footView stays null. onScroll records positions, and onScrollStateChanged uses them to start
 * a load. loadComplete ends the load.
 */
package com.dj.basemodule.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.chanven.lib.cptr.loadmore.GridViewWithHeaderAndFooter;
import com.dj.basemodule.R;

/**
 * 分页加载数据
 */
public class GridViewWithHeaderAndFooterLoadMore extends GridViewWithHeaderAndFooter implements
        AbsListView.OnScrollListener {

    private View footView;
    private Context mContext;
    /**
     * Set when onLoadMore is fired and cleared only by loadComplete, so scrolling again during a
     * load does not fire it twice.
     */
    private boolean isLoading;
    private LoadMoreListener iLoadListener;

    // 可见的最后一条数据
    private int lastVisibleItem;
    public interface LoadListener {
        void onRefresh();

        void onLoadMore();
    }
    public interface LoadMoreListener{
        void onLoadMore();
    }

    private boolean canLoadMore=true;

    public GridViewWithHeaderAndFooterLoadMore(Context context) {
        super(context);
        init(context);
    }

    public GridViewWithHeaderAndFooterLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public GridViewWithHeaderAndFooterLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }
    /**
     * Needs setCanLoadMore to have run, since footView is created there.
     */
    public void loadComplete(){
        isLoading=false;
        footView.setVisibility(GONE);
    }
    /**
     * 记录可见的最后一条位置和总条数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // This is one past the last visible index: first 10 with 6 visible gives 16, equal to a
        // total of 16 when the end is shown.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount=totalItemCount;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);


    }

    /**
     * 滚动停止在最后一条时触发加载动作
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Fires only when loading is enabled, the end is on screen, no load is running, the scroll
        // is idle and a listener exists.
        if (canLoadMore&&(totalItemCount== lastVisibleItem)&& !isLoading&& scrollState == OnScrollListener.SCROLL_STATE_IDLE&&iLoadListener != null) {
            isLoading = true;
            footView.setVisibility(VISIBLE);
            iLoadListener.onLoadMore();
        }

    }

    /**
     * 设置是否可加载更多，并添加底部加载视图
     */
    public void setCanLoadMore(boolean isMore) {
        this.canLoadMore=isMore;
        // The null check makes repeated calls add only one footer, while the listener is
        // re-registered every time.
        if (footView == null) {
            View footer = View.inflate(mContext, R.layout.footer_layout, null);
            footView = footer.findViewById(R.id.load_layout);
            footView.setVisibility(GONE);
            this.addFooterView(footer);
        }
        setOnScrollListener(this);
    }
    private int totalItemCount;

    public void setLoadMoreListener(LoadMoreListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

}
