/*
 * Lets the user pick up to three expected cities from the located current city, a grid of hot
 * cities, an alphabetical list and a name search, then returns or saves the picks. initView binds
 * the views, attaches both presenters, asks for location permission, builds the views and the list
 * header, and requests hot cities. A background thread reads the city rows, and a WeakHandler
 * hands them to the main thread for the list. Every pick path appends to the shared selectedCities
 * list, which backs the chip grid in selectRv and is what the save button sends. State 1 returns
 * the picks in the result intent; state 2 submits them as comma-joined ids and finishes when the
 * presenter reports success.
 */
package in.mc.recruit.cityselect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.localchoice.CitySearchResultAdapter;
import in.mc.recruit.cityselect.localchoice.LocalSideBar;
import in.mc.recruit.sign.customer.jobintension.HotCityAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityChoiceAdapter;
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
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import unnamed.ItemSpacingDecoration;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Acts as the view for two presenters: the CityContract3 one delivers hot cities, and the
 * CityContract one handles the key-value submit of the chosen cities.
 */
public class CitySelectLocationListActivity extends BaseActivity implements CityContract3.CityView,
        CityContract.CityView {

    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.selectView)
    public LinearLayout selectView;
    @BindView(R.id.selectSize)
    public TextView selectSize;
    @BindView(R.id.selectRv)
    public RecyclerView selectRv;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.storeView)
    public RelativeLayout storeView;

    private RecyclerView hotCityRecycler;
    private TextView currentCityView;
    //当前定位城市名称
    private String currentCityName;
    //是否定位成功
    private boolean locationSuccess;

    /**
     * Created once in initPresenter and asked for hot cities in initView; its answers come back
     * through onHotCitiesLoaded or showError.
     */
    CityContract3.CityPresenter activityPresenter;
    /**
     * Chosen cities in pick order; every add path caps the list at three by adding only while its
     * size is at most two, and the save button sends the list as it stands.
     */
    private ArrayList<HotCityModel.NameValueItem> selectedCities = new ArrayList<>();
    private HotCityChoiceAdapter hotCityChoiceAdapter;
    /**
     * Backs the hot-city grid; onHotCitiesLoaded appends to it, so a second load would show each
     * city twice.
     */
    private ArrayList<HotCityModel.NameValueItem> hotCityList = new ArrayList<>();
    private ArrayList<HotCityModel.NameValueItem> hotCityListExtra = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;

    /**
     * Read from the intent extra "state" with a default of 0; 1 returns the picks to the caller, 2
     * saves them, and 0 or any other value makes the save button do nothing.
     */
    private int pageState;
    /**
     * Scratch item rebuilt on each pick from the located city or a search result; it is not
     * cleared afterwards.
     */
    private HotCityModel.NameValueItem selectedItem;

    /**
     * Reused buffer for the comma-joined id string; it is emptied with setLength(0) before each
     * save.
     */
    private StringBuffer joinedCityIds = new StringBuffer();
    private CityContract.CityPresenter cityPresenter;

    private View emptySearchView;
    private AreaFunctionDbHelper areaDbHelper;
    /**
     * Writable handle from the CityDbHelper singleton, shared by searchCities and the city data
     * initializer.
     */
    private SQLiteDatabase database;
    private CitySearchResultAdapter searchResultAdapter;
    /**
     * Backs the search result list; searchCities clears and refills it on every non-empty text
     * change.
     */
    private List<CityData> searchResults = new ArrayList<>();

    /**
     * Holds the activity only weakly, so a pending message does not keep a destroyed activity
     * alive, and drops the message once the activity has been collected.
     */
    public static class WeakHandler extends Handler {
        private WeakReference<Context> activityRef;
        public WeakHandler(Context context) {
            this.activityRef = new WeakReference<Context>(context);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CitySelectLocationListActivity activity = (CitySelectLocationListActivity)this.activityRef.get();
            if (activity == null) return;
            // What 1 is sent by loadCityData from its background thread with the rows it read, so
            // they are added to the list and the list is refreshed on the main thread.
            switch (msg.what) {
                case 1:
                    activity.cityList.addAll((ArrayList<CityData>) msg.obj);
                    activity.cityListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed on the
     * main thread, so its messages are handled on the main looper.
     */
    private WeakHandler handler = new WeakHandler(this);

    /**
     * Filled only on the main thread, by the handler; the ListView adapter and the header click
     * both read it by index.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();
    private CityAdapter cityListAdapter;

    public LocalSideBar sideBar;
    public TextView dialogText;
    public ListView cityListView;

    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Writes the result into AppCache.location and currentCityView, and sets locationSuccess,
     * which decides whether a tap on the current city picks it or starts locating again. A null
     * location leaves everything unchanged.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation aMapLocation) {
            VdsAgent.onLocationChanged(this, aMapLocation);
            if (aMapLocation != null) {
                // An error code of 0 marks success; any other code clears the shared location, so
                // no earlier fix remains in the cache.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    AppCache.location = aMapLocation;
                    currentCityView.setText(aMapLocation.getCity());
                    currentCityName = aMapLocation.getCity();
                    locationSuccess = true;
                } else {
                    //定位失败
                    AppCache.location = null;
                    currentCityView.setText("定位失败");
                    locationSuccess = false;
                }
            }
        }
    };

    /**
     * Asks for both coarse and fine location; only the granted path starts locating, and a denial
     * just shows a toast, leaving locationSuccess false.
     */
    private void requestLocationPermission() {
        String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
        requestPermissionsWithDialogAndCallback(locationPermissions, new BaseActivity.PermissionCallback() {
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
     * Hides the soft keyboard through etCity's window token.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * Leaves search mode for the picker. Clearing the text also fires onTextChanged with empty
     * text, which applies the same visibility changes, so the end state does not depend on the
     * order of these calls.
     */
    private void resetSearch() {
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storeView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Inflates the header holding the current city and the hot-city grid, wires the three pick
     * listeners, attaches the header and adapter to cityListView and starts the background load.
     * It needs cityListView, sideBar and hotCityChoiceAdapter, which initViews sets.
     */
    private void initHeaderView() {
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.headview_cityselect_layout, null);
        hotCityRecycler = (RecyclerView) mHeaderView.findViewById(R.id.hotCityRv);
        currentCityView = (TextView) mHeaderView.findViewById(R.id.currentCity);
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Until a fix has succeeded, a tap restarts locating instead of picking.
                if(locationSuccess){
                    //加入地址信息
                    if(!StringUtils.isEmpty(currentCityName)){
                        // Names containing 市 are cut at it before matching, e.g. 广州市 splits to 广州,
                        // which is then compared with the list names; names without it are matched
                        // whole in the other branch.
                        if(currentCityName.contains("市")){
                            String[] str = currentCityName.split("市");
                            // Scans the whole list, so every row whose name matches is offered as
                            // a pick, each passing the same cap and duplicate checks.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(str[0])) {
                                    selectedItem = new HotCityModel.NameValueItem();
                                    // The four municipalities get fixed values here instead of
                                    // their row id; every other city uses getId.
                                    if (cityList.get(i).getName().equals("上海")) {
                                        selectedItem.setValue(310001);
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        selectedItem.setValue(120001);
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        selectedItem.setValue(110001);
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        selectedItem.setValue(500001);
                                    } else {
                                        selectedItem.setValue(cityList.get(i).getId());
                                        selectedItem.setInitials("");
                                    }
                                    selectedItem.setName(cityList.get(i).getName());
                                    // size <= 2 lets a third pick in: with two chosen the add
                                    // makes three, and the next tap finds three and shows the
                                    // limit toast.
                                    if (selectedCities.size() <= 2) {
                                        if (selectedCities.size() > 0) {
                                            // Duplicates are checked twice, first by list
                                            // contains, which relies on the item's equals, then by
                                            // comparing values. A new item object with an id that
                                            // is already chosen is therefore still skipped,
                                            // without a message.
                                            if (!selectedCities.contains(selectedItem)) {
                                                //判断是否不包含Item的id
                                                List<Integer> ids = new ArrayList<>();
                                                for (int j = 0; j < selectedCities.size(); j++) {
                                                    ids.add(selectedCities.get(j).getValue());
                                                }
                                                if (!ids.contains(selectedItem.getValue())) {
                                                    selectedCities.add(selectedItem);
                                                }
                                            }
                                        } else {
                                            selectedCities.add(selectedItem);
                                        }
                                        // The chip row is shown and recounted even when the pick
                                        // was a duplicate and nothing was added.
                                        selectView.setVisibility(View.VISIBLE);
                                        hotCityChoiceAdapter.notifyDataSetChanged();
                                        selectSize.setText(String.valueOf(selectedCities.size()));
                                    } else {
                                        ToastUtils.getInstance().show("只能选择三个期望城市");
                                    }
                                }
                            }
                        }else{
                            // Same steps as the branch above, but matching the full located name,
                            // and here blank initials are set for the municipalities too.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(currentCityName)) {
                                    selectedItem = new HotCityModel.NameValueItem();
                                    if (cityList.get(i).getName().equals("上海")) {
                                        selectedItem.setValue(310001);
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        selectedItem.setValue(120001);
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        selectedItem.setValue(110001);
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        selectedItem.setValue(500001);
                                    } else {
                                        selectedItem.setValue(cityList.get(i).getId());
                                    }
                                    selectedItem.setInitials("");
                                    selectedItem.setName(cityList.get(i).getName());
                                    if (selectedCities.size() <= 2) {
                                        if (selectedCities.size() > 0) {
                                            if (!selectedCities.contains(selectedItem)) {
                                                //判断是否不包含Item的id
                                                List<Integer> ids = new ArrayList<>();
                                                for (int j = 0; j < selectedCities.size(); j++) {
                                                    ids.add(selectedCities.get(j).getValue());
                                                }
                                                if (!ids.contains(selectedItem.getValue())) {
                                                    selectedCities.add(selectedItem);
                                                }
                                            }
                                        } else {
                                            selectedCities.add(selectedItem);
                                        }
                                        selectView.setVisibility(View.VISIBLE);
                                        hotCityChoiceAdapter.notifyDataSetChanged();
                                        selectSize.setText(String.valueOf(selectedCities.size()));
                                    } else {
                                        ToastUtils.getInstance().show("只能选择三个期望城市");
                                    }
                                }
                            }
                        }
                    }
                }else{
                    currentCityView.setText("正在定位中");
                    startLocation();
                }
            }
        });
        //加入热门城市布局
        hotCityRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        hotCityRecycler.addItemDecoration(new ItemSpacingDecoration());
        // The adapter is given hotCityList itself, so onHotCitiesLoaded fills the grid by
        // appending to that list and notifying.
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout, hotCityList);
        hotCityRecycler.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Hot items are added as the same objects held in hotCityList, so list contains
                // catches a repeat tap on the same grid cell.
                HotCityModel.NameValueItem item = hotCityList.get(i);
                if (selectedCities.size() <= 2) {
                    if (selectedCities.size() > 0) {
                        if (!selectedCities.contains(item)) {
                            //判断是否不包含Item的id
                            List<Integer> ids = new ArrayList<>();
                            for (int j = 0; j < selectedCities.size(); j++) {
                                ids.add(selectedCities.get(j).getValue());
                            }
                            if (!ids.contains(item.getValue())) {
                                selectedCities.add(item);
                            }
                        }
                    } else {
                        selectedCities.add(item);
                    }
                    selectView.setVisibility(View.VISIBLE);
                    hotCityChoiceAdapter.notifyDataSetChanged();
                    selectSize.setText(String.valueOf(selectedCities.size()));
                } else {
                    ToastUtils.getInstance().show("只能选择三个期望城市");
                }
            }
        });
        //加入选择城市布局
        cityListView.addHeaderView(mHeaderView);
        // CityAdapter shares cityList, which stays empty until the handler appends the loaded
        // rows.
        cityListAdapter = new CityAdapter(this, cityList);
        cityListView.setAdapter(cityListAdapter);
        // Lets the side letter bar scroll this ListView.
        sideBar.setListView(cityListView);

        //ListView Item监听事件
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                VdsAgent.onItemClick(this, arg0, arg1, position, arg3);
                //位置0为头部布局
                if (position - 1 != -1) {
                    // Because the header takes position 0, ListView position 5 reads cityList
                    // index 4.
                    String name = cityList.get(position - 1).getName();
                    // Built with empty initials and the row id as its value; as a new object, it
                    // is caught as a repeat by the id check when equals does not match.
                    HotCityModel.NameValueItem item = new HotCityModel.NameValueItem(name,cityList.get(position - 1).getId(),"");
                    if (selectedCities.size() <= 2) {
                        if (selectedCities.size() > 0) {
                            if (!selectedCities.contains(item)) {
                                //判断是否不包含Item的id
                                List<Integer> ids = new ArrayList<>();
                                for (int i = 0; i < selectedCities.size(); i++) {
                                    ids.add(selectedCities.get(i).getValue());
                                }
                                if (!ids.contains(item.getValue())) {
                                    selectedCities.add(item);
                                }
                            }
                        } else {
                            selectedCities.add(item);
                        }
                        selectView.setVisibility(View.VISIBLE);
                        hotCityChoiceAdapter.notifyDataSetChanged();
                        selectSize.setText(String.valueOf(selectedCities.size()));
                    } else {
                        ToastUtils.getInstance().show("只能选择三个期望城市");
                    }
                }
            }
        });
        //加入加载数据
        Thread loadDataThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadCityData();
            }
        });
        // The database read runs off the main thread; the list itself is only changed later, by
        // the handler, on the main thread.
        loadDataThread.start();
    }

    private void initViews() {
        emptySearchView = LayoutInflater.from(this).inflate(R.layout.empty_search_city, null);
        areaDbHelper = CityDbHelper.getInstance(this);
        database = areaDbHelper.getWritableDatabase();
        // The caller may pass its current picks as a serializable list; a null extra leaves the
        // selection empty.
        ArrayList<HotCityModel.NameValueItem> cityData = (ArrayList<HotCityModel.NameValueItem>) getIntent().getSerializableExtra("cityData");
        cityListView = (ListView) this.findViewById(R.id.country_lvcountry);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar = (LocalSideBar) findViewById(R.id.sidrbar);

        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // State 1 hands the selection back to the caller as "cityInfo". State 2 saves it
                // through the presenter, and finishing then happens in onModifySuccess. Any other
                // state does nothing.
                if (pageState == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("cityInfo", selectedCities);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (pageState == 2) {
                    // Values are joined with commas and the trailing comma is cut, e.g. values 1
                    // and 2 build "1,2," and are sent as "1,2".
                    if (selectedCities.size() > 1) {
                        showLoadingDialog();
                        joinedCityIds.setLength(0);
                        for (int i = 0; i < selectedCities.size(); i++) {
                            joinedCityIds.append(selectedCities.get(i).getValue() + ",");
                        }
                        cityPresenter.submitKeyValue("wantcitys", joinedCityIds.toString().substring(0, joinedCityIds.toString().length()-1));
                    } else if (selectedCities.size() == 1) {
                        showLoadingDialog();
                        cityPresenter.submitKeyValue("wantcitys", String.valueOf(selectedCities.get(0).getValue()));
                    } else {
                        ToastUtils.getInstance().show("请选择期望城市");
                    }
                }
            }
        });

        selectRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        selectRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each chip a 12 dp left gap.
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });
        // The adapter is given selectedCities itself, so every add or remove elsewhere shows after
        // a notify, without copying.
        hotCityChoiceAdapter = new HotCityChoiceAdapter(R.layout.item_hotcity_choice_layout, selectedCities);
        // Passed-in picks are added as they are, with no cap or duplicate check, and the chip row
        // shows only when the list is non-empty.
        if (cityData != null) {
            selectedCities.addAll(cityData);
            if (selectedCities.size() == 0) {
                selectView.setVisibility(View.GONE);
            } else {
                selectView.setVisibility(View.VISIBLE);
                selectSize.setText(String.valueOf(selectedCities.size()));
                hotCityChoiceAdapter.notifyDataSetChanged();
            }
        } else {
            selectView.setVisibility(View.GONE);
        }
        selectRv.setAdapter(hotCityChoiceAdapter);
        hotCityChoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping a chip removes that pick; the row hides when the last one goes, and
                // notifyItemRemoved keeps the chip positions in step with the list.
                selectedCities.remove(i);
                if (selectedCities.size() == 0) {
                    selectView.setVisibility(View.GONE);
                }
                hotCityChoiceAdapter.notifyItemRemoved(i);
                selectSize.setText(String.valueOf(selectedCities.size()));
            }
        });

        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text switches to search mode and queries the database on every
                // change; clearing the box returns to the picker.
                if(s!=null && s.length()>0){
                    setFunctionVisibility(View.GONE);
                    storeView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    // The search is limited to rows of the user's stored city version.
                    searchCities(s.toString(), UserManager.getInstance().getCityVersion());
                }else{
                    setFunctionVisibility(View.VISIBLE);
                    storeView.setVisibility(View.VISIBLE);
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
                resetSearch();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultAdapter = new CitySearchResultAdapter(R.layout.item_search_city_result, searchResults);
        mRecyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Unlike the other pick paths, a search pick leaves search mode only when it is
                // actually added, and a repeated id shows a message instead.
                CityData citys = searchResults.get(i);
                selectedItem = new HotCityModel.NameValueItem();
                selectedItem.setName(citys.getName());
                selectedItem.setValue(citys.getId());
                if (selectedCities.size() <= 2) {
                    if (selectedCities.size() > 0) {
                        if (!selectedCities.contains(selectedItem)) {
                            //判断是否不包含Item的id
                            List<Integer> ids = new ArrayList<>();
                            for (int j = 0; j < selectedCities.size(); j++) {
                                ids.add(selectedCities.get(j).getValue());
                            }
                            if (!ids.contains(selectedItem.getValue())) {
                                selectedCities.add(selectedItem);
                                resetSearch();
                            } else {
                                ToastUtils.getInstance().show("该城市已被选择");
                            }
                        }
                    } else {
                        selectedCities.add(selectedItem);
                        resetSearch();
                    }
                    selectView.setVisibility(View.VISIBLE);
                    hotCityChoiceAdapter.notifyDataSetChanged();
                    selectSize.setText(String.valueOf(selectedCities.size()));
                } else {
                    ToastUtils.getInstance().show("只能选择三个期望城市");
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                // Returning false leaves the touch to the RecyclerView, so hiding the keyboard
                // does not stop scrolling.
                return false;
            }
        });
    }

    /**
     * Finds level 2 rows of sys_area whose name contains the text, e.g. text 州 is bound as %州%.
     * The version is written into the SQL, while the text goes through the bound argument.
     */
    private void searchCities(String text, String version) {
        searchResults.clear();
        String cityListSql = "Select * from sys_area where " + "name" + " like ? and " + "level=2 and "+ "version" + "=" + version;
        ArrayList<CityData> dataList = CityDbHelper.parseCities(database.rawQuery(cityListSql, new String[]{"%" + text + "%"}));
        // The empty view shows when no row matches.
        searchResultAdapter.setEmptyView(emptySearchView);
        searchResults.addAll(dataList);
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * 加载城市列表的数据
     */
    private void loadCityData(){
        ArrayList<CityData> cachedCities = AppCache.cityDataList;
        // The city database is read only when the shared cache is null or empty. The rows are
        // handed to the main thread, which always appends them to cityList, so calling this twice
        // would list each city twice.
        ArrayList<CityData> cities = new ArrayList<>();
        if (cachedCities == null || cachedCities.size() == 0) {
            CityDataInitializer.initCityData(database);
        }
        // The loop reads AppCache.cityDataList rather than the local copy taken above, so the rows
        // processed are the ones stored there after the initializer runs.
        for (int i = 0; i < AppCache.cityDataList.size(); i++) {
            CityData bean = AppCache.cityDataList.get(i);
            // "a".endsWith(initials) holds only when the initials are exactly a, because empty
            // initials never reach this branch. So only a single lowercase letter sets the index
            // letter; other initials keep whatever letter the row already had, and the row is
            // still listed.
            if (!TextUtils.isEmpty(bean.getInitials())) {
                if ("a".endsWith(bean.getInitials())) {
                    bean.setLetter("A");
                } else if ("b".endsWith(bean.getInitials())) {
                    bean.setLetter("B");
                } else if ("c".endsWith(bean.getInitials())) {
                    bean.setLetter("C");
                } else if ("d".endsWith(bean.getInitials())) {
                    bean.setLetter("D");
                } else if ("e".endsWith(bean.getInitials())) {
                    bean.setLetter("E");
                } else if ("f".endsWith(bean.getInitials())) {
                    bean.setLetter("F");
                } else if ("g".endsWith(bean.getInitials())) {
                    bean.setLetter("G");
                } else if ("h".endsWith(bean.getInitials())) {
                    bean.setLetter("H");
                } else if ("i".endsWith(bean.getInitials())) {
                    bean.setLetter("I");
                } else if ("j".endsWith(bean.getInitials())) {
                    bean.setLetter("J");
                } else if ("k".endsWith(bean.getInitials())) {
                    bean.setLetter("K");
                } else if ("l".endsWith(bean.getInitials())) {
                    bean.setLetter("L");
                } else if ("m".endsWith(bean.getInitials())) {
                    bean.setLetter("M");
                } else if ("n".endsWith(bean.getInitials())) {
                    bean.setLetter("N");
                } else if ("o".endsWith(bean.getInitials())) {
                    bean.setLetter("O");
                } else if ("p".endsWith(bean.getInitials())) {
                    bean.setLetter("P");
                } else if ("q".endsWith(bean.getInitials())) {
                    bean.setLetter("Q");
                } else if ("r".endsWith(bean.getInitials())) {
                    bean.setLetter("R");
                } else if ("s".endsWith(bean.getInitials())) {
                    bean.setLetter("S");
                } else if ("t".endsWith(bean.getInitials())) {
                    bean.setLetter("T");
                } else if ("u".endsWith(bean.getInitials())) {
                    bean.setLetter("U");
                } else if ("v".endsWith(bean.getInitials())) {
                    bean.setLetter("V");
                } else if ("w".endsWith(bean.getInitials())) {
                    bean.setLetter("W");
                } else if ("x".endsWith(bean.getInitials())) {
                    bean.setLetter("X");
                } else if ("y".endsWith(bean.getInitials())) {
                    bean.setLetter("Y");
                } else if ("z".endsWith(bean.getInitials())) {
                    bean.setLetter("Z");
                }
                cities.add(bean);
            } else {
                // Rows without initials are filed under 其他.
                bean.setLetter("其他");
                cities.add(bean);
            }
        }

        // Sorted with CityDataComparator before the hand-off, so the list order comes from that
        // comparator and not from the database.
        Collections.sort(cities, new CityDataComparator());
        // sendMessageAtTime takes an uptimeMillis time, and 100 ms after boot has already passed,
        // so the message is handled as soon as the main looper reaches it.
        handler.sendMessageAtTime(handler.obtainMessage(1, cities), 100);
    }

    public void hideLoading() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "城市";
    }

    /**
     * Creates each presenter only once and attaches this activity to both; initView calls it
     * before anything requests data.
     */
    public void initPresenter() {
        if (activityPresenter == null) {
            activityPresenter = new CityPresenterImpl();
        }
        activityPresenter.attachView(this);
        if (cityPresenter == null) {
            cityPresenter = new KeyValuePresenter();
        }
        cityPresenter.attachView(this);
    }

    /**
     * Detaches the hot-city presenter and cancels the key-value presenter's requests.
     */
    public void destroyPresenter() {
        activityPresenter.detachView();
        cityPresenter.cancelRequests();
    }

    public void detachPresenter() {

        activityPresenter.detachView();
        cityPresenter.detachView();
    }

    /**
     * Appends, so a second call would repeat each city in the grid; the extra list is kept but not
     * shown here.
     */
    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotCityList, List<HotCityModel.NameValueItem> hotCityListExtra) {
        hideLoading();
        this.hotCityList.addAll(hotCityList);
        this.hotCityListExtra.addAll(hotCityListExtra);
        hotCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Order matters here: views are bound before initViews uses them, presenters are attached
     * before getHotCities, and initViews runs before initHeaderView, which needs cityListView,
     * sideBar and hotCityChoiceAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_select_location_list);
        pageState = getIntent().getIntExtra("state", 0);
        ButterKnife.bind(this);
        initPresenter();
        // The location listener writes to currentCityView, which is assigned only in
        // initHeaderView.
        requestLocationPermission();
        initViews();
        initHeaderView();
        showLoading();
        // Results arrive in onHotCitiesLoaded or showError.

        activityPresenter.getHotCities();
    }

    public void showLoading() {

    }

    @Override
    public void onModifyFailed(String message) {
        hideLoading();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Stops any running location request before releasing both presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        destroyPresenter();
        detachPresenter();
    }

    /**
     * Reached after a state 2 save; it posts modifyUserInfoSuccess on the default EventBus, shows
     * a toast and closes this screen.
     */
    @Override
    public void onModifySuccess(String message, Object result) {
        hideLoading();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Each call builds a new client, after stopping the one before. stopLocation before
        // startLocation makes sure the request starts from a stopped state.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        // The new client reports to the shared locationListener and is built on the application
        // context rather than this activity.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位协议为Https
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // Asks for a single up-to-date fix. setNeedAddress is needed for getCity in the listener
        // to carry a city name, and disabling the cache keeps an earlier fix from being reused.
        locationOption.setOnceLocationLatest(true);
        /**
         * 设置返回地址信息
         */
        locationOption.setNeedAddress(true);
        /**
         * 不使用定位缓存
         */
        locationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }
}
