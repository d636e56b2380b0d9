package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框过滤：不接受空格和换行
 */
public class EditTextUtils {

    public static void applyInputFilter(EditText editText) {
        InputFilter noBlank = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        kept.append(c);
                    }
                }
                // 没有被过滤的字符时返回 null，保留原输入
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noBlank;
        editText.setFilters(filters);
    }
}
