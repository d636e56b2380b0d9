/*
 * Shows interview-meet details as a swipeable pager with one MeetDetailFragment per meet id, taken
 * from AppCache.meetIdList or, when the intent's id is not in that list, from that single id.
 * initView must bind the views and create the presenters and RecyclerView adapters before any
 * detail or banner callback arrives, because those callbacks write straight into them. Reaching
 * the last page posts "loadMeet" on EventBus, and a later "loadMeetsuccess" event appends pages
 * for ids not already shown. The bottom buttons act on the detail held by the current page. They
 * call the contact, start sign-up, or ask a presenter for share data whose callback then opens a
 * WeChat or QQ share.
 */
package in.mc.recruit.main.customer.index.meetdetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.taobao.library.VerticalBannerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.dynamic.MontnCastModel;
import in.mc.recruit.main.customer.signup.NewSignUpActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplyContract;
import unnamed.AppCache;
import unnamed.BannerAdapter;
import unnamed.DensityUtil;
import unnamed.DetailPresenterImpl;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.MeetContract;
import unnamed.MeetPresenter;
import unnamed.NetworkUtils;
import unnamed.PrefsUtil;
import unnamed.ShareChoiceListener;
import unnamed.ShareContract2;
import unnamed.ShareDialogs;
import unnamed.SharePresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * Implements three presenter view contracts at once: MeetContract for detail and banner loading,
 * ApplyContract for the QQ web-page share data, and ShareContract2 for the WeChat mini-program and
 * image shares.
 */
public class NewMeetDetailActivity extends BaseActivity implements MeetContract.MeetDetailView, ApplyContract.ApplyView, ShareContract2.ShareView {
    /**
     * Vertical banner filled by showBanners, which stops it, swaps in a new adapter and starts it
     * again.
     */
    @BindView(R.id.banner)
    public VerticalBannerView banner;
    @BindView(R.id.addressTag)
    public TextView addressTag;
    @BindView(R.id.storeRv)
    public RecyclerView storeRv;

    @BindView(R.id.WeChat)
    public LinearLayout WeChat;
    @BindView(R.id.WeChatCircle)
    public LinearLayout WeChatCircle;
    @BindView(R.id.phone)
    public LinearLayout phone;
    /**
     * The sign-up button; bindMeetDetail sets its text, colour, background and enabled state from
     * the meet's state and enrolment flags.
     */
    @BindView(R.id.delivery)
    public TextView signUpMeet;

    @BindView(R.id.inviteFriend)
    public RelativeLayout inviteFriend;

    @BindView(R.id.share)
    public RelativeLayout share;

