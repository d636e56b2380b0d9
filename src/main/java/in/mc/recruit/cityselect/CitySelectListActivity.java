/*
 * Lets the user pick cities from a grid of hot cities in the list header or from an alphabetical
 * city list with a letter side bar, and shows the picks as removable chips. The full list comes
 * from CityDataManager and is turned into letter-tagged items, sorted and shown. Hot cities arrive
 * later through onHotCitiesLoaded from the CityContract3 presenter. selectedCities is the one list
 * that every tap handler edits and the chip grid displays, so each edit is followed by a notify
 * call and a count update. On save, the "state" extra decides whether the picks go back to the
 * caller or are submitted through the key-value presenter.
 */
package in.mc.recruit.cityselect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.sign.customer.jobintension.HotCityAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityChoiceAdapter;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.weiget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CityContract;
import unnamed.CityContract3;
import unnamed.CityComparator;
import unnamed.CityDataManager;
import unnamed.CityIndexAdapter;
import unnamed.CityIndexItem;
import unnamed.CityPresenterImpl;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.InitialLetterHelper;
import unnamed.KeyValuePresenter;
import unnamed.PinyinUtil;
import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 *
 *     desc   : 城市没找带搜索框的
 */
public class CitySelectListActivity extends BaseActivity implements CityContract3.CityView,CityContract.CityView {

    public  static  final int  REQUEST_CODE = 50;
    @BindView(R.id.selectRv)
    public RecyclerView selectRv;
    private RecyclerView hotCityRv;
    public ListView countryListView;
    private CityContract3.CityPresenter locationPresenter;
    /**
     * Appended to only in onHotCitiesLoaded and never cleared; hotCityAdapter was built with this
     * list and is notified after each append.
     */
    private ArrayList<HotCityModel.NameValueItem> hotCities = new ArrayList<>();
    private ArrayList<HotCityModel.NameValueItem> cityChoices = new ArrayList<>();
    /**
     * The current picks. They are seeded from the "cityData" extra, removed by chip taps, appended
     * by hot-city and list taps, and read by the save button.
     */
    private ArrayList<HotCityModel.NameValueItem> selectedCities = new ArrayList<>();
    public TextView dialogText;
    public SideBar sideBar;

