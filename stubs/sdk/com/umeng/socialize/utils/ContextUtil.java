// Stand-in for Umeng's ContextUtil (the Umeng SDK is not served): holds the application context
// the Umeng entry points were given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
