/*
 * Shows a phone-number field with a live length counter and a save button in the title bar.
 * initView inflates and binds the layout, and only then does initViews attach the listeners. The
 * save handler reports the click to the analytics agent.
 */
package in.mc.recruit.main.customer.modifypersonalinfo;

import android.content.Context;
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

/**
 * 修改手机号
 */
public class ModifPhoneActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    @Override
    public String getActivityTitle() {
        return "手机号";
    }

    @Override
    public void initData(Context mContext) {

    }

    private void initViews() {

        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter mirrors the text length: eleven digits show "11", and an empty field
                // shows "0".
                if (s != null && s.length() > 0) {
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    inputNumber.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modif_phone);
        // Binding must come before initViews, because initViews adds the text watcher to etPhone.
        ButterKnife.bind(this);
        initViews();
    }
}
