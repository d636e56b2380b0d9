/*
 * Lists the user's work experiences in a RecyclerView and opens the add and edit screens. initView
 * binds the view, registers with EventBus, attaches the presenter and shows loading state 1. It
 * then installs the adapter, the retry listener, the "添加" button and item clicks. The actual load
 * happens in onResume, so the list reloads every time the screen returns. The presenter replies
 * through onWorkExperiencesLoaded, which refills the shared list in place, or through onLoadError,
 * which picks a state by connectivity. A "modify_workexperience_success" event closes the screen
 * when the list holds one entry or none.
 */
package in.mc.recruit.main.customer.workhistory;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;
import unnamed.WorkHistoryListContract;
import unnamed.WorkHistoryListPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.ActivityNavigator;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NetworkUtils;

/**
 * 工作经历项目
 */

public class WorkHistoryListActivity extends BaseActivity implements WorkHistoryListContract.View
{
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Handed to the adapter in initView and only ever cleared and refilled, never reassigned, so
     * the adapter keeps seeing the current data.
     */
    private List<WorkExperienceModel> workExperiences = new ArrayList<>();
    private WorkExperienceAdapter adapter;
    public WorkHistoryListContract.Presenter presenter;

    public void initPresenter()
    {
        if (null == presenter)
        {
            presenter = new WorkHistoryListPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onWorkExperiencesLoaded(List<WorkExperienceModel> workExperiences)
    {
        // Removes the loading placeholder, then copies the result into the adapter's list. An
        // empty result simply leaves the list empty.
        removeLoadingPreLayout();
        this.workExperiences.clear();
        this.workExperiences.addAll(workExperiences);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String message)
    {
        removeLoadingPreLayout();
        // Without a connection it shows state 3 and no toast; otherwise it shows state 4 plus the
        // presenter's message.
        if (!NetworkUtils.isConnected(this))
        {
            showLoadingStateNoOffset(3, "", 0);
        }else
        {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onLoadStart()
    {

    }

    @Override
    public void onLoadComplete()
    {

    }

    @Override
    public void onNetworkError(Context mContext)
    {

    }

    public void detachView()
    {
        presenter.detachView();
    }

    public void releasePresenter()
    {
        presenter.detachView();
    }

    @Override
    public String getActivityTitle()
    {
        return "详细经历";
    }

    @Override
    public void initData(Context context)
    {
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_work_history_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        showLoadingStateNoOffset(1,"",0);
        // Retry shows loading state 1 again and reloads through the presenter, the same call
        // onResume makes.
        setRetryListener(new RetryListener()
        {
            @Override
            public void onRetry(int code)
            {
                showLoadingStateNoOffset(1,"",0);
                presenter.loadWorkExperiences();
            }
        });
        // The adapter wraps workExperiences itself, which is why the load callback refills that
        // list rather than assigning a new one.
        adapter = new WorkExperienceAdapter(R.layout.item_workexperience_layout, workExperiences);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // The toolbar button opens the add screen with the argument "2". The new entry appears
        // through the reload in onResume.
        setFunctionButton(0, "添加", new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View view)
            {
                VdsAgent.onClick(this, view);
                //跳转到添加工作经历
                ActivityNavigator.openEditWorkHistory(WorkHistoryListActivity.this, "2");
            }
        });
        // Opens the edit screen for the tapped entry's id. The last argument is "1" when more than
        // one entry exists and "2" when it is the only one, so a single-entry list passes "2".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i)
            {
                //点击跳转到详情
                if (workExperiences.size() > 1)
                {
                    ActivityNavigator.openModifyWorkHistory(WorkHistoryListActivity.this, String.valueOf(workExperiences.get(i).getId()), "1");
                }else
                {
                    ActivityNavigator.openModifyWorkHistory(WorkHistoryListActivity.this, String.valueOf(workExperiences.get(i).getId()), "2");
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        detachView();
        releasePresenter();
        // Ends the EventBus subscription made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage)
    {
        // Delivered on the main thread, and other messages are ignored. The size check uses the
        // list as last loaded, so a screen holding a single entry closes.
        if ("modify_workexperience_success".equals(eventMessage.getMessage()))
        {
            if (workExperiences.size() <= 1)
            {
                finish();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Loading here rather than in initView fills the list on first show and refreshes it
        // whenever the add or edit screen closes.
        presenter.loadWorkExperiences();
    }

    /**
     * Row adapter over the activity's list; BaseQuickAdapter calls convert once for each row it
     * binds.
     */
    public class WorkExperienceAdapter extends BaseQuickAdapter<WorkExperienceModel, BaseViewHolder>
    {
        public WorkExperienceAdapter(int layoutResId, @Nullable List<WorkExperienceModel> data)
        {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WorkExperienceModel item)
        {
            // Fields are shown only when present and cleared otherwise. The time shows as "start-end", e.g.
            // "2015.03-2018.07", only when both ends exist.
            if (!StringUtils.isEmpty(item.getCompanyname()))
            {
                helper.setText(R.id.companyName, item.getCompanyname());
            }else
            {
                helper.setText(R.id.companyName, "");
            }
            if (!StringUtils.isEmpty(item.getStarttime()) && !StringUtils.isEmpty(item.getEndtime()))
            {
                String str = item.getStarttime() + "-" + item.getEndtime();
                helper.setText(R.id.workTime, str);
            }else
            {
                helper.setText(R.id.workTime, "");
            }

        }
    }
}
