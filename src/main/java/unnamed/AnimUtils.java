package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 小动画（筛选箭头的翻转、刷新图标的旋转）
 */
public class AnimUtils {

    public static void rotate(View view, float fromDegrees, float toDegrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(300);
        animator.start();
    }
}
