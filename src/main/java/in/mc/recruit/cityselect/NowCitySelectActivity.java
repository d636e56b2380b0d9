/*
 * Lets the user pick a home city (state 1) or a work city (state 2) from a letter-indexed list or,
 * for state 2, a grid of hot cities, then submits the choice as a key/value pair. initView reads
 * the state from the intent, binds the views, builds the header, list adapter and side bar, fills
 * the index from CityDataManager's city list, attaches both presenters and requests the hot
 * cities. Hot cities arrive in onHotCitiesLoaded. A submitted choice ends in onModifySuccess,
 * which posts a modifyUserInfoSuccess event and finishes, or in onModifyFailed, which shows the
 * message. The static accessors let the anonymous listeners reach private fields.
 */
package in.mc.recruit.cityselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.sign.customer.jobintension.HotCityAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.weiget.CleanableEditView;
import in.mc.recruit.weiget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CityContract;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import unnamed.ItemSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.CityPresenterImpl;
import unnamed.CityContract3;
import unnamed.ToastUtils;
import unnamed.PinyinUtil;
import unnamed.CityDataManager;
import unnamed.InitialLetterHelper;
import unnamed.CityIndexAdapter;
import unnamed.CityIndexItem;
import unnamed.CityComparator;

/**
 * 现居城市
 */

public class NowCitySelectActivity extends BaseActivity implements CityContract3.CityView,CityContract.CityView{
    /**
     * Read from the intent extra "state" with default 0; with 0 no header is added and list or
     * hot-city clicks open the loading dialog but submit nothing.
     */
    private int state;//1：表示选择家庭居住地；2表示选择工作地点
    private RecyclerView hotCityRecyclerView;
    private HotCityAdapter hotCityAdapter;
    /**
     * Shared with hotCityAdapter, which is built over this same list; onHotCitiesLoaded appends to
     * it, and hot-grid clicks read it by position.
     */
    private ArrayList<HotCityModel.NameValueItem> hotCityItems = new ArrayList<>();
    public static final int MAX_HOT_COUNT = 50;
    private LinearLayout currentCityLayout;

    /**
     * Replaced wholesale by loadCities; list clicks search it by name to find the bean whose id is
     * submitted.
     */
    private List<CityInfoBean> cityDataList = new ArrayList<>();
    private CityContract3.CityPresenter nowCityPresenter;
    private CityContract.CityPresenter presenter;
    private CityInfoBean selectedCity = new CityInfoBean();

    public CleanableEditView searchInput;
    public ListView listView;
    public TextView dialogText;
    public SideBar sideBar;
    public CityIndexAdapter listAdapter;
    /**
     * Created in initListViews and handed to listAdapter, so loadCities can sort it in place and
     * only notify the adapter.
     */
    private List<CityIndexItem> indexItems;
    private PinyinUtil pinyinUtil;
    private CityComparator indexComparator;
    public InitialLetterHelper initialHelper = new InitialLetterHelper();



    public static List<CityInfoBean> cityList=new ArrayList<CityInfoBean>();
    private void bindViews() {
        searchInput = (CleanableEditView) findViewById(R.id.cityInputText);
        listView = (ListView) findViewById(R.id.country_lvcountry);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
    }

