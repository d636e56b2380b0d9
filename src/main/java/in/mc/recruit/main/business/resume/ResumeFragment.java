/*
 * Shows a resume list screen with one tab strip over three five-page pagers, one per resume type
 * (all, delivered, downloaded), with the code keeping one pager's container layout visible at a
 * time. initViews builds the pagers, adapters and popup once per created view. The type can then
 * be switched from the drop-down popup built in showChoicePopup or by an EventMessage handled in
 * onEvent. Both paths set currentResumeType, swap layout visibility and re-attach mResumeTab to
 * the chosen pager. tabIndex, written when a tab is selected, carries the tab position across type
 * switches, and EventBus registration spans onCreateView to onDestroyView.
 */
package in.mc.recruit.main.business.resume;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.business.resume.resume1.ResumeTab1_2Fragment;
import in.mc.recruit.main.business.resume.resume1.ResumeTab1_3Fragment;
import in.mc.recruit.main.business.resume.resume1.ResumeTab1_4Fragment;
import in.mc.recruit.main.business.resume.resume1.ResumeTab1_5Fragment;
import in.mc.recruit.main.business.resume.resume1.ResumeTabFragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2Fragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2_2Fragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2_3Fragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2_4Fragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2_5Fragment;
import in.mc.recruit.main.business.resume.resume3.ResumeTab3Fragment;
import in.mc.recruit.main.business.resume.resume3.ResumeTab3_2Fragment;
import in.mc.recruit.main.business.resume.resume3.ResumeTab3_3Fragment;
import in.mc.recruit.main.business.resume.resume3.ResumeTab3_4Fragment;
import in.mc.recruit.main.business.resume.resume3.ResumeTab3_5Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimUtils;
import unnamed.EventMessage;
import unnamed.TabPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 简历列表，按简历类型（全部/投递/下载）和状态分页显示
 */
