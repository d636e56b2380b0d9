/*
 * Shows a paged list of interview job postings ("meets"), with pull-to-refresh, load-more, three
 * filters and a share sheet per item. initViews requests page 1 through meetPresenter, and the
 * results arrive in onMeetListSuccess or onMeetListFailed, which swap between the list and a state
 * overlay. Filter options are fetched lazily the first time a filter is tapped. Each confirm
 * copies the working codes into committed lists, buildFilterCodes joins them into comma strings,
 * and page 1 is requested again. Share choices go to sharePresenter or interviewPresenter, whose
 * callbacks start the Umeng share, and EventBus messages coordinate popups, refresh enabling and
 * paging with other screens.
 */
package in.mc.recruit.main.customer.index;

import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.index.filter.BonusCityFilterAdapter;
import in.mc.recruit.main.customer.index.filter.BonusDateFilterAdapter;
import in.mc.recruit.main.customer.index.filter.BonusFilterModel;
import in.mc.recruit.main.customer.index.filter.BonusMoneyFilterAdapter;
import in.mc.recruit.main.customer.index.filter.FunsFilterActivity;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.EventMessage;
import unnamed.BonusFilterPresenter;
import unnamed.BonusFilterContract;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.ApplyContract;
import unnamed.ShareChoiceListener;
import unnamed.SharePresenter;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.DetailPresenterImpl;
import unnamed.ShareDialogs;
import unnamed.StringUtils;
import unnamed.AppCache;
import unnamed.ShareContract2;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.NewIndexMeetContract;
import unnamed.NewIndexMeetPresenter;

/**
 * Acts as the view for four presenters at once: the meet list, filter options, mini-program and
 * poster sharing, and the job web-page share info. It also owns two filter popups, a loading
 * overlay and the adapter that renders each meet.
 */
