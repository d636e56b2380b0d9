package in.mc.recruit.main.business.mysetmeal;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabPagerAdapter;

/**
 * 我的套餐：使用中 / 已过期，每类一页 MySetMealTabFragment
 */
public class MySetMealDetailActivity extends BaseActivity {
    private TabLayout setMealTab;
    private ViewPager setMealVP;

    @Override
    public String getActivityTitle() {
        return "我的套餐";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_set_meal_detail);
        setMealTab = findViewById(R.id.setMealTab);
        setMealVP = findViewById(R.id.setMealVP);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("使用中");
        fragments.add(MySetMealTabFragment.newInstance(1));
        titles.add("已过期");
        fragments.add(MySetMealTabFragment.newInstance(2));
        setMealVP.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        setMealTab.setupWithViewPager(setMealVP);
    }

    @Override
    public void initData(Context context) {
    }
}
