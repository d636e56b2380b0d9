/*
 * Lets the user pick a city from four places: the located current city, a grid of hot cities, an
 * alphabetical index list with a letter side bar, and a keyword search over the local sys_area
 * table. Every pick puts "areaCode" and "cityName" into a result Intent and finishes the activity.
 * Unless the activity was started with "isSend" equal to 1, a pick also writes AppCache.areaCode
 * and AppCache.cityName and posts EventMessage("cityService") on the default EventBus. initView
 * sets everything up in order and then asks the presenter for hot cities, which come back through
 * onHotCitiesLoaded to fill both the grid and the index list.
 */
package in.mc.recruit.main.customer.index;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
import in.mc.recruit.cityselect.localchoice.CitySearchResultAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.weiget.CleanableEditView;
import in.mc.recruit.weiget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventMessage;
import unnamed.CityDataInitializer;
import unnamed.CityDbHelper;
import unnamed.AreaFunctionDbHelper;
import unnamed.ItemSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.CityPresenterImpl;
import unnamed.AppCache;
import unnamed.CityContract3;
import unnamed.ToastUtils;
import unnamed.PinyinUtil;
import unnamed.InitialLetterHelper;
import unnamed.CityComparator;
import unnamed.CityIndexAdapter;
import unnamed.CityIndexItem;
import unnamed.UserManager;

/**
 * The view side of CityContract3: the presenter delivers hot-city data through onHotCitiesLoaded
 * and failures through showError, while location updates arrive through locationListener.
 */
