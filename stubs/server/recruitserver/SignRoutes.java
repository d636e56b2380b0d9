package recruitserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrls;

/**
 * Routes of the sign area: the app's update check, the sync of
 * the job-function and area tables into the app's database, hot cities, the user's analytics id,
 * the role switch, the second step of the seeker's registration, and the share contents of the
 * web page screen. (Sign-in and the SMS code are in CoreRoutes.)
 */
public class SignRoutes {
    /**
     * Version of the dictionary data the server hands out. The app's bundled database
     * (src/main/assets/sql_data.db) holds version "0"; the app sends the version it has and gets
     * every row when it differs, with this version in extra.
     */
    public static final String DATA_VERSION = "1";

    /** The newest app release (OPEN_CHECK_UPDATE compares the app's version with it). */
    public static class Release {
        public String version = "1.0";
        public String releasenote = "修复已知问题，提升稳定性";
        public String downloadurl = "http://127.0.0.1/download/recruit.apk";
        public String releasedate = "2020-01-01";
    }

    /** Shares made from the web page screen (activity article and lottery). */
    static class Shares {
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    static void register(AppServer s) {
        // 检查更新: version = the app's versionName -> [UpdateResponse]; extra = the current token
        // (the launcher keeps it) when the request came with a valid one
        s.open(ApiUrls.OPEN_CHECK_UPDATE, req -> {
            Release release = s.store(Release.class, Release::new);
            boolean newer = compareVersions(release.version, req.param("version", "0")) > 0;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", req.param("appid", ""));
            info.put("version", req.param("version", ""));
            info.put("newversion", release.version);
            info.put("updatecmd", newer ? "update" : "no");
            info.put("downloadurl", release.downloadurl);
            info.put("releasedate", release.releasedate);
            info.put("releasenote", release.releasenote);
            return Reply.ok(info).extra(req.token());
        });

        // 职能同步: version = what the app has -> every sys_function row when it differs; extra = DATA_VERSION
        s.open(ApiUrls.USER_FUNS_SYNCHRONIZATION, req -> {
            if (DATA_VERSION.equals(req.param("version"))) {
                return Reply.ok().extra(DATA_VERSION);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> type : s.dict("jobtypes")) {
                long parent = num(type.get("parent"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", num(type.get("code")));
                row.put("code", String.valueOf(type.get("code")));
                row.put("level", parent == 0 ? 1 : 2);
                row.put("parent", parent);
                row.put("name", type.get("name"));
                row.put("weight", 0);
                row.put("isleaf", parent == 0 ? 0 : 1);
                row.put("iconurl", "");
                row.put("version", DATA_VERSION);
                rows.add(row);
            }
            return Reply.list(rows).extra(DATA_VERSION);
        });

        // 地区同步: version -> every sys_area row when it differs; extra = DATA_VERSION
        s.open(ApiUrls.USER_AREA_SYNCHRONIZATION, req -> {
            if (DATA_VERSION.equals(req.param("version"))) {
                return Reply.ok().extra(DATA_VERSION);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> area : s.dict("areas")) {
                Map<String, Object> row = appArea(area);
                row.put("version", DATA_VERSION);
                rows.add(row);
            }
            return Reply.list(rows).extra(DATA_VERSION);
        });

        // 热门城市 -> [HotCityModel {hotcity: the cities by weight (at most 8), servicecity: every city}]
        s.open(ApiUrls.DATA_GET_CITY_DATA_NEW, req -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map<String, Object> area : s.dict("areas")) {
                if (num(area.get("level")) == 2) {
                    cities.add(appArea(area));
                }
            }
            List<Map<String, Object>> byWeight = new ArrayList<>(cities);
            byWeight.sort((a, b) -> Long.compare(num(b.get("weight")), num(a.get("weight"))));
            List<Map<String, Object>> hot = new ArrayList<>();
            for (int i = 0; i < byWeight.size() && i < 8; i++) {
                hot.add(nameValue(byWeight.get(i)));
            }
            List<Map<String, Object>> service = new ArrayList<>();
            for (Map<String, Object> city : cities) {
                service.add(nameValue(city));
            }
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("hotcity", hot);
            model.put("servicecity", service);
            return Reply.ok(model);
        });

        // 用户统计标识 -> [UserDidModel {userkey, usertype}]
        s.route(ApiUrls.SYS_GET_USER_DID, req -> {
            User user = req.user();
            Map<String, Object> did = new LinkedHashMap<>();
            did.put("userkey", "u" + user.id);
            did.put("usertype", user.role() == 1 ? "B" : user.role() == 2 ? "C" : "");
            return Reply.ok(did);
        });

        // 切换身份: type 1 (employer) / 2 (job seeker)
        s.route(ApiUrls.SYS_CHANGE_TYPE, req -> {
            int type = req.intParam("type", 0);
            if (type != 1 && type != 2) {
                return Reply.error("身份类型错误");
            }
            User user = req.user();
            // the app opens the registration of that role itself when it isn't filled in yet
            user.set("currentstatus", type);
            return Reply.ok();
        });

        // 创建简历第二步: degree, expryear, wantfuns (codes), wantcitys (city ids), salarytype, wantsalary ("min-max")
        s.route(ApiUrls.USER_SAVE_SECOND_STEP, req -> {
            for (String key : new String[]{"degree", "expryear", "wantfuns", "wantcitys", "salarytype", "wantsalary"}) {
                if (req.param(key, "").isEmpty()) {
                    return Reply.error("请完善求职意向");
                }
            }
            User user = req.user();
            user.set("degree", req.param("degree"));
            user.set("expryear", req.param("expryear"));
            user.set("wantfuns", req.param("wantfuns"));
            user.set("wantfunsarr", split(req.param("wantfuns")));
            user.set("wantparentfuns", SeekerRoutes.parentFuncs(s, req.param("wantfuns")));
            user.set("wantjobname", names(s.dict("jobtypes"), "code", req.param("wantfuns")));
            user.set("wantcitys", req.param("wantcitys"));
            user.set("wantcity2", names(s.dict("areas"), "id", req.param("wantcitys")));
            user.set("salarytype", req.param("salarytype"));
            user.set("wantsalary", req.param("wantsalary"));
            user.set("wantsalary2", "0-0".equals(req.param("wantsalary"))
                    ? req.param("salarytype") + "面议" : req.param("salarytype") + req.param("wantsalary"));
            user.set("isperfectcuser", 1);
            user.set("currentstatus", 2);
            return Reply.ok();
        });

        // 分享活动文章: type 1 personal / 2 company, way 1 WeChat / 2 Moments / 3 QQ -> [ShareAppBean]
        s.route(ApiUrls.BONUS_SHARE_ACTIVITY, req -> share(s, req, "activity",
                req.intParam("type", 1) == 2 ? "名企招聘，职等你来" : "名企好工作，一键投递",
                "/newapp/#/famouscompany"));

        // 分享抽奖活动 -> [ShareAppBean]
        s.route(ApiUrls.BONUS_SHARE_LOTTERY, req -> share(s, req, "lottery",
                req.intParam("type", 1) == 2 ? "邀请好友入驻，赢现金奖励" : "邀请好友找工作，赢现金奖励",
                "/newapp/#/cashaward"));
    }

