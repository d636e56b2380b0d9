package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 全局吐司，使用 Application 的 Context，不依赖当前界面。
 */
public class ToastUtils {

    private static ToastUtils instance;

    private Context context;
    private Toast toast;

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * 在 Application 中调用一次
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private Context getContext() {
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    public void show(String msg) {
        // 新的提示替换还在显示的旧提示
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 两行提示：上面是结果，下面是奖励说明（签到、任务奖励）
     */
    public void showToastWithTip(String msg, String tip) {
        if (StringUtils.isEmpty(tip)) {
            show(msg);
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(getContext(), 15);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        TextView msgView = new TextView(getContext());
        msgView.setTextColor(0xFFFFFFFF);
        msgView.setTextSize(16);
        msgView.setGravity(Gravity.CENTER);
        msgView.setText(msg);
        TextView tipView = new TextView(getContext());
        tipView.setTextColor(0xFFFFD200);
        tipView.setTextSize(14);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(tip);
        layout.addView(msgView);
        layout.addView(tipView);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(getContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
