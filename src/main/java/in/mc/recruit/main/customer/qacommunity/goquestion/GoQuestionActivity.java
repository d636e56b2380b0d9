/*
 * Runs a screen where the user writes a question, submits it through the presenter, optionally
 * naming answerers, and then sends an IM custom message about it. The jumpType extra picks the
 * mode. Mode 1 loads suggested answerers with loadInviteUsers(0), mode 2 loads a company's
 * answerers for a job, and mode 3 targets the one user inviteId and shows no list. Loaded users
 * arrive in onQuizUsersLoaded or onQuizUsersPageLoaded and all start checked. Item taps and the
 * all-check toggle keep each user's checked flag in step with checkedUids. Send passes the uids,
 * joined by commas, to presenter.addProblem, and onProblemAdded then messages the recipients,
 * posts an EventBus event and finishes.
 */
package in.mc.recruit.main.customer.qacommunity.goquestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMBatchOprDetailInfo;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMSendMsgToMultiUserCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.InviteAnswerAdapter;
import in.mc.recruit.main.customer.qacommunity.answerdetail.QuizUsersModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppCache;
import unnamed.DateUtils;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.QuizUsersContract;
import unnamed.QuizUsersPresenterImpl;
import unnamed.ActivityNavigator;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Acts as the presenter's view. The presenter calls back into the load, error and onProblemAdded
 * methods below, after initView has attached it through bindPresenters.
 */
