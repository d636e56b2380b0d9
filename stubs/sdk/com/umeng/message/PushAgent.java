// Stand-in for Umeng push's PushAgent (the Umeng SDK is not served): no push channel exists;
// onAppStart is a no-op.
package com.umeng.message;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
