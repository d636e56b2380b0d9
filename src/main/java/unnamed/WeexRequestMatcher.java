/*
 * Matches any request whose f-refer header is exactly "weex", whatever the URL; a missing header
 * does not match.
 */
package unnamed;

import java.util.Map;

public class WeexRequestMatcher implements UrlInterceptor {

    public final RequestInfo next;

    public WeexRequestMatcher(RequestInfo next) {
        this.next = next;
    }

    @Override
    public boolean matches(String url, Map<String, String> headers) {
        return "weex".equals(headers.get("f-refer"));
    }

}