public class NewIndexMeetFragment extends BaseFragment implements NewIndexMeetContract.MeetView, BonusFilterContract.View2, ApplyContract.ApplyView, ShareContract2.ShareView {
    @BindView(R.id.cityFilter)
    public LinearLayout cityFilter;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.cityArrow)
    public ImageView cityArrow;
    @BindView(R.id.moreFilter)
    public LinearLayout moreFilter;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.moreArrow)
    public ImageView moreArrow;
    @BindView(R.id.jobFilter)
    public LinearLayout jobFilter;
    @BindView(R.id.jobArrow)
    public ImageView jobArrow;
    @BindView(R.id.filterLayout)
    public LinearLayout filterLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    private BonusCityFilterAdapter cityAdapter;
    private BonusDateFilterAdapter dateAdapter;
    private BonusMoneyFilterAdapter moneyAdapter;
    private NewMeetAdapter meetAdapter;
    /**
     * The same list instance is handed to NewMeetAdapter, so clearing or appending here changes
     * what the adapter shows once it is notified.
     */
    private List<NewIndexMeetBean> meets = new ArrayList<>();
    public Unbinder unbinder;
    /**
     * A 1-based page number. Refresh, retry, every filter confirm and a functions result reset it
     * to 1, while load-more and the "loadMeet" event increment it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Both popups are built once in initViews and reused. Their dismiss listeners roll the check
     * marks back to the committed selections.
     */
    private PopupWindow cityPopup, morePopup;
    /**
     * The city options from the server; each item's isCheck flag (1 checked, 0 not) drives the
     * grid.
     */
    private List<BonusFilterModel.CityInfo> cityList = new ArrayList<>();
    /**
     * The cities committed by the last confirm. The dismiss listener restores the grid's check
     * marks from this list.
     */
    private List<BonusFilterModel.CityInfo> selectedCities = new ArrayList<>();
    private List<BonusFilterModel.DateInfo> dateList = new ArrayList<>();
    private List<BonusFilterModel.DateInfo> selectedDates = new ArrayList<>();
    private List<BonusFilterModel.BonusInfo> bonusList = new ArrayList<>();
    private List<BonusFilterModel.BonusInfo> selectedBonuses = new ArrayList<>();
    /**
     * Kept as ArrayList because the list is put into an Intent extra for FunsFilterActivity.
     */
    private ArrayList<BonusFilterModel.FuncInfo> funcList = new ArrayList<>();
    /**
     * The functions chosen in FunsFilterActivity, taken from its result. buildFilterCodes reads
     * their codes directly, with no separate code list.
     */
    private ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> selectedFuncs = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Working codes edited by item taps while a popup is open. They are copied into the committed
     * lists below only when the confirm button is pressed.
     */
    private List<String> tempCityCodes = new ArrayList<>(), dateCodes = new ArrayList<>(), bonusCodes = new ArrayList<>();
    /**
     * The committed city codes that buildFilterCodes joins into cityCodeStr.
     */
    private List<String> cityCodes = new ArrayList<>();
    private List<String> dateCodeList = new ArrayList<>(), bonusCodeList = new ArrayList<>();
    /**
     * The buffers are reused across calls and emptied with setLength(0) before each rebuild.
     */
    private StringBuffer cityBuffer = new StringBuffer(), dateBuffer = new StringBuffer(), bonusBuffer = new StringBuffer(), funcBuffer = new StringBuffer();
    /**
     * The comma-joined codes passed to every getMeetList call. An empty string means no filter for
     * that dimension.
     */
    private String cityCodeStr, dateCodeStr, bonusCodeStr, funcCodeStr, pendingText;
    /**
     * 1 means the popup is closed and 2 means it is shown. Its dismiss listener sets the value
     * back to 1, and onClick uses it to decide between opening and closing.
     */
    private int cityPopupState = 1, morePopupState = 1;
    private NewIndexMeetContract.MeetPresenter meetPresenter;
    private BonusFilterContract.Presenter filterPresenter;
    /**
     * Holds tvCity and tvMore only, so highlightFilter recolours just those two labels.
     */
    private List<TextView> filterTextViews = new ArrayList<>();
    private ShareContract2.SharePresenter sharePresenter;
    private ApplyContract.ApplyPresenterContract interviewPresenter;
    private ImageView loadingImage;
    private TextView loadingDescribe;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private Dialog progressDialog;
    /**
     * Set once in initViews from the current time plus AppCache.timeOffset. The same value then
     * goes with every page, refresh and filter request.
     */
    private long startTime;
    /**
     * Every callback is empty. The listener is passed to the mini-program and web-page shares,
     * while the circle image share sets no callback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Turns the four committed selections into comma-separated strings for the list request. For
     * example, cityCodes ["", "110"] gives ",110,", then the trailing comma is cut to ",110", and
     * the leading-comma check leaves "110". An empty selection gives "".
     */
    private void buildFilterCodes(){
        if (cityCodes.size() > 0){
            cityBuffer.setLength(0);
            for (int i = 0; i < cityCodes.size(); i++){
                cityBuffer.append(cityCodes.get(i) + ",");
            }
            // Drops the trailing comma that the loop appends after the last code.
            cityCodeStr = cityBuffer.toString().substring(0, cityBuffer.toString().length() - 1);
            // A leading comma appears when the first code is empty, as with the "all" option whose
            // code is empty.
            if (cityCodeStr.startsWith(",")){
                cityCodeStr = cityCodeStr.substring(1, cityCodeStr.length());
            }
        } else {
            cityCodeStr = "";
        }

        // Reads the code of each chosen function object rather than a prepared code list.
        if (selectedFuncs != null && selectedFuncs.size() > 0) {
            funcBuffer.setLength(0);
            for (int i = 0; i < selectedFuncs.size(); i++) {
                funcBuffer.append(selectedFuncs.get(i).getCode() + ",");
            }
            funcCodeStr = funcBuffer.toString().substring(0, funcBuffer.toString().length() - 1);
            if (funcCodeStr.startsWith(",")){
                funcCodeStr = funcCodeStr.substring(1, funcCodeStr.length());
            }
        } else {
            funcCodeStr = "";
        }

        if (dateCodeList.size() > 0){
            dateBuffer.setLength(0);
            for (int i = 0; i < dateCodeList.size(); i++){
                dateBuffer.append(dateCodeList.get(i) + ",");
            }
            dateCodeStr = dateBuffer.toString().substring(0, dateBuffer.toString().length() - 1);
            if (dateCodeStr.startsWith(",")){
                dateCodeStr = dateCodeStr.substring(1, dateCodeStr.length());
            }
        } else {
            dateCodeStr = "";
        }

        if (bonusCodeList.size() > 0){
            bonusBuffer.setLength(0);
            for (int i = 0; i < bonusCodeList.size(); i++){
                bonusBuffer.append(bonusCodeList.get(i) + ",");
            }
            bonusCodeStr = bonusBuffer.toString().substring(0, bonusBuffer.toString().length() - 1);
            if (bonusCodeStr.startsWith(",")){
                bonusCodeStr = bonusCodeStr.substring(1, bonusCodeStr.length());
            }
        } else {
            bonusCodeStr = "";
        }
    }

    @Override
    public void initPresenter() {
        // Each presenter is created only once, but attachView runs on every call, so calling it
        // again re-attaches the existing instances.
        if (meetPresenter == null) {
            meetPresenter = new NewIndexMeetPresenter();
        }
        meetPresenter.attachView(this);
        if (filterPresenter == null) {
            filterPresenter = new BonusFilterPresenter();
        }
        filterPresenter.attachView(this);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
        if (interviewPresenter == null) {
            interviewPresenter = new DetailPresenterImpl();
        }
        interviewPresenter.attachView(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the overlay with a reload button and disables both refresh and load-more, so the retry
     * listener is the way to reload. State 3 (network error) is used when there is no connection,
     * and 4 (load error) otherwise.
     */
    @Override
    public void onMeetListFailed(String error) {
        scrollView.setVisibility(View.VISIBLE);
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableRefresh(false);
        ToastUtils.getInstance().show(error);
        if (!NetworkUtils.isConnected(getActivity())){
            showState(3);
        } else {
            showState(4);
        }
    }

    @Override
    public void detachPresenter() {
        // Paired with onDestroy, which calls this and then unsubscribePresenter.
        meetPresenter.detachView();
        filterPresenter.detachView();
        sharePresenter.detachView();
        interviewPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding must happen before initViews, because initViews reads the bound
        // views and builds the popups that refer to them.
        View mView = inflater.inflate(R.layout.fragment_new_index_meet, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Registers for onEvent. onDestroyView unregisters, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initViews();
        return mView;
    }

    @Override
    public void onMeetListSuccess(ApiResult<NewIndexMeetBean> result) {
        // Removes the overlay first. onMeetListFailed disables refresh, so it is enabled again
        // here.
        hideLoadingOverlay();
        refreshView.setEnableRefresh(true);
        // With a null result or null data, only the overlay removal and the refresh enabling above
        // take effect.
        if (result != null && result.getData() != null) {
            // A total of 0 means no results for the current filters. The empty state (2) is shown
            // over a hidden list and load-more is disabled.
            if (result.getTotal() == 0){
                if (pageIndex == 1){
                    refreshView.finishRefresh(200);
                }
                scrollView.setVisibility(View.VISIBLE);
                refreshView.setEnableLoadMore(false);
                mRecyclerView.setVisibility(View.GONE);
                showState(2);
            } else {
                scrollView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                refreshView.setEnableLoadMore(true);
                // Page 1 replaces the list and clears the shared id cache. Later pages append, and
                // the adapter is handed the same backing list again.
                if (pageIndex == 1){
                    AppCache.meetIdList.clear();
                    meets.clear();
                    meets.addAll(result.getData());
                    meetAdapter.notifyDataSetChanged();
                    refreshView.finishRefresh(200);
                } else {
                    meets.addAll(result.getData());
                    meetAdapter.setNewData(meets);
                    refreshView.finishLoadMore(200);
                }
                // Keeps AppCache.meetIdList free of duplicates. An id that is already present is
                // removed and appended again, so it moves to the end in load order. On page 1 the
                // list was cleared above, so afterwards it holds only the ids of the pages loaded
                // since.
                if (AppCache.meetIdList.size() > 0){
                    for (int i = 0; i < result.getData().size(); i++){
                        for (int j = 0; j < AppCache.meetIdList.size(); j++){
                            if (result.getData().get(i).getEventjobid() == AppCache.meetIdList.get(j)){
                                AppCache.meetIdList.remove(j);
                                break;
                            }
                        }
                        AppCache.meetIdList.add(result.getData().get(i).getEventjobid());
                    }
                } else {
                    for (int i = 0; i < result.getData().size(); i++){
                        AppCache.meetIdList.add(result.getData().get(i).getEventjobid());
                    }
                }
                // Posted after every non-empty page, so other screens can react once new meets and
                // their ids are in AppCache.meetIdList.
                EventBus.getDefault().post(new EventMessage("loadMeetsuccess"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Popups are dismissed before unbinding because their dismiss listeners touch bound views
        // such as tvCity and cityArrow.
        dismissPopups();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles the three filter buttons. Before filter options exist (filterModel is null), a tap
     * only shows loadingDialog and requests them, passing 1 for city, 3 for more or 2 for
     * functions. onFilterDataSuccess uses that number to open the matching UI once the data
     * arrives.
     */
    @OnClick({R.id.cityFilter, R.id.moreFilter, R.id.jobFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityFilter:
                if (filterModel != null) {
                    // When closed, the tap closes the other popup, announces "indexVisible", turns
                    // the arrow yellow and drops the popup below filterLayout. A tap while it is
                    // open closes it instead.
                    if (cityPopupState == 1) {
                        highlightFilter(tvCity);
                        // dismissPopups also posts "PopGone2", and "indexVisible" is posted only
                        // after it.
                        dismissPopups();
                        EventBus.getDefault().post(new EventMessage("indexVisible"));
                        cityArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                        cityPopup.showAsDropDown(filterLayout);
                        cityPopupState = 2;
                    } else {
                        dismissPopups();
                        tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                    }
                } else {
                    highlightFilter(tvCity);
                    loadingDialog.show();
                    filterPresenter.getFilterData(1);
                }
                break;
            case R.id.moreFilter:
                if (filterModel != null) {
                    if (morePopupState == 1) {
                        highlightFilter(tvMore);
                        dismissPopups();
                        EventBus.getDefault().post(new EventMessage("indexVisible"));
                        moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                        morePopup.showAsDropDown(filterLayout);
                        morePopupState = 2;
                    } else {
                        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                        dismissPopups();
                    }
                } else {
                    highlightFilter(tvMore);
                    loadingDialog.show();
                    filterPresenter.getFilterData(3);
                }
                break;
            case R.id.jobFilter:
                if (filterModel != null) {
                    // Opens the functions screen only when there are options. It passes the full
                    // list and the current selection, and the result comes back to
                    // onActivityResult.
                    if (funcList.size() > 0) {
                        dismissPopups();
                        Intent intent = new Intent(getContext(), FunsFilterActivity.class);
                        intent.putExtra("mChoicePostList", funcList);
                        intent.putExtra("mChoicePostList2", selectedFuncs);
                        startActivityForResult(intent, 123);
                    } else {
                        ToastUtils.getInstance().show("暂无可筛选职能");
                    }
                } else {
                    loadingDialog.show();
                    filterPresenter.getFilterData(2);
                }
                break;
        }
    }

    private void initViews() {
        // Two loading dialogs exist: progressDialog covers share requests and loadingDialog covers
        // filter fetches.
        progressDialog = DialogUtils.createLoadingDialog(getActivity());
        // Presenters must be attached before the first getMeetList call below.
        initPresenter();
        filterTextViews.add(tvCity);
        filterTextViews.add(tvMore);
        // The popups and their adapters are built before any filter data arrives, because
        // onFilterDataSuccess notifies those adapters.
        initCityPopup();
        initMorePopup();
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        refreshView.setEnableLoadMore(false);
        startTime = System.currentTimeMillis() + AppCache.timeOffset;
        scrollView.setVisibility(View.VISIBLE);
        // The first request goes out with every filter empty, showing the loading overlay (state
        // 1) while the list is hidden behind the scroll view.
        showState(1);
        meetPresenter.getMeetList(1, "", "", "", "", startTime);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        meetAdapter = new NewMeetAdapter(R.layout.item_newmeet_layout, meets, getActivity());
        mRecyclerView.setAdapter(meetAdapter);
        meetAdapter.setListener(new NewMeetAdapter.OnMeetActionListener() {
            @Override
            public void onContentClick(int position) {
                // setView(2) marks the meet as viewed, and convert then draws its title and reward
                // in the grey colour.
                meetAdapter.notifyItemChanged(position);
                meets.get(position).setView(2);
                Intent intent = new Intent(getContext(), NewMeetDetailActivity.class);
                // The detail screen receives the event job id and the list position.
                intent.putExtra("jobId", meets.get(position).getEventjobid());
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                // Choice 1 shares a mini program to WEIXIN, choice 2 a poster image to
                // WEIXIN_CIRCLE, and choice 3 a web link to SHARE_MEDIA.QQ. Each shows progressDialog,
                // and every success and failure callback below dismisses it.
                ShareDialogs.showShareMeetDialog(getActivity(), meets.get(position).getMoneyrewardInterview() + "元", meets.get(position).getMoneyreward1(), new ShareChoiceListener() {
                    @Override
                    public void onChoice(int type) {
                        if (type == 1){
                            progressDialog.show();
                            sharePresenter.requestShareXcx(1, meets.get(position).getEventjobid(), 0);
                        }
                        if (type == 2){
                            progressDialog.show();
                            sharePresenter.requestShareInfo(2, String.valueOf(meets.get(position).getEventjobid()), 0, "720", 0);
                        }
                        if (type == 3){
                            progressDialog.show();
                            interviewPresenter.getJobShareInfo(2, 0, String.valueOf(meets.get(position).getEventjobid()));
                        }
                    }
                });
            }
        });
        // Called from the overlay's reload button in states 3 and 4. It reloads page 1 with the
        // currently committed filters.
        setRetryListener(state -> {
            scrollView.setVisibility(View.VISIBLE);
            showState(1);
            pageIndex = 1;
            buildFilterCodes();
            meetPresenter.getMeetList(1, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
        });
        // Pull-to-refresh restarts at page 1 with the same filters and startTime.
        refreshView.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            buildFilterCodes();
            meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
        });
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // Stops any fling before the next page is requested, then advances pageIndex so the
            // response takes the append branch.
            mRecyclerView.stopScroll();
            pageIndex++;
            buildFilterCodes();
            meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
        });
    }

    public static NewIndexMeetFragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads it.
        Bundle args = new Bundle();
        NewIndexMeetFragment fragment = new NewIndexMeetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the city popup: a 4-column grid of cities, a confirm button, and a bottom area that
     * closes the popup. It is neither focusable nor closed by outside touches, so it closes only
     * through the bottom view, confirm, or dismissPopups.
     */
    private void initCityPopup(){
        cityPopup = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.pop_city_newindex, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = cityPopup.getContentView();
        cityPopup.setFocusable(false);
        cityPopup.setOutsideTouchable(false);
        RecyclerView cityRv = popView.findViewById(R.id.cityRv);
        Button btnSure = popView.findViewById(R.id.btnSure);
        popView.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                cityPopup.dismiss();
            }
        });
        cityRv.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        cityAdapter = new BonusCityFilterAdapter(getActivity(), R.layout.item_cityfilter_layout, cityList);
        cityRv.setAdapter(cityAdapter);
        cityPopup.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every close, including after confirm. It resets the header, sets the state back
        // to 1, and restores the check marks from selectedCities, which drops any taps that were
        // not confirmed. tempCityCodes is rebuilt to match, so the next opening starts from the
        // committed choice.
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                cityArrow.setImageResource(R.mipmap.icon_arrow_down);
                cityPopupState = 1;
                EventBus.getDefault().post(new EventMessage("PopGone2"));
                if (selectedCities.size() > 0){
                    for (int i = 0; i < cityList.size(); i++){
                        cityList.get(i).setIsCheck(0);
                    }
                    tempCityCodes.clear();
                    for (int i = 0; i < selectedCities.size(); i++){
                        tempCityCodes.add(selectedCities.get(i).getCode());
                        for (int j = 0; j < cityList.size(); j++){
                            if (selectedCities.get(i).getCode().equals(cityList.get(j).getCode())){
                                cityList.get(j).setIsCheck(1);
                            }
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                } else {
                    tempCityCodes.clear();
                    for (int k = 0; k < cityList.size(); k++){
                        if (StringUtils.isEmpty(cityList.get(k).getCode())){
                            cityList.get(k).setIsCheck(1);
                        } else {
                            cityList.get(k).setIsCheck(0);
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
        // Commits the working codes and the checked items, rebuilds the joined strings, and
        // reloads page 1 behind the loading overlay. The popup is dismissed last, and the dismiss
        // listener then re-syncs the grid from the new selection.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (tempCityCodes.size() > 0){
                    cityCodes.clear();
                    cityCodes.addAll(tempCityCodes);
                } else {
                    cityCodes.clear();
                }
                selectedCities.clear();
                for (int i = 0; i < cityList.size(); i++){
                    if (cityList.get(i).getIsCheck() == 1){
                        selectedCities.add(cityList.get(i));
                    }
                }
                buildFilterCodes();
                pageIndex = 1;
                scrollView.setVisibility(View.VISIBLE);
                showState(1);
                mRecyclerView.setVisibility(View.GONE);
                meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
                dismissPopups();
            }
        });
        // The empty-code item means "all". Tapping it unchecks everything else and clears the
        // working codes. Tapping a real city unchecks "all" and toggles that city. When the last
        // city is unchecked, "all" is checked again: tap A gives [A], tap B gives [A, B], tap A
        // gives [B], and tap B gives [] with "all" checked.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(cityList.get(position).getCode())){
                    for (int i = 0; i < cityList.size(); i++){
                        cityList.get(i).setIsCheck(0);
                    }
                    tempCityCodes.clear();
                    cityList.get(position).setIsCheck(1);
                } else {
                    for (int i = 0; i < cityList.size(); i++){
                        if (StringUtils.isEmpty(cityList.get(i).getCode())){
                            cityList.get(i).setIsCheck(0);
                        }
                    }
                    if (cityList.get(position).getIsCheck() == 1){
                        cityList.get(position).setIsCheck(0);
                        tempCityCodes.remove(cityList.get(position).getCode());
                    } else {
                        cityList.get(position).setIsCheck(1);
                        tempCityCodes.add(cityList.get(position).getCode());
                    }
                    if (tempCityCodes.size() <= 0){
                        for (int i = 0; i < cityList.size(); i++){
                            if (StringUtils.isEmpty(cityList.get(i).getCode())){
                                cityList.get(i).setIsCheck(1);
                                tempCityCodes.clear();
                            }
                        }
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the second popup, with a date grid and a bonus grid that share one confirm button. It
     * follows the same open, close and confirm rules as the city popup.
     */
    private void initMorePopup(){
        morePopup = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.pop_more_newindex, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = morePopup.getContentView();
        morePopup.setFocusable(false);
        morePopup.setOutsideTouchable(false);
        RecyclerView dateRv = popView.findViewById(R.id.dateRv);
        RecyclerView moneyRv = popView.findViewById(R.id.moneyRv);
        Button btnSure = popView.findViewById(R.id.btnSure);
        popView.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                morePopup.dismiss();
            }
        });
        dateRv.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        moneyRv.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        dateAdapter = new BonusDateFilterAdapter(R.layout.item_cityfilter_layout, dateList);
        moneyAdapter = new BonusMoneyFilterAdapter(R.layout.item_cityfilter_layout, bonusList);
        dateRv.setAdapter(dateAdapter);
        moneyRv.setAdapter(moneyAdapter);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        // Restores the date and bonus check marks, and the dateCodes and bonusCodes working lists,
        // from the committed selections. The empty-code "all" option is checked when a list has no
        // committed choice.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                moreArrow.setImageResource(R.mipmap.icon_arrow_down);
                morePopupState = 1;
                EventBus.getDefault().post(new EventMessage("PopGone2"));
                if (selectedDates.size() > 0){
                    for (int i = 0; i < dateList.size(); i++){
                        dateList.get(i).setIsCheck(0);
                    }
                    dateCodes.clear();
                    for (int i = 0; i < selectedDates.size(); i++){
                        dateCodes.add(selectedDates.get(i).getCode());
                        for (int j = 0; j < dateList.size(); j++){
                            if (selectedDates.get(i).getCode().equals(dateList.get(j).getCode())){
                                dateList.get(j).setIsCheck(1);
                            }
                        }
                    }
                    dateAdapter.notifyDataSetChanged();
                } else {
                    dateCodes.clear();
                    for (int i = 0; i < dateList.size(); i++){
                        if (StringUtils.isEmpty(dateList.get(i).getCode())){
                            dateList.get(i).setIsCheck(1);
                        } else {
                            dateList.get(i).setIsCheck(0);
                        }
                    }
                    dateAdapter.notifyDataSetChanged();
                }
                if (selectedBonuses.size() > 0){
                    for (int i = 0; i < bonusList.size(); i++){
                        bonusList.get(i).setIsCheck(0);
                    }
                    bonusCodes.clear();
                    for (int i = 0; i < selectedBonuses.size(); i++){
                        bonusCodes.add(selectedBonuses.get(i).getCode());
                        for (int j = 0; j < bonusList.size(); j++){
                            if (selectedBonuses.get(i).getCode().equals(bonusList.get(j).getCode())){
                                bonusList.get(j).setIsCheck(1);
                            }
                        }
                    }
                    moneyAdapter.notifyDataSetChanged();
                } else {
                    bonusCodes.clear();
                    for (int i = 0; i < bonusList.size(); i++){
                        if (StringUtils.isEmpty(bonusList.get(i).getCode())){
                            bonusList.get(i).setIsCheck(1);
                        } else {
                            bonusList.get(i).setIsCheck(0);
                        }
                    }
                    moneyAdapter.notifyDataSetChanged();
                }
            }
        });
        // One confirm commits both date and bonus selections together and reloads page 1.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (dateCodes.size() > 0){
                    dateCodeList.clear();
                    dateCodeList.addAll(dateCodes);
                } else {
                    dateCodeList.clear();
                }
                if (bonusCodes.size() > 0){
                    bonusCodeList.clear();
                    bonusCodeList.addAll(bonusCodes);
                } else {
                    bonusCodeList.clear();
                }
                selectedDates.clear();
                for (int i = 0; i < dateList.size(); i++){
                    if (dateList.get(i).getIsCheck() == 1){
                        selectedDates.add(dateList.get(i));
                    }
                }
                selectedBonuses.clear();
                for (int i = 0; i < bonusList.size(); i++){
                    if (bonusList.get(i).getIsCheck() == 1){
                        selectedBonuses.add(bonusList.get(i));
                    }
                }
                buildFilterCodes();
                pageIndex = 1;
                scrollView.setVisibility(View.VISIBLE);
                showState(1);
                mRecyclerView.setVisibility(View.GONE);
                meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
                dismissPopups();
            }
        });
        // Same "all" rule as the city grid. An empty code clears the other choices, and unchecking
        // the last real date rechecks "all".
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(dateList.get(position).getCode())){
                    for (int i = 0; i < dateList.size(); i++){
                        dateList.get(i).setIsCheck(0);
                    }
                    dateList.get(position).setIsCheck(1);
                    dateCodes.clear();
                } else {
                    for (int i = 0; i < dateList.size(); i++){
                        if (StringUtils.isEmpty(dateList.get(i).getCode())){
                            dateList.get(i).setIsCheck(0);
                        }
                    }
                    if (dateList.get(position).getIsCheck() == 1){
                        dateList.get(position).setIsCheck(0);
                        dateCodes.remove(dateList.get(position).getCode());
                    } else {
                        dateList.get(position).setIsCheck(1);
                        dateCodes.add(dateList.get(position).getCode());
                    }
                    if (dateCodes.size() <= 0){
                        for (int i = 0; i < dateList.size(); i++){
                            if (StringUtils.isEmpty(dateList.get(i).getCode())){
                                dateList.get(i).setIsCheck(1);
                                dateCodes.clear();
                            }
                        }
                    }
                }
                dateAdapter.notifyDataSetChanged();
            }
        });
        // Same "all" rule, applied to the bonus ranges.
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(bonusList.get(position).getCode())){
                    for (int i = 0; i < bonusList.size(); i++){
                        bonusList.get(i).setIsCheck(0);
                    }
                    bonusList.get(position).setIsCheck(1);
                    bonusCodes.clear();
                } else {
                    for (int i = 0; i < bonusList.size(); i++){
                        if (StringUtils.isEmpty(bonusList.get(i).getCode())){
                            bonusList.get(i).setIsCheck(0);
                        }
                    }
                    if (bonusList.get(position).getIsCheck() == 1){
                        bonusList.get(position).setIsCheck(0);
                        bonusCodes.remove(bonusList.get(position).getCode());
                    } else {
                        bonusList.get(position).setIsCheck(1);
                        bonusCodes.add(bonusList.get(position).getCode());
                    }
                    if (bonusCodes.size() <= 0){
                        for (int i = 0; i < bonusList.size(); i++){
                            if (StringUtils.isEmpty(bonusList.get(i).getCode())){
                                bonusList.get(i).setIsCheck(1);
                                bonusCodes.clear();
                            }
                        }
                    }
                }
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Gives the label passed in the highlight colour and every other registered label the normal
     * colour. Passing a view that is not in filterTextViews recolours them all as normal.
     */
    private void highlightFilter(TextView textView) {
        for (int i = 0; i < filterTextViews.size(); i++) {
            if (textView == filterTextViews.get(i)) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor2));
            } else {
                filterTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
            }
        }
    }

    /**
     * Posts "PopGone2" even when neither popup was showing. Each dismissed popup also posts it
     * from its own dismiss listener.
     */
    public void dismissPopups() {
        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
        }
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
        EventBus.getDefault().post(new EventMessage("PopGone2"));
    }

    public OnRetryListener mRetryListener;
    /**
     * 显示状态遮罩层（无顶部偏移）
     * @param state 状态值
     */
    public void showState(int state) {
        // The topBarHeight argument is 0, so the overlay fills mContentLayout from its top.
        showStateWithOffset(state, 0);
    }
    /**
     * 重试监听器
     */
    public interface OnRetryListener {

        /**
         * 重试回调
         *
         * @param state 状态值
         */
        void onRetry(int state);
    }

    /**
     * 设置重试监听器
     * @param retryListener 监听器
     */
    public void setRetryListener(OnRetryListener retryListener) {
        // Stored here and invoked by the overlay's reload button. initViews sets a listener that
        // reloads page 1.
        mRetryListener = retryListener;
    }
    /**
     * 状态值，可根据实际需求改变对应的界面 <br>
     * 加载中——STATE_LOADING <br>
     * 空数据——STATE_EMPTY <br>
     * 网络错误——STATE_NETWORK_ERROR <br>
     * 加载失败——STATE_LOAD_ERROR <br>
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_NETWORK_ERROR = 3;
    private static final int STATE_LOAD_ERROR = 4;

    /**
     * 显示loading遮罩层
     * @param state         状态值
     * @param topBarHeight  遮罩层距顶部的偏移量(dp)
     */
    public void showStateWithOffset(final int state, int topBarHeight) {
        if (mContentLayout != null) {
            // 遮罩层尚未添加时创建
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                // 创建容器
                View preLayoutView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) preLayoutView.findViewById(R.id.loadingPreLayout);
                // 设置topBar
                topBarHeight = DensityUtil.dp2px(getActivity(), topBarHeight);
                int offset = 0 + topBarHeight;
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.topMargin = offset;
                loadingPreLayout.setLayoutParams(param);
                // 添加容器
                mContentLayout.addView(preLayoutView);
                // 初始化进度组件
                loadingImage = preLayoutView.findViewById(R.id.ivLoadingMain);
                loadingDescribe = preLayoutView.findViewById(R.id.tvLoadingDescribe);
                reloadButton = preLayoutView.findViewById(R.id.btnReLoading);
                loadingLayout = preLayoutView.findViewById(R.id.loadingLayout);
                loadingGif = preLayoutView.findViewById(R.id.mIvLoading);
            }
            // Loading shows only the GIF container and hides the image, the text and the reload
            // button.
            if (state == STATE_LOADING) {
                loadingImage.setVisibility(View.GONE);
                loadingDescribe.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            }
            else if (state == STATE_EMPTY) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads a plain grey colour into the now-hidden GIF view through Glide, so it no
                // longer holds the loading animation.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingDescribe.setText("暂无数据");
            }
            else if (state == STATE_NETWORK_ERROR) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingDescribe.setText("请检查您的网络连接");
                // The listener captures this call's state, so onRetry receives 3 here and 4 in the
                // load-error branch.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mRetryListener != null) {
                            mRetryListener.onRetry(state);
                        }
                    }
                });
            }
            else if (state == STATE_LOAD_ERROR) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingDescribe.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mRetryListener != null) {
                            mRetryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    public void hideLoadingOverlay() {
        View loadingLayout;
        if (mContentLayout != null) {
            // Removes the whole overlay. The cached child fields still refer to the removed views
            // until showState inflates a new one.
            if ((loadingLayout = mContentLayout.findViewById(R.id.loadingPreLayout)) != null) {
                mContentLayout.removeView(loadingLayout);
            }
        }
    }

    /**
     * Null until the first successful filter fetch. Once set, onClick opens the filters directly
     * instead of fetching.
     */
    private BonusFilterModel filterModel;

    /**
     * Fills the option lists and marks each empty-code "all" item as checked, so every filter
     * starts at "all". Each list is filled only when the server sent a non-empty one. type is the
     * number passed by onClick, so the UI that was tapped opens when the data arrives: 1 city
     * popup, 2 functions screen, 3 more popup.
     */
    @Override
    public void onFilterDataSuccess(BonusFilterModel filterModel, int type) {
        loadingDialog.dismiss();
        this.filterModel = filterModel;
        if (filterModel.getCityInfos() != null && filterModel.getCityInfos().size() > 0){
            // addAll appends to the existing options rather than replacing them.
            cityList.addAll(filterModel.getCityInfos());
            for (int i = 0; i < cityList.size(); i++){
                if (StringUtils.isEmpty(cityList.get(i).getCode())){
                    cityList.get(i).setIsCheck(1);
                }
            }
            cityAdapter.notifyDataSetChanged();
        }
        if (filterModel.getDateinfo() != null && filterModel.getDateinfo().size() > 0){
            dateList.addAll(filterModel.getDateinfo());
            for (int i = 0; i < dateList.size(); i++){
                if (StringUtils.isEmpty(dateList.get(i).getCode())){
                    dateList.get(i).setIsCheck(1);
                }
            }
            dateAdapter.notifyDataSetChanged();
        }
        if (filterModel.getBonusinfo() != null && filterModel.getBonusinfo().size() > 0){
            bonusList.addAll(filterModel.getBonusinfo());
            for (int i = 0; i < bonusList.size(); i++){
                if (StringUtils.isEmpty(bonusList.get(i).getCode())){
                    bonusList.get(i).setIsCheck(1);
                }
            }
            moneyAdapter.notifyDataSetChanged();
        }
        if (filterModel.getFuncinfo() != null && filterModel.getFuncinfo().size() > 0){
            funcList.addAll(filterModel.getFuncinfo());
        }
        switch (type){
            case 1:
                dismissPopups();
                EventBus.getDefault().post(new EventMessage("indexVisible"));
                cityArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                cityPopup.showAsDropDown(filterLayout);
                cityPopupState = 2;
                break;
            case 2:
                dismissPopups();
                // Uses the same empty check and extras as a direct tap on jobFilter.
                if (funcList.size() > 0) {
                    Intent intent = new Intent(getContext(), FunsFilterActivity.class);
                    intent.putExtra("mChoicePostList", funcList);
                    intent.putExtra("mChoicePostList2", selectedFuncs);
                    startActivityForResult(intent, 123);
                } else {
                    ToastUtils.getInstance().show("暂无可筛选职能");
                }
                break;
            case 3:
                dismissPopups();
                EventBus.getDefault().post(new EventMessage("indexVisible"));
                moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                morePopup.showAsDropDown(filterLayout);
                morePopupState = 2;
                break;
        }
    }

    @Override
    public void onFilterDataFailed(String s) {
        // filterModel stays null, so the next tap on a filter requests the options again.
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);

    }

    @Override
    public void shareMiniProgram(ShareXcxModel model) {
        // Builds the mini-program card from the thumbnail URL, title, description and page path
        // the server returned, then shares it to WEIXIN with shareListener.
        progressDialog.dismiss();
        UMMin min = new UMMin("http://app.example/index.html");
        min.setThumb(new UMImage(getActivity(), model.getImgurl()));
        min.setTitle(model.getTitle());
        min.setDescription(model.getDescription());
        min.setPath(model.getPath());
        min.setUserName("YOUR_MINIPROGRAM_USERNAME");
        new ShareAction(getActivity()).withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    @Override
    public void onRequestFailed(String msg) {
        // Failure path of the mini-program request (choice 1).
        progressDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Shows the message and closes progressDialog like the other failure callbacks.
     */
    public void onSharePosterFailed(String msg) {
        progressDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void shareImageToCircle(String msg) {
        progressDialog.dismiss();
        // msg is used as the image source for UMImage and is shared to WEIXIN_CIRCLE without a
        // callback.
        UMImage thumb = new UMImage(getActivity(), msg);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(thumb).share();
    }

    @Override
    public void shareWebPage(JobShareBean model) {
        // Shares a web link to QQ with the company logo as thumbnail. The description always
        // carries the work address and adds a second welfare line only when welfare text is
        // present.
        progressDialog.dismiss();
        UMImage thumb = new UMImage(getActivity(), model.getLogo());
        UMWeb web = new UMWeb(model.getUrl());
        web.setTitle(model.getTitle());
        if (StringUtils.isEmpty(model.getWelfare())){
            web.setDescription("工作地点:" + model.getAddr());
        } else {
            web.setDescription("工作地点:" + model.getAddr() + "\n公司福利:" + model.getWelfare());
        }
        web.setThumb(thumb);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onShareFailed(String msg) {
        // Failure path of the web-page share request (choice 3).
        progressDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Renders one meet row and reports taps on the content area or the share area to the fragment
     * through OnMeetActionListener.
     */
    public static class NewMeetAdapter extends BaseQuickAdapter<NewIndexMeetBean, BaseViewHolder> {
        private Context context;
        private OnMeetActionListener listener;

        public NewMeetAdapter(int layoutResId, @Nullable List<NewIndexMeetBean> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        /**
         * view == 1 draws the title in the main colour and the salary in red, and any other value
         * draws both grey. Text fields are set only when the item has a non-empty value.
         */
        @Override
        public void convert(final BaseViewHolder holder, NewIndexMeetBean item) {
            TextView titleTv = holder.getView(R.id.workName);
            TextView moneyTv = holder.getView(R.id.salaryType);
            if (item.getView() == 1){
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
                moneyTv.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                moneyTv.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            }
            if (!StringUtils.isEmpty(item.getCompanyname())){
                holder.setText(R.id.companyName, item.getCompanyname());
            }
            if (!StringUtils.isEmpty(item.getSalarystr())){
                moneyTv.setText(item.getSalarystr());
            }
            if (!StringUtils.isEmpty(item.getTitle())){
                titleTv.setText(item.getTitle());
            }
            if (!StringUtils.isEmpty(item.getContent())){
                holder.setText(R.id.comSize, item.getContent());
            }
            if (!StringUtils.isEmpty(item.getMeetingTime())){
                holder.setText(R.id.faceTime, item.getMeetingTime());
            }
            if (!StringUtils.isEmpty(item.getMoneyreward1())){
                holder.setText(R.id.bonus, item.getMoneyreward1());
            }
            if (!StringUtils.isEmpty(item.getLogo())){
                // Appends an image-processing query to the logo URL to request a 120×120 filled
                // resize. Items without a logo get the default company image.
                ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getLogo() + "?x-oss-process=image/resize,m_fill,h_120,w_120", (HasRoundImageView) holder.getView(R.id.companyLogo));
            } else {
                Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView) holder.getView(R.id.companyLogo));
            }
            if (!StringUtils.isEmpty(item.getMoneyreward())){
                holder.setText(R.id.shangjin, item.getMoneyreward());
            }
            LinearLayout tagLayout = holder.getView(R.id.tagLayout);
            LinearLayout bg = holder.getView(R.id.bg);
            // Tags arrive as one comma-separated string. "A,B" becomes two chips and "A" becomes
            // one. The layout is cleared before chips are added, so a reused row does not keep old
            // tags.
            List<String> requirList = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getTags())){
                tagLayout.setVisibility(View.VISIBLE);
                requirList.clear();
                if (item.getTags().contains(",")){
                    String[] requir = item.getTags().split(",");
                    for (int i = 0; i < requir.length; i++){
                        requirList.add(requir[i]);
                    }
                } else {
                    requirList.add(item.getTags());
                }
                tagLayout.removeAllViews();
                for (int i = 0; i < requirList.size(); i++){
                    TextView tagTextView = new TextView(context);
                    tagTextView.setBackgroundResource(R.drawable.job_requirement_shape);
                    tagTextView.setGravity(Gravity.CENTER);
                    tagTextView.setMaxLines(1);
                    tagTextView.setEllipsize(TextUtils.TruncateAt.END);
                    tagTextView.setText(requirList.get(i));
                    tagTextView.setTextSize(12);
                    tagTextView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    tagTextView.setPadding(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4));
                    // The first chip keeps default layout params. Each later chip gets a 5 dp left
                    // margin to space the row.
                    if (i != 0){
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dp2px(context, 5), 0, 0, 0);
                        tagTextView.setLayoutParams(params);
                    }
                    tagLayout.addView(tagTextView);
                }
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            holder.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null){
                        // Reads the position at click time, so a row that has moved since binding
                        // still reports where it is now.
                        listener.onContentClick(holder.getLayoutPosition());
                    }
                }
            });
            holder.getView(R.id.shareLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null){
                        listener.onShareClick(holder.getLayoutPosition());
                    }
                }
            });
        }

        public void setListener(OnMeetActionListener listener) {
            this.listener = listener;
        }

        public interface OnMeetActionListener {
            void onContentClick(int position);
            void onShareClick(int position);
        }
    }

    /**
     * Delivered on the main thread. "PopGone" closes both popups, "refreshY" and "refreshN" toggle
     * pull-to-refresh, and "loadMeet" requests the next page with the committed filters, just as
     * the load-more listener does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String message = event.getMessage();
        if ("PopGone".equals(message)) {
            dismissPopups();
        } else if ("refreshY".equals(message)) {
            refreshView.setEnableRefresh(true);
        } else if ("refreshN".equals(message)) {
            refreshView.setEnableRefresh(false);
        } else if ("loadMeet".equals(message)) {
            pageIndex++;
            buildFilterCodes();
            meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView runs twice for the meet and interview presenters: once here and once in
        // unsubscribePresenter.
        detachPresenter();
        unsubscribePresenter();
        dismissPopups();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any child returning RESULT_OK with a "mChoicePostList"
        // extra updates the functions filter. A missing Intent or list leaves the selection
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data == null) {
                    return;
                }
                final Bundle bundle = data.getExtras();
                ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> mChoicePostList = bundle.getParcelableArrayList("mChoicePostList");
                if (mChoicePostList == null) {
                    return;
                }
                // Replaces the selected functions and reloads page 1 with the new funcCodeStr plus
                // the other committed filters.
                selectedFuncs.clear();
                selectedFuncs.addAll(mChoicePostList);
                buildFilterCodes();
                pageIndex = 1;
                scrollView.setVisibility(View.VISIBLE);
                showState(1);
                mRecyclerView.setVisibility(View.GONE);
                meetPresenter.getMeetList(pageIndex, cityCodeStr, funcCodeStr, dateCodeStr, bonusCodeStr, startTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void unsubscribePresenter() {
        meetPresenter.detachView();
        // The filter presenter is unsubscribed and the share presenter's pending requests are
        // cancelled, while the other two are only detached.
        filterPresenter.unsubscribe();
        sharePresenter.cancelRequests();
        interviewPresenter.detachView();
    }
}
