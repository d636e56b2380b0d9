/*
 * Shows a messages tab with a system-message summary row above an IM conversation list.
 * onCreateView binds the views, attaches an ImPresenter, configures the conversation list and logs
 * into IM with the cached user's id and password. When login succeeds, it registers an offline
 * push token if one is cached, uploads the user's avatar and nickname to the IM profile, and
 * switches between the list and an empty layout. setUserVisibleHint repeats the profile upload and
 * list refresh once the view exists and an IM user is logged in. onResume asks the presenter for
 * the latest system message, which arrives through showDynamic to fill the summary row.
 */
package in.mc.recruit.main.business.message;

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
import com.dj.basemodule.view.HasRoundImageView;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.immessage.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppCache;
import unnamed.ImContract;
import unnamed.ImPresenter;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class BImMessageFragment extends BaseFragment implements ImContract.View {
    @BindView(R.id.conversation_layout)
    public ConversationLayout conversationLayout;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.titleLayout)
    public TextView titleLayout;
    @BindView(R.id.conversation_icon)
    public HasRoundImageView conversationIcon;
    @BindView(R.id.unReadCount)
    public TextView unReadCount;
    @BindView(R.id.conversation_title)
    public TextView conversationTitle;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.systemMessageLayout)
    public LinearLayout systemMessageLayout;
    /**
     * Peer ids of the current IM conversations. The list is emptied and rebuilt on each refresh,
     * then passed to the profile lookup.
     */
    private List<String> conversationPeers = new ArrayList<>();
    private ImContract.Presenter presenter;
    private boolean viewReady; //视图加载完成后才响应可见性变化

    /**
     * Returns without logging in when no user is cached or the cached IM password is empty, so the
     * views keep their inflated visibility. The numeric IM id is turned into a string because
     * TUIKit.login takes string ids.
     */
    private void loginImAndLoadConversations() {
        if (AppCache.userInfo == null || StringUtils.isEmpty(AppCache.userInfo.getbIMpassword()))
            return;
        TUIKit.login(String.valueOf(AppCache.userInfo.getbIMid()), AppCache.userInfo.getbIMpassword(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //设置离线推送
                if (!StringUtils.isEmpty(AppCache.pushToken)) {
                    // Push setup runs only when a push token is cached, and offline push is
                    // switched on before the token is registered.
                    TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                    settings.setEnabled(true);//开启推送
                    TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
                    androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal);//设置推送的通知模式
                    TIMManager.getInstance().setOfflinePushSettings(settings);

                    // The number is passed to the SDK as given, together with the cached token.
                    // Both callbacks are empty, so a failed registration goes unnoticed.
                    TIMOfflinePushToken token = new TIMOfflinePushToken(8342L, AppCache.pushToken);
                    TIMManager.getInstance().setOfflinePushToken(token, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
                // This upload sends the logo and the full name. setUserVisibleHint sends the
                // avatar and the anonymous name instead.
                pushSelfProfile(BImMessageFragment.this, AppCache.userInfo.getLogo(), AppCache.userInfo.getFullname());
                // Reads the SDK's conversation list right after login. A null or empty list shows
                // the empty layout instead of the conversation list.
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                if (conversationList != null && conversationList.size() > 0) {
                    conversationLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // Clearing first stops peers from piling up across repeated logins, so three
                    // conversations give exactly three peer ids.
                    getConversationPeers(BImMessageFragment.this).clear();
                    for (int i = 0; i < conversationList.size(); i++) {
                        getConversationPeers(BImMessageFragment.this).add(conversationList.get(i).getPeer());
                    }
                    // The true flag asks the SDK for fresh profiles. The results are not used here
                    // because both callbacks are empty.
                    TIMFriendshipManager.getInstance().getUsersProfile(getConversationPeers(BImMessageFragment.this), true, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        }
                    });
                } else {
                    conversationLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            // Login failure is ignored: no conversations are loaded and the views keep their
            // inflated state.
            @Override
            public void onError(String module, int err, String desc) {
            }
        });
    }

    /**
     * Opens ChatActivity for the tapped conversation with its id and title, plus the fixed
     * arguments 2 and 0. The view and position are not used.
     */
    private void openChat(View view, int position, ConversationInfo info) {
        ChatActivity.startChat(getActivity(), info.getId(), info.getTitle(), 2, 0);
    }

    /**
     * The arguments bundle is empty, so no state is passed in.
     */
    public static BImMessageFragment newInstance() {
        Bundle args = new Bundle();
        BImMessageFragment fragment = new BImMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static pass-through to modifySelfProfile2, called from the login callback.
     */
    public static void pushSelfProfile(BImMessageFragment bImMessageFragment, String img, String fullname) {
        bImMessageFragment.modifySelfProfile2(img, fullname);
    }

    /**
     * Returns the fragment's own peer list, so when a caller clears it or adds to it, the
     * fragment's state changes.
     */
    public static List getConversationPeers(BImMessageFragment bImMessageFragment) {
        return bImMessageFragment.conversationPeers;
    }

    /**
     * Builds a map keyed by IM profile tag names. Image and nickname go in only when they are
     * non-empty, so an empty value never overwrites the stored one, while the location tag is
     * always sent. On failure a toast shows the SDK error code and description.
     */
    private void modifySelfProfile2(String img, String fullname) {
        HashMap<String, Object> modifyMap = new HashMap<>();
        if (!StringUtils.isEmpty(img))
            modifyMap.put("Tag_Profile_IM_Image", img);
        if (!StringUtils.isEmpty(fullname))
            modifyMap.put("Tag_Profile_IM_Nick", fullname);
        modifyMap.put("Tag_Profile_IM_Location", "sz");//城市
        TIMFriendshipManager.getInstance().modifySelfProfile(modifyMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void attachPresenter() {
        // The presenter is created once and reattached on later calls.
        if (presenter == null) {
            presenter = new ImPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingHide() {

    }

    @Override
    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void clearPresenter() {
        presenter.detachView();
    }

    /**
     * Fills the summary row from the presenter's latest system message. Empty content shows a
     * placeholder text, and an empty date leaves the previous time text in place. The unread badge
     * is hidden at zero and its text is capped: 5 shows "5", while 150 shows "99+".
     */
    @Override
    public void showDynamic(UserDynamicOneModel data) {
        if (!StringUtils.isEmpty(data.getContent())) {
            content.setText(data.getContent());
        } else {
            content.setText("暂无系统消息");
        }
        if (!StringUtils.isEmpty(data.getDate()))
            time.setText(data.getDate());
        ImageLoader.loadCompanyImage(getContext().getApplicationContext(), data.getImg(), conversationIcon);
        if (data.getNviewnum() > 0) {
            unReadCount.setVisibility(View.VISIBLE);
        } else {
            unReadCount.setVisibility(View.GONE);
        }
        String count = data.getNviewnum() + "";
        if (data.getNviewnum() > 99)
            count = "99+";
        unReadCount.setText(count);
    }

    @OnClick(R.id.systemMessageLayout)
    public void onClick() {
        // Opens the full system-message list.
        DynamicBActivity.launch(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first, then the conversation layout is initialized before its title bar
        // and list are touched. viewReady is set last, so setUserVisibleHint ignores any call made
        // before the views exist.
        View view = inflater.inflate(R.layout.fragment_bim_message, container, false);
        ButterKnife.bind(this, view);
        attachPresenter();
        // Looks up the same view that ButterKnife already bound to this field.
        conversationLayout = (ConversationLayout) view.findViewById(R.id.conversation_layout);
        // 初始化会话面板
        conversationLayout.initDefault();

        //隐藏自带的TitleBar
        conversationLayout.getTitleBar().setVisibility(View.GONE);


        // 会话列表面板的相关配置, 参考 {@link ConversationLayout}
        ConversationListLayout conversationList = conversationLayout.getConversationList();
        // 设置条目文字大小和头像圆角
        conversationList.setItemTopTextSize(16);
        conversationList.setItemBottomTextSize(12);
        conversationList.setItemDateTextSize(10);
        conversationList.setItemAvatarRadius(100);
        //开启未读红点
        conversationList.disableItemUnreadDot(false);
        // Item taps go to openChat with the clicked ConversationInfo.
        conversationLayout.getConversationList().setOnItemClickListener((view1, position, messageInfo) ->
                openChat(view1, position, messageInfo));

        // Login is asynchronous: the list's visibility is set in its callback, after onCreateView
        // has returned.
        loginImAndLoadConversations();

        viewReady = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePresenter();
        clearPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the latest system message on every resume, so the summary row refreshes after
        // returning from the message list.
        presenter.loadLatestDynamic();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on both showing and hiding the tab, because isVisibleToUser is not checked. It acts
        // only after onCreateView has finished and an IM user is logged in.
        if (viewReady && TIMManager.getInstance().getLoginUser() != null) {
            modifySelfProfile2(AppCache.userInfo.getAvatar(), AppCache.userInfo.getAnonymous());
            List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
            if (conversationList != null && conversationList.size() > 0) {
                conversationLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Rebuilt the same way as after login: cleared, then filled with one peer per
                // conversation.
                conversationPeers.clear();
                for (int i = 0; i < conversationList.size(); i++) {
                    conversationPeers.add(conversationList.get(i).getPeer());
                }
                TIMFriendshipManager.getInstance().getUsersProfile(conversationPeers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    }
                });
            } else {
                conversationLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
