/*
 * Edits a company's full name and hands it back to the screen that opened it. initView inflates
 * the layout, binds the views, installs the save button and a character counter, and then
 * pre-fills the field from the "fullName" intent extra. Saving with an empty field only shows a
 * toast. Otherwise the text is returned under the "data" extra with RESULT_OK and the screen
 * closes. The counter TextView follows every change to the EditText's length.
 */
package in.mc.recruit.sign.business.companyinfo.companyaname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import unnamed.ToastUtils;

public class CompanyFullNameActivity extends BaseActivity {
    @BindView(R.id.etCompanyName)
    public EditText etCompanyName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    @Override
    public String getActivityTitle() {
        return "公司全称";
    }

    private void setupListeners() {

        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the exact empty string is rejected, so a name made only of spaces passes
                // and is returned as typed.
                if (etCompanyName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入公司全称");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the edited name from the "data" key of the result bundle,
                    // untrimmed.
                    bundle.putString("data", etCompanyName.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length in chars: typing "ABC" gives "3", and clearing the
                // field gives "0".
                if (s != null && s.length() > 0) {
                    inputNumber.setText(s.length() + "");

                } else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private String fullName;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_full_name);
        ButterKnife.bind(this);
        // The listeners are installed before the pre-fill below, so etCompanyName.setText also
        // fires onTextChanged, and the explicit counter update after it writes the same number
        // again.
        setupListeners();
        fullName = getIntent().getStringExtra("fullName");
        // A null or empty extra leaves the field blank and the counter at whatever the layout
        // shows.
        if (fullName != null && !fullName.equals("")) {
            etCompanyName.setText(fullName);
            inputNumber.setText(String.valueOf(etCompanyName.length()));
        }
    }

    @Override
    public void initData(Context context) {


    }

}
