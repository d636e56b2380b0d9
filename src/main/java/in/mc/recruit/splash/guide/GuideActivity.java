package in.mc.recruit.splash.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import unnamed.ActivityNavigator;
import unnamed.PrefsUtil;

/**
 * 首次启动的引导页：几页介绍，点"立即体验"后不再显示引导页，进入登录。
 */
public class GuideActivity extends BaseActivity {
    private static final String[] PAGES = {
            "海量职位\n同城好工作，一搜就有",
            "直接沟通\n和招聘者在线聊，面试更快",
            "赏金职位\n推荐入职，还能领赏金"
    };

    private ViewPager guidePager;
    private TextView btnStart;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        setContentView(R.layout.activity_guide);
        guidePager = findViewById(R.id.guidePager);
        btnStart = findViewById(R.id.btnStart);
        guidePager.setAdapter(new GuidePagerAdapter());
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsUtil.putBoolean(getApplication(), "isfirstin", false);
                ActivityNavigator.openSignIn(GuideActivity.this);
                finish();
            }
        });
    }

    @Override
    public void initData(Context context) {
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(GuideActivity.this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setTextColor(Color.parseColor("#464646"));
            page.setText(PAGES[position]);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
