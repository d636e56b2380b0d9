/*
 * Uses reflection on a design-library TabLayout to give every tab an equal share of the strip's
 * width, with dip-based left and right margins. It reads the private tab strip, converts both
 * margins to pixels once, then gives each tab child zero padding and new weighted layout params.
 */
package unnamed;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    public static void setTabIndicatorPadding(TabLayout tabLayout, int margin1, int margin2) {
        Class<?> tabLayoutClass = TabLayout.class;
        Field tabStrip = null;
        try {
            // This name refers to an internal field of the design library's TabLayout; if the
            // field is absent, the method fails at once with IllegalStateException.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("TabLayout field slidingTabIndicator not found", e);
        }

        // The field is private, so it must be made accessible before it can be read.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels using the system display metrics. For example, a margin of 10 at
        // density 3.0 gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin1, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin2, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes all tabs split the strip's width equally, and the
            // padding was reset to zero just before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
