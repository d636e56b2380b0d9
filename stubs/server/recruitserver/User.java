package recruitserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user of either role. `info` holds the fields of the app's UserInfoModel by their names
 * (currentstatus: 0 not chosen, 1 employer, 2 job seeker; isperfectcuser/isperfectbuser ...).
 */
public class User {
    public final long id;
    public String mobile;
    public final Map<String, Object> info = new LinkedHashMap<>();

    User(long id, String mobile) {
        this.id = id;
        this.mobile = mobile;
        info.put("mobile", mobile);
        info.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        info.put("currentstatus", 0);
        info.put("isperfectcuser", 0);
        info.put("isperfectbuser", 0);
        info.put("isinvitation", 0);
        info.put("verifystatus", 0);
        // 付费版 (setting server.paidedition=true): the company pays for its verification
        info.put("paidedition", Boolean.getBoolean("server.paidedition"));
        info.put("invitecode", Long.toString(100000 + id));
        // IM accounts: job seekers are 900000000 + id, employers id (the app tells them apart so)
        info.put("cIMid", 900000000 + id);
        info.put("bIMid", id);
        info.put("cIMpassword", Long.toHexString(new java.util.Random().nextLong()));
        info.put("bIMpassword", Long.toHexString(new java.util.Random().nextLong()));
    }

    public int role() {
        return ((Number) info.get("currentstatus")).intValue();
    }

    public Object get(String key) {
        return info.get(key);
    }

    public void set(String key, Object value) {
        info.put(key, value);
    }
}
