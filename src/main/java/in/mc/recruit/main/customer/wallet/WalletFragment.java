/*
 * Drives the customer wallet screen, where a pull-to-refresh list of gold tasks carries a header
 * holding the profile counters, sign-in state, invite code, share buttons, coin balance and a
 * nested list of lottery activities. onCreateView registers for EventBus, binds views, creates the
 * five presenters and then builds the views, in that order, because initViews already calls
 * presenters. Presenter replies come back through the contract callbacks, which fill
 * goldActivities and lotteryActivities and dismiss the shared loadingDialog. The fields
 * selectedPosition, pendingAction, page and headhunterInfo connect user taps to the replies that
 * arrive later.
 */
package in.mc.recruit.main.customer.wallet;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.collection.GrowingIO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import in.mc.recruit.main.customer.dynamic.DailySignModel;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.dynamic.NewHeadhunterModel;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;
import in.mc.recruit.main.customer.rewardprogress.RewardProgressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import unnamed.AppContext;
import unnamed.ActivityNavigator;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.GoldActivityPresenter;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.LotteryContract;
import unnamed.LotteryWalletPresenter;
import unnamed.NetworkUtils;
import unnamed.RedEnvelopeAdapter;
import unnamed.ShareAppContract;
import unnamed.ShareAppPresenter;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.SignContract;
import unnamed.SignPresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.WalletContract2;

/**
 * 我的钱包 Fragment
 */

