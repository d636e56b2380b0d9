/*
 * Supplies the five main tabs to a ViewPager. The constructor builds every fragment at once and
 * caches it, so getItem returns the same instance each time. Each fragment receives its own index
 * as the "position" argument. PAGE_COUNT, the titles array and the switch cases in createFragment
 * all use the same index order, so they must change together.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.mc.recruit.main.business.job.JobTabFragment;
import in.mc.recruit.main.business.me.MeFragment;
import in.mc.recruit.main.business.message.BImMessageFragment;
import in.mc.recruit.main.business.recommend.NewRecommendFragment;
import in.mc.recruit.main.business.setmeal.SetMealFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used both for the constructor loop and for getCount; it must not exceed the number of titles
     * or switch cases.
     */
    public static final int PAGE_COUNT = 5;

    /**
     * Titles are indexed by the same position as the fragments: index 0 is the recommend tab and
     * index 4 is the me tab.
     */
    private String titles[] = new String[]{"推荐","职位", "消息", "套餐","我的"};
    private List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        // Builds fragments 0 through 4 in order, so a list index equals a fragment's position.
        for (int i=0;i<PAGE_COUNT;i++){
            fragments.add(createFragment(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the cached instance; a position of PAGE_COUNT or more throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new NewRecommendFragment();
                break;
            case 1:
                fragment = new JobTabFragment();
                break;
            case 2:
                fragment = new BImMessageFragment();
                break;
            case 3:
                fragment = new SetMealFragment();
                break;
            case 4:
                fragment = new MeFragment();
                break;
            default:

                break;
        }


        // Every fragment gets its tab index under the key "position", for example 2 for the
        // message tab.
        Bundle bail = new Bundle();
        bail.putInt("position", position);
        fragment.setArguments(bail);

        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
