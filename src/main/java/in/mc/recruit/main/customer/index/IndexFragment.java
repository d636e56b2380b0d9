/*
 * Drives the customer home screen: a collapsing header with a top image carousel, a two-image row,
 * a three-image row, a vertically scrolling question ticker, and a two-tab pager below it.
 * onCreateView binds the views, registers with EventBus, creates both presenters and then runs
 * initViews. initViews lays out the title bar, wires the click handlers, asks the presenters for
 * data, and starts location or requests permission for it. The presenter callbacks showBanners and
 * showProblemList fill lists that the click handlers later read by index, routing each item by its
 * jump type and page type. The resolved city is written here, to AppCache and to
 * IndexTabOneFragment.areaCode, and then announced with a "location_success" event.
 */
package in.mc.recruit.main.customer.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.DisableScrollViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.taobao.library.VerticalBannerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.dynamic.DynamicActivity;
import in.mc.recruit.main.customer.index.meetdetail.MeetDetailActivity;
import in.mc.recruit.main.customer.jobsearch.JobSearchActivity;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.myinvitation.MyInvitationActivity;
import in.mc.recruit.main.customer.mywallet.WalletActivity;
import in.mc.recruit.main.customer.personalresume.PersonalResumeActivity;
import in.mc.recruit.main.customer.pluralism.PluralismLsitActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.qacommunity.QACommunityActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.utils.GlideImageLoader;
import in.mc.recruit.utils.WhlBehavior;
import in.mc.recruit.weiget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AreaFunctionDbHelper;
import unnamed.BannerContract;
import unnamed.BannerPresenterImpl;
import unnamed.CityDataInitializer;
import unnamed.CityDbHelper;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.IndexPagerAdapter;
import unnamed.PrefsUtil;
import unnamed.ProblemBannerAdapter;
import unnamed.ProblemNewContract;
import unnamed.ProblemNewPresenterImpl;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


/**
 * Implements both view contracts, so one fragment receives the banner groups from one presenter
 * and the question list from the other. Callbacks may arrive at any time after initViews has
 * issued the requests, and they write straight into bound views, so they rely on the view still
 * being bound.
 */
public class IndexFragment extends BaseFragment implements BannerContract.BannerView, ProblemNewContract.ProblemNewView {

    /**
     * States derived from the app bar's vertical offset; they are kept only so that an EventBus
     * message is posted on a change of state and not on every scroll pixel.
     */
    public enum AppBarState { EXPANDED, COLLAPSED, INTERNEDIATE }
    /**
     * Null until the first offset callback, so that first callback always differs from the new
     * state and always posts exactly one event.
     */
    private AppBarState appBarState;

    /**
     * Taken from the app bar's CoordinatorLayout params in initViews; onEvent swaps its drag
     * callback to lock or unlock dragging of the header.
     */
    private WhlBehavior whlBehavior;
    @BindView(R.id.ab_layout)
    public AppBarLayout abLayout;
    /**
     * Held in a field so the very same listener instance can be removed and re-added when the
     * fragment is hidden, shown, or changes user visibility.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private CoordinatorLayout.LayoutParams behaviorParams;
    @BindView(R.id.arrowDown)
    public ImageView arrowDown;
    //头部
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.dynamic)
    public RelativeLayout dynamic;
    @BindView(R.id.searchView)
    public LinearLayout searchView;
    @BindView(R.id.verticalBanner)
    public VerticalBannerView verticalBanner;
    @BindView(R.id.ivDynamic)
    public ImageView ivDynamic;
    @BindView(R.id.tab)
    public EnhanceTabLayout tab;
    @BindView(R.id.viewpager)
    public DisableScrollViewPager viewpager;

    /**
     * Scratch list rebuilt from the user's wanted post types each time a page-type-5 item is
     * clicked; it is cleared first so entries from an earlier click do not remain.
     */
    private ArrayList<PostTypeBean> postTypes = new ArrayList<>();
    /**
     * 地图
     */
    public AMapLocationClientOption locationOption = null;
    /**
     * Created in startLocation; stopped and set to null in onDestroyView, so it is non-null only
     * while a location request may be pending.
     */
    public AMapLocationClient locationClient = null;

    @BindView(R.id.headhunterLayout)
    public ImageView headhunterLayout;
    @BindView(R.id.WelfareLayout)
    public ImageView WelfareLayout;
    @BindView(R.id.threeBanner)
    public LinearLayout threeBanner;
    @BindView(R.id.banner1)
    public ImageView banner1;
    @BindView(R.id.banner2)
    public ImageView banner2;
    @BindView(R.id.banner3)
    public ImageView banner3;
    @BindView(R.id.twoBanner)
    public LinearLayout twoBanner;
    @BindView(R.id.Anchor)
    public LinearLayout Anchor;

    //轮播图
    private List<BannerModel> topBanners = new ArrayList<>();
    /**
     * Holds the type 2 banner results: index 0 drives headhunterLayout and index 1 drives
     * WelfareLayout, both for images and for click routing.
     */
    private List<BannerModel> headhunterBanners = new ArrayList<>();
    /**
     * Holds the type 4 banner results: indexes 0, 1 and 2 map to banner1, banner2 and banner3, and
     * each click handler checks the size before reading its index.
     */
    private List<BannerModel> threeBanners = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field must not be touched.
     */
    private Unbinder unbinder;
    /**
     * Local copy of AppCache.cityDataList, searched by name in the location callback to turn the
     * located city into an area code.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();
    //城市
    private SQLiteDatabase database;
    private AreaFunctionDbHelper dbHelper;
    /**
     * Last resolved area code for this screen; it stays 0 until a location result, a city pick, or
     * a permission refusal sets it.
     */
    private int areaCode;
    /**
     * True only after a location callback with error code 0; the search and page-14 handlers use
     * it as their second fallback.
     */
    private boolean locationSuccess;
    private String cityName;
    /**
     * Requests banner groups by type (1, 2 and 4); each result comes back through showBanners with
     * the same type.
     */
    private BannerContract.BannerPresenter listPresenter;
    /**
     * Rebuilt on every showProblemList call around the refreshed problemList.
     */
    private ProblemBannerAdapter problemAdapter;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * City name from the city picker result; a null value stops onActivityResult before it changes
     * the page or the label.
     */
    private String selectedCity;
    /**
     * Loads the question list for the vertical ticker and records that the invite dialog has been
     * answered.
     */
    private ProblemNewContract.ProblemNewPresenter bannerPresenter;
    /**
     * Read from preferences in onCreateView and appended to the first two-image row item's web
     * address.
     */
    private String token;
    /**
     * The user's invite code, or an empty string when there is no user info, appended next to the
     * token.
     */
    private String userCode;
    private String appId;
    /**
     * Image addresses for the top carousel, kept in the same order as topBanners so a carousel
     * position indexes both lists.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Items shown in the vertical ticker; cleared and refilled on each successful load.
     */
    private List<ProblemNewListModel> problemList = new ArrayList<>();
    /**
     * Analytics instance used to record clicks on ticker items.
     */
    private GrowingIO growingIO = GrowingIO.getInstance();

