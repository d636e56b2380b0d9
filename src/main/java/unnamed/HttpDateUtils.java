/*
 * Builds an HTTP cache entry from response headers and parses and formats HTTP dates in the RFC
 * 1123 GMT form. parseCacheEntry works out the expiry time, preferring Cache-Control max-age over
 * the Expires and Date pair. It reads each date through parseDate, which maps any unusable date to
 * 0. Both date methods share one formatter and are synchronized on the class.
 */
package unnamed;

import anet.channel.util.a;
import anetwork.channel.cache.Cache;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpDateUtils {
    private static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");
    /**
     * SimpleDateFormat is not thread-safe, so after the static setup this shared instance is only
     * used inside the synchronized methods below.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    static {
        DATE_FORMAT.setTimeZone(GMT_TIME_ZONE);
    }

    public static Cache.Entry parseCacheEntry(Map<String, List<String>> responseHeaders) {
        long maxAge = 0;
        boolean hasCacheControl = false;
        long now = System.currentTimeMillis();
        String cacheControl = a.b(responseHeaders, "Cache-Control");
        // A present Cache-Control header alone selects max-age mode, even without a max-age token.
        // In that case maxAge stays 0 and the TTL becomes simply now.
        if (cacheControl != null) {
            hasCacheControl = true;
            for (String token : cacheControl.split(",")) {
                String trimmed = token.trim();
                // A no-cache or no-store token anywhere in the list drops the response from
                // caching, whatever tokens came before it. A max-age value that fails to parse is
                // skipped.
                if (trimmed.equals("no-cache") || trimmed.equals("no-store")) {
                    return null;
                }
                if (trimmed.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(trimmed.substring(8));
                    } catch (Exception e) {
                    }
                }
            }
        }
        String serverDateStr = a.b(responseHeaders, "Date");
        long ttl = 0;
        long serverDate = serverDateStr != null ? parseDate(serverDateStr) : 0;
        String expiresStr = a.b(responseHeaders, "Expires");
        long expiresTime = expiresStr != null ? parseDate(expiresStr) : 0;
        String lastModifiedStr = a.b(responseHeaders, "Last-Modified");
        long lastModifiedTime = lastModifiedStr != null ? parseDate(lastModifiedStr) : 0;
        String etag = a.b(responseHeaders, "ETag");
        if (hasCacheControl) {
            // For example, max-age=60 gives now + 60000 ms. Without Cache-Control, a Date of
            // 12:00:00 and an Expires of 12:05:00 give now + 300000 ms, measured on the server's
            // clock. If Date is missing, or Expires comes before Date, ttl stays 0.
            ttl = now + (1000 * maxAge);
        } else if (serverDate > 0 && expiresTime >= serverDate) {
            ttl = now + (expiresTime - serverDate);
        }
        Cache.Entry entry = new Cache.Entry();
        entry.etag = etag;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.lastModified = lastModifiedTime;
        entry.responseHeaders = responseHeaders;
        return entry;
    }

    private static synchronized long parseDate(String dateString) {
        if (dateString.length() == 0) {
            return 0;
        }
        try {
            ParsePosition pos = new ParsePosition(0);
            Date parsedDate = DATE_FORMAT.parse(dateString, pos);
            // The whole string must be consumed. Trailing text makes the date 0, the same as a
            // missing header.
            if (pos.getIndex() == dateString.length()) {
                return parsedDate.getTime();
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static synchronized String formatDate(long timeMs) {
        return DATE_FORMAT.format(new Date(timeMs));
    }
}
