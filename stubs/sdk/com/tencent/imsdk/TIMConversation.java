// Stand-in for the Tencent IM SDK's TIMConversation (the IM SDK is not served): one user's chat
// with a peer in the in-process store kept by TIMManager. Sending stores the message here and in
// the peer's conversation with the sender, where it counts as unread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    static final int ERR_NOT_LOGGED_IN = 6014;

    private final String owner;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int unread;

    TIMConversation(String owner, String peer) {
        this.owner = owner;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (owner == null || !owner.equals(manager.getLoginUser())) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, "未登录");
            }
            return;
        }
        manager.deliver(this, msg);
        if (callback != null) {
            callback.onSuccess(msg);
        }
    }

    // the stored messages, oldest first
    public List<TIMMessage> getMessages() {
        synchronized (TIMManager.getInstance()) {
            return new ArrayList<>(messages);
        }
    }

    public TIMMessage getLastMsg() {
        synchronized (TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    // marks everything read
    public void setReadMessage() {
        boolean changed;
        synchronized (TIMManager.getInstance()) {
            changed = unread > 0;
            unread = 0;
        }
        if (changed) {
            TIMManager.getInstance().notifyRefresh();
        }
    }

    String getOwner() {
        return owner;
    }

    void add(TIMMessage msg, boolean incoming) {
        messages.add(msg);
        if (incoming) {
            unread++;
        }
    }
}
