package in.mc.recruit.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * 首页顶部 AppBarLayout 的滚动行为（布局里以 app:layout_behavior 指定），
 * 页面通过 setDragCallback 控制能否拖动。
 */
public class WhlBehavior extends AppBarLayout.Behavior {

    public WhlBehavior() {
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
