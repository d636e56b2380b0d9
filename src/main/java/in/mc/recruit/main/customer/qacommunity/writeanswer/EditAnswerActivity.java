/*
 * Lets the user edit an existing answer. start() packs the answer id, display name, answer text,
 * question title and a jump type into an Intent, and initViews reads them back to prefill the
 * editor, counter and labels. A text watcher keeps the send button and character counter in step
 * with the editor. Sending strips spaces and passes id, name and text to the presenter, whose
 * callbacks close the loading dialog; success posts an event and finishes the screen. The
 * presenter is created in initViews and has its requests cancelled and is then detached in
 * onDestroy.
 */
package in.mc.recruit.main.customer.qacommunity.writeanswer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import unnamed.DialogUtils;
import unnamed.DialogCallback;
import unnamed.EditAnswerContract;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.SubmitAnswerPresenterImpl;
import unnamed.ToastUtils;

public class EditAnswerActivity extends BaseActivity implements
        EditAnswerContract.EditAnswerView {

    /**
     * Created lazily in attachView, which initViews calls; onDestroy assumes it exists.
     */
    private EditAnswerContract.EditAnswerPresenter presenter;

    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.sendAnswer)
    public TextView sendAnswer;
    @BindView(R.id.questionTitle)
    public TextView questionTitle;
    @BindView(R.id.etAnswer)
    public EditText etAnswer;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    @BindView(R.id.modifyNickName)
    public ImageView modifyNickName;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.nickNameLayout)
    public RelativeLayout nickNameLayout;


    private String content;
    /**
     * Starts as the passed name and is replaced by the nickname dialog; this value is what gets
     * submitted.
     */
    private String username;
    private int answerId;
    private String questionTitleText;
    /**
     * Only the value 2 is tested: it hides the nickname row, while the name is still submitted.
     */
    private int jumpType;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled first, then destroyPresenter detaches the view, so no
        // callback should reach the destroyed screen.
        detachView();
        destroyPresenter();
    }

    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingHide() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_answer);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        hideActionBar();
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * The extra keys here must match those read in initViews; a missing int extra reads back as 0.
     */
    public static void start(Activity context, int answerId, String username, String content, String title, int jumpType) {
        Intent intent = new Intent(context, EditAnswerActivity.class);
        intent.putExtra("answerid", answerId);
        intent.putExtra("username", username);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    private void initViews() {
        attachView();
        title.setText("编辑回答");
        content = getIntent().getStringExtra("content");
        username = getIntent().getStringExtra("username");
        questionTitleText = getIntent().getStringExtra("title");
        answerId = getIntent().getIntExtra("answerid", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        etAnswer.setText(content);
        // The content extra must be non-null here; the counter shows its character count, e.g. 12
        // for a 12-character answer.
        inputNumber.setText(content.length() + "");
        nickName.setText(username);
        questionTitle.setText(questionTitleText);
        // The button starts enabled because the editor is prefilled; the watcher disables it once
        // the text is cleared.
        sendAnswer.setTextColor(ContextCompat.getColor(EditAnswerActivity.this, R.color.mainTextColor2));
        sendAnswer.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
        sendAnswer.setEnabled(true);
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count includes spaces even though submission strips them, so "a b" shows 3
                // but sends "ab".
                if (s != null && s.length() > 0) {
                    sendAnswer.setTextColor(ContextCompat.getColor(EditAnswerActivity.this, R.color.mainTextColor2));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
                    sendAnswer.setEnabled(true);
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    sendAnswer.setTextColor(ContextCompat.getColor(EditAnswerActivity.this, R.color.coloda3a3));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_gary2);
                    sendAnswer.setEnabled(false);
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (jumpType == 2) {
            nickNameLayout.setVisibility(View.GONE);
        }
    }


    public void attachView() {
        if (presenter == null) {
            presenter = new SubmitAnswerPresenterImpl();
        }
        // Runs before any click can reach onClick, so the presenter is ready for submitAnswer.
        presenter.attachView(this);
    }

    public void detachView() {
        // Only cancels requests; the detach itself happens in destroyPresenter.
        presenter.cancelRequests();
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onEditSuccess() {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("编辑成功");
        // The same message WriteAnswerActivity posts after publishing a new answer.
        EventBus.getDefault().post(new EventMessage("add_problem_success"));
        finish();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    @OnClick({R.id.back, R.id.sendAnswer, R.id.modifyNickName})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.modifyNickName:
                if (isActivityClickAllowed()) {
                    DialogUtils.showModifyNicknameDialog(EditAnswerActivity.this, new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            nickName.setText(content);
                            // Only the local name changes here; nothing outside this screen is
                            // updated.
                            username = content;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.sendAnswer:
                if (!isActivityClickAllowed()) {
                    return;
                }
                // The check runs on the raw text, so an answer of only spaces passes it and is
                // sent as an empty string after stripping.
                if (StringUtils.isEmpty(etAnswer.getText().toString())) {
                    ToastUtils.getInstance().show("请输入你的问题描述");
                    return;
                }
                showLoadingDialog();
                // Every space character is removed, then trim drops other leading or trailing
                // whitespace; " hi there\n" becomes "hithere".
                presenter.submitAnswer(answerId, username, etAnswer.getText().toString().replace(" ", "").trim());
                break;
            case R.id.back:
                if (isActivityClickAllowed()) {
                    onBackPressed();
                }
                break;
        }
    }
}
