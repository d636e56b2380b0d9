/*
 * Shows a banner carousel above a two-tab pager. The first tab holds recommended resumes and the
 * second holds received resumes. Only on the second tab is a filter row shown, which opens a
 * dropdown for choosing all, delivered or downloaded resumes. Startup runs in a fixed order: view
 * binding, presenter attach, then view setup, which asks the presenter for banners. The presenter
 * answers through showBanners, which fills and starts the carousel. A banner tap opens a web page
 * with the stored token and invite code appended. A filter choice updates the label and posts an
 * EventBus message for other components to act on.
 */
package in.mc.recruit.main.business.recommend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.DisableScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.resume.ResumeFragment;
import in.mc.recruit.main.customer.index.BannerModel;
import in.mc.recruit.splash.UserInfoModel;
import in.mc.recruit.utils.RecommendGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtils;
import unnamed.AppCache;
import unnamed.BannerContract;
import unnamed.BannerPresenterImpl;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.PrefsUtil;
import unnamed.TabPagerAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class NewRecommendFragment extends BaseFragment implements BannerContract.BannerView {

    /**
     * Filled by ButterKnife.bind in onCreateView. They are null again after unbinder.unbind.
     */
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.selectLayout)
    public LinearLayout selectLayout;
    @BindView(R.id.viewpager)
    public DisableScrollViewPager viewpager;

    @BindView(R.id.triangle)
    public ImageView triangle;
    @BindView(R.id.resumeType)
    public TextView resumeType;

    public Unbinder unbinder;

    /**
     * Created on first initPresenter and kept for the fragment's lifetime, so a recreated view
     * reuses the same presenter.
     */
    private BannerContract.BannerPresenter presenter;

    private List<String> titles;
    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * Kept parallel to bannerImages: the item at index i supplies the image at index i. A banner
     * click position indexes this list.
     */
    private List<BannerModel> bannerModels;
    private List<String> bannerImages;
    private String token;
    /**
     * Stays null when AppCache.userInfo is null, and the banner url then ends with "code=null".
     */
    private String inviteCode;

    /**
     * Records the chosen filter's full label; it starts with the "all resumes" label.
     */
    private String resumeTypeName;

    public NewRecommendFragment() {
        // The lists are created once per fragment instance. initViews clears the tab lists so a
        // recreated view does not duplicate tabs.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        bannerModels = new ArrayList<>();
        bannerImages = new ArrayList<>();
        resumeTypeName = "全部简历";
    }

    public static NewRecommendFragment newInstance() {
        Bundle args = new Bundle();
        NewRecommendFragment fragment = new NewRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter is reused, but attachView runs on every call, so it is pointed at the
        // current view each time.
        if (presenter == null) {
            presenter = new BannerPresenterImpl();
        }
        presenter.attachView(this);
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_recommend, container, false);
        // Binding comes first, because initViews reads the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initPresenter();

        initViews();

        return view;
    }

    public void onPresenterReady() {

    }

    public void onPresenterError() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views.
        unbinder.unbind();
        destroyPresenter();
        loadData();
    }

    public void loadData() {
        presenter.detachView();
    }

    private void initViews() {
        titles.clear();
        fragments.clear();
        titles.add("推荐简历");
        titles.add("收到简历");
        fragments.add(RecommendFragment.newInstance());
        fragments.add(ResumeFragment.newInstance());
        // Uses the child fragment manager so the two pages are nested inside this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        tab.setViewPager(viewpager);
        // Marks the first tab selected. The filter row keeps its layout-defined visibility until a
        // tab is selected.
        tab.onPageSelected(0);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 1 is the second title added above (received resumes). INVISIBLE still
                // reserves the row's space in the layout.
                if(position == 1){
                    selectLayout.setVisibility(View.VISIBLE);
                }else{
                    selectLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if(position == 1){
                    selectLayout.setVisibility(View.VISIBLE);
                }else{
                    selectLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        token = PrefsUtil.getString(getActivity(),"token");
        UserInfoModel userInfoModel = AppCache.userInfo;
        if(userInfoModel != null){
            inviteCode = userInfoModel.getInvitecode();
        }

        banner.setOnBannerListener(position -> {
            onBannerClick(position);
        });

        // The banner list comes back asynchronously through showBanners.
        presenter.loadBanners(100);

        // Inflated once and reused on every showing. The final true makes the popup focusable, so
        // touches outside it and the back key dismiss it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_choiceresume_layout,null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);

        selectLayout.setOnClickListener(view -> {
            onSelectLayoutClick(view);
        });
    }

    private void onSelectLayoutClick(View view){
        // Turns the arrow to -180 degrees while the popup is open. onDismiss turns it back to 0.
        AnimUtils.rotate(triangle,0,(float) -180.0);
        showResumePopup();
    }

    private void onBannerClick(int position){
        Intent intent = new Intent(getActivity(),WebH5Activity.class);
        // With a banner url "U", token "T" and invite code "C", the page receives "U?t=T&code=C".
        intent.putExtra("url",bannerModels.get(position).getUrl()+"?t="+ token +"&code="+ inviteCode);
        startActivity(intent);
    }

    /**
     * The first icon belongs to the chosen row and is shown; the other two are hidden. Each caller
     * passes its own icon first.
     */
    private void selectAllResume(ImageView checkIv,ImageView checkIv2,ImageView checkIv3,View instrumentedView){
        resumeType.setText("全部");
        resumeTypeName = "全部简历";
        popupWindow.dismiss();
        checkIv.setVisibility(View.VISIBLE);
        checkIv2.setVisibility(View.GONE);
        checkIv3.setVisibility(View.GONE);
        // Subscribers of EventMessage tell the filters apart by this string.
        EventBus.getDefault().post(new EventMessage("reommend_allresume"));

    }

    private void selectDeliveryResume(ImageView checkIv,ImageView checkIv2,ImageView checkIv3,View instrumentedView){
        resumeType.setText("投递");
        resumeTypeName = "投递的简历";
        popupWindow.dismiss();
        checkIv.setVisibility(View.VISIBLE);
        checkIv2.setVisibility(View.GONE);
        checkIv3.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventMessage("reommend_deliveryresume"));

    }

    private void selectDownloadResume(ImageView checkIv,ImageView checkIv2,ImageView checkIv3,View instrumentedView){
        resumeType.setText("下载");
        resumeTypeName = "下载的简历";
        popupWindow.dismiss();
        checkIv.setVisibility(View.VISIBLE);
        checkIv2.setVisibility(View.GONE);
        checkIv3.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventMessage("recommend_downloadresume"));
    }

    /**
     * On API level 24 the popup is placed with showAtLocation. The y offset is the tab's top on
     * screen plus popupWindow.getHeight(), and x is 0. Other levels simply drop it below the tab.
     */
    public void showResumePopup() {
        // 适配 android 7.0
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.showAsDropDown(tab);
        } else {
            int[] location = new int[2];
            tab.getLocationOnScreen(location);
            popupWindow.showAtLocation(tab, Gravity.NO_GRAVITY, 0, location[1] + popupWindow.getHeight());
        }

        // Set again on every showing, replacing the previous listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 关闭时箭头转回原位
            @Override
            public void onDismiss() {
                AnimUtils.rotate(triangle,(float) -180.0,0);
            }
        });

        // popupView is the same instance every time, so these lookups return the same views. The
        // click listeners set below replace those from earlier showings.
        View bg = popupView.findViewById(R.id.bg);
        RelativeLayout allLayout = popupView.findViewById(R.id.all);
        RelativeLayout deliveryLayout = popupView.findViewById(R.id.delivery);
        RelativeLayout downLoadLayout = popupView.findViewById(R.id.downLoad);
        ImageView allIv = popupView.findViewById(R.id.allIv);
        ImageView deliveryIv = popupView.findViewById(R.id.deliveryIv);
        ImageView downLoadIv = popupView.findViewById(R.id.downLoadIv);

        allLayout.setOnClickListener(view -> {
            selectAllResume(allIv,deliveryIv,downLoadIv,view);
        });

        deliveryLayout.setOnClickListener(view -> {
            selectDeliveryResume(deliveryIv,allIv,downLoadIv,view);
        });

        downLoadLayout.setOnClickListener(view -> {
            selectDownloadResume(downLoadIv,allIv,deliveryIv,view);
        });

        // A tap on the background dismisses the popup, which also fires onDismiss and rotates the
        // arrow back.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showBanners(List<BannerModel> list, int errorCode) {
        // Clearing first means a repeated load replaces the banners instead of appending them.
        // list must be non-null, since its size is read.
        bannerModels.clear();
        bannerImages.clear();
        bannerModels.addAll(list);
        // One image per model, in the same order, keeping the two lists aligned by index.
        for(int i = 0 ; i < list.size() ; i++){
            bannerImages.add(list.get(i).getImg());
        }
        //设置图片加载器
        banner.setImageLoader(new RecommendGlideImageLoader());
        //指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(bannerImages);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
