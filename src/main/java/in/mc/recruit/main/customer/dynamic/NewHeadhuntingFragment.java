/*
 * Shows the current user's headhunter home screen: a profile header filled from AppCache.userInfo,
 * a scrolling text banner, a two-column grid of banner cards, reward counters, a daily sign-in
 * button and buttons for sharing to WeChat, WeChat Moments and QQ. onCreateView binds the views
 * with ButterKnife and then calls initViews, which attaches four presenters and starts the banner,
 * sign-state and sign-record requests. The presenters answer through the view callbacks here,
 * which fill views, start shares through the UMeng share SDK, and dismiss the one loading dialog
 * that click handlers show before each request. EventBus messages and onResume redraw the header
 * from AppCache, so it follows changes made on other screens.
 */
package in.mc.recruit.main.customer.dynamic;

import com.bumptech.glide.request.RequestOptions;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.collection.GrowingIO;
import com.taobao.library.VerticalBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.h5.HeadHunterH5Activity;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.cumulativeincome.CumulativeIncomeActivity;
import in.mc.recruit.main.customer.index.BannerModel;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailActivity;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.myinvitation.MyInvitationActivity;
import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;
import in.mc.recruit.main.customer.mywallet.WalletActivity;
import in.mc.recruit.main.customer.personalresume.PersonalResumeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.rewardprogress.RewardProgressActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.BannerAdapter;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.HeadhunterContract;
import unnamed.HeadhunterPresenterImpl;
import unnamed.ImageLoader;
import unnamed.ShareAppContract;
import unnamed.ShareAppPresenter;
import unnamed.ShareChoiceListener;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.SignContract;
import unnamed.SignPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * Implements four view contracts, so one instance receives callbacks from the headhunter, sign-in
 * and both share presenters. Each presenter's answer lands in a method below rather than in a
 * listener passed with the request.
 */
public class NewHeadhuntingFragment extends BaseFragment implements HeadhunterContract.View, SignContract.View, ShareContract2.ShareView, ShareAppContract.View {

    @BindView(R.id.headImage)
    public CircleImageView headImage;

    @BindView(R.id.headhunterTag)
    public ImageView headhunterTag;

    @BindView(R.id.userName)
    public TextView userName;

    @BindView(R.id.tvTag1)
    public ImageView tvTag1;

    @BindView(R.id.tvTag3)
    public TextView tvTag3;

    @BindView(R.id.tvTags4)
    public TextView tvTags4;

    @BindView(R.id.ivTag1)
    public ImageView ivTag1;

    @BindView(R.id.ivTag2)
    public ImageView ivTag2;

    @BindView(R.id.mijiTags)
    public TextView mijiTags;

    @BindView(R.id.verticalBanner)
    public VerticalBannerView verticalBanner;

    @BindView(R.id.inviteCode)
    public TextView inviteCode;

    @BindView(R.id.topLayout)
    public RelativeLayout topLayout;

