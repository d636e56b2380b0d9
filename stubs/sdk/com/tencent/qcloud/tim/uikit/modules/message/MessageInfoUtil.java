// Stand-in for Tencent TUIKit's MessageInfoUtil (TUIKit is not served): builds the text and
// custom (JSON) messages the app sends, and turns stored TIMMessages back into MessageInfos.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    private static final String CUSTOM_SUMMARY = "[自定义消息]";

    public static MessageInfo buildTextMessage(String message) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        msg.addElement(elem);
        return outgoing(msg, MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        return outgoing(msg, MessageInfo.MSG_TYPE_CUSTOM, CUSTOM_SUMMARY);
    }

    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(CUSTOM_SUMMARY);
        }
        return info;
    }

    private static MessageInfo outgoing(TIMMessage msg, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgType(type);
        info.setExtra(extra);
        return info;
    }
}
