/*
 * Shows a tab strip linked to a ViewPager of eight NewIndexMeetFragment pages: a fixed first tab
 * followed by one tab per day from today through six days ahead. onCreateView inflates the layout,
 * binds the two view fields through ButterKnife, and then builds the pages and the adapter;
 * onDestroyView releases that binding. The date labels come from two static helpers that shift the
 * current day and add AppCache.timeOffset. The remaining lifecycle overrides call super and then
 * report the event to the GrowingIO VdsAgent.
 */
package in.mc.recruit.main.customer.index;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppCache;
import unnamed.TabPagerAdapter;

@Instrumented
public class IndexTabTwoFragment extends Fragment {

    /**
     * Page fragments, one per tabDates entry and in the same order as tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<>();

    /**
     * Holds "0" followed by seven yyyy-MM-dd strings; in this class only its size is read, to
     * decide how many pages to create.
     */
    private List<String> tabDates = new ArrayList<>();

    private TabPagerAdapter tabAdapter;

    @BindView(R.id.indexTabLayout)
    public TabLayout indexTabLayout;
    @BindView(R.id.indexViewPager)
    public ViewPager indexViewPager;

    public Unbinder binder;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null Bundle for the new fragment.
     */
    public static IndexTabTwoFragment newInstance() {
        Bundle bundle = new Bundle();
        IndexTabTwoFragment fragment = new IndexTabTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_tab_two, container, false);
        binder = ButterKnife.bind(this, view);


        // Must run after ButterKnife.bind, since it uses indexViewPager and indexTabLayout.
        initViewPager();

        return view;
    }

    /**
     * Runs on each view creation: the lists are emptied first, so each call leaves eight
     * entries.
     */
    private void initViewPager() {
        tabTitles.clear();
        tabDates.clear();
        fragments.clear();
        tabTitles.add("全部");

        // Offsets 0 to 6 give today and the next six days.
        for (int i = 0; i < 7; i++) {
            tabTitles.add(formatShortDateOffset(i));
        }

        tabDates.add("0");

        for (int i = 0; i < 7; i++) {
            tabDates.add(formatDateOffset(i));
        }

        // tabDates has eight entries at this point, so eight pages are created, none given a
        // per-tab argument.
        for (int i = 0; i < tabDates.size(); i++) {
            fragments.add(NewIndexMeetFragment.newInstance());
        }

        // The child fragment manager is used because the pages live inside this fragment.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        indexViewPager.setAdapter(tabAdapter);
        //设置联动
        indexTabLayout.setupWithViewPager(indexViewPager);
    }

    /**
     * Calendar is lenient by default, so a day-of-year past the year's end rolls over: in a
     * 365-day year, day 363 plus offset 5 gives 368, normalised to day 3 of the next year.
     */
    public static String formatDateOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + offset);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // AppCache.timeOffset milliseconds are added after the day shift, so a large enough offset
        // moves the formatted result to a different day.
        return sdf.format(date.getTime() + AppCache.timeOffset);
    }

    public static String formatShortDateOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + offset);
        Date date = calendar.getTime();
        // The month is unpadded and the day padded to two digits; formatting uses the default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("M月dd日");
        return sdf.format(date.getTime() + AppCache.timeOffset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView; binder is replaced on the next onCreateView,
        // and calling unbind twice on one binder would throw.
        binder.unbind();
    }
    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Each of these overrides calls super first, then passes the same event on to VdsAgent.
        VdsAgent.onFragmentHiddenChanged(this, z);
    }
    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        VdsAgent.setFragmentUserVisibleHint(this, z);
    }
}
