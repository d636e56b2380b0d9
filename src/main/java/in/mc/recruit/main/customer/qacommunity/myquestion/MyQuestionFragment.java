/*
 * Shows a paged list of questions loaded through a ProblemListPresenter, with pull-to-refresh,
 * load-more and a status overlay for loading, empty, offline and error states. onCreateView binds
 * the views, attaches the presenter and then runs initViews, which shows the loading overlay,
 * requests page 1 and wires the adapter and listeners. Results come back through onProblemsLoaded
 * or onLoadError, which read the pageNumber field shared with the refresh, load-more and retry
 * handlers to decide whether to replace, append or roll back. Title and avatar taps open detail
 * screens for the item at the tapped position.
 */
package in.mc.recruit.main.customer.qacommunity.myquestion;

import com.bumptech.glide.request.RequestOptions;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.ProblemListContract2;
import unnamed.ProblemListPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 问答社区中的我的提问页面
 */
public class MyQuestionFragment extends BaseFragment implements ProblemListContract2.ProblemListView{

	/**
	 * Page last requested; 1 means a successful result replaces the list, higher values append to
	 * it.
	 */
	private int pageNumber = 1;

    //提问列表的数据
    private List<ProblemListModel> questions = new ArrayList<>();

    /**
     * Created once in initPresenter and reused if the view is recreated; attached in onCreateView
     * and detached in onDestroyView.
     */
    private ProblemListContract2.ProblemListPresenter presenter;

    //状态改变时的提示图片
    private ImageView statusImage;
    //状态改变时的提示文本
    private TextView statusText;
    //重试按钮
    private Button retryButton;
    //加载时的提示布局
    private LinearLayout loadingLayout;
    //加载时的提示图标
    private ImageView loadingImage;

    //重试的监听事件（接口）
    public interface OnRetryListener{

        //点击重试时执行的方法
        void onRetry(int status);
    }

    //重试的监听事件（对象）
    public OnRetryListener retryListener;

    //绑定我的提问Fragment的UI控件
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;

    //我的提问适配器
    private MyQuestionAdapter adapter;

    /**
     * Set in onCreateView; unbinding in onDestroyView nulls the three bound views, which is why
     * the overlay methods check mContentLayout for null.
     */
    public Unbinder unbinder;//解绑对象

    public MyQuestionFragment() {
        // Required empty public constructor
    }

