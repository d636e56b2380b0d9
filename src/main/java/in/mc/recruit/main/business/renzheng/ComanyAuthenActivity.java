/*
 * Shows the company-verification page, from which the user either starts verification through the
 * begin button or switches roles through the title-bar button. initView sets the layout, attaches
 * a SignChoicePresenter, binds views and then sets up the title bar. The title-bar action shows a
 * loading dialog and calls changeType(2); showCount and showMessage both dismiss that dialog, then
 * either navigate on the cached user info or show a toast. The back button is hidden and the back
 * key is consumed, so leaving the page depends on these two actions.
 */
package in.mc.recruit.main.business.renzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.SignChoicePresenter;
import unnamed.ToastUtils;
import unnamed.ViewContracts;

public class ComanyAuthenActivity extends BaseActivity implements ViewContracts.CountMessageView {
    @BindView(R.id.begin)
    public Button begin;
    /**
     * Created on first use in initPresenter and detached in onDestroy.
     */
    private ViewContracts.IntResultView presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, or the begin button would not be
        // found.
        setContentView(R.layout.activity_comany_authen);
        initPresenter();
        ButterKnife.bind(this);
        setupTitleBar();
    }

    private void setupTitleBar() {
        getBackButton().setVisibility(View.GONE);
        setFunctionButton(0, "我要求职", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The request is sent only when the base activity's click check allows it, and the
                // loading dialog is shown first so the result callback has a dialog to dismiss.
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    presenter.changeType(2);
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public String getActivityTitle() {
        return "企业认证";
    }

    @Override
    public void initData(Context context) {

    }

    public void initPresenter() {
        if (presenter == null) {
            // Reused on later calls; attachView runs on every call.
            presenter = new SignChoicePresenter();
        }
        presenter.attachView(this);
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void showCount(int count) {
        dismissLoadingDialog();
        // The count argument is ignored. When getIsperfectcuser() is 0, the register-info page
        // opens and this page stays on the stack. Otherwise the customer main page opens and this
        // page is finished.
        if (AppCache.userInfo.getIsperfectcuser() == 0) {
            ActivityNavigator.openCustomerRegisterInfo(this);
        } else {
            ActivityNavigator.openCustomerMain(this);
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers call detachView on the same presenter.
        detachPresenter();
        releasePresenter();
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @OnClick(R.id.begin)
    public void onClick() {
        Intent intent = new Intent(this, CompanyAuthenActivity.class);
        // Starts the verification page with the extra "type" set to 1.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    // Swallows the back key so the page cannot be left without choosing
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
