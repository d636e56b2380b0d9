/*
 * Shows a paged, pull-to-refresh list of transaction detail rows for one type, with an overlay for
 * the loading, empty, offline and error states. newInstance puts the type in the arguments, and
 * onCreateView binds the views, attaches the presenter, builds the adapter over the shared details
 * list and asks for page 1. The presenter answers through showDetails or showError. Both read
 * loadMode to decide whether the response replaces the list (1) or is appended to it (2), and
 * which finish call the refresh layout gets. showLoadingState inflates the overlay into
 * friendMainLayout, and removeLoadingView takes it out again when a response arrives.
 */
package in.mc.recruit.main.business.mysetmeal;

import com.bumptech.glide.request.RequestOptions;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DensityUtil;
import com.bumptech.glide.Glide;
import unnamed.MySetMealContract;
import unnamed.MySetMealPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class MySetMealTabFragment extends BaseFragment implements MySetMealContract.View2
{
    @BindView(R.id.setMealDetailRv)
    public RecyclerView setMealDetailRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    @BindView(R.id.friendMainLayout)
    public RelativeLayout friendMainLayout;

    /**
     * Views inside the state overlay. They are looked up only when showLoadingState inflates a new
     * overlay, and they are reassigned each time it does.
     */
    private ImageView loadingIcon;
    private TextView loadingText;
    private Button retryButton;
    private GifImageView loadingGif;
    private LinearLayout loadingLayout;

    private DetailAdapter adapter;

    /**
     * Set in setupListeners; the overlay's retry button calls it in states 3 and 4.
     */
    public RetryListener retryListener;

    /**
     * Read from the "type" argument (default 0) and passed unchanged to every loadDetails call.
     */
    private int type;

    /**
     * onCreateView reads getArguments() without a null check, so the fragment has to be created
     * through this factory, which always sets the bundle.
     */
    public static MySetMealTabFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        MySetMealTabFragment fragment = new MySetMealTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each of the three paths sets page and loadMode before calling loadDetails, because
     * showDetails and showError read both fields when the response comes back.
     */
    private void setupListeners()
    {
        setRetryListener(new RetryListener()
        {
            @Override
            public void onRetry(int state)
            {
                // Retry comes from the overlay, so the spinner state is shown again. A pull
                // refresh skips this because the refresh header shows progress instead.
                showState(1);
                // For example, after pages 1 to 3 have been loaded, a retry resets to page 1 in
                // replace mode, and the response becomes the whole list.
                page = 1;
                loadMode = 1;
                presenter.loadDetails(type, page);
            }
        });

        refreshView.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                page = 1;
                loadMode = 1;
                presenter.loadDetails(type, page);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout)
            {
                // page is incremented before the request goes out. If the request fails, showError
                // decrements it: a failed move from page 2 to page 3 leaves page at 2, so the next
                // load-more asks for page 3 again.
                page += 1;
                loadMode = 2;
                presenter.loadDetails(type, page);
            }
        });
    }

    /**
     * The adapter is built over this exact instance, so the list is cleared and filled in place
     * rather than replaced.
     */
    private List<TransDetailModel> details = new ArrayList<>();

    public MySetMealContract.Presenter presenter;

    /**
     * page is the 1-based page last requested. loadMode 1 means replace (first load, refresh,
     * retry) and 2 means append (load more).
     */
    private int page = 1;
    private int loadMode = 1;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_set_meal_tab, container, false);
        // Binding has to come before any use of the @BindView fields; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The presenter has to be attached before the loadDetails call at the end of this method.
        initPresenter();

        type = getArguments().getInt("type", 0);

        adapter = new DetailAdapter(R.layout.item_setmeal_detail_layout, details);

        setMealDetailRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setMealDetailRv.setAdapter(adapter);

        // Needs refreshView, so it runs after binding.
        setupListeners();

        // Covers the list with the loading overlay until showDetails or showError replaces it.
        showState(1);
        presenter.loadDetails(type, page);

        return view;
    }

    @Override
    public void initPresenter()
    {
        // An existing presenter is kept and only attached again to this view.
        if (presenter == null)
        {
            presenter = new MySetMealPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void destroyPresenter()
    {
        presenter.onDestroy();
    }

    @Override
    public void detachPresenter()
    {
        presenter.detachView();
    }

    @Override
    public void showDetails(ApiResult<TransDetailModel> detailModels)
    {
        // unbind sets refreshView to null, so a response arriving after onDestroyView is dropped
        // here.
        if (refreshView == null)
        {
            return;
        }
        // The overlay is removed first. The empty branch below inflates a fresh overlay in state
        // 2.
        removeLoadingView();
        // A total of 0 shows the empty state over the list; rows already in details stay as they
        // are. Only a refresh has its header closed here.
        if (detailModels.getTotal() == 0)
        {
            if (loadMode == 1)
            {
                refreshView.finishRefresh();
            }
            showState(2);
        }
        else if (detailModels.getData() != null)
        {
            // Replace mode closes the header with a 2000 ms delay and swaps in the page. Append
            // mode closes the footer and adds the page, so 10 rows plus a second page of 10 gives
            // 20. A nonzero total with null data changes nothing.
            if (loadMode == 1)
            {
                refreshView.finishRefresh(2000);
                details.clear();
                details.addAll(detailModels.getData());
            }
            else if (loadMode == 2)
            {
                refreshView.finishLoadMore(2000);
                details.addAll(detailModels.getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty()
    {

    }

    @Override
    public void hideEmpty()
    {

    }

    /**
     * First the pending header or footer is closed; in append mode the earlier page increment is
     * also undone. Then the overlay goes to state 3 (no network, retry) or state 4 (load error,
     * retry, plus a toast with msg).
     */
    @Override
    public void showError(String msg)
    {
        if (loadMode == 1 && refreshView != null)
        {
            refreshView.finishRefresh();
        }
        else if (loadMode == 2)
        {
            page -= 1;
            if (refreshView != null)
            {
                refreshView.finishLoadMore();
            }
        }
        if (!NetworkUtils.isConnected(getActivity()))
        {
            showState(3);
        }
        else
        {
            showState(4);
            ToastUtils.getInstance().show(msg);
        }
    }

    @Override
    public void onDestroy()
    {
        // The presenter is destroyed first and then detached.
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbind sets the three bound fields to null, which is why showDetails and the overlay
        // helpers check them for null.
        unbinder.unbind();
    }

    /**
     * Builds one row per TransDetailModel from item_setmeal_detail_layout.
     */
    public class DetailAdapter extends BaseQuickAdapter<TransDetailModel, BaseViewHolder>
    {
        public DetailAdapter(int layoutResId, @Nullable List<TransDetailModel> data)
        {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, TransDetailModel model)
        {
            // Date and memo are set for every row. The money text is set only when rechargeAmount
            // is not empty.
            holder.setText(R.id.mDate, model.getCreatedate()).setText(R.id.content, model.getMemo());

            if (!StringUtils.isEmpty(model.getRechargeAmount()))
            {
                holder.setText(R.id.money, model.getRechargeAmount());
            }
        }
    }

    public void setRetryListener(RetryListener retryListener)
    {
        this.retryListener = retryListener;
    }

    /**
     * onRetry receives the overlay state (3 or 4) the button belonged to. The listener set in
     * setupListeners ignores it and always reloads page 1.
     */
    public interface RetryListener
    {
        void onRetry(int state);
    }

    /**
     * Looks up the view with id loadingPreLayout and removes it from friendMainLayout. The next
     * showLoadingState call finds nothing and inflates a new overlay.
     */
    public void removeLoadingView()
    {
        if (friendMainLayout != null)
        {
            View loadingLayout = friendMainLayout.findViewById(R.id.loadingPreLayout);
            if (loadingLayout != null)
            {
                friendMainLayout.removeView(loadingLayout);
            }
        }
    }

    public void showState(int state)
    {
        showLoadingState(state, 0);
    }

    /**
     * State codes: 1 is the loading gif, 2 is empty, 3 is no network with retry, and 4 is a load
     * error with retry. Any other value leaves the overlay views as they were. The overlay is
     * inflated only if friendMainLayout does not already contain one; otherwise the cached view
     * fields are reused.
     */
    public void showLoadingState(int state, int rvMarginTopOffset)
    {
        if (friendMainLayout != null)
        {
            View bottomLoadingLayout = friendMainLayout.findViewById(R.id.loadingPreLayout);
            if (bottomLoadingLayout == null)
            {
                //缺省页inflate
                View preLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, friendMainLayout, false);

                RelativeLayout loading = preLayout.findViewById(R.id.loadingPreLayout);

                // The top margin is dp2px(0 + offset). showState passes 0, so the overlay starts
                // at the top; an offset of 48 gives 48 dp converted to pixels.
                int rvHeight = 0;
                int testX = rvHeight + rvMarginTopOffset;
                int marginTop = DensityUtil.dp2px(getActivity(), testX);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = marginTop;

                loading.setLayoutParams(lp);
                friendMainLayout.addView(preLayout);
                loadingIcon = preLayout.findViewById(R.id.ivLoadingMain);
                loadingText = preLayout.findViewById(R.id.tvLoadingDescribe);
                retryButton = preLayout.findViewById(R.id.btnReLoading);
                loadingLayout = preLayout.findViewById(R.id.loadingLayout);
                loadingGif = preLayout.findViewById(R.id.mIvLoading);
            }

            if (state == 1)
            {
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            }
            else if (state == 2)
            {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                // Loads the gray color into the hidden gif view in place of the loading animation.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
            }
            else if (state == 3)
            {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // retryListener is read when the button is clicked, not when the handler is set,
                // so a listener set later still applies.
                retryButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (retryListener != null)
                        {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
            else if (state == 4)
            {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                retryButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (retryListener != null)
                        {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }
}
