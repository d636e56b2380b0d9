// Stand-in for the Tencent IM SDK's TIMManager (the IM SDK is not served): a working in-process
// store instead of the IM service. It knows who is logged in, and keeps every user's one-to-one
// conversations; a message sent by one user lands in both users' conversations. Offline push has
// no channel here: its settings are accepted and succeed.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser;
    private long deliveries;
    // owner -> peer -> conversation
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        synchronized (this) {
            loginUser = identifier;
        }
        notifyRefresh();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // null when nobody is logged in
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void logout(TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
        }
        notifyRefresh();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            // not stored: sending through it fails as not logged in
            return new TIMConversation(null, peer);
        }
        return conversationOf(loginUser, peer);
    }

    // the logged-in user's conversations that hold messages, newest first
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (this) {
            Map<String, TIMConversation> own = loginUser == null ? null : conversations.get(loginUser);
            if (own != null) {
                for (TIMConversation c : own.values()) {
                    if (c.getLastMsg() != null) {
                        list.add(c);
                    }
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().seq, a.getLastMsg().seq));
        return list;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    void deliver(TIMConversation from, TIMMessage msg) {
        synchronized (this) {
            msg.stamp(from.getOwner(), System.currentTimeMillis() / 1000, ++deliveries);
            from.add(msg, false);
            if (!from.getPeer().equals(from.getOwner())) {
                conversationOf(from.getPeer(), from.getOwner()).add(msg, true);
            }
        }
        notifyRefresh();
    }

    void notifyRefresh() {
        for (TIMRefreshListener l : refreshListeners) {
            l.onRefresh();
        }
    }

    private TIMConversation conversationOf(String owner, String peer) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        TIMConversation c = own.get(peer);
        if (c == null) {
            c = new TIMConversation(owner, peer);
            own.put(peer, c);
        }
        return c;
    }
}
