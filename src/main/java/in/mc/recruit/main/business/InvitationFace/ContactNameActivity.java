/*
 * Edits the contact person's name for an interview invitation and returns it to the screen that
 * opened it. initView inflates and binds the layout, fills the field from the "name" extra, and
 * then adds the listeners. A text watcher updates the length counter on each edit. Saving returns
 * the text as "data" with RESULT_OK. Leaving without saving sets no result, so the caller gets
 * RESULT_CANCELED and keeps its old value.
 */
package in.mc.recruit.main.business.InvitationFace;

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

public class ContactNameActivity extends BaseActivity {

    @BindView(R.id.etPostName)
    public EditText etPostName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    /**
     * Holds the "name" extra; it is null when the caller passed none, as happens before any name
     * is known.
     */
    private String extraValue;  //跳转附带的值

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflating comes first because ButterKnife.bind resolves etPostName and inputNumber from
        // this layout.
        setContentView(R.layout.activity_contact_name);
        ButterKnife.bind(this);
        extraValue = getIntent().getStringExtra("name");
        // The counter is set manually because the watcher is attached only afterwards; a
        // 3-character name shows 3, and a null or empty extra leaves both views untouched.
        if (extraValue != null && !extraValue.equals("")) {
            etPostName.setText(extraValue);
            inputNumber.setText(String.valueOf(extraValue.length()));
        }
        setupListeners();
    }

    private void setupListeners() {
        // 设置右边文字按钮
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Rejects only a fully empty field and shows a prompt; whitespace-only names are
                // accepted as typed.
                if (etPostName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("联系人姓名");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", etPostName.getText().toString());
                    intent.putExtras(bundle);
                    // The caller reads the "data" extra. The result must be set before finish, or
                    // the caller would not receive it.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //监听EditText的字数的变化
        etPostName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reflects the length of the full text after each change; an empty field shows
                // "0".
                if (s != null && s.length() > 0) {
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getActivityTitle() {
        return "联系人";
    }
}
