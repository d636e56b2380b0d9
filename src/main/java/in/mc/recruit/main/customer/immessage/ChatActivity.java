/*
 * Runs a one-to-one instant-messaging chat screen between a job seeker (jumpType 1, the C side)
 * and a company user (the B side), built on the IM UIKit ChatLayout. The startChat extras give the
 * peer id, name, side and greeting flag. initData reads them, styles the layout, asks
 * CompanyPresenter for the company header, status and, for ids below 900000000, unanswered
 * questions, then arms a one-second handler tick that sends a greeting at most once. Custom
 * messages carry JSON that Gson parses into CustomMessageData, and CustomMessageDrawer draws them
 * as question cards (type 1) or job cards (type 2) whose taps route by side. Presenter results
 * come back through the View callbacks, which store userInfo, fill the header, close the loading
 * dialog and manage a reusable popup for replying to a question through ProblemPresenter.
 */
package in.mc.recruit.main.customer.immessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.base.McApplication;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.companyinfo.CompanyInfoActivity;
import in.mc.recruit.main.business.job.jobdetail.BAnswerDetailActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.JobDetail.DeliverySuccessModel;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswersToAnswerItem;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.CompanyContract;
import unnamed.CompanyPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.ImageLoader;
import unnamed.ProblemContract;
import unnamed.ProblemPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserContract;
import unnamed.UserPresenter;

/**
 * The activity is the view of three presenters at once. The result and error callbacks below close
 * the loading dialog that is shown before a request, so a new request that shows the dialog needs
 * a callback that dismisses it.
 */
public class ChatActivity extends BaseActivity implements CompanyContract.View, ProblemContract.WriteAnswerView, UserContract.View {