public class ResumeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls every
     * bound view field below.
     */
    public Unbinder unbinder;

    /**
     * The only tab strip this code configures; it is re-pointed with setupWithViewPager at
     * whichever of mResumeVP, mResumeVP1 or mResumeVP2 is showing.
     */
    @BindView(R.id.mResumeTab)
    public TabLayout mResumeTab;
    @BindView(R.id.mResumeVP)
    public DisableScrollViewPager mResumeVP;
    @BindView(R.id.resumeType)
    public TextView resumeType;
    @BindView(R.id.triangle)
    public ImageView triangle;
    @BindView(R.id.choiceResume)
    public LinearLayout choiceResume;
    @BindView(R.id.topTitle)
    public RelativeLayout topTitle;

    /**
     * Created once per view in initViews and reused by every showChoicePopup call.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Five labels shared by all three adapters; index i names page i of each fragment list, so the
     * lists must stay five long and in the same order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private TabPagerAdapter allAdapter;
    private TabPagerAdapter deliveryAdapter;
    private TabPagerAdapter downloadAdapter;
    /**
     * Pages for the all-resumes type; deliveryFragments and downloadFragments hold the delivered
     * and downloaded pages in the same tab order.
     */
    private List<Fragment> allFragments = new ArrayList<>();
    private List<Fragment> deliveryFragments = new ArrayList<>();
    private List<Fragment> downloadFragments = new ArrayList<>();

    /**
     * Always one of 全部简历, 投递的简历 or 下载的简历; the tab listener compares it by exact equality to pick
     * the event tag, and it matches the text put in resumeType.
     */
    private String currentResumeType = "全部简历";
    /**
     * Shown together with mResumeVP; layout2 pairs with mResumeVP1 and layout3 with mResumeVP2,
     * and each switch makes one of the three visible and hides the other two.
     */
    @BindView(R.id.layout1)
    public LinearLayout layout1;

    @BindView(R.id.mResumeTab1)
    public TabLayout mResumeTab1;
    @BindView(R.id.mResumeVP1)
    public DisableScrollViewPager mResumeVP1;
    @BindView(R.id.layout2)
    public LinearLayout layout2;

    @BindView(R.id.mResumeTab2)
    public TabLayout mResumeTab2;
    @BindView(R.id.mResumeVP2)
    public DisableScrollViewPager mResumeVP2;
    @BindView(R.id.layout3)
    public LinearLayout layout3;

    /**
     * Last selected tab position, 0 to 4, written only by the tab listener in initViews and 0
     * until then; each type switch reuses it so the new pager opens on the same tab.
     */
    private int tabIndex;

    private void initViews() {
        // Inflated with no parent because the view becomes the popup's content, so the root's
        // layout params are not applied.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_choiceresume_layout, null);
        // The final true makes the popup focusable, so it takes focus while it is open.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The lists are fields, so clearing them keeps a recreated view from appending a second
        // set of pages and titles.
        allFragments.clear();
        deliveryFragments.clear();
        downloadFragments.clear();
        tabTitles.clear();
        // The first argument follows the list: 0 here, 1 for delivered pages and 2 for downloaded
        // pages; the other four arguments match page for page across the three lists.
        allFragments.add(ResumeTabFragment.newInstance(0, 0, 0, 0, 1));
        allFragments.add(ResumeTab1_2Fragment.newInstance(0, 0, 1, 0, 1));
        allFragments.add(ResumeTab1_3Fragment.newInstance(0, 2, 0, 0, 1));
        allFragments.add(ResumeTab1_4Fragment.newInstance(0, 3, 0, 0, 1));
        allFragments.add(ResumeTab1_5Fragment.newInstance(0, 4, 0, 0, 1));

        deliveryFragments.add(ResumeTab2Fragment.newInstance(1, 0, 0, 0, 1));
        deliveryFragments.add(ResumeTab2_2Fragment.newInstance(1, 0, 1, 0, 1));
        deliveryFragments.add(ResumeTab2_3Fragment.newInstance(1, 2, 0, 0, 1));
        deliveryFragments.add(ResumeTab2_4Fragment.newInstance(1, 3, 0, 0, 1));
        deliveryFragments.add(ResumeTab2_5Fragment.create(1, 4, 0, 0, 1));

        downloadFragments.add(ResumeTab3Fragment.newInstance(2, 0, 0, 0, 1));
        downloadFragments.add(ResumeTab3_2Fragment.newInstance(2, 0, 1, 0, 1));
        downloadFragments.add(ResumeTab3_3Fragment.newInstance(2, 2, 0, 0, 1));
        downloadFragments.add(ResumeTab3_4Fragment.newInstance(2, 3, 0, 0, 1));
        downloadFragments.add(ResumeTab3_5Fragment.newInstance(2, 4, 0, 0, 1));

        tabTitles.add("全部");
        tabTitles.add("待查看");
        tabTitles.add("待沟通");
        tabTitles.add("待面试");
        tabTitles.add("不合适");

        // Only mResumeVP gets this listener here, so its page changes move the selection in
        // mResumeTab; the other pagers are linked when setupWithViewPager attaches them.
        mResumeVP.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mResumeTab));
        // Each adapter uses the child fragment manager because the pages are nested inside this
        // fragment.
        allAdapter = new TabPagerAdapter(getChildFragmentManager(), allFragments, tabTitles);
        deliveryAdapter = new TabPagerAdapter(getChildFragmentManager(), deliveryFragments, tabTitles);
        downloadAdapter = new TabPagerAdapter(getChildFragmentManager(), downloadFragments, tabTitles);

        mResumeVP.setAdapter(allAdapter);
        allAdapter.notifyDataSetChanged();
        // The tab strip starts bound to the all-resumes pager, matching the initial
        // currentResumeType.
        mResumeTab.setupWithViewPager(mResumeVP);

        // The other two pagers are filled now, so a later type switch only changes visibility and
        // the tab binding.
        mResumeVP1.setAdapter(deliveryAdapter);
        deliveryAdapter.notifyDataSetChanged();

        mResumeVP2.setAdapter(downloadAdapter);
        downloadAdapter.notifyDataSetChanged();

        choiceResume.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Flips the triangle while the popup is open; the dismiss listener in
                // showChoicePopup turns it back from -180 to 0.
                AnimUtils.rotate(triangle, 0.0F, -180.0F);
                showChoicePopup();
            }
        });

        // Builds an EventMessage tagged "tab_T_P" and passes it to EventBus.getDefault().post. T is 1, 2 or 3 for
        // the type held in currentResumeType, and P is the tab position plus one. For example, the
        // delivered type on position 2 gives "tab_2_3". A type string that matches none of the
        // three sends nothing.
        mResumeTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before posting so a later type switch reopens this same position.
                tabIndex = tab.getPosition();
                switch (tabIndex) {
                    case 0:
                        if (currentResumeType.equals("全部简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_1_1"));
                        } else if (currentResumeType.equals("投递的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_2_1"));
                        } else if (currentResumeType.equals("下载的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_3_1"));
                        }
                        break;
                    case 1:
                        if (currentResumeType.equals("全部简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_1_2"));
                        } else if (currentResumeType.equals("投递的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_2_2"));
                        } else if (currentResumeType.equals("下载的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_3_2"));
                        }

                        break;
                    case 2:
                        if (currentResumeType.equals("全部简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_1_3"));
                        } else if (currentResumeType.equals("投递的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_2_3"));
                        } else if (currentResumeType.equals("下载的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_3_3"));
                        }
                        break;
                    case 3:
                        if (currentResumeType.equals("全部简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_1_4"));
                        } else if (currentResumeType.equals("投递的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_2_4"));
                        } else if (currentResumeType.equals("下载的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_3_4"));
                        }
                        break;
                    case 4:
                        if (currentResumeType.equals("全部简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_1_5"));
                        } else if (currentResumeType.equals("投递的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_2_5"));
                        } else if (currentResumeType.equals("下载的简历")) {
                            EventBus.getDefault().post(new EventMessage("tab_3_5"));
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static ResumeFragment newInstance() {
        Bundle args = new Bundle();
        ResumeFragment fragment = new ResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_resume, container, false);
        // Binding must come before initViews, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Registered after initViews so onEvent cannot run before the pagers and layouts are set
        // up.
        EventBus.getDefault().register(this);
        // Posts a plain String, not an EventMessage, so this class's onEvent does not receive it;
        // only subscribers taking String or a supertype do.
        EventBus.getDefault().post("全部简历");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views; a second call would throw IllegalStateException.
        unbinder.unbind();
        // Unregistering stops onEvent from running against the now-null view fields.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据事件切换显示的简历列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Keys matching no branch leave the screen unchanged; unlike the popup handlers, these
        // branches do not touch the check icons inside the popup.
        String key = eventMessage.getMessage();
        if ("reommend_allresume".equals(key)) {
            resumeType.setText("全部简历");
            currentResumeType = "全部简历";
            layout1.setVisibility(View.VISIBLE);
            // Strip and pager are positioned before setupWithViewPager, which rebuilds the tabs
            // from the adapter titles and selects the pager's current item, so the strip lands on
            // tabIndex.
            mResumeTab.setScrollPosition(tabIndex, 0f, true);
            mResumeVP.setCurrentItem(tabIndex, false);
            mResumeTab.setupWithViewPager(mResumeVP);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
        } else if ("recommend_downloadresume".equals(key)) {
            resumeType.setText("下载的简历");
            currentResumeType = "下载的简历";
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            // Example: on tab 3 (待面试) with key recommend_downloadresume, mResumeVP2 opens page 3
            // without animation and tab 3 stays selected after rebinding.
            mResumeTab.setScrollPosition(tabIndex, 0f, true);
            mResumeVP2.setCurrentItem(tabIndex, false);
            mResumeTab.setupWithViewPager(mResumeVP2);
            layout3.setVisibility(View.VISIBLE);
        } else if ("reommend_deliveryresume".equals(key)) {
            resumeType.setText("投递的简历");
            currentResumeType = "投递的简历";
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            mResumeTab.setScrollPosition(tabIndex, 0f, true);
            mResumeVP1.setCurrentItem(tabIndex, false);
            mResumeTab.setupWithViewPager(mResumeVP1);
            layout3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the main pager to the chosen tab with the default smooth scroll; it drives
        // mResumeVP only, not the other two pagers.
        mResumeVP.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Returns the label last set by the popup or onEvent, or 全部简历 before any switch.
     */
    public String getCurrentResumeType() {
        return currentResumeType;
    }

    /**
     * 显示简历类型选择弹窗
     */
    public void showChoicePopup() {
        int SDK_INT = Build.VERSION.SDK_INT;
        // On API level 24 the popup is placed with showAtLocation; every other level uses
        // showAsDropDown under topTitle.
        if (SDK_INT != 24) {
            popupWindow.showAsDropDown(topTitle);
        } else {
            int[] location = new int[2];
            topTitle.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The popup's top goes at topTitle's screen y plus its height, at screen x 0; a title
            // at y 60 that is 150 tall opens it at y 210.
            popupWindow.showAtLocation(topTitle, Gravity.NO_GRAVITY, 0, y + topTitle.getHeight());
        }

        // Set on every call; setOnDismissListener replaces the previous listener, so one rotation
        // back runs per dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimUtils.rotate(triangle, -180.0F, 0.0F);
            }
        });

        // Views are looked up in the long-lived popupView on each opening; the listeners below
        // replace those from earlier openings instead of stacking.
        View bg = popupView.findViewById(R.id.bg);
        RelativeLayout all = (RelativeLayout) popupView.findViewById(R.id.all);
        RelativeLayout delivery = (RelativeLayout) popupView.findViewById(R.id.delivery);
        RelativeLayout downLoad = (RelativeLayout) popupView.findViewById(R.id.downLoad);
        ImageView allIv = (ImageView) popupView.findViewById(R.id.allIv);
        ImageView deliveryIv = (ImageView) popupView.findViewById(R.id.deliveryIv);
        ImageView downLoadIv = (ImageView) popupView.findViewById(R.id.downLoadIv);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                resumeType.setText("全部简历");
                currentResumeType = "全部简历";
                // Dismissing fires the dismiss listener, which rotates the triangle back.
                popupWindow.dismiss();

                // The check icons live in popupView, so the one made visible here stays shown on
                // later openings until another choice changes it.
                allIv.setVisibility(View.VISIBLE);
                deliveryIv.setVisibility(View.GONE);
                downLoadIv.setVisibility(View.GONE);

                layout1.setVisibility(View.VISIBLE);
                // Same sequence as the matching onEvent branch: place strip and pager on tabIndex,
                // then rebind mResumeTab to this pager.
                mResumeTab.setScrollPosition(tabIndex, 0f, true);
                mResumeVP.setCurrentItem(tabIndex, false);
                mResumeTab.setupWithViewPager(mResumeVP);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
            }
        });

        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                resumeType.setText("投递的简历");
                currentResumeType = "投递的简历";
                popupWindow.dismiss();

                deliveryIv.setVisibility(View.VISIBLE);
                allIv.setVisibility(View.GONE);
                downLoadIv.setVisibility(View.GONE);

                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                mResumeTab.setScrollPosition(tabIndex, 0f, true);
                mResumeVP1.setCurrentItem(tabIndex, false);
                // mResumeTab now shows and drives mResumeVP1's pages.
                mResumeTab.setupWithViewPager(mResumeVP1);
                layout3.setVisibility(View.GONE);
            }
        });

        downLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                resumeType.setText("下载的简历");
                currentResumeType = "下载的简历";
                popupWindow.dismiss();
                downLoadIv.setVisibility(View.VISIBLE);
                allIv.setVisibility(View.GONE);
                deliveryIv.setVisibility(View.GONE);

                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                mResumeTab.setScrollPosition(tabIndex, 0f, true);
                mResumeVP2.setCurrentItem(tabIndex, false);
                // mResumeTab now shows and drives mResumeVP2's pages.
                mResumeTab.setupWithViewPager(mResumeVP2);
                layout3.setVisibility(View.VISIBLE);
            }
        });

        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the backdrop only closes the popup; type, layouts and icons stay as they
                // were.
                popupWindow.dismiss();
            }
        });
    }
}
