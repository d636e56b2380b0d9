/*
 * Shows a paged list of cash cards loaded through SalaryCardsPresenter, with pull-to-refresh,
 * load-more, a total count, an empty-state layout and a claim action on each row. pageNum is the
 * shared paging cursor: refresh resets it to 1, load-more increments it, a failed load rolls it
 * back, and onLoadCardsSuccess clears the list only when it is 1. Claiming stores the tapped row
 * in selectedPosition, and onReceiveCardSuccess replaces that row with the returned model. The
 * title icon and the link open a rules web page, and "understand" posts a tab-switch event and
 * closes the screen.
 */
package in.mc.recruit.main.customer.moneycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.customer.dynamic.SalaryCardAdapter;
import in.mc.recruit.main.customer.dynamic.SalaryCardsModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventMessage;
import unnamed.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.SalaryCardsPresenter;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.SalaryCardsContract;

/**
 * 我的 -->现金卡
 *
 */
public class MoneyCardActivity extends BaseActivity implements SalaryCardsContract.CardsView{



    @BindView(R.id.link)
    public LinearLayout link;
    @BindView(R.id.cardCount)
    public TextView cardCount;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    // 下拉刷新
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    // 我已了解
    @BindView(R.id.understand)
    public TextView understand;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    private SalaryCardAdapter adapter;
    private List<SalaryCardsModel> salaryCards = new ArrayList<>();
    private SalaryCardsContract.CardsPresenter presenter;

    @Override
    public String getActivityTitle() {
        return "现金卡";
    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_card);
        ButterKnife.bind(this);
        // initPresenter must run before the first loadSalaryCards call below, because that call
        // dereferences presenter.
        initPresenter();

        // 加载可状态布局
        showLoadingStateNoOffset(1, "", 0);
        // 添加说明
        getRightTitleIcon().setVisibility(View.VISIBLE);
        getRightTitleIcon().setImageResource(R.mipmap.icon_wenhao_right);
        getRightTitleIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (isActivityClickAllowed()) {
                    Intent instructions = new Intent(MoneyCardActivity.this, WebH5Activity.class);
                    instructions.putExtra("title", "现金卡规则");
                    instructions.putExtra("url", "https://forms.example/cashcard");
                    startActivity(instructions);
                }
            }
        });
        // Requests the first page, since pageNum starts at 1.
        presenter.loadSalaryCards(pageNum);
        // The adapter is given the same list instance that the callbacks change, so edits to
        // salaryCards appear after each notify call.
        adapter = new SalaryCardAdapter(R.layout.item_salarycard_layout, salaryCards, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onLoadCardsSuccess clear the list before adding the
                // fresh page.
                pageNum = 1;
                presenter.loadSalaryCards(pageNum);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 1 this requests page 2; if that load fails, onLoadCardsFailed sets
                // pageNum back to 1.
                pageNum++;
                presenter.loadSalaryCards(pageNum);
            }
        });
        adapter.setListener(new SalaryCardAdapter.OnStatusClickListener() {
            @Override
            public void onStatusClick(int position) {
                showLoadingDialog();
                // The tapped index is stored so onReceiveCardSuccess can replace that row. Only the
                // latest tapped position is kept.
                MoneyCardActivity.this.selectedPosition = position;
                // Sends the record id of the card at the tapped row; the reply arrives in
                // onReceiveCardSuccess or onReceiveCardFailed, and both dismiss the dialog.
                presenter.receiveSalaryCard(salaryCards.get(position).getSalarycardactivityrecordid());
            }
        });
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置底部间距
                if (parent.getChildAdapterPosition(view) == salaryCards.size() - 1) {
                    outRect.bottom = DensityUtil.dp2px(MoneyCardActivity.this, 20.0);
                }
            }
        });
    }

    public void cancelRequests() {
        presenter.cancelRequests();
    }

    @Override
    public void onLoadCardsSuccess(ApiResult<SalaryCardsModel> salaryCards) {
        // Removes the placeholder shown by showLoadingStateNoOffset; the failure callback removes
        // it as well.
        removeLoadingPreLayout();
        if (salaryCards != null && salaryCards.getData() != null) {
            cardCount.setText("" + salaryCards.getTotal());
            // A total of 0 shows the empty layout and turns off load-more, so no further page is
            // requested.
            if (salaryCards.getTotal() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                refreshView.setEnableLoadMore(false);
                refreshView.finishRefresh();
            } else {
                // Page 1 replaces the list and later pages append to it: 10 cards from page 1 plus
                // 10 from page 2 give 20 rows.
                if (pageNum == 1) {
                    this.salaryCards.clear();
                }
                refreshView.setEnableLoadMore(true);
                // The 2000 passed to SmartRefreshLayout is a delay in milliseconds before the
                // refresh and load-more indicators close.
                refreshView.finishRefresh(2000);
                refreshView.finishLoadMore(2000);
                emptyLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                this.salaryCards.addAll(salaryCards.getData());
                adapter.setNewData(this.salaryCards);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onReceiveCardSuccess(SalaryCardsModel salaryCardsModel) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("领取成功");
        // Subscribers to "dailysign_success" are told that a card was claimed.
        EventBus.getDefault().post(new EventMessage("dailysign_success"));
        // Replaces the row at the most recently tapped index and redraws only that row.
        salaryCards.set(selectedPosition, salaryCardsModel);
        adapter.notifyItemChanged(selectedPosition);
    }

    private int selectedPosition;

    @Override
    public void onLoadCardsFailed(String tag){
        removeLoadingPreLayout();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.getInstance().show(tag);
    }

    @Override
    public void onReceiveCardFailed(String tag) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(tag);
    }

    /**
     * Creates the presenter only if none exists, then attaches this activity as its CardsView.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new SalaryCardsPresenter();
        }
        presenter.attachView(this);
    }

    public void detachView() {
        presenter.cancelRequests();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.link, R.id.understand})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // Both branches act only when isActivityClickAllowed returns true.
        switch (view.getId()) {
            case R.id.link:
                if (isActivityClickAllowed()) {
                    intent.setClass(this, WebH5Activity.class);
                    intent.putExtra("title", "现金卡");
                    intent.putExtra("url", "https://forms.example/cashcard");
                    startActivity(intent);
                }
                break;
            case R.id.understand:
                if (isActivityClickAllowed()) {
                    // Posts "jump_tab_2" so a subscriber can switch tabs, then closes this screen.
                    EventBus.getDefault().post(new EventMessage("jump_tab_2"));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // 根布局点击
    @OnClick
    public void onClick() {
    }

    /**
     * The paging cursor shared by the refresh, load-more and result callbacks.
     */
    private int pageNum = 1;
}
