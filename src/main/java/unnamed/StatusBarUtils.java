package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     * @param alpha 叠加黑色的透明度，0 为原色，1 为黑色
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(darken(color, alpha));
        }
    }

    private static int darken(int color, float alpha) {
        if (alpha <= 0) {
            return color;
        }
        float keep = 1 - Math.min(alpha, 1f);
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }

    /**
     * 亮色模式：状态栏图标和文字为深色
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 根布局是否为状态栏留出位置
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * 状态栏高度，单位 px
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
