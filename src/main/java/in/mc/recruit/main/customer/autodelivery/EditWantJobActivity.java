/*
 * Lets the user edit one post name and hand it back to the screen that opened it. launch passes
 * the current name as the "postName" extra with request code 1. initView fills the field from that
 * extra and adds a "保存" function button bound to saveJobName. saveJobName either shows a toast for
 * empty input or returns the text under the same key with result code 1, then finishes.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditWantJobActivity extends BaseActivity {

    @BindView(R.id.postName)
    public EditText postName;
    private String postNameExtra;

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "岗位名称";
    }

    /**
     * The caller's onActivityResult must check request code 1 and result code 1, which is not
     * RESULT_OK.
     */
    public static void launch(Activity activity, String name) {
        Intent intent = new Intent(activity, EditWantJobActivity.class);
        intent.putExtra("postName", name);
        activity.startActivityForResult(intent, 1);
    }

    private void saveJobName(View v) {
        // Empty text shows a toast and leaves the screen open without setting any result.
        if (StringUtils.isEmpty(postName.getText().toString())) {
            ToastUtils.getInstance().show("请输入岗位名称");
        } else {
            Intent intent = new Intent();
            intent.putExtra("postName", postName.getText().toString());
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        setContentView(R.layout.activity_edit_want_job);
        ButterKnife.bind(this);
        // A missing or empty extra leaves the field blank.
        postNameExtra = getIntent().getStringExtra("postName");
        if (!StringUtils.isEmpty(postNameExtra)) {
            postName.setText(postNameExtra);
            // The cursor moves to the end only when the prefilled name is at most 12 characters
            // long. Longer names keep the default cursor position.
            if (postNameExtra.length() <= 12) {
                postName.setSelection(postName.length());
            }
        }
        setFunctionButton(0, "保存", this::saveJobName);
    }
}
