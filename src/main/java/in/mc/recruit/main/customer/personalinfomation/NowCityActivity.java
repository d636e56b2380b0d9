/*
 * Lets the user pick a city from an alphabetical list, a grid of hot cities, a text search or the
 * device's located city, and acts on the choice according to the "type" intent extra. With type 2
 * the chosen city id is submitted through the key-value presenter, and success posts an EventBus
 * message and closes the screen. With type 1 the choice is returned to the caller as a
 * CityInfoBean parcel under "cityInfo" with RESULT_OK. City rows come from a local SQLite database
 * opened in setupSearchView, hot cities from the presenter, and the current city from an AMap
 * location client. The full list is sorted on a worker thread and handed back to the main thread
 * through ActivityHandler.
 */
package in.mc.recruit.main.customer.personalinfomation;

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

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CityInfoBean;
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
import unnamed.CityAdapter;
import unnamed.CityContract;
import unnamed.CityContract3;
import unnamed.CityDataComparator;
import unnamed.CityDataInitializer;
import unnamed.CityDbHelper;
import unnamed.CityPresenterImpl;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import unnamed.ItemSpacingDecoration;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe:选择所在城市
 */

public class NowCityActivity extends BaseActivity implements CityContract.CityView, CityContract3.CityView {


    /**
     * searchView and storyView are always toggled as opposites: a non-empty query shows searchView
     * and hides storyView, and an empty one reverses it.
     */
    @BindView(R.id.searchView)
    public LinearLayout searchView;

    @BindView(R.id.storyView)
    public RelativeLayout storyView;

    @BindView(R.id.cancel)
    public TextView cancel;