    @BindView(R.id.firendshowup)
    public TextView firendshowup;
    @BindView(R.id.firendboardok)
    public TextView firendboardok;
    @BindView(R.id.totalreward)
    public TextView totalreward;
    @BindView(R.id.shangjin)
    public TextView shangjin;
    @BindView(R.id.workName)
    public TextView workName;
    @BindView(R.id.salaryType)
    public TextView salaryType;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.companyName)
    public TextView companyName;
    @BindView(R.id.storeCount)
    public TextView storeCount;

    @BindView(R.id.faceTime)
    public TextView faceTime;
    @BindView(R.id.faceAddr)
    public TextView faceAddr;
    @BindView(R.id.comSize)
    public TextView comSize;
    @BindView(R.id.salaryDetail)
    public TextView salaryDetail;
    @BindView(R.id.jobDetail)
    public TextView jobDetail;
    @BindView(R.id.qita)
    public TextView qita;

    @BindView(R.id.memo)
    public TextView memo;

    @BindView(R.id.tagLayout)
    public RecyclerView tagLayout;

    @BindView(R.id.shareImage)
    public ImageView shareImage;

    /**
     * Pager of MeetDetailFragment pages; its current item decides which meet every bottom button
     * in onClick acts on.
     */
    @BindView(R.id.viewPager)
    public ViewPager viewPager;


    /**
     * Handles the detail and banner requests; created and attached in initPresenters.
     */
    private MeetContract.MeetDetailPresenter meetPresenter;
    /**
     * Serves requestShareXcx and requestShareInfo, answered through shareMiniProgram and
     * shareImageToCircle.
     */
    private ShareContract2.SharePresenter wxSharePresenter;
    /**
     * Serves getJobShareInfo for the third share choice, answered through shareWebPage.
     */
    private ApplyContract.ApplyPresenterContract sharePresenter;
    private MeetDetailPagerAdapter pagerAdapter;
    private MeetStoreAdapter storeAdapter;
    /**
     * Grows on each showBanners call; nothing in this class clears it, so repeated calls append
     * rather than replace.
     */
    private List<MontnCastModel> bannerItems = new ArrayList<>();
    /**
     * The same list object is handed to MeetDetailPagerAdapter, so adding here and then calling
     * notifyDataSetChanged grows the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Meet id from the intent extra "jobId"; 0 means the extra was absent.
     */
    private long meetId;
    /**
     * Last position reported by onPageSelected.
     */
    private int selectedPage;
    private int initialPosition;

    /**
     * Reassigned by bindMeetDetail and again at the start of every click from the current page's
     * fragment, so the click handlers see the visible page's meet.
     */
    private NewMeetDetailBean meetDetail;
    private List<NewMeetDetailBean.BranchInfos> storeItems = new ArrayList<>();
    public List<String> tagList = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Ids kept in step with fragments: meetIds.get(i) is the id behind fragments.get(i). onEvent
     * dedupes new ids against it.
     */
    private List<Long> meetIds = new ArrayList<>();
    /**
     * Scratch list rebuilt on each "loadMeetsuccess" to hold the ids that still need a page.
     */
    private List<Long> newMeetIds = new ArrayList<>();
    /**
     * True from posting "loadMeet" until "loadMeetsuccess" arrives, so swiping back onto the last
     * page does not post again.
     */
    private boolean loadingMore = false;
    /**
     * Static, so it is shared by every instance; set in initView and compared against fixed codes
     * in the phone branch to pick the dialog prompt.
     */
    private static String channelCode;

    /**
     * Trims the number before building the tel: URI, so " 123 " becomes "tel:123". A null or
     * all-blank number shows a toast instead of starting an activity.
     */
    private void dialNumber(String dialMode, String number) {
        if (number != null && number.trim().length() > 0) {
            Intent intent = new Intent(dialMode, Uri.parse("tel:" + number.trim()));
            startActivity(intent);
        } else {
            Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dials straight away only when CALL_PHONE is already granted. If the system says a rationale
     * should be shown, it opens this app's settings page. Otherwise it asks for the permission
     * with request code 123, and this method does not dial in either of those cases.
     */
    private void checkCallPermission(String dialMode, String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.CALL_PHONE}, 123);
            }
        } else {
            dialNumber(dialMode, number);
        }
    }

    @Override
    public String getActivityTitle() {
        return "赏金职位";
    }

    /**
     * Must run after ButterKnife.bind and before bindMeetDetail, because the adapters built here
     * wrap storeItems and tagList and bindMeetDetail notifies them.
     */
    private void initRecyclerViews() {
        storeRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        storeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each store card a 3dp left gap in the horizontal list.
                outRect.left = DensityUtil.dp2px(NewMeetDetailActivity.this, 3);
            }
        });
        storeAdapter = new MeetStoreAdapter(R.layout.item_newmeet_store_layout, storeItems);
        storeRv.setAdapter(storeAdapter);

        // Tags flow into a six-column grid, with a 4dp top and left gap per cell.
        tagLayout.setLayoutManager(new GridLayoutManager(this, 6,
                GridLayoutManager.VERTICAL, false));
        tagLayout.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(NewMeetDetailActivity.this, 4.0);
                outRect.left = DensityUtil.dp2px(NewMeetDetailActivity.this, 4.0);
            }
        });
        tagAdapter = new TagAdapter(R.layout.item_tag_detail_layout, tagList);
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * Writes each field only when its value is non-empty, so an empty value leaves the layout's
     * own text in place. The reward text and the tag grid are hidden instead when empty.
     */
    private void bindMeetDetail(NewMeetDetailBean bean) {
        meetDetail = bean;
        if (!StringUtils.isEmpty(bean.getMemo())) {
            memo.setText(bean.getMemo());
        }
        if (!StringUtils.isEmpty(bean.getTitle())) {
            workName.setText(bean.getTitle());
        }
        if (!StringUtils.isEmpty(bean.getSalarystr())) {
            salaryType.setText(bean.getSalarystr());
        }
        if (!StringUtils.isEmpty(bean.getLogo())) {
            ImageLoader.loadWhiteImage(getApplicationContext(), bean.getLogo(), companyLogo);
        } else {
            Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into(companyLogo);
        }
        if (!StringUtils.isEmpty(bean.getCompanyname())) {
            companyName.setText(bean.getCompanyname());
        }

        if (!StringUtils.isEmpty(bean.getContent())) {
            comSize.setText(bean.getContent());
        }
        if (!StringUtils.isEmpty(bean.getMeetingTime())) {
            faceTime.setText(bean.getMeetingTime());
        }
        if (!StringUtils.isEmpty(bean.getLocation())) {
            faceAddr.setText(bean.getLocation());
        }
        if (!StringUtils.isEmpty(bean.getMoneyreward())) {
            shangjin.setText(bean.getMoneyreward());
        } else{
            shangjin.setVisibility(View.GONE);
        }

        // A comma list is split into one tag each: "a,b,c" gives three tags and "a" gives one.
        // String.split drops trailing empty parts, so "a,b," gives two.
        if (!StringUtils.isEmpty(bean.getTags())) {
            tagList.clear();
            if (bean.getTags().contains(",")) {
                String ss[] = bean.getTags().split(",");
                for (int i = 0; i < ss.length; i++) {
                    tagList.add(ss[i]);
                }
            } else {
                tagList.add(bean.getTags());
            }
            tagAdapter.notifyDataSetChanged();
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        // Store entries are appended to storeItems, which the store adapter shares, then the
        // adapter is refreshed.
        if (bean.getBranchInfos() != null && bean.getBranchInfos().size() > 0) {
            storeItems.addAll(bean.getBranchInfos());
            storeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(bean.getIntheshop())) {
            storeCount.setText(bean.getIntheshop());
        }
        if (!StringUtils.isEmpty(bean.getSalaryinfo())) {
            salaryDetail.setText(bean.getSalaryinfo());
        }
        if (!StringUtils.isEmpty(bean.getRequirements())) {
            jobDetail.setText(bean.getRequirements());
        }
        if (!StringUtils.isEmpty(bean.getOther())) {
            qita.setText(bean.getOther());
        }

        // The two friend rewards and the total are wrapped in fixed Chinese text with the yuan
        // unit, for example "5" shows as "你得5元".
        if (!StringUtils.isEmpty(bean.getFirendshowup())) {
            firendshowup.setText("你得" + bean.getFirendshowup() + "元");
        }
        if (!StringUtils.isEmpty(bean.getFirendboardok())) {
            firendboardok.setText("你再得" + bean.getFirendboardok() + "元");
        }

        if (!StringUtils.isEmpty(bean.getTotalreward())) {
            totalreward.setText("邀请好友面试，最高可赚" + bean.getTotalreward() + "元");
        }

        // Three button states: an inactive meet shows expired and disabled, an active meet already
        // enrolled shows enrolled and disabled, and only an active, unenrolled meet enables
        // sign-up.
        if (bean.isState()) {
            if (bean.isIsenroll()) {
                signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor));
                signUpMeet.setText("已报名");
                signUpMeet.setEnabled(false);
                signUpMeet.setBackgroundResource(R.color.colorF0F0);
            } else {
                signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor2));
                signUpMeet.setText("我要面试");
                signUpMeet.setEnabled(true);
                signUpMeet.setBackgroundResource(R.color.white);
            }
        } else {
            signUpMeet.setTextColor(ContextCompat.getColor(this, R.color.mainTextColor));
            signUpMeet.setText("已过期");
            signUpMeet.setEnabled(false);
            signUpMeet.setBackgroundResource(R.color.colorF0F0);
        }

    }

    /**
     * Picks loading state 3 when there is no network connection and state 4 otherwise, after
     * removing the loading placeholder.
     */
    @Override
    public void onLoadFailed(String message) {
        removeLoadingPreLayout();
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    /**
     * The banner is stopped before its adapter is replaced and restarted after, so scrolling
     * resumes over the new list.
     */
    @Override
    public void showBanners(List<MontnCastModel> models) {
        bannerItems.addAll(models);
        BannerAdapter mbannerAdapter = new BannerAdapter(bannerItems);
        banner.stop();
        banner.setAdapter(mbannerAdapter);
        banner.start();
    }

    /**
     * Presenters are created once and re-attached on every call, so repeat calls reuse the same
     * instances. cancelPresenters and stopPresenters assume this has already run.
     */
    public void initPresenters() {
        if (meetPresenter == null) {
            meetPresenter = new MeetPresenter();
        }
        meetPresenter.attachView(this);

        if (wxSharePresenter == null) {
            wxSharePresenter = new SharePresenter();
        }
        wxSharePresenter.attachView(this);


        if (sharePresenter == null) {
            sharePresenter = new DetailPresenterImpl();
        }
        sharePresenter.attachView(this);
    }

    /**
     * Cancels pending requests on the two share/detail presenters but only detaches the third;
     * needs initPresenters to have run, or the fields are null.
     */
    public void cancelPresenters() {
        meetPresenter.cancelRequests();
        wxSharePresenter.cancelRequests();
        sharePresenter.detachView();
    }

    /**
     * Detaches all three views; like cancelPresenters it needs initPresenters to have run first.
     */
    public void stopPresenters() {
        meetPresenter.detachView();
        wxSharePresenter.detachView();
        sharePresenter.detachView();
    }

    /**
     * Also closes the loading dialog so the screen is not left blocked when the warning shows.
     */
    public void showWarning(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    public void showToast(String message) {
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onShareFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onRequestFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Builds a WeChat mini-program card from the server model: thumbnail from its image URL, plus
     * title, description and page path. It then shares to WEIXIN with shareListener as the
     * callback.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel model) {
        dismissLoadingDialog();
        UMMin umMin = new UMMin("http://meet.example/index.html");
        UMImage image = new UMImage(this, model.getImgurl());

        umMin.setThumb(image);
        umMin.setTitle(model.getTitle());
        umMin.setDescription(model.getDescription());
        umMin.setPath(model.getPath());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    /**
     * Clears the loading placeholder before filling the views so the content is not hidden behind
     * it.
     */
    @Override
    public void onMeetDetailLoaded(NewMeetDetailBean meetDetailBean) {
        removeLoadingPreLayout();
        bindMeetDetail(meetDetailBean);
    }

    public void onDetailsShown() {
    }

    /**
     * Shares one image, from the URL returned for the circle request, to WEIXIN_CIRCLE; no result
     * callback is attached.
     */
    @Override
    public void shareImageToCircle(String url) {
        dismissLoadingDialog();
        UMImage image = new UMImage(this, url);
        new ShareAction(this).setPlatform(
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .share();
    }

    /**
     * Shares a QQ web card. The description always carries the work address, and adds a second
     * line with the welfare only when it is non-empty, e.g. address "A" and welfare "B" give
     * "工作地点:A\n公司福利:B".
     */
    @Override
    public void shareWebPage(JobShareBean shareBean) {
        dismissLoadingDialog();
        UMImage image = new UMImage(this, shareBean.getLogo());
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        if(StringUtils.isEmpty(shareBean.getWelfare())){
            web.setDescription("工作地点:" + shareBean.getAddr());
        }else {
            web.setDescription("工作地点:" + shareBean.getAddr()
                    + "\n" + "公司福利:" + shareBean.getWelfare());
        }
        web.setThumb(image);
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    public void onSignUpFinished() {
    }

    public void resetShareState(Context context) {
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Order matters: the layout is set before ButterKnife.bind, and the EventBus registration here
     * is matched by the unregister in onDestroy. Presenters and adapters are ready before any
     * request can answer.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_meet_detail);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
                R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);

        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPresenters();
        initRecyclerViews();
        channelCode = getResources().getString(R.string.APPID);

        // Defaults to true, so the guide mask shows on each visit until the user confirms it once.
        boolean isFirstInMeet = PrefsUtil.getBoolean(getApplication(), "isfirstinMeet", true);

        // Copies every cached id into meetIds and builds its page, keeping both lists
        // index-aligned.
        for (int i = 0; i < AppCache.meetIdList.size(); i++) {
            meetIds.add(AppCache.meetIdList.get(i));
            fragments.add(MeetDetailFragment.newInstance(AppCache.meetIdList.get(i)));
        }
        // 从报名记录、猎头页打开时列表里没有这场面试会：只显示这一场
        meetId = getIntent().getLongExtra("jobId", 0L);
        // When the id is already in the cached list, the full list is kept and the intent's
        // "position" chooses the start page, e.g. list [11,12,13] with position 1 opens on meet
        // 12.
        if (meetId != 0 && !AppCache.meetIdList.contains(meetId)) {
            meetIds.clear();
            fragments.clear();
            meetIds.add(meetId);
            fragments.add(MeetDetailFragment.newInstance(meetId));
        }

        initialPosition = getIntent().getIntExtra("position", 0);

        // The adapter gets the same fragments list, not a copy, so later additions in onEvent show
        // up after notifyDataSetChanged.
        pagerAdapter = new MeetDetailPagerAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so neighbouring details
        // stay loaded while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(initialPosition);
        pagerAdapter.notifyDataSetChanged();

        // The listener is added after setCurrentItem, so selecting the start page does not post
        // "loadMeet"; only a later page change can.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 pages, landing on position 4 posts "loadMeet" once and sets loadingMore,
                // and further visits to that page post nothing until onEvent clears the flag.
                selectedPage = position;
                // Reaching the last page asks for the next batch of meets
                if (position == fragments.size() - 1 && !loadingMore) {
                    EventBus.getDefault()
                            .post(new EventMessage("loadMeet"));
                    loadingMore = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (isFirstInMeet) {
            DialogUtils.showJobMaskDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String data) {
                    // Only the confirm path stores false; cancelling leaves the flag set, so the
                    // mask appears again next time.
                    PrefsUtil.putBoolean(getApplication(), "isfirstinMeet", false);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Runs on the main thread because it changes the pager and adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String messageType = message.getMessage();
        // A successful sign-up elsewhere closes this screen.
        if ("sign_up_success".equals(messageType)) {
            finish();
        } else if ("loadMeetsuccess".equals(messageType)) {
            // Starts from the whole cached list. For example, meetIds [1,2,3] and cache [2,3,4,5]
            // leave [4,5] after the loop.
            newMeetIds.clear();
            newMeetIds.addAll(AppCache.meetIdList);
            // Drop ids that already have a page
            for (int i = 0; i < newMeetIds.size(); i++) {
                Long newId = newMeetIds.get(i);
                for (int j = 0; j < meetIds.size(); j++) {
                    // Compares by value, null-safely, because boxed Long ids above the small
                    // cached range are separate objects and == would not match them.
                    if (newId == null ? meetIds.get(j) == null : newId.equals(meetIds.get(j))) {
                        // Removing shifts later ids left by one; stepping i back makes the next
                        // pass read the id that moved into slot i.
                        newMeetIds.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // meetIds keeps every id that already has a page. The duplicate check on the next
            // "loadMeetsuccess" compares against all of them.
            meetIds.addAll(newMeetIds);
            // Each new id gets a page and the adapter is told after every add, so the page count
            // follows the fragments list.
            for (int i = 0; i < newMeetIds.size(); i++) {
                fragments.add(MeetDetailFragment.newInstance(newMeetIds.get(i)));
                pagerAdapter.notifyDataSetChanged();
            }
            // Cleared even when no new ids came, so reaching the last page again can ask for
            // another batch.
            loadingMore = false;
        }
    }

    /**
     * The cast holds because every entry added to fragments in this class is a MeetDetailFragment.
     * meetDetail is null until that page's detail has loaded.
     */
    @OnClick({R.id.WeChat, R.id.WeChatCircle, R.id.delivery, R.id.phone , R.id.inviteFriend,R.id.shareImage,R.id.share})
    public void onClick(View view) {
        // 底部按钮作用于当前页的面试会
        meetDetail = MeetDetailFragment.getMeetDetail((MeetDetailFragment) fragments.get(viewPager.getCurrentItem()));
        switch (view.getId()) {
            // Posts a tab-switch event for the previous screen, then closes this one.
            case R.id.inviteFriend:
                EventBus.getDefault().post(new EventMessage("jump_tab_2"));
                finish();
                break;
            case R.id.phone:
                // The WeChat, WeChatCircle and shareImage branches read meetDetail with no
                // null check. They need the current page's detail to have loaded first.
                if (meetDetail == null)
                    return;

                // Only an active meet offers a call; otherwise a toast says the meet is offline.
                if (meetDetail.isState()) {
                    // The channel code only picks the prompt text of the phone dialog. Every
                    // branch wires the same confirm action, and a code matching none of them shows
                    // no dialog.
                    if (channelCode.equals("3001")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在蓝鲸求才上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                // Reads the meetDetail field when confirm is tapped, not when the
                                // dialog was opened.
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    } else if (channelCode.equals("100001")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在星河工作上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    } else if (channelCode.equals("10001")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在星河奖励上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    } else if (channelCode.equals("5001")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在松果求才上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    } else if (channelCode.equals("4001")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在橙子求才上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (channelCode.equals("3003")) {
                        DialogUtils.showJobDetailPhoneDialog(NewMeetDetailActivity.this, meetDetail.getMobile(), "请告诉对方是在云朵找工上看到的", new DialogCallback() {
                            @Override
                            public void onConfirm(String data) {
                                checkCallPermission(Intent.ACTION_CALL, meetDetail.getMobile());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }else {
                    ToastUtils.getInstance().show("该面试会已下线");
                }
                break;
            case R.id.WeChat:
                // The loading dialog stays up until a view callback answers. shareMiniProgram,
                // shareImageToCircle, shareWebPage, onShareFailed and onRequestFailed
                // each dismiss it.
                showLoadingDialog();
                // The mini-program share data comes back through shareMiniProgram, or through
                // onShareFailed on failure.
                wxSharePresenter.requestShareXcx(1, meetDetail.getEventjobid(), 0);
                break;
            case R.id.WeChatCircle:
                showLoadingDialog();
                // Requests the circle share image; the result arrives in shareImageToCircle.
                wxSharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0, "720", 0);
                break;
            case R.id.shareImage:
                // Same request as the WeChatCircle button, but gated on the meet being active.
                if (meetDetail.isState()) {
                    showLoadingDialog();
                    wxSharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0, "720", 0);
                }else {
                    ToastUtils.getInstance().show("该面试会已下线");
                }
                break;
            case R.id.share:

                // Gated by the base activity's click check before anything else runs.
                if (isActivityClickAllowed()) {
                    if (meetDetail == null)
                        return;

                    if(meetDetail.isState()){
                        // Both friend reward amounts are shown in the dialog, so the dialog is
                        // skipped when either is empty.
                        if (StringUtils.isEmpty(meetDetail.getFirendshowup())) {
                            return;
                        }
                        if (StringUtils.isEmpty(meetDetail.getFirendboardok())) {
                            return;
                        }
                        ShareDialogs.showShareMeetDialog(this, meetDetail.getFirendshowup() + "元",
                                meetDetail.getFirendboardok() + "元", new ShareChoiceListener() {
                                    @Override
                                    public void onChoice(int choice) {
                                        // Choice 1 shares the mini program, 2 the circle image,
                                        // and 3 the QQ web page, whose data comes from
                                        // getJobShareInfo and is handled in shareWebPage.
                                        if (choice == 1) {
                                            showLoadingDialog();
                                            wxSharePresenter.requestShareXcx(1, meetDetail.getEventjobid(), 0);
                                        }
                                        if (choice == 2) {
                                            showLoadingDialog();
                                            wxSharePresenter.requestShareInfo(2, String.valueOf(meetDetail.getEventjobid()), 0, "720", 0);
                                        }
                                        if (choice == 3) {
                                            showLoadingDialog();
                                            sharePresenter.getJobShareInfo(2, 0, String.valueOf(meetDetail.getEventjobid()));
                                        }
                                    }
                                });
                    }else {
                        ToastUtils.getInstance().show("该面试会已下线");
                    }


                }
                break;
            // Opens sign-up even when the current page's detail is not loaded yet; in that case no
            // extras are passed.
            case R.id.delivery:
                if (isActivityClickAllowed() ) {
                    Intent intent = new Intent(this, NewSignUpActivity.class);
                    if (meetDetail != null) {
                        intent.putExtra("logo", meetDetail.getLogo());
                        intent.putExtra("title", meetDetail.getJobtitle());
                        intent.putExtra("companyName", meetDetail.getCompanyname());
                        intent.putExtra("projevent", meetDetail.getProjeventid());
                        intent.putExtra("projeventbr", meetDetail.getProjeventbr());
                        intent.putExtra("projeventjob", meetDetail.getProjeventjob());
                    }
                    startActivity(intent);

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Callback for the mini-program and web-page shares; every method is empty, so share results
     * are ignored.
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
     * Pager over the activity's fragments list. FragmentStatePagerAdapter keeps only saved state
     * for pages it tears down. The inherited getItemPosition reports positions as unchanged, so
     * notifyDataSetChanged grows the count without rebuilding existing pages.
     */
    public class MeetDetailPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MeetDetailPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            // Stores the caller's list reference, so changes to the activity's list are seen on
            // the next notify.
            this.fragments = data;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }

}
