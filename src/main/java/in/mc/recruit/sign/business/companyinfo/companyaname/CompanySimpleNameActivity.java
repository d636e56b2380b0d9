/*
 * Edits a company's short name and returns it to the caller, in the same way as the full-name
 * screen. initView binds the views, installs the save button and a live character counter, and
 * then pre-fills the field from the "simpleName" extra. Saving always returns the current text
 * under "data" with RESULT_OK and closes the screen, because this screen has no emptiness check.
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

public class CompanySimpleNameActivity extends BaseActivity {
    @BindView(R.id.etCompanyName)
    public EditText etCompanyName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    @Override
    public String getActivityTitle() {
        return "公司简称";
    }

    private void setupListeners() {

        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty field is not blocked here, so "" can come back to the caller as the
                // short name.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("data", etCompanyName.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: after typing two characters the counter reads "2", and an empty field
                // reads "0".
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

    private String simpleName;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_simple_name);
        ButterKnife.bind(this);
        // Because the watcher exists before the pre-fill, etCompanyName.setText already updates
        // the counter, and the following line sets the same length again.
        setupListeners();
        simpleName = getIntent().getStringExtra("simpleName");
        // A missing or empty "simpleName" extra leaves the field empty for fresh input.
        if (simpleName != null && !simpleName.equals("")) {
            etCompanyName.setText(simpleName);
            inputNumber.setText(String.valueOf(etCompanyName.length()));
        }
    }

    @Override
    public void initData(Context context) {


    }

}