public class GoQuestionActivity extends BaseActivity implements QuizUsersContract.QuizUsersView {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.sendAnswer)
    public TextView sendAnswer;
    @BindView(R.id.etAnswer)
    public EditText etAnswer;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    @BindView(R.id.numberView)
    public LinearLayout numberView;
    @BindView(R.id.openResume)
    public ImageView openResume;
    @BindView(R.id.modifyNickName)
    public ImageView modifyNickName;
    @BindView(R.id.nickName)
    public TextView nickName;
    @BindView(R.id.nickNameLayout)
    public RelativeLayout nickNameLayout;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.linkCompany)
    public LinearLayout linkCompany;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.total2)
    public TextView total2;
    @BindView(R.id.allCheck)
    public ImageView allCheck;
    @BindView(R.id.allCheckLayout)
    public RelativeLayout allCheckLayout;
    private QuizUsersContract.QuizUsersPresenter presenter;
    private InviteAnswerAdapter adapter;
    /**
     * Tracks the openResume switch. True shows icon_switch_on, hides nickNameLayout and pairs with
     * anonymousType 1, while false pairs with 2.
     */
    private boolean anonymous = true;
    private List<QuizUsersModel> quizUsers = new ArrayList<>();
    private int jumpType;
    private String titleName;
    /**
     * Holds uids as strings, in the order they were checked, for users whose checked flag is set.
     * In the non-3 branch of onProblemAdded it also receives buId, and it becomes the recipient
     * list for the multi-user send.
     */
    private List<String> checkedUids = new ArrayList<>();
    private int inviteId;
    private int jobId;
    private int companyId;
    private String companyNameText;
    private String nickname;
    /**
     * Passed as the last argument of every addProblem call. It is 1 while anonymous is true and 2
     * after the switch is turned off.
     */
    private int anonymousType = 1;
    /**
     * Reused for each nickname change. It carries the new name under the key Tag_Profile_IM_Nick
     * to modifySelfProfile.
     */
    public HashMap<String, Object> profileParams = new HashMap<>();
    /**
     * Sets what the next allCheck tap does. 1 means everything is shown checked and the next tap
     * clears all. 2 means the next tap checks all.
     */
    private int checkMode = 1;
    private int buId;

    /**
     * Packs the arguments into extras under the keys initData reads back. The company name goes
     * under "companyN" and buId under lowercase "buid", so both sides must change together.
     */
    public static void start(Activity activity, int jumpType, int jobId, int companyId, String companyN, int inviteId, String titleName, int buId) {
        Intent intent = new Intent(activity, GoQuestionActivity.class);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("jobId", jobId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("companyN", companyN);
        intent.putExtra("inviteId", inviteId);
        intent.putExtra("titleName", titleName);
        intent.putExtra("buid", buId);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content view must exist before ButterKnife.bind looks views up in the decor view.
        // bindPresenters must run before initData, which calls presenter.loadInviteUsers or
        // loadCompanyInviteUsers.
        setContentView(R.layout.activity_go_question);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        hideActionBar();
        ButterKnife.bind(this);
        bindPresenters();
        initData();
    }

    /**
     * Creates the presenter only on the first call, so a repeat call reuses it and just attaches
     * this view again.
     */
    @Override
    public void bindPresenters() {
        if (this.presenter == null) {
            this.presenter = new QuizUsersPresenterImpl();
        }
        this.presenter.attachView(this);
    }

    /**
     * Refilled on each onProblemAdded call. Only mode 3 puts anything in it: one C2C conversation
     * with inviteId.
     */
    private List<TIMConversation> conversations = new ArrayList<>();

    private void initData() {
        // Missing int extras read as 0. A buId of 0 means onProblemAdded adds no extra recipient.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        companyId = getIntent().getIntExtra("companyId", 0);
        companyNameText = getIntent().getStringExtra("companyN");
        titleName = getIntent().getStringExtra("titleName");
        inviteId = getIntent().getIntExtra("inviteId", 0);
        buId = getIntent().getIntExtra("buid", 0);
        if (!StringUtils.isEmpty(titleName)) {
            title.setText("向" + titleName + "提问");
        }

        // Any jumpType other than 1, 2 or 3 loads nothing and changes no visibility. Mode 2 with
        // an empty company name also loads nothing and leaves the list and company link as the
        // layout sets them.
        switch (jumpType) {
            case 1:
                presenter.loadInviteUsers(0);
                mRecyclerView.setVisibility(View.VISIBLE);
                linkCompany.setVisibility(View.GONE);
                break;
            case 2:
                if (!StringUtils.isEmpty(companyNameText)) {
                    presenter.loadCompanyInviteUsers(companyId, jobId);
                    linkCompany.setVisibility(View.VISIBLE);
                    companyName.setText(companyNameText);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mRecyclerView.setVisibility(View.GONE);
                linkCompany.setVisibility(View.GONE);
                allCheckLayout.setVisibility(View.GONE);
                break;
        }
        // nickname starts as the real nickname. When an anonymous name exists, the label shows
        // that name but nickname still holds the real one until openResume or a nickname edit
        // changes it.
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getNickname())) {
                nickname = AppCache.userInfo.getNickname();
            }
            if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {
                nickname = AppCache.userInfo.getNickname();
                nickName.setText(AppCache.userInfo.getAnonymous());
            }
        }
        // Enables send only while the text is non-empty. The counter shows the raw length, spaces
        // included, so "a b" shows 3 even though the submitted text drops the spaces.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    sendAnswer.setTextColor(ContextCompat.getColor(GoQuestionActivity.this, R.color.mainTextColor2));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
                    sendAnswer.setEnabled(true);
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    sendAnswer.setTextColor(ContextCompat.getColor(GoQuestionActivity.this, R.color.coloda3a3));
                    sendAnswer.setBackgroundResource(R.drawable.stand_15dp_gary2);
                    sendAnswer.setEnabled(false);
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the quizUsers list itself, so the later addAll followed by
        // notifyDataSetChanged is enough to show new rows.
        adapter = new InviteAnswerAdapter(R.layout.item_inviteanswer_layout, quizUsers);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(position -> {
            toggleItemChecked(position);
        });
    }

    /**
     * Mode 2 only flips one row. Mode 1 also keeps the all-check icon and checkMode right.
     * Unchecking any row sets checkMode 2, and checking a row that brings the checked count up to
     * the list size sets checkMode 1. For example, with 3 users all checked, unchecking one leaves
     * 2 uids and mode 2; checking it again gives 3 == 3 and mode 1. Mode 3 has no list, so the
     * call does nothing.
     */
    private void toggleItemChecked(int position) {
        if (jumpType == 2) {
            if (quizUsers.get(position).isChecked()) {
                // List.remove(Object) drops only the first equal string, matching the single entry
                // added when the row was checked.
                checkedUids.remove("" + quizUsers.get(position).getUid());
                quizUsers.get(position).setChecked(false);
            } else {
                checkedUids.add("" + quizUsers.get(position).getUid());
                quizUsers.get(position).setChecked(true);
            }
            adapter.notifyItemChanged(position);
        } else if (jumpType == 1) {
            if (quizUsers.get(position).isChecked()) {
                checkMode = 2;
                allCheck.setImageResource(R.mipmap.icon_jon_enablecheck);
                checkedUids.remove("" + quizUsers.get(position).getUid());
                quizUsers.get(position).setChecked(false);
            } else {
                checkedUids.add("" + quizUsers.get(position).getUid());
                quizUsers.get(position).setChecked(true);
                if (checkedUids.size() == quizUsers.size()) {
                    allCheck.setImageResource(R.mipmap.icon_job_checked);
                    checkMode = 1;
                }
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Most branches wait for isActivityClickAllowed, but the openResume switch toggles on every
     * click.
     */
    @OnClick({R.id.back, R.id.sendAnswer, R.id.openResume, R.id.modifyNickName, R.id.linkCompany, R.id.allCheck})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                if (isActivityClickAllowed())
                    onBackPressed();
                break;
            case R.id.sendAnswer:
                if (isActivityClickAllowed()) {
                    // This check on the raw text matters because the send button stays
                    // clickable-looking only through the watcher state.
                    if (StringUtils.isEmpty(etAnswer.getText().toString())) {
                        ToastUtils.getInstance().show("请输入你的问题描述");
                        return;
                    }
                    // This loading dialog is closed in showAddProblemError or onProblemAdded.
                    showLoadingDialog();
                    StringBuffer buffer = new StringBuffer();
                    switch (jumpType) {
                        case 1:
                            if (checkedUids.size() > 0) {

                                // One uid is sent as is. Several are joined with commas and the
                                // trailing comma is cut off, so ["5","8"] builds "5,8," and sends
                                // "5,8".
                                if (checkedUids.size() == 1) {
                                    selectedUids = checkedUids.get(0);

                                } else {
                                    for (int i = 0; i < checkedUids.size(); i++) {
                                        buffer.append(checkedUids.get(i) + ",");
                                    }
                                    selectedUids = buffer.toString().substring(0, buffer.toString().length() - 1);
                                }
                                // The text is trimmed and then every space is removed, so " a b "
                                // is sent as "ab". With nothing checked, the uid argument is the
                                // empty string.
                                presenter.addProblem(1, nickname, 0, selectedUids, etAnswer.getText().toString().trim().replace(" ", ""), anonymousType);
                            } else {
                                presenter.addProblem(1, nickname, 0, "", etAnswer.getText().toString().trim().replace(" ", ""), anonymousType);

                            }
                            break;
                        case 2:
                            if (checkedUids.size() > 0) {
                                if (checkedUids.size() == 1) {
                                    selectedUids = checkedUids.get(0);
                                } else {
                                    for (int i = 0; i < checkedUids.size(); i++) {
                                        buffer.append(checkedUids.get(i) + ",");
                                    }
                                    selectedUids = buffer.toString().substring(0, buffer.toString().length() - 1);
                                }
                                // Mode 2 sends problem type 2 with the jobId extra, where mode 1
                                // sends type 1 with job 0.
                                presenter.addProblem(2, nickname, jobId, selectedUids, etAnswer.getText().toString().trim().replace(" ", ""), anonymousType);
                            } else {
                                presenter.addProblem(2, nickname, jobId, "", etAnswer.getText().toString().trim().replace(" ", ""), anonymousType);

                            }
                            break;
                        case 3:
                            // Mode 3 ignores checkedUids and sends inviteId as the only uid.
                            presenter.addProblem(1, nickname, 0, inviteId + "", etAnswer.getText().toString().trim().replace(" ", ""), anonymousType);
                            break;
                    }
                }
                break;
            case R.id.openResume:
                // Turning the switch off makes the question use the anonymous name, when one is
                // cached, and shows the nickname row. Turning it on restores the real nickname and
                // hides the row.
                if (anonymous) {
                    anonymousType = 2;
                    if (AppCache.userInfo != null && !StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {
                        nickname = AppCache.userInfo.getAnonymous();
                        nickName.setText(nickname);
                    }
                    openResume.setImageResource(R.mipmap.icon_switch_off);
                    nickNameLayout.setVisibility(View.VISIBLE);
                    anonymous = false;
                } else {
                    anonymousType = 1;
                    if (AppCache.userInfo != null && !StringUtils.isEmpty(AppCache.userInfo.getNickname())) {
                        nickname = AppCache.userInfo.getNickname();
                    }
                    openResume.setImageResource(R.mipmap.icon_switch_on);
                    nickNameLayout.setVisibility(View.GONE);
                    anonymous = true;
                }
                break;
            // On confirm, the dialog updates the label and the cached anonymous name, and it
            // updates the IM profile nick only when an IM user is logged in. It then sets nickname
            // whatever the switch state, so the next send uses the new name.
            case R.id.modifyNickName:
                if (isActivityClickAllowed())
                    DialogUtils.showModifyNicknameDialog(GoQuestionActivity.this, new DialogCallback() {
                        @Override
                        public void onConfirm(String nicknameStr) {
                            nickName.setText(nicknameStr);
                            if (AppCache.userInfo != null) {
                                AppCache.userInfo.setAnonymous(nicknameStr);
                                profileParams.put("Tag_Profile_IM_Nick", nicknameStr);
                                if (TIMManager.getInstance().getLoginUser() != null) {
                                    TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {//修改个人资料
                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }
                                    });
                                }
                            }
                            setNickname(GoQuestionActivity.this, nicknameStr);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                break;
            case R.id.linkCompany:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openPostPublisher(this, companyId);
                }
                break;
            // checkMode 1 clears every flag and uid. Otherwise the list is cleared before each
            // user is re-added, so a full check never holds a uid twice.
            case R.id.allCheck:
                if (isActivityClickAllowed()) {
                    if (checkMode == 1) {
                        for (int i = 0; i < quizUsers.size(); i++) {
                            quizUsers.get(i).setChecked(false);
                        }
                        checkedUids.clear();
                        allCheck.setImageResource(R.mipmap.icon_jon_enablecheck);
                        checkMode = 2;
                    } else {
                        checkedUids.clear();
                        for (int i = 0; i < quizUsers.size(); i++) {
                            quizUsers.get(i).setChecked(true);
                            checkedUids.add(quizUsers.get(i).getUid() + "");
                        }
                        allCheck.setImageResource(R.mipmap.icon_job_checked);
                        checkMode = 1;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onQuizUsersLoaded(ApiResult<QuizUsersModel> result) {
        if (result.getData().size() > 0) {
            allCheckLayout.setVisibility(View.VISIBLE);
            total2.setText("我们已帮你挑选了" + result.getData().size() + "位可回答问题的网友");
        } else {
            allCheckLayout.setVisibility(View.GONE);
            total2.setVisibility(View.GONE);
        }
        quizUsers.addAll(result.getData());
        for (int i = 0; i < quizUsers.size(); i++) {
            quizUsers.get(i).setChecked(true);
            checkedUids.add(quizUsers.get(i).getUid() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void detachPresenters() {
        this.presenter.detachView();
    }

    @Override
    public void destroyPresenters() {
        this.presenter.detachView();
    }

    @Override
    public void onQuizUsersPageLoaded(ApiResult<QuizUsersModel> result) {
        if (result.getData().size() > 0) {
            allCheckLayout.setVisibility(View.VISIBLE);
            total2.setText("我们已帮你挑选了" + result.getData().size() + "位可回答问题的网友");
        } else {
            allCheckLayout.setVisibility(View.GONE);
            total2.setVisibility(View.GONE);
        }
        quizUsers.addAll(result.getData());
        for (int i = 0; i < quizUsers.size(); i++) {
            quizUsers.get(i).setChecked(true);
            checkedUids.add(quizUsers.get(i).getUid() + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Set only by the send click, just before addProblem, and read back from nowhere else.
     */
    private String selectedUids;

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showInviteUsersError(String name) {
        ToastUtils.getInstance().show(name);
        allCheckLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAddProblemError(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void showAnswer(String answer) {
        ToastUtils.getInstance().show(answer);
    }

    @Override
    public void onProblemAdded(String str) {
        if (jumpType == 3) {
            ChatActivity.CustomMessageData customMessageData = new ChatActivity.CustomMessageData(1, AppCache.userInfo.getNickname(), etAnswer.getText().toString().trim().replace(" ", ""), Integer.valueOf(str), companyId, companyNameText, DateUtils.formatDateDot(System.currentTimeMillis()));
            String json = new Gson().toJson(customMessageData);
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(json);
            conversations.clear();
            conversations.add(TIMManager.getInstance().getConversation(
                    TIMConversationType.C2C,    //会话类型：单聊
                    String.valueOf(inviteId)));

            for (int i = 0; i < conversations.size(); i++) {
                conversations.get(i).sendMessage(msgInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {//发送消息回调

                    @Override
                    public void onError(int code, String desc) {//发送消息失败
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {//发送消息成功
                    }
                });
            }
            ToastUtils.getInstance().show("已邀请该答主回答问题");

        } else {
            ToastUtils.getInstance().show("提问成功");
            ChatActivity.CustomMessageData customMessageData = new ChatActivity.CustomMessageData(1, AppCache.userInfo.getNickname(), etAnswer.getText().toString().trim().replace(" ", ""), Integer.valueOf(str), companyId, companyNameText, DateUtils.formatDateDot(System.currentTimeMillis()));
            String json = new Gson().toJson(customMessageData);
            MessageInfo msgInfo = MessageInfoUtil.buildCustomMessage(json);
            conversations.clear();
            // buId defaults to 0 when the extra is absent, so no extra recipient is added in that
            // case.
            if (buId > 0) {
                checkedUids.add(String.valueOf(buId));
            }
            TIMManagerExt.getInstance().sendMessageToMultiUsers(checkedUids, msgInfo.getTIMMessage(), new TIMSendMsgToMultiUserCallback() {
                @Override
                public void onError(int i, String s, TIMBatchOprDetailInfo timBatchOprDetailInfo) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }

        // Closes the send's loading dialog, tells EventBus subscribers that a question was added,
        // and leaves the screen.
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("add_problem_success"));
        finish();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    /**
     * Writes straight into the activity's nickname field and returns the same string.
     */
    public static String setNickname(GoQuestionActivity activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }
}
