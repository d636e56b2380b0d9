package in.mc.recruit.sign.business.companyinfo.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 填写公司地址：所在城市与区县（CityActivity 选择）加详细地址。
 * 传入 "cityBean"、"areaBean"、"detail"（以及名称 "city"、"area"）；保存后以 RESULT_OK 返回
 * "city"、"area"（CityBean）和 "detail"。
 */
public class CompanyAddressActivity extends BaseActivity {
    private static final int REQUEST_CITY = 1;

    private RelativeLayout workCity;
    private TextView cityArea;
    private EditText detailAddress;
    private CityBean cityBean;
    private CityBean areaBean;

    @Override
    public String getActivityTitle() {
        return "公司地址";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_address);
        workCity = findViewById(R.id.workCity);
        cityArea = findViewById(R.id.cityArea);
        detailAddress = findViewById(R.id.detailAddress);

        cityBean = getIntent().getParcelableExtra("cityBean");
        areaBean = getIntent().getParcelableExtra("areaBean");
        if (cityBean != null && areaBean != null) {
            cityArea.setText(cityBean.getName() + "-" + areaBean.getName());
        }
        String detail = getIntent().getStringExtra("detail");
        if (!StringUtils.isEmpty(detail)) {
            detailAddress.setText(detail);
            detailAddress.setSelection(detail.length());
        }

        workCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isActivityClickAllowed()) {
                    startActivityForResult(new Intent(CompanyAddressActivity.this, CityActivity.class), REQUEST_CITY);
                }
            }
        });
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityBean == null || areaBean == null) {
                    ToastUtils.getInstance().show("请设置公司地区");
                } else if (detailAddress.getText().toString().trim().equals("")) {
                    ToastUtils.getInstance().show("请填写详细地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("city", cityBean);
                    intent.putExtra("area", areaBean);
                    intent.putExtra("detail", detailAddress.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            CityBean city = data.getParcelableExtra("city");
            CityBean area = data.getParcelableExtra("area");
            if (city == null || area == null) {
                return;
            }
            cityBean = city;
            areaBean = area;
            cityArea.setText(cityBean.getName() + "-" + areaBean.getName());
        }
    }
}
