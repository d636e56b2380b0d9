/*
 * Withdraws wallet balance to the user's default bank card. Startup loads the balance; showBalance
 * then requests the default card, and showDefaultBank switches between an add-card link and the
 * card details. The withdraw button checks that a card exists and that the amount is non-empty,
 * numeric and not above the available balance, then calls the presenter. Success posts
 * "getcashsuccess", shows a dialog whose cancel closes the screen, and reloads the balance. A
 * "band_bank_card_success" event, from binding a card or changing the default, reloads the default
 * card.
 */
package in.mc.recruit.main.customer.wallet.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.WallatBalanceBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.InputUtils;
import unnamed.NetworkUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.WalletPresenter;
import unnamed.WithDrawContract;

public class WithDrawActivity extends BaseActivity implements WithDrawContract.View {
    @BindView(R.id.mBankName)
    public TextView mBankName;
    @BindView(R.id.mBankInfo)
    public TextView mBankInfo;
    @BindView(R.id.userBalance)
    public TextView userBalance;
    @BindView(R.id.mTvAddBankCard)
    public TextView mTvAddBankCard;
    @BindView(R.id.mBankInfoLayout)
    public RelativeLayout mBankInfoLayout;
    @BindView(R.id.mEditMoney)
    public EditText mEditMoney;
    private DefaultBankModel defaultBank;
    /**
     * Limit used by the withdraw check. It comes from getBalance2, not the displayed getBalance,
     * and stays null until the first balance load.
     */
    private String availableBalance;
    private AppCompatDialog dialog;
    /**
     * Set only in showDefaultBank. It is false until that query returns, so withdrawing is refused
     * before then.
     */
    private boolean hasBank;

    @Override
    public String getActivityTitle() {
        return "提取现金";
    }

    @Override
    public void initData(Context context) {
    }

    /**
     * Keeps exactly one of the add link and the card details visible.
     */
    private void refreshBankView() {
        if (hasBank) {
            mTvAddBankCard.setVisibility(View.GONE);
            mBankInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mTvAddBankCard.setVisibility(View.VISIBLE);
            mBankInfoLayout.setVisibility(View.GONE);
        }
    }

    public WithDrawContract.Presenter presenter;

    public void initPresenter() {
        if (presenter == null) {
            presenter = new WalletPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Unlike showLoadFailed, this also shows the error text as a toast.
     */
    @Override
    public void showErrorMessage(String error) {
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);

        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
        ToastUtils.getInstance().show(error);
    }

    @OnClick(R.id.mBankInfoLayout)
    public void OnBankInfoLayoutClick() {
        if (isActivityClickAllowed()) {
            // Requires an id above 0. The card list uses this id to mark the current default.
            if (defaultBank != null && defaultBank.getId() > 0)
                ActivityNavigator.openBankCardList(this, defaultBank.getId(), defaultBank.getUsername(), defaultBank.getIdcard());
        }
    }

    public void destroyPresenter() {
        presenter.destroy();
    }

    @Override
    public void showBalance(WallatBalanceBean balance) {
        // The default card is requested only from here, so it loads only after a successful
        // balance load.
        availableBalance = balance.getBalance2();
        userBalance.setText(String.valueOf(balance.getBalance()));
        removeLoadingPreLayout();
        presenter.loadDefaultBank();
    }

    @Override
    public void onWithdrawSuccess() {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("getcashsuccess"));

        dialog.show();
        presenter.loadBalance();
    }

    public void detachView() {
        presenter.detachView();
    }

    @Override
    public void showDefaultBank(ApiResult<DefaultBankModel> result) {
        removeLoadingPreLayout();
        if (result.getData() != null && result.getData().size() > 0) {
            // Only the first element is used as the default card.
            defaultBank = result.getData().get(0);
            hasBank = true;
            refreshBankView();

            mBankName.setText(defaultBank.getBankname());
            mBankInfo.setText(defaultBank.getBankno() + " " + defaultBank.getUsername());

        } else {
            hasBank = false;
            refreshBankView();

        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_withdraw_layout);
        ButterKnife.bind(this);
        InputUtils.setDecimalFilter(mEditMoney);
        EventBus.getDefault().register(this);
        showLoadingStateNoOffset(1, "", 0);
        initPresenter();
        presenter.loadBalance();
        // Built once up front so onWithdrawSuccess can show it. Cancelling it finishes the
        // activity.
        dialog = DialogUtils.createWithdrawSuccessDialog(this, null);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // A retry from the loading-state view restarts the chain at loadBalance.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int mode) {
                presenter.loadBalance();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @OnClick(R.id.mTvAddBankCard)
    public void onAddBankClick() {
        if (isActivityClickAllowed()) {
            // Empty extras leave the binding form fully editable, because BandBankCardActivity
            // only locks it when both are non-empty.
            ActivityNavigator.openBandBankCard(this, "", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyPresenter();
        detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String tag = eventMessage.getMessage();
        if ("band_bank_card_success".equals(tag)) {//添加新银行卡成功
            presenter.loadDefaultBank();
        }
    }

    @OnClick(R.id.btnToWithdraw)
    public void onbtnToWithdrawClick() {
        if (isActivityClickAllowed()) {
            // Checked first because hasBank is true only once defaultBank is set, so
            // defaultBank.getId() below has a card to read.
            if (!hasBank) {
                ToastUtils.getInstance().show("请设置提现银行卡");
                return;
            }
            String money = mEditMoney.getText().toString().trim();

            if (TextUtils.isEmpty(money)) {
                ToastUtils.getInstance().show("请输入您的提现金额");
                return;
            }

            // Double.valueOf throws on non-numeric text or a still-null availableBalance, and both
            // cases land in the format-error toast. Example: amount "50.5" against balance "30" is
            // rejected and the field cleared.
            try {
                if (Double.valueOf(money) > Double.valueOf(availableBalance)) {
                    ToastUtils.getInstance().show("提现金额不能超过余额");
                    mEditMoney.setText("");
                    return;
                }
            } catch (Exception e) {
                ToastUtils.getInstance().show("提现金额格式不正确");
                return;
            }
            showLoadingDialog();
            // The trimmed text is sent as typed, not the parsed double.
            presenter.withdraw(money, defaultBank.getId());

        }
    }

    @Override
    public void showLoadFailed() {
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);

        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onLoginExpired() {

    }


}
