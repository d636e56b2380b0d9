/*
 * Lets the user pick a city and then a district, and returns both to the caller. On start it opens
 * the area database, starts a one-shot AMap location fix, asks the presenter for hot cities, and
 * loads the full city list on a worker thread. That worker hands the sorted list to CityHandler,
 * so the ListView adapter is filled on the main thread. A city can be picked from the located
 * label, the hot-city grid, the lettered list or the keyword search; each fills cityResult and
 * opens ChoiceDistrictActivity for a result. When that screen answers with code 1, the city and
 * area go back with RESULT_OK and this screen closes.
 */
package in.mc.recruit.sign.business.companyinfo.address;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CityInfoBean;
import in.mc.recruit.cityselect.localchoice.ChoiceDistrictActivity;
import in.mc.recruit.cityselect.localchoice.CitySearchResultAdapter;
import in.mc.recruit.cityselect.localchoice.LocalSideBar;
import in.mc.recruit.sign.customer.jobintension.HotCityAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.splash.CityData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppCache;
import unnamed.AreaFunctionDbHelper;
import unnamed.CityContract3;
import unnamed.CityDataComparator;
import unnamed.CityDataInitializer;
import unnamed.CityDbHelper;
import unnamed.CityPresenterImpl;
import unnamed.CityAdapter;
import unnamed.ItemSpacingDecoration;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Acts as the presenter's view: the presenter answers getHotCities through onHotCitiesLoaded, or
 * reports a failure through showError.
 */
