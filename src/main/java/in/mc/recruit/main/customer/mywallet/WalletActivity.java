/*
 * Shows the wallet screen: the balance, a withdraw button and a list of transactions. initView
 * binds the views, registers for EventBus messages and asks the presenter for the balance. The
 * presenter answers through showBalance, which then requests a page of transactions;
 * showTransactions appends that page to the list the adapter displays. A withdrawal-success event
 * and the retry listener both restart this chain from loadBalance. onDestroy detaches the
 * presenter and unregisters from EventBus.
 */
package in.mc.recruit.main.customer.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.TransactionDetailBean;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.WalletContract;
import unnamed.WalletPresenterImpl;
import unnamed.NetworkUtils;

public class WalletActivity extends BaseActivity implements WalletContract.WalletView {
    /**
     * The adapter uses this list as its data, so addAll and clear here change what the list shows
     * once notifyDataSetChanged runs.
     */
    private ArrayList<TransactionDetailBean> transactions = new ArrayList<>();
    /**
     * This is the page requested from showBalance; nothing in this class changes it, so every
     * request asks for page 1.
     */
    private int pageIndex = 1;
    private WalletAdapter adapter;
    @BindView(R.id.mMoney)
    public TextView mMoney;
    @BindView(R.id.mBtnGetMoney)
    public Button mBtnGetMoney;
    @BindView(R.id.tishi)
    public TextView tishi;
    @BindView(R.id.detailRecyclerView)
    public RecyclerView detailRecyclerView;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout friendMainLayout;

    public WalletContract.Presenter presenter;

    /**
     * Creates the presenter only on the first call and attaches this view on every call; it must
     * run before loadBalance in initView.
     */
    public void initPresenter() {
        if (this.presenter == null) {
            this.presenter = new WalletPresenterImpl();
        }
        this.presenter.attachView(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    public void stopLoading() {
        this.presenter.detachView();
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void showTransactions(ApiResult<TransactionDetailBean> result) {
        this.removeLoadingPreLayout();
        // A total of zero shows the empty layout and leaves both the list and the adapter
        // untouched.
        if (result.getTotal() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.detailRecyclerView.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.detailRecyclerView.setVisibility(View.VISIBLE);
            // Results are appended, not replaced, so a reload only starts fresh when onEvent has
            // cleared the list first.
            this.transactions.addAll(result.getData());
            // Covers a reply whose total is non-zero but whose data adds nothing to a list that
            // was empty.
            if (this.transactions.size() == 0) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.detailRecyclerView.setVisibility(View.GONE);
            }

            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showNetworkState(String msg) {
        // The state code depends only on connectivity checked at this moment; msg is not used.
        if (!NetworkUtils.isConnected(this)) {
            this.showLoadingStateNoOffset(3, "", 0);
        } else {
            this.showLoadingStateNoOffset(4, "", 0);
        }

    }

    @Override
    public void showBalance(WallatBalanceBean balanceBean) {
        if (null != balanceBean) {
            String balance = balanceBean.getBalance() + "";

            if (!TextUtils.isEmpty(balance)) {
                this.mMoney.setText(balance);
            } else {
                this.mMoney.setText("0.00");
            }

            // When content1 is empty, tishi keeps whatever text it already had.
            if (!StringUtils.isEmpty(balanceBean.getContent1())) {
                this.tishi.setText(balanceBean.getContent1());
            }

            // Withdrawal is only possible with a positive withdrawable balance
            Double re = Double.valueOf(balanceBean.getBalance2());
            // Example: a balance2 of 0 gives 0.0, which disables the button and switches it to the
            // second drawable.
            if (re > 0) {
                this.mBtnGetMoney.setEnabled(true);
                this.mBtnGetMoney.setBackgroundResource(R.drawable.button_main_style);
            } else {
                this.mBtnGetMoney.setEnabled(false);
                this.mBtnGetMoney.setBackgroundResource(R.drawable.button_main_style2);
            }
        }

        // This runs even when balanceBean is null, so every balance reply leads to a transaction
        // request; this chaining is the only way the list gets loaded.
        this.presenter.loadTransactions(this.pageIndex);
    }

    public void detachPresenter() {
        this.presenter.detachView();
    }

    @Override
    public String getActivityTitle() {
        return "我的钱包";
    }


    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.initPresenter();
        // The loading state appears before the first request; showTransactions later calls
        // removeLoadingPreLayout when the list arrives.
        this.showLoadingStateNoOffset(1, "", 0);
        this.presenter.loadBalance();
        // The adapter receives the transactions field itself, so later changes to that list are
        // what it displays.
        this.adapter = new WalletAdapter(R.layout.item_salary_balance_list, transactions);
        // Orientation 1 is LinearLayoutManager.VERTICAL; the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        this.detailRecyclerView.setLayoutManager(layoutManager);
        this.detailRecyclerView.setAdapter(this.adapter);
        // A retry restarts from the balance, which in turn reloads the transactions, without
        // clearing the list first.
        this.setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                WalletActivity.this.presenter.loadBalance();
            }
        });
    }

    @OnClick({R.id.mBtnGetMoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnGetMoney:
                // Navigation to withdrawal happens only when the base class allows the click.
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openWithDraw(this);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopLoading();
        this.detachPresenter();
        // This pairs with the register call in initView, so EventBus stops delivering onEvent to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    // After a successful withdrawal, reload the balance and the transaction list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Any other message is ignored.
        if ("getcashsuccess".equals(event.getMessage())) {
            this.presenter.loadBalance();
            // The list is cleared before the balance reply requests page 1, so reloaded items
            // replace the old ones instead of being appended.
            this.transactions.clear();
        }
    }
}
