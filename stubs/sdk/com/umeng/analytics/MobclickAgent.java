// Stand-in for Umeng analytics' MobclickAgent (the Umeng SDK is not served): page and event
// statistics go nowhere; the calls only note the context for ContextUtil.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
        ContextUtil.setContext(context);
    }

    public static void onPause(Context context) {
    }
}
