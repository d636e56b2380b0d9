package recruitserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The envelope {code, msg, data: [...], total, extra}.
 */
public class Reply {
    public final int code;
    public final String msg;
    private final List<Object> data = new ArrayList<>();
    private int total = -1;
    private String extra;

    public Reply(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** Success with these data items (total = their count unless set). */
    public static Reply ok(Object... items) {
        Reply r = new Reply(AppServer.OK, "成功");
        r.data.addAll(Arrays.asList(items));
        return r;
    }

    /** Success with this list (total = its size unless set). */
    public static Reply list(List<?> items) {
        Reply r = new Reply(AppServer.OK, "成功");
        r.data.addAll(items);
        return r;
    }

    /** One page (1-based) of the list; total = the size of the whole list. */
    public static Reply page(List<?> items, int page, int size) {
        Reply r = new Reply(AppServer.OK, "成功");
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < items.size() && i < from + size; i++) {
            r.data.add(items.get(i));
        }
        r.total = items.size();
        return r;
    }

    /** A business error; the app shows msg. */
    public static Reply error(String msg) {
        return new Reply(AppServer.ERROR, msg);
    }

    public Reply total(int total) {
        this.total = total;
        return this;
    }

    public Reply extra(String extra) {
        this.extra = extra;
        return this;
    }

    public List<Object> data() {
        return data;
    }

    Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        m.put("total", total < 0 ? data.size() : total);
        m.put("extra", extra);
        return m;
    }
}