    /**
     * Needs initListViews to have run first, because indexItems and listAdapter are null before
     * that. A null list is stored and ends the call. Entries are appended, not replaced, so a
     * second call would duplicate every city in the index.
     */
    private void loadCities(List<CityInfoBean> dataList) {
        this.cityDataList = dataList;
        if (dataList == null) {
            return;
        }
        int size = dataList.size();
        String[] arrCityName = new String[size];
        for (int i = 0; i < size; i++) {
            arrCityName[i] = dataList.get(i).getName();
        }
        List<CityIndexItem> newIndexItems = buildIndexItems(dataList);
        indexItems.addAll(newIndexItems);
        // Sorting the adapter's own list is enough for the redraw that notifyDataSetChanged
        // triggers.
        Collections.sort(indexItems, indexComparator);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 生成城市索引
     */
    private List<CityIndexItem> buildIndexItems(List<CityInfoBean> cities) {
        // Null cities and cities with an empty name are skipped. Each remaining name gets a pinyin
        // from which only the first letter is kept as the section letter.
        List<CityIndexItem> indexItems = new ArrayList<CityIndexItem>();
        for (int i = 0; i < cities.size(); i++) {
            CityInfoBean city = cities.get(i);
            if (city == null) {
                continue;
            }
            CityIndexItem indexItem = new CityIndexItem();
            String cityName = city.getName();
            if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {
                // 过滤长沙、长春、重庆
                String pinyin = "chang";
                // These three names get a fixed spelling instead of a lookup of their first
                // character, e.g. 重庆市 gets "chong" and so the letter "C".
                if (cityName.equals("重庆市")) {
                    pinyin = "chong";
                } else if (cityName.equals("长沙市")) {
                    pinyin = "chang";
                } else if (cityName.equals("长春市")) {
                    pinyin = "chang";
                } else {
                    // Any other name sends only its first character to initialHelper, e.g. a
                    // result starting with "b" gives the letter "B".
                    pinyin = initialHelper.getInitial(cityName.substring(0, 1));
                }

                // A city whose lookup yields an empty pinyin gets no index item and does not
                // appear in the list.
                if (!TextUtils.isEmpty(pinyin)) {

                    indexItem.setName(cityName);
                    String firstLetter = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (firstLetter.matches("[A-Z]")) {
                        indexItem.setSortLetter(firstLetter.toUpperCase());
                    } else {
                        // A first letter outside A–Z, such as a digit, puts the city in the "#"
                        // section.
                        indexItem.setSortLetter("#");
                    }
                    indexItems.add(indexItem);
                } else {
                    String errorMsg = "null,cityName:-> " + cityName
                            + "       pinyin:-> " + pinyin;
                }
            }

        }
        return indexItems;
    }

    /**
     * 跟据输入框输入的值过滤数据
     */
    private void filterCities(String filterStr) {
        // With empty input the shared indexItems list itself is sorted and shown again. Otherwise
        // an item matches if its Chinese name contains the input or its pinyin from PinyinUtil
        // starts with the input, which is compared without any case change.
        List<CityIndexItem> filterCities = new ArrayList<CityIndexItem>();
        if (TextUtils.isEmpty(filterStr)) {
            filterCities = indexItems;
        } else {
            filterCities.clear();
            for (CityIndexItem city : indexItems) {
                String name = city.getName();
                if (name.contains(filterStr)
                        || pinyinUtil.toPinyin(name).startsWith(filterStr)) {
                    filterCities.add(city);
                }
            }
        }
        Collections.sort(filterCities, indexComparator);
        listAdapter.updateList(filterCities);
    }

    private void initListViews() {
        // Inflated without a parent; it is attached to the list only in the state 2 branch below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.headview_cityselect_layout, null);

        currentCityLayout = (LinearLayout) headerView.findViewById(R.id.currentCityLayout);
        // With state 1 the header is never added, so neither the current-city area nor the
        // hot-city grid is visible. With state 2 it becomes list position 0, which shifts every
        // city by one.
        if(state==1){
            currentCityLayout.setVisibility(View.GONE);
        }else if(state==2){
            listView.addHeaderView(headerView);
            currentCityLayout.setVisibility(View.VISIBLE);
        }

        hotCityRecyclerView = (RecyclerView) headerView.findViewById(R.id.hotCityRv);
        // Four columns, vertical scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        hotCityRecyclerView.setLayoutManager(gridLayoutManager);
        hotCityRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout, hotCityItems);
        hotCityRecyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoadingDialog();
                if(state == 1){
                    // The hot item's value is sent under "homecity" for state 1 and under "city"
                    // for state 2.
                    getPresenter(NowCitySelectActivity.this).submitKeyValue("homecity",((HotCityModel.NameValueItem) getHotCities(NowCitySelectActivity.this).get(position)).getValue());

                }else if(state == 2){
                    getPresenter(NowCitySelectActivity.this).submitKeyValue("city",((HotCityModel.NameValueItem) getHotCities(NowCitySelectActivity.this).get(position)).getValue());

                }
            }
        });

        // The list and adapter exist only from here on, which is why loadCities must come after
        // initListViews.
        indexItems = new ArrayList<CityIndexItem>();
        listAdapter = new CityIndexAdapter(this, indexItems);
        listView.setAdapter(listAdapter);
        pinyinUtil = PinyinUtil.getInstance();
        indexComparator = new CityComparator();
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = listAdapter.getPositionForSection(s.charAt(0));
                // -1 means no city has that letter. The header count is added because ListView
                // positions include the header, e.g. index 5 with one header selects row 6.
                if (position != -1) {
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // 头部只在 state 为 2 时添加，位置需减去头部数量
                int itemPosition = position - listView.getHeaderViewsCount();
                // A result of -1 means the header row itself was tapped, which submits nothing.
                // For example, with state 2 and position 3, list item 2 is used.
                if(itemPosition !=-1){
                    String cityName = ((CityIndexItem) listAdapter.getItem(itemPosition)).getName();
                    // findCity looks up the full bean in cityDataList by the displayed name, and
                    // its id becomes the submitted value.
                    selectedCity = CityInfoBean.findCity(getCityList(NowCitySelectActivity.this),cityName);
                    showLoadingDialog();
                    if(state == 1){
                        getPresenter(NowCitySelectActivity.this).submitKeyValue("homecity",getSelectedCity(NowCitySelectActivity.this).getId());

                    }else if(state == 2){
                        getPresenter(NowCitySelectActivity.this).submitKeyValue("city",getSelectedCity(NowCitySelectActivity.this).getId());

                    }
                }else if(listView.getHeaderViewsCount() == 0){
                    String cityName = ((CityIndexItem) listAdapter.getItem(position)).getName();
                    selectedCity = CityInfoBean.findCity(getCityList(NowCitySelectActivity.this),cityName);
                    showLoadingDialog();
                    if(state == 1){
                        getPresenter(NowCitySelectActivity.this).submitKeyValue("homecity",getSelectedCity(NowCitySelectActivity.this).getId());

                    }else if(state == 2){
                        getPresenter(NowCitySelectActivity.this).submitKeyValue("city",getSelectedCity(NowCitySelectActivity.this).getId());

                    }
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterCities(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static CityInfoBean setSelectedCity(NowCitySelectActivity nowCitySelectActivity, CityInfoBean findCity) {
        nowCitySelectActivity.selectedCity = findCity;
        return findCity;
    }
    public static CityInfoBean getSelectedCity(NowCitySelectActivity nowCitySelectActivity) {
        return nowCitySelectActivity.selectedCity;
    }

    public static List getCityList(NowCitySelectActivity nowCitySelectActivity) {
        return nowCitySelectActivity.cityDataList;
    }

    /**
     * Both presenters are created lazily and reused if already present, then bound to this
     * activity as their view.
     */
    public void attachPresenters() {
        if(nowCityPresenter==null){
            nowCityPresenter=new CityPresenterImpl();
        }
        nowCityPresenter.attachView(this);

        if(presenter==null){
            presenter=new KeyValuePresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Cancels pending key/value requests; onDestroy calls this before releasePresenters.
     */
    public void detachPresenters() {
        nowCityPresenter.detachView();
        presenter.cancelRequests();
    }

    public void releasePresenters() {
        nowCityPresenter.detachView();
        presenter.detachView();
    }

    /**
     * Left empty; submissions show and hide progress through showLoadingDialog and
     * dismissLoadingDialog instead.
     */
    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public String getActivityTitle() {
        return "城市选择";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_select);
        Intent intent=getIntent();
        // The extra decides which key is submitted and whether the header is shown.
        state=intent.getIntExtra("state",0);
        bindViews();
        initListViews();
        // Must follow initListViews, as noted at loadCities.
        loadCities(CityDataManager.getInstance().getCityList());
        // The presenters are null until this call, so getHotCities must come after it.
        attachPresenters();
        nowCityPresenter.getHotCities();
    }

    public static ArrayList getHotCities(NowCitySelectActivity nowCitySelectActivity) {
        return nowCitySelectActivity.hotCityItems;
    }

    public static int getState(NowCitySelectActivity nowCitySelectActivity) {
        return nowCitySelectActivity.state;
    }

    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotCityModels, List<HotCityModel.NameValueItem> cityModels) {
        hideLoading();
        hotCityItems.addAll(hotCityModels);
        hotCityAdapter.notifyDataSetChanged();
    }

    public static CityContract.CityPresenter getPresenter(NowCitySelectActivity nowCitySelectActivity) {
        return nowCitySelectActivity.presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        releasePresenters();
    }

    @Override
    public void onModifySuccess(String msg, Object obj) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("修改成功");
        // The event is posted before finish so subscribers learn of the change even though this
        // screen closes.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
}
