/*
 * Shows the messages tab: an IM conversation list from the Tencent IM UI kit, plus two fixed rows
 * above it for system messages and hot talk. onCreateView binds and styles the views, attaches the
 * presenter, then calls loginIm. After a successful login, loginIm pushes the user's profile,
 * chooses between the empty page and the list, and registers the cached push token. onResume and
 * setUserVisibleHint ask the presenter for the latest dynamic info, which comes back through
 * onUserDynamicLoaded to fill the two rows. The viewCreated flag is true only between onCreateView
 * and onDestroyView, so visibility callbacks outside that window touch no views.
 */
package in.mc.recruit.main.customer.immessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.DynamicActivity;
import in.mc.recruit.main.customer.hottalk.HotTalkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.AppCache;
import unnamed.UserDynamicPresenter;
import unnamed.ToastUtils;
import unnamed.UserDynamicContract;

/**
 * 消息列表
 */
public class ImMessageFragment extends BaseFragment implements UserDynamicContract.View {
    /**
     * Created once in initPresenter and kept when the view is rebuilt. It is attached in
     * onCreateView and detached and cancelled in onDestroyView; onResume relies on onCreateView
     * having created it first.
     */
    private UserDynamicContract.Presenter presenter;

    @BindView(R.id.titleLayout)
    public TextView titleLayout;
    @BindView(R.id.conversation_layout)
    public ConversationLayout conversationLayout;
    /**
     * emptyLayout and conversationLayout are always switched as a pair, so only one of them is
     * visible at a time.
     */
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    @BindView(R.id.conversation_icon)
    public CircleImageView conversationIcon;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.systemMessageLayout)
    public LinearLayout systemMessageLayout;
    /**
     * Unread badge for the system message row; onUserDynamicLoaded caps its text at "99+".
     */
    @BindView(R.id.unReadCount)
    public TextView unReadCount;
    @BindView(R.id.hotTalk_icon)
    public CircleImageView hotTalkIcon;

    @BindView(R.id.hotTalkunReadCount)
    public TextView hotTalkunReadCount;
    @BindView(R.id.hotTalkcontent)
    public TextView hotTalkcontent;
    @BindView(R.id.hotTalkLayout)
    public LinearLayout hotTalkLayout;

    // 会话列表中的对方id
    private List<String> conversationPeers = new ArrayList<>();

    // 页面是否被创建
    private boolean viewCreated;

    // 登录
    private void loginIm() {
        // The custom title bar is 44dp high and gets a top margin equal to the status bar height.
        // requireNonNull throws if the fragment is not attached to an activity.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtil.dp2px(getContext(), 44.0));
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getActivity())), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        // Login is attempted only when cached user info has a non-empty IM password. Otherwise
        // nothing is toggled and the layout's default visibility stays.
        if (AppCache.userInfo != null && !StringUtils.isEmpty(AppCache.userInfo.getcIMpassword())) {
            TUIKit.login(String.valueOf(AppCache.userInfo.getcIMid()), AppCache.userInfo.getcIMpassword(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // 修改个人信息
                    modifySelfProfile3(AppCache.userInfo.getAvatar(), AppCache.userInfo.getNickname());
                    // 消息列表
                    List<TIMConversation> configs = TIMManager.getInstance().getConversationList();
                    // 如果列表为空就显示空页面
                    if (configs != null && configs.size() > 0) {
                        // A non-empty conversation list shows the list view. The peer ids are
                        // cleared and refilled so that repeated logins or tab switches do not pile
                        // up duplicates.
                        emptyLayout.setVisibility(View.GONE);
                        conversationLayout.setVisibility(View.VISIBLE);
                        conversationPeers.clear();
                        for (int i = 0; i < configs.size(); i++) {
                            conversationPeers.add(configs.get(i).getPeer());
                        }
                        // 更新好友最新资料
                        TIMFriendshipManager.getInstance().getUsersProfile(conversationPeers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                            }
                        });
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        conversationLayout.setVisibility(View.GONE);
                    }
                    // Offline push is configured only when a push token has been cached. The token
                    // is registered with the fixed numeric id passed as the first constructor
                    // argument, and both callbacks ignore the result.
                    if (!StringUtils.isEmpty(AppCache.pushToken)) {
                        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                        settings.setEnabled(true);
                        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal);
                        TIMManager.getInstance().setOfflinePushSettings(settings);
                        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(8342L, AppCache.pushToken), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }
                }

                @Override
                public void onError(String module, final int errCode, final String errMsg) {
                    // A failed login falls back to the empty page and shows the SDK's error text
                    // as a toast.
                    emptyLayout.setVisibility(View.VISIBLE);
                    conversationLayout.setVisibility(View.GONE);
                    showMessage(errMsg);
                }
            });
        }
    }

    private void onConversationClick(View view, int position, ConversationInfo conversationInfo) {
        // Opens a chat using the conversation's id and title; position and view are not used.
        ChatActivity.startChat(getActivity(), conversationInfo.getId(), conversationInfo.getTitle(), 1, 0);
    }

    public static ImMessageFragment newInstance() {
        Bundle args = new Bundle();
        ImMessageFragment fragment = new ImMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 更新IM的个人信息
    private void modifySelfProfile3(String url, String username) {
        // The avatar and nickname are added only when non-empty, so a blank value does not
        // overwrite what the IM profile already holds. The location tag is always sent as "sz",
        // and the result of the update is ignored.
        HashMap<String, Object> profileModifyParam = new HashMap<>();
        if (!StringUtils.isEmpty(url)) {
            profileModifyParam.put("Tag_Profile_IM_Image", url);
        }
        if (!StringUtils.isEmpty(username)) {
            profileModifyParam.put("Tag_Profile_IM_Nick", username);
        }
        profileModifyParam.put("Tag_Profile_IM_Location", "sz");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileModifyParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_message, container, false);
        ButterKnife.bind(this, view);
        // conversationLayout is set by ButterKnife.bind and looked up again here by the same id.
        // initDefault runs before getTitleBar and getConversationList are used, and the kit's own
        // title bar is hidden because titleLayout replaces it.
        conversationLayout = view.findViewById(R.id.conversation_layout);
        conversationLayout.initDefault();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        // 设置最上层TextView的字号大小
        listLayout.setItemTopTextSize(16);
        // 设置聊天文档的TextView的字号大小
        listLayout.setItemBottomTextSize(12);
        // 设置时间的日期字号大小
        listLayout.setItemDateTextSize(10);
        // 设置头像的圆角大小
        listLayout.setItemAvatarRadius(100);
        // 设置是否显示未读消息红点
        listLayout.disableItemUnreadDot(false);
        // Item clicks go to onConversationClick, which opens ChatActivity.
        conversationLayout.getConversationList().setOnItemClickListener((view1, position, conversationInfo)
                -> onConversationClick(view1, position, conversationInfo));

        // The presenter is attached before login. viewCreated is set last, so setUserVisibleHint
        // acts only once every view and the presenter are ready.
        initPresenter();
        loginIm();
        viewCreated = true;
        return view;
    }

    @OnClick({R.id.systemMessageLayout, R.id.hotTalkLayout})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.systemMessageLayout:
                intent.setClass(getContext(), DynamicActivity.class);
                startActivity(intent);
                break;
            // This case has no break and falls into default, which only breaks, so a click starts
            // HotTalkActivity once.
            case R.id.hotTalkLayout:
                intent.setClass(getContext(), HotTalkActivity.class);
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCreated is cleared first, so a later setUserVisibleHint does not reach the presenter
        // or views being released. The presenter is then detached and its pending requests are
        // cancelled.
        viewCreated = false;
        detachPresenter();
        releasePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two fixed rows are refreshed every time the fragment resumes.
        presenter.loadUserDynamic();
    }

    @Override
    public void showLoading() {

    }

    public void initPresenter() {
        // Reuses the presenter kept from an earlier view, so only one instance exists for the
        // fragment's life.
        if (presenter == null) {
            presenter = new UserDynamicPresenter();
        }
        presenter.attachView(this);
    }

    public void releasePresenter() {
        presenter.cancelRequests();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUserDynamicLoaded(UserDynamicOneModel model) {
        // Each row is filled only when its info object is non-null; getAccUserDynamicInfo itself
        // is used without a check. Empty content shows the placeholder text, and an empty date
        // leaves the previous time text as it was.
        if (model.getAccUserDynamicInfo().getDynamicInfo() != null) {
            if (!StringUtils.isEmpty(model.getAccUserDynamicInfo().getDynamicInfo().getContent())) {
                content.setText(model.getAccUserDynamicInfo().getDynamicInfo().getContent());
            } else {
                content.setText("暂无系统消息");
            }
            if (!StringUtils.isEmpty(model.getAccUserDynamicInfo().getDynamicInfo().getDate())) {
                time.setText(model.getAccUserDynamicInfo().getDynamicInfo().getDate());
            }
            ImageLoader.loadHeadImage(getContext().getApplicationContext()
                    , model.getAccUserDynamicInfo().getDynamicInfo().getImg(), conversationIcon);
            // The badge is shown only for a positive unread count.
            if (model.getAccUserDynamicInfo().getDynamicInfo().getNviewnum() > 0) {
                unReadCount.setVisibility(View.VISIBLE);
            } else {
                unReadCount.setVisibility(View.GONE);
            }
            // The count becomes text: 5 gives "5", and 120 gives "99+". A zero is still written as
            // "0", but the badge is hidden.
            String count = "";
            count = count + model.getAccUserDynamicInfo().getDynamicInfo().getNviewnum();
            if (model.getAccUserDynamicInfo().getDynamicInfo().getNviewnum() > 99) {
                count = "99+";
            }

            unReadCount.setText(count);
        }
        // The hot talk row follows the same rules as the system row, except that it shows no date.
        if (model.getAccUserDynamicInfo().getOfficoalproblem() != null) {
            if (!StringUtils.isEmpty(model.getAccUserDynamicInfo().getOfficoalproblem().getContent())) {
                hotTalkcontent.setText(model.getAccUserDynamicInfo().getOfficoalproblem().getContent());
            } else {
                hotTalkcontent.setText("暂无系统消息");
            }
            ImageLoader.loadHeadImage(getContext().getApplicationContext()
                    , model.getAccUserDynamicInfo().getOfficoalproblem().getImg(), hotTalkIcon);
            if (model.getAccUserDynamicInfo().getOfficoalproblem().getNviewnum() > 0) {
                hotTalkunReadCount.setVisibility(View.VISIBLE);
            } else {
                hotTalkunReadCount.setVisibility(View.GONE);
            }
            String count = "";
            count = count + model.getAccUserDynamicInfo().getOfficoalproblem().getNviewnum();
            if (model.getAccUserDynamicInfo().getOfficoalproblem().getNviewnum() > 99) {
                count = "99+";
            }

            hotTalkunReadCount.setText(count);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切到本页时刷新系统消息
        if (viewCreated && isVisibleToUser) {
            presenter.loadUserDynamic();
        }
        // This re-syncs the list only when the view exists and the IM SDK has a logged-in user.
        // Unlike loginIm, it sends getAnonymous as the nickname, and it reads AppCache.userInfo
        // without a null check.
        if (viewCreated && TIMManager.getInstance().getLoginUser() != null) {
            modifySelfProfile3(AppCache.userInfo.getAvatar(), AppCache.userInfo.getAnonymous());
            // 消息列表
            List<TIMConversation> configs = TIMManager.getInstance().getConversationList();
            // 如果列表为空就显示空页面
            if (configs != null && configs.size() > 0) {
                // Same empty-or-list choice and peer refresh as after login, using the SDK's
                // current conversation list.
                emptyLayout.setVisibility(View.GONE);
                conversationLayout.setVisibility(View.VISIBLE);
                conversationPeers.clear();
                for (int i = 0; i < configs.size(); i++) {
                    conversationPeers.add(configs.get(i).getPeer());
                }
                // 更新好友最新资料
                TIMFriendshipManager.getInstance().getUsersProfile(conversationPeers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                    }
                });
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                conversationLayout.setVisibility(View.GONE);
            }
        }
    }
}
