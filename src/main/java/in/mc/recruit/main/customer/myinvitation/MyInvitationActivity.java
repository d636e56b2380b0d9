/*
 * Shows the user's invite code and a paged list of invited friends, and lets the user share an
 * invitation. initView binds the views, sets FriendListAdapter on friendList and registers the
 * refresh, load-more and retry listeners; initData creates the three presenters and requests page
 * 1. Every list request goes through recordPresenter.loadFriendList, and its result comes back in
 * onFriendListLoaded, which clears friendList on page 1 and appends on other pages. The share
 * button opens a choice dialog whose picks start presenter requests. The share callbacks below
 * dismiss the loading dialog and pass the content to the share library.
 */
package in.mc.recruit.main.customer.myinvitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;

import unnamed.AppCache;
import unnamed.MyInvitationContract;
import unnamed.NetworkUtils;
import unnamed.InvitationRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ShareAppContract;
import unnamed.ShareAppPresenter;
import unnamed.ShareChoiceListener;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description  我的邀请页面
 */
public class MyInvitationActivity extends BaseActivity implements ShareAppContract.View, ShareContract2.ShareView,MyInvitationContract.MyInvitationView {
    private ArrayList<InvitationDetailSection> data = new ArrayList<>();
    @BindView(R.id.myInvitationRecyclerView)
    public RecyclerView myInvitationRecyclerView;