    @BindView(R.id.etCity)
    public EditText etCity;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.sideBar)
    public LocalSideBar mSideBar;

    @BindView(R.id.list)
    public ListView mListView;

    /**
     * Both are set in setupSearchView, and database is then read by searchCities on the main
     * thread and by sortCities on the worker thread, so setupSearchView must run before either.
     */
    private AreaFunctionDbHelper dbHelper;
    private SQLiteDatabase database;

    private CitySearchResultAdapter searchAdapter;

    private View emptyView;
    /**
     * Backs listAdapter and is filled only by ActivityHandler on the main thread; the list click
     * handler indexes it with position - 1 because the ListView header occupies position 0.
     */
    private ArrayList<CityData> allCities = new ArrayList<>();

    private CityAdapter listAdapter;


    private LinearLayout currentCityLayout;

    private TextView currentCityView;

    /**
     * Backs hotCityAdapter; onHotCitiesLoaded appends to it and the grid click handler indexes it
     * directly by position.
     */
    private ArrayList<HotCityModel.NameValueItem> hotCities = new ArrayList<>();

    private RecyclerView hotCityRecycler;
    private HotCityAdapter hotCityAdapter;
    private CityContract.CityPresenter cityPresenter;
    /**
     * Read from the "type" extra with default 0. A value of 2 submits the city to the server and 1
     * returns it to the caller; any other value makes every city click do nothing.
     */
    private int selectType;
    public CityContract3.CityPresenter presenter;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;

    /**
     * Written only by locationListener; the current-city click handler matches against
     * currentCityName only when locationOk is true, and otherwise starts a new location attempt.
     */
    private boolean locationOk;
    private String currentCityName;

    /**
     * An error code of 0 caches the fix in AppCache and shows its city in the header; any other
     * code clears the cache and shows the failure text. A null location changes nothing, so the
     * previous text and flag remain.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    AppCache.location = location;
                    currentCityView.setText(location.getCity());
                    currentCityName = location.getCity();
                    locationOk=true;
                } else {
                    AppCache.location = null;
                    currentCityView.setText("定位失败");
                    locationOk=false;
                }
            }

        }
    };
    private List<CityData> searchResults = new ArrayList<CityData>();
    private CityInfoBean selectedCity;

    /**
     * Setting the text to "" also fires the watcher's empty branch, which repeats the same
     * visibility changes, so the result does not depend on which runs first; the keyboard is
     * hidden afterwards.
     */
    private void clearSearch() {
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideKeyboard();
    }


    /**
     * A fresh client is created on every call, and any previous client is stopped first so that
     * two clients do not report to the same listener. The options request one latest high-accuracy
     * fix with address data and no cached result, which is what fills the city name.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
//初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(locationListener);
//设置定位参数
        locationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setLocationProtocol is a static call on the options class, so it applies to the whole
        // location SDK rather than only to locationOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
//获取一次定位结果：
        locationOption.setOnceLocationLatest(true);
//设置返回地址信息
        locationOption.setNeedAddress(true);
//设置不使用缓存定位
        locationOption.setLocationCacheEnable(false);
//给定位客户端对象设置定位参数
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
            // The client is stopped before starting so the new option set takes effect on a clean
            // start.
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    /**
     * Opens the city database, wires the query field to live search, and sets up the result list;
     * setupSearchView must run after ButterKnife has bound the views.
     */
    private void setupSearchView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_city, null);
        dbHelper = CityDbHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to a non-empty query reruns the database search, so results always
                // reflect the full current text.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    searchCities(s.toString(), UserManager.getInstance().getCityVersion());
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
            public void onClick(View v) {
                clearSearch();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new CitySearchResultAdapter(R.layout.item_search_city_result, searchResults);
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search results are indexed directly by position because this RecyclerView has no
                // header.
                if (selectType == 2) {
                    showLoadingDialog();
                    cityPresenter.submitKeyValue("city", searchResults.get(position).getId());
                } else if (selectType == 1) {
                    selectedCity = new CityInfoBean();
                    selectedCity.setId(String.valueOf(searchResults.get(position).getId()));
                    selectedCity.setName(searchResults.get(position).getName());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("cityInfo", selectedCity);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Returning false hides the keyboard on any touch without consuming the event, so
        // scrolling and item clicks still work.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

    }

    /**
     * The query is bound as a parameter and wrapped in % for a substring match, so typing "州"
     * returns every level-2 row whose name contains it. Only rows matching the user's city version
     * are read. The list is cleared first so the adapter shows only the current query's matches,
     * and setEmptyView makes zero matches show the empty layout.
     */
    private void searchCities(String name, String version) {
        searchResults.clear();
        // 搜索词作为参数绑定，避免拼接进SQL
        String sql = "Select * from sys_area where name like ? and level=2 and version=" + version;
        ArrayList<CityData> results = CityDbHelper.parseCities(database.rawQuery(sql, new String[]{"%" + name + "%"}));
        searchResults.addAll(results);
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.notifyDataSetChanged();
    }


    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and can touch the adapter safely.
     */
    private ActivityHandler handler = new ActivityHandler(this);


    /**
     * Runs on the worker thread started in initData. It assigns each city an index letter from its
     * initials and then sorts with CityDataComparator; empty initials give "其他". A letter is set
     * only when the initials string is itself one of the single letters a to z, so "b" becomes
     * "B", while any other value leaves the letter as it was.
     */
    private void sortCities() {

        if (AppCache.cityDataList == null || AppCache.cityDataList.size() == 0) {
            // The loop below reads AppCache.cityDataList, so it is filled from the database here when
            // it is null or empty.
            CityDataInitializer.initCityData(database);
        }
        final ArrayList<CityData> sorted = new ArrayList<>();
        for (int i = 0; i < AppCache.cityDataList.size(); i++) {
            CityData cityData = AppCache.cityDataList.get(i);
            if (!TextUtils.isEmpty(cityData.getInitials())) {
                if ("a".endsWith(cityData.getInitials())) {
                    cityData.setLetter("A");
                } else if ("b".endsWith(cityData.getInitials())) {
                    cityData.setLetter("B");
                } else if ("c".endsWith(cityData.getInitials())) {
                    cityData.setLetter("C");
                } else if ("d".endsWith(cityData.getInitials())) {
                    cityData.setLetter("D");
                } else if ("e".endsWith(cityData.getInitials())) {
                    cityData.setLetter("E");
                } else if ("f".endsWith(cityData.getInitials())) {
                    cityData.setLetter("F");
                } else if ("g".endsWith(cityData.getInitials())) {
                    cityData.setLetter("G");
                } else if ("h".endsWith(cityData.getInitials())) {
                    cityData.setLetter("H");
                } else if ("i".endsWith(cityData.getInitials())) {
                    cityData.setLetter("I");
                } else if ("j".endsWith(cityData.getInitials())) {
                    cityData.setLetter("J");
                } else if ("k".endsWith(cityData.getInitials())) {
                    cityData.setLetter("K");
                } else if ("l".endsWith(cityData.getInitials())) {
                    cityData.setLetter("L");
                } else if ("m".endsWith(cityData.getInitials())) {
                    cityData.setLetter("M");
                } else if ("n".endsWith(cityData.getInitials())) {
                    cityData.setLetter("N");
                } else if ("o".endsWith(cityData.getInitials())) {
                    cityData.setLetter("O");
                } else if ("p".endsWith(cityData.getInitials())) {
                    cityData.setLetter("P");
                } else if ("q".endsWith(cityData.getInitials())) {
                    cityData.setLetter("Q");
                } else if ("r".endsWith(cityData.getInitials())) {
                    cityData.setLetter("R");
                } else if ("s".endsWith(cityData.getInitials())) {
                    cityData.setLetter("S");
                } else if ("t".endsWith(cityData.getInitials())) {
                    cityData.setLetter("T");
                } else if ("u".endsWith(cityData.getInitials())) {
                    cityData.setLetter("U");
                } else if ("v".endsWith(cityData.getInitials())) {
                    cityData.setLetter("V");
                } else if ("w".endsWith(cityData.getInitials())) {
                    cityData.setLetter("W");
                } else if ("x".endsWith(cityData.getInitials())) {
                    cityData.setLetter("X");
                } else if ("y".endsWith(cityData.getInitials())) {
                    cityData.setLetter("Y");
                } else if ("z".endsWith(cityData.getInitials())) {
                    cityData.setLetter("Z");
                }
            } else {
                cityData.setLetter("其他");
            }
            // The cities are collected in a local list, which the handler appends to allCities on
            // the main thread; allCities is never cleared, so each call adds every city again.
            sorted.add(cityData);
        }

//按照字母表重新排序
        Collections.sort(sorted, new CityDataComparator());
        // The sorted list travels as msg.obj with what = 1, which is the only case ActivityHandler
        // handles.
        handler.sendMessageAtTime(handler.obtainMessage(1, sorted), 100);
    }


    /**
     * Holds the activity weakly, so a message that arrives after the activity is collected is
     * dropped by the null check rather than keeping the activity alive.
     */
    public static class ActivityHandler extends Handler {
        //弱引用持有Activity，避免内存泄漏
        private WeakReference<Context> contextRef;

        public ActivityHandler(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NowCityActivity context = (NowCityActivity) contextRef.get();
            if (context == null) return;
            switch (msg.what) {
                case 1:
                    // msg.obj is the list built in sortCities; appending and then notifying on the
                    // main thread keeps the adapter and its data in step.
                    context.allCities.addAll((ArrayList<CityData>) msg.obj);
                    context.listAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Existing presenters are reused, and this activity is attached to both, so their results come
     * back through the view callbacks below.
     */
    public void bindPresenters() {
        if (cityPresenter == null) {
            cityPresenter = new KeyValuePresenter();
        }
        cityPresenter.attachView(this);
        if (presenter == null) {
            presenter = new CityPresenterImpl();
        }
        presenter.attachView(this);
    }

    /**
     * Stops pending key-value requests; onDestroy calls this and then releasePresenters, in that
     * order.
     */
    public void detachPresenters() {
        cityPresenter.cancelRequests();
        presenter.detachView();
    }

    public void releasePresenters() {
        //解绑定
        cityPresenter.detachView();
        presenter.detachView();
    }

    public void onRetry() {

    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Builds the header holding the current-city row and the hot-city grid, attaches it to the
     * ListView with the city adapter, and starts the background sort that fills allCities.
     */
    @Override
    public void initData(Context context) {
        //为listView设置适配器
        listAdapter = new CityAdapter(this, allCities);

        View headerView = LayoutInflater.from(this).inflate(R.layout.headview_cityselect_layout, null);

        currentCityLayout = headerView.findViewById(R.id.currentCityLayout);
        hotCityRecycler = headerView.findViewById(R.id.hotCityRv);
        currentCityView = headerView.findViewById(R.id.currentCity);

        // Matching runs over allCities, so it finds nothing until the sorted list has been
        // delivered. A name containing "市" is cut at it, for example "杭州市" gives "杭州", to fit the
        // names in the city table. Each matching row triggers its own submit or result.
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationOk) {
                    if (!StringUtils.isEmpty(currentCityName)) {

                        if (selectType == 2) {
                            if (currentCityName.contains("市")) {
                                String[] split = currentCityName.split("市");
                                for (int i = 0; i < allCities.size(); i++) {
                                    if (allCities.get(i).getName().equals(split[0])) {
                                        showLoadingDialog();
                                        cityPresenter.submitKeyValue("city", allCities.get(i).getId());
                                    }
                                }

                            } else {
                                for (int i = 0; i < allCities.size(); i++) {
                                    if (allCities.get(i).getName().equals(currentCityName)) {
                                        showLoadingDialog();
                                        cityPresenter.submitKeyValue("city", allCities.get(i).getId());
                                    }
                                }
                            }
                        } else {
                            if (selectType == 1) {
                                if (currentCityName.contains("市")) {
                                    String[] split = currentCityName.split("市");
                                    for (int i = 0; i < allCities.size(); i++) {
                                        if (allCities.get(i).getName().equals(split[0])) {
                                            selectedCity = new CityInfoBean();
                                            selectedCity.setName(allCities.get(i).getName());

                                            selectedCity.setId(String.valueOf(allCities.get(i).getId()));
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("cityInfo", selectedCity);
                                            intent.putExtras(bundle);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < allCities.size(); i++) {
                                        if (allCities.get(i).getName().equals(currentCityName)) {
                                            selectedCity = new CityInfoBean();
                                            selectedCity.setName(allCities.get(i).getName());

                                            selectedCity.setId(String.valueOf(allCities.get(i).getId()));
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("cityInfo", selectedCity);
                                            intent.putExtras(bundle);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                }

                            }
                        }


                    }
                } else {
                    currentCityView.setText("正在定位中");
                    startLocation();
                }
            }
        });

        // Four columns per row; the grid sits inside the ListView header, so it scrolls with the
        // list.
        hotCityRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        hotCityRecycler.addItemDecoration(new ItemSpacingDecoration());
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout, hotCities);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectType == 2) {
                    showLoadingDialog();
                    // A hot city's value field serves as the city id for both the server submit
                    // and the returned CityInfoBean.
                    cityPresenter.submitKeyValue("city", hotCities.get(position).getValue());
                } else {
                    if (selectType == 1) {
                        selectedCity = new CityInfoBean();
                        selectedCity.setId(String.valueOf(hotCities.get(position).getValue()));
                        selectedCity.setName(hotCities.get(position).getName());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityInfo", selectedCity);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        hotCityRecycler.setAdapter(hotCityAdapter);


        // The header is added before setAdapter, which older ListView implementations require; it
        // shifts every city row down by one position.
        mListView.addHeaderView(headerView);

        mListView.setAdapter(listAdapter);
//为sideBar设置ListView
        mSideBar.setListView(mListView);
//设置ListView的点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectType == 2) {
                    showLoadingDialog();
                    // Example: tapping the first city row gives position 1, which maps to
                    // allCities.get(0).
                    cityPresenter.submitKeyValue("city", allCities.get(position - 1).getId());
                } else {
                    if (selectType == 1) {
                        selectedCity = new CityInfoBean();
                        selectedCity.setId(String.valueOf(allCities.get(position - 1).getId()));
                        selectedCity.setName(allCities.get(position - 1).getName());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cityInfo", selectedCity);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // Sorting runs off the main thread; its result comes back only through the handler, so
        // allCities is never touched from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sortCities();
            }
        }).start();

    }


    /**
     * Location starts only once both location permissions are granted; on denial a toast explains
     * why, and the header keeps whatever text it had.
     */
    private void requestLocationPermission() {
        requestPermissionsWithDialogAndCallback(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        }, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                startLocation();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("获取地址需要此权限");
            }
        });
    }

    /**
     * Stops location updates before the presenters are released, so no callback runs against views
     * that are being torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        detachPresenters();
        releasePresenters();
    }

    @Override
    public String getActivityTitle() {
        return "选择所在城市";
    }

    /**
     * Uses the query field's window token, which is valid for any view in this window.
     */
    private void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * The order matters: views must be bound before setupSearchView, and the database it opens
     * must exist before initData's sort runs. The loading dialog shown here is dismissed by
     * onHotCitiesLoaded or showError. selectType is read last because only click handlers use it,
     * and they cannot fire during this method.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_choice_address_layout);
        ButterKnife.bind(this);
        setupSearchView();
        bindPresenters();
        showLoadingDialog();
        requestLocationPermission();
        presenter.getHotCities();
        selectType = getIntent().getIntExtra("type", 0);
    }

    public void onNoData() {

    }

    /**
     * Reached only from the type 2 submit path; the EventBus message lets other screens refresh
     * the user's data before this one closes.
     */
    @Override
    public void onModifySuccess(String msg, Object result) {
        dismissLoadingDialog();

        ToastUtils.getInstance().show("修改成功");
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        finish();
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Only the first list is shown. Items are appended rather than replacing the old ones, so a
     * repeated load adds them again.
     */
    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> list1, List<HotCityModel.NameValueItem> list2) {
        dismissLoadingDialog();
        hotCities.addAll(list1);
        hotCityAdapter.notifyDataSetChanged();
    }
}
