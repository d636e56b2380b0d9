// Stand-in for Android-PickerView 4.1.x: com.bigkoo.pickerview.builder.OptionsPickerBuilder
// (the app names it in package unnamed; only the setters the app calls).
package unnamed;

import android.content.Context;
import android.graphics.Color;

public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener listener;
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int subCalSize = 17;
    int titleSize = 18;
    int contentTextSize = 18;
    int titleColor = Color.BLACK;
    int submitColor = Color.parseColor("#057dff");
    int cancelColor = Color.parseColor("#057dff");
    boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    // 确定和取消按钮的文字大小
    public OptionsPickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    // 滚轮文字大小
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
