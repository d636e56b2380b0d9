/*
 * Edits the company address as a city/area pair plus a free-text detail line. Initial values come
 * from AppCache.userInfo, and the work-city row opens CityActivity with request code 1, whose
 * result replaces the city and area names and ids. Typing in the detail field queries AMap input
 * tips limited to the chosen city; onGetInputtips fills the suggestion list, and tapping a
 * suggestion copies it into the field. tipsMode gates this loop so the text set by a chosen
 * suggestion does not reopen the list. Save sends "addrcomplete" through the presenter, and
 * success writes all five values back into AppCache.userInfo.
 */
package in.mc.recruit.main.business.companyinfo.editcompanyinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;
import in.mc.recruit.sign.business.companyinfo.address.CityActivity;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCache;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditCompanyAddressActivity extends BaseActivity implements CompanyEditContract.View2, Inputtips.InputtipsListener {

    /**
     * An empty city or area name means no region is chosen: save refuses, and no tips are
     * requested while cityName is empty.
     */
    private String cityName = "";
    private String areaName = "";
    /**
     * Both ids stay 0 until the cache or the city picker sets them, and they are sent as they are
     * in the save string.
     */
    private int cityId, areaId;
    private String originalAddress = "";

    @BindView(R.id.workCity)
    public RelativeLayout workCity;
    @BindView(R.id.cityArea)
    public TextView cityArea;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.detailAddress)
    public EditText detailAddress;
    private CityBean cityBean;
    private CityBean cityBean1;
    private CompanyEditContract.Presenter presenter;
    /**
     * Backing list of addressAdapter; onGetInputtips clears and refills it in place, then notifies
     * the adapter.
     */
    private List<String> addressTips = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * 2 lets tip results into the list and 1 drops them; it starts at 2, a suggestion tap sets 1,
     * a tap on the field sets 2 again.
     */
    private int tipsMode = 2;

    @OnClick(R.id.workCity)
    public void onClick() {
        // Request code 1 is the only one onActivityResult reads.
        startActivityForResult(new Intent(this, CityActivity.class), 1);
    }

    public class AddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AddressAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.address, item);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_company_address);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    private void initViews() {
        if (AppCache.userInfo != null) {
            // The prefill needs both names; if either is empty, all four region values keep their
            // defaults and the label keeps its layout text. E.g. city "A", area "B" shows "A-B".
            if (!StringUtils.isEmpty(AppCache.userInfo.getCompanycitystr()) && !StringUtils.isEmpty(AppCache.userInfo.getCompanyareastr())) {
                cityName = AppCache.userInfo.getCompanycitystr();
                areaName = AppCache.userInfo.getCompanyareastr();
                cityId = AppCache.userInfo.getCompanycity();
                areaId = AppCache.userInfo.getCompanyarea();
                cityArea.setText(AppCache.userInfo.getCompanycitystr() + "-" + AppCache.userInfo.getCompanyareastr());
            }

            if (!StringUtils.isEmpty(AppCache.userInfo.getAddr())) {
                originalAddress = AppCache.userInfo.getAddr();
                detailAddress.setText(AppCache.userInfo.getAddr());
                // Puts the cursor after the prefilled text.
                detailAddress.setSelection(AppCache.userInfo.getAddr().length());
            }
        }

        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The region is checked before the detail text, so with both missing only the
                // region message shows.
                if (StringUtils.isEmpty(cityName) || StringUtils.isEmpty(areaName)) {
                    ToastUtils.getInstance().show("请设置公司地区");
                } else if (detailAddress.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请填写详细地址");
                } else {
                    showLoadingDialog();
                    // Example: cityId 10, areaId 20 and detail "Road 5" give "10,20,Road 5".
                    presenter.updateField("addrcomplete", cityId + "," + areaId + "," + detailAddress.getText().toString());
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter(R.layout.item_searchaddress_layout, addressTips);
        mRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before setText so the tips request that this text change starts is dropped
                // when it returns.
                tipsMode = 1;
                hideKeyboard();
                detailAddress.setText(addressTips.get(position));
                mRecyclerView.setVisibility(View.GONE);
                detailAddress.setSelection(addressTips.get(position).length());
            }
        });
        // Returning false lets the list still scroll and take item clicks after the keyboard is
        // hidden.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        detailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsMode = 2;
            }
        });
        detailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the list without a query. With no city chosen nothing is
                // requested and the list stays as it was.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (!StringUtils.isEmpty(cityName)) {
                        InputtipsQuery inputQuery = new InputtipsQuery(s.toString(), cityName);
                        // Restricts results to cityName; each change starts a new async request
                        // that answers in onGetInputtips.
                        inputQuery.setCityLimit(true);
                        Inputtips inputTips = new Inputtips(EditCompanyAddressActivity.this, inputQuery);
                        inputTips.setInputtipsListener(EditCompanyAddressActivity.this);
                        inputTips.requestInputtipsAsyn();
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(detailAddress.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result carrying data is read, and if either the city or
        // area extra is missing the previous selection is kept.
        if (requestCode == 1 && data != null) {
            cityBean = data.getParcelableExtra("city");
            cityBean1 = data.getParcelableExtra("area");
            if (cityBean1 == null) {
                return;
            }
            if (cityBean == null) {
                return;
            }
            // Names and ids are replaced together, so the label, the save string and the cache
            // stay consistent.
            cityName = cityBean.getName();
            areaName = cityBean1.getName();
            cityId = Integer.valueOf(cityBean.getId());
            areaId = Integer.valueOf(cityBean1.getId());

            cityArea.setText(cityBean.getName() + "-" + cityBean1.getName());
        }
    }

    @Override
    public String getActivityTitle() {
        return "公司地址";
    }

    public void initPresenter() {
        if (presenter == null) {
            presenter = new CompanyInfoPresenter();
        }
        presenter.attachView(this);
    }

    public void destroyPresenter() {
        presenter.onDestroy();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void showSaveError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onFieldUpdated(String key, Object value) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
        // The cache is filled from this screen's state, not from the presenter's value, so it
        // matches what save sent.
        AppCache.userInfo.setCompanycitystr(cityName);
        AppCache.userInfo.setCompanyareastr(areaName);
        AppCache.userInfo.setCompanycity(cityId);
        AppCache.userInfo.setCompanyarea(areaId);
        AppCache.userInfo.setAddr(detailAddress.getText().toString());
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    /**
     * super.onDestroy runs first, then the presenter is destroyed and detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
    }

    @Override
    public void showCompanyInfo(CompanyInfoModel companyInfoModel) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onImageUploaded(String path) {

    }

    @Override
    public void onImageDeleted(String path) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoadFailed(String msg) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000 && tipsMode == 2) {// 正确返回
            // With tipsMode 2 the list is replaced by the tip names, e.g. three tips give three
            // rows; it is made visible even when tipList is empty.
            mRecyclerView.setVisibility(View.VISIBLE);
            addressTips.clear();
            for (int i = 0; i < tipList.size(); i++) {
                addressTips.add(tipList.get(i).getName());
            }
            addressAdapter.notifyDataSetChanged();
        }
    }
}