    /**
     * ButterKnife fills these fields in initView, so they are null before that and nothing may
     * touch them earlier.
     */
    @BindView(R.id.chat_layout)
    public ChatLayout chatLayout;

    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.companyInfoLayout)
    public LinearLayout companyInfoLayout;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.tvIdentity)
    public TextView tvIdentity;
    @BindView(R.id.userName_Company)
    public TextView userNameCompany;
    @BindView(R.id.report)
    public TextView report;

    /**
     * Comes from the "name" extra, and showUserInfo falls back to it when the user info carries no
     * name.
     */
    private String chatName;
    /**
     * Kept as the string from the "id" extra and parsed with Integer.valueOf wherever an int id is
     * needed. It must therefore be a decimal integer string, or each of those calls throws
     * NumberFormatException.
     */
    private String chatId;
    /**
     * Value 1 selects the C-side branches throughout. Any other value, including the default 0
     * when the extra is missing, takes the B-side branches.
     */
    private int jumpType;
    /**
     * Only the value 1 lets the tick handler send the automatic greeting. The default is 0 when
     * the extra is absent.
     */
    private int sendFlag;

    /**
     * Holds the peer id for the profile lookup in initChatLayout, which appends to the list on
     * each call.
     */
    private List<String> memberIds = new ArrayList<>();
    /**
     * Never reset, so one activity instance sends the greeting at most once however many ticks
     * arrive.
     */
    private boolean greetingSent = false;

    /**
     * scheduleTick and the handler callback both test this code, so the two must keep the same
     * value.
     */
    private final int tickWhat = 1;
    /**
     * The delay is in milliseconds, so the greeting goes out about one second after scheduleTick.
     */
    private final int tickDelay = 1000;
    /**
     * Created in the constructor so it exists before initData schedules a tick. onDestroy clears
     * it of pending messages.
     */
    private Handler tickHandler;
    /**
     * Built lazily on the first showProblemPopup and reused afterwards. It stays null until then,
     * which is why the reply callbacks check it before dismissing.
     */
    private PopupWindow problemPopup;
    private CompanyContract.Presenter companyPresenter;
    private ProblemContract.WriteAnswerPresenter problemPresenter;

    /**
     * Only showUserInfo sets this. Until it arrives, a C-side tap on a company peer's avatar opens
     * nothing.
     */
    private UserInfoBModel userInfo;

    private UserContract.Presenter userPresenter;
    /**
     * The extra keys must match the ones initData reads back. Pass send as 1 to request the
     * automatic greeting. A call with chatId "123", jumpType 1 and send 0 opens a C-side chat with
     * no greeting.
     */
    public static void startChat(Activity activity, String chatId, String chatName, int jumpType, int send) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("id", chatId);
        intent.putExtra("name", chatName);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("send", send);
        activity.startActivity(intent);
    }

    public ChatActivity() {
        // The callback returns false, so Handler's own handleMessage also runs, and that method
        // does nothing on a plain Handler.
        tickHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == tickWhat) {
                    // Both conditions must hold. The C side sends a short hello, and the B side
                    // sends a longer opener about the peer's resume. The flag is set right after
                    // sending, so the next tick skips this block.
                    if (sendFlag == 1 && greetingSent == false) {
                        MessageInfo info = null;
                        if (jumpType == 1) { //发送问候语
                            info = MessageInfoUtil.buildTextMessage("您好");
                        } else {
                            info = MessageInfoUtil.buildTextMessage("您好，看到您的简历，非常感兴趣，方便聊一聊吗？");
                        }
                        chatLayout.sendMessage(info, false);
                        greetingSent = true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        bindPresenters();
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initData(Context context) {
        initData();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Reads the launch extras before anything else, because the layout setup, the requests and the
     * click routing below all depend on chatId and jumpType. It ends by scheduling the greeting
     * tick.
     */
    private void initData() {
        chatId = getIntent().getStringExtra("id");
        chatName = getIntent().getStringExtra("name");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        sendFlag = getIntent().getIntExtra("send", 0);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0f);
        StatusBarUtils.setLightMode(this, true);

        setActionBarBackgroundColor(R.color.white);
        hideActionBar();
        initChatLayout();
        // Each Integer.valueOf here parses chatId again, so a non-numeric id fails on this first
        // request, before any header is shown.
        companyPresenter.requestCompanyHeader(Integer.valueOf(chatId));
        companyPresenter.requestCompanyStatus(Integer.valueOf(chatId), jumpType);
        // This threshold splits peers. An id such as 12345 gets the company header, which needs
        // the unanswered-question request. An id such as 900000001 hides that header and shows
        // only the chat name.
        if (Integer.valueOf(chatId) < 900000000) { //正常的公司
            companyPresenter.requestUnansweredProblem(Integer.valueOf(chatId));
            companyInfoLayout.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
        } else {
            companyInfoLayout.setVisibility(View.GONE);
            userName.setVisibility(View.VISIBLE);
            userName.setText(chatName);
        }

        back.setOnClickListener(this::onBackClick);
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int i, MessageInfo messageInfo) {
                // A tap on your own avatar opens your own resume (C side) or company info (B
                // side). A tap on the peer's avatar is handled below by side.
                if (messageInfo.isSelf()) {
                    if (jumpType == 1) {
                        //打开个人信息
                        ActivityNavigator.openPersonalResume(ChatActivity.this);
                    } else {
                        //进入企业信息
                        Intent intent = new Intent(ChatActivity.this, CompanyInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (jumpType == 1) { //点击公司
                        // For ids under the threshold, the company is opened only when
                        // showUserInfo has already stored userInfo. Higher ids use the face URL
                        // from the IM profile, and nothing opens when the profile lookup returns
                        // null.
                        if (Integer.valueOf(chatId) < 900000000) { //正常的公司
                            //打开公司
                            if (userInfo != null) {
                                ActivityNavigator.openPostPublisher(ChatActivity.this, userInfo.getCompanyid());
                            }
                        } else {
                            //由IM提供
                            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(chatId);
                            if (timUserProfile != null) {
                                HeadImageDetailActivity.start(
                                        ChatActivity.this,
                                        timUserProfile.getFaceUrl(),
                                        Integer.valueOf(chatId),
                                        1);
                            }
                        }
                    } else { //查询个人信息
                        // On the B side the peer is a job seeker, so their info is requested. A
                        // result or error callback must close this dialog.
                        showLoadingDialog();
                        userPresenter.requestUserInfo(Integer.valueOf(chatId));
                    }
                }
            }
        });
        // Sets the default avatar for messages without a face image: a person icon on the C side
        // and a company icon on the B side.
        if (jumpType == 1) {
            chatLayout.getMessageLayout().setAvatar(R.mipmap.icon_normal_headimage);
        } else {
            chatLayout.getMessageLayout().setAvatar(R.mipmap.icon_normal_companyimage);
            // On the B side, a logged-in company whose verify status is not 1 gets a blocking
            // dialog. No dialog appears when AppCache.userInfo is null.
            if(AppCache.userInfo != null && AppCache.userInfo.getVerifystatus() != 1){
                DialogUtils.showDownloadResumeDialog(this, "只有认证的企业才能发送消息哦，快去认证吧！", new DialogCallback() {
                    @Override
                    public void onConfirm(String password) {
                        //打开认证页面
                        Intent intent = new Intent(ChatActivity.this, EnterpriseAnthenticationActivity.class);
                        startActivity(intent);
                        // The activity finishes after starting the authentication screen, so going
                        // back from there does not return to this chat.
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves the chat just like the back button does.
                        onBackPressed();
                    }
                });
            }
        }
        // The tick is scheduled last, after initChatLayout, because the handler sends the greeting
        // through chatLayout.
        scheduleTick();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The popup is dismissed before the job detail opens, so it does not stay over the chat when
     * the user returns.
     */
    private void onJobLinkClick(ProblemModel problemItem, View v) {
        problemPopup.dismiss();
        ActivityNavigator.openCustomerJobDetail(this, problemItem.getJobid());
    }

    private void onDismissClick(View v) {
        problemPopup.dismiss();
    }

    /**
     * The answer is trimmed and every space removed before sending, so " a b " is sent as "ab".
     * The presenter reports back through onPublishSuccess or showReplyError, both of which close
     * the dialog and the popup.
     */
    private void onSendAnswerClick(EditText etResume, ProblemModel problemItem, View v) {
        if (StringUtils.isEmpty(etResume.getText().toString())) {
            ToastUtils.getInstance().show("请填写回答内容");
        } else {
            showLoadingDialog();
            if (AppCache.userInfo != null) {
                // The C side (jumpType 1) answers under the anonymous name with mode 1, and only
                // if one is set. The B side answers with the full name and mode 2. Nothing is
                // submitted when AppCache.userInfo is null.
                if (jumpType == 1) {
                    if (!StringUtils.isEmpty(AppCache.userInfo.getAnonymous())) {
                        problemPresenter.replyAnswer(
                                0,
                                problemItem.getProblemid(),
                                0,
                                AppCache.userInfo.getAnonymous(),
                                etResume.getText().toString().trim().replace(" ", ""), 1);
                    } else {
                        dismissLoadingDialog();
                    }
                } else {
                    problemPresenter.replyAnswer(
                            0,
                            problemItem.getProblemid(),
                            0,
                            AppCache.userInfo.getFullname(),
                            etResume.getText().toString().trim().replace(" ", ""), 2);
                }
            }
        }
    }

    private void initChatLayout() {
        // initDefault runs before the getters below are used, so the title bar, input and message
        // layouts exist when they are configured.
        chatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(chatName);
        chatInfo.setId(chatId);

        // Setting the chat info with chatId as the peer id picks the conversation that messages
        // are loaded from and sent to.
        chatLayout.setChatInfo(chatInfo);
        memberIds.add(chatId);
        // Both callbacks are empty, so the fetched profiles are not used here.
        TIMFriendshipManager.getInstance().getUsersProfile(memberIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

            }
        });

        // The title bar is hidden because the activity's own header views replace it. Voice input
        // and the extra-input panel are turned off, so only text can be typed.
        chatLayout.getTitleBar().setVisibility(View.GONE);
        chatLayout.getInputLayout().disableAudioInput(true);
        chatLayout.getInputLayout().disableMoreInput(true);
        chatLayout.getMessageLayout().setChatContextFontSize(15);
        chatLayout.getMessageLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.mainPageBgColor));
        chatLayout.getMessageLayout().setAvatarRadius(100);
        chatLayout.getMessageLayout().setAvatarSize(new int[]{45, 45});
        chatLayout.getMessageLayout().setLeftBubble(new ColorDrawable(ContextCompat.getColor(this, R.color.white)));
        chatLayout.getMessageLayout().setRightBubble(new ColorDrawable(ContextCompat.getColor(this, R.color.message_right_bubble)));
        // Without this listener, custom elements would get no card views from CustomMessageDrawer.
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDrawer());
    }

    /**
     * Gson maps the JSON keys of a custom message directly to these field names. Renaming a field
     * such as companuname or jobid would make existing messages parse with that value null or 0.
     * Type 1 is the question card and type 2 the job card.
     */
    public static class CustomMessageData implements Serializable {
        private int type;
        private String username;
        private String content;
        private int problemid;
        private int companyid;
        private String companuname;
        private String timestr;
        private String jobName;
        private int jobid;
        private String money;
        private String area;
        private String welfare;

        private String logo;
        private String summaryStr;
        private boolean isSign;

        /**
         * Builds a job card. It leaves username, content, problemid and companyid at null or 0, so
         * a type-1 card built this way would hide its company link.
         */
        public CustomMessageData(int type, String companuname, String timestr,
                                 String jobName, int jobid, String money, String area, String welfare
                , String logo, String summaryStr, boolean isSign) {
            this.type = type;
            this.companuname = companuname;
            this.timestr = timestr;
            this.jobName = jobName;
            this.jobid = jobid;
            this.money = money;
            this.area = area;
            this.welfare = welfare;
            this.logo = logo;
            this.summaryStr = summaryStr;
            this.isSign = isSign;
        }

        public String getArea() {
            return area;
        }

        public String getCompanuname() {
            return companuname;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getContent() {
            return content;
        }

        public String getJobName() {
            return jobName;
        }

        public int getJobid() {
            return jobid;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney() {
            return money;
        }

        public int getProblemid() {
            return problemid;
        }

        public String getSummaryStr() {
            return summaryStr;
        }

        public String getTimestr() {
            return timestr;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        public String getWelfare() {
            return welfare;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCompanuname(String companuname) {
            this.companuname = companuname;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setProblemid(int problemid) {
            this.problemid = problemid;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public void setSummaryStr(String summaryStr) {
            this.summaryStr = summaryStr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        /**
         * Builds a question card. It leaves the job fields null and jobid 0.
         */
        public CustomMessageData(int type, String username, String content, int problemid, int companyid, String companuname, String timestr) {
            this.type = type;
            this.username = username;
            this.content = content;
            this.problemid = problemid;
            this.companyid = companyid;
            this.companuname = companuname;
            this.timestr = timestr;
        }
    }

    /**
     * Declared as an inner class so the click handlers can read jumpType and use the activity's
     * presenters and dialogs.
     */
    public class CustomMessageDrawer implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            try {
                // Only the first element is read. Any failure in this block, such as a non-custom
                // element failing the cast, malformed JSON or a null type from a missing field, is
                // caught below, and the message gets no content view.
                TIMCustomElem element = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
                Gson gson = new Gson();
                CustomMessageData data = gson.fromJson(new String(element.getData()), CustomMessageData.class);
                String customContent = new String(element.getData());
                // A type other than 1 or 2 matches neither case, so nothing is added to the
                // bubble.
                switch (data.getType()) {
                    case 1: {
                        // With a null parent, the layout's root layout parameters are dropped, and
                        // the view is sized by the bubble it is added to.
                        View view = LayoutInflater.from(McApplication.getInstance()).inflate(R.layout.custom_message_info_layout, null, false);
                        parent.addMessageContentView(view);
                        TextView content = (TextView) view.findViewById(R.id.content);
                        TextView companyName = (TextView) view.findViewById(R.id.companyName);
                        TextView userName = (TextView) view.findViewById(R.id.userName);
                        TextView time = (TextView) view.findViewById(R.id.time);
                        LinearLayout linkCompany = (LinearLayout) view.findViewById(R.id.linkCompany);
                        LinearLayout addAnswer = (LinearLayout) view.findViewById(R.id.addAnswer);
                        time.setText(data.getTimestr());
                        // A card with companyid 0 or below, for example one built with the
                        // job-card constructor, hides the company link and leaves the company name
                        // unset.
                        if (data.getCompanyid() <= 0) {
                            linkCompany.setVisibility(View.GONE);
                        } else {
                            linkCompany.setVisibility(View.VISIBLE);
                            companyName.setText(data.getCompanuname());
                        }
                        userName.setText(data.getUsername());
                        content.setText(data.getContent());
                        content.setClickable(true);
                        // Each listener captures this message's data, so a tap routes using the
                        // ids of the card that was tapped.
                        content.setOnClickListener(v -> onAnswerClick(data, v));
                        companyName.setOnClickListener(v -> onCompanyClick(data, v));
                        addAnswer.setOnClickListener(v -> onWriteAnswerClick(data, v));
                        break;
                    }
                    case 2: {
                        View view = LayoutInflater.from(McApplication.getInstance()).inflate(R.layout.custom_message_info_job_layout, null, false);
                        parent.addMessageContentView(view);
                        TextView jobName = (TextView) view.findViewById(R.id.jobName);
                        TextView sendTag1 = (TextView) view.findViewById(R.id.sendTag1);
                        TextView sendTag2 = (TextView) view.findViewById(R.id.sendTag2);
                        TextView salary = (TextView) view.findViewById(R.id.salary);
                        LinearLayout tagLayout = (LinearLayout) view.findViewById(R.id.tagLayout);
                        LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
                        TextView city = (TextView) view.findViewById(R.id.city);
                        HasRoundImageView companyLogo = (HasRoundImageView) view.findViewById(R.id.companyLogo);
                        TextView simpleName = (TextView) view.findViewById(R.id.simpleName);
                        TextView refreshdate = (TextView) view.findViewById(R.id.refreshdate);
                        TextView companyScale = (TextView) view.findViewById(R.id.companyScale);
                        LinearLayout delivery = (LinearLayout) view.findViewById(R.id.delivery);

                        jobName.setText(data.getJobName());
                        salary.setText(data.getMoney());
                        List<String> welfareList = new ArrayList<>();
                        // The tag row is cleared first, so redrawing the same view does not pile
                        // up tags.
                        tagLayout.removeAllViews();
                        // At most two tags are shown. "a,b,c" gives "a" and "b", "a" gives one
                        // tag, and "a," splits to just "a" because split drops trailing empty
                        // strings. A null or empty welfare gives no tags.
                        if (!StringUtils.isEmpty(data.getWelfare())) {
                            if(data.getWelfare().contains(",")){
                                String[] strings = data.getWelfare().split(",");
                                for (int w = 0; w < Math.min(2, strings.length); w++) {
                                    welfareList.add(strings[w]);
                                }
                            }else{
                                welfareList.add(data.getWelfare());
                            }
                        }

                        if (welfareList.size() > 0) {
                            for (int i = 0; i < welfareList.size(); i++) { //添加标签
                                TextView moneyText = new TextView(ChatActivity.this);
                                moneyText.setGravity(Gravity.CENTER);
                                moneyText.setText(welfareList.get(i));
                                moneyText.setTextSize(12);
                                moneyText.setBackgroundResource(R.drawable.job_requirement_shape);
                                moneyText.setTextColor(ContextCompat.getColor(ChatActivity.this, R.color.mainTextColor3));
                                moneyText.setPadding(
                                        DensityUtil.dp2px(ChatActivity.this, 4.0),
                                        DensityUtil.dp2px(ChatActivity.this, 4.0),
                                        DensityUtil.dp2px(ChatActivity.this, 4.0),
                                        DensityUtil.dp2px(ChatActivity.this, 4.0));
                                // Only the second tag gets a 5dp left margin, so the first sits
                                // flush and the next one is spaced from it. Both tags have 4dp
                                // padding on every side.
                                if (i != 0) {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(DensityUtil.dp2px(ChatActivity.this, 5.0), 0, 0, 0);
                                    moneyText.setLayoutParams(layoutParams);
                                }
                                tagLayout.addView(moneyText);
                            }
                        }

                        city.setText(data.getArea());
                        simpleName.setText(data.getCompanuname());
                        companyScale.setText(data.getSummaryStr());
                        refreshdate.setText(data.getTimestr());
                        ImageLoader.loadCompanyImage(ChatActivity.this, data.getLogo(), companyLogo);

                        // One of the two tags is shown depending on whether the local user sent
                        // the card, and the other is hidden.
                        if (messageInfo.isSelf()) {
                            sendTag2.setVisibility(View.VISIBLE);
                            sendTag1.setVisibility(View.GONE);
                        } else {
                            sendTag1.setVisibility(View.VISIBLE);
                            sendTag2.setVisibility(View.GONE);
                        }

                        // Only the C side can deliver a resume from a job card, so the button is
                        // hidden on the B side.
                        if (jumpType == 1) {
                            delivery.setVisibility(View.VISIBLE);
                        } else {
                            delivery.setVisibility(View.GONE);
                        }

                        contentLayout.setOnClickListener((v) -> {
                            onJobClick(data, v);
                        });
                        delivery.setOnClickListener((v) -> {
                            onJobDeliverClick(data, v);
                        });
                        break;
                    }
                }
            } catch (Exception ignored) {
                // The exception is only printed, so one bad custom message does not stop the rest
                // of the list from drawing.
                ignored.printStackTrace();
            }
        }

        /**
         * On the C side the answer detail opens with the card's problem and company ids. On the B
         * side the business answer screen gets only the problem id under the "id" extra.
         */
        private void onAnswerClick(CustomMessageData data, View v) {
            if (jumpType == 1) {
                AnswerDetailActivity.launch(ChatActivity.this, data.getProblemid(), 0, 0, data.getCompanyid());
            } else {
                Intent intent = new Intent(ChatActivity.this, BAnswerDetailActivity.class);
                intent.putExtra("id", data.getProblemid());
                startActivity(intent);
            }
        }

        /**
         * The C side opens the card's company. The B side opens its own company info screen with
         * no extras, whatever the card holds.
         */
        private void onCompanyClick(CustomMessageData data, View v) {
            if (jumpType == 1) {
                ActivityNavigator.openPostPublisher(ChatActivity.this, data.getCompanyid());
            } else {
                Intent intent = new Intent(ChatActivity.this, CompanyInfoActivity.class);
                startActivity(intent);
            }
        }

        private void onWriteAnswerClick(CustomMessageData data, View v) {
            // Passes the question text and the side along, so the write screen knows which
            // question it answers and for which side.
            WriteAnswerActivity.start(ChatActivity.this, data.getProblemid(), data.getContent(), jumpType);
        }

        /**
         * The same job id opens the customer or the business job detail, depending on the side.
         */
        private void onJobClick(CustomMessageData data, View v) {
            //进入职位详情
            if (jumpType == 1) {
                ActivityNavigator.openCustomerJobDetail(ChatActivity.this, data.getJobid());
            } else {
                ActivityNavigator.openBusinessJobDetail(ChatActivity.this, data.getJobid());
            }
        }

        private void onJobDeliverClick(CustomMessageData data, View v) {
            //投递简历
            showLoadingDialog();
            companyPresenter.deliverResume(
                    data.getJobid());
        }
    }

    private void showProblemPopup(ProblemModel problemItem) {
        // The popup view is inflated only once. Later calls rebind the same views with the new
        // question.
        if (problemPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_view_im_problem,null);
            problemPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        View contentView = problemPopup.getContentView();
        CircleImageView userAvatar = (CircleImageView) contentView.findViewById(R.id.userAvatar);
        LinearLayout jumpLayout = (LinearLayout) contentView.findViewById(R.id.jump);
        LinearLayout linkJob = (LinearLayout) contentView.findViewById(R.id.linkJob);
        EditText etResume = (EditText) contentView.findViewById(R.id.etResume);
        TextView inputNumber = (TextView) contentView.findViewById(R.id.inputNumber);
        TextView userName = (TextView) contentView.findViewById(R.id.userName);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        TextView jobName = (TextView) contentView.findViewById(R.id.jobName);
        Button mBtnDelete = (Button) contentView.findViewById(R.id.mBtnDelete);
        // A field is written only when the question supplies a non-empty value for it.
        if (!StringUtils.isEmpty(problemItem.getUsername())) {
            userName.setText(problemItem.getUsername());
        }
        if (!StringUtils.isEmpty(problemItem.getContent())) {
            content.setText(problemItem.getContent());
        }
        if (!StringUtils.isEmpty(problemItem.getPhotourl())) {
            // The query appended to the photo URL asks the image host for a 65 by 65 filled
            // resize, which keeps the small avatar download light.
            ImageLoader.loadHeadImage(this, problemItem.getPhotourl() + "?x-oss-process=image/resize,m_fill,h_65,w_65", userAvatar);
        }

        // A jobid of 0 or below hides the linked-job row. A positive id shows it and makes it open
        // that job.
        if (problemItem.getJobid() <= 0) {
            linkJob.setVisibility(View.GONE);
        } else {
            linkJob.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(problemItem.getJobtitle())) {
                jobName.setText(problemItem.getJobtitle());
            }
        }

        linkJob.setOnClickListener(v -> onJobLinkClick(problemItem, v));
        jumpLayout.setOnClickListener(v -> onDismissClick(v));
        mBtnDelete.setOnClickListener(v -> onSendAnswerClick(etResume, problemItem, v));

        //显示已输入的字数
        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the character count: typing "abc" shows "3", and clearing the
                // field shows "0".
                if (charSequence != null && charSequence.length() > 0) {
                    inputNumber.setText(String.valueOf(charSequence.length()));
                } else {
                    inputNumber.setText("0");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        problemPopup.setAnimationStyle(R.style.DialogAnimation);
        // The popup must be focusable for its EditText to take keyboard input. Being
        // outside-touchable lets a tap beyond its content dismiss it.
        problemPopup.setFocusable(true);
        problemPopup.setOutsideTouchable(true);
        // Gravity 0 with zero offsets anchors the popup at the window's top-left, and its
        // MATCH_PARENT size makes it cover the whole window.
        problemPopup.showAtLocation(getWindow().getDecorView(), 0, 0, 0);
    }

    /**
     * Removing any pending tick first means repeated calls restart the one-second wait instead of
     * queueing several ticks.
     */
    public void scheduleTick() {
        if (tickHandler.hasMessages(tickWhat)) { //清除消息
            tickHandler.removeMessages(tickWhat);
        }
        tickHandler.sendEmptyMessageDelayed(tickWhat, tickDelay);
    }

    @Override
    public void onProblemSelected( String tag, ProblemModel item) {
        if (tag.equals("1")) { //点击用户回答 打开弹窗 填写回答
            showProblemPopup(item);
        }
    }

    @Override
    public void bindPresenters() {
        // Each presenter is created only if missing and then attached, so calling this again
        // reuses the same instances.
        if (companyPresenter == null) {
            companyPresenter = new CompanyPresenter();
        }
        companyPresenter.attachView(this);
        if (problemPresenter == null) {
            problemPresenter = new ProblemPresenter();
        }
        problemPresenter.attachView(this);
        if(userPresenter == null){
            userPresenter = new UserPresenter();
        }
        userPresenter.attachView(this);
    }

    @Override
    public void detachPresenters() {
        // Called from onDestroy, after super.onDestroy, to detach this activity from all three
        // presenters.
        companyPresenter.detachView();
        problemPresenter.detachView();
        userPresenter.detachView();
    }

    @Override
    public void destroyPresenters() {
        companyPresenter.detachView();
        problemPresenter.detachView();
        userPresenter.detachView();
    }

    @Override
    public void showErrorMessage(String message) {
        // The dialog is dismissed before the toast, so an error never leaves the loading dialog
        // spinning.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showToastMessage(String s) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onUserStatus(UserStatusModel userStatusModel) {
        // The two checks are independent. When both values are 2, both dialogs are shown, type 1
        // for the first and type 2 for the second. Confirming either leaves the chat.
        if (userStatusModel.getFrozentob() == 2) {
            DialogUtils.showUserStatusDialog(this, 1, new DialogCallback() {
                @Override
                public void onConfirm(String password) {
                    onBackPressed();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (userStatusModel.getFrozentoc() == 2) {
            DialogUtils.showUserStatusDialog(this, 2, new DialogCallback() {
                @Override
                public void onConfirm(String password) {
                    onBackPressed();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onResumeIdLoaded(ResumeIdModel resumeIdModel) {
        // Opens the resume detail with the company resume id and resume id from the model, after
        // closing the dialog shown for the request.
        dismissLoadingDialog();
        ResumeDetailTwoActivity.start(this, resumeIdModel.getCompanycvid(), 0, 0, resumeIdModel.getResumeid());
    }

    @Override
    public void onDeliverySuccess(DeliverySuccessModel deliverySuccessModel) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("报名成功");
    }

    @Override
    public void hideCompanyHeader(String message) {
        tvIdentity.setVisibility(View.GONE);
        this.companyName.setVisibility(View.GONE);
        userNameCompany.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfoBModel userInfo){
        // The stored userInfo is what lets a later tap on a company peer's avatar open that
        // company.
        this.userInfo = userInfo;
        if(!StringUtils.isEmpty(userInfo.getCompanyname())){
            companyName.setText(userInfo.getCompanyname());
        }else{
            companyName.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(userInfo.getIdentity())){
            tvIdentity.setText(userInfo.getIdentity());
        }else{
            tvIdentity.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(userInfo.getUsernname())){
            // Names longer than three characters are cut to three and followed by an ellipsis, so
            // "Alexander" shows as "Ale...". "Amy" shows unchanged, and an empty name falls back
            // to chatName.
            if(userInfo.getUsernname().length() > 3){
                userNameCompany.setText(userInfo.getUsernname().substring(0,3)+"...");
            }else{
                userNameCompany.setText(userInfo.getUsernname());
            }
        }else{
            userNameCompany.setText(chatName);
        }
    }

    @OnClick(R.id.report)
    public void onClick() {
        // The report opens only when isActivityClickAllowed returns true. chatId is parsed and
        // passed as the reported id.
        if(isActivityClickAllowed()){
            if(jumpType == 1){ //C端
                ActivityNavigator.openReport(this,4,5,0,0,0,0,Integer.valueOf(chatId),0);
            }else{ //B端
                ActivityNavigator.openReport(this,4,5,0,0,0,0,Integer.valueOf(chatId),0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        // Passing null removes every pending message and callback, so a queued greeting tick
        // cannot fire after the activity is gone.
        tickHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent matters because initData rereads id, name,
        // jumpType and send from getIntent(). Without this, a reused activity would keep chatting
        // with the previous peer.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // initData runs once, from initData(Context), so returning to this screen keeps the
        // chat as it is.
    }

    @Override
    public void onPublishSuccess(int toId, AnswersToAnswerItem item) {
        dismissLoadingDialog();
        if (problemPopup != null) {
            if (problemPopup.isShowing()) {
                problemPopup.dismiss();
            }
        }
    }

    @Override
    public void showReplyError(String toastMessage) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(toastMessage);
        if (problemPopup != null) {
            if (problemPopup.isShowing()) {
                problemPopup.dismiss();
            }
        }
    }
}
