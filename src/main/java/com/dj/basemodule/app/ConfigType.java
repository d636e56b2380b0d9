/*
 * Names the configuration keys an app stores and reads by name.
 */
package com.dj.basemodule.app;

public enum ConfigType {
    API_HOSTS,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON,
    LOADER_DELAYED,
    INTERCEPTOR, // 拦截器
    APPID;
}
