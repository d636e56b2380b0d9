/*
 * Shows a paged job list with a city filter, a multi-criteria filter, and a popup that offers
 * further jobs to deliver to after one successful delivery. Each filter has two copies of its
 * state. Taps edit a working selection, confirm copies it into committed lists, and dismissing the
 * popup rebuilds the working selection from the committed lists. buildFilterCodes flattens the
 * working code lists into comma strings for JobSearchPresenter.searchJobs, which answers through
 * showSearchResult or showSearchError. Every fresh search resets page to 1, and load-more advances
 * it. EventBus messages from other screens trigger reloads, paging and status changes on list
 * rows.
 */
package in.mc.recruit.main.customer.index;

import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.growingio.android.sdk.collection.GrowingIO;
import com.jaygoo.widget.RangeSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.DeliverySuccessAdapter;
import in.mc.recruit.main.customer.JobDetail.JobDetailActivity;
import in.mc.recruit.main.customer.JobDetail.JobDetailViewPagerActivity;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.index.filter.JobCityFilterAdapter;
import in.mc.recruit.main.customer.index.filter.JobDegreeAdapter;
import in.mc.recruit.main.customer.index.filter.JobFilterModel;
import in.mc.recruit.main.customer.index.filter.JobTypeAdapter;
import in.mc.recruit.main.customer.index.filter.JobWelfareAdapter;
import in.mc.recruit.main.customer.index.filter.JobWokeExpAdapter;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.splash.CityData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AreaFunctionDbHelper;
import unnamed.BatchDeliveryPresenter;
import unnamed.CityDbHelper;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.JobFilterContract;
import unnamed.JobFilterPresenter;
import unnamed.JobSearchContract;
import unnamed.JobSearchPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaygoo.widget.OnRangeChangedListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ShareContract;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Acts as the view for three presenters: job search, filter loading and batch delivery. It also
 * subscribes to EventBus messages while it exists.
 */
