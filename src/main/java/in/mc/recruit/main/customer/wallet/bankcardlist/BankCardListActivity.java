/*
 * Shows the user's bank cards and lets them pick the default one. initView reads the current
 * default id, username and idcard from the intent, then asks the presenter for the list.
 * showBankCards refills the shared list and flags the card whose id matches. Tapping a row asks
 * the presenter to make that card the default; the success callback posts "band_bank_card_success"
 * and closes the screen. The add-card link forwards the stored username and idcard to the binding
 * screen, and the same event from that screen triggers a reload.
 */
package in.mc.recruit.main.customer.wallet.bankcardlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.listview.NoScrollListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BankCardListAdapter;
import unnamed.BankCardListContract;
import unnamed.BankCardListPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ActivityNavigator;
import unnamed.ToastUtils;

public class BankCardListActivity extends BaseActivity implements BankCardListContract.View2 {
    @BindView(R.id.mListView)
    public NoScrollListView mListView;


    @Override
    public String getActivityTitle() {
        return "银行卡";
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onLoginExpired() {

    }

    private BankCardListAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter. It is changed in place, so the adapter
     * keeps seeing this same instance.
     */
    private List<BankCardListModel> bankCardList = new ArrayList<>();
    private BankCardListContract.Presenter presenter;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new BankCardListPresenter();
        }
        presenter.attachView(this);
    }

    @OnClick(R.id.mTvAddBankCard)
    public void OnAddBankCardClick() {
        if (isActivityClickAllowed()) {
            // The link does nothing unless both values arrived in the intent. The binding screen
            // then reuses them instead of asking for them again.
            if(!StringUtils.isEmpty(userName)&&!StringUtils.isEmpty(idCard)) {
                ActivityNavigator.openBandBankCard(this,userName,idCard);
            }
        }
    }

    @Override
    public void destroyPresenter() {
        presenter.detachView();
    }

    /**
     * Called after setDefaultBank succeeds. Posting this tag makes WithDrawActivity reload its
     * default card before this screen closes.
     */
    @Override
    public void showProgress() {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("默认银行卡设置成功");
        EventBus.getDefault().post(new EventMessage("band_bank_card_success"));
        finish();
    }

    @Override
    public void showErrorMessage(String error) {
        // Picks the loading-state mode by connectivity. The error text itself is not shown here.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);

        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void detachView() {
        presenter.detachView();
    }

    @Override
    public void initData(Context context) {

        adapter = new BankCardListAdapter(this, bankCardList, R.layout.item_bank_card_list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                showLoadingDialog();
                // position indexes bankCardList directly. This works because the adapter was built
                // on this same list.
                presenter.setDefaultBank(bankCardList.get(position).getId());

            }
        });


    }

    /**
     * Id of the card to flag as default. getIntExtra yields 0 when the extra is missing.
     */
    private int bankCardId;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_bank_card_list_layout);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent only gets broadcasts while the
        // screen exists.
        EventBus.getDefault().register(this);
        bankCardId = getIntent().getIntExtra("id", 0);
        idCard = getIntent().getStringExtra("idcard");
        userName = getIntent().getStringExtra("username");
        initPresenter();
        // The loading state set here is cleared by removeLoadingPreLayout in showBankCards.
        showLoadingStateNoOffset(1, "", 0);
        presenter.loadBankCardList();

    }

    private String userName, idCard;

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String tag = eventMessage.getMessage();
        if ("band_bank_card_success".equals(tag)) {//添加新银行卡成功
            presenter.loadBankCardList();


        }
    }

    @Override
    public void showBankCards(ApiResult<BankCardListModel> result) {
        removeLoadingPreLayout();
        // A null or empty result leaves the previous list and display unchanged.
        if (result.getData() != null && result.getData().size() > 0) {
            bankCardList.clear();
            bankCardList.addAll(result.getData());
            //标记当前默认银行卡
            for (int i = 0; i < bankCardList.size(); i++) {
                // Example: bankCardId 12 with cards 7 and 12 loaded, so only the second card gets
                // state 1.
                if(bankCardList.get(i).getId()==bankCardId){
                    bankCardList.get(i).setState(1);
                }
            }
            adapter.notifyDataSetChanged();


        }
    }
}
