package in.mc.recruit.weiget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包了一层的 TabLayout：按标题逐个添加标签，选中标签时翻到 ViewPager 的对应页。
 */
public class EnhanceTabLayout extends FrameLayout {
    private TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 只把标签的选中同步到 ViewPager；标签本身由 addTab 添加，不随适配器重建。
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