    //新建实例
    public static MyQuestionFragment newInstance() {
    	//传入的数据封装到Bundle中
        Bundle args = new Bundle();
        // An empty Bundle is attached so getArguments returns a Bundle rather than null.
        MyQuestionFragment fragment = new MyQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化数据
     */
    private void initViews() {
    //显示加载中的提示界面
        showStatus(1);

        //获取数据
        presenter.loadProblems(pageNumber);//1为第一页

        //设置列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Adds 10 dp, converted to pixels with the parent's context, below every item to space the
        // rows.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(parent.getContext(),10.0);
            }
        });
        //设置适配器
        adapter = new MyQuestionAdapter(R.layout.item_myquestion_layout,questions);
        // The adapter is handed the questions list that onProblemsLoaded fills; loaded rows appear
        // after notifyDataSetChanged.
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setQuestionClickListener(new MyQuestionAdapter.OnQuestionClickListener() {

        	@Override
            public void onTitleClick(int i) {//标题点击时进入问答详情界面
                // Index i is the adapter's layout position and is used directly on questions, the
                // list the adapter was given.
                AnswerDetailActivity.launch(getActivity(),questions.get(i).getProblemid(),0,0,0);
            }

            @Override
            public void onFocusClick(int i) {
            }

            @Override
            public void onAvatarClick(int i) {//头像的点击事件，传递头像链接，可以将它点击放大。
                // Passes the tapped item's avatar URL, user id and own value to the image detail
                // screen.
                HeadImageDetailActivity.start(getActivity(),questions.get(i).getPhotourl(),questions.get(i).getUid(),questions.get(i).getOwn());
            }
        });


        //下拉刷新监听
        refreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //加载更多监听
        refreshView.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        // The overlay's retry button calls this listener, which restarts loading from page 1
        // through onRetryLoad.
        this.setRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int status) {
                onRetryLoad(status);//重新加载
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;//刷新时回到第一页
        presenter.loadProblems(pageNumber);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so onProblemsLoaded sees a page above 1 and appends;
        // onLoadError steps it back if the request fails.
        pageNumber++;//上拉加载更多，加载下一页
        presenter.loadProblems(pageNumber);
    }

    private void onRetryLoad(int status) {
        // Shows the loading overlay and reloads from page 1, so a successful result replaces the
        // list.
        showStatus(1);//显示加载中的状态
        pageNumber = 1;//页码重置为1
        presenter.loadProblems(pageNumber);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
       //加载布局(相当于activity中调用setContentView())
        View rootView = inflater.inflate(R.layout.fragment_my_question, container, false);

        // Binding must come before initViews, which uses mRecyclerView, refreshView and
        // mContentLayout.
        unbinder = ButterKnife.bind(this, rootView);//绑定一下butterknife

        //实例化presenter
        initPresenter();

        //初始化view
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, after which removeLoadingView and showStatusWithOffset do
        // nothing because mContentLayout is null.
        unbinder.unbind();
        this.cancelPresenter();
        this.detachPresenter();
    }

    @Override
    public void onProblemsLoaded(ApiResult<ProblemListModel> apiResult) {
    //业务逻辑层调用后返回的数据
        removeLoadingView();

        // Ends whichever of load-more or refresh is running, after a 2000 ms delay, on every
        // result including an empty one.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);

        // The list is filled only when total is positive and data is non-null. Any other result
        // shows the empty state on page 1.
        if (apiResult.getTotal() > 0
                &&
                apiResult.getData() != null){//如果请求的数据量大于0并且数据不为空就把它添加进列表集合 questions

            // Example: a refresh sets pageNumber to 1, so old rows are cleared before the new page
            // is added; a load-more at page 3 keeps them and appends.
            if (pageNumber == 1){
                questions.clear();//第一页时清空上一次的数据
            }
            questions.addAll(apiResult.getData());
            adapter.notifyDataSetChanged();//更新适配器，添加控件展示
        }else {

            // An empty later page leaves the rows already shown; only an empty first page shows
            // status 2.
            if (pageNumber == 1) {
                showStatus(2);//没有数据时更改状态提示
            }
        }
    }

    /**
     * Left empty; loading is shown through showStatus(1) and the refresh layout's own indicators.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadError(String msg) {
        // Called without a delay, unlike the success path.
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Undoes the load-more increment so the next load-more asks for the same page: a failed
        // request for page 3 sets pageNumber back to 2, and the next load-more requests 3 again.
        // Page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
        //判断一下当前的网络状态是否异常
       if(!NetworkUtils.isConnected(getActivity())){
           // Offline gives status 3, any other failure status 4; both show the retry button.
           showStatus(3);
       }else{
           showStatus(4);
       }
    }

    @Override
    public void initPresenter() {
         // A second onCreateView reattaches the existing presenter instead of creating another.
         if(presenter == null){
             presenter = new ProblemListPresenterImpl();
         }

         presenter.attachView(this);
    }

    @Override
    public void cancelPresenter() {
        presenter.detachView();
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
    }

    /*
     * 移除加载状态的提示布局
     */
    public void removeLoadingView(){
        // The overlay is found by id; once it is removed, the next showStatus call inflates a
        // fresh one.
        if(mContentLayout != null){
            View preview = mContentLayout.findViewById(R.id.loadingPreLayout);
            if(preview != null){
                mContentLayout.removeView(preview);
            }
        }
    }


    public  void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public  void showStatus(int status){//显示默认的状态更改提示
         this.showStatusWithOffset(status,0);//1为加载状态，2为没有数据，3为网络不可用，4为加载出错
    }

    public void showStatusWithOffset(final int status,int offset){//显示可设置顶部偏移量的状态更改提示
          // Only one overlay exists: if a child with loadingPreLayout is already present it is
          // reused and only its widgets are switched.
          if(mContentLayout != null){
             View view = mContentLayout.findViewById(R.id.loadingPreLayout);
             if(view == null){
                 // The overlay is inflated and its widget fields cached only here; later calls
                 // reuse those fields, which stay valid until removeLoadingView removes the
                 // overlay.
                 view = getLayoutInflater().inflate(R.layout.loading_pre_layout,mContentLayout,false);

                 RelativeLayout preLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                 int topBarHeight = 0;//顶部栏偏移量
                 // Example: offset 0 from showStatus gives a top margin of 0 px; offset 48 gives
                 // 48 dp in pixels, since topBarHeight is 0.
                 int topOffsetLay = topBarHeight + DensityUtil.dp2px(getActivity(),offset);

                 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                         RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                 layoutParams.topMargin = topOffsetLay;
                 preLayout.setLayoutParams(layoutParams);

                 mContentLayout.addView(view);

                 //绑定各个控件
                 statusImage = (ImageView) view.findViewById(R.id.ivLoadingMain);
                 statusText = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                 retryButton = (Button) view.findViewById(R.id.btnReLoading);
                 loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                 loadingImage = (ImageView) view.findViewById(R.id.mIvLoading);
             }

             // A status other than 1 to 4 leaves the overlay's widgets as they were.
             if(status == 1){//1为加载状态
                 statusImage.setVisibility(View.GONE);//隐藏
                 statusText.setVisibility(View.GONE);
                 retryButton.setVisibility(View.GONE);

                 loadingLayout.setVisibility(View.VISIBLE);//显示加载动画
                 loadingImage.setVisibility(View.VISIBLE);
                 loadingImage.setImageResource(R.drawable.icon_loading);

             }else if(status == 2) {//2为没有数据
                 statusImage.setVisibility(View.VISIBLE);//显示
                 statusText.setVisibility(View.VISIBLE);
                 retryButton.setVisibility(View.GONE);

                 loadingLayout.setVisibility(View.GONE);//隐藏加载动画
                 loadingImage.setVisibility(View.GONE);
                 Glide.with(getActivity().getApplicationContext())
                         .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingImage);


                 statusImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                 statusText.setText("暂无提问数据");

             }else if(status == 3) {//3为网络不可用状态
                 statusImage.setVisibility(View.VISIBLE);//显示
                 statusText.setVisibility(View.VISIBLE);
                 retryButton.setVisibility(View.VISIBLE);

                 loadingLayout.setVisibility(View.GONE);//隐藏加载动画
                 loadingImage.setVisibility(View.GONE);
                 Glide.with(getActivity().getApplicationContext())
                         .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingImage);


                 statusImage.setImageResource(R.mipmap.icon_no_network);
                 statusText.setText("请检查您的网络连接");

                 // Set again each time status 3 or 4 is shown; the listener captures that status
                 // and checks retryListener for null at click time.
                 retryButton.setOnClickListener(new View.OnClickListener() {
                     @Override
                     @Instrumented
                     public void onClick(View v) {
                         VdsAgent.onClick(this, v);
                         if(retryListener != null){
                             retryListener.onRetry(status);
                         }
                     }
                 });

             }else if(status == 4) {//4加载失败状态
                 statusImage.setVisibility(View.VISIBLE);//显示
                 statusText.setVisibility(View.VISIBLE);
                 retryButton.setVisibility(View.VISIBLE);

                 statusImage.setImageResource(R.mipmap.icon_loading_failed);
                 statusText.setText("加载数据出错");

                 loadingLayout.setVisibility(View.GONE);//隐藏加载动画
                 loadingImage.setVisibility(View.GONE);
                 Glide.with(getActivity().getApplicationContext())
                         .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingImage);

                 retryButton.setOnClickListener(new View.OnClickListener() {
                     @Override
                     @Instrumented
                     public void onClick(View v) {
                         VdsAgent.onClick(this, v);
                         if(retryListener != null){
                             retryListener.onRetry(status);
                         }
                     }
                 });

             }
          }
    }

}
