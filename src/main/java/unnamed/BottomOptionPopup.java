package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单（最多三项）加一个取消按钮。
 */
public class BottomOptionPopup {
    private final Activity activity;
    private final List<String> names = new ArrayList<>();
    private final List<OnOptionClickListener> listeners = new ArrayList<>();

    public interface OnOptionClickListener {
        void onOptionClick(PopupWindow popupWindow);
    }

    public BottomOptionPopup(Activity activity) {
        this.activity = activity;
    }

    public BottomOptionPopup setFirstOption(String name, OnOptionClickListener listener) {
        return addOption(name, listener);
    }

    public BottomOptionPopup setSecondOption(String name, OnOptionClickListener listener) {
        return addOption(name, listener);
    }

    public BottomOptionPopup setThirdOption(String name, OnOptionClickListener listener) {
        return addOption(name, listener);
    }

    private BottomOptionPopup addOption(String name, OnOptionClickListener listener) {
        names.add(name);
        listeners.add(listener);
        return this;
    }

    public PopupWindow buildWithCancel(String cancelText) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#f0f0f0"));
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < names.size(); i++) {
            final OnOptionClickListener listener = listeners.get(i);
            TextView option = createItem(names.get(i));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOptionClick(popupWindow);
                }
            });
            content.addView(option);
        }
        TextView cancel = createItem(cancelText);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = DensityUtil.dp2px(activity, 6);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        content.addView(cancel);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private TextView createItem(String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#464646"));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(activity, 50));
        params.bottomMargin = 1;
        item.setLayoutParams(params);
        return item;
    }
}
