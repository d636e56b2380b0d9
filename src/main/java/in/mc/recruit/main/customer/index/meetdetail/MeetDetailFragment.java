/*
 * Shows one interview-meeting detail screen for the job id passed in its arguments, with views
 * filled from a detail bean that a presenter delivers back through the view callbacks.
 * onCreateView binds the views, shows the loading overlay, builds the store and tag lists,
 * attaches three presenters and requests the detail and the dynamics; the lists must exist first
 * because bindMeetDetail fills their shared backing lists in place and notifies the adapters. A
 * failed load swaps the overlay for a no-network or error state whose reload button asks for the
 * detail again. Clicks open sign-up, start share requests whose results arrive through the share
 * callbacks, or open a phone dialog, and all of them read the last bound bean. onDestroyView
 * cancels requests and detaches the presenters.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.HasRoundImageView;
import com.taobao.library.VerticalBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.signup.NewSignUpActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ApplyContract;
import unnamed.DensityUtil;
import unnamed.DetailPresenterImpl;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.MeetContract;
import unnamed.MeetPresenter;
import unnamed.NetworkUtils;
import unnamed.ShareChoiceListener;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.BannerAdapter;

/**
 * 见面会详情
 */
public class MeetDetailFragment extends BaseFragment implements MeetContract.MeetDetailView, ApplyContract.ApplyView, ShareContract2.ShareView {

    /**
     * ButterKnife.bind in onCreateView fills these view fields, so they are null before that call
     * and no method touching them may run earlier.
     */
    @BindView(R.id.verticalBanner)
    public VerticalBannerView verticalBanner;

    @BindView(R.id.workName)
    public TextView workName;

    @BindView(R.id.salaryType)
    public TextView salaryType;

    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;

    @BindView(R.id.companyName)
    public TextView companyName;

    @BindView(R.id.comSize)
    public TextView comSize;

    @BindView(R.id.faceTime)
    public TextView faceTime;

    @BindView(R.id.faceAddr)
    public TextView faceAddr;

    /**
     * Hidden entirely by bindMeetDetail when the reward text is empty.
     */
    @BindView(R.id.shangjin)
    public TextView shangjin;

    @BindView(R.id.memo)
    public TextView memo;

    /**
     * Both friend-reward labels are built from the same value; see bindMeetDetail.
     */
    @BindView(R.id.firendboardok)
    public TextView firendboardok;

    @BindView(R.id.firendboardok2)
    public TextView firendboardok2;

    /**
     * Horizontal strip of store cards backed by branchInfos.
     */
    @BindView(R.id.storeRv)
    public RecyclerView storeRv;

    @BindView(R.id.storeCount)
    public TextView storeCount;

    /**
     * Six-column grid of tags backed by the tags list.
     */
    @BindView(R.id.tagLayout)
    public RecyclerView tagLayout;

    @BindView(R.id.addressTag)
    public TextView addressTag;

    @BindView(R.id.salaryDetail)
    public TextView salaryDetail;

    @BindView(R.id.jobDetail)
    public TextView jobDetail;

    @BindView(R.id.qita)
    public TextView qita;

    /**
     * This label, the icon below it and the enabled flag of delivery are all set together from the
     * meeting state and enrolment flag.
     */
    @BindView(R.id.signUpMeet)
    public TextView signUpMeet;

    @BindView(R.id.signUpMeetImage)
    public ImageView signUpMeetImage;

    @BindView(R.id.delivery)
    public LinearLayout delivery;


    //底部
    @BindView(R.id.bottomLayout)
    public LinearLayout bottomLayout;

    @BindView(R.id.phone)
    public LinearLayout phone;

    @BindView(R.id.share)
    public RelativeLayout share;

    @BindView(R.id.shareImage)
    public ImageView shareImage;

    /**
     * Host of the loading overlay; showPlaceholder adds the overlay here and
     * hideLoadingPlaceholder removes it.
     */
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;


    /**
     * Built once over branchInfos; that list is cleared and refilled in place, so replacing the
     * list object would leave the adapter showing stale data.
     */
    private MeetStoreAdapter storeAdapter;

    /**
     * Created lazily in initPresenters and reused across view recreations; stopPresenters and
     * releasePresenters assume it is already set.
     */
    private MeetContract.MeetDetailPresenter meetDetailPresenter;

    private ShareContract2.SharePresenter sharePresenter;

    private ApplyContract.ApplyPresenterContract signUpPresenter;