    /**
     * Requires views already bound and both presenters already created by onCreateView, since it
     * reads bound views and calls both presenters right away.
     */
    private void initViews() {

        // The database is obtained here because loadCityList, near the end of this method, may
        // pass it to CityDataInitializer.
        dbHelper = CityDbHelper.getInstance(getActivity());
        database = dbHelper.getWritableDatabase();
        // Fixed 44dp title bar height converted to pixels; on a density of 3 that is 132px.
        ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 44));
        // Pushes the title bar below the status bar, so with a 72px status bar the 132px bar
        // starts 72px from the top.
        lp.setMargins(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        titleLayout.setLayoutParams(lp);

        // Forwards to onAppBarOffsetChanged; stored in offsetListener so the same instance can
        // later be removed.
        offsetListener = (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset);
        appId = getResources().getString(R.string.APPID);

        // Registered once here; onHiddenChanged and setUserVisibleHint later remove and re-add it
        // as visibility changes.
        abLayout.addOnOffsetChangedListener(offsetListener);
        behaviorParams = (CoordinatorLayout.LayoutParams) abLayout.getLayoutParams();
        // Assumes the layout gives the app bar a WhlBehavior; any other behavior type would fail
        // this cast.
        whlBehavior = (WhlBehavior) behaviorParams.getBehavior();

        // Without user info, neither the unread badge nor the invite dialog is touched.
        if (AppCache.userInfo != null) {
            if (AppCache.userInfo.isUserdynamicunread()) {
                ivDynamic.setVisibility(View.VISIBLE);
            } else {
                ivDynamic.setVisibility(View.GONE);
            }
            // A popup value of 0 shows the invite dialog; both buttons report through updatePopup
            // so the dialog is recorded as answered.
            if (AppCache.userInfo.getPopup() == 0) { //从来没弹过邀请 邀请人的弹窗提醒
                DialogUtils.showInviteFriendsDialog(getActivity(), new DialogCallback() {
                    @Override
                    public void onConfirm(String content) {
                        // On confirm, the tab switch and the updatePopup call both happen only
                        // when the host is CustomerMainActivity; with any other host, confirm does
                        // nothing.
                        if (getActivity() instanceof CustomerMainActivity) {
                            ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            bannerPresenter.updatePopup();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel always records the popup as answered without changing tabs.
                        bannerPresenter.updatePopup();
                    }
                });
            }
        }

        // The lists are cleared because onCreateView can run again on the same fragment instance,
        // and without clearing, titles, tabs and banner entries would be appended twice.
        tabTitles.clear();
        tabFragments.clear();
        topBanners.clear();
        bannerImages.clear();
        headhunterBanners.clear();
        threeBanners.clear();
        // Title order defines page order: page 0 is the first title and page 1 the second, which
        // other code selects directly with index 1.
        tabTitles.add("赏金职位");
        tabTitles.add("同城职位");
        tabFragments.add(NewIndexMeetFragment.newInstance());
        tabFragments.add(IndexTabOneFragment.newInstance());
        // Adds one tab per title, so the tab count always equals tabTitles.size().
        for (int i = 0; i < tabTitles.size(); i++) {
            tab.addTab(tabTitles.get(i));
        }
        // The tabs are linked to the pager before the adapter is set and the page listener is
        // added.
        tab.setupWithViewPager(viewpager);
        viewpager.setAdapter(new IndexPagerAdapter(getChildFragmentManager()));
        // Keeps the tab indicator in step when the user swipes the pager.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab.getTabLayout()));
        // Selecting a tab moves the pager to that position and posts "PopGone" so listeners can
        // close any open popup.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                EventBus.getDefault().post(new EventMessage("PopGone"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // 轮播图
        listPresenter.loadBanners(1);
        // 轮播图
        listPresenter.loadBanners(2);
        // 轮播图
        listPresenter.loadBanners(4);
        // 新数据的加载
        bannerPresenter.loadProblems();

        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {  //设置点击事件
            // The carousel position indexes topBanners, which keeps the same order as
            // bannerImages. A jump type of 1 routes inside the app by page type; any other jump
            // type opens WebH5Activity with the item's address and areaCode.
            @Override
            public void OnBannerClick(int position) {
                if (topBanners.get(position).getJumptype() == 1) { //内部页面跳转
                    // One Intent is shared by the cases; cases that switch tabs or call
                    // ActivityNavigator leave it unused.
                    Intent intent = new Intent();
                    // Page types 1 to 16 are handled here; any other value falls through the
                    // switch and the click does nothing.
                    switch (topBanners.get(position).getPagetype()) {
                        // Page types 1 and 2 switch the main screen's bottom tab to 1 or 2, and
                        // only when the host is CustomerMainActivity.
                        case 1:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(1);
                            }
                            break;
                        case 2:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            }
                            break;
                        //个人简历
                        case 3:
                            intent.setClass(getActivity(), PersonalResumeActivity.class);
                            startActivity(intent);
                            break;
                        //钱包
                        case 4:
                            intent.setClass(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            break;
                        // Builds the post-type list from the user's wanted ids before opening the
                        // post-type screen.
                        case 5:
                            // Without user info the click ends here and nothing opens.
                            if (AppCache.userInfo == null) {
                                return;
                            }
                            postTypes.clear();
                            // Comma-separated ids are paired by index with getWantfunsarr: for
                            // "12,34" the beans are (name 0, 12) and (name 1, 34). A non-numeric
                            // id throws NumberFormatException.
                            if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                for (int i = 0; i < eachid.length; i++) {
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                }
                            } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                            }
                            // Opened even when postTypes is empty, which happens when the
                            // wanted-id string is "".
                            ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                            break;
                        case 6:
                            intent.setClass(getActivity(), MoneyCardActivity.class);
                            startActivity(intent);
                            break;
                        //意见反馈
                        case 7:
                            intent.setClass(getActivity(), WebH5Activity.class);
                            intent.putExtra("title", "意见反馈");
                            intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                            startActivity(intent);
                            break;
                        //我的邀请
                        case 8:
                            intent.setClass(getActivity(), MyInvitationActivity.class);
                            startActivity(intent);
                            break;
                        //投递记录
                        case 9:
                            ActivityNavigator.openDeliveryRecord(getActivity());
                            break;
                        //看过我
                        case 10:
                            ActivityNavigator.openSeeMe(getActivity());
                            break;
                        //我的会议
                        case 11:
                            ActivityNavigator.openMyMeet(getActivity());
                            break;
                        //普通职位详情
                        case 12:
                            // The parameter must be a decimal integer job id; otherwise
                            // Integer.parseInt throws NumberFormatException.
                            ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(topBanners.get(position).getParameter()));
                            break;
                        //会议详情
                        case 13:
                            intent.setClass(getActivity(), MeetDetailActivity.class);
                            // The same parameter field is read as a long id for the meeting detail
                            // screen.
                            intent.putExtra("jobId", Long.valueOf(topBanners.get(position).getParameter()));
                            startActivity(intent);
                            break;
                        // Chooses the city for the list in three tiers: AppCache values when both
                        // the name and code are set, then this fragment's own located values, then
                        // the fixed pair 310001 and "上海".
                        case 14:
                            if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", AppCache.areaCode);
                                intent.putExtra("currentCity", AppCache.cityName);
                                startActivity(intent);
                            } else if (locationSuccess) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("currentCity", cityName);
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                // Fixed default used when neither cache nor location provides a
                                // city; the same pair is used when location fails or permission is
                                // refused.
                                intent.putExtra("areaCode", 310001);
                                intent.putExtra("currentCity", "上海");
                                startActivity(intent);
                            }
                            break;
                        //问答社区
                        case 15:
                            QACommunityActivity.start(getActivity(), 1);
                            break;
                        case 16:
                            // Only the top carousel handles page type 16; the parameter is read as
                            // an integer id for the answer detail.
                            AnswerDetailActivity.launch(getActivity(), Integer.valueOf(topBanners.get(position).getParameter()), 1, 0, 0);
                            break;
                    }
                } else {
                    // Non-internal items get areaCode as an extra and the item's address, with
                    // nothing appended to it.
                    Intent intent = new Intent(getActivity(), WebH5Activity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("url", topBanners.get(position).getUrl());
                    startActivity(intent);
                }

            }
        });

        // Routes the first type 2 item (index 0); clicks do nothing while headhunterBanners is
        // empty.
        headhunterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before any routing.
                VdsAgent.onClick(this, view);
                // Records a Umeng analytics event for every click, including clicks that route
                // nowhere because the list is empty.
                MobclickAgent.onEvent(getActivity(), "MC_APP_C_0001");
                if (headhunterBanners.size() > 0) {
                    if (headhunterBanners.get(0).getJumptype() == 1) { //内部页面跳转
                        Intent intent = new Intent();
                        // Handles page types 1 to 14 with the same routing table as the top
                        // carousel; 15 and 16 are not handled here and do nothing.
                        switch (headhunterBanners.get(0).getPagetype()) {
                            case 1:
                                if (getActivity() instanceof CustomerMainActivity) {
                                    ((CustomerMainActivity) getActivity()).jumpToTab(1);
                                }
                                break;
                            case 2:
                                if (getActivity() instanceof CustomerMainActivity) {
                                    ((CustomerMainActivity) getActivity()).jumpToTab(2);
                                }
                                break;
                            //个人简历
                            case 3:
                                intent.setClass(getActivity(), PersonalResumeActivity.class);
                                startActivity(intent);
                                break;
                            //钱包
                            case 4:
                                intent.setClass(getActivity(), WalletActivity.class);
                                startActivity(intent);
                                break;
                            case 5:
                                if (AppCache.userInfo == null) {
                                    return;
                                }
                                postTypes.clear();
                                // Same wanted-id parsing as the carousel handler: for "12,34", two
                                // beans paired by index with the name list.
                                if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                    String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                    for (int i = 0; i < eachid.length; i++) {
                                        postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                    }
                                } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));

                                }
                                ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                                break;
                            case 6:
                                intent.setClass(getActivity(), MoneyCardActivity.class);
                                startActivity(intent);
                                break;
                            //意见反馈
                            case 7:
                                intent.setClass(getActivity(), WebH5Activity.class);
                                intent.putExtra("title", "意见反馈");
                                intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                                startActivity(intent);
                                break;
                            //我的邀请
                            case 8:
                                intent.setClass(getActivity(), MyInvitationActivity.class);
                                startActivity(intent);
                                break;
                            //投递记录
                            case 9:
                                ActivityNavigator.openDeliveryRecord(getActivity());
                                break;
                            //看过我
                            case 10:
                                ActivityNavigator.openSeeMe(getActivity());
                                break;
                            //我的会议
                            case 11:
                                ActivityNavigator.openMyMeet(getActivity());
                                break;
                            //普通职位详情
                            case 12:
                                ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(headhunterBanners.get(0).getParameter()));
                                break;
                            //会议详情
                            case 13:
                                intent.setClass(getActivity(), MeetDetailActivity.class);
                                intent.putExtra("jobId", Long.valueOf(headhunterBanners.get(0).getParameter()));
                                startActivity(intent);
                                break;
                            case 14:
                                // Same three-tier city choice as the carousel: AppCache, then the
                                // located values, then 310001 and "上海".
                                if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", AppCache.areaCode);
                                    intent.putExtra("currentCity", AppCache.cityName);
                                    startActivity(intent);
                                } else if (locationSuccess) {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", areaCode);
                                    intent.putExtra("currentCity", cityName);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", 310001);
                                    intent.putExtra("currentCity", "上海");
                                    startActivity(intent);
                                }
                                break;
                        }
                    } else {
                        // Unlike the other web branches, this one passes the stored token and
                        // invite code in the query.
                        Intent intent = new Intent(getActivity(), WebH5Activity.class);
                        intent.putExtra("areaCode", areaCode);
                        // For an address U, the loaded address becomes U?t=<token>&code=<invite
                        // code>; with no user info the code part is empty.
                        intent.putExtra("url", headhunterBanners.get(0).getUrl() + "?t=" + token + "&code=" + userCode);
                        startActivity(intent);
                    }
                }


            }
        });

        //福利广告
        WelfareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Acts only when exactly two type 2 items are stored; index 1 is then the item
                // shown in WelfareLayout.
                if (headhunterBanners.size() == 2) {
                    if (headhunterBanners.get(1).getJumptype() == 1) { //内部页面跳转
                        Intent intent = new Intent();
                        // Page types 1 to 14 route exactly as in the first-item handler.
                        switch (headhunterBanners.get(1).getPagetype()) {
                            case 1:
                                if (getActivity() instanceof CustomerMainActivity) {
                                    ((CustomerMainActivity) getActivity()).jumpToTab(1);
                                }
                                break;
                            case 2:
                                if (getActivity() instanceof CustomerMainActivity) {
                                    ((CustomerMainActivity) getActivity()).jumpToTab(2);
                                }
                                break;
                            //个人简历
                            case 3:
                                intent.setClass(getActivity(), PersonalResumeActivity.class);
                                startActivity(intent);
                                break;
                            //钱包
                            case 4:
                                intent.setClass(getActivity(), WalletActivity.class);
                                startActivity(intent);
                                break;
                            case 5:
                                if (AppCache.userInfo == null) {
                                    return;
                                }
                                postTypes.clear();
                                if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                    String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                    for (int i = 0; i < eachid.length; i++) {
                                        postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                    }
                                } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));

                                }
                                ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                                break;
                            case 6:
                                intent.setClass(getActivity(), MoneyCardActivity.class);
                                startActivity(intent);
                                break;
                            //意见反馈
                            case 7:
                                intent.setClass(getActivity(), WebH5Activity.class);
                                intent.putExtra("title", "意见反馈");
                                intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                                startActivity(intent);
                                break;
                            //我的邀请
                            case 8:
                                intent.setClass(getActivity(), MyInvitationActivity.class);
                                startActivity(intent);
                                break;
                            //投递记录
                            case 9:
                                ActivityNavigator.openDeliveryRecord(getActivity());
                                break;
                            //看过我
                            case 10:
                                ActivityNavigator.openSeeMe(getActivity());
                                break;
                            //我的会议
                            case 11:
                                ActivityNavigator.openMyMeet(getActivity());
                                break;
                            //普通职位详情
                            case 12:
                                ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(headhunterBanners.get(1).getParameter()));
                                break;
                            //会议详情
                            case 13:
                                intent.setClass(getActivity(), MeetDetailActivity.class);
                                intent.putExtra("jobId", Long.valueOf(headhunterBanners.get(1).getParameter()));
                                startActivity(intent);
                                break;
                            case 14:
                                if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", AppCache.areaCode);
                                    intent.putExtra("currentCity", AppCache.cityName);
                                    startActivity(intent);
                                } else if (locationSuccess) {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", areaCode);
                                    intent.putExtra("currentCity", cityName);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(getContext(), PluralismLsitActivity.class);
                                    intent.putExtra("areaCode", 310001);
                                    intent.putExtra("currentCity", "上海");
                                    startActivity(intent);
                                }
                                break;
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), WebH5Activity.class);
                        intent.putExtra("areaCode", areaCode);
                        // The second item's address is used as stored, with no token or invite
                        // code appended.
                        intent.putExtra("url", headhunterBanners.get(1).getUrl());
                        startActivity(intent);

                    }
                }


            }
        });

        // 加载城市列表
        loadCityList();
        // 定位权限请求，高版本权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Reached only when neither coarse nor fine location is granted; if either is granted,
            // location starts at once. The answer arrives in onRequestPermissionsResult under the
            // same code, 100.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            // 定位开始
            startLocation();
        }
    }

    /**
     * Called from ticker item clicks with the clicked item's id.
     */
    private void openBroadcastDetail(int id, String errorMessage) {
        // Records the ticker click with GrowingIO before leaving the screen.
        growingIO.track("click_app_c_home_community_broadcast");
        // Opens the answer detail for the clicked item's id, with the same fixed trailing
        // arguments as carousel page type 16.
        AnswerDetailActivity.launch(getActivity(), id, 1, 0, 0);
    }

    /**
     * 展开收缩监听
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the header is fully expanded, and this is the only case that posts
        // "refreshY".
        if (verticalOffset == 0) {
            if (appBarState != AppBarState.EXPANDED) {
                appBarState = AppBarState.EXPANDED;
                EventBus.getDefault().post(new EventMessage("refreshY"));
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // Collapsed when the offset's magnitude reaches the total scroll range: with a range
            // of 400px, an offset of -400 collapses the header, while -150 counts as intermediate.
            if (appBarState != AppBarState.COLLAPSED) {
                appBarState = AppBarState.COLLAPSED;
                EventBus.getDefault().post(new EventMessage("refreshN"));
            }
        } else {
            // Intermediate also posts "refreshN", so scrolling from expanded through intermediate
            // to collapsed posts "refreshY", then "refreshN" twice.
            if (appBarState != AppBarState.INTERNEDIATE) {
                appBarState = AppBarState.INTERNEDIATE;
                EventBus.getDefault().post(new EventMessage("refreshN"));
            }
        }
    }

    /**
     * Builds the fragment with an empty arguments bundle; no arguments are read anywhere in this
     * class.
     */
    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 城市加载
    private void loadCityList() {
        // Fills the shared city list through CityDataInitializer with this fragment's database
        // when the cache is null or empty.
        if (AppCache.cityDataList == null || AppCache.cityDataList.size() == 0) {
            CityDataInitializer.initCityData(database);
        }
        // Copies the shared list into cityList, which the location callback searches by name.
        cityList.addAll(AppCache.cityDataList);
    }


    /**
     * 地图
     */

    public AMapLocationListener locationListener = new AMapLocationListener() {
        // Handles each location result. Success stores the fix and city in AppCache, resolves an
        // area code from cityList and announces it. Failure falls back to the fixed pair 310001
        // and "上海市" and announces that instead. A null result is ignored.
        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Reports the location callback to the GrowingIO agent.
            VdsAgent.onLocationChanged(this, aMapLocation);
            if (null != aMapLocation) {
                // 定位成功
                if (aMapLocation.getErrorCode() == 0) {
                    // The fix is shared through AppCache, and the failure branch clears it back to
                    // null.
                    AppCache.location = aMapLocation;
                    // Shows the city exactly as returned, suffix included, for example "上海市".
                    city.setText(aMapLocation.getCity());
                    cityName = aMapLocation.getCity();
                    AppCache.cityName = aMapLocation.getCity();
                    // Marked successful before the name is checked, so an empty city name still
                    // counts as success but resolves no code and posts no event.
                    locationSuccess = true;
                    if (!StringUtils.isEmpty(cityName)) {
                        if (cityName.contains("市")) {
                            // Splitting on the suffix keeps the part before it: "上海市" gives "上海",
                            // which is then compared with cityList names. This local array hides
                            // the city label field only inside this block.
                            String[] city = cityName.split("市");
                            // Scans every entry without stopping, so the last matching entry wins;
                            // with no match, areaCode keeps its previous value (0 on a first run)
                            // while the event is still posted.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(city[0])) {
                                    // Four names get fixed codes rather than the row id from
                                    // cityList; all other matches use getId().
                                    if (cityList.get(i).getName().equals("上海")) {
                                        IndexTabOneFragment.areaCode = 310001;
                                        areaCode = 310001;
                                        AppCache.areaCode = areaCode;
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        IndexTabOneFragment.areaCode = 120001;
                                        areaCode = 120001;
                                        AppCache.areaCode  = areaCode;
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        IndexTabOneFragment.areaCode = 110001;
                                        areaCode = 110001;
                                        AppCache.areaCode  = areaCode;
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        IndexTabOneFragment.areaCode = 500001;
                                        areaCode = 500001;
                                        AppCache.areaCode  = areaCode;
                                    } else {
                                        // For other cities, the code is the matching cityList
                                        // entry's id, written to the tab fragment's static field,
                                        // this fragment and AppCache alike.
                                        IndexTabOneFragment.areaCode = cityList.get(i).getId();
                                        areaCode = cityList.get(i).getId();
                                        AppCache.areaCode  = areaCode;
                                    }
                                }
                            }
                        } else {
                            // A name without the suffix is compared whole against cityList names,
                            // with the same four fixed codes and the same last-match-wins scan.
                            for (int i = 0; i < cityList.size(); i++) {
                                if (cityList.get(i).getName().equals(cityName)) {
                                    if (cityList.get(i).getName().equals("上海")) {
                                        IndexTabOneFragment.areaCode = 310001;
                                        areaCode = 310001;
                                        AppCache.areaCode  = areaCode;
                                    } else if (cityList.get(i).getName().equals("天津")) {
                                        IndexTabOneFragment.areaCode = 120001;
                                        areaCode = 120001;
                                        AppCache.areaCode  = areaCode;
                                    } else if (cityList.get(i).getName().equals("北京")) {
                                        IndexTabOneFragment.areaCode = 110001;
                                        areaCode = 110001;
                                        AppCache.areaCode  = areaCode;
                                    } else if (cityList.get(i).getName().equals("重庆")) {
                                        IndexTabOneFragment.areaCode = 500001;
                                        areaCode = 500001;
                                        AppCache.areaCode  = areaCode;
                                    } else {
                                        IndexTabOneFragment.areaCode = cityList.get(i).getId();
                                        areaCode = cityList.get(i).getId();
                                        AppCache.areaCode  = areaCode;
                                    }
                                }
                            }
                        }
                        // Tells subscribers that a city and area code are ready to be read from
                        // AppCache and IndexTabOneFragment.
                        EventBus.getDefault().post(new EventMessage("location_success"));
                    }
                } else {
                    // On a location error, the label, codes and cache are set to the same fixed
                    // pair used when permission is refused, and the fix is cleared.
                    city.setText("上海市");
                    IndexTabOneFragment.areaCode = 310001;
                    areaCode = 310001;
                    AppCache.areaCode  = areaCode;
                    AppCache.cityName = "上海市";
                    AppCache.location = null;
                    locationSuccess = false;
                    // The same "location_success" message is posted on failure, so subscribers
                    // reload with the fallback city.
                    EventBus.getDefault().post(new EventMessage("location_success"));
                }
            }
        }
    };

    //定位开始
    private void startLocation() {

        // Builds a new client on every call and registers locationListener, which receives each
        // result on this fragment.
        locationClient = new AMapLocationClient(getContext());
        locationClient.setLocationListener(locationListener);

        locationOption = new AMapLocationClientOption();
        // Configures the request for single, high-accuracy location with address details, which
        // the listener needs for getCity.
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // This setter is static, so the HTTPS protocol choice applies to every client in the
        // process, not just this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);

        // Asks for a single fix rather than continuous updates, so the listener normally runs once
        // for each startLocation call.
        locationOption.setOnceLocationLatest(true);
        // Address data is requested because the listener relies on getCity from the result.
        locationOption.setNeedAddress(true);
        // Cache is turned off so the result comes from a fresh request rather than a stored fix.
        locationOption.setLocationCacheEnable(false);

        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
            // Stopping before starting makes the client begin from a clean request under the
            // option set just above.
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    /**
     * Reuses existing presenters when the view is recreated, but attaches this fragment again each
     * time; it must run before initViews, which calls both presenters.
     */
    @Override
    public void initPresenter() {
        if (listPresenter == null) {
            listPresenter = new BannerPresenterImpl();
        }
        listPresenter.attachView(this);
        if (bannerPresenter == null) {
            bannerPresenter = new ProblemNewPresenterImpl();
        }
        bannerPresenter.attachView(this);
    }

    @Override
    public void showEmptyView() {

    }

    /**
     * Any error reported through the shared view contract hides the question ticker, whichever
     * request failed.
     */
    @Override
    public void showError(String errorMessage) {
        verticalBanner.setVisibility(View.GONE);
    }

    /**
     * Detaches both presenters; onDestroy calls this and then cancelRequests.
     */
    @Override
    public void detachView() {
        listPresenter.detachView();
        bannerPresenter.detachView();
    }

    @Override
    public void cancelRequests() {
        listPresenter.detachView();
        bannerPresenter.detachView();

    }

    /**
     * A null or empty result hides the ticker; otherwise the list is replaced, and a new adapter
     * is built and shown.
     */
    @Override
    public void showProblemList(ApiResult<ProblemNewListModel> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            verticalBanner.setVisibility(View.VISIBLE);
            problemList.clear();
            problemList.addAll(data.getData());
            problemAdapter = new ProblemBannerAdapter(problemList, getContext());
            // The ticker is stopped before its adapter is swapped and then restarted, so it begins
            // from the new items.
            verticalBanner.stop();
            verticalBanner.setAdapter(problemAdapter);
            verticalBanner.start();
            // Every item click goes to openBroadcastDetail with the item's id.
            problemAdapter.setOnItemClickListener((id, errorMessage) -> {
                openBroadcastDetail(id, errorMessage);
            });
        } else {
            verticalBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows presenter messages as a toast through the shared ToastUtils instance.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.getInstance().show(message);
    }

    /**
     * Receives each banner group by the type it was requested with: 1 fills the top carousel, 2
     * fills the two-image row, and 4 fills the three-image row; other types are ignored.
     */
    @Override
    public void showBanners(List<BannerModel> data, int type) {
        //轮播图
        if (type == 1) {
            // Items and their image addresses are appended in the same order, so carousel position
            // i matches topBanners index i.
            topBanners.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                bannerImages.add(data.get(i).getImg());
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(6);
            banner.setImages(bannerImages);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            // Autoplay advances every 4000 ms once the carousel starts.
            banner.setDelayTime(4000);
            banner.start();
        } else if (type == 2) {
            // An empty or null type 2 result hides the whole two-image row.
            if(data == null||data.size()==0){
                twoBanner.setVisibility(View.GONE);
            }else {
                headhunterBanners.addAll(data);
                twoBanner.setVisibility(View.VISIBLE);
                // With one item only the left image loads; with two, both load. Click handling
                // reads the same list by index 0 and 1.
                if(data.size()==1){
                    ImageLoader.loadBannerImage(getContext().getApplicationContext(),data.get(0).getImg(),headhunterLayout);
                }
                if(data.size()==2){
                    ImageLoader.loadBannerImage(getContext().getApplicationContext(),data.get(0).getImg(),headhunterLayout);
                    ImageLoader.loadBannerImage(getContext().getApplicationContext(),data.get(1).getImg(),WelfareLayout);
                }
            }
        } else if (type == 4) {
            // An empty or null type 4 result hides the three-image row.
            if(data == null||data.size()==0){
                threeBanner.setVisibility(View.GONE);
            }else {
                threeBanner.setVisibility(View.VISIBLE);
                threeBanners.addAll(data);
                // The image count follows the stored list size: one, two or three images load into
                // banner1 to banner3 in order.
                if (threeBanners.size()==1){
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(0).getImg(),banner1);
                }
                if(threeBanners.size()==2){
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(0).getImg(),banner1);
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(1).getImg(),banner2);
                }
                if (threeBanners.size()==3){
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(0).getImg(),banner1);
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(1).getImg(),banner2);
                    ImageLoader.loadBannerImage(getActivity().getApplicationContext(),threeBanners.get(2).getImg(),banner3);
                }
            }
        }
    }

    /**
     * Handles the city picker opened with request code 123; other codes and cancelled results are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) { // 城市选择
            // A result with no data changes nothing.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            // Name and code are copied into this fragment and the tab fragment's static field,
            // while AppCache is left unchanged here.
            cityName = bundle.getString("cityName");
            selectedCity = bundle.getString("cityName");
            IndexTabOneFragment.areaCode = bundle.getInt("areaCode");
            areaCode = bundle.getInt("areaCode");
            // The code fields are already updated when a null city name stops the method, but the
            // page, label and event are skipped.
            if (selectedCity == null) return;
            // Jumps to page 1 without animation before announcing the new city.
            viewpager.setCurrentItem(1,false);
            EventBus.getDefault().post(new EventMessage("location_success"));
            city.setText(selectedCity);
        }
    }

    /**
     * Click handler bound by ButterKnife to the listed view ids; branches other than banner1 to
     * banner3 check isFragmentClickAllowed from the base class first.
     */
    @OnClick({R.id.city, R.id.searchView, R.id.dynamic, R.id.headhunterLayout,
            R.id.WelfareLayout, R.id.banner1, R.id.banner2, R.id.banner3})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent.
        VdsAgent.onClick(this, view);
        // One Intent is shared by every branch; branches that only switch tabs leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            //城市
            case R.id.city:
                if (isFragmentClickAllowed()) {
                    intent.setClass(getContext(), ServiceCityActivity.class);
                    // Opened for a result so that onActivityResult receives the picked city under
                    // request code 123.
                    startActivityForResult(intent, 123);
                }
                break;
            //动态
            case R.id.dynamic:
                if (isFragmentClickAllowed()) {
                    // Posts "PopGone" so any open popup can close before the dynamics screen
                    // opens.
                    EventBus.getDefault().post(new EventMessage("PopGone"));
                    intent.setClass(getContext(), DynamicActivity.class);
                    startActivity(intent);
                }
                break;
            //搜索
            case R.id.searchView:
                if (isFragmentClickAllowed()) {
                    // Same three-tier city choice as page type 14, applied to the search screen.
                    if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                        intent.setClass(getContext(), JobSearchActivity.class);
                        intent.putExtra("areaCode", AppCache.areaCode);
                        intent.putExtra("currentCity", AppCache.cityName);
                        startActivity(intent);
                    } else if (locationSuccess) {
                        intent.setClass(getContext(), JobSearchActivity.class);
                        intent.putExtra("areaCode", areaCode);
                        intent.putExtra("currentCity", cityName);
                        startActivity(intent);
                    } else {
                        intent.setClass(getContext(), JobSearchActivity.class);
                        intent.putExtra("areaCode", 310001);
                        intent.putExtra("currentCity", "上海");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.headhunterLayout:
                if (isFragmentClickAllowed()) {
                    if (getActivity() instanceof CustomerMainActivity) {
                        ((CustomerMainActivity) getActivity()).jumpToTab(1);
                    }
                }
                break;
            case R.id.WelfareLayout:
                if (isFragmentClickAllowed()) {
                    if (getActivity() instanceof CustomerMainActivity) {
                        ((CustomerMainActivity) getActivity()).jumpToTab(2);
                    }
                }
                break;
            case R.id.banner1:
                // Returns when there is no first item; otherwise routes index 0 through page types
                // 1 to 15, and any other jump type opens a web page.
                if (threeBanners == null || threeBanners.size() == 0) {
                    return;
                }
                if (threeBanners.get(0).getJumptype() == 1) { //内部页面跳转
                    switch (threeBanners.get(0).getPagetype()) {
                        case 1:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(1);
                            }
                            break;
                        case 2:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            }
                            break;
                        //个人简历
                        case 3:
                            intent.setClass(getActivity(), PersonalResumeActivity.class);
                            startActivity(intent);
                            break;
                        //钱包
                        case 4:
                            intent.setClass(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            if (AppCache.userInfo == null) {
                                return;
                            }
                            postTypes.clear();
                            if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                for (int i = 0; i < eachid.length; i++) {
                                    // Same wanted-id parsing as the other handlers: the ids are
                                    // split on commas and paired by index with the name list.
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                }
                            } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                            }
                            ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                            break;
                        case 6:
                            intent.setClass(getActivity(), MoneyCardActivity.class);
                            startActivity(intent);
                            break;
                        //意见反馈
                        case 7:
                            intent.setClass(getActivity(), WebH5Activity.class);
                            intent.putExtra("title", "意见反馈");
                            intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                            startActivity(intent);
                            break;
                        //我的邀请
                        case 8:
                            intent.setClass(getActivity(), MyInvitationActivity.class);
                            startActivity(intent);
                            break;
                        //投递记录
                        case 9:
                            ActivityNavigator.openDeliveryRecord(getActivity());
                            break;
                        //看过我
                        case 10:
                            ActivityNavigator.openSeeMe(getActivity());
                            break;
                        //我的会议
                        case 11:
                            ActivityNavigator.openMyMeet(getActivity());
                            break;
                        //普通职位详情
                        case 12:
                            // A non-numeric parameter throws NumberFormatException here, as in the
                            // other handlers.
                            ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(threeBanners.get(0).getParameter()));
                            break;
                        //会议详情
                        case 13:
                            intent.setClass(getActivity(), MeetDetailActivity.class);
                            intent.putExtra("jobId", Long.valueOf(threeBanners.get(0).getParameter()));
                            startActivity(intent);
                            break;
                        case 14:
                            if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", AppCache.areaCode);
                                intent.putExtra("currentCity", AppCache.cityName);
                                startActivity(intent);
                            } else if (locationSuccess) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("currentCity", cityName);
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", 310001);
                                intent.putExtra("currentCity", "上海");
                                startActivity(intent);
                            }
                            break;
                        //问答社区
                        case 15:
                            QACommunityActivity.start(getActivity(), 1);
                            break;
                    }
                } else {
                    // Web items get areaCode and the stored address, with no token appended.
                    intent.setClass(getActivity(), WebH5Activity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("url", threeBanners.get(0).getUrl());
                    startActivity(intent);
                }

                break;
            case R.id.banner2:
                // The second image needs at least two stored items; fewer means the click is
                // ignored.
                if (threeBanners == null || threeBanners.size() < 2) {
                    return;
                }
                if (threeBanners.get(1).getJumptype() == 1) { //内部页面跳转
                    switch (threeBanners.get(1).getPagetype()) {
                        case 1:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(1);
                            }
                            break;
                        case 2:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            }
                            break;
                        //个人简历
                        case 3:
                            intent.setClass(getActivity(), PersonalResumeActivity.class);
                            startActivity(intent);
                            break;
                        //钱包
                        case 4:
                            intent.setClass(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            if (AppCache.userInfo == null) {
                                return;
                            }
                            postTypes.clear();
                            if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                for (int i = 0; i < eachid.length; i++) {
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                }
                            } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                            }
                            ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                            break;
                        case 6:
                            intent.setClass(getActivity(), MoneyCardActivity.class);
                            startActivity(intent);
                            break;
                        //意见反馈
                        case 7:
                            intent.setClass(getActivity(), WebH5Activity.class);
                            intent.putExtra("title", "意见反馈");
                            intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                            startActivity(intent);
                            break;
                        //我的邀请
                        case 8:
                            intent.setClass(getActivity(), MyInvitationActivity.class);
                            startActivity(intent);
                            break;
                        //投递记录
                        case 9:
                            ActivityNavigator.openDeliveryRecord(getActivity());
                            break;
                        //看过我
                        case 10:
                            ActivityNavigator.openSeeMe(getActivity());
                            break;
                        //我的会议
                        case 11:
                            ActivityNavigator.openMyMeet(getActivity());
                            break;
                        //普通职位详情
                        case 12:
                            ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(threeBanners.get(1).getParameter()));
                            break;
                        //会议详情
                        case 13:
                            intent.setClass(getActivity(), MeetDetailActivity.class);
                            intent.putExtra("jobId", Long.valueOf(threeBanners.get(1).getParameter()));
                            startActivity(intent);
                            break;
                        case 14:
                            if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", AppCache.areaCode);
                                intent.putExtra("currentCity", AppCache.cityName);
                                startActivity(intent);
                            } else if (locationSuccess) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("currentCity", cityName);
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", 310001);
                                intent.putExtra("currentCity", "上海");
                                startActivity(intent);
                            }
                            break;
                        //问答社区
                        case 15:
                            QACommunityActivity.start(getActivity(), 1);
                            break;
                    }
                } else {
                    intent.setClass(getActivity(), WebH5Activity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("url", threeBanners.get(1).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.banner3:
                // The third image needs all three stored items; fewer means the click is ignored.
                if (threeBanners == null || threeBanners.size() < 3) {
                    return;
                }
                if (threeBanners.get(2).getJumptype() == 1) { //内部页面跳转
                    switch (threeBanners.get(2).getPagetype()) {
                        case 1:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(1);
                            }
                            break;
                        case 2:
                            if (getActivity() instanceof CustomerMainActivity) {
                                ((CustomerMainActivity) getActivity()).jumpToTab(2);
                            }
                            break;
                        //个人简历
                        case 3:
                            intent.setClass(getActivity(), PersonalResumeActivity.class);
                            startActivity(intent);
                            break;
                        //钱包
                        case 4:
                            intent.setClass(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            if (AppCache.userInfo == null) {
                                return;
                            }
                            postTypes.clear();
                            if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                                String[] eachid = AppCache.userInfo.getWantfuns().split(",");
                                for (int i = 0; i < eachid.length; i++) {
                                    postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(eachid[i]), false, 0));
                                }
                            } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                                postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                            }
                            ActivityNavigator.openPostType(getActivity(), postTypes, 2);
                            break;
                        case 6:
                            intent.setClass(getActivity(), MoneyCardActivity.class);
                            startActivity(intent);
                            break;
                        //意见反馈
                        case 7:
                            intent.setClass(getActivity(), WebH5Activity.class);
                            intent.putExtra("title", "意见反馈");
                            intent.putExtra("url", "http://cn.mikecrm.com/ESBOblF");
                            startActivity(intent);
                            break;
                        //我的邀请
                        case 8:
                            intent.setClass(getActivity(), MyInvitationActivity.class);
                            startActivity(intent);
                            break;
                        //投递记录
                        case 9:
                            ActivityNavigator.openDeliveryRecord(getActivity());
                            break;
                        //看过我
                        case 10:
                            ActivityNavigator.openSeeMe(getActivity());
                            break;
                        //我的会议
                        case 11:
                            ActivityNavigator.openMyMeet(getActivity());
                            break;
                        //普通职位详情
                        case 12:
                            ActivityNavigator.openCustomerJobDetail(getActivity(), Integer.parseInt(threeBanners.get(2).getParameter()));
                            break;
                        //会议详情
                        case 13:
                            intent.setClass(getActivity(), MeetDetailActivity.class);
                            intent.putExtra("jobId", Long.valueOf(threeBanners.get(2).getParameter()));
                            startActivity(intent);
                            break;
                        case 14:
                            if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", AppCache.areaCode);
                                intent.putExtra("currentCity", AppCache.cityName);
                                startActivity(intent);
                            } else if (locationSuccess) {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("currentCity", cityName);
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), PluralismLsitActivity.class);
                                intent.putExtra("areaCode", 310001);
                                intent.putExtra("currentCity", "上海");
                                startActivity(intent);
                            }
                            break;
                        //问答社区
                        case 15:
                            QACommunityActivity.start(getActivity(), 1);
                            break;
                    }
                } else {
                    intent.setClass(getActivity(), WebH5Activity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("url", threeBanners.get(2).getUrl());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Binds views, registers for events, reads the token and invite code, and only then creates
     * presenters and runs initViews, which needs all of these in place.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_c, container, false);
        // Binding comes first, since everything after it reads the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroyView, so a recreated view registers
        // once again.
        EventBus.getDefault().register(this);
        token = PrefsUtil.getString(getActivity(), "token");
        // Uses an empty invite code when there is no user info, so the two-image row's address
        // gets "code=" with nothing after it.
        userCode = AppCache.userInfo != null ? AppCache.userInfo.getInvitecode() : "";
        // Presenters must exist before initViews runs, because it requests banners and questions
        // straight away.
        initPresenter();
        initViews();
        return view;
    }

    /**
     * Presenters are detached only when the fragment itself is destroyed, not when just its view
     * goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
    }

    /**
     * Undoes the view-scoped setup: EventBus first, then location, and view unbinding last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops any pending fix and drops the client, so a later view gets a new one from
        // startLocation.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        // After this call the bound view fields must no longer be used.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // "read_success" re-reads the unread flag from user info; without user info, the badge is
        // left as is.
        if ("read_success".equals(eventMessage.getMessage())) {
            if (AppCache.userInfo != null) {
                if (AppCache.userInfo.isUserdynamicunread()) {
                    ivDynamic.setVisibility(View.VISIBLE);
                } else {
                    ivDynamic.setVisibility(View.GONE);
                }
            }
        } else if ("userdynamicunread_success".equals(eventMessage.getMessage())) {
            // "userdynamicunread_success" always shows the badge, without checking user info.
            ivDynamic.setVisibility(View.VISIBLE);
        } else if ("indexVisible".equals(eventMessage.getMessage())) {
            // "indexVisible" collapses the header without animation and blocks dragging until
            // "PopGone2" arrives.
            abLayout.setExpanded(false, false);
            whlBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
        } else if ("PopGone2".equals(eventMessage.getMessage())) {
            // "PopGone2" allows header dragging again.
            whlBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        } else if ("cityService".equals(eventMessage.getMessage())) {
            // "cityService" updates the label only when a cached name exists, but always moves to
            // page 1 and selects tab 1.
            if (!StringUtils.isEmpty(AppCache.cityName)) {
                city.setText(AppCache.cityName);
            }
            viewpager.setCurrentItem(1);
            tab.getTabLayout().getTabAt(1).select();
        }
    }

    /**
     * Detaches the offset listener while hidden and reattaches it when shown, so the app bar does
     * not post refresh events while the screen is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {

            if (abLayout != null) {
                if (offsetListener != null) {
                    abLayout.removeOnOffsetChangedListener(offsetListener);
                }
            }
        } else {
            if (abLayout != null) {
                if (offsetListener != null) {
                    abLayout.addOnOffsetChangedListener(offsetListener);
                }
            }
        }
    }

    /**
     * Can run before the view exists, so both nulls are checked; it toggles the same listener as
     * onHiddenChanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (abLayout != null) {
                if (offsetListener != null) {
                    abLayout.removeOnOffsetChangedListener(offsetListener);
                }
            }
        } else {
            if (abLayout != null) {
                if (offsetListener != null) {
                    abLayout.addOnOffsetChangedListener(offsetListener);
                }
            }
        }
    }

    /**
     * Handles only the location request made with code 100 in initViews.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result, the coarse permission, decides; a grant starts location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                // On refusal, the same fixed pair used on location failure is applied and
                // announced, so dependent screens still load.
                city.setText("上海市");
                IndexTabOneFragment.areaCode = 310001;
                areaCode = 310001;
                AppCache.areaCode  = areaCode;
                AppCache.cityName = "上海市";
                AppCache.location = null;
                locationSuccess = false;
                EventBus.getDefault().post(new EventMessage("location_success"));
            }
        }
    }
}
