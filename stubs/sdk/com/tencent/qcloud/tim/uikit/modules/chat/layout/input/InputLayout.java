// Stand-in for Tencent TUIKit's chat input (TUIKit is not served): a text box and a send button,
// built in code. There is no voice or "more" panel here, so the disable* calls change nothing.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText textInput;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(0xfff6f6f6);
        // ids as in TUIKit's layout (the app's resources declare them, res/values/ids_im.xml)
        textInput = new EditText(context);
        textInput.setId(getResources().getIdentifier("chat_message_input", "id", context.getPackageName()));
        textInput.setMaxLines(4);
        addView(textInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(getResources().getIdentifier("send_btn", "id", context.getPackageName()));
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (text.trim().length() > 0 && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                textInput.setText("");
            }
        });
        addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void disableAudioInput(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
    }
}
