/*
 * Shows the red-envelope lottery list and the paged record list for one activity, and drives
 * sign-up, coin checks and a share step through a presenter that reports back via the View2
 * callbacks. initView binds views, registers with EventBus, attaches the presenter and calls
 * setupViews, which reads the activity id and starts both loads. Each result callback dismisses
 * the loading dialog and refreshes its adapter. Clicks on status 1 items lead to a balance check
 * and then a join request, and clicks on status 7 items lead to a share image, a share to WeChat
 * Moments and a share report. onDestroy undoes the EventBus registration, the presenter attachment
 * and the adapter timers.
 */
package in.mc.recruit.main.customer.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.personalinfomation.PersonalInformationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ItemClickListener;
import unnamed.LotteryPresenter;
import unnamed.LotteryRedEnvelopeAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.RedEnvelopesContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class RedEnvelopesDetailActivity extends BaseActivity implements RedEnvelopesContract.View2 {
    @BindView(R.id.back)
    public RelativeLayout back;

    @BindView(R.id.topTitle)
    public TextView topTitle;

    @BindView(R.id.redRv)
    public RecyclerView redRv;
    @BindView(R.id.nameRv)
    public RecyclerView nameRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    /**
     * Created in initPresenter, which must run before setupViews because every load goes through
     * it.
     */
    private RedEnvelopesContract.Presenter presenter;
    private LotteryRedEnvelopeAdapter activityAdapter;
    /**
     * Shared with activityAdapter by reference, so changes here show up only after a notify call
     * on that adapter.
     */
    private List<LotteryActivityModel> activityList = new ArrayList<>();
    private int activityId;
    /**
     * Index of the last clicked status 1 item, read later by the join request and by
     * onSignupSuccess.
     */
    private int position;
    private RecordAdapter recordAdapter;
    private List<RecordListModel> recordList = new ArrayList<>();
    /**
     * Coin cost of that item, compared with the wallet's coin count in onWalletBalanceLoaded.
     */
    private int cost;
    /**
     * One-based page of records, set back to 1 on refresh or sign-up, raised on load-more and
     * lowered again when a load fails.
     */
    private int page = 1;
    private UMShareListener shareListener;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initData(Context ctx) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_redenvelopesdetail_layout);
        ButterKnife.bind(this);
        // Pairs with the unregister call in onDestroy, and lets onEvent receive "end_Time"
        // messages.
        EventBus.getDefault().register(this);
        initPresenter();
        // The placeholder shown here is taken away by removeLoadingPreLayout once the record list
        // loads or fails.
        showLoadingStateNoOffset(1, "", 0);
        setupViews();
    }

    public void initData() {
    }

    public void initListener() {
    }

    public RedEnvelopesDetailActivity() {
        // Only onResult moves the flow on, by reporting the share for activityId, and a successful
        // report reloads the lottery list in onShareReportSuccess.
        this.shareListener = new UMShareListener() {
            @Override // com.umeng.socialize.UMShareListener
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.getInstance().show("取消分享将无法获得红包奖励\n请您继续分享");
            }

            @Override // com.umeng.socialize.UMShareListener
            public void onError(SHARE_MEDIA share_media, Throwable th) {
                ToastUtils.getInstance().show(th.getMessage());
            }

            @Override // com.umeng.socialize.UMShareListener
            public void onResult(SHARE_MEDIA share_media) {
                RedEnvelopesDetailActivity.this.showLoadingDialog();
                RedEnvelopesDetailActivity.this.presenter.reportShareSuccess(activityId);
            }

            @Override // com.umeng.socialize.UMShareListener
            public void onStart(SHARE_MEDIA share_media) {
            }
        };
    }

    public void releasePresenter() {
        this.presenter.cancelRequests();
    }

    public void detachPresenter() {
        this.presenter.detachView();
    }

    @Override
    public void onLotteryListLoaded(List<LotteryActivityModel> list) {
        dismissLoadingDialog();
        this.activityList.clear();
        this.activityList.addAll(list);
        // The first item's name serves as both the page title and the top bar text, and an empty
        // list leaves both as they were.
        if (this.activityList.size() > 0) {
            setTitleText(this.activityList.get(0).getActivityname());
            this.topTitle.setText(this.activityList.get(0).getActivityname());
        }
        // A first item with status 7 and a non-empty lottery money value opens the share dialog at
        // once, and confirming it asks for the share image.
        if (!list.isEmpty() && list.get(0).getStatus() == 7 && !StringUtils.isEmpty(list.get(0).getLotterymoney())) {
            DialogUtils.showRedShareDialog(this, list.get(0).getLotterymoney(), new DialogCallback() {

                @Override // unnamed.DialogCallback
                public void onConfirm(String str) {
                    RedEnvelopesDetailActivity.this.showLoadingDialog();
                    RedEnvelopesDetailActivity.this.presenter.loadShareImage(activityId);
                }

                @Override // unnamed.DialogCallback
                public void onCancel() {
                }
            });
        }
        this.activityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecordListLoaded(ApiResult<RecordListModel> apiResult) {
        dismissLoadingDialog();
        removeLoadingPreLayout();
        // SmartRefreshLayout ends both indicators after a 2000 ms delay, and the failure path ends
        // them at once.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // A total of 0 swaps the list for the empty layout, while a non-zero total with empty data
        // changes nothing.
        if (apiResult.getTotal() == 0) {
            nameRv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            nameRv.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (apiResult.getData() != null && apiResult.getData().size() > 0) {
                // Page 1 replaces the list and later pages append, so a refresh does not duplicate
                // rows.
                if (this.page == 1) {
                    this.recordList.clear();
                }
                this.recordList.addAll(apiResult.getData());
                this.recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLotteryListFailed(String str) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(str);
    }

    @Override
    public void onShareReportFailed(String str) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(str);
    }

    @Override
    public void onShareImageFailed(String str) {
        ToastUtils.getInstance().show(str);
        dismissLoadingDialog();
    }

    @Override
    public void onRecordListFailed(String str) {
        removeLoadingPreLayout();
        dismissLoadingDialog();
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Undoes the load-more increment so the same page is asked for again, for example a failed
        // page 3 sets page back to 2 and the next load-more asks for 3 again.
        if (this.page > 1) {
            this.page--;
        }
        ToastUtils.getInstance().show(str);
    }

    @Override
    public void onSignupFailed(String str) {
        ToastUtils.getInstance().show(str);
        // Reloads the lottery list after a failed sign-up so the items show their current status.
        this.presenter.loadLotteryActivity(this.activityId, 1);
    }

    @Override
    public void onShareImageLoaded(String str) {
        dismissLoadingDialog();
        UMImage uMImage = new UMImage(this, str);
        // The image returned by the presenter goes to WeChat Moments, and shareListener handles
        // the outcome.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this.shareListener).withMedia(uMImage).share();
    }

    private void setupViews() {
        // An int extra is read first, with 0 if it is absent.
        this.activityId = getIntent().getIntExtra("activityId", 0);
        // the id may also arrive as a string extra
        try {
            // A string extra such as "42" overrides it, while a missing or non-numeric string
            // throws and is caught, which keeps the int value.
            this.activityId = Integer.valueOf(Objects.requireNonNull(Objects.requireNonNull(getIntent().getExtras()).getString("activityId"))).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both results notify adapters created below, so the adapters must exist before either
        // callback runs.
        this.presenter.loadRecords(this.activityId, this.page);
        this.presenter.loadLotteryActivity(this.activityId, 1);
        this.redRv.setNestedScrollingEnabled(false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.redRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        LotteryRedEnvelopeAdapter lotteryRedEnvelopeAdapter = new LotteryRedEnvelopeAdapter(this, this.activityList);
        this.activityAdapter = lotteryRedEnvelopeAdapter;
        this.redRv.setAdapter(lotteryRedEnvelopeAdapter);
        this.nameRv.setNestedScrollingEnabled(false);
        this.nameRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecordAdapter recordAdapter = new RecordAdapter(R.layout.item_recordlist_layuout, this.recordList, this);
        this.recordAdapter = recordAdapter;
        this.nameRv.setAdapter(recordAdapter);
        this.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override // unnamed.OnRefreshListener
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RedEnvelopesDetailActivity.this.presenter.loadLotteryActivity(activityId, 1);
                // Page is reset before the records are loaded, so onRecordListLoaded clears the
                // old rows.
                RedEnvelopesDetailActivity.this.page = 1;
                RedEnvelopesDetailActivity.this.presenter.loadRecords(activityId, RedEnvelopesDetailActivity.this.page);
            }
        });
        this.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override // unnamed.OnLoadMoreListener
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                RedEnvelopesDetailActivity.this.page++;
                RedEnvelopesDetailActivity.this.presenter.loadRecords(activityId, RedEnvelopesDetailActivity.this.page);
            }
        });
        this.activityAdapter.setListener(new ItemClickListener() {
            @Override // unnamed.ItemClickListener
            public void onItemClick(int i) {
                // Status 1 starts the sign-up path and status 7 starts the share path, while any
                // other status ignores the click.
                if (((LotteryActivityModel) RedEnvelopesDetailActivity.this.activityList.get(i)).getStatus() == 1) {
                    RedEnvelopesDetailActivity.this.position = i;
                    RedEnvelopesDetailActivity redEnvelopesDetailActivity = RedEnvelopesDetailActivity.this;
                    redEnvelopesDetailActivity.cost = ((LotteryActivityModel) redEnvelopesDetailActivity.activityList.get(i)).getCostcoin();
                    // A missing user, or a user without an avatar, stops here: the first shows a
                    // toast and the second offers to open PersonalInformationActivity.
                    if (AppCache.userInfo != null) {
                        if (StringUtils.isEmpty(AppCache.userInfo.getAvatar())) {
                            DialogUtils.showAvatarDialog(RedEnvelopesDetailActivity.this, new DialogCallback() {

                                @Override // unnamed.DialogCallback
                                public void onConfirm(String str) {
                                    Intent intent = new Intent(RedEnvelopesDetailActivity.this, PersonalInformationActivity.class);
                                    RedEnvelopesDetailActivity.this.startActivity(intent);
                                }

                                @Override // unnamed.DialogCallback
                                public void onCancel() {
                                }
                            });
                            return;
                        } else {
                            RedEnvelopesDetailActivity.this.showLoadingDialog();
                            // The answer comes back in onWalletBalanceLoaded, which compares it
                            // with cost.
                            RedEnvelopesDetailActivity.this.presenter.loadWalletBalance();
                            return;
                        }
                    }
                    ToastUtils.getInstance().show("获取用户信息失败");
                } else if (((LotteryActivityModel) RedEnvelopesDetailActivity.this.activityList.get(i)).getStatus() == 7) {
                    RedEnvelopesDetailActivity.this.showLoadingDialog();
                    RedEnvelopesDetailActivity.this.presenter.loadShareImage(activityId);
                }
            }

            @Override // unnamed.ItemClickListener
            public void onButtonClick(int i) {
            }
        });
    }

    public void initPresenter() {
        if (this.presenter == null) {
            this.presenter = new LotteryPresenter();
        }
        this.presenter.attachView(this);
    }

    @Override
    public void onSignupSuccess(LotteryActivityModel lotteryActivityModel) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("sign_upactivity_success"));
        // Replaces the clicked item with the returned model, and notifyItemChanged redraws only
        // that row.
        this.activityList.set(this.position, lotteryActivityModel);
        showLoadingDialog();
        // Sets page to 1 and passes it on, so the record list reloads from the first page.
        int i = this.page = 1;
        this.presenter.loadRecords(this.activityId, i);
        this.activityAdapter.notifyItemChanged(this.position);
    }

    @Override
    public void onWalletBalanceLoaded(WallatBalanceBean wallatBalanceBean) {
        // A tie passes, for example 30 coins against a cost of 30 opens the confirm dialog, while
        // 20 coins opens the failure dialog.
        if (wallatBalanceBean.getCoin() >= this.cost) {
            dismissLoadingDialog();
            DialogUtils.showSignupCoinDialog(this, String.valueOf(this.cost + "金币"), new DialogCallback() {
                @Override // unnamed.DialogCallback
                public void onConfirm(String str) {
                    showLoadingDialog();
                    // Joins using the lottery id of the item at position, which was stored by the
                    // click handler.
                    RedEnvelopesDetailActivity.this.presenter.joinLottery(((LotteryActivityModel) RedEnvelopesDetailActivity.this.activityList.get(RedEnvelopesDetailActivity.this.position)).getLotteryactivityid());
                }

                @Override // unnamed.DialogCallback
                public void onCancel() {
                }
            });
            return;
        }
        dismissLoadingDialog();
        DialogUtils.showFailedSignupDialog(this, new DialogCallback() {
            @Override // unnamed.DialogCallback
            public void onConfirm(String str) {
            }

            @Override // unnamed.DialogCallback
            public void onCancel() {
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels pending requests first and then detaches the view, so no callback reaches this
        // activity after it is destroyed.
        releasePresenter();
        detachPresenter();
        LotteryRedEnvelopeAdapter lotteryRedEnvelopeAdapter = this.activityAdapter;
        // Null-checked because setupViews, which creates the adapter, may not have run.
        if (lotteryRedEnvelopeAdapter != null) {
            lotteryRedEnvelopeAdapter.cancelAllTimers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Any "end_Time" message reloads the lottery list, including the one this activity posts
        // itself in onShareReportSuccess.
        if (eventMessage.getMessage().equals("end_Time")) {
            this.presenter.loadLotteryActivity(this.activityId, 1);
        }
    }

    @Override
    public void onWalletBalanceFailed(String str) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(str);
    }

    @Override
    public void onShareReportSuccess() {
        this.presenter.loadLotteryActivity(this.activityId, 1);
        // Tells every subscriber for "end_Time", this activity among them, to reload.
        EventBus.getDefault().post(new EventMessage("end_Time"));
    }

}
