/*
 * Lets the user type a post name, prefilled from the "name" intent extra, and returns it to the
 * calling screen. A text watcher keeps the character counter in step with the field. The save
 * button refuses an empty field; otherwise it puts the text under "data" in the result intent with
 * RESULT_OK and finishes.
 */
package in.mc.recruit.main.business.addjob.postname;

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

/**
 * 输入职位名称
 */
public class EditPostNameActivity extends BaseActivity {


    @BindView(R.id.etPostName)
    public EditText etPostName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    private String initialName;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_post_name);
        ButterKnife.bind(this);
        // An absent or empty extra skips the prefill, leaving the field and counter as laid out.
        initialName = getIntent().getStringExtra("name");
        if (initialName != null && !initialName.equals("")) {
            etPostName.setText(initialName);
            // The watcher is added only later in setupViews, so this setText does not reach it and
            // the counter is set by hand; a six-character name shows 6.
            inputNumber.setText(initialName.length() + "");
        }
        setupViews();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "职位名称";
    }

    private void setupViews() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only an exactly empty string is rejected; whitespace-only text is accepted and
                // returned.
                if (etPostName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入职位名称");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The calling screen reads the result from the "data" extra.
                    bundle.putString("data", etPostName.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        etPostName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Null and length 0 both show "0"; otherwise the counter shows the current length,
                // so typing a third character shows 3.
                if (charSequence != null && charSequence.length() > 0) {
                    inputNumber.setText(charSequence.length()+"");
                } else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


}