public class ServiceCityActivity extends BaseActivity implements CityContract3.CityView {
    private TextView currentCityView;
    private LinearLayout currentCityLayout;
    private RecyclerView hotCityRecyclerView;
    private HotCityAdapter hotCityAdapter;
    /**
     * The same list instance is handed to hotCityAdapter, so filling it in place and then
     * notifying refreshes the grid.
     */
    private ArrayList<HotCityModel.NameValueItem> hotCities = new ArrayList<>();
    private ArrayList<HotCityModel.NameValueItem> hotCityItems = new ArrayList<>();
    /**
     * A copy of AppCache.cityDataList, used only to match the located city name to a city id.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();
    //城市索引
    public ListView cityListView;
    public TextView dialogText;
    public SideBar sideBar;
    public CityIndexAdapter cityIndexAdapter;
    public CleanableEditView cleanableEditText;
    /**
     * Supplies the initial letter for the first character of a city name in buildIndexItems.
     */
    public InitialLetterHelper pinyinConverter = new InitialLetterHelper();
    /**
     * Shared with searchResultAdapter; querySearchCities clears and refills it in place instead of
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<CityData> searchResults = new ArrayList<>();

    private CitySearchResultAdapter searchResultAdapter;
    private View emptySearchView;
    //定位
    public AMapLocationClientOption locationOption = null;
    private CityContract3.CityPresenter presenter;
    public AMapLocationClient locationClient = null;
    /**
     * A null location is ignored. Error code 0 caches the location, shows its city and sets
     * located so the next tap on the current city selects it. Any other code clears the cached
     * location and resets located, so the next tap starts locating again.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    AppCache.location = amapLocation;
                    currentCityView.setText(amapLocation.getCity());
                    currentCityName = amapLocation.getCity();
                    located = true;
                } else {
                    AppCache.location = null;
                    currentCityView.setText("定位失败");
                    located = false;
                }
            }
        }
    };

    /**
     * Backs cityIndexAdapter. It is created in initHeaderView, so setHotCities must not run before
     * that.
     */
    private List<CityIndexItem> indexItems;
    private HotCityModel.NameValueItem selectedCity;
    //汉字转换成拼音的类
    private PinyinUtil pinyinUtils;
    //根据拼音来排列ListView里面的数据类
    private CityComparator pinyinComparator;
    /**
     * Replaced by setHotCities. The index list's click handler looks tapped names up here to get
     * each city's value.
     */
    private List<HotCityModel.NameValueItem> hotCityItemList = new ArrayList<HotCityModel.NameValueItem>();

    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.storyView)
    public RelativeLayout storyView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Set only from a successful location. Read by the current-city click handler together with
     * located.
     */
    private String currentCityName;
    private boolean located;
    //是否是发布页进来的
    private int sendMode;
    private AreaFunctionDbHelper dbHelper;
    /**
     * Opened once and shared by the keyword search and loadCityCache.
     */
    private SQLiteDatabase database;

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Order matters: views are bound before initSearchView uses etCity; initSearchView finds
        // cityListView and sideBar, which initHeaderView needs; initHeaderView creates
        // currentCityView, which the permission callback writes to; and the presenter is attached
        // before getHotCities is called.
        setContentView(R.layout.activity_service_city);
        ButterKnife.bind(this);
        initSearchView();
        initHeaderView();
        requestLocationPermission();
        initPresenter();
        // Paired with removeLoadingPreLayout in onHotCitiesLoaded.
        showLoadingStateNoOffset(1,"",0);
        presenter.getHotCities();
    }

    /**
     * 初始化搜索方法
     */
    private void initSearchView() {
        // Inflated once and reused as the empty view for every search.
        emptySearchView= LayoutInflater.from(this).inflate(R.layout.empty_search_city,null);
        dbHelper = CityDbHelper.getInstance(ServiceCityActivity.this);
        database = dbHelper.getWritableDatabase();
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the normal content and shows the search results. Empty
                // text, including the setText("") in clearSearch, restores the normal layout.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    // Searches run against the city data version stored in UserManager.
                    querySearchCities(s.toString(),UserManager.getInstance().getCityVersion());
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ServiceCityActivity.this, LinearLayoutManager.VERTICAL, false));
        searchResultAdapter = new CitySearchResultAdapter(R.layout.item_search_city_result, searchResults);
        mRecyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("areaCode", searchResults.get(position).getId());
                bundle.putString("cityName", searchResults.get(position).getName());
                // With sendMode 1 the caller only gets the result back; otherwise the app-wide
                // city is switched as well.
                if (sendMode!=1){
                    AppCache.areaCode = searchResults.get(position).getId();
                    AppCache.cityName = searchResults.get(position).getName();
                    //切换城市
                    EventBus.getDefault().post(new EventMessage("cityService"));
                }
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Touching the result list hides the keyboard. Returning false lets the touch carry on to
        // scrolling and item clicks.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });
        // Read here, before any click handler that depends on it can run.
        sendMode =getIntent().getIntExtra("isSend",0);
        cleanableEditText = (CleanableEditView) findViewById(R.id.cityInputText);
        cityListView = (ListView) findViewById(R.id.country_lvcountry);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar = (SideBar) findViewById(R.id.sidrbar);

        dbHelper=CityDbHelper.getInstance(ServiceCityActivity.this);
        database = dbHelper.getWritableDatabase();
        // Depends on database being assigned just above.
        loadCityCache();
    }

    /**
     * 查询搜索城市
     *
     * @param keywords 搜索关键字
     * @param version 城市数据版本
     */
    private void querySearchCities(String keywords, String version) {
        // Cleared first so each keystroke shows only the matches for the current text.
        searchResults.clear();
        // 关键字作为参数绑定，避免拼接进SQL
        String sql = "Select * from sys_area where name like ? "
                + "and level=2 "
                +"and version=" +version;
        // The keyword is bound wrapped in %, so it matches anywhere in the name: "州" matches every
        // name containing that character. level=2 limits the query to that level of sys_area, and
        // version is appended to the SQL as literal text.
        ArrayList<CityData> cityDatas = CityDbHelper.parseCities(database.rawQuery(sql, new String[]{"%" + keywords + "%"}));
        searchResults.addAll(cityDatas);
        // Set on every query, so an empty result shows emptySearchView.
        searchResultAdapter.setEmptyView(emptySearchView);
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the list before the null check, so a null argument leaves hotCityItemList null. Items
     * are appended to indexItems and the whole list is re-sorted by sort letter, so repeated calls
     * add to the existing entries.
     */
    private void setHotCities(List<HotCityModel.NameValueItem> hotCityItems) {
        this.hotCityItemList = hotCityItems;
        if (hotCityItems == null) return;
        String[] cityNames = new String[hotCityItems.size()];
        for (int i = 0; i < cityNames.length; i++) {
            cityNames[i] = hotCityItems.get(i).getName();
        }
        indexItems.addAll(buildIndexItems(hotCityItems));
        // 根据a-z进行排序源数据
        Collections.sort(indexItems, pinyinComparator);
        cityIndexAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化header的view
     */
    private void initHeaderView() {
        // This header becomes position 0 of cityListView, which is why list positions are shifted
        // by one further down.
        View headView = LayoutInflater.from(ServiceCityActivity.this).inflate(R.layout.headview_cityselect_layout, null);
        currentCityLayout = (LinearLayout) headView.findViewById(R.id.currentCityLayout);
        currentCityView = (TextView) headView.findViewById(R.id.currentCity);
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (located) {
                    if (!StringUtils.isEmpty(currentCityName)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // A located name such as "杭州市" is cut at "市" to "杭州" and compared with the
                        // names in cityList. The four names checked first get fixed area codes
                        // instead of the id from cityList.
                        if (currentCityName.contains("市")) {
                            String cityName = currentCityName.split("市")[0];
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(cityName)) {
                                    if (cityList.get(i).getName().equals("上海")) {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 310001;
                                        }
                                        bundle.putInt("areaCode", 310001);
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 120001;
                                        }
                                        bundle.putInt("areaCode", 120001);
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        bundle.putInt("areaCode", 110001);
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 110001;
                                        }
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        bundle.putInt("areaCode", 500001);
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 500001;
                                        }
                                    } else {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = cityList.get(i).getId();
                                        }
                                        bundle.putInt("areaCode", cityList.get(i).getId());
                                    }

                                    bundle.putString("cityName", cityList.get(i).getName());
                                    if (sendMode!=1) {
                                        AppCache.cityName = cityList.get(i).getName();
                                        //切换城市
                                        EventBus.getDefault().post(new EventMessage("cityService"));
                                    }
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        } else {
                            // Names without "市" are compared with cityList names as they are.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(currentCityName)) {
                                    if (cityList.get(i).getName().equals("上海")) {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 310001;
                                        }
                                        bundle.putInt("areaCode", 310001);
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 120001;
                                        }
                                        bundle.putInt("areaCode", 120001);
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        bundle.putInt("areaCode", 110001);
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 110001;
                                        }
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = 500001;
                                        }
                                        bundle.putInt("areaCode", 500001);
                                    } else {
                                        if (sendMode!=1) {
                                            AppCache.areaCode = cityList.get(i).getId();
                                        }
                                        bundle.putInt("areaCode", cityList.get(i).getId());
                                    }
                                    bundle.putString("cityName", cityList.get(i).getName());
                                    if (sendMode!=1) {
                                        AppCache.cityName = cityList.get(i).getName();
                                        //切换城市
                                        EventBus.getDefault().post(new EventMessage("cityService"));
                                    }
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }

                        }
                    }
                } else {
                    // Nothing is selected yet; the outcome arrives later through locationListener.
                    currentCityView.setText("正在定位中");
                    startLocation();
                }
            }
        });
        // Only fills in the text. located stays false until the permission callback or the
        // location listener sets it.
        if (AppCache.location != null) {
            currentCityView.setText(AppCache.location.getCity());
        }
        hotCityRecyclerView = (RecyclerView) headView.findViewById(R.id.hotCityRv);
        // Four columns of hot-city tiles.
        hotCityRecyclerView.setLayoutManager(new GridLayoutManager(ServiceCityActivity.this, 4, GridLayoutManager.VERTICAL, false));
        hotCityRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout, hotCities);
        hotCityRecyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // A hot city's value is used directly as its area code.
                bundle.putInt("areaCode", hotCities.get(position).getValue());
                bundle.putString("cityName", hotCities.get(position).getName());
                if (sendMode!=1) {
                    AppCache.areaCode = hotCities.get(position).getValue();
                    AppCache.cityName = hotCities.get(position).getName();
                    //切换城市
                    EventBus.getDefault().post(new EventMessage("cityService"));
                }
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Added as not selectable, so taps on the header do not reach the item click listener.
        cityListView.addHeaderView(headView, null, false);
        indexItems = new ArrayList<CityIndexItem>();
        cityIndexAdapter = new CityIndexAdapter(this, indexItems);
        cityListView.setAdapter(cityIndexAdapter);
        // 实例化汉字转拼音类
        pinyinUtils = PinyinUtil.getInstance();
        pinyinComparator = new CityComparator();

        // 显示手指触摸的字母
        sideBar.setTextView(dialogText);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = cityIndexAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    cityListView.setSelection(position + cityListView.getHeaderViewsCount());
                }
            }
        });
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 减去列表头部所占的位置
                int selPosition = position - 1;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (selPosition != -1) {
                    String text = ((CityIndexItem) cityIndexAdapter.getItem(selPosition)).getName();
                    // The tapped name is looked up in hotCityItemList to recover its value,
                    // because CityIndexItem carries only the name and sort letter.
                    selectedCity = HotCityModel.findCity(hotCityItemList, text);
                    bundle.putInt("areaCode", selectedCity.getValue());
                    bundle.putString("cityName", selectedCity.getName());
                    if (sendMode!=1) {
                        AppCache.areaCode = selectedCity.getValue();
                        AppCache.cityName = selectedCity.getName();
                        //切换城市
                        EventBus.getDefault().post(new EventMessage("cityService"));
                    }
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String cityName = ((CityIndexItem) cityIndexAdapter.getItem(position)).getName();
                    selectedCity = HotCityModel.findCity(hotCityItemList, cityName);
                    bundle.putInt("areaCode", selectedCity.getValue());
                    bundle.putString("cityName", selectedCity.getName());
                    if (sendMode!=1) {
                        AppCache.areaCode = selectedCity.getValue();
                        AppCache.cityName = selectedCity.getName();
                        //切换城市
                        EventBus.getDefault().post(new EventMessage("cityService"));
                    }
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls detach the presenter from this view.
        pausePresenter();
        destroyPresenter();
        // Stops location updates so the listener no longer writes to this finished activity's
        // views.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }

    /**
     * Each call builds a new client, stopping any previous one first, and attaches
     * locationListener so results update currentCityView.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位协议为HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // Asks for one fix using the latest result.
        locationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        if (locationClient != null) {
            // The options take effect only after being set on the client; stopping before starting
            // restarts any request already in progress.
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            locationClient.startLocation(); //启动定位
        }
    }

    /**
     * Appends to cityList without clearing it, so it is meant to run once per activity.
     */
    private void loadCityCache() {
        // Builds the city data only when the app-wide cache is null or empty. The copy below
        // expects AppCache.cityDataList to be non-null afterwards.
        if (AppCache.cityDataList==null||AppCache.cityDataList.size()==0){
            CityDataInitializer.initCityData(database);
        }
        cityList.addAll(AppCache.cityDataList);
    }

    @Override
    public String getActivityTitle() {
        return "城市";
    }

    /**
     * 设置数据
     */
    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotCityEntity,List<HotCityModel.NameValueItem> itemList) {
        removeLoadingPreLayout();
        // Fills the grid's backing list in place; itemList separately feeds the alphabetical index
        // through setHotCities.
        hotCities.addAll(hotCityEntity);
        hotCityItems.addAll(itemList);
        setHotCities(itemList);
        hotCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Errors reported by the presenter are shown as a toast.
        ToastUtils.getInstance().show(message);
    }

    public void showCityEmpty(Context context) {

    }


    public void pausePresenter() {
        presenter.detachView();
    }

    /**
     * Reuses an existing presenter and attaches this activity as its view.
     */
    public void initPresenter() {
        if (presenter==null){
            presenter =new CityPresenterImpl();
        }
        presenter.attachView(this);
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission(){
        // Asks for coarse and fine location. When granted, a location already in AppCache is
        // reused and marked as located so a tap selects it right away; otherwise a new fix is
        // started. When denied, located stays false, so tapping the current city starts locating
        // anyway.
        requestPermissionsWithDialogAndCallback(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (AppCache.location==null){
                    startLocation();
                }else {
                    currentCityView.setText(AppCache.location.getCity());
                    currentCityName = AppCache.location.getCity();
                    located = true;
                }
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("获取地址需要定位权限");
            }
        });
    }

    /**
     * Turns hot-city entries into index rows. Null entries, empty names and names with no initial
     * are skipped. The first characters of "重庆", "长沙" and "长春" are given fixed spellings instead
     * of the converter's result. For example, "长沙" gives "chang", so its sort letter is "C"; an
     * initial that does not start with A–Z is sorted under "#".
     */
    private List<CityIndexItem> buildIndexItems(List<HotCityModel.NameValueItem> hotCityItems) {
        List<CityIndexItem> indexItems = new ArrayList<CityIndexItem>();
        for (int i = 0; i < hotCityItems.size(); i++) {
            HotCityModel.NameValueItem p = hotCityItems.get(i);
            if (p == null) {
                continue;
            }
            CityIndexItem item = new CityIndexItem();
            String cityName = p.getName();
            if (TextUtils.isEmpty(cityName) || cityName.length() <= 0)
                continue;
            //这里以中文第一个字的拼音，来取A-Z
            String pinyinName = "";
            if (cityName.equals("重庆"))
                pinyinName = "chong";
            else if (cityName.equals("长沙"))
                pinyinName = "chang";
            else if (cityName.equals("长春"))
                pinyinName = "chang";
            else pinyinName = pinyinConverter.getInitial(cityName.substring(0, 1));
            if (TextUtils.isEmpty(pinyinName)) {
                String message = "null,cityName:-> " + cityName + "       pinyin:-> " + pinyinName;
                continue;
            }
            item.setName(cityName);
            // Only the first letter of the spelling decides the section the row appears in on the
            // side bar.
            String indexChar = pinyinName.substring(0, 1).toUpperCase();
            if (indexChar.matches("[A-Z]")) {
                item.setSortLetter(indexChar.toUpperCase());
            } else {
                item.setSortLetter("#");
            }
            indexItems.add(item);
        }
        return indexItems;
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Uses the search box's window token, so it hides the keyboard opened for etCity.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * 取消搜索
     */
    private void clearSearch() {
        // Setting empty text below also fires the watcher's empty-text branch. This method then
        // hides the keyboard too, which that branch does not.
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideSoftInput();
    }
}
