/*
 * Lets the user pick a home city from a letter-grouped list or by typing a search, and submits the
 * chosen city's id under "homecity". initView binds the views, opens the city database and wires
 * the search box, then attaches the presenter. initData builds the list with its header and starts
 * a background thread that groups AppCache.cityDataList by initial, sorts it and posts the result
 * to CityHandler, which appends it to cityList on the handler's thread. Non-empty search text
 * swaps in a result panel filled by a LIKE query on sys_area; clearing it or pressing cancel
 * restores the list.
 */
package in.mc.recruit.cityselect.localchoice;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.splash.CityData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CityContract;
import unnamed.EventMessage;
import unnamed.CityDataComparator;
import unnamed.CityDataInitializer;
import unnamed.KeyValuePresenter;
import unnamed.CityDbHelper;
import unnamed.AreaFunctionDbHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppCache;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.CityAdapter;


/**
 * 切换城市
 */
public class ChoiceCityActivity extends BaseActivity implements CityContract.CityView {
    @BindView(R.id.etCity)
    public EditText etCity;
    @BindView(R.id.sideBar)
    public LocalSideBar mSideBar;
    @BindView(R.id.list)
    public ListView mListView;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.storyView)
    public RelativeLayout storyView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Drives mRecyclerView in the search panel over searchResults.
     */
    private CitySearchResultAdapter searchAdapter;

    /**
     * Backs cityAdapter. It is appended to only in CityHandler, never from the loader thread.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();

    private CityAdapter cityAdapter;
    private SQLiteDatabase database;
    private AreaFunctionDbHelper dbHelper;
    /**
     * Shared with searchAdapter; querySearch clears and refills it on every keystroke.
     */
    private List<CityData> searchResults = new ArrayList<>();
    /**
     * Created during field initialisation, so the handler is tied to the looper of the thread
     * constructing the activity.
     */
    private ChoiceCityActivity.CityHandler handler = new ChoiceCityActivity.CityHandler(this);
    private View headerView;
    private CityContract.CityPresenter presenter;
    private View emptyView;

    /**
     * Holds the activity only weakly, so a queued message does not keep it reachable. If it has
     * been collected, the message is dropped.
     */
    public static class CityHandler extends Handler {
        private WeakReference<Context> reference;

        public CityHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChoiceCityActivity cityActivity = (ChoiceCityActivity) reference.get();
            if (cityActivity == null) return;
            switch (msg.what) {
                // What 1 carries the grouped, sorted list built by sortCityList.
                case 1:
                    //notify数据改变重新绘制列表（列表只在主线程随刷新一起改变）
                    cityActivity.cityList.addAll((List<CityData>) msg.obj);
                    cityActivity.cityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 功能：隐藏软键盘
     */
    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etCity.getWindowToken(), 0);
    }

    /**
     * 控件的隐藏显示
     */
    private void resetSearchState() {
        // Setting the text to "" also fires the watcher's empty branch, which repeats these
        // visibility changes.
        setFunctionVisibility(View.VISIBLE);
        etCity.setText("");
        storyView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        hideSoftInput();
    }

    private void initViews() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_city, null);
        // The singleton helper's writable database is kept for both the search query and the city
        // initialisation.
        dbHelper = CityDbHelper.getInstance(this);
        //获取可写数据库
        database = dbHelper.getWritableDatabase();
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change hides the index, shows the search panel and queries again
                // using the city version from UserManager.
                if (s != null && s.length() > 0) {
                    setFunctionVisibility(View.GONE);
                    storyView.setVisibility(View.GONE);
                    searchView.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    searchCities(ChoiceCityActivity.this,s.toString(), UserManager.getInstance().getCityVersion());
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
                //取消按钮---隐藏软键盘，重置控件的显隐，重新显示页面，清空记录的内容
                resetSearch(ChoiceCityActivity.this);
            }
        });

        // Search results are listed vertically in the same order the query returns them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new CitySearchResultAdapter(R.layout.item_search_city_result, searchResults);
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoadingDialog();
                // The tapped result's id is submitted; onModifySuccess or onModifyFailed later
                // closes the dialog.
                getPresenter(ChoiceCityActivity.this).submitKeyValue("homecity", ((CityData) getSearchResults(ChoiceCityActivity.this).get(position)).getId());
            }
        });
        // Returning false lets the list still scroll and handle taps after the keyboard is hidden.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboardOnTouch(ChoiceCityActivity.this);
                return false;
            }
        });


    }

    /**
     * These static accessors let the anonymous listeners reach private members.
     */
    public static CityContract.CityPresenter getPresenter(ChoiceCityActivity choiceCityActivity) {
        return choiceCityActivity.presenter;
    }

    public static void hideKeyboardOnTouch(ChoiceCityActivity choiceCityActivity) {
        choiceCityActivity.hideSoftInput();
    }
    public static List getSearchResults(ChoiceCityActivity choiceCityActivity) {
        return choiceCityActivity.searchResults;
    }

    public static void resetSearch(ChoiceCityActivity choiceCityActivity) {
        choiceCityActivity.resetSearchState();
    }

    /**
     * Runs on the UI thread from the text watcher. The typed text is bound wrapped in % so it
     * matches anywhere in the name, e.g. typing X queries '%X%'. Only rows with level 2 and the
     * given version are returned.
     */
    private void querySearch(String city, String version) {
        searchResults.clear();
        String selectCity = "Select * from sys_area where name like ? and level=2 and version=" + version;
        Cursor cursorCity = database.rawQuery(selectCity, new String[]{"%" + city + "%"});

        ArrayList<CityData> cityDatas = CityDbHelper.parseCities(cursorCity);
        // Setting the empty view makes a query with no rows show the empty_search_city layout.
        searchAdapter.setEmptyView(emptyView);
        searchResults.addAll(cityDatas);
        searchAdapter.notifyDataSetChanged();

    }
    /**
     * Runs on the thread started in initData. If the cache is null or empty, CityDataInitializer
     * is given the database first; the loop then reads AppCache.cityDataList again.
     */
    private void sortCityList() {


        ArrayList<CityData> cityDataList = AppCache.cityDataList;
        if (cityDataList == null || cityDataList.size() == 0) {
            CityDataInitializer.initCityData(database);
        }
        List<CityData> grouped = new ArrayList<>();
        for (int i = 0; i < AppCache.cityDataList.size(); i++) {
            CityData cityData = AppCache.cityDataList.get(i);
            if (! TextUtils.isEmpty(cityData.getInitials())) {
                // "a".endsWith(x) is true only for "a" or "", and "" was excluded above, so each
                // test means the initials are exactly that lowercase letter, e.g. "b" gives "B".
                // "B" or "bj" match no branch and keep whatever letter they had.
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
                // Cities with empty initials fall into the "其他" group.
                cityData.setLetter("其他");
            }
            grouped.add(cityData);
        }
        // CityDataComparator orders the grouped list before it is handed to the handler.
        Collections.sort(grouped, new CityDataComparator());

        //发送一个消息到主线程，更新列表
        handler.sendMessageAtTime(handler.obtainMessage(1, grouped), 100);
    }

    public static ArrayList getCityList(ChoiceCityActivity choiceCityActivity) {
        return choiceCityActivity.cityList;
    }

    public static void loadCityData(ChoiceCityActivity choiceCityActivity) {
        choiceCityActivity.sortCityList();
    }

    public static void searchCities(ChoiceCityActivity choiceCityActivity,String str, String ver) {
        choiceCityActivity.querySearch(str,ver);
    }

    @Override
    public void initData(Context context) {
        // The adapter wraps cityList, which stays empty until the handler delivers the loaded
        // cities.
        cityAdapter = new CityAdapter(this, cityList);
        // 头部View
        headerView = LayoutInflater.from(this).inflate(R.layout.address_empty_head, null);
        // The header takes position 0, so every city sits one position further down the ListView.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(cityAdapter);
        mSideBar.setListView(mListView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // 点击头部时不做处理
                if (position - 1 != -1) {
                    showLoadingDialog();
                    // Position minus one maps the row to its cityList index, e.g. position 1 is
                    // the first city.
                    getPresenter(ChoiceCityActivity.this).submitKeyValue("homecity", ((CityData) getCityList(ChoiceCityActivity.this).get(position - 1)).getId());

                }
            }
        });
        // Loading runs off the UI thread; its result returns only through the handler message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCityData(ChoiceCityActivity.this);
            }
        }).start();
    }

    @Override
    public String getActivityTitle() {
        return "选择所在城市";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_choice_address_layout);
        // Binding must happen before initViews, which uses etCity, cancel and mRecyclerView.
        ButterKnife.bind(this);
        initViews();
        attachPresenters();

    }

    /**
     * The presenter is created lazily and reused if present, then bound to this activity as its
     * view.
     */
    public void attachPresenters() {
        if(presenter==null){
            presenter=new KeyValuePresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Cancels pending requests; onDestroy calls this before releasePresenters detaches the view.
     */
    public void detachPresenters() {
        presenter.cancelRequests();
    }

    public void releasePresenters() {
        presenter.detachView();
    }

    /**
     * Left empty; submissions use showLoadingDialog and dismissLoadingDialog instead.
     */
    public void showLoading() {

    }

    public void hideLoading() {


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
        // On failure the screen stays open, so the user can pick again.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
}