    /** Records the share and answers its content. */
    private static Reply share(AppServer s, Req req, String kind, String title, String path) {
        int type = req.intParam("type", 1);
        int way = req.intParam("way", 1);
        if (type != 1 && type != 2) {
            return Reply.error("分享类型错误");
        }
        if (way < 1 || way > 3) {
            return Reply.error("分享方式错误");
        }
        Shares shares = s.store(Shares.class, Shares::new);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userid", req.user().id);
        record.put("kind", kind);
        record.put("type", type);
        record.put("way", way);
        record.put("time", s.now());
        shares.records.add(record);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("logo", "http://127.0.0.1/static/logo.png");
        content.put("url", "http://127.0.0.1" + path + (type == 2 ? "b" : "c"));
        content.put("title", title);
        content.put("content", req.user().get("nickname") + "邀请你一起来看看");
        return Reply.ok(content);
    }

    /**
     * An area row as the app's city screens read it: a city's name without the 市 suffix (they
     * match a located "杭州市".split("市")[0] against it) and a lowercase initial (they test
     * "a".endsWith(initials) for the index letters).
     */
    static Map<String, Object> appArea(Map<String, Object> area) {
        Map<String, Object> row = new LinkedHashMap<>(area);
        String name = String.valueOf(area.get("name"));
        if (num(area.get("level")) == 2 && name.length() > 1 && name.endsWith("市")) {
            row.put("name", name.substring(0, name.length() - 1));
        }
        if (area.get("initials") != null) {
            row.put("initials", String.valueOf(area.get("initials")).toLowerCase());
        }
        return row;
    }

    private static Map<String, Object> nameValue(Map<String, Object> city) {

        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", city.get("name"));
        item.put("value", num(city.get("id")));
        item.put("initials", city.get("initials"));
        return item;
    }

    /** The names of the dictionary rows whose key is in the comma-separated list, comma-joined. */
    private static String names(List<Map<String, Object>> dict, String key, String ids) {
        List<String> wanted = split(ids);
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> row : dict) {
            if (wanted.contains(String.valueOf(row.get(key)))) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(row.get("name"));
            }
        }
        return sb.toString();
    }

    private static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    private static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compares dotted versions ("1.2" vs "1.10"): < 0, 0 or > 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? num(pa[i]) : 0;
            long y = i < pb.length ? num(pb[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }
}