public class CityActivity extends BaseActivity implements CityContract3.CityView{
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.storyView)
    public RelativeLayout storyView;
    @BindView(R.id.sideBar)
    public LocalSideBar mSideBar;
    /**
     * The same list instance backs cityListAdapter, so it is only appended to in place by
     * CityHandler. List clicks index straight into it, offset by the header row.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private CityAdapter cityListAdapter;
    private RecyclerView hotCityRecycler;
    private HotCityAdapter hotCityAdapter;
    /**
     * Hot-city items shown by hotCityAdapter. They are filled from onHotCitiesLoaded and matched
     * by name against cityList when clicked.
     */
    private ArrayList<HotCityModel.NameValueItem> mData = new ArrayList<>();
    private CitySearchResultAdapter mAdapter;
    /**
     * Opened in initView before the worker starts. The worker uses it to fill the city cache on
     * first use, and searchCity uses it to query.
     */
    private SQLiteDatabase sqLiteDatabase;
    private AreaFunctionDbHelper areaFunctionDbHelper;
    /**
     * Holds the city picked in whichever picker was used. It is filled just before the district
     * screen opens and is sent back under "city" in onActivityResult.
     */
    private CityBean cityResult = new CityBean();
    private CityBean cityResultArea = new CityBean();
    /**
     * The same list instance is given to mAdapter, so searchCity clears and refills it rather than
     * replacing it.
     */
    private List<CityData> searchResult = new ArrayList<>();
    /**
     * Set by locationListener: true only while the latest fix succeeded. The current-city click
     * uses it to choose between opening a district and retrying location.
     */
    private boolean locationSuccess;
    private String currentCity;
    private LinearLayout lnLocation;
    private TextView currentCityView;
    private View emptyView;
    private int currentPosition;
    private CityInfoBean cityInfoBean;

    public CityContract3.CityPresenter presenter;

    /**
     * Holds the activity weakly so a queued message does not keep a finished screen reachable. It
     * binds to the looper of the creating thread, which is the main thread because initView builds
     * it.
     */
    public static class CityHandler extends Handler {
        private WeakReference<Context> reference;

        public CityHandler(Context context) {
            reference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CityActivity activity = (CityActivity) reference.get();
            // The activity has been collected, so the message is dropped.
            if (activity == null) return;
            switch (msg.what) {
                // Message 1 carries the grouped, sorted list built by prepareCityList.
                case 1:
                    // the list the adapter shows changes on the main thread only, with its refresh
                    activity.cityList.addAll((List<CityData>) msg.obj);
                    activity.cityListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 开启加载城市列表的线程
     */
    private void getCityInfo() {
        //获取城市信息
        Thread isLocationOkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                prepareCityList();
            }
        });
        // prepareCityList runs off the main thread because it may fill the city cache from SQLite
        // and sorts the whole list. Its result returns through cityHandler.
        isLocationOkThread.start();
    }

    public AMapLocationClientOption locationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;

    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation amapLocation) {
            VdsAgent.onLocationChanged(this, amapLocation);
            // A null fix is ignored, leaving the label and flags unchanged. Error code 0 marks
            // success: the city fills the label and currentCity and the fix is cached in
            // AppCache.location. Any other code clears the cache and sets locationSuccess false,
            // so the next label click retries.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    AppCache.location = amapLocation;
                    currentCityView.setText(amapLocation.getCity());
                    currentCity = amapLocation.getCity();
                    locationSuccess = true;
                } else {
                    AppCache.location = null;
                    currentCityView.setText("定位失败");
                    locationSuccess = false;
                }
            }
        }
    };

    /**
     * 开始高德定位
     */
    private void startLocation() {
        // Stops the client left by an earlier call before it is replaced, which matters when the
        // label click retries location.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //使用https请求协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //设置单次定位
        locationOption.setOnceLocationLatest(true);
        //设置是否需要反地址信息
        locationOption.setNeedAddress(true);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        // The address lookup set above is what lets the listener read getCity(). Stopping before
        // starting makes every call begin a fresh single fix.
        if (null != locationClient) {
            //通过AMapLocationClientOption对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //先停止定位
            locationClient.stopLocation();
            //再开始定位
            locationClient.startLocation();
        }
    }


    private CityHandler cityHandler;

    /**
     * Keeps an existing presenter and creates one only when none exists; either way the presenter
     * is attached to this view.
     */
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new CityPresenterImpl();
        }
        presenter.attachView(this);
    }

    /**
     * Called from onDestroy so the presenter stops calling back into a destroyed screen.
     */
    public void detachPresenter() {
        presenter.detachView();
    }

    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void showError(String msg) {
        // Closes the loading dialog opened in initView, so a failed hot-city request does not
        // leave it showing.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before anything below touches the bound
        // views.
        setContentView(R.layout.ac_choice_address_layout);
        ButterKnife.bind(this);
        // The handler must exist before initViews, because initViews starts the worker thread that
        // posts to it.
        cityHandler = new CityHandler(CityActivity.this);
        areaFunctionDbHelper = CityDbHelper.getInstance(this);
        // The database is opened before initViews for the same reason: the worker and the search
        // both read it.
        sqLiteDatabase = areaFunctionDbHelper.getWritableDatabase();
        initViews();
        attachPresenter();
        // The dialog is dismissed by onHotCitiesLoaded or showError, whichever the presenter
        // calls.
        showLoadingDialog();
        startLocation();
        presenter.getHotCities();//获取热门城市
    }

    /**
     * 按首字母给城市分组并排序
     */
    private void prepareCityList() {
        // Fills the shared AppCache.cityDataList from the database only when it is missing or
        // empty. Later screens reuse the cached list.
        if (AppCache.cityDataList == null || AppCache.cityDataList.size() == 0) {
            CityDataInitializer.initCityData(sqLiteDatabase);
        }
        List<CityData> grouped = new ArrayList<>();
        for (int i = 0; i < AppCache.cityDataList.size(); i++) {
            CityData cityData = AppCache.cityDataList.get(i);
            String quanName = cityData.getInitials();
            if (!TextUtils.isEmpty(quanName)) {
                // Each test passes only when the initials are exactly that single lower-case
                // letter. For example, "b" gives letter "B", while "B" or "bj" matches no branch
                // and keeps the item's existing letter.
                if ("a".endsWith(quanName)) {
                    cityData.setLetter("A");
                } else if ("b".endsWith(quanName)) {
                    cityData.setLetter("B");
                } else if ("c".endsWith(quanName)) {
                    cityData.setLetter("C");
                } else if ("d".endsWith(quanName)) {
                    cityData.setLetter("D");
                } else if ("e".endsWith(quanName)) {
                    cityData.setLetter("E");
                } else if ("f".endsWith(quanName)) {
                    cityData.setLetter("F");
                } else if ("g".endsWith(quanName)) {
                    cityData.setLetter("G");
                } else if ("h".endsWith(quanName)) {
                    cityData.setLetter("H");
                } else if ("i".endsWith(quanName)) {
                    cityData.setLetter("I");
                } else if ("j".endsWith(quanName)) {
                    cityData.setLetter("J");
                } else if ("k".endsWith(quanName)) {
                    cityData.setLetter("K");
                } else if ("l".endsWith(quanName)) {
                    cityData.setLetter("L");
                } else if ("m".endsWith(quanName)) {
                    cityData.setLetter("M");
                } else if ("n".endsWith(quanName)) {
                    cityData.setLetter("N");
                } else if ("o".endsWith(quanName)) {
                    cityData.setLetter("O");
                } else if ("p".endsWith(quanName)) {
                    cityData.setLetter("P");
                } else if ("q".endsWith(quanName)) {
                    cityData.setLetter("Q");
                } else if ("r".endsWith(quanName)) {
                    cityData.setLetter("R");
                } else if ("s".endsWith(quanName)) {
                    cityData.setLetter("S");
                } else if ("t".endsWith(quanName)) {
                    cityData.setLetter("T");
                } else if ("u".endsWith(quanName)) {
                    cityData.setLetter("U");
                } else if ("v".endsWith(quanName)) {
                    cityData.setLetter("V");
                } else if ("w".endsWith(quanName)) {
                    cityData.setLetter("W");
                } else if ("x".endsWith(quanName)) {
                    cityData.setLetter("X");
                } else if ("y".endsWith(quanName)) {
                    cityData.setLetter("Y");
                } else if ("z".endsWith(quanName)) {
                    cityData.setLetter("Z");
                }
            } else {
                // Empty or null initials put the city into the "其他" group.
                cityData.setLetter("其他");
            }
            grouped.add(cityData);
        }
        // The list is sorted here, off the main thread, so the handler only has to append it.
        Collections.sort(grouped, new CityDataComparator());
        // The time 100 is read on the uptime clock and is already past, so the message is handled
        // as soon as the main queue reaches it.
        cityHandler.sendMessageAtTime(cityHandler.obtainMessage(1, grouped), 100);
    }

    private void initViews() {
        // Inflated once and reused by the search adapter whenever a query returns no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_city, null);
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text switches to search mode and queries again on every keystroke.
                // Empty text restores the browse views.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    // The version stored by UserManager limits the search to rows of the current
                    // city-data version.
                    String versionId = UserManager.getInstance().getCityVersion();
                    searchCity(s.toString(), versionId);
                } else {
                    setFunctionVisibility(View.VISIBLE);
                    storyView.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // resetSearch clears the text, which fires onTextChanged with empty input and
                // restores the browse views.
                resetSearch();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CitySearchResultAdapter(R.layout.item_search_city_result, searchResult);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CityActivity.this, ChoiceDistrictActivity.class);
                // A search result's id is used as stored. The list pickers below instead give four
                // names fixed ids.
                cityResult.setId(String.valueOf(searchResult.get(position).getId()));
                cityResult.setName(searchResult.get(position).getName());
                // "parent" carries the row id that the district screen receives.
                intent.putExtra("parent", searchResult.get(position).getId());
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the recycler still scroll and deliver item clicks after the
                // keyboard is hidden.
                return false;
            }
        });

        //将数据放入Adapter中用来反馈在Activity中
        cityListAdapter = new CityAdapter(this, cityList);

        //添加一个自定义的头布局
        View headerView = LayoutInflater.from(this).inflate(R.layout.headview_cityselect_layout, null);
        // The header holds the location label and the hot-city grid. It sits above the city rows
        // in mListView, which shifts list positions by one.
        lnLocation = (LinearLayout) headerView.findViewById(R.id.currentCityLayout);
        hotCityRecycler = (RecyclerView) headerView.findViewById(R.id.hotCityRv);
        currentCityView = (TextView) headerView.findViewById(R.id.currentCity);
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The label opens a district only after a successful fix and once cityList has
                // loaded; otherwise no name matches.
                if (locationSuccess) {
                    //判断地址信息之后，再进行点击跳转
                    if (!StringUtils.isEmpty(currentCity)) {
                        // The located name is trimmed at "市" before matching. For example,
                        // "广州市".split("市") gives ["广州"], and "广州" is compared with the list names.
                        // A name without "市" is compared whole in the else branch.
                        if (currentCity.contains("市")) {
                            String[] split = currentCity.split("市");
                            for (int k = 0; k < cityList.size(); k++) {
                                if (cityList.get(k).getName().equals(split[0])) {
                                    Intent intent = new Intent(CityActivity.this, ChoiceDistrictActivity.class);
                                    // Four names get fixed ids in cityResult, while "parent" still
                                    // carries the list item's own id.
                                    if (cityList.get(k).getName().equals("上海")) {
                                        cityResult.setId("310001");
                                    } else if (cityList.get(k).getName().equals("天津")) {
                                        cityResult.setId("120001");
                                    } else if (cityList.get(k).getName().equals("北京")) {
                                        cityResult.setId("110001");
                                    } else if (cityList.get(k).getName().equals("重庆")) {
                                        cityResult.setId("500001");
                                    } else {
                                        cityResult.setId(String.valueOf(cityList.get(k).getId()));
                                    }
                                    cityResult.setName(cityList.get(k).getName());
                                    intent.putExtra("parent", cityList.get(k).getId());
                                    startActivityForResult(intent, 1);
                                }
                            }
                        } else {
                            for (int k = 0; k < cityList.size(); k++) {
                                if (cityList.get(k).getName().equals(currentCity)) {
                                    Intent intent = new Intent(CityActivity.this, ChoiceDistrictActivity.class);
                                    if (cityList.get(k).getName().equals("上海")) {
                                        cityResult.setId("310001");
                                    } else if (cityList.get(k).getName().equals("天津")) {
                                        cityResult.setId("120001");
                                    } else if (cityList.get(k).getName().equals("北京")) {
                                        cityResult.setId("110001");
                                    } else if (cityList.get(k).getName().equals("重庆")) {
                                        cityResult.setId("500001");
                                    } else {
                                        cityResult.setId(String.valueOf(cityList.get(k).getId()));
                                    }
                                    cityResult.setName(cityList.get(k).getName());
                                    intent.putExtra("parent", cityList.get(k).getId());
                                    startActivityForResult(intent, 1);
                                }
                            }
                        }
                    }
                } else {
                    // Without a successful fix, a click shows the in-progress text and starts a
                    // new fix.
                    currentCityView.setText("正在定位中");
                    startLocation();
                }

            }
        });
        // Hot cities are laid out four per row.
        hotCityRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        hotCityRecycler.addItemDecoration(new ItemSpacingDecoration());
        //给城市点击事件
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout, mData);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hot items carry only a name, so the id comes from scanning cityList for the same
                // name. While cityList is still loading, a click opens nothing.
                for (int k = 0; k < cityList.size(); k++) {
                    if (cityList.get(k).getName().equals(mData.get(position).getName())) {
                        Intent intent = new Intent(CityActivity.this, ChoiceDistrictActivity.class);
                        if (cityList.get(k).getName().equals("上海")) {
                            cityResult.setId("310001");
                        } else if (cityList.get(k).getName().equals("天津")) {
                            cityResult.setId("120001");
                        } else if (cityList.get(k).getName().equals("北京")) {
                            cityResult.setId("110001");
                        } else if (cityList.get(k).getName().equals("重庆")) {
                            cityResult.setId("500001");
                        } else {
                            cityResult.setId(String.valueOf(cityList.get(k).getId()));
                        }
                        cityResult.setName(cityList.get(k).getName());
                        intent.putExtra("parent", cityList.get(k).getId());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
        hotCityRecycler.setAdapter(hotCityAdapter);
        // 添加头布局
        mListView.addHeaderView(headerView, null, false);
        mListView.setAdapter(cityListAdapter);
        // The side bar gets the list so that touching a letter can scroll it.
        mSideBar.setListView(mListView);
        //点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(CityActivity.this, ChoiceDistrictActivity.class);
                // Position 0 is the non-selectable header, so row n maps to cityList index n - 1.
                // For example, the first city sits at position 1 and maps to index 0.
                cityResult.setName(cityList.get(position - 1).getName());
                if (cityList.get(position - 1).getName().equals("上海")) {
                    cityResult.setId("310001");
                } else if (cityList.get(position - 1).getName().equals("天津")) {
                    cityResult.setId("120001");
                } else if (cityList.get(position - 1).getName().equals("北京")) {
                    cityResult.setId("110001");
                } else if (cityList.get(position - 1).getName().equals("重庆")) {
                    cityResult.setId("500001");
                } else {
                    cityResult.setId(String.valueOf(cityList.get(position - 1).getId()));
                }
                intent.putExtra("parent", cityList.get(position - 1).getId());
                startActivityForResult(intent, 1);
            }
        });
        // Loading starts last, after the adapter is attached to the list it will refresh.
        getCityInfo();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of etCity identifies which input to hide.
        im.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * 重置搜索状态
     */
    private void resetSearch() {
        setFunctionVisibility(View.VISIBLE);
        // Setting empty text also fires onTextChanged, which repeats the view switch done around
        // it.
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public String getActivityTitle() {
        // Title text handed to BaseActivity.
        return "选择所在城市";
    }

    @Override
    public void initData(Context context) {

    }

    public void showLoading() {

    }

    public void hideLoading() {


    }

    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotArea, List<HotCityModel.NameValueItem> otherArea) {
        dismissLoadingDialog();
        // Items are appended to the list shared with hotCityAdapter, then the grid is refreshed.
        mData.addAll(hotArea);
        hotCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the district screen's answer. Any other code, such as backing out, leaves this
        // screen open for another pick.
        if (resultCode == 1) {
            //区回调
            if (data != null) {
                // cityResult was already filled before the district screen opened, so the city and
                // area sent back belong to the same pick.
                cityResultArea = (CityBean) data.getParcelableExtra("area");
                Intent intent = new Intent();
                intent.putExtra("city", cityResult);
                intent.putExtra("area", cityResultArea);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 按关键字搜索城市
     *
     * @param keyword
     * @param versionId
     */
    private void searchCity(String keyword, String versionId) {
        // Cleared first so that rows from the previous keystroke do not stay on screen.
        searchResult.clear();
        // The keyword is bound as a parameter and wrapped in %, so "州" matches any name containing
        // it. Only rows with level 2 are returned.
        String sql_keyword = "Select * from sys_area where name like ? and level=2 and version=" + versionId;

        // The query runs on the main thread, once per text change.
        ArrayList<CityData> list = CityDbHelper.parseCities(
                sqLiteDatabase.rawQuery(sql_keyword, new String[]{"%" + keyword + "%"}));
        // emptyView shows when the refreshed list has no rows.
        mAdapter.setEmptyView(emptyView);
        searchResult.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any fix still in progress so the listener does not update views after destroy.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        detachPresenter();
        releasePresenter();
        // Drops a city list still queued by the worker. Without this, the weak reference could
        // still resolve and the adapter of a destroyed screen would be refreshed.
        cityHandler.removeCallbacksAndMessages(null);
    }
}
