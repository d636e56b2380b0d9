package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 带样式的对话框（BaseActivity 的加载框）
 */
public class StyledDialog extends Dialog {

    public StyledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
