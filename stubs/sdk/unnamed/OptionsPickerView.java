// Stand-in for Android-PickerView 4.1.x: com.bigkoo.pickerview.view.OptionsPickerView (the app
// names it in package unnamed). A bottom dialog with a title bar (取消 / title / 确定) and one to
// three linked NumberPicker columns; 确定 reports the chosen indexes to the listener.
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker[] wheels = new NumberPicker[3];

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density + 0.5f);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = barText(builder.cancelText, builder.cancelColor, builder.subCalSize, pad);
        titleView = barText(builder.titleText, builder.titleColor, builder.titleSize, pad);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = barText(builder.submitText, builder.submitColor, builder.subCalSize, pad);
        // 与库的布局一样：确定按钮的 id 是 btnSubmit（应用资源里有这个 id 时）
        submit.setId(builder.context.getResources().getIdentifier("btnSubmit", "id", builder.context.getPackageName()));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (44 * density)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(builder.context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (column < 2) {
                        refreshColumns(column + 1);
                    }
                }
            });
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < 3; i++) {
                    if (wheels[i].getVisibility() == View.VISIBLE) {
                        selected[i] = wheels[i].getValue();
                    }
                }
                if (options.listener != null) {
                    options.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                }
                dismiss();
            }
        });
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refreshColumns(0);
    }

    public void setSelectOptions(int option1) {
        selected[0] = option1;
        selected[1] = 0;
        selected[2] = 0;
        refreshColumns(0);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    // 从第 from 列起按上一列的选中项刷新各列的内容
    private void refreshColumns(int from) {
        for (int column = from; column < 3; column++) {
            List<?> items = itemsOf(column);
            NumberPicker wheel = wheels[column];
            if (items == null) {
                wheel.setVisibility(View.GONE);
                if (column > 0) {
                    selected[column] = 0;
                }
                continue;
            }
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int i = 0; i < items.size(); i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            int index = Math.max(0, Math.min(selected[column], labels.length - 1));
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(index);
            wheel.setVisibility(View.VISIBLE);
            selected[column] = index;
        }
    }

    private List<?> itemsOf(int column) {
        if (column == 0) {
            return options1Items;
        }
        if (column == 1) {
            if (options2Items == null || options1Items == null || selected[0] >= options2Items.size()) {
                return null;
            }
            return options2Items.get(selected[0]);
        }
        if (options3Items == null || selected[0] >= options3Items.size()) {
            return null;
        }
        List<List<T>> level = options3Items.get(selected[0]);
        if (level == null || selected[1] >= level.size()) {
            return null;
        }
        return level.get(selected[1]);
    }
}
