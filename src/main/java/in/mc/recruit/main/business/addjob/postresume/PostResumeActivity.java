/*
 * Edits a post description, prefilled from the "resume" extra, and can offer a template fetched
 * through a presenter for the "funcid" extra. initView attaches the presenter before asking it for
 * the template, and the presenter answers through showTemplate or showError, both of which close
 * the loading dialog. The clean and useTemplate buttons clear the field or copy the template into
 * it, a watcher keeps the counter current, and save returns non-empty text under "data" with
 * RESULT_OK. A touch listener keeps the field's own scrolling from being taken over by its parent.
 */
package in.mc.recruit.main.business.addjob.postresume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import unnamed.PostResumePresenter;
import unnamed.ResumeContract;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 职责描述
 */
public class PostResumeActivity extends BaseActivity implements ResumeContract.View2, View.OnTouchListener {
    @BindView(R.id.etResume)
    public EditText etResume;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    @BindView(R.id.clean)
    public TextView clean;
    @BindView(R.id.useTemplate)
    public TextView useTemplate;
    @BindView(R.id.moban)
    public TextView moban;
    @BindView(R.id.mobanLayout)
    public LinearLayout mobanLayout;
    private String initialResume;
    /**
     * Created once in attachPresenter and released in onDestroy by detaching and then destroying.
     */
    private ResumeContract.Presenter presenter;
    /**
     * Function id from the intent; 0 or less means no template is requested.
     */
    private int funcId;
    // Whether the text content is taller than the visible area, i.e. the EditText itself can scroll
    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the full text layout height minus the padded visible height; text 800 px
        // tall in a 400 px view with 20 px top and bottom padding gives 800 - 360 = 440.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange != 0) {
            // With scrollY 0 and a range of 440 this is true; when the text is shorter the range
            // is negative and scrollY 0 fails both tests, so it returns false.
            return scrollY > 0 || scrollY < scrollRange - 1;
        } else {
            return false;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_resume);
        ButterKnife.bind(this);
        // Has to precede loadTemplate below, which goes through the presenter.
        attachPresenter();
        initialResume = getIntent().getStringExtra("resume");
        if (initialResume != null && !initialResume.equals("")) {
            etResume.setText(initialResume);
            // The watcher is installed later, so the counter is filled by hand here.
            inputNumber.setText(initialResume.length() + "");
        }
        funcId=getIntent().getIntExtra("funcid",0);
        if (funcId>0){
            // The dialog stays up until showTemplate or showError closes it.
            showLoadingDialog();
            presenter.loadTemplate(funcId);
        }

        setupSaveAndWatcher();
        etResume.setOnTouchListener(this);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "职位描述";
    }

    private void setupSaveAndWatcher() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (etResume.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入职位描述");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", etResume.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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

    @Override
    public void attachPresenter() {
        if (presenter==null){
            presenter=new PostResumePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
    presenter.detachView();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showError(String errorMsg) {
        // Closes the loading dialog opened for the template request before showing the message.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void destroyPresenter() {
       presenter.destroy();
    }

    @Override
    public void showTemplate(String template) {
        dismissLoadingDialog();
        // An empty template leaves the template area and its button at their layout visibility.
        if (!StringUtils.isEmpty(template)){
            mobanLayout.setVisibility(View.VISIBLE);
            useTemplate.setVisibility(View.VISIBLE);
            moban.setText(template);
        }

    }

    @OnClick({R.id.clean, R.id.useTemplate})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.clean:
                // Clearing passes through the watcher, so the counter drops to 0.
                etResume.setText("");
                break;
            case R.id.useTemplate:
                // Replaces the current text with the shown template, and the watcher updates the
                // counter.
                etResume.setText(moban.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach runs before destroy.
        detachPresenter();
        destroyPresenter();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.etResume) {
            if (canScroll(etResume)) {
                // While the text can scroll, the parent is told not to intercept, so drags scroll
                // the text; the request is lifted again on ACTION_UP.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the event itself, such as placing the
        // cursor and scrolling.
        return false;
    }
}