    /**
     * Same list instance is reused for every showBanners call.
     */
    private List<MontnCastModel> banners = new ArrayList<>();

    /**
     * Read from the arguments in onCreateView and reused by reloadMeetDetail for each retry.
     */
    private long jobId;

    /**
     * Called by the overlay reload button with the state that was on screen, 3 or 4.
     */
    public RetryListener retryListener;

    /**
     * Static, so one value is shared by every instance; it is refreshed from the APPID string
     * resource in each onCreateView and chooses which phone dialog the phone button opens.
     */
    private static String brandId;

    /**
     * These overlay views are looked up when the overlay is inflated; after hideLoadingPlaceholder
     * removes it they still point at the old views until the next showPlaceholder inflates a new
     * overlay and reassigns them.
     */
    private ImageView loadingImage;
    private TextView loadingDescription;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private AnimationDrawable loadingAnimation;

    /**
     * Uses origin 0, so the overlay starts at the top of the content layout with no margin.
     * States: 1 loading, 2 empty, 3 no network, 4 load error.
     */
    public void showLoadingState(int state) {
        showPlaceholder(state, 0);
    }

    /**
     * Null until the first successful load; every click path that reads it checks for null first
     * or is reached only through a dialog opened after that check.
     */
    private NewMeetDetailBean meetDetail;

    private List<NewMeetDetailBean.BranchInfos> branchInfos = new ArrayList<>();

