/*
 * Shows a paged, pull-to-refresh list of salary cards and lets the user claim one. initViews
 * attaches a SalaryCardsPresenter and requests page 1. The refresh and load-more listeners adjust
 * the shared page counter and request again, and the presenter answers through onLoadCardsSuccess
 * or onLoadCardsFailed, which replace or append to the cards list. Tapping a card's status sends
 * receiveSalaryCard, and the reply replaces that card in place. While its view exists the fragment
 * is registered on EventBus, and it reloads page 1 on payment or sign-in messages.
 */
package in.mc.recruit.main.customer.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SalaryCardsContract;
import unnamed.SalaryCardsPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class DynamicTabOneFragment extends BaseFragment implements SalaryCardsContract.CardsView {
    /**
     * Created once and reused across view recreations. initPresenter reattaches it each time the
     * view is built.
     */
    private SalaryCardsContract.CardsPresenter presenter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    public Unbinder unbinder;
    @BindView(R.id.emptyLayout3)
    public LinearLayout emptyLayout3;
    @BindView(R.id.cardCount)
    public TextView cardCount;
    @BindView(R.id.link)
    public TextView link;
    private SalaryCardAdapter adapter;
    /**
     * Index of the card being claimed. It is set before the request and read when the reply
     * arrives, so a second tap before the first reply overwrites it.
     */
    private int selectedPosition;
    private List<SalaryCardsModel> cards = new ArrayList<>();
    private Dialog loadingDialog;

    /**
     * Last requested page, starting at 1. onLoadMore raises it before sending, and a failed load
     * rolls it back.
     */
    private int page = 1;

    public void destroyPresenter() {
        presenter.cancelRequests();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    private void initViews() {
        initPresenter();
        // The dialog is created here, before any status click can show it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // Page 1 is requested before the adapter is built. The adapter is given the same cards
        // list, so items added later still reach it.
        presenter.loadSalaryCards(1);
        adapter = new SalaryCardAdapter(R.layout.item_salarycard_layout, cards, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadSalaryCards(page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with page 2 loaded, this requests page 3, and page already holds
                // 3 before any answer comes back.
                presenter.loadSalaryCards(++page);
            }
        });
        adapter.setListener(new SalaryCardAdapter.OnStatusClickListener() {
            @Override
            public void onStatusClick(int position) {
                loadingDialog.show();//领取中
                selectedPosition = position;
                // The claim is sent with the card's record ID. selectedPosition lets the reply be
                // written back at the same index.
                presenter.receiveSalaryCard(cards.get(position).getSalarycardactivityrecordid());
            }
        });
    }

    public DynamicTabOneFragment() {
    }

    public static DynamicTabOneFragment newInstance() {
        Bundle args = new Bundle();
        DynamicTabOneFragment fragment = new DynamicTabOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onReceiveCardFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    public void initPresenter() {

        // The presenter is created only when null, but attachView runs on every call, so a
        // recreated view is attached again.
        if (presenter == null) {
            presenter = new SalaryCardsPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onReceiveCardSuccess(SalaryCardsModel s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show("领取成功");
        // This fragment also subscribes to this message, so a successful claim makes onEvent
        // reload page 1 as well.
        EventBus.getDefault().post(new EventMessage("dailysign_success"));
        // Replaces the claimed card in the list and redraws only that row.
        cards.set(selectedPosition, s);
        adapter.notifyItemChanged(selectedPosition);
    }


    @Override
    public void onLoadCardsFailed(String msg) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Undoes the load-more increment. For example, a failed request for page 3 leaves page at
        // 2, so the next load-more asks for 3 again. Page never drops below 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onLoadCardsSuccess(ApiResult<SalaryCardsModel> data) {
        // A null result or a null data list returns at once, with no change to the list or the
        // views.
        if (data == null || data.getData() == null) {
            return;
        }
        // The header shows the server's total, not how many cards are loaded so far.
        cardCount.setText("现金卡 · " + data.getTotal() + "张");
        // A total of zero hides the whole refresh layout and shows the empty layout instead.
        if (data.getTotal() == 0) {
            emptyLayout3.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            // Page 1 (initial load, refresh or event) replaces the list, and later pages append to
            // it.
            if (page == 1) {
                cards.clear();
            }
            // Closes the refresh and load-more indicators after a 2000 ms delay.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
            emptyLayout3.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            cards.addAll(data.getData());
            // The adapter is handed the same list it already holds. notifyDataSetChanged then
            // redraws every row.
            adapter.setNewData(cards);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.link})
    public void onClick() {
        // Returns without opening anything when the base fragment does not allow the click.
        if (!isFragmentClickAllowed()) {
            return;
        }
        // Opens WebH5Activity and passes the page title and URL as "title" and "url" extras.
        Intent intent = new Intent(getContext(), WebH5Activity.class);
        intent.putExtra("title", "现金卡");
        intent.putExtra("url", "https://cn.mikecrm.com/D3ryHqt");
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_tab_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so a recreated view registers
        // once again.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // Reload the first page after a payment or a sign-in succeeded
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        String message = msg.getMessage();
        // Both messages do the same thing: reset page to 1 and reload. Any other message is
        // ignored. ThreadMode.MAIN delivers this on the main thread, where the views may be
        // touched.
        if ("weChatPaySuccess".equals(message)) {
            page = 1;
            presenter.loadSalaryCards(1);
        } else if ("dailysign_success".equals(message)) {
            page = 1;
            presenter.loadSalaryCards(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's outstanding requests, then detaches this view from it.
        destroyPresenter();
        detachPresenter();
    }
}
