/*
 * Collects a holder name, bank card number and ID number, checks them, and asks the presenter to
 * bind the card. When the intent carries both a "username" and an "idcard" extra, the name field
 * is filled in and locked, the ID-number row is hidden, and the passed ID number is used instead
 * of user input. The presenter answers through onBandSuccess or onBandFailed. On success the
 * screen posts "band_bank_card_success" on EventBus so the card list and withdraw screens reload,
 * then closes.
 */
package in.mc.recruit.main.customer.wallet.bandbank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import unnamed.BandBankCardContract;
import unnamed.BandBankCardPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class BandBankCardActivity extends BaseActivity implements BandBankCardContract.View {
    @BindView(R.id.mName)
    public EditText mName;
    @BindView(R.id.mBankCardNb)
    public EditText mBankCardNb;
    @BindView(R.id.mIDCardNb)
    public EditText mIDCardNb;
    @BindView(R.id.cardNbLayout)
    public RelativeLayout cardNbLayout;
    @BindView(R.id.isHasCard)
    public TextView isHasCard;
    /**
     * Intent extras read in initView. A non-empty idCard makes the click handler use it in place
     * of the ID field.
     */
    private String userName, idCard;

    @Override
    public String getActivityTitle() {
        return "添加银行卡";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onLoginExpired() {
    }

    private BandBankCardPresenter presenter;

    @Override
    public void initPresenter() {
        // An existing presenter is kept, so a repeated call only re-attaches this view.
        if (presenter == null) {
            presenter = new BandBankCardPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void destroyPresenter() {
        presenter.detachView();
    }

    @OnClick(R.id.mBtnBandCard)
    public void onBandBankCardClick() {
        if(isActivityClickAllowed()) {
            String name = mName.getText().toString().trim();
            String bankcardNb = mBankCardNb.getText().toString().trim();
            String IdCardNb = mIDCardNb.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.getInstance().show("请输入您的姓名");
                return;
            }
            if (TextUtils.isEmpty(bankcardNb)) {
                ToastUtils.getInstance().show("请输入您的银行卡号");
                return;
            }
            // Checked after the name and card number but before the ID field. When an idcard extra
            // was passed in, the hidden and empty ID field therefore never blocks the request.
            // Example: extra present and field empty, so the request goes out with the extra.
            if (!StringUtils.isEmpty(idCard)) {
                //传过来的是身份证，直接使用身份证绑卡
                showLoadingDialog();
                presenter.bindBankCard(name, bankcardNb, idCard);
                return;
            }

            if (TextUtils.isEmpty(IdCardNb)) {
                ToastUtils.getInstance().show("请输入您的身份证号");
                return;
            }

            // The loading dialog is shown before the request, and both presenter callbacks dismiss
            // it.
            showLoadingDialog();
            presenter.bindBankCard(name, bankcardNb, IdCardNb);


        }
    }

    @Override
    public void onBandSuccess() {
        dismissLoadingDialog();
        // BankCardListActivity and WithDrawActivity reload when they receive this tag, so the
        // string must match their equality checks exactly.
        EventBus.getDefault().post(new EventMessage("band_bank_card_success"));
        finish();
    }

    @Override
    public void onBandFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_bandbankcard_layout);
        ButterKnife.bind(this);
        initPresenter();
        userName = getIntent().getStringExtra("username");
        idCard = getIntent().getStringExtra("idcard");
        // Both extras must be non-empty. With only one of them, the form stays fully editable and
        // the isHasCard hint is shown.
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(idCard)) {
            //已传入姓名和身份证号
            mName.setText(userName);
            mName.setEnabled(false);
            cardNbLayout.setVisibility(View.GONE);
            isHasCard.setVisibility(View.GONE);
        } else {
            isHasCard.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachView();
    }

    @Override
    public void detachView() {
        presenter.detachView();
    }


}
