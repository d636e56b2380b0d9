/*
 * Supplies two pages to a ViewPager from fragments created once in the constructor, with tab
 * titles taken from a fixed array. Each fragment receives its own position as an argument. getItem
 * returns the stored instance instead of creating a new one.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.mc.recruit.main.customer.index.IndexTabOneFragment;
import in.mc.recruit.main.customer.index.NewIndexMeetFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must not exceed the cases handled in createFragment or the length of titles; both currently
     * cover indexes 0 and 1.
     */
    public static final int PAGE_COUNT = 2;
    private String[] titles = {"赏金职位", "同城推荐"};
    private List<Fragment> fragments = new ArrayList<>();


    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = NewIndexMeetFragment.newInstance();
                break;
            case 1:
                fragment = IndexTabOneFragment.newInstance();
                break;
        }
        Bundle bundle = new Bundle();
        // The fragment can read its page index from its arguments under the key "position".
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public IndexPagerAdapter(FragmentManager fm) {
        super(fm);
        // Creates every page up front, so index i in fragments always holds the fragment built for
        // position i.
        for (int i = 0; i < PAGE_COUNT; i++) {
            fragments.add(createFragment(i));
        }

    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
