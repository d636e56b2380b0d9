package unnamed;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或 "" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 空值显示为空串，不显示 "null"
     */
    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(isEmpty(text) ? "" : text);
    }
}
