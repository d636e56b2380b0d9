/*
 * Lets the user search jobs by keyword within an area. Before a search it shows keyword
 * suggestions, hot words and history, and after one it shows a paged result list with city, salary
 * and more-filter popups. Typed text goes to searchPresenter for suggestions. A search sends the
 * keyword and the comma-joined filter codes built by updateFilterCodes to
 * searchPresenter.searchJobs, and the reply arrives in showSearchResult, which fills
 * searchResults. Each filter popup keeps selections that change on tap and a snapshot taken on
 * confirm, and its dismiss listener restores that snapshot, so every confirm handler takes the
 * snapshot before calling dismissPopups. Quick delivery from a result row opens a popup of further
 * jobs that can be sent as one batch, and EventBus messages from other screens either load the
 * next page or mark rows as delivered.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jaygoo.widget.RangeSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.DeliverySuccessAdapter;
import in.mc.recruit.main.customer.JobDetail.JobDetailActivity;
import in.mc.recruit.main.customer.JobDetail.JobDetailViewPagerActivity;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.index.ListDeliverySuccessModel;
import in.mc.recruit.main.customer.index.ServiceCityActivity;
import in.mc.recruit.main.customer.index.filter.JobCityFilterAdapter;
import in.mc.recruit.main.customer.index.filter.JobDegreeAdapter;
import in.mc.recruit.main.customer.index.filter.JobFilterModel;
import in.mc.recruit.main.customer.index.filter.JobTypeAdapter;
import in.mc.recruit.main.customer.index.filter.JobWelfareAdapter;
import in.mc.recruit.main.customer.index.filter.JobWokeExpAdapter;
import in.mc.recruit.sign.customer.GenCodeModel;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.UserInfoModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.request.RequestOptions;
import unnamed.EventMessage;
import unnamed.JobFilterPresenter;
import com.jaygoo.widget.OnRangeChangedListener;
import unnamed.BatchDeliveryPresenter;
import unnamed.JobFilterContract;
import unnamed.ShareContract;
import unnamed.CityDbHelper;
import unnamed.DialogUtils;
import unnamed.CompatPopupWindow;
import unnamed.DensityUtil;
import unnamed.AreaFunctionDbHelper;
import unnamed.EditTextHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.JobSearchContract;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.JobSearchPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;
import unnamed.SearchHistoryUtils;
import unnamed.UserManager;

/**
 * The presenters created in initPresenters report back through the view callbacks implemented
 * here: onFilterLoaded for filter options, showKeywords and showHotWords for the pre-search
 * panels, showSearchResult and showSearchError for results, showDeliverySuccess and
 * onBatchDeliverySuccess for deliveries, and the message and error methods, which close the
 * loading dialog and show a toast.
 */