    /**
     * The id is stored under "jobId", the key onCreateView reads back with a default of 0.
     */
    public static MeetDetailFragment newInstance(long jobId) {
        Bundle args = new Bundle();
        args.putLong("jobId", jobId);
        MeetDetailFragment fragment = new MeetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Replaces the contents of the list kept across calls. The banner is
     * stopped before its adapter is swapped and started again afterwards.
     */
    @Override
    public void showBanners(List<MontnCastModel> infos) {
        // A null argument makes addAll throw; an empty list leaves the banner with nothing to
        // rotate.
        banners.clear();
        banners.addAll(infos);
        BannerAdapter bannerAdapter = new BannerAdapter(banners);
        verticalBanner.stop();
        verticalBanner.setAdapter(bannerAdapter);
        verticalBanner.start();
    }

    /**
     * Called from onDestroyView before releasePresenters; the detail and share presenters get
     * their pending requests cancelled, the sign-up presenter is only detached.
     */
    public void stopPresenters() {
        meetDetailPresenter.cancelRequests();

        sharePresenter.cancelRequests();

        signUpPresenter.detachView();
    }

    /**
     * Shared with tagAdapter and refilled in place by bindMeetDetail.
     */
    public List<String> tags = new ArrayList<>();

    private TagAdapter tagAdapter;


    /**
     * Must run before any detail arrives, because bindMeetDetail notifies storeAdapter and
     * tagAdapter and would fail if they were still null.
     */
    private void initRecyclerViews() {
        storeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        storeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every store card, the first included, gets a 3dp gap on its left.
                outRect.left = DensityUtil.dp2px(getContext(), 3);
            }
        });
        storeAdapter = new MeetStoreAdapter(R.layout.item_newmeet_store_layout, branchInfos);
        storeRv.setAdapter(storeAdapter);


        // Six spans per row; orientation 1 is RecyclerView's vertical constant, so tags flow left
        // to right and wrap every six.
        tagLayout.setLayoutManager(new GridLayoutManager(getContext(), 6, 1, false));
        tagLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items that start a row get no left gap, others get 4dp: position 6 gives 6 % 6 =
                // 0 and sits flush left, position 7 gives 1 and is indented. Position 0 is already
                // covered by the modulo test.
                if (parent.getChildAdapterPosition(view) != 0) {
                    if (parent.getChildAdapterPosition(view) % 6 != 0) {
                        outRect.left = DensityUtil.dp2px(parent.getContext(), 4.0);
                    }
                }
                // Every tag, first row included, gets a 4dp top gap.
                outRect.top = DensityUtil.dp2px(parent.getContext(), 4.0);
            }
        });
        tagAdapter = new TagAdapter(R.layout.item_tag_detail_layout, tags);
        tagLayout.setAdapter(tagAdapter);


    }

    /**
     * Passed as the callback to the QQ web share and the WeChat mini-program share; the moments
     * image share uses no callback.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onStart(SHARE_MEDIA platform) {

        }

        @Override

        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Keeps the bean for later clicks, then fills each view only when its value is non-empty, so
     * an empty value leaves whatever text the layout or an earlier bind put there. Only the
     * reward, the tag grid and the store list have their own empty handling.
     */
    private void bindMeetDetail(NewMeetDetailBean meetDetail) {
        this.meetDetail = meetDetail;


        if (!StringUtils.isEmpty(meetDetail.getMemo())) {
            memo.setText(meetDetail.getMemo());
        }


        if (!StringUtils.isEmpty(meetDetail.getTitle())) {
            workName.setText(meetDetail.getTitle());
        }
        if (!StringUtils.isEmpty(meetDetail.getSalarystr())) {
            salaryType.setText(meetDetail.getSalarystr());
        }
        if (!StringUtils.isEmpty(meetDetail.getLogo())) {
            // A missing logo falls back to the bundled default company image rather than leaving
            // the view blank.
            ImageLoader.loadWhiteImage(getActivity().getApplicationContext(), meetDetail.getLogo(), companyLogo);
        } else {
            Glide.with(getActivity().getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into(companyLogo);
        }
        if (!StringUtils.isEmpty(meetDetail.getCompanyname())) {
            companyName.setText(meetDetail.getCompanyname());
        }
        if (!StringUtils.isEmpty(meetDetail.getContent())) {
            comSize.setText(meetDetail.getContent());
        }
        if (!StringUtils.isEmpty(meetDetail.getMeetingTime())) {
            faceTime.setText(meetDetail.getMeetingTime());
        }
        if (!StringUtils.isEmpty(meetDetail.getLocation())) {
            faceAddr.setText(meetDetail.getLocation());
        }


        if (!StringUtils.isEmpty(meetDetail.getMoneyreward())) {
            shangjin.setText(meetDetail.getMoneyreward());
        } else {
            shangjin.setVisibility(View.GONE);
        }


        if (!StringUtils.isEmpty(meetDetail.getFirendboardok())) {
            // With a value of "500" the first label reads "推荐好友入职满月，奖励500元赏金" and the second
            // "获得500元赏金".
            firendboardok.setText("推荐好友入职满月，奖励" + meetDetail.getFirendboardok() + "元赏金");
        }

        if (!StringUtils.isEmpty(meetDetail.getFirendboardok())) {
            firendboardok2.setText("获得" + meetDetail.getFirendboardok() + "元赏金");
        }


        // Tags arrive as one comma-separated string: "A,B,C" gives three tags, "A" gives one.
        // String.split keeps empty middle parts ("A,,B" gives an empty tag) and drops trailing
        // ones ("A,B," gives two).
        if (!StringUtils.isEmpty(meetDetail.getTags())) {
            tags.clear();
            if (meetDetail.getTags().contains(",")) {
                String labels[] = meetDetail.getTags().split(",");
                for (int i = 0; i < labels.length; i++) {
                    tags.add(labels[i]);
                }
            } else {
                tags.add(meetDetail.getTags());
            }
            tagAdapter.notifyDataSetChanged();
        } else {
            // With no tags the whole grid is hidden instead of showing an empty area.
            tagLayout.setVisibility(View.GONE);
        }


        // Stores are added only when the list is non-null and non-empty. They replace the
        // contents of branchInfos.
        if (meetDetail.getBranchInfos() != null) {
            if (meetDetail.getBranchInfos().size() > 0) {
                branchInfos.clear();
                branchInfos.addAll(meetDetail.getBranchInfos());
                storeAdapter.notifyDataSetChanged();
            }
        }


        if (!StringUtils.isEmpty(meetDetail.getIntheshop())) {
            storeCount.setText(meetDetail.getIntheshop());
        }


        if (!StringUtils.isEmpty(meetDetail.getSalaryinfo())) {
            salaryDetail.setText(meetDetail.getSalaryinfo());
        }
        if (!StringUtils.isEmpty(meetDetail.getRequirements())) {
            jobDetail.setText(meetDetail.getRequirements());
        }
        if (!StringUtils.isEmpty(meetDetail.getOther())) {
            qita.setText(meetDetail.getOther());
        }


        // Three outcomes: active and enrolled shows a grey icon with "已报名" and disables delivery;
        // active and not enrolled shows the normal icon with "我要面试" and enables it; inactive shows
        // "已过期" and disables it. A disabled delivery view receives no clicks, so onClick never
        // opens sign-up in those cases.
        if (meetDetail.isState()) {
            if (meetDetail.isIsenroll()) {
                signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail_gray);
                signUpMeet.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor3));
                signUpMeet.setText("已报名");
                delivery.setEnabled(false);
            } else {
                signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail);
                signUpMeet.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor2));
                signUpMeet.setText("我要面试");
                delivery.setEnabled(true);
            }
        } else {
            signUpMeetImage.setImageResource(R.mipmap.icon_face_meetdetail);
            signUpMeet.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor));
            signUpMeet.setText("已过期");
            delivery.setEnabled(false);
        }
    }


    private void onShareStarted() {

    }

    private void onShareReady() {

    }


    /**
     * Inflates the overlay only once per show cycle and afterwards just toggles its child views
     * for the requested state. Nothing happens when the content layout is null, and an unknown
     * state value still inflates the overlay but leaves every child's visibility as the layout
     * defines it.
     */
    public void showPlaceholder(int state, int origin) {
        if (mContentLayout != null) {
            // The lookup by id stops repeated calls from stacking several overlays on top of each
            // other.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                int topHeight = 0;
                // origin is in dp and only affects a fresh overlay: origin 48 would push it down
                // by 48dp converted to pixels. Every call here passes 0.
                topHeight += DensityUtil.dp2px(getActivity(), origin);
                RelativeLayout.LayoutParams relative2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                relative2.topMargin = topHeight;
                preLayout.setLayoutParams(relative2);
                mContentLayout.addView(view);
                loadingImage = (ImageView) view.findViewById(R.id.ivLoadingMain);
                loadingDescription = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                reloadButton = (Button) view.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) view.findViewById(R.id.mIvLoading);
            }
            // Loading shows only the animated gif inside the loading layout.
            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingDescription.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource((R.drawable.icon_loading));
            } else if (state == 2) {
                // Empty state shows image and text with no reload button, so the user has no retry
                // from here.
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescription.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.circleCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingDescription.setText("暂无数据");
            } else if (state == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescription.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.circleCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingDescription.setText("请检查您的网络连接");
                // The listener captures the state parameter and is set again on each call, so the
                // reload button always reports the state shown last.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onStateChanged(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescription.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingDescription.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.circleCropTransform())).into(loadingGif);
                // Same retry wiring as state 3; only the image and the message differ.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onStateChanged(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removing the overlay makes the next showPlaceholder call inflate a fresh one and reassign
     * the overlay view fields.
     */
    public void hideLoadingPlaceholder() {
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (null != view) {
                mContentLayout.removeView(view);
            }
        }
    }

    public void setRetryListener(RetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * Implemented in onCreateView to reload the detail; the state argument is passed along but not
     * used by reloadMeetDetail.
     */
    public interface RetryListener {
        void onStateChanged(int state);
    }

    /**
     * The message is not shown. The old overlay is removed first so a fresh one is built, then the
     * state is chosen by connectivity: no connection gives 3, otherwise 4.
     */
    @Override
    public void onLoadFailed(String message) {
        hideLoadingPlaceholder();
        if (!NetworkUtils.isConnected(getActivity())) {
            showLoadingState(3);
        } else {
            showLoadingState(4);
        }
    }


    /**
     * The fragment itself serves as view for all three contracts. Presenters are created only when
     * missing but attached on every call, so a recreated view rebinds the existing presenters to
     * this fragment.
     */
    public void initPresenters() {
        if (meetDetailPresenter == null) {
            meetDetailPresenter = new MeetPresenter();
        }
        meetDetailPresenter.attachView(this);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);

        if (signUpPresenter == null) {
            signUpPresenter = new DetailPresenterImpl();
        }
        signUpPresenter.attachView(this);

    }

    /**
     * Throws if initPresenters never ran, since each presenter would still be null.
     */
    public void releasePresenters() {
        meetDetailPresenter.detachView();
        sharePresenter.detachView();
        signUpPresenter.detachView();
    }

    public void showToast(String error) {
        ToastUtils.getInstance().show(error);
    }

    /**
     * The number is dialled only when CALL_PHONE is already granted. Otherwise the user is either
     * sent to this app's system settings page with a toast, when a rationale should be shown, or
     * asked through the permission request with code 123; neither branch places the call, so the
     * user has to tap again after granting.
     */
    private void callPhoneWithPermission(String action, String param) {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getContext(), "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 123);
            }
        } else {
            dialPhone(action, param);
        }

    }

    private void dialPhone(String action, String param) {
        // Null or blank numbers stop here with a toast; otherwise surrounding spaces are trimmed,
        // so " 12345 " becomes the URI "tel:12345".
        if (param == null || param.trim().length() <= 0) {
            Toast.makeText(getContext(), "电话号码不能为空", Toast.LENGTH_LONG).show();
        } else {
            param = param.trim();
            startActivity(new Intent(action, Uri.parse("tel:" + param)));
        }
    }

    /**
     * The overlay is removed before binding so the filled content is not covered.
     */
    @Override
    public void onMeetDetailLoaded(NewMeetDetailBean meetDetail) {
        hideLoadingPlaceholder();
        bindMeetDetail(meetDetail);
    }

    public void onDetailsShown() {

    }

    @Override
    public void onShareFailed(String message) {
        onShareReady();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void shareImageToCircle(String imgUrl) {
        // Shares the image at the given URL to WeChat moments; no share callback is attached.
        onShareReady();
        UMImage image = new UMImage(getActivity(), imgUrl);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }

    @Override
    public void shareWebPage(JobShareBean jobShareBean) {
        onShareReady();
        UMImage image = new UMImage(getActivity(), jobShareBean.getLogo());
        UMWeb web = new UMWeb(jobShareBean.getUrl());
        web.setTitle(jobShareBean.getTitle());
        // The description always starts with the work address; when welfare text exists a second
        // line "\n公司福利:" plus the welfare is appended.
        if (StringUtils.isEmpty(jobShareBean.getWelfare())) {
            web.setDescription("工作地点:" + jobShareBean.getAddr());
        } else {
            web.setDescription("工作地点:" + jobShareBean.getAddr() + "\n公司福利:" + jobShareBean.getWelfare());
        }
        web.setThumb(image);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void shareMiniProgram(ShareXcxModel shareXcxModel) {
        onShareReady();
        UMMin umMin = new UMMin("http://jobs.example/index.html");
        umMin.setThumb(new UMImage(getActivity(), shareXcxModel.getImgurl()));
        umMin.setTitle(shareXcxModel.getTitle());
        umMin.setDescription(shareXcxModel.getDescription());
        umMin.setPath(shareXcxModel.getPath());
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
        new ShareAction(getActivity()).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Failure messages from the share and sign-up presenters are shown as a toast.
     */
    @Override
    public void onRequestFailed(String message) {
        onShareReady();
        ToastUtils.getInstance().show(message);
    }

    public void showMessage(String message) {
        onShareReady();
        ToastUtils.getInstance().show(message);
    }

    public void onSignUpFinished() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order here matters: views are bound before the loading overlay and the lists use them, the
     * lists exist before the presenters can deliver data, and the arguments must be present
     * because getArguments is used without a null check.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_detail, container, false);
        ButterKnife.bind(this, view);
        brandId = getResources().getString(R.string.APPID);
        showLoadingState(1);
        initRecyclerViews();
        jobId = getArguments().getLong("jobId", 0);
        initPresenters();
        // Both requests start together; their results arrive later through onMeetDetailLoaded,
        // onLoadFailed and the other view callbacks.
        meetDetailPresenter.loadMeetDetail(jobId);
        meetDetailPresenter.loadDynamics(2, 1);

        setRetryListener(new RetryListener() {
            @Override
            public void onStateChanged(int state) {
                reloadMeetDetail(state);
            }
        });

        return view;
    }

    /**
     * Only the detail is requested again; the dynamics loaded in onCreateView are not refreshed on
     * retry.
     */
    private void reloadMeetDetail(int state) {
        showLoadingState(1);
        meetDetailPresenter.loadMeetDetail(jobId);
    }

    /**
     * Requests are cancelled before the presenters are detached, so callbacks do not reach views
     * that are being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPresenters();
        releasePresenters();
    }

    @OnClick({R.id.phone, R.id.share, R.id.shareImage, R.id.delivery})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens sign-up even before the detail has loaded; the extras are added only when
            // meetDetail is set, so an early tap starts the activity without them.
            case R.id.delivery:
                if (isFragmentClickAllowed()) {
                    Intent mIntent = new Intent(getContext(), NewSignUpActivity.class);
                    if (meetDetail != null) {
                        mIntent.putExtra("logo", meetDetail.getLogo());
                        mIntent.putExtra("title", meetDetail.getJobtitle());
                        mIntent.putExtra("companyName", meetDetail.getCompanyname());
                        mIntent.putExtra("projevent", meetDetail.getProjeventid());
                        mIntent.putExtra("projeventbr", meetDetail.getProjeventbr());
                        mIntent.putExtra("projeventjob", meetDetail.getProjeventjob());
                    }
                    startActivity(mIntent);
                }
                break;
            // Requires a loaded, active meeting with both friend-reward amounts non-empty; a
            // missing amount returns silently with no toast. The dialog shows each amount with "元"
            // appended, for example "50" becomes "50元".
            case R.id.share:
                if (isFragmentClickAllowed()) {
                    if (meetDetail != null) {
                        if (meetDetail.isState()) {
                            if (StringUtils.isEmpty(meetDetail.getFirendshowup())) {
                                return;
                            }
                            if (StringUtils.isEmpty(meetDetail.getFirendboardok())) {
                                return;
                            }
                            ShareDialogs.showShareMeetDialog(getActivity(), meetDetail.getFirendshowup() + "元",
                                    meetDetail.getFirendboardok() + "元", new ShareChoiceListener() {
                                        @Override
                                        public void onChoice(int mno) {
                                            // Choices 1 and 2 go to the share presenter with
                                            // different request kinds, choice 3 goes to the
                                            // sign-up presenter; each answer comes back through
                                            // one of the share or failure callbacks.
                                            if (mno == 1) {
                                                onShareStarted();
                                                getSharePresenter(MeetDetailFragment.this).requestShareXcx(1, meetDetail.getEventjobid(), 0);
                                            }
                                            if (mno == 2) {
                                                onShareStarted();
                                                getSharePresenter(MeetDetailFragment.this).requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0, "720", 0);
                                            }
                                            if (mno == 3) {
                                                onShareStarted();
                                                getSignUpPresenter(MeetDetailFragment.this).getJobShareInfo(2, 0, String.valueOf(meetDetail.getEventjobid()));
                                            }

                                        }
                                    });
                        } else {
                            ToastUtils.getInstance().show("该面试会已下线");
                        }
                    }
                }
                break;

            // Sends the same request as dialog choice 2 directly, without the dialog, without the
            // reward checks and without the click gate used by delivery and share.
            case R.id.shareImage:
                if (meetDetail == null) {
                    break;
                }
                if (meetDetail.isState()) {
                    onShareStarted();
                    sharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0, "720", 0);
                } else {
                    ToastUtils.getInstance().show("该面试会已下线");
                }
                break;
            case R.id.phone:
                if (meetDetail == null) {
                    break;
                }
                // Each recognised brand id opens the same phone dialog with its own platform hint;
                // any other id shows nothing and the tap does nothing. Confirming ignores the
                // dialog's parameter and dials the bean's mobile number through the permission
                // check.
                if (meetDetail.isState()) {
                    if (brandId.equals("3001")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在甲平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {
                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (brandId.equals("100001")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在乙平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {

                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (brandId.equals("10001")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在丙平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {

                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (brandId.equals("5001")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在丁平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {
                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else if (brandId.equals("4001")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在戊平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {

                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else if (brandId.equals("3003")) {
                        DialogUtils.showJobDetailPhoneDialog(getContext(), meetDetail.getMobile(), "请告诉对方是在己平台上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String param) {
                                callPhoneWithPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                } else {
                    ToastUtils.getInstance().show("该面试会已下线");
                }
                break;
        }
    }

    /**
     * Static accessors give outside code, and the anonymous listeners above, access to private
     * state of a given fragment.
     */
    public static NewMeetDetailBean getMeetDetail(MeetDetailFragment fragment) {
        return fragment.meetDetail;
    }

    public static ShareContract2.SharePresenter getSharePresenter(MeetDetailFragment fragment) {
        return fragment.sharePresenter;
    }

    public static ApplyContract.ApplyPresenterContract getSignUpPresenter(MeetDetailFragment fragment) {
        return fragment.signUpPresenter;
    }

    /**
     * Same permission check and dialling as the private method.
     */
    public static void callPhone(MeetDetailFragment fragment, String action, String param) {
        fragment.callPhoneWithPermission(action, param);
    }

    /**
     * Runs onShareStarted on the given fragment.
     */
    public static void resetShareState(MeetDetailFragment fragment) {
        fragment.onShareStarted();
    }
}
