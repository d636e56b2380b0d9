/*
 * Lets the user pick part-time or full-time hiring and opens AddJobActivity with the matching type
 * code. It closes itself when an addJobSuccess message arrives over EventBus. Registration in
 * initView and unregistration in onDestroy must stay paired, since EventBus otherwise keeps
 * delivering events to a destroyed activity.
 */
package in.mc.recruit.main.business.addjob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择兼职或者全职的入口页面
 */
public class ChoiceJobTypeActivity extends BaseActivity {
    @Override
    public void initData(Context context) {
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @OnClick({R.id.back, R.id.fullTime, R.id.partTime})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the switch, so back is recorded as well
        // as the two choices.
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        // The two job branches differ only in the type extra: 5 for part-time and 1 for full-time.
        // A click on any other id leaves the new Intent unused.
        switch (view.getId()) {
            case R.id.partTime://兼职
                intent.setClass(this, AddJobActivity.class);
                intent.putExtra("type", 5);//兼职5
                startActivity(intent);
                break;
            case R.id.fullTime://全职
                intent.setClass(this, AddJobActivity.class);
                intent.putExtra("type", 1);//全职1
                startActivity(intent);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }


    }
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.partTime)
    public Button partTime;
    @BindView(R.id.fullTime)
    public Button fullTime;

    private void applyWhiteStatusBar(){
        hideActionBarWithColor(R.color.luffy_white);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setLightMode(this, true);

        // setContentView must come before ButterKnife.bind, whose required lookups search the
        // decor view and throw if the layout is not yet set.
        setContentView(R.layout.activity_choice_job_type);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        applyWhiteStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, where finish() is called. Only the exact
     * message addJobSuccess closes this chooser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("addJobSuccess".equals(message.getMessage())) {
            finish();
        }
    }
}