public class IndexTabOneFragment extends BaseFragment implements JobSearchContract.View,
        ShareContract.ShareView, JobFilterContract.JobFilterView {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public Unbinder unbinder;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.cityFilter)
    public LinearLayout cityFilter;
    @BindView(R.id.jobFilter)
    public LinearLayout jobFilter;
    @BindView(R.id.moreFilter)
    public LinearLayout moreFilter;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.cityArrow)
    public ImageView cityArrow;
    @BindView(R.id.jobArrow)
    public ImageView jobArrow;
    @BindView(R.id.moreArrow)
    public ImageView moreArrow;
    @BindView(R.id.filterLayout)
    public LinearLayout filterLayout;
    @BindView(R.id.emptyLayout)
    public NestedScrollView emptyLayout;
    /**
     * Static, so every instance shares one value. It is sent with every search, and the city row
     * whose id equals it serves as the "whole area" choice in the city popup. In this class only
     * onActivityResult assigns it.
     */
    public static int areaCode;
    /**
     * 1-based page index sent with each search. showSearchResult reads it to decide between
     * replacing the list (page 1) and appending to it.
     */
    private int page = 1;
    private JobListAdapter jobAdapter;
    /**
     * Backing list of jobAdapter. The whole list is also passed to the detail pager activity, so
     * row positions here match that activity's positions.
     */
    private ArrayList<JobSearchResult.NmcJobsItem> jobs = new ArrayList<>();
    private PopupWindow cityPopup;
    private JobCityFilterAdapter cityAdapter;
    private JobSearchContract.Presenter jobListPresenter;

    private JobFilterContract.Presenter filterPresenter;

    private JobDegreeAdapter degreeAdapter;
    private JobWokeExpAdapter expAdapter;
    private JobWelfareAdapter welfareAdapter;
    private JobTypeAdapter jobTypeAdapter;

    /**
     * Full option lists from onFilterLoaded. Each item's isCheck flag (1 checked, 0 not) drives
     * the grid adapters.
     */
    private List<JobFilterModel.DeGreeInfo> degreeList = new ArrayList<>();
    /**
     * Committed selections: item objects checked when the more-filter popup was last confirmed.
     * onMorePopupDismiss rebuilds the working code lists and check flags from these.
     */
    private List<JobFilterModel.DeGreeInfo> selectedDegrees = new ArrayList<>();

    private List<JobFilterModel.WelfareInfo> welfareList = new ArrayList<>();
    private List<JobFilterModel.WelfareInfo> selectedWelfares = new ArrayList<>();

    private List<JobFilterModel.Expinfo> expList = new ArrayList<>();
    private List<JobFilterModel.Expinfo> selectedExps = new ArrayList<>();

    private List<JobFilterModel.BonusFilter> jobTypeList = new ArrayList<>();
    private List<JobFilterModel.BonusFilter> selectedJobTypes = new ArrayList<>();

    /**
     * Working codes edited by item taps while the more-filter popup is open. buildFilterCodes
     * reads these, not the committed objects, so a search always uses the current working state.
     */
    private List<String> selectedExpCodes = new ArrayList<>();
    private List<String> selectedJobTypeCodes = new ArrayList<>();
    private List<String> selectedDegreeCodes = new ArrayList<>();
    private List<String> selectedWelfareCodes = new ArrayList<>();


    /**
     * Working city codes edited by onCityItemClick. selectedCityCodes below holds the confirmed
     * copy that buildFilterCodes reads.
     */
    private List<String> tempCityCodes = new ArrayList<>();
    /**
     * Copies of the working code lists, taken by onMoreConfirmClick at confirm time.
     */
    private List<String> savedExpCodes = new ArrayList<>();
    private List<String> savedDegreeCodes = new ArrayList<>();
    private List<String> savedWelfareCodes = new ArrayList<>();
    private List<String> selectedCityCodes = new ArrayList<>();
    private List<String> savedJobTypeCodes = new ArrayList<>();

    /**
     * Reused scratch buffers. Each one is reset with setLength(0) before it is refilled, so an
     * earlier search's codes never leak into the next one.
     */
    private StringBuffer cityCodeBuffer = new StringBuffer();
    private StringBuffer expCodeBuffer = new StringBuffer();
    private StringBuffer degreeCodeBuffer = new StringBuffer();
    private StringBuffer welfareCodeBuffer = new StringBuffer();
    private StringBuffer jobTypeCodeBuffer = new StringBuffer();


    private JobFilterModel filterModel;
    /**
     * Comma-joined outputs of buildFilterCodes. An empty string is what gets sent when nothing is
     * selected in a group.
     */
    private String cityCodes, expCodes, degreeCodes, welfareCodes, jobTypeCodes;
    /**
     * Salary bounds as strings such as "15000.0". Both empty means the slider is at its full
     * 2000–20000 span. The saved copies are taken on confirm and restored when the popup is
     * dismissed.
     */
    private String salaryMin = "", savedSalaryMin = "";
    private String salaryMax = "", savedSalaryMax = "";

    private static String appId;

    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    public RetryListener retryListener;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    private List<CityData> cityList = new ArrayList<>();
    private List<CityData> selectedCities = new ArrayList<>();

    /**
     * Popup visibility flags: 1 means hidden and 2 means shown. onClick toggles on them, and the
     * dismiss listeners set them back to 1.
     */
    private int cityPopupState = 1;
    private int morePopupState = 1;
    private PopupWindow morePopup;
    private ArrayList<PostTypeBean> postTypes = new ArrayList<>();
    /**
     * Filter tab labels that highlightFilterTab recolours: the tapped one is highlighted and the
     * rest are greyed.
     */
    private List<TextView> filterTextViews = new ArrayList<>();
    private GrowingIO growingIO = GrowingIO.getInstance();

    private SQLiteDatabase database;
    private AreaFunctionDbHelper dbHelper;


    /*  显示一键投递层布局*/
    private DeliverySuccessAdapter deliverySuccessAdapter;
    private PopupWindow deliveryPopup;
    //一键投递
    private LinearLayout oneKeyLayout;
    private TextView oneKeyText;
    private ImageView oneKeyImage;
    /**
     * Counts rows opened from the delivery popup. A non-zero value lets the "deliveryOnekey" event
     * update the popup row at clickedPosition.
     */
    private int deliveredCount;

    /**
     * "#" rounds to a whole number and "#.0" keeps one decimal. formatSalaryValue uses both to
     * build salary labels.
     */
    public DecimalFormat intFormat = new DecimalFormat("#");
    public DecimalFormat decimalFormat = new DecimalFormat("#.0");

    private BatchDeliveryPresenter deliveryPresenter;
    private Dialog loadingDialog;
    /**
     * Job ids the next one-key delivery will send. Each id is stored as a string so that
     * List.remove(Object) matches by value.
     */
    private List<String> deliveredJobIds = new ArrayList<>();
    /**
     * Popup row last opened in JobDetailActivity.
     */
    private int clickedPosition;
    /**
     * The delivery popup's model. onBatchDeliverySuccess updates its rows, and the
     * "deliveryOnekey" event reads it.
     */
    private ListDeliverySuccessModel deliveryModel;

    /**
     * Converts each working code list into one comma-separated string. Callers must run this
     * before every searchJobs call, because searchJobs reads only the string fields.
     */
    private void buildFilterCodes() {
        if (selectedCityCodes.size() > 0) {
            cityCodeBuffer.setLength(0);
            for (int i = 0; i < selectedCityCodes.size(); i++) {
                cityCodeBuffer.append(selectedCityCodes.get(i) + ",");
            }
            // Drops the trailing comma left by the loop. For example, ["110","120"] builds
            // "110,120," and becomes "110,120".
            cityCodes = cityCodeBuffer.toString().substring(0, cityCodeBuffer.toString().length() - 1);
        } else {
            // An empty list gives an empty string, not null, so searchJobs always receives a
            // non-null value.
            cityCodes = "";
        }
        if (selectedExpCodes.size() > 0) {
            expCodeBuffer.setLength(0);
            for (int i = 0; i < selectedExpCodes.size(); i++) {
                expCodeBuffer.append(selectedExpCodes.get(i) + ",");
            }
            expCodes = expCodeBuffer.toString().substring(0, expCodeBuffer.toString().length() - 1);
        } else {
            expCodes = "";
        }
        if (selectedDegreeCodes.size() > 0) {
            degreeCodeBuffer.setLength(0);
            for (int i = 0; i < selectedDegreeCodes.size(); i++) {
                degreeCodeBuffer.append(selectedDegreeCodes.get(i) + ",");
            }
            degreeCodes = degreeCodeBuffer.toString().substring(0, degreeCodeBuffer.toString().length() - 1);
        } else {
            degreeCodes = "";
        }

        if (selectedWelfareCodes.size() > 0) {
            welfareCodeBuffer.setLength(0);
            for (int i = 0; i < selectedWelfareCodes.size(); i++) {
                welfareCodeBuffer.append(selectedWelfareCodes.get(i) + ",");
            }
            welfareCodes = welfareCodeBuffer.toString().substring(0, welfareCodeBuffer.toString().length() - 1);
        } else {
            welfareCodes = "";
        }
         /*工作类型*/
        if (selectedJobTypeCodes.size() > 0) {
            jobTypeCodeBuffer.setLength(0);
            for (int i = 0; i < selectedJobTypeCodes.size(); i++) {
                jobTypeCodeBuffer.append(selectedJobTypeCodes.get(i) + ",");
            }
            jobTypeCodes = jobTypeCodeBuffer.toString().substring(0, jobTypeCodeBuffer.toString().length() - 1);
            // A leading comma appears when the first job-type code is empty. In that case the
            // first character is dropped, so ",5,6" becomes "5,6".
            if (jobTypeCodes.startsWith(",")) {
                jobTypeCodes = jobTypeCodes.substring(1);
            }
        } else {
            jobTypeCodes = "";
        }

    }


    /**
     * Inflates and binds the views first, because initViews reads the bound fields and
     * initPresenters attaches this fragment as the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_tab_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initPresenters();
        return view;
    }

    private void initViews() {
        // A writable handle to the city database, used later by loadCityList's raw queries.
        dbHelper = CityDbHelper.getInstance(getContext());
        database = dbHelper.getWritableDatabase();
        // One loading dialog shared by delivery, filter loading and errors. Every result callback
        // dismisses it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        filterTextViews.add(tvCity);
        filterTextViews.add(tvMore);
        // The application id is read from string resources into the static field.
        appId = getResources().getString(R.string.APPID);
        initCityPopup();
        initMorePopup();
        // The guard avoids a second register call if views are created again, because EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        scrollView.setVisibility(View.VISIBLE);
        // Shows the loading overlay straight away. It stays up until showSearchResult removes it
        // or showSearchError swaps it for an error state.
        showState(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jobAdapter = new JobListAdapter(R.layout.item_newindextab_layout2, jobs, getContext());
        mRecyclerView.setAdapter(jobAdapter);
        // The retry button on the error overlay reruns the search with the current page and
        // filters, and does not reset page.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int retryState) {
                scrollView.setVisibility(View.VISIBLE);
                showState(1);
                buildFilterCodes();
                jobListPresenter.searchJobs(page,
                        areaCode,
                        cityCodes,
                        salaryMin,
                        salaryMax,
                        expCodes,
                        degreeCodes,
                        welfareCodes,
                        jobTypeCodes);
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh rebuilds the codes and restarts from page 1, so showSearchResult
                // replaces the list.
                buildFilterCodes();
                page = 1;
                jobListPresenter.searchJobs(page,
                        areaCode,
                        cityCodes,
                        salaryMin,
                        salaryMax,
                        expCodes,
                        degreeCodes,
                        welfareCodes,
                        jobTypeCodes);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Scrolling is stopped before rows are appended, so the RecyclerView is not
                // mid-fling when notifyDataSetChanged runs.
                mRecyclerView.stopScroll();
                buildFilterCodes();
                // Advances to the next page. showSearchResult appends when page is above 1.
                page++;
                jobListPresenter.searchJobs(page,
                        areaCode,
                        cityCodes,
                        salaryMin,
                        salaryMax,
                        expCodes,
                        degreeCodes,
                        welfareCodes,
                        jobTypeCodes);
            }
        });
        /*点击条目内容，跳转至岗位详情*/
        jobAdapter.setItemClickListener(new JobListAdapter.ItemClickListener() {
            @Override
            public void onContentClick(final int position) {
                // Opens the pager with the full list and the tapped index. The jumpType extra is
                // 1.
                Intent intent = new Intent(getActivity(), JobDetailViewPagerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("data", jobs);
                intent.putExtra("jumpType", 1);
                startActivity(intent);
                // A view flag other than 1 makes the adapter draw the title and salary in the
                // muted colour, marking the row as opened.
                jobs.get(position).setView(2);
                jobAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDeliverClick(final int position) {
                // Records the row so that showDeliverySuccess can mark it delivered once the
                // presenter answers.
                pendingPosition = position;
                loadingDialog.show();
                jobListPresenter.deliverResume(jobs.get(position).getJobid(), jobs.get(position));
            }
        });
    }

    private void onChooseCityClick(View view) {
        // Request code 123 is matched in onActivityResult, which reads the chosen areaCode from
        // the result.
        startActivityForResult(new Intent(getContext(), ServiceCityActivity.class), 123);
    }

    private void onCityPopupBottomClick(View view) {
        cityPopup.dismiss();
    }

    /**
     * Runs on every city popup dismissal, including after confirm. It restores the check flags and
     * tempCityCodes from the committed selectedCities, so unconfirmed taps are discarded.
     */
    private void onCityPopupDismiss() {
        tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
        cityArrow.setImageResource(R.mipmap.icon_arrow_down);
        cityPopupState = 1;
        EventBus.getDefault().post(new EventMessage("PopGone2"));
        if (selectedCities.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                cityList.get(i).setIsCheck(0);
            }
            tempCityCodes.clear();
            for (int i = 0; i < selectedCities.size(); i++) {
                tempCityCodes.add(selectedCities.get(i).getCode());
                for (int j = 0; j < cityList.size(); j++) {
                    // Rows are matched by id, so a committed selection carries over even when
                    // cityList holds new objects for the same ids.
                    if (selectedCities.get(i).getId() == cityList.get(j).getId()) {
                        cityList.get(j).setIsCheck(1);
                    }
                }
            }
            cityAdapter.notifyDataSetChanged();
        } else {
            // With nothing committed, only the row for areaCode is checked, which is the "whole
            // area" default.
            tempCityCodes.clear();
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId() == areaCode) {
                    cityList.get(i).setIsCheck(1);
                } else {
                    cityList.get(i).setIsCheck(0);
                }
            }
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Commits the working city codes, then rebuilds selectedCities from the check flags so that a
     * later dismissal can restore them.
     */
    private void onCityConfirmClick(View view) {
        if (tempCityCodes.size() > 0) {
            selectedCityCodes.clear();
            selectedCityCodes.addAll(tempCityCodes);
        } else {
            selectedCityCodes.clear();
        }
        selectedCities.clear();
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getIsCheck() == 1) {
                selectedCities.add(cityList.get(i));
            }
        }
        buildFilterCodes();
        page = 1;
        scrollView.setVisibility(View.VISIBLE);
        showState(1);
        // Hides the old results until the response arrives. showSearchResult makes the list
        // visible again.
        mRecyclerView.setVisibility(View.GONE);
        jobListPresenter.searchJobs(page,
                areaCode,
                cityCodes,
                salaryMin,
                salaryMax,
                expCodes,
                degreeCodes,
                welfareCodes,
                jobTypeCodes);
        // The dismiss listener runs after the search is sent. It finds the selection already
        // committed, so it leaves the confirmed state in place.
        dismissPopups();
    }

    /**
     * The area row (id equal to areaCode) is exclusive: tapping it clears every other check.
     * Tapping any other row unchecks the area row and toggles that row's code. Example: with the
     * area row checked, tapping city A gives [A]; tapping A again empties the list, and the area
     * row is re-checked.
     */
    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (cityList.get(position).getId() == areaCode) {
            for (int i = 0; i < cityList.size(); i++) {
                cityList.get(i).setIsCheck(0);
            }
            tempCityCodes.clear();
            cityList.get(position).setIsCheck(1);
        } else {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId() == areaCode) {
                    cityList.get(i).setIsCheck(0);
                }
            }
            if (cityList.get(position).getIsCheck() == 1) {
                cityList.get(position).setIsCheck(0);
                tempCityCodes.remove(cityList.get(position).getCode());
            } else {
                cityList.get(position).setIsCheck(1);
                tempCityCodes.add(cityList.get(position).getCode());
            }
            // Falls back to the area row when no specific city is left, so the grid never shows
            // zero checks.
            if (tempCityCodes.size() <= 0) {
                for (int j = 0; j < cityList.size(); j++) {
                    if (cityList.get(j).getId() == areaCode) {
                        cityList.get(j).setIsCheck(1);
                        tempCityCodes.clear();
                    }
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * An item with an empty code means "any": picking it clears all specific codes. Picking a
     * specific item unchecks the "any" item and toggles its own code, and removing the last one
     * re-checks "any". The degree, welfare and job-type handlers follow the same rules.
     */
    private void onExpItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtils.isEmpty(expList.get(position).getCode())) {
            expList.get(position).setIsCheck(1);
            selectedExpCodes.clear();
            // The clearing loop starts at index 1, so index 0 keeps the check that was just set
            // when it is the tapped "any" item.
            for (int i = 1; i < expList.size(); i++) {
                expList.get(i).setIsCheck(0);
            }
        } else {
            for (int i = 0; i < expList.size(); i++) {
                if (StringUtils.isEmpty(expList.get(i).getCode())) {
                    expList.get(i).setIsCheck(0);
                }
            }
            if (expList.get(position).getIsCheck() == 1) {
                expList.get(position).setIsCheck(0);
                // List.remove(Object) drops the first equal code string, which is the one this
                // item added.
                selectedExpCodes.remove(expList.get(position).getCode());
            } else {
                expList.get(position).setIsCheck(1);
                selectedExpCodes.add(expList.get(position).getCode());
            }
            if (selectedExpCodes.size() <= 0) {
                for (int j = 0; j < expList.size(); j++) {
                    if (StringUtils.isEmpty(expList.get(j).getCode())) {
                        expList.get(j).setIsCheck(1);
                        selectedExpCodes.clear();
                    }
                }
            }
        }
        expAdapter.notifyDataSetChanged();
    }


    /**
     * Same "any" versus specific-code rules as onExpItemClick, applied to the job-type grid and
     * selectedJobTypeCodes.
     */
    private void onJobTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtils.isEmpty(jobTypeList.get(position).getCode())) {
            jobTypeList.get(position).setIsCheck(1);
            selectedJobTypeCodes.clear();
            for (int i = 1; i < jobTypeList.size(); i++) {
                jobTypeList.get(i).setIsCheck(0);
            }
        } else {
            for (int i = 0; i < jobTypeList.size(); i++) {
                if (StringUtils.isEmpty(jobTypeList.get(i).getCode())) {
                    jobTypeList.get(i).setIsCheck(0);
                }
            }
            if (jobTypeList.get(position).getIsCheck() == 1) {
                jobTypeList.get(position).setIsCheck(0);
                selectedJobTypeCodes.remove(jobTypeList.get(position).getCode());
            } else {
                jobTypeList.get(position).setIsCheck(1);
                selectedJobTypeCodes.add(jobTypeList.get(position).getCode());
            }
            if (selectedJobTypeCodes.size() <= 0) {
                for (int j = 0; j < jobTypeList.size(); j++) {
                    if (StringUtils.isEmpty(jobTypeList.get(j).getCode())) {
                        jobTypeList.get(j).setIsCheck(1);
                        selectedJobTypeCodes.clear();
                    }
                }
            }
        }
        jobTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every more-popup dismissal. It rolls the salary and all four grids back to the last
     * confirmed state, then re-syncs the working code lists, so unconfirmed changes never reach a
     * later search.
     */
    private void onMorePopupDismiss(RangeSeekBar rangeSeekBar) {
        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
        moreArrow.setImageResource(R.mipmap.icon_arrow_down);
        morePopupState = 1;
        EventBus.getDefault().post(new EventMessage("PopGone2"));
        // Restores the bounds from the saved copies. After a confirm they are equal, because
        // onMoreConfirmClick saves them before dismissing.
        salaryMax = savedSalaryMax;
        salaryMin = savedSalaryMin;
        if (StringUtils.isEmpty(salaryMax) && StringUtils.isEmpty(salaryMin)) {
            // Both bounds empty means "no limit", shown as the slider's full 2000–20000 span.
            rangeSeekBar.setValue(2000f, 20000f);
        } else {
            // Saved bounds are float strings produced by the range listener, for example
            // "15000.0", so parseFloat reads them back directly.
            rangeSeekBar.setValue(Float.parseFloat(salaryMin), Float.parseFloat(salaryMax));
        }
        if (selectedExps.size() > 0) {
            for (int i = 0; i < expList.size(); i++) {
                expList.get(i).setIsCheck(0);
            }
            selectedExpCodes.clear();
            for (int i = 0; i < selectedExps.size(); i++) {
                selectedExpCodes.add(selectedExps.get(i).getCode());
                for (int j = 0; j < expList.size(); j++) {
                    // Committed items are matched to current items by code equality, which relies
                    // on every committed item having a non-null code.
                    if (selectedExps.get(i).getCode().equals(expList.get(j).getCode())) {
                        expList.get(j).setIsCheck(1);
                    }
                }
            }
            expAdapter.notifyDataSetChanged();
        } else {
            // With nothing committed, the empty-code "any" item is checked and all others are
            // cleared, the same default that onFilterLoaded sets.
            selectedExpCodes.clear();
            for (int i = 0; i < expList.size(); i++) {
                if (StringUtils.isEmpty(expList.get(i).getCode())) {
                    expList.get(i).setIsCheck(1);
                } else {
                    expList.get(i).setIsCheck(0);
                }
            }
            expAdapter.notifyDataSetChanged();
        }
        if (selectedDegrees.size() > 0) {
            for (int i = 0; i < degreeList.size(); i++) {
                degreeList.get(i).setIsCheck(0);
            }
            selectedDegreeCodes.clear();
            for (int i = 0; i < selectedDegrees.size(); i++) {
                selectedDegreeCodes.add(selectedDegrees.get(i).getCode());
                for (int j = 0; j < degreeList.size(); j++) {
                    if (selectedDegrees.get(i).getCode().equals(degreeList.get(j).getCode())) {
                        degreeList.get(j).setIsCheck(1);
                    }
                }
            }
            degreeAdapter.notifyDataSetChanged();
        } else {
            selectedDegreeCodes.clear();
            for (int i = 0; i < degreeList.size(); i++) {
                if (StringUtils.isEmpty(degreeList.get(i).getCode())) {
                    degreeList.get(i).setIsCheck(1);
                } else {
                    degreeList.get(i).setIsCheck(0);
                }
            }
            degreeAdapter.notifyDataSetChanged();
        }
        if (selectedWelfares.size() > 0) {
            for (int i = 0; i < welfareList.size(); i++) {
                welfareList.get(i).setIsCheck(0);
            }
            selectedWelfareCodes.clear();
            for (int i = 0; i < selectedWelfares.size(); i++) {
                selectedWelfareCodes.add(selectedWelfares.get(i).getCode());
                for (int j = 0; j < welfareList.size(); j++) {
                    if (selectedWelfares.get(i).getCode().equals(welfareList.get(j).getCode())) {
                        welfareList.get(j).setIsCheck(1);
                    }
                }
            }
            welfareAdapter.notifyDataSetChanged();
        } else {
            selectedWelfareCodes.clear();
            for (int i = 0; i < welfareList.size(); i++) {
                if (StringUtils.isEmpty(welfareList.get(i).getCode())) {
                    welfareList.get(i).setIsCheck(1);
                } else {
                    welfareList.get(i).setIsCheck(0);
                }
            }
            welfareAdapter.notifyDataSetChanged();
        }
        if (selectedJobTypes.size() > 0) {
            for (int i = 0; i < jobTypeList.size(); i++) {
                jobTypeList.get(i).setIsCheck(0);
            }
            selectedJobTypeCodes.clear();
            for (int i = 0; i < selectedJobTypes.size(); i++) {
                selectedJobTypeCodes.add(selectedJobTypes.get(i).getCode());
                for (int j = 0; j < jobTypeList.size(); j++) {
                    if (selectedJobTypes.get(i).getCode().equals(jobTypeList.get(j).getCode())) {
                        jobTypeList.get(j).setIsCheck(1);
                    }
                }
            }
            jobTypeAdapter.notifyDataSetChanged();
        } else {
            selectedJobTypeCodes.clear();
            for (int i = 0; i < jobTypeList.size(); i++) {
                if (StringUtils.isEmpty(jobTypeList.get(i).getCode())) {
                    jobTypeList.get(i).setIsCheck(1);
                } else {
                    jobTypeList.get(i).setIsCheck(0);
                }
            }
            jobTypeAdapter.notifyDataSetChanged();
        }
    }

    private void onMoreBottomClick(View view) {
        // Tapping the dimmed area below the content only dismisses. The dismiss listener then
        // discards unconfirmed changes.
        morePopup.dismiss();
    }

    /**
     * Commits the working state of every group: code copies, salary copies, and the checked item
     * objects that onMorePopupDismiss restores from. It then runs a fresh page-1 search.
     */
    private void onMoreConfirmClick(View view) {
        if (selectedExpCodes.size() > 0) {
            savedExpCodes.clear();
            savedExpCodes.addAll(selectedExpCodes);
        } else {
            savedExpCodes.clear();
        }
        if (selectedDegreeCodes.size() > 0) {
            savedDegreeCodes.clear();
            savedDegreeCodes.addAll(selectedDegreeCodes);
        } else {
            savedDegreeCodes.clear();
        }
        if (selectedWelfareCodes.size() > 0) {
            savedWelfareCodes.clear();
            savedWelfareCodes.addAll(selectedWelfareCodes);
        } else {
            savedWelfareCodes.clear();
        }
        if (selectedJobTypeCodes.size() > 0) {
            savedJobTypeCodes.clear();
            savedJobTypeCodes.addAll(selectedJobTypeCodes);
        } else {
            savedJobTypeCodes.clear();
        }
        // Stores the salary bounds the slider produced, so that dismissal restores these values
        // instead of older ones.
        savedSalaryMax = salaryMax;
        savedSalaryMin = salaryMin;
        selectedExps.clear();
        for (int i = 0; i < expList.size(); i++) {
            if (expList.get(i).getIsCheck() == 1) {
                selectedExps.add(expList.get(i));
            }
        }
        selectedDegrees.clear();
        for (int i = 0; i < degreeList.size(); i++) {
            if (degreeList.get(i).getIsCheck() == 1) {
                selectedDegrees.add(degreeList.get(i));
            }
        }
        selectedWelfares.clear();
        for (int i = 0; i < welfareList.size(); i++) {
            if (welfareList.get(i).getIsCheck() == 1) {
                selectedWelfares.add(welfareList.get(i));
            }
        }
        selectedJobTypes.clear();
        for (int i = 0; i < jobTypeList.size(); i++) {
            if (jobTypeList.get(i).getIsCheck() == 1) {
                selectedJobTypes.add(jobTypeList.get(i));
            }
        }
        // The codes come from the working lists, which equal the committed state at this point.
        buildFilterCodes();
        page = 1;
        scrollView.setVisibility(View.VISIBLE);
        showState(1);
        mRecyclerView.setVisibility(View.GONE);
        jobListPresenter.searchJobs(page,
                areaCode,
                cityCodes,
                salaryMin,
                salaryMax,
                expCodes,
                degreeCodes,
                welfareCodes,
                jobTypeCodes);
        // Dismissing after the search is sent lets onMorePopupDismiss re-sync from the selections
        // just committed.
        dismissPopups();
    }

    /**
     * Same "any" versus specific-code rules as onExpItemClick, applied to welfare items.
     */
    private void onWelfareItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtils.isEmpty(welfareList.get(position).getCode())) {
            welfareList.get(position).setIsCheck(1);
            selectedWelfareCodes.clear();
            for (int i = 1; i < welfareList.size(); i++) {
                welfareList.get(i).setIsCheck(0);
            }
        } else {
            for (int i = 0; i < welfareList.size(); i++) {
                if (StringUtils.isEmpty(welfareList.get(i).getCode())) {
                    welfareList.get(i).setIsCheck(0);
                }
            }
            if (welfareList.get(position).getIsCheck() == 1) {
                welfareList.get(position).setIsCheck(0);
                selectedWelfareCodes.remove(welfareList.get(position).getCode());
            } else {
                welfareList.get(position).setIsCheck(1);
                selectedWelfareCodes.add(welfareList.get(position).getCode());
            }
            if (selectedWelfareCodes.size() <= 0) {
                for (int j = 0; j < welfareList.size(); j++) {
                    if (StringUtils.isEmpty(welfareList.get(j).getCode())) {
                        welfareList.get(j).setIsCheck(1);
                        selectedWelfareCodes.clear();
                    }
                }
            }
        }
        welfareAdapter.notifyDataSetChanged();
    }

    /**
     * Same "any" versus specific-code rules as onExpItemClick, applied to degree items.
     */
    private void onDegreeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtils.isEmpty(degreeList.get(position).getCode())) {
            degreeList.get(position).setIsCheck(1);
            selectedDegreeCodes.clear();
            for (int i = 1; i < degreeList.size(); i++) {
                degreeList.get(i).setIsCheck(0);
            }
        } else {
            for (int i = 0; i < degreeList.size(); i++) {
                if (StringUtils.isEmpty(degreeList.get(i).getCode())) {
                    degreeList.get(i).setIsCheck(0);
                }
            }
            if (degreeList.get(position).getIsCheck() == 1) {
                degreeList.get(position).setIsCheck(0);
                selectedDegreeCodes.remove(degreeList.get(position).getCode());
            } else {
                degreeList.get(position).setIsCheck(1);
                selectedDegreeCodes.add(degreeList.get(position).getCode());
            }
            if (selectedDegreeCodes.size() <= 0) {
                for (int j = 0; j < degreeList.size(); j++) {
                    if (StringUtils.isEmpty(degreeList.get(j).getCode())) {
                        degreeList.get(j).setIsCheck(1);
                        selectedDegreeCodes.clear();
                    }
                }
            }
        }
        degreeAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the ids still selected in the delivery popup. The result arrives in
     * onBatchDeliverySuccess, which dismisses the dialog shown here.
     */
    private void onOneKeyDeliveryClick(View v) {
        loadingDialog.show();
        if (deliveredJobIds.size() == 1) {
            // A single id is sent as it stands.
            deliveryPresenter.deliverBatch(deliveredJobIds.get(0));
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < deliveredJobIds.size(); i++) {
                buffer.append(deliveredJobIds.get(i) + ",");
            }
            // Joins and trims the trailing comma. For example, ["11","12","13"] builds "11,12,13,"
            // and sends "11,12,13". The popup disables the button whenever the id list becomes
            // empty.
            deliveryPresenter.deliverBatch(buffer.toString().substring(0, buffer.toString().length() - 1));
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static IndexTabOneFragment newInstance() {
        Bundle args = new Bundle();

        IndexTabOneFragment fragment = new IndexTabOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.cityFilter, R.id.jobFilter, R.id.moreFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityFilter:
                // A second tap on an open city tab closes it. The popup's dismiss listener then
                // resets the arrow and the state flag.
                if (cityPopupState == 1) {
                    highlightFilterTab(tvCity);
                    dismissPopups();
                    // Tells listeners elsewhere that a filter popup is about to show.
                    // dismissPopups later posts the matching "PopGone2".
                    EventBus.getDefault().post(new EventMessage("indexVisible"));
                    cityArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                    cityPopup.showAsDropDown(filterLayout);
                    cityPopupState = 2;
                } else {
                    dismissPopups();
                    tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                }
                break;
            case R.id.jobFilter:
                // Does nothing when isFragmentClickAllowed refuses, or when no user profile is
                // cached.
                if (!isFragmentClickAllowed()) {
                    return;
                }
                if (AppCache.userInfo == null) {
                    return;
                }
                dismissPopups();
                postTypes.clear();
                // Pairs each comma-separated wanted-function id with the name at the same index in
                // getWantfunsarr. For example, "3,7" gives two beans with ids 3 and 7 and names at
                // indexes 0 and 1. A single id with no comma gives one bean.
                if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                    String[] wantFuns = AppCache.userInfo.getWantfuns().split(",");
                    for (int i = 0; i < wantFuns.length; i++) {
                        postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(wantFuns[i]), false, 0));
                    }
                } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                }
                // Opens the post-type picker with the wanted functions prepared above, passing 2.
                ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                break;
            case R.id.moreFilter:
                EventBus.getDefault().post(new EventMessage("indexVisible"));
                // Filter options are loaded once. Until filterModel is set, a tap only requests
                // them, and onFilterLoaded opens the popup when they arrive.
                if (filterModel != null) {
                    if (morePopupState == 1) {
                        highlightFilterTab(tvMore);
                        dismissPopups();
                        moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                        morePopup.showAsDropDown(filterLayout);
                        morePopupState = 2;
                    } else {
                        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
                        dismissPopups();
                    }
                } else {
                    highlightFilterTab(tvMore);
                    loadingDialog.show();
                    filterPresenter.loadFilter();
                }
                break;
        }

    }

    //显示筛选
    private void initCityPopup() {
        // The popup is full width and wraps its content. It is anchored under filterLayout when
        // shown.
        cityPopup = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.pop_city_job, null), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = cityPopup.getContentView();
        // Neither focusable nor dismissed by outside touches, so it closes only through the bottom
        // view, confirm, or dismissPopups.
        cityPopup.setFocusable(false);
        cityPopup.setOutsideTouchable(false);
        RecyclerView cityRecycler = (RecyclerView) view.findViewById(R.id.cityRv);
        Button sureButton = (Button) view.findViewById(R.id.btnSure);
        LinearLayout moreRecycler = (LinearLayout) view.findViewById(R.id.moreCity);
        moreRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChooseCityClick(v);
            }
        });
        view.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityPopupBottomClick(v);
            }
        });
        // Cities are laid out in a 4-column vertical grid.
        cityRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        cityAdapter = new JobCityFilterAdapter(getActivity(), R.layout.item_cityfilter_layout, cityList);
        cityRecycler.setAdapter(cityAdapter);
        // The popup's background is set to an empty BitmapDrawable.
        cityPopup.setBackgroundDrawable(new BitmapDrawable());
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onCityPopupDismiss();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCityConfirmClick(v);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCityItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Builds the more-filter popup once: four 4-column option grids, a salary range slider, and
     * confirm and dismiss handling. The adapters wrap the same lists that onFilterLoaded later
     * fills.
     */
    private void initMorePopup() {
        morePopup = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.pop_more_job, null), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = morePopup.getContentView();
        morePopup.setFocusable(false);
        morePopup.setOutsideTouchable(false);

        RecyclerView workTypeRv = (RecyclerView) view.findViewById(R.id.workTypeRv);
        RecyclerView workExpRv = (RecyclerView) view.findViewById(R.id.workExperience);
        RecyclerView eduRv = (RecyclerView) view.findViewById(R.id.eduRv);
        RecyclerView welfareRv = (RecyclerView) view.findViewById(R.id.welfareRv);

        workTypeRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        workExpRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        eduRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        welfareRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        welfareAdapter = new JobWelfareAdapter(getActivity(), R.layout.item_cityfilter_layout, welfareList);
        degreeAdapter = new JobDegreeAdapter(getActivity(), R.layout.item_cityfilter_layout, degreeList);
        expAdapter = new JobWokeExpAdapter(getActivity(), R.layout.item_cityfilter_layout, expList);
        jobTypeAdapter = new JobTypeAdapter(getActivity(), R.layout.item_cityfilter_layout, jobTypeList);
        workTypeRv.setAdapter(jobTypeAdapter);
        workExpRv.setAdapter(expAdapter);
        eduRv.setAdapter(degreeAdapter);
        welfareRv.setAdapter(welfareAdapter);
        final TextView salaryText = (TextView) view.findViewById(R.id.salary);
        final RangeSeekBar rangeSeekBar = (RangeSeekBar) view.findViewById(R.id.rsb);
        // The slider spans 2000 to 20000 and starts at the full span, which means no salary
        // filter.
        rangeSeekBar.setIndicatorText(formatSalaryValue(2000), formatSalaryValue(20000));
        rangeSeekBar.setRange(2000, 20000);
        rangeSeekBar.setValue(2000, 20000);
        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                rangeSeekBar.setIndicatorText(formatSalaryValue(leftValue), formatSalaryValue(rightValue));
                // The full span clears both bounds to empty strings, the value that means no
                // salary filter.
                if (leftValue == 2000 && rightValue == 20000) {
                    salaryMin = "";
                    salaryMax = "";
                    salaryText.setText("(不限)");
                } else {
                    // Converts the label back to a number. For example, leftValue 15000 gives
                    // "1.5万", which is split to "1.5" and multiplied by 10000 to give "15000.0".
                    // 2000 gives "2千", multiplied by 1000 to give "2000.0".
                    String stringLeft = formatSalaryValue(leftValue);
                    if (stringLeft.contains("万")) {
                        String[] str = stringLeft.split("万");
                        salaryMin = String.valueOf(Float.valueOf(str[0]) * 10000);
                    } else if (stringLeft.contains("千")) {
                        String[] str = stringLeft.split("千");
                        salaryMin = String.valueOf(Float.valueOf(str[0]) * 1000);
                    }
                    String stringRight = formatSalaryValue(rightValue);
                    if (stringRight.contains("万")) {
                        String[] str = stringRight.split("万");
                        salaryMax = String.valueOf(Float.valueOf(str[0]) * 10000);
                    } else if (stringRight.contains("千")) {
                        String[] str = stringRight.split("千");
                        salaryMax = String.valueOf(Float.valueOf(str[0]) * 1000);
                    }
                    // Shows the chosen range in brackets using the same labels as the slider
                    // indicators.
                    salaryText.setText("(" + formatSalaryValue(leftValue) + "-" + formatSalaryValue(rightValue) + ")");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Rolls back unconfirmed changes on every dismissal. The slider is passed in so its
        // position can be reset as well.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onMorePopupDismiss(rangeSeekBar);
            }
        });
        Button sureButton = (Button) view.findViewById(R.id.btnSure);
        view.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreBottomClick(v);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreConfirmClick(v);
            }
        });
        welfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onWelfareItemClick(adapter, view, position);
            }
        });
        degreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onDegreeItemClick(adapter, view, position);
            }
        });
        expAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onExpItemClick(adapter, view, position);
            }
        });
        jobTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onJobTypeItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Row of the last inline delivery tap. showDeliverySuccess reads it, not the job object it
     * receives, to update the list.
     */
    private int pendingPosition;

    /**
     * Cancels in-flight job searches and detaches the filter and delivery presenters.
     */
    @Override
    public void cancelPresenters() {
        jobListPresenter.cancelRequests();
        filterPresenter.detachView();
        deliveryPresenter.detachView();

    }

    @Override
    public void showLoading() {

    }

    /**
     * Presenters are created once and attached again on every call, so a recreated view gets
     * callbacks from the same presenter instances.
     */
    @Override
    public void initPresenters() {
        if (jobListPresenter == null) {
            jobListPresenter = new JobSearchPresenter();
        }
        jobListPresenter.attachView(this);

        if (filterPresenter == null) {
            filterPresenter = new JobFilterPresenter();
        }
        filterPresenter.attachView(this);
        if (deliveryPresenter == null) {
            deliveryPresenter = new BatchDeliveryPresenter();
        }
        deliveryPresenter.attachView(this);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Error callbacks close the shared loading dialog before showing a toast, so the dialog never
     * stays up after a failure.
     */
    public void onTipError(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    public void onProblemError(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }
    /*职位搜索，对应Presenter加载*/
    @Override
    public void showSearchResult(ApiResult<JobSearchResult> result) {
        // Drops the loading overlay. An empty total shows the empty layout in place of the list.
        removeLoadingLayout();
        mRecyclerView.setVisibility(View.VISIBLE);
        if (result.getTotal() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            if (result.getData() != null) {
                // Page 1 replaces both the list and the shared AppCache.loadedJobs cache. Later
                // pages append. The 20 ms delay argument only times the end of the refresh or
                // load-more animation.
                if (page == 1) {
                    AppCache.loadedJobs.clear();
                    jobs.clear();
                    refreshView.finishRefresh(20);
                } else {
                    refreshView.finishLoadMore(20);
                }
                // Only the first data entry's job items are read.
                jobs.addAll(result.getData().get(0).getJobitems());
                jobAdapter.notifyDataSetChanged();
                // Merges the new page into the cache. Any cached job with the same id is removed
                // before the new copy is appended. For example, a cache of [5, 8] merged with page
                // [8, 9] ends as [5, 8, 9], with 8 now the new object.
                if (AppCache.loadedJobs.size() > 0) {
                    for (int i = 0; i < result.getData().get(0).getJobitems().size(); i++) {
                        for (int j = 0; j < AppCache.loadedJobs.size(); j++) {
                            if (result.getData().get(0).getJobitems().get(i).getJobid() == AppCache.loadedJobs.get(j).getJobid()) {
                                AppCache.loadedJobs.remove(j);
                                break;
                            }
                        }
                        AppCache.loadedJobs.add(result.getData().get(0).getJobitems().get(i));
                    }
                } else {
                    AppCache.loadedJobs.addAll(result.getData().get(0).getJobitems());
                }
                // Notifies other screens that the shared job cache has changed.
                EventBus.getDefault().post(new EventMessage("loadJobListSuccess"));
            }
        }
    }

    //投递成功
    @Override
    public void showDeliverySuccess(ListDeliverySuccessModel model, JobSearchResult.NmcJobsItem job) {
        loadingDialog.dismiss();
        growingIO.track("click_app_c_kuaijietoudi");
        // Marks the tapped row delivered. Any status other than 1 makes the adapter show the
        // disabled grey button.
        jobs.get(pendingPosition).setStatus(2);
        jobAdapter.notifyItemChanged(pendingPosition);
        deliveryModel = model;
        // The returned model is kept in deliveryModel for onBatchDeliverySuccess, then the popup
        // of further jobs opens.
        showDeliverySuccessPopup(model, job);
        ToastUtils.getInstance().show("职位投递成功！");
    }

    @Override
    public void showSearchError(String message) {
        // Ends both indicators, since the error can answer either a refresh or a load-more.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        scrollView.setVisibility(View.VISIBLE);
        // No connection shows the network state (3). Otherwise the load-error state (4) is shown
        // and the server message goes to a toast. Both states offer retry.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Fills the four option lists. In each list the empty-code "any" item is checked by default,
     * so a first search is unfiltered. Then the popup opens if it is hidden.
     */
    @Override
    public void onFilterLoaded(final JobFilterModel data) {
        loadingDialog.dismiss();
        filterModel = data;
        // Lists that are null or empty are skipped, and their grids stay empty.
        if (data.getDegreeinfo() != null && data.getDegreeinfo().size() > 0) {
            degreeList.addAll(data.getDegreeinfo());
            for (int i = 0; i < degreeList.size(); i++) {
                if (StringUtils.isEmpty(degreeList.get(i).getCode())) {
                    degreeList.get(i).setIsCheck(1);
                }
            }
            degreeAdapter.notifyDataSetChanged();
        }
        if (data.getExpinfo() != null && data.getExpinfo().size() > 0) {
            expList.addAll(data.getExpinfo());
            for (int i = 0; i < expList.size(); i++) {
                if (StringUtils.isEmpty(expList.get(i).getCode())) {
                    expList.get(i).setIsCheck(1);
                }
            }
            expAdapter.notifyDataSetChanged();
        }
        if (data.getWelfareinfo() != null && data.getWelfareinfo().size() > 0) {
            welfareList.addAll(data.getWelfareinfo());
            for (int i = 0; i < welfareList.size(); i++) {
                if (StringUtils.isEmpty(welfareList.get(i).getCode())) {
                    welfareList.get(i).setIsCheck(1);
                }
            }
            welfareAdapter.notifyDataSetChanged();
        }
        if (data.getJobtype() != null && data.getJobtype().size() > 0) {
            jobTypeList.addAll(data.getJobtype());
            for (int i = 0; i < jobTypeList.size(); i++) {
                if (StringUtils.isEmpty(jobTypeList.get(i).getCode())) {
                    jobTypeList.get(i).setIsCheck(1);
                }
            }
            jobTypeAdapter.notifyDataSetChanged();
        }
        // Opens the popup the user originally asked for, and marks it shown so the next tab tap
        // closes it.
        if (morePopupState == 1) {
            moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
            morePopup.showAsDropDown(filterLayout);
            morePopupState = 2;
        }
    }

    /**
     * Closes any open filter popup. Their dismiss listeners then restore the committed state.
     * "PopGone2" is posted even when nothing was showing.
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


    @Override
    public void releasePresenters() {
        jobListPresenter.detachView();
        filterPresenter.detachView();
        deliveryPresenter.detachView();
    }


    /**
     * Presenters are detached before requests are cancelled. The EventBus subscription ends only
     * here, not in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
        cancelPresenters();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebuilds the city grid from the local sys_area table: the area row itself plus its child
     * rows. The row matching areaCode is checked as the default.
     */
    private void loadCityList(String parentId, String version) {
        cityList.clear();
        // SQL gives AND higher precedence than OR, so the version test applies only to the parent=
        // branch, and the row with id equal to parentId matches whatever its version.
        String sql = "select * from sys_area where id= " + parentId + " or parent= " + parentId + " and version=" + version;
        Cursor cursor = database.rawQuery(sql, null);
        ArrayList<CityData> cityData = CityDbHelper.parseCities(cursor);
        cityList.addAll(cityData);
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getId() == areaCode) {
                cityList.get(i).setIsCheck(1);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Builds slider labels. For example, 15000 gives "1.5万", 10000 gives "1万", 20000 gives "2万",
     * and 5000 gives "5千". 9600 rounds to "10" under "#", so it is shown as "1万" rather than
     * "10千".
     */
    private String formatSalaryValue(float value) {
        if (value >= 10000) {
            String s = decimalFormat.format(value / 10000);
            if (s.equals("1.0")) {
                return "1" + "万";
            }
            if (s.equals("2.0")) {
                return "2" + "万";
            }
            return s + "万";
        } else if (value > 1000) {
            String s = intFormat.format(value / 1000);
            if (s.equals("10")) {
                return "1" + "万";
            }
            return s + "千";
        }

        // Values of 1000 or less give an empty label. The slider minimum of 2000 keeps the range
        // above this.
        return "";
    }

    /**
     * Highlights the given tab and greys the other registered tabs. Tabs are compared by
     * reference.
     */
    private void highlightFilterTab(TextView textView) {
        for (int i = 0; i < filterTextViews.size(); i++) {
            if (textView == filterTextViews.get(i)) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor2));
            } else {
                filterTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
            }
        }
    }


    /**
     * Runs on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String message = eventMessage.getMessage();
        // A new location resets the city selection to the whole area, searches page 1, and reloads
        // the city grid for the current areaCode. Other filters are kept.
        if ("location_success".equals(message)) {
            page = 1;
            scrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            showState(1);
            selectedCityCodes.clear();
            tempCityCodes.clear();
            selectedCities.clear();
            buildFilterCodes();
            jobListPresenter.searchJobs(page,
                    areaCode,
                    cityCodes,
                    salaryMin,
                    salaryMax,
                    expCodes,
                    degreeCodes,
                    welfareCodes,
                    jobTypeCodes);
            loadCityList(String.valueOf(areaCode), UserManager.getInstance().getCityVersion());
        } else if ("modifyUserInfoSuccess".equals(message)) {
            buildFilterCodes();
            page = 1;
            scrollView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            showState(1);
            jobListPresenter.searchJobs(page,
                    areaCode,
                    cityCodes,
                    salaryMin,
                    salaryMax,
                    expCodes,
                    degreeCodes,
                    welfareCodes,
                    jobTypeCodes);
        } else if ("PopGone".equals(message)) {
            dismissPopups();
        } else if ("refreshY".equals(message)) {
            refreshView.setEnableRefresh(true);
        } else if ("refreshN".equals(message)) {
            refreshView.setEnableRefresh(false);
        } else if ("loadJob".equals(message)) {
            buildFilterCodes();
            page++;
            jobListPresenter.searchJobs(page,
                    areaCode,
                    cityCodes,
                    salaryMin,
                    salaryMax,
                    expCodes,
                    degreeCodes,
                    welfareCodes,
                    jobTypeCodes);
        } else if ("deliveryOnekey".equals(message)) {
            // 弹窗里打开的职位在详情页报名成功，该行标为已报名
            if (deliveredCount != 0 && deliveryModel != null) {
                // clickedPosition is the popup row last opened through onItemClick.
                deliveryModel.getJoblist().get(clickedPosition).setStatus(2);
                deliverySuccessAdapter.notifyItemChanged(clickedPosition);
            }
        } else if ("deliverySuccess".equals(message)) {
            // A jobListPosition of -1 means the delivered row is not known here, so the whole

            // list is reloaded instead of a single row.
            if (AppCache.jobListPosition != -1) {
                // Otherwise the position indexes jobs directly, the same list that was passed to
                // the detail pager.
                jobs.get(AppCache.jobListPosition).setStatus(2);
                jobAdapter.notifyItemChanged(AppCache.jobListPosition);
            } else {
                buildFilterCodes();
                page = 1;
                scrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                showState(1);
                jobListPresenter.searchJobs(page,
                        areaCode,
                        cityCodes,
                        salaryMin,
                        salaryMax,
                        expCodes,
                        degreeCodes,
                        welfareCodes,
                        jobTypeCodes);
            }
        }
    }

    /**
     * Only one listener is held. A new call replaces the previous one.
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Shows a state overlay with no top margin.
     */
    public void showState(int state) {
        showLoadingState(state, 0);
    }

    /**
     * Draws a state overlay over the content: 1 shows a loading gif; 2 shows an image and text; 3
     * and 4 show an image, text and a retry button. The overlay is inflated only while none is
     * attached, so repeated calls reuse the same views.
     */
    public void showLoadingState(final int state, int manualMarginTop) {
        if (mContentLayout != null) {
            // A null lookup means no overlay is attached, either on first use or after
            // removeLoadingLayout. The margin argument only applies when a new overlay is
            // inflated.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                int layoutTopMargin = 0;
                // The margin is given in dp and converted to pixels for the layout params.
                layoutTopMargin += DensityUtil.dp2px(getActivity(), manualMarginTop);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = layoutTopMargin;
                preLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(view);
                loadingImage = (ImageView) view.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) view.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) view.findViewById(R.id.mIvLoading);
            }
            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads a plain colour into the hidden gif view through Glide, replacing the
                // loading animation it showed in state 1.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无数据");
            } else if (state == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The click listener captures this state value and passes it to onRetry.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * Detaches the overlay so that the next showLoadingState call inflates a fresh one.
     */
    public void removeLoadingLayout() {
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }


    /**
     * Callback for the overlay's retry button. It receives the state (3 or 4) that was showing.
     */
    public interface RetryListener {
        public abstract void onRetry(int retryState);
    }

    /**
     * Binds job rows: welfare tags, company logo, title, salary, flags and the delivery button. It
     * forwards content and delivery taps to the fragment through ItemClickListener.
     */
    public static class JobListAdapter extends BaseQuickAdapter<JobSearchResult.NmcJobsItem, BaseViewHolder> {
        private Context context;


        public JobListAdapter(int layoutResId, @Nullable List<JobSearchResult.NmcJobsItem> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        public void convert(final BaseViewHolder helper, JobSearchResult.NmcJobsItem item) {
            LinearLayout tagLayout = helper.getView(R.id.tagLayout);
            final TextView deliveryText = helper.getView(R.id.Delivery);
            final ImageView deliveryImage = helper.getView(R.id.DeliveryImage);
            ImageView hotJpbImage = helper.getView(R.id.ivHotjob);
            final LinearLayout deliveryLayout = helper.getView(R.id.DeliveryLayout);
            // Rows are recycled, so tags from the previously bound job are removed before new ones
            // are added.
            tagLayout.removeAllViews();
            if (item.getWelfares() != null && item.getWelfares().size() > 0) {
                for (int j = 0; j < item.getWelfares().size(); j++) {
                    TextView tag = new TextView(context);
                    tag.setGravity(Gravity.CENTER);
                    tag.setText(item.getWelfares().get(j).getValue());
                    tag.setTextSize(12);
                    tag.setBackgroundResource(R.drawable.job_requirement_shape);
                    tag.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    tag.setPadding(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4));
                    // Only tags after the first get a 5 dp left margin, so the row starts flush.
                    if (j != 0) {
                        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tagParams.setMargins(DensityUtil.dp2px(context, 5), 0, 0, 0);
                        tag.setLayoutParams(tagParams);
                    }
                    tagLayout.addView(tag);
                }
            }
            helper.setText(R.id.simpleName, item.getCompanyname()).setText(R.id.companyName, item.getContent())
                    .setText(R.id.city, item.getAreastr());
            if (!StringUtils.isEmpty(item.getCompanylogo())) {
                // Appends an image resize query asking for a 120×120 fill. A logo that is empty or
                // missing falls back to the placeholder image.
                ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getCompanylogo() + "?x-oss-process=image/resize,m_fill,h_120,w_120", helper.getView(R.id.companyLogo));
            } else {
                Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView) helper.getView(R.id.companyLogo));
            }
            TextView tvWorkName = helper.getView(R.id.workName);
            TextView salaryType = helper.getView(R.id.salaryType);
            if (!StringUtils.isEmpty(item.getTitile())) {
                // Titles longer than 10 characters are cut. For example, a 12-character title
                // shows its first 10 characters plus "...".
                if (item.getTitile().length() > 10) {
                    tvWorkName.setText(item.getTitile().substring(0, 10) + "...");
                } else {
                    tvWorkName.setText(item.getTitile());
                }
            }

            if (!StringUtils.isEmpty(item.getSalaryinfo())) {
                salaryType.setText(item.getSalaryinfo());
            }

            // A view flag of 1 uses the normal title and red salary colours. Any other value greys
            // both, which is how opened rows look after onContentClick sets 2.
            if (item.getView() == 1) {
                tvWorkName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                tvWorkName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            }



            TextView view = helper.getView(R.id.jobTop_tag);
            if (item.getTop() == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getRefreshdateStr())) {
                helper.setText(R.id.system, item.getRefreshdateStr());
            }
            // Status 1 shows an enabled delivery button. Any other status shows it disabled, so a
            // delivered row cannot be tapped again.
            if (item.getStatus() == 1) {
                deliveryText.setText("报名");
                deliveryLayout.setEnabled(true);
                deliveryImage.setImageResource(R.mipmap.icon_zhifeiji_red);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_red);
                deliveryText.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                deliveryText.setText("已报名");
                deliveryLayout.setEnabled(false);
                deliveryImage.setImageResource(R.mipmap.icon_zhifeiji_gray);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_gary);
                deliveryText.setTextColor(ContextCompat.getColor(context, R.color.mainLightColor));
            }
            // getLayoutPosition is read at click time, not bind time, so the reported index stays
            // right after rows shift.
            helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onContentClick(helper.getLayoutPosition());
                    }
                }
            });
            deliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onDeliverClick(helper.getLayoutPosition());
                    }
                }
            });

            // The job-type and hot tags are hidden when their data is absent, so a recycled row
            // does not keep the previous job's tags.
            TextView jobType = (TextView) helper.getView(R.id.jobType_tag);
            if (!StringUtils.isEmpty(item.getTypestr())) {
                jobType.setVisibility(View.VISIBLE);
                jobType.setText(item.getTypestr());
            } else {
                jobType.setVisibility(View.GONE);
            }
            if (item.getHottrick() == 1) {
                hotJpbImage.setVisibility(View.VISIBLE);
            } else {
                hotJpbImage.setVisibility(View.GONE);
            }
        }

        /**
         * Set once by the fragment. Each click handler checks it for null before forwarding.
         */
        private IndexTabOneFragment.JobListAdapter.ItemClickListener itemClickListener;

        public void setItemClickListener(IndexTabOneFragment.JobListAdapter.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public interface ItemClickListener {
            void onContentClick(int position);

            void onDeliverClick(int position);
        }
    }

    /*成功投递弹出层*/
    private void showDeliverySuccessPopup(final ListDeliverySuccessModel model, final JobSearchResult.NmcJobsItem job) {
        // Builds and shows a full-screen popup that lists the model's jobs for a one-key delivery.
        // The popup window is created once and reused, while its views, adapter and listeners are
        // set up again on each call.
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        if (deliveryPopup == null) {
            deliveryPopup = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.layout_deliverysuccess_job, null), width, height);
        }
        oneKeyText = deliveryPopup.getContentView().findViewById(R.id.tvOneKey);
        deliveryPopup.setAnimationStyle(R.style.DialogAnimation);
        LinearLayout emptyView = deliveryPopup.getContentView().findViewById(R.id.emptyLayout);
        oneKeyImage = deliveryPopup.getContentView().findViewById(R.id.ivOneKey);
        oneKeyLayout = deliveryPopup.getContentView().findViewById(R.id.oneKeyDelivery);
        TextView closeView = deliveryPopup.getContentView().findViewById(R.id.close);
        RecyclerView jobRecyclerView = deliveryPopup.getContentView().findViewById(R.id.jobRecyclerView);
        TextView contentTop = deliveryPopup.getContentView().findViewById(R.id.content);
        // The top text is replaced only when the model supplies one, so an empty value keeps the
        // previous text.
        if (!StringUtils.isEmpty(model.getPercentage())) {
            contentTop.setText(model.getPercentage());
        }
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        oneKeyText.setText("一键投递");
        // An empty or missing job list shows the empty view and a disabled grey button. Otherwise
        // the list and an enabled button are shown.
        if (model.getJoblist() != null && model.getJoblist().size() != 0) {
            oneKeyLayout.setEnabled(true);
            oneKeyImage.setImageResource(R.mipmap.icon_zhifeiji);
            oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_style);
            oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor2));
            emptyView.setVisibility(View.GONE);
            jobRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            jobRecyclerView.setVisibility(View.GONE);
            oneKeyLayout.setEnabled(false);
            oneKeyImage.setImageResource(R.mipmap.icon_onekey_delivery);
            oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
            oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));

        }
        // A new adapter wraps the model's own list, so setChecked and setStatus calls on model
        // rows change what the adapter draws.
        deliverySuccessAdapter = new DeliverySuccessAdapter(R.layout.item_job_pop_success, model.getJoblist(), getContext());
        jobRecyclerView.setAdapter(deliverySuccessAdapter);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryPopup.dismiss();
            }
        });
        // Unlike the filter popups, this one takes focus and closes on outside touches.
        deliveryPopup.setFocusable(true);
        deliveryPopup.setOutsideTouchable(true);
        deliveryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The status bar is set back to white when the popup closes, undoing the colour
                // set when it was shown.
                StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0.0F);
            }
        });

        // only the jobs listed in this popup are preselected for the one-key delivery
        deliveredJobIds.clear();
        if (model.getJoblist() != null) {
            for (int i = 0; i < model.getJoblist().size(); i++) {
                deliveredJobIds.add(String.valueOf(model.getJoblist().get(i).getJobid()));
            }
        }
        // checked 0 means the row is selected for delivery and 1 means it is excluded. Toggling
        // between them removes or re-adds the job id, and the button is enabled only while at
        // least one id remains. Values 3 and 4 only swap with each other.
        deliverySuccessAdapter.setOnItemActionListener(new DeliverySuccessAdapter.OnItemActionListener() {
            @Override
            public void onCheckClick(int position) {
                if (model.getJoblist().get(position).getChecked() == 0) {
                    model.getJoblist().get(position).setChecked(1);
                    deliveredJobIds.remove(String.valueOf(model.getJoblist().get(position).getJobid()));
                    if (deliveredJobIds.size() == 0) {
                        oneKeyLayout.setEnabled(false);
                        oneKeyImage.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor3));
                        oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyImage.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor2));
                        oneKeyLayout.setEnabled(true);
                        oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (model.getJoblist().get(position).getChecked() == 1) {
                    deliveredJobIds.add(String.valueOf(model.getJoblist().get(position).getJobid()));
                    model.getJoblist().get(position).setChecked(0);
                    if (deliveredJobIds.size() == 0) {
                        oneKeyImage.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyLayout.setEnabled(false);
                        oneKeyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor3));
                        oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyImage.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor2));
                        oneKeyLayout.setEnabled(true);
                        oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (model.getJoblist().get(position).getChecked() == 3) {
                    model.getJoblist().get(position).setChecked(4);
                } else if (model.getJoblist().get(position).getChecked() == 4) {
                    model.getJoblist().get(position).setChecked(3);
                }
                deliverySuccessAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(final int position) {
                // Remembers the row and counts the visit, so that a later "deliveryOnekey" event
                // can mark this row delivered. The detail screen is started with request code
                // 1000.
                clickedPosition = position;
                deliveredCount++;
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                intent.putExtra("jobId", model.getJoblist().get(position).getJobid());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1000);
            }
        });
        oneKeyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOneKeyDeliveryClick(v);
            }
        });
        // Shown over the whole window at 0,0, with the status bar recoloured while it is open.
        deliveryPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.luffy_white), 0.0F);
    }

    /**
     * Locks the one-key button in its delivered look, marks sent rows with status 2, and may offer
     * the automatic delivery screen.
     */
    @Override
    public void onBatchDeliverySuccess(String message) {
        growingIO.track("mc_c_piliangtoudi");
        loadingDialog.dismiss();
        oneKeyLayout.setEnabled(false);
        oneKeyLayout.setBackgroundResource(R.drawable.button_rectangle_gray_style);
        oneKeyText.setText("已投递");
        oneKeyImage.setImageResource(R.mipmap.icon_onekey_delivery);
        oneKeyText.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor3));
        // A job whose id is in deliveredJobIds gets status 2. Any other job gets checked 3, the
        // state that onCheckClick only toggles between 3 and 4.
        for (int i = 0; i < deliveryModel.getJoblist().size(); i++) {
            if (deliveredJobIds.contains(String.valueOf(deliveryModel.getJoblist().get(i).getJobid()))) {
                deliveryModel.getJoblist().get(i).setStatus(2);
            } else {
                deliveryModel.getJoblist().get(i).setChecked(3);
            }
        }
        deliverySuccessAdapter.notifyDataSetChanged();
        // The dialog is shown only when a cached user profile exists and its automatic delivery
        // type is 2. Confirm opens AutoDeliveryActivity, and cancel does nothing.
        if (AppCache.userInfo != null && AppCache.userInfo.getAutomaticdeliverytype() == 2) {
            DialogUtils.showAutoDeliveryDialog(getActivity(), "", new DialogCallback() {
                @Override
                public void onConfirm(String data) {
                    Intent intent = new Intent(getActivity(), AutoDeliveryActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the city picker (request 123) is handled, and a null
        // intent is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // The new area replaces the shared areaCode. The city selection is reset to the whole
            // area, page 1 is searched, and the city grid is reloaded for that area.
            areaCode = data.getExtras().getInt("areaCode");
            scrollView.setVisibility(View.VISIBLE);
            selectedCityCodes.clear();
            tempCityCodes.clear();
            selectedCities.clear();
            dismissPopups();
            showState(1);
            buildFilterCodes();
            page = 1;
            mRecyclerView.setVisibility(View.GONE);
            jobListPresenter.searchJobs(page, areaCode, cityCodes, salaryMin, salaryMax, expCodes, degreeCodes, welfareCodes, jobTypeCodes);
            loadCityList(String.valueOf(areaCode), UserManager.getInstance().getCityVersion());
        }
    }
}
