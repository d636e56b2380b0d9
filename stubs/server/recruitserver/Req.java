package recruitserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: its form (or query, or multipart) parameters, the signed-in user and the server.
 */
public class Req {
    public final AppServer server;
    public final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String fileName;
    private byte[] fileBytes;
    User user;
    String token;

    Req(AppServer server, String path, String query, String contentType, byte[] body) throws Exception {
        this.server = server;
        this.path = path;
        parseForm(query);
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The signed-in user (never null on a protected route). */
    public User user() {
        return user;
    }

    /** The token the request came with (null if none or unknown). */
    public String token() {
        return token;
    }

    public Map<String, String> params() {
        return params;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        return (int) Double.parseDouble(v);
    }

    public long longParam(String name, long def) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        return (long) Double.parseDouble(v);
    }

    /** The uploaded file's name (multipart part "file"), or null. */
    public String fileName() {
        return fileName;
    }

    public byte[] fileBytes() {
        return fileBytes;
    }

    private void parseForm(String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets are byte offsets
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int pos = text.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf(boundary, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(start, headEnd);
            int dataEnd = next - 2; // \r\n before the boundary
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                fileName = new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                fileBytes = new byte[dataEnd - headEnd - 4];
                System.arraycopy(body, headEnd + 4, fileBytes, 0, fileBytes.length);
            } else if (name != null) {
                params.put(name, new String(body, headEnd + 4, dataEnd - headEnd - 4, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return head.substring(i + key.length(), end);
    }
}
