/*
 * Shows whether automatic job-application delivery is on for the cached user, and lets them turn
 * it off or open the condition screen to turn it on. initView sets the layout, registers on the
 * default EventBus, binds views and attaches the presenter. It then sets the button text and the
 * visibility of the close label from AppCache.userInfo's delivery type, where 1 is the on state.
 * Clicking while on saves blank conditions with type 2. The success callback writes that type into
 * the cache and posts "auto_od", the same event onEvent uses to redraw the button whenever either
 * screen changes the setting.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.splash.UserInfoModel;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.AutoDeliveryContract;
import unnamed.AutoDeliveryPresenterImpl;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class AutoDeliveryActivity extends BaseActivity implements AutoDeliveryContract.View {
    @BindView(R.id.mBtnToCondition)
    public Button mBtnToCondition;
    @BindView(R.id.close)
    public TextView close;
    private AutoDeliveryContract.Presenter presenter;

    @Override
    public String getActivityTitle() {
        return "自动投递";
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_delivery);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        // Registration here is paired with unregister in onDestroy, so this screen hears "auto_od"
        // when the condition screen saves and finishes.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPresenter();
        // 告知开启模式
        if (AppCache.userInfo != null) {
            // When userInfo is null neither branch runs, and the layout's default text and
            // visibility stay as they are.
            if (AppCache.userInfo.getAutomaticdeliverytype() == 1) {
                mBtnToCondition.setText("已开启");
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
                mBtnToCondition.setText("立即开启");
            }
        }
    }

    @OnClick({R.id.mBtnToCondition})
    public void onClick() {
        // With no cached user a click does nothing; in the off state it opens the condition
        // screen, which does the actual enabling.
        if (AppCache.userInfo != null) {
            if (AppCache.userInfo.getAutomaticdeliverytype() == 1) {
                showLoadingDialog();
                // Sends empty name, salary type and city codes with zero bounds and type 2; the
                // loading dialog stays up until onAutoDeliverySuccess or showError dismisses it.
                presenter.saveAutoDelivery("",
                        "",
                        0,
                        0,
                        "",
                        2);
            } else {
                startActivity(new Intent(AutoDeliveryActivity.this, AutoDeliveryConditionActivity.class));
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void initPresenter() {
        if (presenter == null) {
            presenter = new AutoDeliveryPresenterImpl();
        }
        presenter.attachView(this);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    public void cancelPresenter() {
        presenter.cancelRequests();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void onAutoDeliverySuccess(String wantJobName, String salaryType, int minSalary, int maxSalary, String cityCodes, int autoDeliveryType) {
        // The only request this screen sends is the switch-off, so the "已关闭" toast is
        // unconditional; the cache takes the type returned by the callback, and since that is not
        // 1 the screen shows the off state.
        dismissLoadingDialog();
        ToastUtils.getInstance().show("已关闭");
        // 更新本地数据
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null) {
            userInfoModel.setAutomaticdeliverytype(autoDeliveryType);
        }
        close.setVisibility(View.GONE);
        mBtnToCondition.setText("立即开启");
        // The same event reaches this activity's own onEvent as well as any other subscriber that
        // redraws from the cache.
        EventBus.getDefault().post(new EventMessage("auto_od"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Reads the cache written by whichever screen saved, so both screens agree on the on/off
        // state.
        if ("auto_od".equals(eventMessage.getMessage())) {
            if (AppCache.userInfo.getAutomaticdeliverytype() == 1) {
                mBtnToCondition.setText("已开启");
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
                mBtnToCondition.setText("立即开启");
            }
        }
    }
}
