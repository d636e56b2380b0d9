package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框（内容由 DialogUtils.createLoadingDialog 设置）。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