    @BindView(R.id.selectSize)
    public TextView selectSize;
    private HotCityAdapter hotCityAdapter;
    private HotCityChoiceAdapter hotCityChoiceAdapter;
    private CityContract.CityPresenter cityPresenter;
    private CityInfoBean selectedCity = new CityInfoBean();
    /**
     * Reused across saves and cleared with setLength(0) before each join.
     */
    private StringBuffer cityIdBuffer = new StringBuffer();
    /**
     * Set by loadCityList so a list tap can map a displayed name back to its bean with
     * CityInfoBean.findCity.
     */
    private List<CityInfoBean> cityBeans = new ArrayList<>();
    /**
     * Save mode from the "state" extra, default 0: 1 returns the picks to the caller, 2 submits
     * them, and any other value makes the save button do nothing.
     */
    private int state;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_city_select_list);
        state = getIntent().getIntExtra("state", 0);
        ButterKnife.bind(this);

        // Order matters. The presenters must exist before getHotCities. initSelectedViews finds
        // countryListView and sideBar, which initCityListViews uses. initCityListViews creates
        // cityItems, cityAdapter and the comparator that loadCityList fills and sorts.
        initPresenter();
        initSelectedViews();
        initCityListViews();
        loadCityList(CityDataManager.getInstance().getCityList());
        showLoading();
        // Hot cities load asynchronously, so the header grid stays empty until onHotCitiesLoaded
        // runs.
        locationPresenter.getHotCities();
    }

    @Override
    public String getActivityTitle() {
        return  "城市(多选)";
    }

    private void initSelectedViews() {
        // Optional preselected cities; when absent the chip grid starts empty and the count label
        // keeps its layout text.
        final ArrayList cityData = (ArrayList) getIntent().getSerializableExtra("cityData");
        countryListView =  findViewById(R.id.country_lvcountry);
        dialogText = findViewById(R.id.dialog);
        sideBar = findViewById(R.id.sidrbar);
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 hands the picks back as a parcelable list under "cityInfo" with
                // RESULT_OK and closes the screen.
                if (state == 1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("cityInfo", selectedCities);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if(state == 2){
                    // Several picks are joined by value with commas and the trailing comma is cut
                    // off. For example, values 101 and 205 build "101,205," and submit "101,205"
                    // under the key "wantcitys".
                    if (selectedCities.size() > 1) {
                        showLoadingDialog();
                        cityIdBuffer.setLength(0);
                        for (int i = 0; i < selectedCities.size(); i++) {
                            cityIdBuffer.append(selectedCities.get(i).getValue() + ",");
                        }
                        cityPresenter.submitKeyValue("wantcitys", cityIdBuffer.toString().substring(0, cityIdBuffer.toString().length() - 1));
                    }else if(selectedCities.size() == 1){
                        showLoadingDialog();
                        cityPresenter.submitKeyValue("wantcitys", String.valueOf(selectedCities.get(0).getValue()));
                    }else {
                        ToastUtils.getInstance().show("请选择期望城市");
                    }
                }
            }
        });


        // Four-column chip grid; the decoration puts 12dp, converted to pixels for the device
        // density, to the left of every chip.
        selectRv.setLayoutManager(new GridLayoutManager(CitySelectListActivity.this, 4, GridLayoutManager.VERTICAL, false));
        selectRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });
        // The adapter is created before the preset cities are added and is notified once they are
        // in.
        hotCityChoiceAdapter = new HotCityChoiceAdapter(R.layout.item_hotcity_choice_layout, selectedCities);
        if (cityData != null) {
            selectedCities.addAll(cityData);
            selectSize.setText(String.valueOf(selectedCities.size()));
            hotCityChoiceAdapter.notifyDataSetChanged();
        }

        selectRv.setAdapter(hotCityChoiceAdapter);
        hotCityChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chip removes that pick; notifyItemRemoved keeps the grid in step with
                // the list, then the count label is refreshed.
                selectedCities.remove(position);
                hotCityChoiceAdapter.notifyItemRemoved(position);
                selectSize.setText(String.valueOf(selectedCities.size()));
            }
        });
    }


    @Override
    public void onHotCitiesLoaded(List<HotCityModel.NameValueItem> hotcity, List<HotCityModel.NameValueItem> lianghaocmdcicity) {
        // Results are appended to the existing lists rather than replacing them.
        hideLoading();
        hotCities.addAll(hotcity);
        cityChoices.addAll(lianghaocmdcicity);
        hotCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifySuccess(String action, Object postResult) {
        hideLoading();
        // Other screens are told through an EventBus "modifyUserInfoSuccess" message before this
        // one closes.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String action) {
        hideLoading();
        // The text passed in by the presenter is shown as the toast unchanged.
        ToastUtils.getInstance().show(action);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.getInstance().show(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are cancelled with cancelRequests() first, then detached from this view.
        releasePresenter();
        detachPresenter();
    }





    /**
     * Sorted index items shown by cityAdapter; filled by loadCityList.
     */
    private List<CityIndexItem> cityItems;
    public CityIndexAdapter cityAdapter;
    private PinyinUtil cityManager;
    private CityComparator pinyinComparator;
    /**
     * Gives toCityItems a string whose first letter becomes an item's sort letter.
     */
    public InitialLetterHelper pinyinHelper = new InitialLetterHelper();


    private void initCityListViews() {
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.headview_cityselect_layout, null);
        // The hot-city grid lives in a header view of the ListView, so ListView positions run one
        // ahead of cityAdapter indexes.
        hotCityRv = headView.findViewById(R.id.hotCityRv);
        hotCityRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        hotCityRv.addItemDecoration(new ItemSpacingDecoration());
        hotCityAdapter = new HotCityAdapter(R.layout.item_hotcity_layout,hotCities);
        hotCityRv.setAdapter(hotCityAdapter);

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotCityModel.NameValueItem firstPageHotCity = hotCities.get(position);
                // A city is added only while fewer than three are picked (size 0, 1 or 2), and
                // only if neither an equal item nor one with the same value is already there. For
                // example, with picks valued 101 and 205, tapping a hot city valued 205 adds
                // nothing. With three picks the tap is ignored without any message.
                if (selectedCities.size() <= 2) {
                    if (selectedCities.size() > 0) {
                        if (!selectedCities.contains(firstPageHotCity)) {
                            List<Integer> cityValue = new ArrayList<>();
                            for (int i = 0; i < selectedCities.size(); i++) {
                                cityValue.add(selectedCities.get(i).getValue());
                            }
                            if (!cityValue.contains(firstPageHotCity.getValue())) {
                                selectedCities.add(firstPageHotCity);
                            }
                        }
                    } else {
                        selectedCities.add(firstPageHotCity);
                    }
                    hotCityChoiceAdapter.notifyDataSetChanged();
                    selectSize.setText(String.valueOf(selectedCities.size()));
                }
            }
        });
        // The header is added before setAdapter, which is the order older ListView versions
        // require.
        countryListView.addHeaderView(headView);
        cityItems = new ArrayList<>();
        cityAdapter = new CityIndexAdapter(this, cityItems);
        countryListView.setAdapter(cityAdapter);
        cityManager = PinyinUtil.getInstance();
        pinyinComparator = new CityComparator();
        // While the side bar is touched, it shows the current letter in dialogText.
        sideBar.setTextView(dialogText);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String str) {
                // 该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(str.charAt(0));
                // -1 means no city carries that letter. Otherwise the header count is added
                // because ListView positions include the header.
                if (position != -1) {
                    countryListView.setSelection(position + countryListView.getHeaderViewsCount());
                }
            }
        });
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header when one exists, so other rows use adapter index
                // position - 1. The name is mapped back to a CityInfoBean and wrapped as a
                // NameValueItem with the parsed id as its value. The same three-pick and duplicate
                // rules as for hot cities then apply.
                if (position - 1 != -1) {
                    String result = ((CityIndexItem) (cityAdapter.getItem(position - 1))).getName();
                    selectedCity = CityInfoBean.findCity(cityBeans, result);
                    HotCityModel.NameValueItem firstPageHotCity = new HotCityModel.NameValueItem(selectedCity.getName(), Integer.valueOf(selectedCity.getId()), "");
                    if (selectedCities.size() <= 2) {
                        if (selectedCities.size() > 0) {
                            if (!selectedCities.contains(firstPageHotCity)) {
                                List<Integer> cityValue = new ArrayList<>();
                                for (int i = 0; i < selectedCities.size(); i++) {
                                    cityValue.add(selectedCities.get(i).getValue());
                                }
                                if (!cityValue.contains(firstPageHotCity.getValue())) {
                                    selectedCities.add(firstPageHotCity);
                                }
                            }
                        } else {
                            selectedCities.add(firstPageHotCity);
                        }
                        hotCityChoiceAdapter.notifyDataSetChanged();
                        selectSize.setText(String.valueOf(selectedCities.size()));
                    }
                } else if (countryListView.getHeaderViewsCount() == 0) {
                    String result = ((CityIndexItem) (cityAdapter.getItem(position))).getName();
                    selectedCity = CityInfoBean.findCity(cityBeans, result);
                    HotCityModel.NameValueItem firstPageHotCity = new HotCityModel.NameValueItem(selectedCity.getName(), Integer.valueOf(selectedCity.getId()), "");
                    if (selectedCities.size() <= 2) {
                        if (selectedCities.size() > 0) {
                            if (!selectedCities.contains(firstPageHotCity)) {
                                List<Integer> cityValue = new ArrayList<>();
                                for (int i = 0; i < selectedCities.size(); i++) {
                                    cityValue.add(selectedCities.get(i).getValue());
                                }
                                if (!cityValue.contains(firstPageHotCity.getValue())) {
                                    selectedCities.add(firstPageHotCity);
                                }
                            }
                        } else {
                            selectedCities.add(firstPageHotCity);
                        }
                        hotCityChoiceAdapter.notifyDataSetChanged();
                        selectSize.setText(String.valueOf(selectedCities.size()));
                    }
                }

            }
        });
    }

    /**
     * Converts beans into index items, each tagged with an upper-case sort letter from the pinyin
     * of the name's first character. Null beans and empty names are skipped, and a name whose
     * pinyin comes back empty is dropped.
     */
    private List<CityIndexItem> toCityItems(List<CityInfoBean> list) {
        List<CityIndexItem> query = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            CityInfoBean model = list.get(index);
            if (model == null)
                continue;

            CityIndexItem indexItem = new CityIndexItem();
            String cityName = model.getName();//城市
            if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {
                String pinyin = "";
                // These names get a fixed pinyin instead of the helper's first-character lookup;
                // for example, "长沙市" becomes "chang" and is filed under C.
                if ("重庆市".equals(cityName)) {
                    pinyin = "chong";
                } else if ("长沙市".equals(cityName)|| "长春市".equals(cityName)) {
                    pinyin = "chang";
                }else{
                    pinyin = pinyinHelper.getInitial(cityName.substring(0, 1));
                }
                if (!TextUtils.isEmpty(pinyin)) {
                    indexItem.setName(cityName);
                    String self = pinyin.substring(0, 1).toUpperCase();
                    // Anything outside A-Z after upper-casing, such as a digit, is filed under
                    // "#".
                    if (self.matches("[A-Z]")) {
                        indexItem.setSortLetter(self.toUpperCase());
                    } else {
                        indexItem.setSortLetter("#");
                    }
                    query.add(indexItem);
                } else {
                    String errorMsg = "null," + "cityName:-> " + cityName
                            + "       pinyin:-> " + pinyin;
                }
            }
        }
        return query;
    }

    /**
     * Stores the beans for later name lookup, then appends their converted items, sorts them with
     * CityComparator and refreshes the list. A null list returns early and leaves the list empty.
     * Items are appended, so a second call would list every city twice.
     */
    private void loadCityList(final List<CityInfoBean> cityBeans) {
        this.cityBeans = cityBeans;
        if (cityBeans == null) {
            return;
        }

        int size = cityBeans.size();
        String mCitys[] = new String[size];
        for (int i = 0; i < size; i++) {
            mCitys[i] = cityBeans.get(i).getName();
        }
        cityItems.addAll(toCityItems(cityBeans));
        Collections.sort(cityItems, pinyinComparator);
        cityAdapter.notifyDataSetChanged();
    }



    @Override
    public void initData(Context context) {
    }


    public void showLoading() {

    }

    /**
     * Each presenter is created only once, but attachView runs on every call so that both report
     * back to this activity.
     */
    public void initPresenter() {
        if (locationPresenter == null) {
            locationPresenter = new CityPresenterImpl();
        }
        locationPresenter.attachView(this);
        if (cityPresenter == null) {
            cityPresenter = new KeyValuePresenter();
        }
        cityPresenter.attachView(this);
    }

    public void hideLoading() {

    }

    public void releasePresenter() {
        locationPresenter.detachView();
        cityPresenter.cancelRequests();
    }

    public void detachPresenter() {
        locationPresenter.detachView();
        cityPresenter.detachView();
    }
}
