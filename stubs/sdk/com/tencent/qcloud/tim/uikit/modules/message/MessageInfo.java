// Stand-in for Tencent TUIKit's MessageInfo (TUIKit is not served): a message as the kit shows
// it, over the IM SDK stand-in's TIMMessage.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    private TIMMessage timMessage;
    private boolean self;
    private int msgType;
    private String fromUser;
    // the text, or the list's summary of a custom message
    private Object extra;

    MessageInfo() {
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isSelf() {
        return self;
    }

    void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getFromUser() {
        return fromUser;
    }

    void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public Object getExtra() {
        return extra;
    }

    void setExtra(Object extra) {
        this.extra = extra;
    }
}
