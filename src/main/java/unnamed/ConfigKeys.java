/*
 * String constants for configuration: names for an app key, an auth code, cookie, scheme-replace
 * and HTTP DNS switches and an environment, plus the "true" and "false" strings and three
 * environment names.
 */
package unnamed;

public class ConfigKeys {
    public static final String APP_KEY_NAME = "APPKEY";
    public static final String AUTH_CODE_KEY = "AuthCode";
    public static final String ENABLE_COOKIE_KEY = "EnableCookie";
    public static final String ENABLE_SCHEME_REPLACE_KEY = "EnableSchemeReplace";
    public static final String ENABLE_HTTP_DNS_KEY = "EnableHttpDns";
    public static final String ENVIRONMENT_KEY = "ENVIRONMENT";
    public static final String FALSE_VALUE = "false";
    public static final String TRUE_VALUE = "true";
    public static final String ENV_ONLINE = "online";
    public static final String ENV_PRE = "pre";
    public static final String ENV_TEST = "test";
}