    @BindView(R.id.mobile)
    public TextView mobile;
    @BindView(R.id.totalPerson)
    public TextView totalPerson;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.link)
    public TextView link;
    /**
     * One presenter serves both the friend-list callback and the invitation-record callback of
     * MyInvitationContract.
     */
    private MyInvitationContract.MyInvitationPresenter recordPresenter;
    private boolean hasLoaded;
    private ShareContract2.SharePresenter sharePresenter;
    private ShareAppContract.Presenter invitePresenter;

    @Override
    public String getActivityTitle() {
        return "我的好友";
    }

    /**
     * Each presenter is created once but reattached on every call, so calling this again reuses
     * the same instances. It must run before any request, cancel or stop call, since those use the
     * fields without null checks.
     */
    public void initPresenters() {
        if (invitePresenter == null) {
            invitePresenter = new ShareAppPresenter();
        }
        invitePresenter.attachView(this);

        if (recordPresenter == null) {
            recordPresenter = new InvitationRecordPresenter();
        }
        recordPresenter.attachView(this);
        if (sharePresenter==null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
    }

    @Override
    public void initData(Context appContext) {
        initPresenters();
        // The first request uses pageIndex as initialized, which is 1, so the first result
        // replaces the list.
        recordPresenter.loadFriendList(pageIndex,1);
    }

    @Override
    public void onShareFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * This method and stopPresenters assume initPresenters has run; otherwise the first line
     * throws NullPointerException.
     */
    public void cancelPresenters() {
        this.invitePresenter.cancelRequests();
        this.recordPresenter.cancelRequests();
        this.sharePresenter.cancelRequests();

    }

    public void stopPresenters() {
        this.invitePresenter.detachView();
        this.recordPresenter.detachView();
        this.sharePresenter.detachView();


    }

    @Override
    public void onRequestFailed(String message) {
        // The message is shown first, then a full-page state replaces the list.
        ToastUtils.getInstance().show(message);
        // error page state depends on whether the network is reachable
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void onLoadFailed(String message) {

    }

    @Override
    public void onRequestFinished() {

    }

    public void onDataCleared() {

    }

    @Override
    public void showToastMessage(String message) {
        // Closes the loading dialog opened by a share choice before showing the message, as
        // onShareFailed also does.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);

    }

    /**
     * Builds a web-link share with the logo as thumbnail and the url as target, using the fixed
     * title "示例应用" when the bean has none. It is sent to the QQ platform with shareListener.
     */
    @Override
    public void shareWebLink(ShareAppBean bean) {
        dismissLoadingDialog();
        UMImage image = new UMImage(this, bean.getLogo());
        UMWeb web = new UMWeb(bean.getUrl());
        if (TextUtils.isEmpty(bean.getTitle())) {
            web.setTitle("示例应用");
        } else {
            web.setTitle(bean.getTitle());
        }
        web.setDescription(bean.getContent());
        web.setThumb(image);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).
                withMedia(web).setCallback(shareListener)
                .share();
    }

    /**
     * Shares a single image by URL to WEIXIN_CIRCLE; unlike the other two shares, it attaches no
     * callback.
     */
    @Override
    public void shareImageToCircle(String url) {
        dismissLoadingDialog();
        UMImage image = new UMImage(this, url);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image).share();
    }

    /**
     * Fills a mini-program card from ShareXcxModel (thumbnail from imgurl, title, description and
     * path) plus a fixed web URL and program user name, then shares it to the WEIXIN platform.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel shareXcxModel) {
        dismissLoadingDialog();
        UMMin uM = new UMMin("http://app.example/index.html");
        uM.setThumb(new UMImage(this, shareXcxModel.getImgurl()));
        uM.setTitle(shareXcxModel.getTitle());
        uM.setDescription(shareXcxModel.getDescription());
        uM.setPath(shareXcxModel.getPath());
        uM.setUserName("YOUR_MINIPROGRAM_ID");
        new ShareAction(this)
                .withMedia(uM)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        // The loading state stays up until onFriendListLoaded calls removeLoadingPreLayout, or a
        // failure replaces it.
        showLoadingStateNoOffset(1,"",0);
        // The adapter is built on friendList itself, the same list object onFriendListLoaded
        // clears and fills.
        friendAdapter = new FriendListAdapter(R.layout.item_friend_list,friendList,this);
        myInvitationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myInvitationRecyclerView.setAdapter(friendAdapter);

        // Reads AppCache.userInfo directly, so user info must already be loaded. With no invite
        // code, the mobile view keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(AppCache.userInfo.getInvitecode())){
            mobile.setText("邀请码:"+AppCache.userInfo.getInvitecode());
        }

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes onFriendListLoaded clear the list before adding, so
                // pull-to-refresh replaces the rows instead of appending them.
                pageIndex = 1;
                recordPresenter.loadFriendList(pageIndex,1);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number goes up before the request. For example, after pages 1 and 2, a
                // load-more asks for page 3 and its rows are appended.
                pageIndex++;
                recordPresenter.loadFriendList(pageIndex,1);

            }
        });

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int loadingType) {
                // A retry shows the loading state again and restarts from page 1, the same as the
                // first load.
                showLoadingStateNoOffset(1,"",0);
                pageIndex = 1;
                recordPresenter.loadFriendList(pageIndex,1);

            }
        });
    }

    /**
     * Passed to the web-link and mini-program shares. All of its handlers are empty, so a share's
     * outcome produces no visible feedback here.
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

    @OnClick(R.id.toInvitation)
    public void onBtnToInvita() {

        if (isActivityClickAllowed()){
            ShareDialogs.showShareJobDialog(this, new ShareChoiceListener() {
                @Override
                public void onChoice(int state) {
                    // Choice 1 requests mini-program share data, choice 2 requests share info, and
                    // choice 3 loads the app share link; any other value does nothing. Each choice
                    // shows the loading dialog first, which the share and failure callbacks
                    // dismiss.
                    if (state == 1) {
                        showLoadingDialog();
                        sharePresenter.requestShareXcx(2, 0L, 0);
                    }
                    if (state == 2) {
                        showLoadingDialog();
                        sharePresenter.requestShareInfo(1, "", 0, "720", 0);
                    }
                    if (state == 3) {
                        showLoadingDialog();
                        invitePresenter.loadShareApp(1);
                    }
                }
            });
        }
    }

    /**
     * Current page of the friend list; while it is 1, the next result replaces the list instead of
     * extending it.
     */
    private int pageIndex = 1;
    private int totalCount;
    private int totalPages = 1;
    private FriendListAdapter friendAdapter = null;
    private ArrayList<FriendListBean> friendList = new ArrayList<>();

    @Override
    public void onFriendListLoaded(ApiResult<FriendListBean> data) {
        // The loading layout is removed even when the response is null, but a null response then
        // leaves the list and the refresh state untouched.
        removeLoadingPreLayout();
        if (data == null || data.getData() == null) {
            return;
        }
        // For example, a total of 12 displays "(12人）".
        totalPerson.setText("("+data.getTotal()+"人）");
        // A total of 0 swaps the list for the empty layout, and friendList is left as it was.
        if (data.getTotal() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }else {
            // Example: page 1 with 10 rows gives 10 rows; a load-more for page 2 with 10 more rows
            // makes 20.
            if (pageIndex == 1) {
                friendList.clear();
            }

            // Both finish calls are made whichever action started the load, each with a 2000 ms
            // delay, so the header or footer closes about two seconds after the data arrives.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);

            emptyLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);

            friendList.addAll(data.getData());
            // setNewData receives the same list object the adapter already holds, and a full
            // redraw follows.
            friendAdapter.setNewData(friendList);
            friendAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public void onInvitationRecordsLoaded(ApiResult<InvitationRecordBean> data) {

    }

    public void showToast(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    @OnClick(R.id.link)
    public void onClick() {
        // Opens the how-to-invite web page in WebH5Activity, passing its title and address as the
        // "title" and "url" extras.
        Intent intent = new Intent(this, WebH5Activity.class);
        intent.putExtra("title", "如何邀请好友");
        intent.putExtra("url", "https://forms.example/invite-guide");
        startActivity(intent);
    }
}
