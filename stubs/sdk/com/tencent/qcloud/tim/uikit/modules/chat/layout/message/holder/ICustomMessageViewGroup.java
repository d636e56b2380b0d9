// Stand-in for Tencent TUIKit's custom message container (TUIKit is not served): a message row
// takes the view the app draws for a custom message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
