/*
 * Lets the user post a new answer to a question. start() passes the question id, its title and a
 * jump type. initViews picks the display name from the cached user info according to that jump
 * type and adds a text watcher that drives the send button and counter. Sending strips spaces and
 * calls replyAnswer, whose last argument is 2 for jump types 2 and 3 and 1 for every other value.
 * The nickname dialog updates the local name, the cached anonymous name and, when an IM user is
 * logged in, the IM profile nickname.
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
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;

import java.util.HashMap;

import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ProblemContract;
import unnamed.ProblemPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class WriteAnswerActivity extends BaseActivity implements ProblemContract.WriteAnswerView {

    /**
     * Created in attachView, which initView calls before initViews, so it exists before any click
     * arrives.
     */
    private ProblemContract.WriteAnswerPresenter presenter;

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

    @BindView(R.id.nickNameLayout)
    public RelativeLayout nickNameLayout;

    private int problemId;
    private String title;
    /**
     * Stays null when no user info is cached, when the chosen name is empty, or when jumpType is
     * outside 0 to 3; null is then sent as the name.
     */
    private String nickname;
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
        detachView();
        destroyPresenter();
    }


    public void onLoadingShow() {

    }

    public void onLoadingHide() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_answer);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        hideActionBar();
        ButterKnife.bind(this);
        // The presenter is attached before the views are set up, unlike EditAnswerActivity, which
        // attaches inside initViews.
        attachView();
        initViews();
    }

    public static void start(Activity context, int problemId, String title, int jumpType) {
        Intent intent = new Intent(context, WriteAnswerActivity.class);
        intent.putExtra("problemid", problemId);
        intent.putExtra("title", title);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    private void initViews() {
        // These keys must match those written by start(); a missing id or jump type reads as 0.
        problemId = getIntent().getIntExtra("problemid", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        title = getIntent().getStringExtra("title");
        questionTitle.setText(title);
        // Without cached user info no name is chosen and the nickname row stays visible.
        if (AppCache.userInfo != null) {
            switch (jumpType) {
                // Types 0 and 1 both show the cached anonymous name.
                case 0:
                    if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {
                        nickname = AppCache.userInfo.getAnonymous();
                        nickName.setText(nickname);
                    }
                    break;
                case 1:
                    if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {
                        nickname = AppCache.userInfo.getAnonymous();
                        nickName.setText(nickname);
                    }
                    break;
                // Type 2 sets the full name in the label but hides the whole row.
                case 2:
                    if (!StringUtils.isEmpty(AppCache.userInfo.getFullname())) {
                        nickname = AppCache.userInfo.getFullname();
                        nickName.setText(nickname);
                    }
                    nickNameLayout.setVisibility(View.GONE);
                    break;
                // Type 3 picks the full name but never writes it to the hidden label.
                case 3:
                    if (!StringUtils.isEmpty(AppCache.userInfo.getFullname())) {
                        nickname = AppCache.userInfo.getFullname();
                    }
                    nickNameLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // The send button's look is not set before the first text change, so until then it keeps
        // what the layout declares.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    sendAnswer.setTextColor(ContextCompat.getColor(WriteAnswerActivity.this, R.color.mainTextColor2));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
                    sendAnswer.setEnabled(true);
                    // Counts every character, spaces included, even though they are stripped on
                    // send.
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    sendAnswer.setTextColor(ContextCompat.getColor(WriteAnswerActivity.this, R.color.coloda3a3));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_gary2);
                    sendAnswer.setEnabled(false);
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void attachView() {
        if (presenter == null) {
            presenter = new ProblemPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Both this and destroyPresenter call presenter.detachView, so onDestroy calls it twice in a
     * row.
     */
    public void detachView() {
        presenter.detachView();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    /**
     * One map is reused for every confirmation; the single key is overwritten each time, so the
     * map holds one entry.
     */
    public HashMap<String, Object> profileParams = new HashMap<>();


    @OnClick({R.id.back, R.id.sendAnswer, R.id.modifyNickName})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.modifyNickName:
                if (isActivityClickAllowed()) {
                    DialogUtils.showModifyNicknameDialog(WriteAnswerActivity.this, new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            nickName.setText(content);
                            nickname = content;
                            if (AppCache.userInfo != null) {
                                // Updating the cached anonymous name makes the next open of this
                                // screen with jump type 0 or 1 show the new name.
                                AppCache.userInfo.setAnonymous(content);
                                // keep the IM profile nickname in sync
                                profileParams.put("Tag_Profile_IM_Nick", content);
                                // The IM update runs only with a logged-in IM user, and both
                                // callbacks ignore the result, so an IM failure still leaves the
                                // local and cached names changed.
                                if (TIMManager.getInstance().getLoginUser() != null) {
                                    TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }
                                    });
                                }
                            }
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
                if (StringUtils.isEmpty(etAnswer.getText().toString())) {
                    ToastUtils.getInstance().show("请输入你的问题描述");
                    return;
                }
                showLoadingDialog();
                // The jump type picks replyAnswer's last argument: 2 or 3 map to 2 and anything
                // else to 1, for example jump type 0 gives 1.
                if (jumpType == 2 || jumpType == 3) {
                    // Here trim runs before removing spaces: " hi there\n" trims to "hi there" and
                    // becomes "hithere".
                    presenter.replyAnswer(0, problemId, 0, nickname, etAnswer.getText().toString().trim().replace(" ", ""), 2);
                } else {
                    presenter.replyAnswer(0, problemId, 0, nickname, etAnswer.getText().toString().trim().replace(" ", ""), 1);
                }
                break;
            case R.id.back:
                if (isActivityClickAllowed()) {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void showReplyError(String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onPublishSuccess(int id, AnswersToAnswerItem item) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("发布成功");
        EventBus.getDefault().post(new EventMessage("add_problem_success"));
        finish();
    }
}