public class WalletFragment extends BaseFragment implements WalletContract2.WalletPresenter,
        LotteryContract.View2, ShareContract2.ShareView, SignContract.View, ShareAppContract.View, View.OnClickListener {

    /**
     * Gate read by showBalance, where only the value 1 makes a balance reply open the coin join
     * dialog. Refresh, reload and onJoinSuccess reset it to 0, so the balance requests they
     * trigger only update the coin text.
     */
    private int pendingAction;
    /**
     * Root container that showStateWithOffset adds the loading overlay to and removeLoadingView
     * takes it out of.
     */
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh wrapper around mRecyclerView. initViews pushes it below the status bar, and
     * onActivityListLoaded and onActivityListFailed end the refresh animation.
     */
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    /**
     * One dialog shared by every user-triggered request: it is shown before the request and
     * dismissed by the success or error callback that answers it.
     */
    private Dialog loadingDialog;
    private CircleImageView headImageView;
    private TextView userNameView;
    private ImageView headhunterTagView;
    private TextView headhunterStatusView;
    private TextView inviteCodeView;
    private TextView myFriendCountView;
    private TextView moneyCardCountView;
    private TextView shangJinCountView;
    private TextView incomeView;
    /**
     * Sign-in button in the header, styled by showHeadhunterInfo. A tap on it does the same as a
     * sign task in the task list.
     */
    private LinearLayout signStateLayout;
    private TextView signStateText;
    private ImageView signStateIcon;
    private TextView copyView;
    private LinearLayout weChatLayout;
    private LinearLayout weChatCircleLayout;
    private LinearLayout qqLayout;
    private TextView coinBalanceView;
    private LinearLayout allRedPacketLayout;
    private TextView detailView;
    private RecyclerView activityRecyclerView;
    /**
     * Adapter for the nested lottery list. It is built around the lotteryActivities instance, so
     * that list is only changed in place (clear, addAll, set) and then notified.
     */
    private RedEnvelopeAdapter activityAdapter;
    /**
     * Index into lotteryActivities that onJoinSuccess, onActivityUpdated, onJoinFailed
     * and the coin confirm dialog all act on. It must still be in range when those responses
     * arrive.
     */
    private int selectedPosition;
    /**
     * Lottery items shown by activityAdapter and indexed by selectedPosition. Page 1 replaces them
     * and later pages append.
     */
    private List<LotteryActivityModel> lotteryActivities = new ArrayList<>();
    private ImageView activityImage;
    private LinearLayout myFriendLayout;
    private LinearLayout myMoneyCardLayout;
    private LinearLayout myShangJinLayout;
    private LinearLayout myShouRuLayout;
    /**
     * Page 1 means onActivityListLoaded replaces the list, while any other page appends to it.
     * Refresh and the reload events set it back to 1 before loading.
     */
    private int page = 1;
    /**
     * Presenters are created once in initPresenter and reattached there on each call. Each one
     * reports back through the interfaces this fragment implements.
     */
    private LotteryContract.Presenter lotteryPresenter;
    private ShareContract2.SharePresenter sharePresenter;
    private ShareAppContract.Presenter shareAppPresenter;
    private SignContract.Presenter signPresenter;
    /**
     * Loads the gold task list (showActivities) and the coin balance (showBalance).
     */
    private WalletContract2.WalletView goldPresenter;
    private ImageView loadingImage;
    private TextView loadingText;
    private Button reloadButton;
    private Unbinder unbinder;
    /**
     * Called by the retry button of the no-network and error overlays with the state it was shown
     * for. initViews installs a listener that reloads everything.
     */
    public ReloadListener reloadListener;
    private LinearLayout loadingContainer;
    private GifImageView loadingGif;
    /**
     * Records which share target the user picks after a daily sign.
     */
    private GrowingIO growingIO = GrowingIO.getInstance();
    private LinearLayout goldLayout;
    /**
     * Task items behind taskAdapter. The adapter shows headerView at position 0, so adapter
     * position p maps to index p - 1 here.
     */
    private List<GoldActivityModel> goldActivities = new ArrayList<>();
    /**
     * Header inflated in initViews and added to taskAdapter. Most of the views above are found
     * inside it, not in the fragment layout.
     */
    private View headerView;
    /**
     * Null until showHeadhunterInfo arrives. Status 0 means a tap signs in, and any other status
     * queries the existing sign result. While it is null, sign taps do nothing.
     */
    private NewHeadhunterModel headhunterInfo;

    /**
     * Builds the header and both lists, attaches the click, task, reload and refresh listeners,
     * and starts the first sign-state and lottery page-1 loads. Gold tasks and balance are not
     * loaded here because onResume loads them. It needs initPresenter to have run and the
     * ButterKnife fields to be bound.
     */
    private void initViews() {
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height keeps the refresh layout out from under the
        // status bar.
        relativeParams.setMargins(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getActivity())), 0, 0);
        refreshView.setLayoutParams(relativeParams);
        loadingDialog = DialogUtils.createLoadingDialog(getContext());

        // The loading overlay stays up until onActivityListLoaded removes it.
        showState(1);
        refreshView.setEnableLoadMore(false);
        // The header is inflated without a parent because taskAdapter attaches it later through
        // addHeaderView.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_task_layout, null);
        headImageView = headerView.findViewById(R.id.headImage);
        userNameView = headerView.findViewById(R.id.userName);
        headhunterTagView = headerView.findViewById(R.id.headhunterTag);
        myFriendCountView = headerView.findViewById(R.id.myFriendCount);
        moneyCardCountView = headerView.findViewById(R.id.myMoneyCardCount);
        shangJinCountView = headerView.findViewById(R.id.myShangJinCount);
        incomeView = headerView.findViewById(R.id.myShouRu);
        signStateLayout = headerView.findViewById(R.id.signState);
        signStateText = headerView.findViewById(R.id.signStateStr);
        signStateIcon = headerView.findViewById(R.id.signStateIv);
        copyView = headerView.findViewById(R.id.copy);
        weChatLayout = headerView.findViewById(R.id.WeChat);
        weChatCircleLayout = headerView.findViewById(R.id.WeChatCircle);
        qqLayout = headerView.findViewById(R.id.QQ);
        coinBalanceView = headerView.findViewById(R.id.coinBalance);
        allRedPacketLayout = headerView.findViewById(R.id.allRedPacket);
        detailView = headerView.findViewById(R.id.detail);
        inviteCodeView = headerView.findViewById(R.id.inviteCode);
        headhunterStatusView = headerView.findViewById(R.id.headhunterStatus);
        activityRecyclerView = headerView.findViewById(R.id.activityRv);
        activityImage = headerView.findViewById(R.id.activityImage);
        myFriendLayout = headerView.findViewById(R.id.myFriendLayout);
        myMoneyCardLayout = headerView.findViewById(R.id.myMoneyCardLayout);
        myShangJinLayout = headerView.findViewById(R.id.myShangJinLayout);
        myShouRuLayout = headerView.findViewById(R.id.myShouRuLayout);
        goldLayout = headerView.findViewById(R.id.goldQY);
        myFriendLayout.setOnClickListener(this);
        myMoneyCardLayout.setOnClickListener(this);
        myShangJinLayout.setOnClickListener(this);
        myShouRuLayout.setOnClickListener(this);
        copyView.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
        weChatCircleLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        allRedPacketLayout.setOnClickListener(this);
        signStateLayout.setOnClickListener(this);
        detailView.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        // Picture shown in place of the lottery list when onActivityListLoaded receives no items.
        ImageLoader.loadWhiteImage(getContext().getApplicationContext(),
                "https://api.recruit.example/static/images/lottery.png",
                activityImage);
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        activityRecyclerView.setFocusableInTouchMode(false);
        activityRecyclerView.requestFocus();
        activityAdapter = new RedEnvelopeAdapter(getContext(), lotteryActivities);
        activityRecyclerView.setAdapter(activityAdapter);
        // A tap on the row and a tap on its button both open the detail screen for the lottery
        // activity at that position.
        activityAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), RedEnvelopesDetailActivity.class);
                intent.putExtra("activityId", lotteryActivities.get(position).getLotteryactivityid());
                startActivity(intent);
            }

            @Override
            public void onButtonClick(int position) {
                Intent intent = new Intent(getActivity(), RedEnvelopesDetailActivity.class);
                intent.putExtra("activityId", lotteryActivities.get(position).getLotteryactivityid());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new TaskAdapter(R.layout.item_task_layout, goldActivities, getContext());
        // Adds 15dp below the last task row only. Because the header sits at position 0, the last
        // task sits at adapter position goldActivities.size(): with 3 tasks the rows are at 1 to
        // 3, and only position 3 gets the extra bottom offset.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == goldActivities.size()) {
                    outRect.bottom = DensityUtil.dp2px(parent.getContext(), 15.0);
                }
            }
        });
        taskAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(taskAdapter);
        //加载数据
        signPresenter.loadSignState();
        // The arguments 2 and 1 are the same values that refresh and the events use, with 1 as the
        // first page.
        lotteryPresenter.loadLotteryActivity(2, 1);

        // The position arrives in adapter terms, header included, so the first task (position 1)
        // reads goldActivities.get(0). The task type selects the action, and types outside 1 to 9
        // do nothing.
        taskAdapter.setListener(position -> {
            switch (goldActivities.get(position - 1).getType()) {
                case 1:
                    //签到
                    if (headhunterInfo == null) {
                        break;
                    }
                    if (headhunterInfo.getStatus() == 0) {
                        loadingDialog.show();
                        signPresenter.signIn();
                    } else {
                        loadingDialog.show();
                        signPresenter.queryDailySign();
                    }

                    break;
                case 2:
                    loadingDialog.show();
                    // Types 2, 5 and 6 send the same mini-program share request. The reply arrives
                    // in shareMiniProgram, which dismisses the dialog.
                    sharePresenter.requestShareXcx(3, 0, 0);
                    break;
                case 3:
                    if (getActivity() instanceof CustomerMainActivity) {
                        ((CustomerMainActivity) getActivity()).jumpToTab(1);
                    }
                    break;
                case 4:
                    // Share choice 1, 2 and 3 send the same requests as the WeChat, WeChat Circle
                    // and QQ header buttons in onClick.
                    ShareDialogs.showShareJobDialog(getActivity(), shareType -> {
                        if (shareType == 1) {
                            loadingDialog.show();
                            sharePresenter.requestShareXcx(2, 0, 0);
                        }
                        if (shareType == 2) {
                            loadingDialog.show();
                            sharePresenter.requestShareInfo(1, "", 0, "720", 0);
                        }
                        if (shareType == 3) {
                            loadingDialog.show();
                            shareAppPresenter.loadShareApp(1);
                        }
                    });
                    break;
                case 5:
                    loadingDialog.show();
                    sharePresenter.requestShareXcx(3, 0, 0);
                    break;
                case 6:
                    loadingDialog.show();
                    sharePresenter.requestShareXcx(3, 0, 0);
                    break;
                case 7:
                    loadingDialog.show();
                    sharePresenter.requestShareXcx(4, 0, 0);
                    break;
                case 8:
                    if (getActivity() instanceof CustomerMainActivity) {
                        ((CustomerMainActivity) getActivity()).jumpToTab(0);
                    }

                    break;
                case 9:
                    //知识库闯关答题
                    Intent intent = new Intent(getActivity(), WebH5Activity.class);
                    // The page URL is built from the API host entry in the app configuration plus
                    // a fixed path.
                    Object domain = AppContext.getConfigurations().get(ConfigType.API_HOSTS.name());
                    intent.putExtra("url", domain + "/newportal/#/knowledgeevaluation");
                    startActivity(intent);
                    break;
            }
        });
        // Retry from the no-network or error overlay: it shows the loading overlay again and
        // reloads tasks, balance and lottery page 1. The overlay only goes away in
        // onActivityListLoaded.
        setReloadListener(state -> {
            showState(1);
            goldPresenter.loadGoldActivities();
            pendingAction = 0;
            goldPresenter.loadWalletBalance();
            lotteryPresenter.loadLotteryActivity(2, 1);

        });
        // Resets page to 1 so the lottery reply replaces the list instead of appending, and clears
        // pendingAction so the balance reply cannot reopen the join dialog.
        refreshView.setOnRefreshListener(refreshLayout -> {
            pendingAction = 0;
            goldPresenter.loadGoldActivities();
            goldPresenter.loadWalletBalance();
            page = 1;
            lotteryPresenter.loadLotteryActivity(2, page);
        });

    }

    /**
     * Tracks the chosen target and asks the sign presenter to share the sign result, with 1 for
     * WeChat, 2 for Moments and 3 for QQ. The loading dialog is shown before the switch, so
     * another value shows it without sending a request.
     */
    private void shareDailySign(int shareType) {
        loadingDialog.show();
        switch (shareType) {
            case 2:
                growingIO.track("MC_riqian_pengyouquan_button");
                signPresenter.shareSignResult(shareType);
                break;
            case 3:
                growingIO.track("MC_riqian_QQ_button");
                signPresenter.shareSignResult(shareType);
                break;
            case 1:
                growingIO.track("MC_riqian_weixin_button");
                signPresenter.shareSignResult(shareType);
                break;
        }
    }

    /**
     * Task list adapter with headerView as its header. Its listener is set in initViews.
     */
    private TaskAdapter taskAdapter;

    /**
     * Takes the loading overlay out of mContentView by id. Nothing happens if the overlay was
     * never added or is already gone.
     */
    public void removeLoadingView() {
        if (mContentView != null) {
            View loadingPrelayout = mContentView.findViewById(R.id.loadingPreLayout);
            if (loadingPrelayout != null) {
                mContentView.removeView(loadingPrelayout);
            }
        }
    }

    /**
     * Creates each presenter only if it is missing and attaches this fragment to all five on every
     * call, so calling it again rebinds the existing instances.
     */
    public void initPresenter() {
        if (goldPresenter == null) {
            goldPresenter = new GoldActivityPresenter();
        }
        goldPresenter.attachView(this);
        if (lotteryPresenter == null) {
            lotteryPresenter = new LotteryWalletPresenter();
        }
        lotteryPresenter.attachView(this);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
        if (shareAppPresenter == null) {
            shareAppPresenter = new ShareAppPresenter();
        }
        shareAppPresenter.attachView(this);
        if (signPresenter == null) {
            signPresenter = new SignPresenter();
        }
        signPresenter.attachView(this);
    }

    @Override
    public void shareWebLink(ShareAppBean bean) {
        loadingDialog.dismiss();
        UMImage image = new UMImage(getActivity(), bean.getLogo());
        UMWeb web = new UMWeb(bean.getUrl());
        if (TextUtils.isEmpty(bean.getTitle())) {
            web.setTitle("示例应用");
        } else {
            web.setTitle(bean.getTitle());
        }
        web.setDescription(bean.getContent());
        web.setThumb(image);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Retry callback receiving the overlay state (3 or 4) whose button was pressed.
     */
    public static interface ReloadListener {

        public void onRetry(int state);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    @Override
    public void showToastMessage(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Shows the overlay with no extra top offset.
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    // state: 1 loading, 2 empty, 3 no network, 4 load error
    public void showStateWithOffset(int state, int offsetTop) {
        if (mContentView == null) {
            return;
        }
        if (mContentView.findViewById(R.id.loadingPreLayout) == null) {
            View loadingParent = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentView, false);
            RelativeLayout loadingLayout = loadingParent.findViewById(R.id.loadingPreLayout);
            int topMargin = 0 + DensityUtil.dp2px(activity, offsetTop);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relativeParams.topMargin = topMargin;
            loadingLayout.setLayoutParams(relativeParams);
            mContentView.addView(loadingParent);
            loadingImage = loadingParent.findViewById(R.id.ivLoadingMain);
            loadingText = loadingParent.findViewById(R.id.tvLoadingDescribe);
            reloadButton = loadingParent.findViewById(R.id.btnReLoading);
            loadingContainer = loadingParent.findViewById(R.id.loadingLayout);
            loadingGif = loadingParent.findViewById(R.id.mIvLoading);
        }
        if (state == 1) {
            loadingImage.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            loadingGif.setImageResource(R.drawable.icon_loading);

        } else if (state == 2) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide
                    .with(activity.getApplicationContext())
                    .load(R.color.core_bg_gray)
                    .apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
            loadingText.setText("暂无");
        } else if (state == 3) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide
                    .with(activity.getApplicationContext())
                    .load(R.color.core_bg_gray)
                    .apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingText.setText("请检查您的网络连接");
            // The listener is set again on each call so the retry reports the state the overlay is
            // currently in.
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reloadListener != null) {
                        reloadListener.onRetry(state);
                    }
                }
            });
        } else if (state == 4) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.icon_loading_failed);
            loadingText.setText("加载数据出错");
            loadingContainer.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide
                    .with(activity.getApplicationContext())
                    .load(R.color.core_bg_gray)
                    .apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reloadListener != null) {
                        reloadListener.onRetry(state);
                    }
                }
            });
        }
    }

    @Override
    public void showSignSuccess(DailySignModel model, String msg) {
        loadingDialog.dismiss();
        signPresenter.loadSignState();
        goldPresenter.loadGoldActivities();
        ShareDialogs.showSignSuccessDialog(getActivity(), model, shareChoice -> {
            shareDailySign(shareChoice);
        });
        ToastUtils.getInstance().showToastWithTip(msg, model.getToast());
    }

    @Override
    public void onActivityListLoaded(List<LotteryActivityModel> activities) {
        removeLoadingView();
        if (refreshView != null) {
            refreshView.finishRefresh(2000);
        }
        if (activities.size() > 0) {
            activityImage.setVisibility(View.GONE);
            activityRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                lotteryActivities.clear();
            }

            lotteryActivities.addAll(activities);
            activityAdapter.notifyDataSetChanged();

        } else {
            activityImage.setVisibility(View.VISIBLE);
            activityRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJoinSuccess(LotteryActivityModel model) {
        pendingAction = 0;
        loadingDialog.dismiss();
        lotteryActivities.set(selectedPosition, model);
        goldPresenter.loadWalletBalance();
        activityAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Called from onDestroy before cancelRequests. It cancels in-flight work on four presenters
     * and detaches the sign presenter.
     */
    public void detachView() {
        goldPresenter.cancelRequests();
        lotteryPresenter.cancelRequests();
        sharePresenter.cancelRequests();
        shareAppPresenter.cancelRequests();
        signPresenter.detachView();
    }

    @Override
    public void showSignResult(DailySignModel model) {
        loadingDialog.dismiss();
        ShareDialogs.showSignSuccessDialog(getActivity(), model, shareType -> {
            loadingDialog.show();
            switch (shareType) {
                case 2:
                    growingIO.track("MC_riqian_pengyouquan_button");
                    signPresenter.shareSignResult(shareType);
                    break;
                case 3:
                    growingIO.track("MC_riqian_QQ_button");
                    signPresenter.shareSignResult(shareType);
                    break;
                case 1:
                    growingIO.track("MC_riqian_weixin_button");
                    signPresenter.shareSignResult(shareType);
                    break;
            }
        });
    }

    @Override
    public void showHeadhunterInfo(NewHeadhunterModel info) {
        headhunterInfo = info;
        myFriendCountView.setText(String.valueOf(info.getFirendnum()));
        moneyCardCountView.setText(String.valueOf(info.getSalarycardnum()));
        shangJinCountView.setText(String.valueOf(info.getBonusrecordnum()));
        incomeView.setText(info.getTotalmoney());
        signStateText.setText(info.getSignstr());
        if (info.getStatus() == 0) {
            signStateText.setTextColor(ContextCompat.getColor(getContext(), R.color.mainTextColor));
            signStateLayout.setBackgroundResource(R.drawable.stroke_11dp_464646);
            signStateIcon.setVisibility(View.VISIBLE);
        } else {
            signStateLayout.setBackgroundResource(R.drawable.stand_11dp_f0f0f0);
            signStateText.setTextColor(ContextCompat.getColor(getContext(), R.color.coloda3a3));
            signStateIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void shareImage(String url, int shareType) {
        loadingDialog.dismiss();
        UMImage image = new UMImage(getActivity(), url);
        switch (shareType) {
            case 1:
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.setThumb(image);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                break;
            case 2:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                break;
            case 3:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share();
                break;
        }

    }

    /**
     * Listener with every callback empty, passed to the web-link and mini-program shares.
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
     * Second teardown step after detachView: detaches the view from all five presenters.
     */
    public void cancelRequests() {
        goldPresenter.detachView();
        lotteryPresenter.detachView();
        sharePresenter.detachView();
        shareAppPresenter.detachView();
        signPresenter.detachView();
    }

    @Override
    public void showToast(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onActivityUpdated(LotteryActivityModel model) {
        loadingDialog.dismiss();
        lotteryActivities.set(selectedPosition, model);
        activityAdapter.notifyItemChanged(selectedPosition);

    }

    @Override
    public void shareMiniProgram(ShareXcxModel model) {
        loadingDialog.dismiss();
        UMMin umMin = new UMMin("http://recruit.example/index.html");
        umMin.setThumb(new UMImage(getActivity(), model.getImgurl()));
        umMin.setTitle(model.getTitle());
        umMin.setDescription(model.getDescription());
        umMin.setPath(model.getPath());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(getActivity())
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onActivityListFailed(String error) {
        if (refreshView != null) {
            refreshView.finishRefresh();
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(error);
        }
    }

    @Override
    public void shareImageToCircle(String url) {
        loadingDialog.dismiss();
        UMImage image = new UMImage(getActivity(), url);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }

    @Override
    public void onRequestFailed(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void showBalance(WallatBalanceBean bean) {
        coinBalanceView.setText(String.valueOf(bean.getCoin()));
        if (pendingAction == 1) {
            loadingDialog.dismiss();
            if (bean.getCoin() >= price) {
                DialogUtils.showSignupCoinDialog(getContext(), String.valueOf(price + "金币"), new DialogCallback() {
                    @Override
                    public void onConfirm(String tag) {
                        loadingDialog.show();
                        lotteryPresenter.joinLottery(lotteryActivities.get(selectedPosition).getLotteryactivityid());

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                loadingDialog.dismiss();
                DialogUtils.showFailedSignupDialog(getContext(), new DialogCallback() {
                    @Override
                    public void onConfirm(String tag) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            }
        }
    }

    @Override
    public void showRequestError(String error) {
        ToastUtils.getInstance().show(error);
    }

    /**
     * Coin cost compared with the balance in showBalance and shown in the confirm dialog.
     */
    private int price;

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.myFriendLayout:
                if (isFragmentClickAllowed()) {
                    ActivityNavigator.openMyInvitation(getActivity());
                }
                break;
            case R.id.myMoneyCardLayout:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), MoneyCardActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.myShangJinLayout:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), RewardProgressActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.myShouRuLayout:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), CumulativeIncomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.copy:
                if (isFragmentClickAllowed()) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    // Copies the invite code of the cached user to the clipboard.
                    myClip = ClipData.newPlainText("Label", AppCache.userInfo.getInvitecode());  //复制邀请码到系统剪切板
                    ToastUtils.getInstance().show("邀请码已复制");
                    cmb.setPrimaryClip(myClip);
                }
                break;
            case R.id.WeChat:
                if (isFragmentClickAllowed()) {

                    loadingDialog.show();
                    sharePresenter.requestShareXcx(2, 0, 0);
                }
                break;
            case R.id.WeChatCircle:
                if (isFragmentClickAllowed()) {

                    loadingDialog.show();
                    sharePresenter.requestShareInfo(1, "", 0, "720", 0);
                }
                break;
            case R.id.QQ:
                if (isFragmentClickAllowed()) {
                    loadingDialog.show();
                    shareAppPresenter.loadShareApp(1);
                }
                break;
            case R.id.allRedPacket:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), AllRedEnvelopesActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.detail:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), GoldDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.signState:
                // Same decision as a sign task in the task list: status 0 signs in and any other
                // status queries the result.
                if (headhunterInfo != null) {
                    if (headhunterInfo.getStatus() == 0) {
                        loadingDialog.show();
                        signPresenter.signIn();
                    } else {
                        loadingDialog.show();
                        signPresenter.queryDailySign();
                    }
                }
                break;
            case R.id.goldQY:
                if (isFragmentClickAllowed()) {
                    intent.setClass(Objects.requireNonNull(getActivity()), HeadHunterH5Activity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("url", "https://api.recruit.example/newportal/#/goldmedals");
                    startActivity(intent);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wallet_c, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, root);
        initPresenter();
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();

        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (activityAdapter != null) {
            activityAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String tag = eventMessage.getMessage();
        if (tag.equals("end_Time")) {
            page = 1;
            lotteryPresenter.loadLotteryActivity(2, page);
        } else if (tag.equals("sign_upactivity_success")) {
            goldPresenter.loadWalletBalance();
            page = 1;
            lotteryPresenter.loadLotteryActivity(2, page);
        } else if ("weChatPaySuccess".equals(tag)) {
            goldPresenter.loadWalletBalance();
        } else if ("dailysign_success".equals(tag)) {
            goldPresenter.loadGoldActivities();
            goldPresenter.loadWalletBalance();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        goldPresenter.loadGoldActivities();
        goldPresenter.loadWalletBalance();
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                ImageLoader.loadWhiteImage(getContext().getApplicationContext(), AppCache.userInfo.getAvatar(), headImageView);
            } else {
                (Glide
                        .with(getActivity().getApplicationContext())
                        .load(R.mipmap.icon_normal_headimage)
                        .apply(RequestOptions.centerCropTransform()))
                        .into(headImageView);
            }
            if (!StringUtils.isEmpty(AppCache.userInfo.getNickname())) {
                if (AppCache.userInfo.getNickname().length() > 5) {
                    userNameView.setText(AppCache.userInfo.getNickname().substring(0, 5) + "...");
                } else {
                    userNameView.setText(AppCache.userInfo.getNickname());
                }
            }
            if (AppCache.userInfo.getHeadhunter() == 2) {
                headhunterStatusView.setText("您已成为金牌小猎头");
                headhunterTagView.setImageResource(R.mipmap.icon_jinpai_headhunting);
            } else {
                headhunterStatusView.setText("成为金牌小猎头获得更多收益");
                headhunterTagView.setImageResource(R.mipmap.icon_putong_headhunting);
            }
            inviteCodeView.setText(AppCache.userInfo.getInvitecode());
        }
    }

    public void showFailureMessage(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onRedPointCancelled() {
        loadingDialog.dismiss();
    }

    @Override
    public void showActivities(List<GoldActivityModel> activities) {
        goldActivities.clear();
        goldActivities.addAll(activities);
        taskAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMessage(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    public void showOperationError(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBanner(List<MontnCastModel> list) {

    }

    public void showTip(String msg) {

    }

    @Override
    public void showLoading() {

    }

    public void showInfoMessage(String error) {
    }

    @Override
    public void onJoinFailed(String msg) {
        ToastUtils.getInstance().show(msg);
        lotteryPresenter.loadLotteryActivityById(lotteryActivities.get(selectedPosition).getLotteryactivityid(), 0);

    }

    @Override
    public void onShareFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }


}