    @BindView(R.id.ivDynamic)
    public ImageView ivDynamic;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.myQY1)
    public RelativeLayout myQY1;

    @BindView(R.id.myQY2)
    public LinearLayout myQY2;

    @BindView(R.id.goldQY)
    public LinearLayout goldQY;

    @BindView(R.id.myFriendLayout)
    public LinearLayout myFriendLayout;

    @BindView(R.id.myMoneyCardLayout)
    public LinearLayout myMoneyCardLayout;

    @BindView(R.id.myShangJinLayout)
    public LinearLayout myShangJinLayout;

    @BindView(R.id.copy)
    public TextView copy;

    @BindView(R.id.dynamic)
    public RelativeLayout dynamic;

    @BindView(R.id.inviteDetail)
    public LinearLayout inviteDetail;

    @BindView(R.id.myMoneyCardCount)
    public TextView myMoneyCardCount;

    @BindView(R.id.myShangJinCount)
    public TextView myShangJinCount;

    @BindView(R.id.myFriendCount)
    public TextView myFriendCount;

    @BindView(R.id.main_tab_circleImageView)
    public ImageView mainTabCircleImageView;

    @BindView(R.id.myShouRu)
    public TextView myShouRu;

    @BindView(R.id.myShouRuLayout)
    public LinearLayout myShouRuLayout;

    @BindView(R.id.signStateIv)
    public ImageView signStateIv;

    @BindView(R.id.signStateStr)
    public TextView signStateStr;

    @BindView(R.id.signState)
    public LinearLayout signState;

    @BindView(R.id.QQ)
    public LinearLayout QQ;

    @BindView(R.id.WeChatCircle)
    public LinearLayout WeChatCircle;

    @BindView(R.id.WeChat)
    public LinearLayout WeChat;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    public Unbinder unbinder;


    /**
     * Created in initPresenters only while null, so when the view is recreated the same presenter
     * is reused and attached again to this fragment.
     */
    private HeadhunterContract.Presenter headhunterPresenter;
    /**
     * Holds the last model passed to showHeadhunterInfo. It is null until that first callback, and
     * the sign-in button does nothing while it is null.
     */
    private NewHeadhunterModel headhunterModel;

    private SignContract.Presenter signPresenter;
    private ShareAppContract.Presenter qqSharePresenter;
    private ShareContract2.SharePresenter wechatSharePresenter;

    /**
     * Backs the grid adapter. The item click handler reads entries from this list by adapter
     * position, so its contents must match what the adapter shows. onBannerLoaded keeps them in
     * step by refilling it and then notifying the adapter.
     */
    private List<BannerModel> bannerList = new ArrayList<>();

    /**
     * Rebuilt from scratch on each pagetype 5 click and then handed to the post-type screen.
     */
    private ArrayList<PostTypeBean> postTypeList = new ArrayList<>();

    private StoryAdapter storyAdapter;
    /**
     * Created in initViews before any request is sent. Click handlers show it, and most presenter
     * callbacks, onPause and onDestroy dismiss it, so every callback that uses it depends on
     * initViews having run.
     */
    private Dialog loadingDialog;


    /**
     * Records which share target the user picks in the sign-in dialog, with one event name per
     * target.
     */
    private GrowingIO growingIO = GrowingIO.getInstance();

    /**
     * All four callbacks are empty, so share results are ignored. Only the QQ web-link share and
     * the mini-program share attach this listener; the image shares pass no callback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Called once per view from onCreateView, after binding. It fills the header from the cached
     * user, creates the loading dialog, sends the first requests and sets up the story grid.
     */
    private void initViews() {
        // Presenters must be attached before the requests further down, because their results are
        // delivered back to this view.
        initPresenters();
        // The top bar is given a fixed height of 44dp and a top margin equal to the status bar
        // height. This pushes its content below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 44));
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        topLayout.setLayoutParams(layoutParams);
        // With no cached user the header keeps its layout defaults, but the requests below are
        // still sent.
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                ImageLoader.loadWhiteImage(getContext().getApplicationContext(), AppCache.userInfo.getAvatar(), headImage);
            } else {
                Glide.with(getActivity().getApplicationContext()).load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform()).into(headImage);
            }

            if (!StringUtils.isEmpty(AppCache.userInfo.getNickname())) {
                // Nicknames longer than five characters are cut to their first five and marked
                // with an ellipsis. For example, "abcdefgh" is shown as "abcde...".
                if (AppCache.userInfo.getNickname().length() > 5) {
                    userName.setText(AppCache.userInfo.getNickname().substring(0, 5) + "...");
                } else {
                    userName.setText(AppCache.userInfo.getNickname());
                }
            }

            // A headhunter value of 2 selects the gold badge and the gold text. Any other value
            // selects the ordinary badge and the upgrade prompt.
            if (AppCache.userInfo.getHeadhunter() == 2) {
                headhunterTag.setImageResource(R.mipmap.icon_jinpai_headhunting);
                tvTag3.setText("您已是金牌小猎头 · ");
                tvTags4.setText("额外获得" + 4 + "项权益");
            } else {
                tvTag3.setText("升级为金牌小猎头 · ");
                tvTags4.setText("轻松多赚" + "10000元");
                headhunterTag.setImageResource(R.mipmap.icon_putong_headhunting);
            }
            //userdynamicunread boolean类型 未读动态
            if (AppCache.userInfo.isUserdynamicunread()) {
                ivDynamic.setVisibility(View.VISIBLE);
            } else {
                ivDynamic.setVisibility(View.GONE);
            }
            inviteCode.setText(AppCache.userInfo.getInvitecode());

        }

        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // The loaded list arrives in onBannerLoaded, which refills the grid without looking at the
        // tag.
        headhunterPresenter.loadBanners(3);

        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();

        // The sign-state request is repeated in onResume, after a sign-in succeeds and on a
        // payment event, so the button's look follows the server state.
        signPresenter.loadSignState();
        signPresenter.loadSignRecords(3, 1);

        // Two vertical staggered columns. Nested scrolling is turned off so the surrounding
        // NestedScrollView scrolls the grid together with the rest of the page.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);
        storyAdapter = new StoryAdapter(R.layout.item_headhunting_story_layout, bannerList, getActivity());
        mRecyclerView.setAdapter(storyAdapter);

        // Routes a tapped card by its jumptype and pagetype. The position is used to index
        // bannerList directly.
        storyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any jumptype other than 1 falls to the else branch, which opens the card's url
                // in WebH5Activity with type 1 and an empty title.
                if (bannerList.get(position).getJumptype() == 1) {//jumptype 1：按 pagetype 跳转站内页面，否则打开 url
                    Intent intent = new Intent();
                    // A pagetype outside 1 to 13 matches no case, so the tap does nothing.
                    switch (bannerList.get(position).getPagetype()) {
                        case 1:
                            // Tab switches happen only when the host activity is
                            // CustomerMainActivity; under any other host, pagetypes 1 and 2 do
                            // nothing.
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(1);
                            }
                            break;
                        case 2:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            }
                            break;
                        case 3:
                            intent.setClass(getActivity(), PersonalResumeActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            intent.setClass(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            // Without a cached user there are no wanted functions to pass, so the
                            // tap is ignored.
                            if (AppCache.userInfo == null) {
                                return;
                            }
                            postTypeList.clear();

                            // wantfuns is a comma-separated list of integer ids, matched by index
                            // with the names in getWantfunsarr(). For example, "12,34" gives (name
                            // 0, 12) and (name 1, 34), and a single "12" gives (name 0, 12). An
                            // empty string adds nothing but still opens the screen with an empty
                            // list. Each part must parse as an integer, and getWantfunsarr() needs
                            // at least as many entries as there are parts.
                            if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                String[] split = AppCache.userInfo.getWantfuns().split(",");
                                for (int i = 0; i < split.length; i++) {
                                    PostTypeBean b = new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(split[i]), false, 0);
                                    postTypeList.add(b);
                                }
                            } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                PostTypeBean bb = new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0);
                                postTypeList.add(bb);
                            }

                            ActivityNavigator.openPostType(getActivity(), postTypeList, 2);
                            break;
                        case 6:
                            intent.setClass(getActivity(), MoneyCardActivity.class);
                            startActivity(intent);
                            break;
                        case 7:
                            intent.setClass(getActivity(), WebH5Activity.class);
                            intent.putExtra("title", "意见反馈");
                            intent.putExtra("url", "http://cn.mikecrm.com/FORM_ID");
                            startActivity(intent);
                            break;
                        case 8:
                            intent.setClass(getActivity(), MyInvitationActivity.class);
                            startActivity(intent);
                            break;
                        case 9://投递记录
                            ActivityNavigator.openDeliveryRecord(getActivity());
                            break;
                        case 10://看过我的
                            ActivityNavigator.openSeeMe(getActivity());
                            break;
                        case 11://我的心动
                            ActivityNavigator.openMyMeet(getActivity());
                            break;
                        case 12://带参跳转职位详情
                            // The card's parameter must hold a decimal integer here. It is parsed
                            // as an int id, while pagetype 13 below reads the same field as a long
                            // job id.
                            ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(bannerList.get(position).getParameter()));
                            break;
                        case 13:
                            intent.setClass(getActivity(), NewMeetDetailActivity.class);
                            intent.putExtra("jobId", Long.valueOf(bannerList.get(position).getParameter()));
                            startActivity(intent);
                            break;
                    }

                } else {
                    Intent intent = new Intent(getActivity(), WebH5Activity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "");
                    intent.putExtra("url", bannerList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The arguments bundle is empty. It is set so the fragment always has a non-null arguments
     * object.
     */
    public static NewHeadhuntingFragment newInstance() {
        Bundle args = new Bundle();
        NewHeadhuntingFragment fragment = new NewHeadhuntingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stopping the banner before swapping its adapter, then starting it again, restarts scrolling
     * on the new list instead of the old one.
     */
    @Override
    public void showBanner(List<MontnCastModel> list) {

        BannerAdapter bannerAdapter = new BannerAdapter(list);
        verticalBanner.stop();
        verticalBanner.setAdapter(bannerAdapter);
        verticalBanner.start();
    }

    /**
     * Each of the four presenters is created only if missing and then attached to this view.
     * Calling this again after the view is recreated re-attaches the existing presenters instead
     * of building new ones.
     */
    public void initPresenters() {
        if (headhunterPresenter == null) {
            headhunterPresenter = new HeadhunterPresenterImpl();
        }
        headhunterPresenter.attachView(this);

        if (signPresenter == null) {
            signPresenter = new SignPresenter();
        }
        signPresenter.attachView(this);

        if (qqSharePresenter == null) {
            qqSharePresenter = new ShareAppPresenter();
        }
        qqSharePresenter.attachView(this);

        if (wechatSharePresenter == null) {
            wechatSharePresenter = new SharePresenter();
        }
        wechatSharePresenter.attachView(this);

    }

    /**
     * Dismisses the loading dialog shown before the request and shares the bean to QQ as a web
     * link, with its logo as the thumbnail. An empty title is replaced by a fixed app title.
     */
    @Override
    public void shareWebLink(ShareAppBean bean) {
        loadingDialog.dismiss();
        UMImage thumb = new UMImage(getActivity(), bean.getLogo());
        UMWeb web = new UMWeb(bean.getUrl());
        if (TextUtils.isEmpty(bean.getTitle())) {
            web.setTitle("示例应用");
        } else {
            web.setTitle(bean.getTitle());
        }

        web.setDescription(bean.getContent());
        web.setThumb(thumb);

        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void showToast(String info) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(info);
    }

    @Override
    public void onLoadFailed(String msg) {

    }

    /**
     * Reloads the sign state first so the button switches to its signed look. It then offers the
     * share dialog, shows a toast built from info and the model's toast text, and posts
     * "dailysign_success" on EventBus for any other subscribers.
     */
    @Override
    public void showSignSuccess(DailySignModel dailySignModel, String info) {
        loadingDialog.dismiss();
        signPresenter.loadSignState();
        ShareDialogs.showSignSuccessDialog(getActivity(), dailySignModel, new ShareChoiceListener() {
            @Override
            public void onChoice(int type) {
                loadingDialog.show();
                switch (type) {
                    case 1://微信
                        growingIO.track("MC_riqian_weixin_button");
                        signPresenter.shareSignResult(type);
                        break;
                    case 2://朋友圈
                        growingIO.track("MC_riqian_pengyouquan_button");
                        signPresenter.shareSignResult(type);
                        break;
                    case 3://qq
                        growingIO.track("MC_riqian_QQ_button");
                        signPresenter.shareSignResult(type);
                        break;
                }
            }
        });
        ToastUtils.getInstance().showToastWithTip(info, dailySignModel.getToast());
        EventBus.getDefault().post(new EventMessage("dailysign_success"));
    }

    /**
     * Detaches only the headhunter and sign presenters; the two share presenters stay attached.
     * onDestroy calls this and then stopPresenters, which detaches the same two.
     */
    public void cancelPresenters() {
        headhunterPresenter.detachView();
        signPresenter.detachView();
    }

    /**
     * Shows the same share-choice dialog as showSignSuccess. Unlike showSignSuccess, it does not
     * reload the sign state, show a toast or post an event.
     */
    @Override
    public void showSignResult(DailySignModel dailySignModel) {
        loadingDialog.dismiss();
        ShareDialogs.showSignSuccessDialog(getActivity(), dailySignModel, new ShareChoiceListener() {
            @Override
            public void onChoice(int type) {
                loadingDialog.show();
                switch (type) {
                    case 1://微信
                        growingIO.track("MC_riqian_weixin_button");
                        signPresenter.shareSignResult(type);
                        break;
                    case 2://朋友圈
                        growingIO.track("MC_riqian_pengyouquan_button");
                        signPresenter.shareSignResult(type);
                        break;
                    case 3://qq
                        growingIO.track("MC_riqian_QQ_button");
                        signPresenter.shareSignResult(type);
                        break;
                }
            }
        });
    }

    /**
     * Stores the model for the sign-in button and fills the friend, money-card, shang-jin and
     * income counters. It then styles the sign-in button by status: 0 gives the active background,
     * main text colour and no icon; any other value gives the grey background, grey text and a
     * visible icon.
     */
    @Override
    public void showHeadhunterInfo(NewHeadhunterModel headhunterModel) {
        this.headhunterModel = headhunterModel;
        myFriendCount.setText(String.valueOf(headhunterModel.getFirendnum()));
        myMoneyCardCount.setText(String.valueOf(headhunterModel.getSalarycardnum()));
        myShangJinCount.setText(String.valueOf(headhunterModel.getBonusrecordnum()));
        myShouRu.setText(headhunterModel.getTotalmoney());

        signStateStr.setText(headhunterModel.getSignstr());
        //status 状态【0可签到 1不可签到】

        if (headhunterModel.getStatus() == 0) {
            signStateStr.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor));
            signState.setBackgroundResource(R.drawable.shape_sign_headhunting);
            signStateIv.setVisibility(View.GONE);
        } else {
            signState.setBackgroundResource(R.drawable.stand_15dp_gary2);
            signStateStr.setTextColor(ContextCompat.getColor(getContext(), R.color.coloda5a5));
            signStateIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position picks the target: 1 is WeChat, 2 is Moments and 3 is QQ, and any other value shares
     * nothing. Only the WeChat case sets a scale-compressed thumbnail, made from the image itself.
     */
    @Override
    public void shareImage(String url, int position) {
        loadingDialog.dismiss();
        UMImage image = new UMImage(getActivity(), url);
        switch (position) {
            case 1:
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.setThumb(image);
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                break;
            case 2:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .share();
                break;
            case 3:
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .share();
                break;
        }
    }

    public void stopPresenters() {
        headhunterPresenter.detachView();
        signPresenter.detachView();
    }

    /**
     * This method and showErrorMessage, showToastInfo and showWarning all dismiss the loading
     * dialog and then toast their text. showToastMessage only toasts and leaves the dialog as it
     * is.
     */
    public void showMessage(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Shares a mini program to WeChat. The fixed page URL passed to UMMin is the fallback for
     * older clients, and the title, description, thumbnail and page path all come from the model.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel shareXcxModel) {
        loadingDialog.dismiss();
        UMMin umMin = new UMMin("http://recruit.example/index.html");
        //兼容低版本的网页链接
        UMImage image = new UMImage(getActivity(), shareXcxModel.getImgurl());
        umMin.setThumb(image);
        umMin.setTitle(shareXcxModel.getTitle());
        //小程序消息封面图片
        //小程序消息title
        umMin.setDescription(shareXcxModel.getDescription());
        //小程序消息描述
        umMin.setPath(shareXcxModel.getPath());
        //小程序页面路径
        umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID");
        //小程序原始id

        new ShareAction(getActivity())
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shares the image at url to WeChat Moments with no callback, after dismissing the loading
     * dialog.
     */
    @Override
    public void shareImageToCircle(String url) {
        loadingDialog.dismiss();
        UMImage image = new UMImage(getActivity(), url);
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .share();
    }

    public void showErrorMessage(String err) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(err);
    }

    @Override
    public void onBannerLoaded(List<BannerModel> banners, int tag) {
        // The list is cleared before the loaded items are added, so each call replaces what is
        // shown, and the tag is not checked.
        bannerList.clear();
        bannerList.addAll(banners);
        storyAdapter.notifyDataSetChanged();
    }

    public void onLoadingHide() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onShareFailed(String content) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(content);
    }

    @Override
    public void showToastMessage(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    public void showNotice(String content) {

    }

    public void showToastInfo(String info) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(info);
    }

    public void showWarning(String info) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(info);
    }

    /**
     * One handler for all bound buttons; the Intent is created up front and used only by the cases
     * that start an activity. The income, friends, money-card, shang-jin, copy and dynamic buttons
     * act only when checkLogin() returns true. The rule and badge pages open without that check.
     */
    @OnClick({R.id.WeChatCircle, R.id.WeChat, R.id.QQ, R.id.goldQY, R.id.myQY1, R.id.myQY2, R.id.dynamic, R.id.copy, R.id.inviteDetail, R.id.myFriendLayout, R.id.myMoneyCardLayout, R.id.myShangJinLayout, R.id.myShouRuLayout, R.id.signState})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.myShouRuLayout:
                if (checkLogin()) {
                    intent.setClass(getActivity(), CumulativeIncomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.myFriendLayout://好友

                if (checkLogin()) {
                    ActivityNavigator.openMyInvitation(getActivity());
                }
                break;
            case R.id.myMoneyCardLayout://粮票卡
                if (checkLogin()) {
                    intent.setClass(getActivity(), MoneyCardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.myShangJinLayout://猎头赏金
                if (checkLogin()) {
                    intent.setClass(getActivity(), RewardProgressActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.copy:
                if (checkLogin()) {
                    // Puts the cached invite code on the system clipboard as plain text and
                    // confirms with a toast.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", AppCache.userInfo.getInvitecode());
                    ToastUtils.getInstance().show("邀请码已复制");
                    cm.setPrimaryClip(mClipData);
                }
                break;
            case R.id.dynamic:
                if (checkLogin()) {
                    intent.setClass(getContext(), DynamicActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.inviteDetail://规则
                intent.setClass(getActivity(), HeadHunterH5Activity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://api.recruit.example/h5/#/invitfriends");
                startActivity(intent);
                break;
            // Both ordinary badge areas open the same page with type 1. The gold area opens a
            // different page with type 2.
            case R.id.myQY1://普通勋章
                intent.setClass(getActivity(), HeadHunterH5Activity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://api.recruit.example/h5/#/commonmedals");
                startActivity(intent);
                break;
            case R.id.myQY2://普通勋章
                intent.setClass(getActivity(), HeadHunterH5Activity.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://api.recruit.example/h5/#/commonmedals");
                startActivity(intent);
                break;
            case R.id.goldQY://金牌勋章
                intent.setClass(getActivity(), HeadHunterH5Activity.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://api.recruit.example/h5/#/goldmedals");
                startActivity(intent);
                break;
            // With status 0 the tap signs in; otherwise it queries the existing sign result. Both
            // paths show the loading dialog first, and nothing happens before showHeadhunterInfo
            // has delivered a model.
            case R.id.signState://签到
                if (headhunterModel != null) {
                    if (headhunterModel.getStatus() == 0) {
                        loadingDialog.show();
                        signPresenter.signIn();
                    } else {
                        loadingDialog.show();
                        signPresenter.queryDailySign();
                    }
                }
                break;
            // Each share button shows the loading dialog and sends a request to its share
            // presenter. The dialog stays up until a callback dismisses it, or until onPause or
            // onDestroy does.
            case R.id.WeChat:
                loadingDialog.show();
                wechatSharePresenter.requestShareXcx(2, 0L, 0);
                break;
            case R.id.WeChatCircle:
                loadingDialog.show();
                wechatSharePresenter.requestShareInfo(1, "", 0, "720", 0);
                break;
            case R.id.QQ:
                loadingDialog.show();
                qqSharePresenter.loadShareApp(1);
                break;
        }
    }

    /**
     * Binding must come before initViews, because initViews writes to the bound views. The
     * EventBus registration here is paired with the unregister call in onDestroyView, so events
     * reach this fragment only while its views exist.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_headhunting, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Closes a showing loading dialog so it doesn't outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached when the fragment itself is destroyed, not when only its view is
        // destroyed. This is why initPresenters can re-attach the same instances to a new view.
        cancelPresenters();
        stopPresenters();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Unregisters before unbinding, so no EventBus event can reach onEvent and touch views that
     * are already unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because every branch touches views. Message types that match none of
     * the branches are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String type = message.getMessage();
        // Recomputes the unread badge from the cached flag, so it can hide the badge. By contrast,
        // "userdynamicunread_success" always shows it.
        if ("read_success".equals(type)) {
            if (AppCache.userInfo != null) {
                //userdynamicunread boolean类型 未读动态
                if (AppCache.userInfo.isUserdynamicunread()) {
                    ivDynamic.setVisibility(View.VISIBLE);
                } else {
                    ivDynamic.setVisibility(View.GONE);
                }
            }
        } else if ("userdynamicunread_success".equals(type)) {
            ivDynamic.setVisibility(View.VISIBLE);
        } else if ("weChatPaySuccess".equals(type)) {
            // Reloads the sign state and redraws the whole header from the cache. Unlike initViews
            // and onResume, this sets the full nickname without the five-character cut.
            signPresenter.loadSignState();

            if (AppCache.userInfo != null) {
                if (!StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                    ImageLoader.loadWhiteImage(getContext().getApplicationContext(), AppCache.userInfo.getAvatar(), headImage);
                } else {
                    Glide.with(getActivity().getApplicationContext()).load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform()).into(headImage);
                }
                userName.setText(AppCache.userInfo.getNickname());

                if (AppCache.userInfo.getHeadhunter() == 2) {
                    headhunterTag.setImageResource(R.mipmap.icon_jinpai_headhunting);
                    tvTag3.setText("您已是金牌小猎头 · ");
                    tvTags4.setText("额外获得" + 4 + "项权益");
                } else {
                    tvTag3.setText("升级为金牌小猎头 · ");
                    tvTags4.setText("轻松多赚" + "10000元");
                    headhunterTag.setImageResource(R.mipmap.icon_putong_headhunting);
                }
                //userdynamicunread boolean类型 未读动态
                if (AppCache.userInfo.isUserdynamicunread()) {
                    ivDynamic.setVisibility(View.VISIBLE);
                } else {
                    ivDynamic.setVisibility(View.GONE);
                }
                inviteCode.setText(AppCache.userInfo.getInvitecode());
            }
        }else if ("jump_tab_2".equals(type)){
            // Returns the page to the top when the "jump_tab_2" event arrives.
            scrollView.scrollTo(0,0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes a dialog that is still showing when the user leaves, so it does not stay open
        // over another screen. A response that arrives later dismisses an already hidden dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Redraws the header each time the fragment resumes, because AppCache may have changed on
     * another screen, and reloads the sign state. Glide.with(this) ties the default avatar load to
     * this fragment's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        signPresenter.loadSignState();

        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                ImageLoader.loadWhiteImage(getContext(), AppCache.userInfo.getAvatar(), headImage);
            } else {
                Glide.with(this).load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform()).into(headImage);
            }
            // Same five-character cut as in initViews, applied on every resume.
            if (AppCache.userInfo.getNickname().length() > 5) {
                userName.setText(AppCache.userInfo.getNickname().substring(0, 5) + "...");
            } else {
                userName.setText(AppCache.userInfo.getNickname());
            }


            if (AppCache.userInfo.getHeadhunter() == 2) {
                headhunterTag.setImageResource(R.mipmap.icon_jinpai_headhunting);
                tvTag3.setText("您已是金牌小猎头 · ");
                tvTags4.setText("额外获得" + 4 + "项权益");
            } else {
                tvTag3.setText("升级为金牌小猎头 · ");
                tvTags4.setText("轻松多赚" + "10000元");
                headhunterTag.setImageResource(R.mipmap.icon_putong_headhunting);
            }
            //userdynamicunread boolean类型 未读动态
            if (AppCache.userInfo.isUserdynamicunread()) {
                ivDynamic.setVisibility(View.VISIBLE);
            } else {
                ivDynamic.setVisibility(View.GONE);
            }
            inviteCode.setText(AppCache.userInfo.getInvitecode());

        }
    }
}
