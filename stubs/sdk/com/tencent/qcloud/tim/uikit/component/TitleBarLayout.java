// Stand-in for Tencent TUIKit's title bar (TUIKit is not served): a centred title.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBarLayout extends TextView {

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(17);
        setTextColor(0xff333333);
        setBackgroundColor(0xffffffff);
    }
}
