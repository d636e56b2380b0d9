// Stand-in for the Tencent IM SDK's TIMFriendshipManager (the IM SDK is not served): the users'
// profiles, kept in process beside TIMManager's conversations. A user sets their own profile;
// fetching profiles gives each asked-for user one (empty if never set), which queryUserProfile
// then finds.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callback) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            if (callback != null) {
                callback.onError(TIMConversation.ERR_NOT_LOGGED_IN, "未登录");
            }
            return;
        }
        synchronized (this) {
            profileOf(self).fields.putAll(profileMap);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            if (callback != null) {
                callback.onError(TIMConversation.ERR_NOT_LOGGED_IN, "未登录");
            }
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        synchronized (this) {
            for (String id : identifiers) {
                result.add(profileOf(id));
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    // null when the profile was never set nor fetched
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        return profiles.get(identifier);
    }

    private TIMUserProfile profileOf(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) {
            p = new TIMUserProfile();
            profiles.put(id, p);
        }
        return p;
    }
}