public class JobSearchActivity extends BaseActivity implements JobFilterContract.JobFilterView, ShareContract.ShareView,JobSearchContract.View2 {
    /**
     * The fields below are bound by ButterKnife.bind in initView and are null before it runs.
     * content_01 holds history and hot words, content_02 holds keyword suggestions and content_03
     * holds results; handlers move between these panels by changing their visibility.
     */
    @BindView(R.id.ivBack)
    public RelativeLayout ivBack;
    @BindView(R.id.clear)
    public ImageView clear;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.searchResultRv)
    public RecyclerView searchResultRv;
    @BindView(R.id.content_01)
    public LinearLayout content01;
    @BindView(R.id.historyRv)
    public RecyclerView historyRv;
    @BindView(R.id.deleteHistory)
    public ImageView deleteHistory;
    @BindView(R.id.hotRv)
    public RecyclerView hotRv;
    @BindView(R.id.historyView)
    public LinearLayout historyView;
    @BindView(R.id.hotView)
    public LinearLayout hotView;
    @BindView(R.id.keyWordsRv)
    public RecyclerView keyWordsRv;
    @BindView(R.id.content_02)
    public LinearLayout content02;
    @BindView(R.id.content_03)
    public LinearLayout content03;
    @BindView(R.id.topLayout)
    public RelativeLayout topLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.currentCity)
    public TextView currentCity;
    @BindView(R.id.ivCurrentCity)
    public ImageView ivCurrentCity;
    @BindView(R.id.cityFilter)
    public LinearLayout cityFilter;
    @BindView(R.id.cityArrow)
    public ImageView cityArrow;
    @BindView(R.id.moreFilter)
    public LinearLayout moreFilter;
    @BindView(R.id.moreArrow)
    public ImageView moreArrow;
    @BindView(R.id.jobFilter)
    public LinearLayout jobFilter;
    @BindView(R.id.jobArrow)
    public ImageView jobArrow;
    @BindView(R.id.filterLayout)
    public LinearLayout filterLayout;
    private JobDegreeAdapter degreeAdapter;
    private JobWokeExpAdapter expAdapter;
    private JobWelfareAdapter welfareAdapter;
    private JobCityFilterAdapter cityAdapter;
    private JobSearchResultAdapter searchResultAdapter;
    private SearchTagAdapter hotAdapter;
    private SearchTagAdapter historyAdapter;
    private KeyWordsAdapter keyWordsAdapter;
    private JobSearchContract.Presenter searchPresenter;
    private JobFilterContract.Presenter filterPresenter;
    private BatchDeliveryPresenter deliveryPresenter;
    /**
     * Writable database obtained from CityDbHelper in initViews and queried only by loadCities to
     * build the city grid.
     */
    private SQLiteDatabase database;
    private AreaFunctionDbHelper dbHelper;
    /**
     * Rows of the result list in display order: an optional company row of type 1, an optional
     * company-count row of type 3, then one type 2 row per job. The job click handler and the
     * deliverySuccess event convert between job indexes and row positions using this order.
     */
    private List<JobSearchResultModel> searchResults = new ArrayList<>();
    private List<String> searchHistory = new ArrayList<>();
    private List<String> hotTags = new ArrayList<>();
    private List<KeyWordsModel> keywordSuggestions = new ArrayList<>();
    /**
     * Text last seen by afterTextChanged, or the word set by a tapped suggestion, hot word or
     * history tag. It is stored untrimmed, and each request trims it.
     */
    private String keyword;
    /**
     * Field text at the moment the last result arrived in showSearchResult. The search button
     * compares it with keyword to decide whether the current filters still apply, and the confirm
     * handlers and the company-count row search with it.
     */
    private String lastKeyword;
    /**
     * Last reply that held results. Only its first data entry is read, to find out which header
     * rows come before the jobs.
     */
    private ApiResult<JobSearchResult> jobSearchResult;
    private RelativeLayout mainLayout;
    private Button reloadButton2;
    private LinearLayout loadingLayout2;
    private GifImageView loadingGif2;
    private TextView loadingText;
    private ImageView loadingIcon;
    /**
     * Set to true whenever a search starts and to false when the field is tapped or gains focus.
     * While it is true, showKeywords keeps the suggestion panel hidden, so the suggestion request
     * triggered by a programmatic setText cannot cover the results.
     */
    private boolean isSearching=false;
    private TextView oneKeyText;
    private ImageView oneKeyIcon;
    private LinearLayout oneKeyButton;
    private DeliverySuccessAdapter deliveryAdapter;
    /**
     * Counts how many jobs were opened from the delivery popup. A value above zero lets the
     * deliveryOnekey event update the row at detailPosition.
     */
    private int deliveryCount;
    /**
     * Index, in deliverySuccessModel's job list, of the job last opened from the delivery popup.
     */
    private int detailPosition;
    /**
     * Row in searchResults whose delivery button was tapped last; showDeliverySuccess marks that
     * row.
     */
    private int clickedPosition;
    private GrowingIO analytics = GrowingIO.getInstance();
    /**
     * Called by the retry button in loading states 3 and 4 of showLoadingState, with that state as
     * the argument. initViews sets it through setRetryListener.
     */
    public RetryListener loadRetryListener;

    /**
     * The filter returns "" to drop the inserted text and null to keep it. The pattern has to
     * match the whole inserted span, so a single disallowed character rejects all of it: pasting
     * "ab!" inserts nothing. The bracket also lists '|' and '+' as literal characters, so those
     * are accepted.
     */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5|0-9|\\s+]+"); // 匹配字母、汉字、数字、空格
        Matcher matcher = pattern.matcher(source.toString());

        if (!matcher.matches()) {
            // 输入的字符不符合要求
            return "";
        }

        return null;
    };

    /**
     * initViews attaches this watcher. Before each programmatic setText, and on focus or click,
     * the code removes it and adds it again. This leaves exactly one registration, because adding
     * the same watcher twice would make every callback run twice.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is shown only while the field has text. INVISIBLE keeps its space in
            // the layout, so the field does not shift.
            if (s != null && s.length() > 0) {
                clear.setVisibility(View.VISIBLE);
            } else {
                clear.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the text is blank, the screen returns to the history and hot-word panel,
            // removes any loading overlay and drops all filters, so the next keyword starts
            // unfiltered.
            if (StringUtils.isEmpty(s.toString().trim())||s.toString().equals("")) {
                content01.setVisibility(View.VISIBLE);
                content02.setVisibility(View.GONE);
                content03.setVisibility(View.GONE);
                removeLoadingPreLayout();
                resetFilters();
                return;
            }
            // keyword keeps the raw text, while suggestions are requested for the trimmed text.
            // The reply arrives in showKeywords, which shows it only if isSearching is false.
            keyword=s.toString();
            searchPresenter.loadKeywords(s.toString().trim());
        }
    };
    private ListDeliverySuccessModel deliverySuccessModel;
    private PopupWindow deliveryPopup;
    /**
     * salaryMin and salaryMax follow the seek bar while it is dragged, as strings such as
     * "5000.0", or empty when there is no limit. The saved pair holds the values of the last
     * confirm, and resetSalaryFilter copies them back whenever the salary popup closes.
     */
    private String salaryMin="";
    private String savedSalaryMin="";
    private String salaryMax="";
    private String savedSalaryMax="";
    private CompatPopupWindow salaryPopup;
    private RangeSeekBar salarySeekBar;
    /**
     * Each arrow state is 1 while its popup is closed and 2 while it is open. onClick reads the
     * state to decide whether a tab tap opens or closes, and each dismiss listener sets it back to
     * 1.
     */
    private int cityArrowState = 1;
    private int moreArrowState = 1;
    private int jobArrowState = 1;
    private CompatPopupWindow cityPopup;
    /**
     * Job-type options from the filter reply, with isCheck marking taps. selectedBonusFilters is
     * the snapshot of checked options taken on confirm, which restoreFilterSelections replays when
     * the popup closes.
     */
    private List<JobFilterModel.BonusFilter> bonusFilters=new ArrayList<>();
    private List<JobFilterModel.BonusFilter> selectedBonusFilters = new ArrayList<>();
    /**
     * cityList is the city grid's data, refilled by loadCities, and selectedCities is the snapshot
     * of checked cities taken when the city popup is confirmed.
     */
    private List<CityData> cityList = new ArrayList<>();
    private List<CityData> selectedCities = new ArrayList<>();
    /**
     * Codes added and removed as options are tapped. updateFilterCodes joins the bonus,
     * experience, degree and welfare lists directly into request strings.
     */
    private List<String> selectedBonusCodes = new ArrayList<>();
    private List<String> selectedExpCodes = new ArrayList<>();
    private List<String> selectedDegreeCodes = new ArrayList<>();
    private List<String> selectedWelfareCodes = new ArrayList<>();
    /**
     * City codes tapped in the popup. They reach a search only after the confirm button copies
     * them into confirmedCityCodes, which is the list updateFilterCodes joins.
     */
    private List<String> selectedCityCodes=new ArrayList<>();
    private List<String> confirmedExpCodes=new ArrayList<>();
    private List<String> confirmedDegreeCodes=new ArrayList<>();
    private List<String> confirmedWelfareCodes=new ArrayList<>();
    private List<String> confirmedCityCodes=new ArrayList<>();
    private List<String> pendingFilterCodes=new ArrayList<>();
    /**
     * Reused buffers for joining codes. Each one is emptied with setLength(0) before a new join.
     */
    private StringBuffer cityCodesBuilder=new StringBuffer();
    private StringBuffer expCodesBuilder=new StringBuffer();
    private StringBuffer degreeCodesBuilder=new StringBuffer();
    private StringBuffer welfareCodesBuilder=new StringBuffer();
    private StringBuffer bonusCodesBuilder=new StringBuffer();

    private CompatPopupWindow moreFilterPopup;
    private JobTypeAdapter bonusAdapter;
    /**
     * Degree, welfare and experience options, each paired with a snapshot of the items that were
     * checked at the last confirm. restoreFilterSelections matches snapshot items to options by
     * code.
     */
    private List<JobFilterModel.DeGreeInfo> degreeInfos=new ArrayList<>();
    private List<JobFilterModel.DeGreeInfo> selectedDegreeInfos=new ArrayList<>();
    private List<JobFilterModel.WelfareInfo> welfareInfos=new ArrayList<>();
    private List<JobFilterModel.WelfareInfo> selectedWelfareInfos=new ArrayList<>();
    private List<JobFilterModel.Expinfo> expInfos=new ArrayList<>();
    private List<JobFilterModel.Expinfo> selectedExpInfos=new ArrayList<>();
    private String currentCityName;
    /**
     * Comma-joined codes sent to searchJobs, where an empty string means no restriction. They are
     * set by updateFilterCodes and resetFilters and stay null until one of them runs.
     */
    private String cityCodesSource;
    private String expCodesSource;
    private String degreeCodesSource;
    private String welfareCodesSource;
    /**
     * Last filter options received. This class reads only whether it is null, which decides
     * whether the more-filter tab fetches options or opens the popup.
     */
    private JobFilterModel filterModel;
    /**
     * Area id from the intent extra, 0 if the extra is absent, or from the city picker result.
     * Every search and the city list are scoped to it, and its own row in the city grid stands for
     * the whole area.
     */
    private int areaCode;
    /**
     * Page to request. Page 1 replaces the result rows and later pages append to them. Load-more
     * and the loadJobsearch event increment it before the request is sent.
     */
    private int pageIndex;
    private String bonusCodesSource;
    /**
     * "#" rounds to a whole number and "#.0" keeps one decimal place, so 15000/10000 formats as
     * "1.5". Only formatSalary uses these formats.
     */
    public DecimalFormat integerFormat = new DecimalFormat("#");
    public DecimalFormat decimalFormat = new DecimalFormat("#.0");
    /**
     * Ids, as strings, of the jobs in the delivery popup that the one-key button will send.
     * Unchecking a job removes its id and checking it again adds the id back.
     */
    private List<String> selectedJobIds=new ArrayList<>();
    /**
     * Read from resources in initView. Because it is static, every instance of this screen shares
     * it.
     */
    private static String appId;

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and initPresenters must run before
        // initViews, because initViews already calls searchPresenter for hot words.
        setContentView(R.layout.activity_job_search);
        appId = getResources().getString(R.string.APPID);
        hideActionBar();
        initPresenters();
        ButterKnife.bind(this);
        // onEvent receives posted messages on the main thread from this point on, until onDestroy
        // unregisters the screen.
        EventBus.getDefault().register(this);
        mainLayout = findViewById(R.id.friendMainLayout);
        Intent intent=getIntent();
        // areaCode defaults to 0 when the extra is missing, and currentCityName may be null, in
        // which case the label is set to empty text.
        areaCode=intent.getIntExtra("areaCode", 0);
        currentCityName=intent.getStringExtra("currentCity");
        initViews();
    }

    /**
     * Wires up the screen in dependency order: the city popup must exist before loadCities,
     * because loadCities notifies cityAdapter, and the salary popup must exist before any
     * resetFilters, because resetFilters moves salarySeekBar.
     */
    private void initViews(){
        etSearch.addTextChangedListener(searchTextWatcher);
        currentCity.setText(currentCityName);
        // 获取数据库实例
        dbHelper = CityDbHelper.getInstance(JobSearchActivity.this);
        database = dbHelper.getWritableDatabase();
        initCityPopup();
        initMoreFilterPopup();
        initSalaryPopup();
        loadCities( String.valueOf(areaCode),UserManager.getInstance().getCityVersion());
        searchResultRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        keyWordsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        keyWordsAdapter = new KeyWordsAdapter(R.layout.item_keyword_layout,  keywordSuggestions);
        keyWordsRv.setAdapter(keyWordsAdapter);
        // Searches for a tapped suggestion. The word is saved to history, the filters are reset
        // and the word is written to the field. That setText fires the watcher, which requests
        // suggestions again, but isSearching keeps them hidden. The handler then shows the results
        // panel, requests page 1 and rereads the stored history so the tag grid includes the new
        // word.
        keyWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                isSearching=true;
                // Covers the content with the spinner overlay, placed 44dp below the top, until
                // showSearchResult or showSearchError replaces it.
                showLoadingState(1,44);
                SearchHistoryUtils.save(JobSearchActivity.this,keywordSuggestions.get(position).getWord());
                resetFilters();
                keyword =keywordSuggestions.get(position).getWord();
                etSearch.removeTextChangedListener(searchTextWatcher);
                etSearch.addTextChangedListener(searchTextWatcher);
                etSearch.setText(keywordSuggestions.get(position).getWord());
                // setText passes through the 10-character LengthFilter, so a longer word is cut to
                // 10 characters. The cursor is moved only when the whole word fits, and then to
                // the end of the text the filters actually kept.
                if (keyword.length() <= 10) {
                    etSearch.setSelection(etSearch.getText().length());
                }
                content02.setVisibility(View.GONE);
                content03.setVisibility(View.VISIBLE);
                pageIndex=1;
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keywordSuggestions.get(position).getWord().trim(),bonusCodesSource);
                searchHistory.clear();
                searchHistory.addAll(SearchHistoryUtils.getHistory(JobSearchActivity.this));
                historyAdapter.notifyDataSetChanged();
            }
        });
        searchHistory.addAll(SearchHistoryUtils.getHistory(this));
        searchResultAdapter = new JobSearchResultAdapter(this, searchResults);
        searchResultRv.setAdapter(searchResultAdapter);
        // Retry after a network or load error repeats the request for the current pageIndex with
        // freshly joined filter codes, then closes any open filter popup.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                updateFilterCodes();
                showLoadingState(1,44);
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                dismissPopups();
            }
        });
        // Pull-to-refresh asks for page 1, which showSearchResult treats as a new list. Load-more,
        // below, increments pageIndex so the reply is appended.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateFilterCodes();
                pageIndex=1;
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                updateFilterCodes();
                pageIndex++;
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
            }
        });
        // Whole-row taps are handled only for header rows. A type 1 company row opens the
        // publisher by branch id, and a type 3 count row opens the company list for the area with
        // lastKeyword, which is the text that produced the shown results.
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                if (adapter.getItemViewType(position) == 1) {
                    ActivityNavigator.openPostPublisher(JobSearchActivity.this, searchResults.get(position).getNmcComItem().getBranchid());
                } else if (adapter.getItemViewType(position) == 3) {
                    intent.setClass(JobSearchActivity.this, AllcompanyActivity.class);
                    intent.putExtra("keyWord",lastKeyword);
                    intent.putExtra("areaCode",areaCode);
                    startActivity(intent);
                }
            }
        });

        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Job rows react to taps on their child views: the delivery button sends a résumé,
                // and the content area opens the job pager.
                switch (view.getId()) {
                    // Remembers the row so showDeliverySuccess can mark it later. The loading
                    // dialog stays up until a presenter callback dismisses it.
                    case R.id.DeliveryLayout:
                        clickedPosition=position;
                        showLoadingDialog();
                        searchPresenter.deliverResume( searchResults.get(position).getNmcJobsItem().getJobid(),searchResults.get(position).getNmcJobsItem());
                        break;
                    case R.id.contentLayout:
                        Intent intent = new Intent();
                        // Converts the row position into a job index by subtracting the header
                        // rows in the last reply: 2 when there is both a company row and a
                        // positive company count, 1 when there is only one of them, 0 when there
                        // is neither. For example, row 5 under both headers opens job index 3. The
                        // row item then gets setView(2) and is redrawn.
                        if (jobSearchResult.getData().get(0).getComitem() != null && jobSearchResult.getData().get(0).getCompanycount() > 0) {
                            intent.setClass(JobSearchActivity.this, JobDetailViewPagerActivity.class);
                            intent.putExtra("position", position - 2);
                            intent.putExtra("jumpType", 2);
                            startActivity(intent);
                            searchResults.get(position).getNmcJobsItem().setView(2);
                            searchResultAdapter.notifyItemChanged(position);
                        } else if (jobSearchResult.getData().get(0).getComitem() != null && jobSearchResult.getData().get(0).getCompanycount() <= 0) {
                            intent.setClass(JobSearchActivity.this, JobDetailViewPagerActivity.class);
                            intent.putExtra("position", position - 1);
                            intent.putExtra("jumpType", 2);
                            startActivity(intent);
                            searchResults.get(position).getNmcJobsItem().setView(2);
                            searchResultAdapter.notifyItemChanged(position);
                        } else if (jobSearchResult.getData().get(0).getComitem() == null && jobSearchResult.getData().get(0).getCompanycount() > 0) {
                            intent.setClass(JobSearchActivity.this, JobDetailViewPagerActivity.class);
                            intent.putExtra("position", position - 1);
                            intent.putExtra("jumpType", 2);
                            startActivity(intent);
                            searchResults.get(position).getNmcJobsItem().setView(2);
                            searchResultAdapter.notifyItemChanged(position);
                        } else if (jobSearchResult.getData().get(0).getComitem() == null && jobSearchResult.getData().get(0).getCompanycount() <= 0) {
                            intent.setClass(JobSearchActivity.this, JobDetailViewPagerActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("jumpType", 2);
                            startActivity(intent);
                            searchResults.get(position).getNmcJobsItem().setView(2);
                            searchResultAdapter.notifyItemChanged(position);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        // History and hot words are laid out as four-column tag grids.
        historyRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        hotRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        historyRv.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tag gets 12dp of space on its left and top, converted to pixels for the
                // current screen density.
                outRect.left = DensityUtil.dp2px(JobSearchActivity.this,12);
                outRect.top=DensityUtil.dp2px(JobSearchActivity.this,12);
            }
        });
        hotRv.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(JobSearchActivity.this,12);
                outRect.top=DensityUtil.dp2px(JobSearchActivity.this,12);
            }
        });
        // The history section shows only when stored history exists; the search and delete actions
        // update it again later.
        if(searchHistory==null||searchHistory.size()==0){
            historyView.setVisibility(View.GONE);
        }else {
            historyView.setVisibility(View.VISIBLE);
        }
        historyAdapter = new SearchTagAdapter(R.layout.item_hopejob_layout,searchHistory);
        hotAdapter = new SearchTagAdapter(R.layout.item_hopejob_layout,hotTags);
        hotRv.setAdapter(hotAdapter);
        historyRv.setAdapter(historyAdapter);
        // Same flow as a suggestion tap, using the tapped hot word. This handler also hides the
        // history and hot-word panel itself, because setText does not hide it.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                isSearching=true;
                showLoadingState(1,44);
                SearchHistoryUtils.save(JobSearchActivity.this,hotTags.get(position).trim());
                resetFilters();
                keyword =hotTags.get(position);
                etSearch.removeTextChangedListener(searchTextWatcher);
                etSearch.addTextChangedListener(searchTextWatcher);
                etSearch.setText(hotTags.get(position));
                clear.setVisibility(View.VISIBLE);
                if (keyword.length() <= 10) {
                    etSearch.setSelection(etSearch.getText().length());
                }
                content01.setVisibility(View.GONE);
                content03.setVisibility(View.VISIBLE);
                pageIndex=1;
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                searchHistory.clear();
                searchHistory.addAll(SearchHistoryUtils.getHistory(JobSearchActivity.this));
                historyAdapter.notifyDataSetChanged();
            }
        });
        // Same flow as the hot-word tap, using the tapped history entry. The entry is saved again
        // in trimmed form, and keyword keeps the entry as stored.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                isSearching=true;
                showLoadingState(1,44);
                SearchHistoryUtils.save(JobSearchActivity.this,searchHistory.get(position).trim());
                resetFilters();
                keyword =searchHistory.get(position);
                etSearch.removeTextChangedListener(searchTextWatcher);
                etSearch.addTextChangedListener(searchTextWatcher);
                etSearch.setText(searchHistory.get(position));
                clear.setVisibility(View.VISIBLE);
                if (keyword.length() <= 10) {
                    etSearch.setSelection(etSearch.getText().length());
                }
                content01.setVisibility(View.GONE);
                content03.setVisibility(View.VISIBLE);
                pageIndex=1;
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                searchHistory.clear();
                searchHistory.addAll(SearchHistoryUtils.getHistory(JobSearchActivity.this));
                historyAdapter.notifyDataSetChanged();
            }
        });
        // The field has no long-press menu and no text selection. Typed text still passes through
        // both input filters.
        etSearch.setLongClickable(false);
        EditTextHelper.disableSelection(etSearch);
        // Filters run in array order: inputFilter rejects disallowed characters first, then
        // LengthFilter caps the field at 10 characters.
        etSearch.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10) });
        // Gaining focus means the user is editing again, so suggestion replies may show once more.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isSearching=false;
                    etSearch.removeTextChangedListener(searchTextWatcher);
                    etSearch.addTextChangedListener(searchTextWatcher);
                }
            }
        });
        // Tapping a field that holds text switches back to the suggestion panel and asks for fresh
        // suggestions for that text. Any open filter popup is closed in either case.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSearching=false;
                etSearch.removeTextChangedListener(searchTextWatcher);
                etSearch.addTextChangedListener(searchTextWatcher);
                if (!(StringUtils.isEmpty(etSearch.getText().toString().trim()))&&!(etSearch.getText().toString().equals(""))) {
                    // Old suggestions are cleared only when the panel was hidden, so a list that
                    // is already visible stays on screen until the new reply replaces it.
                    if (content02.getVisibility()==View.GONE){
                        keywordSuggestions.clear();
                    }
                    keyWordsAdapter.notifyDataSetChanged();
                    content01.setVisibility(View.GONE);
                    content03.setVisibility(View.GONE);
                    content02.setVisibility(View.VISIBLE);
                    searchPresenter.loadKeywords(etSearch.getText().toString().trim());
                }
                dismissPopups();
            }
        });
        // Hot words are requested once per screen, and showHotWords appends the reply to hotTags.
        searchPresenter.loadHotWords();
        // Touching the suggestion list hides the keyboard. Returning false lets the list still
        // scroll and receive item clicks.
        keyWordsRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
    }
    /**
     * Builds the city grid popup. Taps change cityList's check marks and selectedCityCodes, the
     * confirm button commits them and searches, and any way of closing the popup restores the
     * marks from the snapshot in selectedCities.
     */
    private void initCityPopup(){
        cityPopup = new CompatPopupWindow(LayoutInflater.from(this).inflate(R.layout.pop_city_search, null),
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = cityPopup.getContentView();
        // Taps outside do not close this popup. bottomView, the confirm button, the tab handlers
        // and dismissPopups do.
        cityPopup.setFocusable(false);
        cityPopup.setOutsideTouchable(false);
        RecyclerView cityRv = contentView.findViewById(R.id.cityRv);
        LinearLayout moreCity = (LinearLayout) contentView.findViewById(R.id.moreCity);
        Button confirmButton=contentView.findViewById(R.id.btnSure);
        // Opens the city picker; onActivityResult handles its reply under request code 123.
        moreCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JobSearchActivity.this, ServiceCityActivity.class);
                intent.putExtra("isSend", 1);
                startActivityForResult(intent, 123);
            }
        });
        contentView.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityPopup.dismiss();
            }
        });
        cityRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        cityAdapter = new JobCityFilterAdapter(JobSearchActivity.this, R.layout.item_cityfilter_layout, cityList);
        cityRv.setAdapter(cityAdapter);
        cityPopup.setBackgroundDrawable(new BitmapDrawable());
        // If a confirmed snapshot exists, all marks are cleared, the cities whose id appears in
        // selectedCities are checked again, and selectedCityCodes is rebuilt from the snapshot. If
        // there is no snapshot, only the areaCode row stays checked. Either way, taps made since
        // the last confirm are discarded.
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cityArrow.setImageResource(R.mipmap.icon_arrow_down);
                cityArrowState = 1;
                if(selectedCities.size()>0){
                    for (int i = 0; i <cityList.size() ; i++) {
                        cityList.get(i).setIsCheck(0);
                    }
                    selectedCityCodes.clear();
                    for (int i = 0; i <selectedCities.size() ; i++) {
                        selectedCityCodes.add(selectedCities.get(i).getCode());
                        for (int j = 0; j <cityList.size() ; j++) {
                            if(selectedCities.get(i).getId()==cityList.get(j).getId()){
                                cityList.get(j).setIsCheck(1);
                            }
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i <cityList.size() ; i++) {
                        if(cityList.get(i).getId()==areaCode){
                            cityList.get(i).setIsCheck(1);
                        }else {
                            cityList.get(i).setIsCheck(0);
                        }
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
        // Copies the tapped codes into confirmedCityCodes and snapshots the checked cities before
        // dismissPopups, because the dismiss listener rebuilds the marks from that snapshot. It
        // then searches page 1 with lastKeyword.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedCityCodes.size()>0){
                    confirmedCityCodes.clear();
                    confirmedCityCodes.addAll(selectedCityCodes);
                }else {
                    confirmedCityCodes.clear();
                }
                selectedCities.clear();
                for (int i = 0; i <cityList.size() ; i++) {
                    if(cityList.get(i).getIsCheck()==1){
                        selectedCities.add(cityList.get(i));
                    }
                }
                updateFilterCodes();
                pageIndex=1;
                showLoadingState(1,44);
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,lastKeyword,bonusCodesSource);
                dismissPopups();
            }
        });
        // The areaCode row stands for the whole area: tapping it unchecks every other city and
        // empties selectedCityCodes. Tapping another city unchecks the area row and toggles that
        // city's code, and if no codes remain the area row is checked again. Example: starting
        // with the area checked, tapping A and then B gives [A,B]; tapping A and B again returns
        // to the area row.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(cityList.get(position).getId()==areaCode){
                    for (int i = 0; i <cityList.size() ; i++) {
                        cityList.get(i).setIsCheck(0);
                    }
                    selectedCityCodes.clear();
                    cityList.get(position).setIsCheck(1);
                }else {
                    for (int i = 0; i <cityList.size() ; i++) {
                        if (cityList.get(i).getId()==areaCode){
                            cityList.get(i).setIsCheck(0);
                        }
                    }
                    if(cityList.get(position).getIsCheck()==1){
                        cityList.get(position).setIsCheck(0);
                        selectedCityCodes.remove(cityList.get(position).getCode());
                    }
                    else {
                        cityList.get(position).setIsCheck(1);
                        selectedCityCodes.add(cityList.get(position).getCode());
                    }
                    if(selectedCityCodes.size()<=0){
                        for (int i = 0; i <cityList.size() ; i++) {
                            if(cityList.get(i).getId()==areaCode){
                                cityList.get(i).setIsCheck(1);
                                selectedCityCodes.clear();
                            }
                        }
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Builds the more-filter popup with four tag grids: job type, work experience, education and
     * welfare. Each grid toggles its own check marks and code list, and the confirm button
     * snapshots and searches.
     */
    private void initMoreFilterPopup(){
        moreFilterPopup = new CompatPopupWindow(LayoutInflater.from(this).inflate(R.layout.pop_more_jobsearch, null),
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = moreFilterPopup.getContentView();
        moreFilterPopup.setFocusable(false);
        moreFilterPopup.setOutsideTouchable(false);
        RecyclerView workTypeRv = (RecyclerView) contentView.findViewById(R.id.workTypeRv);
        RecyclerView workExperienceRv = (RecyclerView) contentView.findViewById(R.id.workExperience);
        RecyclerView eduRv = (RecyclerView) contentView.findViewById(R.id.eduRv);
        RecyclerView welfareRv = (RecyclerView) contentView.findViewById(R.id.welfareRv);
        workTypeRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        workExperienceRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        eduRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        welfareRv.setLayoutManager(new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false));
        welfareAdapter = new JobWelfareAdapter(JobSearchActivity.this, R.layout.item_cityfilter_layout, welfareInfos);
        degreeAdapter= new JobDegreeAdapter(JobSearchActivity.this, R.layout.item_cityfilter_layout, degreeInfos);
        expAdapter=new JobWokeExpAdapter(JobSearchActivity.this, R.layout.item_cityfilter_layout, expInfos);
        bonusAdapter=new JobTypeAdapter(JobSearchActivity.this, R.layout.item_cityfilter_layout, bonusFilters);
        workTypeRv.setAdapter(bonusAdapter);
        workExperienceRv.setAdapter(expAdapter);
        eduRv.setAdapter(degreeAdapter);
        welfareRv.setAdapter(welfareAdapter);
        // Closing the popup by any route replays the last confirmed snapshot, which undoes
        // unconfirmed taps.
        moreFilterPopup.setOnDismissListener(()->{
            restoreFilterSelections();
        });
        Button confirmButton=contentView.findViewById(R.id.btnSure);
        contentView.findViewById(R.id.bottomView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreFilterPopup.dismiss();
            }
        });
        // Snapshots the checked items of each category before dismissPopups, because the dismiss
        // listener restores the marks from those snapshots. It then joins the codes and searches
        // page 1 with lastKeyword.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedExpCodes.size()>0){
                    confirmedExpCodes.clear();
                    confirmedExpCodes.addAll(selectedExpCodes);
                }else {
                    confirmedExpCodes.clear();
                }

                if(selectedDegreeCodes.size()>0){
                    confirmedDegreeCodes.clear();
                    confirmedDegreeCodes.addAll(selectedDegreeCodes);
                }else {
                    confirmedDegreeCodes.clear();
                }

                if(selectedWelfareCodes.size()>0){
                    confirmedWelfareCodes.clear();
                    confirmedWelfareCodes.addAll(selectedWelfareCodes);
                }else {
                    confirmedWelfareCodes.clear();
                }

                selectedExpInfos.clear();
                for (int i = 0; i <expInfos.size() ; i++) {
                    if(expInfos.get(i).getIsCheck()==1){
                        selectedExpInfos.add(expInfos.get(i));
                    }
                }
                selectedDegreeInfos.clear();
                for (int i = 0; i <degreeInfos.size() ; i++) {
                    if(degreeInfos.get(i).getIsCheck()==1){
                        selectedDegreeInfos.add(degreeInfos.get(i));
                    }
                }
                selectedWelfareInfos.clear();
                for (int i = 0; i < welfareInfos.size(); i++) {
                    if(welfareInfos.get(i).getIsCheck()==1){
                        selectedWelfareInfos.add(welfareInfos.get(i));
                    }
                }
                selectedBonusFilters.clear();
                for (int i = 0; i < bonusFilters.size(); i++) {
                    if(bonusFilters.get(i).getIsCheck()==1){
                        selectedBonusFilters.add(bonusFilters.get(i));
                    }
                }
                updateFilterCodes();
                pageIndex=1;
                showLoadingState(1,44);
                searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,lastKeyword,bonusCodesSource);
                dismissPopups();
            }
        });
        // An entry with an empty code means no restriction. Tapping it checks it and unchecks
        // every entry from index 1 on, leaving index 0 as it was. Tapping an entry with a code
        // unchecks the empty-code entries and toggles that code; if no codes remain, the
        // empty-code entry is checked again. Example: tapping codes 5 and then 5 again ends with
        // only the empty-code entry checked.
        welfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(StringUtils.isEmpty(welfareInfos.get(position).getCode())){
                    welfareInfos.get(position).setIsCheck(1);
                    selectedWelfareCodes.clear();
                    for (int i = 1; i <welfareInfos.size() ; i++) {
                        welfareInfos.get(i).setIsCheck(0);
                    }
                }else {
                    for (int i = 0; i <welfareInfos.size() ; i++) {
                        if(StringUtils.isEmpty(welfareInfos.get(i).getCode())){
                            welfareInfos.get(i).setIsCheck(0);
                        }
                    }
                    if(welfareInfos.get(position).getIsCheck()==1){
                        welfareInfos.get(position).setIsCheck(0);
                        selectedWelfareCodes.remove(welfareInfos.get(position).getCode());
                    }else {
                        welfareInfos.get(position).setIsCheck(1);
                        selectedWelfareCodes.add(welfareInfos.get(position).getCode());
                    }
                    if(selectedWelfareCodes.size()<=0){
                        for (int i = 0; i <welfareInfos.size() ; i++) {
                            if(StringUtils.isEmpty(welfareInfos.get(i).getCode())){
                                welfareInfos.get(i).setIsCheck(1);
                                selectedWelfareCodes.clear();
                            }
                        }
                    }
                }
                welfareAdapter.notifyDataSetChanged();
            }
        });
        // Degree taps follow the same rules as welfare, using degreeInfos and selectedDegreeCodes.
        degreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(StringUtils.isEmpty(degreeInfos.get(position).getCode())){
                    degreeInfos.get(position).setIsCheck(1);
                    selectedDegreeCodes.clear();
                    for (int i = 1; i <degreeInfos.size() ; i++) {
                        degreeInfos.get(i).setIsCheck(0);
                    }
                }else {
                    for (int i = 0; i <degreeInfos.size() ; i++) {
                        if(StringUtils.isEmpty(degreeInfos.get(i).getCode())){
                            degreeInfos.get(i).setIsCheck(0);
                        }
                    }
                    if(degreeInfos.get(position).getIsCheck()==1){
                        degreeInfos.get(position).setIsCheck(0);
                        selectedDegreeCodes.remove(degreeInfos.get(position).getCode());
                    }else {
                        degreeInfos.get(position).setIsCheck(1);
                        selectedDegreeCodes.add(degreeInfos.get(position).getCode());
                    }
                    if (selectedDegreeCodes.size()<=0){
                        for (int i = 0; i < degreeInfos.size(); i++) {
                            if(StringUtils.isEmpty(degreeInfos.get(i).getCode())){
                                degreeInfos.get(i).setIsCheck(1);
                                selectedDegreeCodes.clear();
                            }
                        }
                    }
                }
                degreeAdapter.notifyDataSetChanged();
            }
        });
        // Experience taps follow the same rules, using expInfos and selectedExpCodes.
        expAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(StringUtils.isEmpty(expInfos.get(position).getCode())){
                    expInfos.get(position).setIsCheck(1);
                    selectedExpCodes.clear();
                    for (int i = 1; i <expInfos.size() ; i++) {
                        expInfos.get(i).setIsCheck(0);
                    }
                }else {
                    for (int i = 0; i <expInfos.size() ; i++) {
                        if(StringUtils.isEmpty(expInfos.get(i).getCode())){
                            expInfos.get(i).setIsCheck(0);
                        }
                    }
                    if(expInfos.get(position).getIsCheck()==1){
                        expInfos.get(position).setIsCheck(0);
                        selectedExpCodes.remove(expInfos.get(position).getCode());
                    }else {
                        expInfos.get(position).setIsCheck(1);
                        selectedExpCodes.add(expInfos.get(position).getCode());
                    }
                    if(selectedExpCodes.size()<=0){
                        for (int i = 0; i <expInfos.size() ; i++) {
                            if(StringUtils.isEmpty(expInfos.get(i).getCode())){
                                expInfos.get(i).setIsCheck(1);
                                selectedExpCodes.clear();
                            }
                        }
                    }
                }
                expAdapter.notifyDataSetChanged();
            }
        });
        // Job-type taps follow the same rules, using bonusFilters and selectedBonusCodes.
        bonusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(StringUtils.isEmpty(bonusFilters.get(position).getCode())){
                    bonusFilters.get(position).setIsCheck(1);
                    selectedBonusCodes.clear();
                    for (int i = 1; i <bonusFilters.size() ; i++) {
                        bonusFilters.get(i).setIsCheck(0);
                    }
                }else {
                    for (int i = 0; i < bonusFilters.size(); i++) {
                        if(StringUtils.isEmpty(bonusFilters.get(i).getCode())){
                            bonusFilters.get(i).setIsCheck(0);
                        }
                    }
                    if(bonusFilters.get(position).getIsCheck()==1){
                        bonusFilters.get(position).setIsCheck(0);
                        selectedBonusCodes.remove(bonusFilters.get(position).getCode());
                    }else {
                        bonusFilters.get(position).setIsCheck(1);
                        selectedBonusCodes.add(bonusFilters.get(position).getCode());
                    }
                    if (selectedBonusCodes.size()<=0){
                        for (int i = 0; i < bonusFilters.size(); i++) {
                            if(StringUtils.isEmpty(bonusFilters.get(i).getCode())){
                                bonusFilters.get(i).setIsCheck(1);
                                selectedBonusCodes.clear();
                            }
                        }
                    }
                }
                bonusAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Runs whenever the more-filter popup closes. For each category, a non-empty snapshot replaces
     * both the check marks and the code list with the snapshot's. An empty snapshot leaves only
     * the empty-code entries checked and no codes. Example: confirm experience [2], tap code 3,
     * close; the marks return to code 2 and selectedExpCodes to [2].
     */
    private void restoreFilterSelections(){
        moreArrowState=1;
        moreArrow.setImageResource(R.mipmap.icon_arrow_down);
        if(selectedExpInfos.size()>0){
            for (int i = 0; i <expInfos.size() ; i++) {
                expInfos.get(i).setIsCheck(0);
            }
            selectedExpCodes.clear();
            for (int i = 0; i < selectedExpInfos.size(); i++) {
                if(!StringUtils.isEmpty(selectedExpInfos.get(i).getCode())){
                    selectedExpCodes.add(selectedExpInfos.get(i).getCode());
                }
                for (int j = 0; j <expInfos.size() ; j++) {
                    // Matching is by code, not by object, so snapshot items still match after
                    // onFilterLoaded has replaced the option objects with others that carry the
                    // same codes.
                    if(selectedExpInfos.get(i).getCode().equals(expInfos.get(j).getCode())){
                        expInfos.get(j).setIsCheck(1);
                    }
                }
            }
            expAdapter.notifyDataSetChanged();
        }else {
            selectedExpCodes.clear();
            for (int i = 0; i < expInfos.size(); i++) {
                if(StringUtils.isEmpty(expInfos.get(i).getCode())){
                    expInfos.get(i).setIsCheck(1);
                }else {
                    expInfos.get(i).setIsCheck(0);
                }
            }
            expAdapter.notifyDataSetChanged();
        }
        if(selectedDegreeInfos.size()>0){
            for (int i = 0; i <degreeInfos.size() ; i++) {
                degreeInfos.get(i).setIsCheck(0);
            }
            selectedDegreeCodes.clear();
            for (int i = 0; i < selectedDegreeInfos.size(); i++) {
                if(!StringUtils.isEmpty(selectedDegreeInfos.get(i).getCode())){
                    selectedDegreeCodes.add(selectedDegreeInfos.get(i).getCode());
                }
                for (int j = 0; j <degreeInfos.size() ; j++) {
                    if(selectedDegreeInfos.get(i).getCode().equals(degreeInfos.get(j).getCode())){
                        degreeInfos.get(j).setIsCheck(1);
                    }
                }
            }
            degreeAdapter.notifyDataSetChanged();
        }else {
            selectedDegreeCodes.clear();
            for (int i = 0; i < degreeInfos.size(); i++) {
                if(StringUtils.isEmpty(degreeInfos.get(i).getCode())){
                    degreeInfos.get(i).setIsCheck(1);
                }else {
                    degreeInfos.get(i).setIsCheck(0);
                }
            }
            degreeAdapter.notifyDataSetChanged();
        }
        if(selectedWelfareInfos.size()>0){
            for (int i = 0; i <welfareInfos.size() ; i++) {
                welfareInfos.get(i).setIsCheck(0);
            }
            selectedWelfareCodes.clear();
            for (int i = 0; i <selectedWelfareInfos.size() ; i++) {
                if(!StringUtils.isEmpty(selectedWelfareInfos.get(i).getCode())){
                    selectedWelfareCodes.add(selectedWelfareInfos.get(i).getCode());
                }
                for (int j = 0; j <welfareInfos.size() ; j++) {
                    if(selectedWelfareInfos.get(i).getCode().equals(welfareInfos.get(j).getCode())){
                        welfareInfos.get(j).setIsCheck(1);
                    }
                }
            }
            welfareAdapter.notifyDataSetChanged();
        }else {
            selectedWelfareCodes.clear();
            for (int i = 0; i < welfareInfos.size(); i++) {
                if(StringUtils.isEmpty(welfareInfos.get(i).getCode())){
                    welfareInfos.get(i).setIsCheck(1);
                }else {
                    welfareInfos.get(i).setIsCheck(0);
                }
            }
            welfareAdapter.notifyDataSetChanged();
        }
        if(selectedBonusFilters.size()>0){
            for (int i = 0; i <bonusFilters.size() ; i++) {
                bonusFilters.get(i).setIsCheck(0);
            }
            selectedBonusCodes.clear();
            // Unlike the other categories, an empty code is added here as well. That is the case
            // the leading-comma removal in updateFilterCodes deals with.
            for (int i = 0; i<selectedBonusFilters.size() ; i++) {
                selectedBonusCodes.add(selectedBonusFilters.get(i).getCode());
                for (int j = 0; j <bonusFilters.size() ; j++) {
                    if(selectedBonusFilters.get(i).getCode().equals(bonusFilters.get(j).getCode())){
                        bonusFilters.get(j).setIsCheck(1);
                    }
                }
            }
            bonusAdapter.notifyDataSetChanged();
        }else {
            selectedBonusCodes.clear();
            for (int i = 0; i < bonusFilters.size(); i++) {
                if(StringUtils.isEmpty(bonusFilters.get(i).getCode())){
                    bonusFilters.get(i).setIsCheck(1);
                }else {
                    bonusFilters.get(i).setIsCheck(0);
                }
            }
            bonusAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the salary range popup. Dragging updates salaryMin and salaryMax at once, confirming
     * saves them, and closing by any route restores the saved pair through resetSalaryFilter.
     */
    private void initSalaryPopup(){
        salaryPopup = new CompatPopupWindow(LayoutInflater.from(this).inflate(R.layout.pop_salary_jobsearch, null),
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = salaryPopup.getContentView();
        salaryPopup.setFocusable(false);
        salaryPopup.setOutsideTouchable(false);
        salaryPopup.setOnDismissListener(()->{
            resetSalaryFilter();
        });
        contentView.findViewById(R.id.bottomView).setOnClickListener(view -> {
            dismissSalaryPopup(view);
        });

        TextView salary = contentView.findViewById(R.id.salary);
        salarySeekBar = contentView.findViewById(R.id.rsb);
        // The bar runs from 2000 to 20000, and both thumbs at the ends means no salary limit.
        // Indicator labels come from formatSalary.
        salarySeekBar.setIndicatorText(formatSalary(2000f), formatSalary(20000f));
        salarySeekBar.setRange(2000,20000);
        salarySeekBar.setValue(2000,20000);
        salarySeekBar.setIndicatorTextDecimalFormat("0");
        salarySeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // 在这里添加监听拖动的逻辑
                salarySeekBar.setIndicatorText(formatSalary(leftValue), formatSalary(rightValue));
                // Both thumbs at the limits send empty bounds and show the unrestricted label.
                if(leftValue==2000f&&rightValue ==20000f){
                    salaryMin="";
                    salaryMax="";
                    salary.setText("(不限)");
                }
                else {
                    // A bound is turned back into a number by parsing its label. For example, 5200
                    // is labelled "5千", which gives "5" and then 5000.0, and 15000 is labelled
                    // "1.5万", which gives 15000.0. The request therefore carries the rounded value
                    // shown on screen, not the exact thumb position.
                    String salarymin=formatSalary(leftValue);
                    if (salarymin.contains("万")) {
                        salarymin = salarymin.split("万")[0]; // 获取分隔后的第一部分
                        salaryMin= String.valueOf(Float.valueOf(salarymin)*10000);
                    } else if (salarymin.contains("千")) {
                        salarymin = salarymin.split("千")[0]; // 获取分隔后的第一部分
                        salaryMin=String.valueOf(Float.valueOf(salarymin)*1000);
                    }
                    String salarymax=formatSalary(rightValue);
                    if (salarymax.contains("万")) {
                        salarymax = salarymax.split("万")[0]; // 获取分隔后的第一部分
                        salaryMax=String.valueOf(Float.valueOf(salarymax)*10000);
                    } else if (salarymax.contains("千")) {
                        salarymax = salarymax.split("千")[0]; // 获取分隔后的第一部分
                        salaryMax=String.valueOf(Float.valueOf(salarymax)*1000);
                    }
                    salary.setText("("+formatSalary(leftValue)+"-"+formatSalary(rightValue)+")");
                }
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isFromUser) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isFromUser) {
            }
        });
        Button confirmButton=contentView.findViewById(R.id.btnSure);
        confirmButton.setOnClickListener(v -> confirmSalaryFilter(v));
    }
    /**
     * Hides the soft keyboard attached to the search field's window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }
    /**
     * Returns every filter to its unrestricted state for a fresh keyword. Clearing filterModel
     * makes the next tap on the more-filter tab fetch the options again, and onFilterLoaded then marks
     * the empty-code entries as checked. The city selection lists are left as they are:
     * cityCodesSource stays empty only until the next updateFilterCodes rebuilds it from
     * confirmedCityCodes. Needs salarySeekBar, so initSalaryPopup must already have run.
     */
    private void resetFilters(){
        pageIndex=1;
        filterModel=null;
        salarySeekBar.setValue(2000,20000);
        selectedExpCodes.clear();
        selectedWelfareCodes.clear();
        selectedDegreeCodes.clear();
        selectedBonusCodes.clear();
        confirmedExpCodes.clear();
        confirmedWelfareCodes.clear();
        confirmedDegreeCodes.clear();
        pendingFilterCodes.clear();
        expCodesBuilder.setLength(0);
        welfareCodesBuilder.setLength(0);
        degreeCodesBuilder.setLength(0);
        bonusCodesBuilder.setLength(0);
        cityCodesSource="";
        salaryMin="";
        salaryMax="";
        expCodesSource="";
        degreeCodesSource="";
        welfareCodesSource="";
        bonusCodesSource="";
        savedSalaryMin="";
        savedSalaryMax="";
        selectedExpInfos.clear();
        selectedDegreeInfos.clear();
        selectedWelfareInfos.clear();
        selectedBonusFilters.clear();
        loadCities(String.valueOf(areaCode), UserManager.getInstance().getCityVersion());
    }
    /**
     * Only closes the popup; the dismiss listener restores the saved range.
     */
    private void dismissSalaryPopup(View view){
        salaryPopup.dismiss();
    }
    /**
     * The saved pair is updated before dismissPopups, because the dismiss listener copies the
     * saved pair back into salaryMin and salaryMax.
     */
    private void confirmSalaryFilter(View v){
        updateFilterCodes();
        savedSalaryMax=salaryMax;
        savedSalaryMin=salaryMin;
        pageIndex=1;
        showLoadingState(1,44);
        searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,lastKeyword,bonusCodesSource);
        dismissPopups();
    }
    /**
     * Replaces cityList with the rows that CityDbHelper.parseCities reads from a sys_area query
     * built from the area id and the city version. It then checks the row whose id equals areaCode
     * and redraws the grid.
     */
    private void loadCities(String cityCode, String version) {
        cityList.clear();
        String query = "select * from sys_area where id= " + cityCode + " or parent= " + cityCode + " and version="+version;
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<CityData> cityLists = CityDbHelper.parseCities(cursor);
        cityList.addAll(cityLists);
        for (int i = 0; i <cityList.size() ; i++) {
            if(cityList.get(i).getId()==areaCode){
                cityList.get(i).setIsCheck(1);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }
    /**
     * Builds the request strings from the current code lists, using confirmedCityCodes for cities
     * and the selected lists for the other categories. An empty list gives "".
     */
    private void updateFilterCodes(){
        if(confirmedCityCodes.size()>0){
            cityCodesBuilder.setLength(0);
            for (int i = 0; i <confirmedCityCodes.size() ; i++) {
                cityCodesBuilder.append(confirmedCityCodes.get(i)+",");
            }
            // Each code is appended with a comma and the last character is then dropped:
            // ["11","12"] becomes "11,12," and then "11,12".
            cityCodesSource=cityCodesBuilder.toString().substring(0,cityCodesBuilder.toString().length()-1);
        }
        else {
            cityCodesSource="";
        }
        if(selectedExpCodes.size()>0){
            expCodesBuilder.setLength(0);
            for (int i = 0; i < selectedExpCodes.size(); i++) {
                expCodesBuilder.append(selectedExpCodes.get(i)+",");
            }
            expCodesSource=expCodesBuilder.toString().substring(0, expCodesBuilder.toString().length()-1);
        }
        else {
            expCodesSource="";
        }
        if(selectedDegreeCodes.size()>0){
            degreeCodesBuilder.setLength(0);
            for (int i = 0; i < selectedDegreeCodes.size(); i++) {
                degreeCodesBuilder.append(selectedDegreeCodes.get(i)+",");
            }
            degreeCodesSource=degreeCodesBuilder.toString().substring(0, degreeCodesBuilder.toString().length()-1);
        }
        else {
            degreeCodesSource="";
        }
        if(selectedWelfareCodes.size()>0){
            welfareCodesBuilder.setLength(0);
            for (int i = 0; i < selectedWelfareCodes.size(); i++) {
                welfareCodesBuilder.append(selectedWelfareCodes.get(i)+",");
            }
            welfareCodesSource=welfareCodesBuilder.toString().substring(0,welfareCodesBuilder.toString().length()-1);
        }
        else {
            welfareCodesSource="";
        }
        if (selectedBonusCodes.size()>0){
            bonusCodesBuilder.setLength(0);
            for (int i = 0; i <selectedBonusCodes.size() ; i++) {
                bonusCodesBuilder.append(selectedBonusCodes.get(i)+",");
            }
            bonusCodesSource=bonusCodesBuilder.toString().substring(0, bonusCodesBuilder.toString().length()-1);
            // A leading comma, as produced by an empty first code, is removed by dropping the
            // first character: ",7,8" becomes "7,8".
            if(bonusCodesSource.startsWith(",")){
                bonusCodesSource=bonusCodesSource.substring(1);
            }
        }
        else {
            bonusCodesSource="";
        }
    }

    /**
     * Copies the last confirmed bounds back and moves the bar to them. Parsing "5000.0" gives
     * 5000, and two empty bounds reset the bar to its full range.
     */
    private void resetSalaryFilter() {
        jobArrowState = 1;
        jobArrow.setImageResource(R.mipmap.icon_arrow_down);
        salaryMax=savedSalaryMax;
        salaryMin=savedSalaryMin;
        if(StringUtils.isEmpty(salaryMax)&&StringUtils.isEmpty(salaryMin)){
            salarySeekBar.setValue(2000, 20000);
        }
        else {
            salarySeekBar.setValue(Float.parseFloat(salaryMin),Float.parseFloat(salaryMax));
        }
    }
    /**
     * Handles taps on the header, the tabs and the history controls. The city picker intent is
     * built for every tap but is used only by the two city cases.
     */
    @OnClick({R.id.ivBack, R.id.clear,R.id.search,R.id.deleteHistory,R.id.ivCurrentCity,R.id.currentCity,
            R.id.cityFilter,R.id.moreFilter,R.id.jobFilter})
    public void onClick(View view) {
        Intent intent = new Intent(JobSearchActivity.this, ServiceCityActivity.class);
        switch (view.getId()) {
            case R.id.ivBack:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.clear:
                // setText("") fires the watcher, which resets the filters. This case also restores
                // the panels, hides the clear icon and closes popups.
                removeLoadingPreLayout();
                etSearch.setText("");
                content01.setVisibility(View.VISIBLE);
                content03.setVisibility(View.GONE);
                content02.setVisibility(View.GONE);
                clear.setVisibility(View.INVISIBLE);
                dismissPopups();
                break;
            // A blank field only shows a prompt toast. Otherwise the keyword is saved to history,
            // the loading overlay is shown and a search is sent.
            case R.id.search:
                if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.getInstance().show("请输入搜索词");
                    return;
                }
                isSearching=true;
                dismissPopups();
                hideKeyboard();
                SearchHistoryUtils.save(this,keyword.trim());
                searchHistory.clear();
                searchHistory.addAll(SearchHistoryUtils.getHistory(this));
                if(searchHistory==null||searchHistory.size()==0){
                    historyView.setVisibility(View.GONE);
                }else {
                    historyView.setVisibility(View.VISIBLE);
                }
                historyAdapter.notifyDataSetChanged();
                showLoadingState(1,44);
                content01.setVisibility(View.GONE);
                content03.setVisibility(View.VISIBLE);
                // Filters are kept only when the keyword is unchanged since the last result, or
                // when no result has arrived yet. A new keyword resets them, and resetFilters also
                // sets pageIndex to 1.
                if(!(StringUtils.isEmpty(lastKeyword))){
                    if (lastKeyword.equals(keyword)){
                        pageIndex=1;
                        updateFilterCodes();
                        searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                    }else {
                        resetFilters();
                        searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                        lastKeyword=keyword;
                    }
                }else {
                    pageIndex=1;
                    updateFilterCodes();
                    searchPresenter.searchJobs(pageIndex,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
                }
                break;
            // Clears the stored history and hides its section.
            case R.id.deleteHistory:
                hideKeyboard();
                SearchHistoryUtils.clear(this);
                historyView.setVisibility(View.GONE);
                historyAdapter.notifyDataSetChanged();
                break;
            // Both the city icon and the city name open the city picker under request code 123.
            case R.id.ivCurrentCity:
                hideKeyboard();
                intent.putExtra("isSend", 1);
                startActivityForResult(intent, 123);
                break;
            case R.id.currentCity:
                hideKeyboard();
                intent.putExtra("isSend", 1);
                startActivityForResult(intent, 123);
                break;
            // A tap on a closed tab closes any other popup and drops this one below the filter
            // bar. A tap on an open tab closes it, and its dismiss listener resets the arrow.
            case R.id.cityFilter:
                hideKeyboard();
                if(cityArrowState==1){
                    dismissPopups();
                    cityArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                    cityPopup.showAsDropDown(filterLayout);
                    cityArrowState = 2;
                }
                else {
                    dismissPopups();
                }
                break;
            case R.id.moreFilter:
                hideKeyboard();
                // Filter options are fetched on first use and after resetFilters. onFilterLoaded opens
                // the popup when they arrive.
                if(filterModel==null){
                    showLoadingDialog();
                    filterPresenter.loadFilter();
                    dismissPopups();
                }
                else {
                    if(moreArrowState==1){
                        dismissPopups();
                        moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                        moreFilterPopup.showAsDropDown(filterLayout);
                        moreArrowState = 2;
                    }
                    else {
                        dismissPopups();
                    }
                }
                break;
            // The salary popup drops below the salary tab rather than below the filter bar.
            case R.id.jobFilter:
                hideKeyboard();
                if(jobArrowState==1){
                    dismissPopups();
                    jobArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
                    salaryPopup.showAsDropDown(jobFilter);
                    jobArrowState = 2;
                }
                else {
                    dismissPopups();
                }
            default:
                break;
        }
    }
    /**
     * A new area from the picker clears all city selections, rebuilds the city grid for that area
     * and, if results are on screen, searches page 1 again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (data == null) {return;}
            Bundle resultData = data.getExtras();
            areaCode = resultData.getInt("areaCode");
            currentCityName = resultData.getString("cityName");
            // A reply without a city name leaves the label and the lists unchanged, although
            // areaCode has already taken the new value.
            if (currentCityName == null) {return;}
            currentCity.setText(currentCityName);
            confirmedCityCodes.clear();
            selectedCityCodes.clear();
            dismissPopups();
            loadCities( String.valueOf(areaCode),UserManager.getInstance().getCityVersion());
            if(content03.getVisibility()==View.VISIBLE){
                showLoadingState(1,44);
                updateFilterCodes();
                pageIndex=1;
                searchPresenter.searchJobs(1,areaCode,cityCodesSource,salaryMin,salaryMax,expCodesSource,degreeCodesSource,welfareCodesSource,keyword.trim(),bonusCodesSource);
            }
        }
    }
    /**
     * Labels a salary in thousands or ten-thousands. 15000 gives "1.5万", 10000 gives "1.0" and
     * returns "1万", 2000 gives "2千", and 9800 rounds to "10" and also returns "1万". Values of 1000
     * or less return "".
     */
    private String formatSalary(float value) {
        if (value >= 10000) {
            String formatted = decimalFormat.format(value / 10000);
            if (formatted.equals("1.0")) {
                return 1 + "万";
            } else if (formatted.equals("2.0")) {
                return 2 + "万";
            } else {
                return formatted + "万";
            }
        } else if(value>1000){
            String formatted = integerFormat.format(value / 1000);
            if (formatted.equals("10")) {
                return 1 + "万";
            } else {
                return formatted + "千";
            }
        }else {
            return "";
        }
    }

    // 方法用于显示Dialog
    private void showDeliverySuccessPopup(ListDeliverySuccessModel deliverySuccessModel,JobSearchResult.NmcJobsItem  selectedJob) {
        // The popup is created once and reused. Its views are looked up again and its listeners
        // set again on each call, so they always refer to the current model.
        if (deliveryPopup == null) {
            deliveryPopup = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.layout_deliverysuccess_job, null),
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        oneKeyText=(TextView)deliveryPopup.getContentView().findViewById(R.id.tvOneKey);
        deliveryPopup.setAnimationStyle(R.style.DialogAnimation);
        LinearLayout emptyLayout = (LinearLayout) deliveryPopup.getContentView().findViewById(R.id.emptyLayout);
        oneKeyIcon=(ImageView)deliveryPopup.getContentView().findViewById(R.id.ivOneKey);
        oneKeyButton=(LinearLayout)deliveryPopup.getContentView().findViewById(R.id.oneKeyDelivery);
        TextView closeText=deliveryPopup.getContentView().findViewById(R.id.close);
        RecyclerView jobRecyclerView = (RecyclerView) deliveryPopup.getContentView().findViewById(R.id.jobRecyclerView);
        TextView per = (TextView) deliveryPopup.getContentView().findViewById(R.id.content);
        if (!StringUtils.isEmpty(deliverySuccessModel.getPercentage())){
            per.setText(deliverySuccessModel.getPercentage());
        }
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        oneKeyText.setText("一键投递");
        // The one-key button is enabled and highlighted only when the reply lists further jobs;
        // otherwise the empty layout shows and the button is grey.
        if(!(deliverySuccessModel.getJoblist()==null||deliverySuccessModel.getJoblist().size()==0)){
            oneKeyButton.setEnabled(true);
            oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
            oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_style);
            oneKeyText.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
            emptyLayout.setVisibility(View.GONE);
            jobRecyclerView.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            jobRecyclerView.setVisibility(View.GONE);
            oneKeyButton.setEnabled(false);
            oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
            oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
            oneKeyText.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor3));
        }
        deliveryAdapter = new DeliverySuccessAdapter(R.layout.item_job_pop_success, deliverySuccessModel.getJoblist(),this);
        jobRecyclerView.setAdapter(deliveryAdapter);
        closeText.setOnClickListener(view->{
            deliveryPopup.dismiss();
        });
        // This popup closes on outside touches, unlike the filter popups. On close the status bar
        // returns to the yellow colour.
        deliveryPopup.setFocusable(true);
        deliveryPopup.setOutsideTouchable(true);
        deliveryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                StatusBarUtils.setStatusBarColor(JobSearchActivity.this,ContextCompat.getColor(JobSearchActivity.this, R.color.mainYellowColor),0.0f);
            }
        });
        // 只保留本次弹窗中的职位
        selectedJobIds.clear();
        // Every listed job starts out selected for the one-key delivery.
        for (int i = 0; i < deliverySuccessModel.getJoblist().size(); i++) {
            selectedJobIds.add(String.valueOf(deliverySuccessModel.getJoblist().get(i).getJobid()));
        }
        // A checked value of 0 means selected and 1 means deselected. A tap toggles between them,
        // updates selectedJobIds and enables the button only while at least one id remains. Values
        // 3 and 4, set after a batch send, only swap with each other and leave the ids unchanged.
        deliveryAdapter.setOnItemActionListener(new DeliverySuccessAdapter.OnItemActionListener() {
            @Override
            public void onCheckClick(int position) {
                if(deliverySuccessModel.getJoblist().get(position).getChecked()==0){
                    deliverySuccessModel.getJoblist().get(position).setChecked(1);
                    selectedJobIds.remove(String.valueOf(deliverySuccessModel.getJoblist().get(position).getJobid()));
                    if(selectedJobIds.size()==0){
                        oneKeyButton.setEnabled(false);
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobSearchActivity.this, R.color.mainTextColor3));
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    }else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobSearchActivity.this, R.color.mainTextColor2));
                        oneKeyButton.setEnabled(true);
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                }else if(deliverySuccessModel.getJoblist().get(position).getChecked()==1){
                    selectedJobIds.add(String.valueOf(deliverySuccessModel.getJoblist().get(position).getJobid()));
                    deliverySuccessModel.getJoblist().get(position).setChecked(0);
                    if(selectedJobIds.size()==0){
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyButton.setEnabled(false);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobSearchActivity.this, R.color.mainTextColor3));
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    }else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(JobSearchActivity.this, R.color.mainTextColor2));
                        oneKeyButton.setEnabled(true);
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                }else if(deliverySuccessModel.getJoblist().get(position).getChecked()==3){
                    deliverySuccessModel.getJoblist().get(position).setChecked(4);
                }else if(deliverySuccessModel.getJoblist().get(position).getChecked()==4){
                    deliverySuccessModel.getJoblist().get(position).setChecked(3);
                }
                deliveryAdapter.notifyItemChanged(position);
            }

            // Opens the job's detail page under request code 1000 and remembers the index, so a
            // later deliveryOnekey event can mark that row.
            @Override
            public void onItemClick(int position) {
                detailPosition=position;
                deliveryCount++;
                Intent intent = new Intent(JobSearchActivity.this, JobDetailActivity.class);
                intent.putExtra("jobId",deliverySuccessModel.getJoblist().get(position).getJobid());
                intent.putExtra("type",1);
                startActivityForResult(intent,1000);
            }
        });
        // Sends the selected ids with a loading dialog; the result arrives in
        // onBatchDeliverySuccess.
        oneKeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                // One id is sent as it is, and several are joined with commas: ["12","34"] becomes
                // "12,34".
                if(selectedJobIds.size()==1){
                    deliveryPresenter.deliverBatch(selectedJobIds.get(0));
                }else {
                    StringBuffer contentBuilder=new StringBuffer();
                    for (int i = 0; i < selectedJobIds.size(); i++) {
                        contentBuilder.append(selectedJobIds.get(i)+",");
                    }
                    deliveryPresenter.deliverBatch(contentBuilder.toString().substring(0,contentBuilder.toString().length()-1));
                }
            }
        });
        // Covers the whole window and turns the status bar white while shown.
        deliveryPopup .showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this, R.color.luffy_white),0.0f);
    }

    /**
     * Reacts to messages posted by other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String message = eventMessage.getMessage();
        if ("loadJobsearch".equals(message)) {
            // loadJobsearch appends the next page, pre-incrementing pageIndex, with the current
            // filters.
            updateFilterCodes();
            searchPresenter.searchJobs(++pageIndex, areaCode, cityCodesSource, salaryMin, salaryMax, expCodesSource, degreeCodesSource, welfareCodesSource, keyword.trim(), bonusCodesSource);
        } else if ("deliverySuccess".equals(message) && AppCache.jobSearchPosition != -1) {
            if (jobSearchResult.getData().get(0).getComitem() != null && jobSearchResult.getData().get(0).getCompanycount() > 0) {
                searchResults.get(AppCache.jobSearchPosition + 2).getNmcJobsItem().setStatus(2);
                searchResultAdapter.notifyItemChanged(AppCache.jobSearchPosition + 2);
            } else if (jobSearchResult.getData().get(0).getComitem() != null && jobSearchResult.getData().get(0).getCompanycount() <= 0) {
                searchResults.get(AppCache.jobSearchPosition + 1).getNmcJobsItem().setStatus(2);
                searchResultAdapter.notifyItemChanged(AppCache.jobSearchPosition + 1);
            } else if (jobSearchResult.getData().get(0).getComitem() == null && jobSearchResult.getData().get(0).getCompanycount() > 0) {
                searchResults.get(AppCache.jobSearchPosition + 1).getNmcJobsItem().setStatus(2);
                searchResultAdapter.notifyItemChanged(AppCache.jobSearchPosition + 1);
            } else if (jobSearchResult.getData().get(0).getComitem() == null && jobSearchResult.getData().get(0).getCompanycount() <= 0) {
                searchResults.get(AppCache.jobSearchPosition).getNmcJobsItem().setStatus(2);
                searchResultAdapter.notifyItemChanged(AppCache.jobSearchPosition);
            }
        } else if ("deliveryOnekey".equals(message)) {
            // 弹窗里打开的职位在详情页报名成功，该行标为已报名
            if (deliveryCount != 0 && deliverySuccessModel != null) {
                deliverySuccessModel.getJoblist().get(detailPosition).setStatus(2);
                deliveryAdapter.notifyItemChanged(detailPosition);
            }
        }
    }

    /**
     * Detaches the presenters and stops receiving events once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenters();
        cancelPresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Presenters are created only if still null, then attached to this screen so their replies
     * reach the view callbacks.
     */
    @Override
    public void initPresenters() {
        if (searchPresenter == null) {
            searchPresenter = new JobSearchPresenter();
        }
        searchPresenter.attachView(this);

        if (filterPresenter == null) {
            filterPresenter = new JobFilterPresenter();
        }
        filterPresenter.attachView(this);

        if (deliveryPresenter == null) {
            deliveryPresenter=new BatchDeliveryPresenter();
        }
        deliveryPresenter.attachView(this);
    }

    @Override
    public void cancelPresenters() {
        // searchPresenter's pending requests are cancelled; the other two presenters are only
        // detached.
        searchPresenter.cancelRequests();
        filterPresenter.detachView();
        deliveryPresenter.detachView();
    }

    @Override
    public void releasePresenters() {
        searchPresenter.detachView();
        filterPresenter.detachView();
        deliveryPresenter.detachView();
    }
    /**
     * Removes the loading overlay if present, so the next showLoadingState inflates a fresh one.
     */
    @Override
    public void removeLoadingPreLayout(){
        if (mainLayout != null) {
            View loadingLayout = mainLayout.findViewById(R.id.loadingPreLayout);
            if (loadingLayout != null) {
                mainLayout.removeView(loadingLayout);
            }
        }
    }

    /**
     * Shows the overlay with no top margin.
     */
    public void showLoadingState(int state) {
        showLoadingState(state,0);
    }
    /**
     * Shows one overlay state on mainLayout: 1 for the spinner, 2 for the no-results message, 3
     * for no network with retry, and 4 for a load error with retry. The overlay's view fields are
     * filled only when the overlay is inflated, so a state can be changed later without removing
     * the overlay first.
     */
    public void showLoadingState(int state ,int marginTopDP){
        // 确保根布局不为空
        if (mainLayout != null) {
            if (mainLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, mainLayout, false);
                RelativeLayout loadingRelativeLayout = loadingLayout.findViewById(R.id.loadingPreLayout);
                int actionBarHeight = 0;
                // The top margin is the given dp converted to pixels. For example, 44 places the
                // overlay below the 44dp header, and 88 also clears the filter bar.
                int marginTopPx = actionBarHeight+ DensityUtil.dp2px(this, marginTopDP);
                // 创建一个适当的布局参数来设置高度
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = marginTopPx;
                loadingRelativeLayout.setLayoutParams(layoutParams);
                // 将加载布局添加到Activity的布局中
                mainLayout.addView(loadingLayout);
                loadingIcon = (ImageView) loadingLayout.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingLayout.findViewById(R.id.tvLoadingDescribe);
                reloadButton2 = (Button)loadingLayout.findViewById(R.id.btnReLoading);
                loadingLayout2 = (LinearLayout)loadingLayout.findViewById(R.id.loadingLayout);
                loadingGif2=(GifImageView)loadingLayout.findViewById(R.id.mIvLoading);
            }
            // The spinner hides the icon, text and retry button.
            if (state == 1) {
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton2.setVisibility(View.GONE);
                loadingLayout2.setVisibility(View.VISIBLE);
                loadingGif2.setVisibility(View.VISIBLE);
                loadingGif2.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton2.setVisibility(View.GONE);
                loadingLayout2.setVisibility(View.GONE);
                loadingGif2.setVisibility(View.GONE);
                (Glide.with(this.getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))//这里替换成载入前背景图片
                        .into(loadingGif2);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("哎呀～没有找到你要的职位或企业\n换一个搜索词试试吧。");
            } else if (state == 3) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton2.setVisibility(View.VISIBLE);
                loadingLayout2.setVisibility(View.GONE);
                loadingGif2.setVisibility(View.GONE);
                (Glide.with(this.getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))//这里替换成载入前背景图片
                        .into(loadingGif2);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                reloadButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 在这里处理重新加载按钮的点击事件
                        // 此处可以重新尝试加载数据
                        if (loadRetryListener != null) {
                            loadRetryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton2.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout2.setVisibility(View.GONE);
                loadingGif2.setVisibility(View.GONE);
                (Glide.with(this.getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))//这里替换成载入前背景图片
                        .into(loadingGif2);
                reloadButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 在这里处理重新加载按钮的点击事件
                        // 此处可以重新尝试加载数据
                        if (loadRetryListener != null) {
                            loadRetryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    public void onContextReady(Context context) {

    }

    public void onWarning(String msg) {

    }

    /**
     * Closing each open popup fires its dismiss listener, which resets the arrow and restores the
     * last confirmed selections.
     */
    public void dismissPopups() {
        if (cityPopup != null && cityPopup.isShowing()) {
            cityPopup.dismiss();
        }
        if (moreFilterPopup != null && moreFilterPopup.isShowing()) {
            moreFilterPopup.dismiss();
        }
        if (salaryPopup!= null && salaryPopup.isShowing()) {
            salaryPopup.dismiss();
        }
    }
    /**
     * Stores the options. Each category is replaced only when the reply holds a non-empty list,
     * and within it the empty-code entries are checked as the default "no restriction" choice. The
     * popup is then opened unless it is already showing.
     */
    @Override
    public void onFilterLoaded(JobFilterModel jobFilterModel) {
        dismissLoadingDialog();
        filterModel=jobFilterModel;
        List<JobFilterModel.DeGreeInfo> degreeList = jobFilterModel.getDegreeinfo();
        if(!(degreeList == null || jobFilterModel.getDegreeinfo().size()<=0)){
            degreeInfos.clear();
            degreeInfos.addAll(jobFilterModel.getDegreeinfo());
            for (int i = 0; i <degreeInfos.size() ; i++) {
                if (StringUtils.isEmpty(degreeInfos.get(i).getCode())){
                    degreeInfos.get(i).setIsCheck(1);
                }
            }
            degreeAdapter.notifyDataSetChanged();
        }
        if (!(jobFilterModel.getExpinfo() == null || jobFilterModel.getExpinfo().size()<=0)){
            expInfos.clear();
            expInfos.addAll(jobFilterModel.getExpinfo());
            for (int i = 0; i <expInfos.size() ; i++) {
                if (StringUtils.isEmpty(expInfos.get(i).getCode())){
                    expInfos.get(i).setIsCheck(1);
                }
            }
            expAdapter.notifyDataSetChanged();
        }
        if (!(jobFilterModel.getWelfareinfo() == null || jobFilterModel.getWelfareinfo().size()<=0)){
            welfareInfos.clear();
            welfareInfos.addAll(jobFilterModel.getWelfareinfo());
            for (int i = 0; i <welfareInfos.size() ; i++) {
                if (StringUtils.isEmpty(welfareInfos.get(i).getCode())){
                    welfareInfos.get(i).setIsCheck(1);
                }
            }
            welfareAdapter.notifyDataSetChanged();
        }
        if (!(jobFilterModel.getJobtype() == null || jobFilterModel.getJobtype().size()<=0)){
            bonusFilters.clear();
            bonusFilters.addAll(jobFilterModel.getJobtype());
            for (int i = 0; i < bonusFilters.size(); i++) {
                if (StringUtils.isEmpty(bonusFilters.get(i).getCode())){
                    bonusFilters.get(i).setIsCheck(1);
                }
            }
            bonusAdapter.notifyDataSetChanged();
        }
        if (moreArrowState == 1) {
            moreArrow.setImageResource(R.mipmap.icon_arrow_down_yellow);
            moreFilterPopup.showAsDropDown(filterLayout);
            moreArrowState = 2;
        }
    }

    /**
     * The list is cleared first. If the field has been emptied in the meantime, or a search has
     * started, the suggestion panel is not shown.
     */
    @Override
    public void showKeywords(ApiResult<KeyWordsModel> result) {
        keywordSuggestions.clear();
        if(StringUtils.isEmpty(etSearch.getText().toString().trim())){
            return;
        }
        if (etSearch.getText().toString().equals("")){
            return;
        }
        // Suggestions appear only while the user is editing and only when the reply has entries;
        // they then replace the results and the loading overlay.
        if (isSearching==false&&!(result.getData() == null || result.getData().size() <= 0)){
            content02.setVisibility(View.VISIBLE);
            content01.setVisibility(View.GONE);
            content03.setVisibility(View.GONE);
            removeLoadingPreLayout();
            keywordSuggestions.addAll(result.getData());
        }
        keyWordsAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the loading dialog and shows the message as a toast.
     */
    public void showError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showLoading() {

    }

    public void onEmptyData() {

    }

    /**
     * Handles a search reply in three cases. With no data, the empty overlay is shown. With an
     * entry that has no jobs, no company row and no count, the empty overlay is shown only for
     * page 1, so an empty later page keeps the existing list. Otherwise the rows are built.
     */
    @Override
    public void showSearchResult(ApiResult<JobSearchResult> result) {
        removeLoadingPreLayout();
        // Records the field text that produced this result; the search button compares it with
        // keyword next time.
        lastKeyword=etSearch.getText().toString();
        // Ends the refresh or load-more animations after a 2000 ms delay.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        if (result.getData() == null || result.getData().size() <= 0) {
            content03.setVisibility(View.VISIBLE);
            showLoadingState(2,88);
        } else if((result.getData().get(0).getJobitems()==null||result.getData().get(0).getJobitems().size()<=0)&&result.getData().get(0).getCompanycount()==0&&result.getData().get(0).getComitem() == null){
            content01.setVisibility(View.GONE);
            content02.setVisibility(View.GONE);
            content03.setVisibility(View.VISIBLE);
            if (pageIndex==1){
                showLoadingState(2,88);
            }
        }
        else {
            jobSearchResult=result;
            // Only page 1 starts a new row list and a new AppCache.jobSearchIds; later pages append to
            // both.
            if (pageIndex == 1) {
                searchResults.clear();
                AppCache.jobSearchIds.clear();
            }
            content01.setVisibility(View.GONE);
            content02.setVisibility(View.GONE);
            // Header rows are added before the jobs: the company row when one is present, then the
            // count row when the count is positive.
            if (result.getData().get(0).getComitem() != null) {
                searchResults.add(new JobSearchResultModel(1, result.getData().get(0).getComitem()));
            }

            if (result.getData().get(0).getCompanycount() > 0) {
                searchResults.add(new JobSearchResultModel(3, result.getData().get(0).getCompanycount()));
            }
            if(result.getData().get(0).getJobitems()!=null){
                for (int i = 0; i < result.getData().get(0).getJobitems().size(); i++) {
                    searchResults.add(new JobSearchResultModel(2, result.getData().get(0).getJobitems().get(i)));
                }
                // AppCache.jobSearchIds receives every job id of this page in order. An id that is
                // already present is removed first, so each id appears once, at its latest
                // position. For example, [4,7,9] plus a page [7,11] gives [4,9,7,11].
                if(AppCache.jobSearchIds.size()>0){
                    for (int i = 0; i < result.getData().get(0).getJobitems().size(); i++) {
                        for (int j = 0; j <AppCache.jobSearchIds.size() ; j++) {
                            if(result.getData().get(0).getJobitems().get(i).getJobid() == AppCache.jobSearchIds.get(j).intValue()){
                                AppCache.jobSearchIds.remove(j);
                                break;
                            }
                        }
                        AppCache.jobSearchIds.add( result.getData().get(0).getJobitems().get(i).getJobid());
                    }
                }else {
                    for (int i = 0; i < result.getData().get(0).getJobitems().size(); i++) {
                        AppCache.jobSearchIds.add( result.getData().get(0).getJobitems().get(i).getJobid());
                    }
                }
                // Other screens are told that AppCache.jobSearchIds has grown.
                EventBus.getDefault().post(new EventMessage("loadJobSearchSuccess"));
            }
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a success toast, records the analytics event, opens the popup of further jobs and
     * marks the tapped result row as delivered (status 2).
     */
    @Override
    public void showDeliverySuccess(ListDeliverySuccessModel result,JobSearchResult.NmcJobsItem  selectedJob) {
        ToastUtils.getInstance().show("职位投递成功!");
        analytics.track("click_app_c_kuaijietoudi");
        dismissLoadingDialog();
        deliverySuccessModel=result;
        showDeliverySuccessPopup(result,selectedJob);
        searchResults.get(clickedPosition).getNmcJobsItem().setStatus(2);
        searchResultAdapter.notifyItemChanged(clickedPosition);
    }

    public void showActionError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Appends the hot-word names; with no data the hot section is hidden instead.
     */
    @Override
    public void showHotWords(ApiResult<GenCodeModel> result) {
        if (result.getData() == null || result.getData().size() <= 0) {
            hotView.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < result.getData().size(); i++) {
                hotTags.add(result.getData().get(i).getName());
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Turns the one-key button into a disabled "已投递" state. Jobs that were sent get status 2, and
     * unsent jobs get checked value 3. When the cached user's automatic-delivery type is 2, a
     * dialog then offers to open the auto-delivery screen.
     */
    @Override
    public void onBatchDeliverySuccess(String result) {
        dismissLoadingDialog();
        analytics.track("mc_c_piliangtoudi");
        oneKeyButton.setEnabled(false);
        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
        oneKeyText.setText("已投递");
        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
        oneKeyText.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor3));
        for (int i = 0; i < deliverySuccessModel.getJoblist().size(); i++) {
            if(selectedJobIds.contains(String.valueOf(deliverySuccessModel.getJoblist().get(i).getJobid()))){
                deliverySuccessModel.getJoblist().get(i).setStatus(2);
            }else {
                deliverySuccessModel.getJoblist().get(i).setChecked(3);
            }
        }
        deliveryAdapter.notifyDataSetChanged();
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null && userInfoModel.getAutomaticdeliverytype() == 2) {
            // 开启自动投递弹窗
            DialogUtils.showAutoDeliveryDialog(JobSearchActivity.this, "", new DialogCallback() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onConfirm(String s) {
                    Intent intent = new Intent(JobSearchActivity.this, AutoDeliveryActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showHotWordsError(String message) {
        hotView.setVisibility(View.GONE);
    }

    @Override
    public void setRetryListener(RetryListener listener) {
        loadRetryListener=listener;
    }

    /**
     * Shows the message, then an overlay with a retry button: state 3 when the device has no
     * connection, state 4 otherwise.
     */
    @Override
    public void showSearchError(String message) {
        ToastUtils.getInstance().show(message);
        if(!(NetworkUtils.isConnected(this))){
            showLoadingState(3,88);
        }else {
            showLoadingState(4,88);
        }
    }
}
