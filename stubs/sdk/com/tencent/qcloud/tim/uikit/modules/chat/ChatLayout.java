// Stand-in for Tencent TUIKit's ChatLayout (TUIKit is not served): title bar, message list and
// text input, built in code, over the IM SDK stand-in's store. It lists the conversation with the
// ChatInfo's id (marking it read), sends what is typed or handed to sendMessage into that
// conversation, and lists again whenever the store changes.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout implements TIMRefreshListener {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TUIKit.setAppContext(context);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density + 0.5f)));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setText(info.getChatName());
        loadMessages();
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null || msg == null) {
            return;
        }
        conversation().sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                loadMessages();
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(this);
        loadMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(this);
        super.onDetachedFromWindow();
    }

    // asked each time: who is logged in may have changed
    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatInfo.getId());
    }

    private void loadMessages() {
        if (chatInfo == null) {
            return;
        }
        TIMConversation conversation = conversation();
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage m : conversation.getMessages()) {
            list.add(MessageInfoUtil.TIMMessage2MessageInfo(m));
        }
        messageLayout.setMessages(list);
        conversation.setReadMessage();
    }
}
