/*
 * Shows all questions asked about one company in a vertical list, and lets the user follow or
 * unfollow a question, open its answers, or open the asker's avatar page. The company id arrives
 * through the "companyid" extra set by launch. initView(Bundle) sets the layout and binds views,
 * then the private initView attaches two presenters and requests the list. Results come back
 * through showProblemList and showProblemListError, and follow changes through onProblemFollowed.
 * questionList is the same list object the adapter renders, so callbacks change it and then notify
 * the adapter.
 */
package in.mc.recruit.main.customer.qacommunity.companyallanswer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;
import in.mc.recruit.main.customer.qacommunity.joinanswer.MyFocusQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyProblemListPresenter;
import unnamed.DensityUtil;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.ProblemListContract3;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Implements two view contracts so each presenter can call back into this one screen;
 * initPresenter attaches both presenters to this instance.
 */
public class CompanyAllAnswerActivity extends BaseActivity implements ProblemListContract3.ProblemListView, PageContract.PageView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**问题列表*/
    private List<ProblemListModel> questionList = new ArrayList<>();

    private int pageIndex = 1;

    /**问题列表适配器*/
    private MyFocusQuestionAdapter adapter;

    /**企业id*/
    private int companyId;

    /**Presenter*/
    private ProblemListContract3.ProblemListPresenter companyPresenter;

    /**Presenter*/
    private PageContract.PagePresenter focusPresenter;

    /**
     * The "companyid" key must match the key initView reads; if the extra is missing, initView
     * falls back to 0.
     */
    public static void launch(Activity activity, int companyId) {
        Intent intent = new Intent(activity, CompanyAllAnswerActivity.class);
        intent.putExtra("companyid", companyId);
        activity.startActivity(intent);
    }

    private void initView() {
        // The presenters must be attached before the first request below, because
        // loadCompanyProblems goes through companyPresenter.
        this.initPresenter();
        // Read before the request two lines below, so that request uses the company passed to
        // launch.
        companyId = getIntent().getIntExtra("companyid",0);
        // Puts up the base class overlay with state 1. showProblemList later removes it through
        // removeLoadingPreLayout, and showProblemListError replaces it with state 3 or 4.
        showLoadingStateNoOffset(1, "", 0);
        companyPresenter.loadCompanyProblems(companyId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 10 dp bottom gap, converted to pixels by DensityUtil.dp2px, so
                // rows do not touch.
                outRect.bottom = DensityUtil.dp2px(parent.getContext(),10.0);
            }
        });
        // The adapter gets questionList itself, so addAll and setFollowYN on that list appear
        // after the notify calls.
        adapter = new MyFocusQuestionAdapter(R.layout.item_myquestion_layout,questionList);
        mRecyclerView.setAdapter(adapter);

        adapter.setItemActionListener(new MyFocusQuestionAdapter.ItemActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // No header view is added here, so the click position indexes questionList
                // directly; the row's photo URL, uid and own flag go to the avatar screen.
                HeadImageDetailActivity.start(CompanyAllAnswerActivity.this, questionList.get(position).getPhotourl(),questionList.get(position).getUid(), questionList.get(position).getOwn());
            }

            @Override
            public void onFollowClick(int position) {
                showLoadingDialog();
                // A followYN of 1 means the question is already followed, so 0 is sent to
                // unfollow. Any other value sends 1 to follow. The position is passed along so
                // onProblemFollowed can update that same row.
                if(questionList.get(position).getFollowYN() == 1){//取消关注
                    focusPresenter.followProblem(position,questionList.get(position).getProblemid(),0);
                }else{
                    focusPresenter.followProblem(position,questionList.get(position).getProblemid(),1);
                }
            }

            @Override
            public void onItemClick(int position) {
                // Opens the answer detail for the tapped question's problem id; the three trailing
                // zeros are passed as given.
                AnswerDetailActivity.launch(CompanyAllAnswerActivity.this,questionList.get(position).getProblemid(),0,0,0);
            }
        });
        // A retry from the base class error overlay runs reloadQuestions.
        setRetryListener(position -> reloadQuestions(position));
    }

    /**
     * 重新加载数据
     */
    private void reloadQuestions(int type) {
        // Shows the loading overlay again, sets pageIndex back to 1 and requests the company's
        // questions once more.
        showLoadingStateNoOffset(1, "", 0);
        pageIndex = 1;
        companyPresenter.loadCompanyProblems(companyId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String getActivityTitle() {
        return "所有提问";
    }

    @Override
    public void detachPresenter() {
        // Detaches both presenters from this view; onDestroy calls this.
        companyPresenter.detachView();
        focusPresenter.detachView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Context context) {

    }

    /**关注状态更新*/
    @Override
    public void onProblemFollowed(int postion,int followYN) {
        // Closes the dialog opened in onFollowClick, stores the returned follow state on the row
        // at the position that was handed to followProblem, then redraws only that row.
        dismissLoadingDialog();
        questionList.get(postion).setFollowYN(followYN);
        adapter.notifyItemChanged(postion);
    }

    @Override
    public void initView(Bundle instance) {
        setContentView(R.layout.activity_company_all_answer);
        // Sets a white status bar with light mode on, to match the white action bar set on the
        // next lines.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white),0.0F);
        StatusBarUtils.setLightMode(this,true);
        setActionBarBackgroundColor(R.color.white);
        // Binding has to follow setContentView so mRecyclerView can be found, and it has to come
        // before initView, which uses that view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initPresenter() {
        // Each presenter is created only on the first call; every call attaches this view again.
        if(companyPresenter == null){
            companyPresenter = new CompanyProblemListPresenter();//企业提问列表
        }
        companyPresenter.attachView(this);

        if(focusPresenter == null){
            focusPresenter = new JobSharePresenter();//关注与取消
        }
        focusPresenter.attachView(this);
    }

    /**显示问题列表*/
    @Override
    public void showProblemList(ApiResult<ProblemListModel> apiResult) {
        // The overlay is removed first. Null or empty data then shows state 2 with the
        // no-questions text; otherwise the rows are appended to questionList and the whole list is
        // redrawn.
        removeLoadingPreLayout();
        if(apiResult.getData() == null || apiResult.getData().size() == 0){
            showLoadingStateNoOffset(2, "暂无提问数据", 0);
        }else{
            questionList.addAll(apiResult.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**问题列表加载失败*/
    @Override
    public void showProblemListError(String msg) {
        // With no connection the overlay shows state 3; any other failure shows state 4.
        if(!NetworkUtils.isConnected(this)){
            showLoadingStateNoOffset(3, "", 0);
        }else{
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; detachPresenter and unsubscribePresenter each call
        // detachView on both presenters.
        detachPresenter();
        unsubscribePresenter();
    }

    @Override
    public void unsubscribePresenter() {
        companyPresenter.detachView();
        focusPresenter.detachView();
    }

    @Override
    public void showMessage(String msg) {
        // Closes the loading dialog before the toast, so a message also ends any dialog that
        // onFollowClick opened.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
}
