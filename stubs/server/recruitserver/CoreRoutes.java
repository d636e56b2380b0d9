package recruitserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.ApiUrls;

/**
 * Core routes: sign-in by mobile and SMS code, the signed-in user's info, sign-out, the dictionary
 * data (stubs/server/dict.json), and the endpoints of the presenters in the app's package
 * `unnamed` (see the sections below).
 */
class CoreRoutes {
    /** State of the core that is no table: mobiles waiting for a change-of-mobile code. */
    static class Core {
        final Map<Long, String> pendingMobiles = new HashMap<>();
        final Random random = new Random();
    }

    static void register(AppServer s) {
        registerSign(s);
        registerDictionary(s);
        registerUser(s);
        registerCompany(s);
        registerJobs(s);
        registerWallet(s);
        registerLottery(s);
        registerShare(s);
        registerMeet(s);
        registerCommunity(s);
    }

    // ---- sign-in, user info, sign-out ----

    private static void registerSign(AppServer s) {
        // 获取验证码: mobile -> the code goes to the SMS stand-in (stdout)
        s.open(ApiUrls.OPEN_GET_LOGIN_VERIFICATION_CODE, req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.error("请输入正确的手机号");
            }
            s.sendSmsCode(mobile);
            return Reply.ok().extra("验证码已发送");
        });
        // 登录: mobile, code -> [{token, currentstatus, isperfectcuser, isperfectbuser, isinvitation}]
        s.open(ApiUrls.OPEN_LOGIN, req -> {
            String mobile = req.param("mobile", "");
            if (!s.checkSmsCode(mobile, req.param("code", ""))) {
                return Reply.error("验证码错误");
            }
            User user = s.userByMobile(mobile);
            if (user == null) {
                user = s.addUser(mobile);
            }
            String token = s.newToken(user);
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("token", token);
            for (String key : new String[]{"currentstatus", "isperfectcuser", "isperfectbuser", "isinvitation"}) {
                sign.put(key, user.get(key));
            }
            return Reply.ok(sign);
        });
        // 我的信息 -> [UserInfoModel]
        s.route(ApiUrls.USER_MY_INFO, req -> Reply.ok(userInfo(req)));
        // 退出登录: the token stops working
        s.route(ApiUrls.USER_LOGOUT, req -> {
            s.dropToken(req.token());
            return Reply.ok();
        });
        // 更换手机号：向新手机号发验证码
        s.route(ApiUrls.OPEN_GET_CHANGE_MOBILE_VERIFICATION_CODE, req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.error("请输入正确的手机号");
            }
            User other = s.userByMobile(mobile);
            if (other != null) {
                return Reply.error("该手机号已注册");
            }
            s.store(Core.class, Core::new).pendingMobiles.put(req.user().id, mobile);
            s.sendSmsCode(mobile);
            return Reply.ok().extra("验证码已发送");
        });
        // 更换手机号：校验发到新手机号的验证码
        s.route(ApiUrls.USER_CHANGE_MOBILE, req -> {
            String mobile = s.store(Core.class, Core::new).pendingMobiles.get(req.user().id);
            if (mobile == null || !s.checkSmsCode(mobile, req.param("code", ""))) {
                return Reply.error("验证码错误");
            }
            s.store(Core.class, Core::new).pendingMobiles.remove(req.user().id);
            req.user().mobile = mobile;
            req.user().set("mobile", mobile);
            return Reply.ok().extra(mobile);
        });
    }

    /** The user's info as the app's UserInfoModel reads it, with the request's token. */
    static Map<String, Object> userInfo(Req req) {
        Map<String, Object> info = new LinkedHashMap<>(req.user().info);
        Map<String, Object> company = req.server.table("companies").get(req.user().id);
        if (req.user().role() == 1) {
            // the employer screens read the company under these names; no welfares = []
            info.put("welfares", new ArrayList<>());
        }
        if (req.user().role() == 1 && company != null) {
            Map<String, Object> c = companyInfo(req.server, company);
            for (String key : new String[]{"logo", "fullname", "comsize", "industry1", "industry1str", "shortintro",
                    "addr", "addrcomplete", "welfares"}) {
                if (c.get(key) != null) {
                    info.put(key, c.get(key));
                }
            }
            info.put("companyname", c.get("name"));
            info.put("companycity", c.get("city"));
            info.put("companycitystr", c.get("citystr"));
            info.put("companyarea", c.get("area"));
            info.put("companyareastr", c.get("areastr"));
        }
        // 1: no work experience yet, the seeker's main screen asks for one
        info.put("perfectresume", SeekerRoutes.experiences(req.server, req.user().id).isEmpty() ? 1 : 0);
        // 客服电话: dict "servicetel"
        for (Map<String, Object> tel : req.server.dict("servicetel")) {
            info.put("servicetelpnum", str(tel.get("value")));
        }
        info.put("token", req.token());
        return info;
    }

    // ---- dictionary ----

    private static void registerDictionary(AppServer s) {
        s.open(ApiUrls.DATA_GET_SALARY, req -> Reply.list(s.dict("salary")));
        s.open(ApiUrls.DATA_GET_WELFARE_ALL, req -> Reply.list(s.dict("welfare")));
        s.open(ApiUrls.DATA_GET_ALL_IDENTITY, req -> Reply.list(s.dict("identity")));
        s.open(ApiUrls.DATA_GET_HUNTING_STATUS, req -> Reply.list(s.dict("huntingstatus")));
        // 编码表: code = a list of dict.json (education, comsize, hotword, expryear ...) -> [{code, name, value}]
        s.open(ApiUrls.DATA_GEN_CODE, req -> {
            String code = req.param("code", "");
            if (s.dict(code).isEmpty()) {
                return Reply.error("编码不存在: " + code);
            }
            return Reply.list(s.dict(code));
        });
        // 某个编码表的全部值 -> [value, ...]
        s.open(ApiUrls.DATA_GEN_CODE_ALL, req -> {
            if (!req.has("code")) {
                // the job lists' "更多" filter asks for all its groups at once
                return Reply.ok(JobRoutes.jobFilter(s));
            }
            List<Object> values = new ArrayList<>();
            for (Map<String, Object> item : s.dict(req.param("code", ""))) {
                values.add(str(item.get("value")));
            }
            if (values.isEmpty()) {
                return Reply.error("编码不存在: " + req.param("code", ""));
            }
            return Reply.list(values);
        });
    }

    // ---- the user's own data ----

    private static void registerUser(AppServer s) {
        // 企业用户第一步：姓名、性别、身份
        s.route(ApiUrls.USER_SAVE_FIRST_STEP, req -> {
            User u = req.user();
            String name = req.param("name", "").trim();
            int identity = req.intParam("identity", 0);
            Map<String, Object> item = byCode(s.dict("identity"), identity);
            if (name.isEmpty() || req.param("sex", "").isEmpty() || item == null) {
                return Reply.error("请填写姓名、性别和身份");
            }
            u.set("fullname", name);
            u.set("nickname", name);
            u.set("sex", req.param("sex"));
            u.set("identity", identity);
            u.set("identitystr", item.get("name"));
            u.set("currentstatus", 1);
            return Reply.ok();
        });
        // 求职者首次填写信息（头像、姓名、性别、出生年份、学历、城市 ...）
        s.route(ApiUrls.USER_INFO, req -> {
            User u = req.user();
            // 求职者注册第一步: nickname, sex, birthyear, city (第二步 SignRoutes 完成注册)
            String name = req.param("nickname", req.param("name", req.param("fullname", ""))).trim();
            if (name.isEmpty()) {
                return Reply.error("请填写姓名");
            }
            for (Map.Entry<String, String> e : req.params().entrySet()) {
                setUserField(s, u, e.getKey(), e.getValue());
            }
            u.set("fullname", name);
            u.set("currentstatus", 2);
            return Reply.ok();
        });
        // 上传文件 (multipart "file") -> [{fileid, filename, fileurl, isdefault, ofid, point}]
        s.route(ApiUrls.FILE_UPLOAD, req -> {
            if (req.fileBytes() == null || req.fileBytes().length == 0) {
                return Reply.error("请选择文件");
            }
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("userid", req.user().id);
            file.put("filename", req.fileName());
            file.put("bytes", req.fileBytes());
            s.insert("files", file);
            long id = lng(file.get("id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("fileid", String.valueOf(id));
            reply.put("filename", req.fileName());
            reply.put("fileurl", s.url() + "/files/" + id + "/" + req.fileName());
            reply.put("isdefault", 0);
            reply.put("ofid", "");
            reply.put("point", "");
            return Reply.ok(reply);
        });
        // 把求职者的红点（谁看过我、面试邀请）设为已读
        s.route(ApiUrls.SYS_CANCEL_CTAB_RED_POINT, req -> {
            for (String table : new String[]{"resumeviews", "interviews"}) {
                for (Map<String, Object> r : s.table(table).values()) {
                    if (lng(r.get("userid")) == req.user().id) {
                        r.put("seen", 1);
                    }
                }
            }
            return Reply.ok();
        });
    }

    /** Writes one user field; cities and codes also get their display names. */
    static void setUserField(AppServer s, User u, String key, String value) {
        if ("name".equals(key)) {
            key = "fullname";
        }
        if ("birthyear".equals(key) || "city".equals(key) || "homecity".equals(key) || "identity".equals(key)
                || "workfunc".equals(key) || "automaticdeliverytype".equals(key)) {
            long code = value.isEmpty() ? 0 : (long) Double.parseDouble(value);
            u.set(key, code);
            Map<String, Object> area = areaById(s, code);
            if (area != null && ("city".equals(key) || "homecity".equals(key))) {
                u.set(key + "str", area.get("name"));
            }
            return;
        }
        u.set(key, value);
    }

    /** One city or area of dict "areas" by its id or its code. */
    static Map<String, Object> areaById(AppServer s, long id) {
        for (Map<String, Object> a : s.dict("areas")) {
            if (lng(a.get("id")) == id || String.valueOf(id).equals(str(a.get("code")))) {
                return a;
            }
        }
        return null;
    }

    // ---- company (employer) ----

    private static void registerCompany(AppServer s) {
        // 首次填写公司信息
        s.route(ApiUrls.COMPANY_ADD, req -> {
            User u = req.user();
            if (req.param("companyname", req.param("name", "")).trim().isEmpty()) {
                return Reply.error("请填写公司名称");
            }
            Map<String, Object> company = s.table("companies").get(u.id);
            if (company == null) {
                company = new LinkedHashMap<>();
                company.put("id", u.id);
                company.put("verifystatus", 0);
                company.put("verifystatusstr", "未认证");
                s.table("companies").put(u.id, company);
            }
            for (Map.Entry<String, String> e : req.params().entrySet()) {
                setCompanyField(s, company, e.getKey(), e.getValue());
            }
            u.set("companyname", company.get("companyname"));
            u.set("currentstatus", 1);
            u.set("isperfectbuser", 1);
            return Reply.ok();
        });
        // 公司信息 -> [CompanyInfoModel]
        s.route(ApiUrls.COMPANY_GET_INFO, req -> {
            Map<String, Object> company = s.table("companies").get(req.user().id);
            if (company == null) {
                return Reply.error("请先完善公司信息");
            }
            return Reply.ok(companyInfo(s, company));
        });
        // 修改一项公司信息: key, value
        s.route(ApiUrls.COMPANY_UPDATE, req -> {
            Map<String, Object> company = s.table("companies").get(req.user().id);
            if (company == null) {
                return Reply.error("请先完善公司信息");
            }
            String key = req.param("key", "");
            if (key.isEmpty() || !req.has("value")) {
                return Reply.error("参数错误");
            }
            setCompanyField(s, company, key, req.param("value"));
            if ("companyname".equals(key) || "name".equals(key)) {
                req.user().set("companyname", company.get("companyname"));
            }
            return Reply.ok().extra(key);
        });
    }

    /** Writes one company field; codes also get their display names. */
    static void setCompanyField(AppServer s, Map<String, Object> company, String key, String value) {
        if ("name".equals(key) || "companyname".equals(key)) {
            company.put("companyname", value);
            company.put("name", value);
        } else if ("companylogo".equals(key) || "logo".equals(key)) {
            company.put("logo", value);
        } else if ("welfare".equals(key)) {
            List<Map<String, Object>> welfares = new ArrayList<>();
            for (String code : value.split(",")) {
                Map<String, Object> w = code.trim().isEmpty() ? null : byCode(s.dict("welfare"), Long.parseLong(code.trim()));
                if (w != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", w.get("code"));
                    item.put("name", w.get("name"));
                    item.put("welfareurl", "");
                    welfares.add(item);
                }
            }
            company.put("welfare", value);
            company.put("welfares", welfares);
        } else if ("industry1".equals(key) || "industry".equals(key)) {
            long code = value.isEmpty() ? 0 : (long) Double.parseDouble(value);
            Map<String, Object> level = byCode(s.dict("levels"), code);
            company.put("industry1", code);
            company.put("industry1str", level == null ? "" : level.get("name"));
        } else if ("addrcomplete".equals(key)) {
            // "cityId,areaId,street" (EditCompanyAddressActivity)
            String[] parts = value.split(",", 3);
            setCompanyField(s, company, "city", parts[0].trim());
            setCompanyField(s, company, "area", parts.length > 1 ? parts[1].trim() : "");
            company.put("addr", parts.length > 2 ? parts[2] : "");
        } else if ("city".equals(key) || "area".equals(key)) {
            long code = value.isEmpty() ? 0 : (long) Double.parseDouble(value);
            Map<String, Object> a = areaById(s, code);
            company.put(key, code);
            company.put(key + "str", a == null ? "" : a.get("name"));
        } else {
            company.put(key, value);
        }
        company.put("addrcomplete", str(company.get("citystr")) + str(company.get("areastr")) + str(company.get("addr")));
    }

    /** A company record as the app's CompanyInfoModel reads it. */
    static Map<String, Object> companyInfo(AppServer s, Map<String, Object> company) {
        Map<String, Object> info = new LinkedHashMap<>(company);
        User owner = s.user(lng(company.get("id")));
        info.put("name", str(company.get("companyname")));
        info.put("fullname", str(company.get("fullname")).isEmpty() ? str(company.get("companyname")) : str(company.get("fullname")));
        info.put("username", owner == null ? "" : str(owner.get("fullname")));
        if (!(info.get("welfares") instanceof List)) {
            info.put("welfares", new ArrayList<>());
        }
        if (!(info.get("imgurls") instanceof List)) {
            info.put("imgurls", new ArrayList<>());
        }
        return info;
    }

    // ---- jobs as the job seeker sees them ----

    private static void registerJobs(AppServer s) {
        // 职位列表 / 搜索 -> [JobSearchResult] (one per page; total = matching jobs)
        s.route(ApiUrls.JOB_GET_JOBS, req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String keyword = req.param("keyword", "").trim();
            for (Map<String, Object> job : s.table("jobs").values()) {
                if (num(job.get("status")) == 1 && matches(s, job, req, keyword)) {
                    found.add(job);
                }
            }
            // 置顶的在前，其余按刷新时间
            found.sort((a, b) -> Long.compare(sortKey(s, b), sortKey(s, a)));
            int page = req.intParam("page", 1);
            int size = req.intParam("size", 10);
            List<Object> items = new ArrayList<>();
            for (Object job : Reply.page(found, page, size).data()) {
                items.add(jobItem(s, (Map<String, Object>) job, req.user().id));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("jobitems", items);
            Map<String, Object> com = keyword.isEmpty() ? null : companyMatching(s, keyword);
            result.put("companycount", com == null ? 0 : 1);
            if (com != null) {
                result.put("comitem", com);
            }
            return Reply.ok(result).total(found.size());
        });
        // 投递简历: jobid -> [ListDeliverySuccessModel]
        s.route(ApiUrls.COMPANY_CV_DELIVERY, req -> {
            User u = req.user();
            Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
            if (job == null || num(job.get("status")) != 1) {
                return Reply.error("该职位已下线");
            }
            if (num(u.get("isperfectcuser")) != 1) {
                return Reply.error("请先完善个人信息");
            }
            if (delivery(s, u.id, lng(job.get("id"))) != null) {
                return Reply.error("您已投递过该职位");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("jobid", lng(job.get("id")));
            d.put("userid", u.id);
            d.put("companyuserid", lng(job.get("userid")));
            d.put("status", 1);
            d.put("statusstr", "已投递");
            d.put("deliverdate", date(s.now()));
            d.put("time", s.now());
            s.insert("deliveries", d);
            // 推荐同类职位
            List<Object> similar = new ArrayList<>();
            for (Map<String, Object> other : s.table("jobs").values()) {
                if (other != job && num(other.get("status")) == 1 && lng(other.get("func")) == lng(job.get("func"))
                        && delivery(s, u.id, lng(other.get("id"))) == null && similar.size() < 5) {
                    similar.add(jobItem(s, other, u.id));
                }
            }
            int delivered = 0;
            for (Map<String, Object> other : s.table("deliveries").values()) {
                if (lng(other.get("jobid")) == lng(job.get("id"))) {
                    delivered++;
                }
            }
            Map<String, Object> success = new LinkedHashMap<>();
            success.put("joblist", similar);
            success.put("percentage", Math.min(99, 100 / delivered) + "%");
            success.put("smstemplate", "您好，我已投递贵公司的" + str(job.get("title")) + "职位，期待您的回复。");
            return Reply.ok(success);
        });
        // 搜索联想词: keyword -> [{word}]
        s.route(ApiUrls.JOB_GET_WORDS, req -> {
            String keyword = req.param("keyword", "").trim();
            List<Object> words = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> job : s.table("jobs").values()) {
                String title = str(job.get("title"));
                if (!keyword.isEmpty() && num(job.get("status")) == 1 && title.contains(keyword) && !seen.contains(title)) {
                    seen.add(title);
                    words.add(Collections.singletonMap("word", title));
                }
            }
            return Reply.list(words);
        });
        // 我的投递记录 -> [DeliveryRecordBean]
        s.route(ApiUrls.COMPANY_CV_GET_DELIVER_RECORDS, req -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> d : s.table("deliveries").values()) {
                if (lng(d.get("userid")) != req.user().id) {
                    continue;
                }
                Map<String, Object> job = s.table("jobs").get(lng(d.get("jobid")));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("jobid", lng(d.get("jobid")));
                r.put("title", job == null ? "" : str(job.get("title")));
                r.put("salarystr", job == null ? "" : str(job.get("salarystr")));
                r.put("areastr", job == null ? "" : str(job.get("cityname")) + str(job.get("areaname")));
                r.put("companyname", job == null ? "" : companyName(s, lng(job.get("userid"))));
                r.put("deliverdate", str(d.get("deliverdate")));
                r.put("statusstr", str(d.get("statusstr")));
                r.put("time", lng(d.get("time")));
                records.add(r);
            }
            records.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            return Reply.page(records, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 职位发布者（公司）主页: companyid -> [PublisherModel {companyinfo, joblist}]
        s.route(ApiUrls.COMPANY_GET_INFO_TOC, req -> {
            // the callers pass the company's id (its owner's user id)
            long owner = req.longParam("companyid", 0);
            Map<String, Object> company = s.table("companies").get(owner);
            if (company == null) {
                return Reply.error("公司不存在");
            }
            Map<String, Object> info = companyInfo(s, company);
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> j : s.table("jobs").values()) {
                if (lng(j.get("userid")) == owner && num(j.get("status")) == 1) {
                    jobs.add(jobItem(s, j, req.user().id));
                }
            }
            Map<String, Object> publisher = new LinkedHashMap<>();
            publisher.put("companyinfo", info);
            publisher.put("joblist", jobs);
            return Reply.ok(publisher);
        });
    }

    private static long sortKey(AppServer s, Map<String, Object> job) {
        long time = Math.max(lng(job.get("refreshtime")), lng(job.get("time")));
        return lng(job.get("toptime")) > s.now() ? Long.MAX_VALUE / 2 + time : time;
    }

    private static boolean matches(AppServer s, Map<String, Object> job, Req req, String keyword) {
        if (!keyword.isEmpty() && !str(job.get("title")).contains(keyword)
                && !companyName(s, lng(job.get("userid"))).contains(keyword)) {
            return false;
        }
        long areaCode = req.longParam("areacode", 0);
        if (areaCode > 0 && lng(job.get("city")) != areaCode && lng(job.get("area")) != areaCode) {
            return false;
        }
        if (!in(req.param("citycodes"), job.get("area")) || !in(req.param("type"), job.get("type"))
                || !in(req.param("degreecodes"), job.get("jobdegree")) || !in(req.param("exprcodes"), job.get("jobexpr"))) {
            return false;
        }
        String welfares = req.param("welfarecodes", "");
        for (String code : welfares.split(",")) {
            if (!code.trim().isEmpty() && !(("," + str(job.get("welfare")) + ",").contains("," + code.trim() + ","))) {
                return false;
            }
        }
        double min = dbl(req.param("salarymin")), max = dbl(req.param("salarymax"));
        if (min > 0 && dbl(str(job.get("maxsalary"))) > 0 && dbl(str(job.get("maxsalary"))) < min) {
            return false;
        }
        return !(max > 0 && dbl(str(job.get("minsalary"))) > max);
    }

    /** True when the comma list is empty or holds the value. */
    private static boolean in(String list, Object value) {
        if (list == null || list.trim().isEmpty()) {
            return true;
        }
        String v = value instanceof Number ? String.valueOf(((Number) value).longValue()) : str(value);
        return Arrays.asList(list.replace(" ", "").split(",")).contains(v);
    }

    /** A job as the app's job list rows (NmcJobsItem) read it. */
    static Map<String, Object> jobItem(AppServer s, Map<String, Object> job, long seekerId) {
        long owner = lng(job.get("userid"));
        Map<String, Object> company = s.table("companies").get(owner);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("jobid", lng(job.get("id")));
        item.put("titile", str(job.get("title")));
        item.put("name", str(job.get("title")));
        item.put("salaryinfo", str(job.get("salarystr")));
        item.put("areastr", str(job.get("cityname")) + str(job.get("areaname")));
        item.put("companyname", companyName(s, owner));
        item.put("companylogo", company == null ? "" : str(company.get("logo")));
        item.put("content", str(job.get("jd")));
        item.put("typestr", str(job.get("funcname")));
        item.put("mobile", str(job.get("mobile")));
        item.put("open", 1);
        item.put("top", lng(job.get("toptime")) > s.now() ? 1 : 0);
        item.put("hottrick", 0);
        item.put("view", jobView(s, seekerId, lng(job.get("id"))) != null ? 2 : 1);
        item.put("system", "");
        item.put("refreshdateStr", date(Math.max(lng(job.get("refreshtime")), lng(job.get("time")))));
        item.put("status", delivery(s, seekerId, lng(job.get("id"))) != null ? 2 : 1);
        item.put("welfares", job.get("welfares") instanceof List ? job.get("welfares") : new ArrayList<>());
        return item;
    }

    private static Map<String, Object> companyMatching(AppServer s, String keyword) {
        for (Map<String, Object> company : s.table("companies").values()) {
            if (str(company.get("companyname")).contains(keyword)) {
                int jobs = 0;
                for (Map<String, Object> j : s.table("jobs").values()) {
                    if (lng(j.get("userid")) == lng(company.get("id")) && num(j.get("status")) == 1) {
                        jobs++;
                    }
                }
                Map<String, Object> com = new LinkedHashMap<>();
                com.put("branchid", lng(company.get("id")));
                com.put("companyid", lng(company.get("id")));
                com.put("companyname", str(company.get("companyname")));
                com.put("companyfullname", str(company.get("companyname")));
                com.put("companylogo", str(company.get("logo")));
                com.put("companycity", lng(company.get("city")));
                com.put("companyarea", lng(company.get("area")));
                com.put("companyareaname", str(company.get("areastr")));
                com.put("content", str(company.get("shortintro")));
                com.put("totaljobs", jobs);
                com.put("companycount", 1);
                return com;
            }
        }
        return null;
    }

    static String companyName(AppServer s, long ownerId) {
        Map<String, Object> company = s.table("companies").get(ownerId);
        return company == null ? "" : str(company.get("companyname"));
    }

    /** The seeker's delivery to the job, or null. */
    static Map<String, Object> delivery(AppServer s, long userId, long jobId) {
        for (Map<String, Object> d : s.table("deliveries").values()) {
            if (lng(d.get("userid")) == userId && lng(d.get("jobid")) == jobId) {
                return d;
            }
        }
        return null;
    }

    /** The seeker's opening of the job's detail, or null (the job rows' view: 2 opened, 1 not yet). */
    static Map<String, Object> jobView(AppServer s, long userId, long jobId) {
        for (Map<String, Object> v : s.table("jobviews").values()) {
            if (lng(v.get("userid")) == userId && lng(v.get("jobid")) == jobId) {
                return v;
            }
        }
        return null;
    }

    // ---- wallet: coins, balance, withdrawal, records ----

    private static void registerWallet(AppServer s) {
        // 钱包总额 -> [WallatBalanceBean {coin, balance, balance2, status, content1, content2}]
        s.route(ApiUrls.BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO, req -> {
            User u = req.user();
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("coin", coins(s, u.id));
            b.put("balance", money(CommunityRoutes.cashBalance(s, u.id)));
            b.put("balance2", money(CommunityRoutes.cashBalance(s, u.id)));
            b.put("status", 1);
            b.put("content1", "金币可参与福袋活动");
            b.put("content2", "余额满 10 元可提现");
            return Reply.ok(b);
        });
        // 金币明细 -> [GoldDetailModel {coinstr, memo, transdate}]
        s.route(ApiUrls.BONUS_YS_ACCOUNT_GET_COIN_TRANS_RECORD, req -> {
            List<Map<String, Object>> rows = rowsOf(s, "coinrecords", req.user().id);
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 金币任务 -> [GoldActivityModel {type, name, content, iconname, coin, status}]
        s.route(ApiUrls.BONUS_COIN_ACTIVITY_LIST, req -> {
            List<Object> tasks = new ArrayList<>();
            for (Map<String, Object> def : s.dict("coinactivities")) {
                Map<String, Object> task = new LinkedHashMap<>(def);
                boolean done = false;
                for (Map<String, Object> r : rowsOf(s, "coinrecords", req.user().id)) {
                    if (taskOf(r) == num(def.get("type")) && str(r.get("transdate")).startsWith(date(s.now()))) {
                        done = true;
                    }
                }
                task.put("status", done ? 1 : 0);
                if (done) {
                    task.put("iconname", "已完成");
                }
                tasks.add(task);
            }
            return Reply.list(tasks);
        });
        // 赏金记录 -> [RewardRecordBean]
        s.route(ApiUrls.BONUS_USER_GET_BONUS_RECORDS, req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : rowsOf(s, "bonusrecords", req.user().id)) {
                rows.add(bonusView(s, b));
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 薪资卡 -> [SalaryCardsModel]
        s.route(ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECORD_LIST, req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> card : rowsOf(s, "salarycards", req.user().id)) {
                rows.add(cardView(s, card));
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 领取薪资卡：每天一次，领取一天的份额
        s.route(ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECEIVE, req -> {
            Map<String, Object> card = s.table("salarycards").get(req.longParam("salarycardactivityrecordid", 0));
            if (card == null || lng(card.get("userid")) != req.user().id) {
                return Reply.error("薪资卡不存在");
            }
            Map<String, Object> view = cardView(s, card);
            if (num(view.get("status")) == 1) {
                return Reply.error("薪资卡" + str(view.get("btncontent")));
            }
            if (num(view.get("status")) == 2) {
                return Reply.error("今天已领取");
            }
            card.put("alreaddays", num(card.get("alreaddays")) + 1);
            card.put("receivedate", date(s.now()));
            addCash(s, req.user(), dbl(str(card.get("money"))) / num(card.get("days")), "薪资卡：" + str(card.get("title")));
            return Reply.ok(cardView(s, card));
        });
        // 邀请记录（我邀请的人）-> [InvitationRecordBean]
        s.route(ApiUrls.USER_GET_USER_RELS, req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> inv : s.table("invitations").values()) {
                if (lng(inv.get("userid")) == req.user().id) {
                    User friend = s.user(lng(inv.get("friendid")));
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("friendid", lng(inv.get("friendid")));
                    r.put("nickname", friend == null ? "" : str(friend.get("nickname")));
                    r.put("createDate", date(lng(inv.get("time"))));
                    r.put("time", lng(inv.get("time")));
                    rows.add(r);
                }
            }
            rows.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 我邀请的好友 -> [FriendListBean]
        s.route(ApiUrls.BONUS_FRIENDS_NEW_LIST, req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> inv : s.table("invitations").values()) {
                User friend = s.user(lng(inv.get("friendid")));
                if (lng(inv.get("userid")) != req.user().id || friend == null) {
                    continue;
                }
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("friendid", friend.id);
                f.put("nickname", str(friend.get("nickname")));
                f.put("headingUrl", str(friend.get("avatar")));
                f.put("sex", str(friend.get("sex")));
                f.put("areaName", str(friend.get("citystr")));
                f.put("currentwork", str(friend.get("wantjobname")));
                f.put("company", str(friend.get("companyname")));
                f.put("grade", "");
                f.put("verifyStatus", num(friend.get("verifystatus")) == 1);
                f.put("createDate", date(lng(inv.get("time"))));
                f.put("time", lng(inv.get("time")));
                rows.add(f);
            }
            rows.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            for (Map<String, Object> f : rows) {
                f.put("friendcount", rows.size());
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
    }

    /**
     * A cash card as SalaryCardsModel reads it: its money paid a share a day over its days from the
     * day it came ("time"); a day gone by without a claim is missed.
     */
    static Map<String, Object> cardView(AppServer s, Map<String, Object> card) {
        int days = num(card.get("days"));
        int claimed = num(card.get("alreaddays"));
        boolean today = date(s.now()).equals(str(card.get("receivedate")));
        LocalDate first = LocalDate.parse(date(lng(card.get("time"))));
        int past = (int) Math.min(days, LocalDate.parse(date(s.now())).toEpochDay() - first.toEpochDay());
        int missed = past - claimed + (today ? 1 : 0);
        int left = days - claimed - missed;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("salarycardactivityrecordid", lng(card.get("id")));
        v.put("title", str(card.get("title")));
        v.put("totaldays", num(card.get("money")));
        v.put("alreaddays", claimed);
        v.put("surplusdays", left);
        v.put("missdays", missed);
        v.put("receiverule", "每天领取" + money(dbl(str(card.get("money"))) / days) + "元，共" + days + "天，当天未领视为放弃");
        v.put("receivetime", "领取截止 " + first.plusDays(days - 1));
        v.put("btncontent", left > 0 ? today ? "明日再领" : "领取" : claimed == days ? "已领完" : "已过期");
        v.put("status", left > 0 ? today ? 2 : 0 : 1);
        return v;
    }

    /** An invited friend's sign-up for a bonus meet: a reward record for whoever invited them (赏金进展). */
    static void addBonusRecord(AppServer s, Map<String, Object> enroll) {
        for (Map<String, Object> inv : s.table("invitations").values()) {
            if (lng(inv.get("friendid")) == lng(enroll.get("userid"))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("userid", lng(inv.get("userid")));
                b.put("enrollid", lng(enroll.get("id")));
                s.insert("bonusrecords", b);
            }
        }
    }

    /** A reward record as RewardRecordBean reads it: the friend, the meet, its steps (报名 done, the rest to come). */
    private static Map<String, Object> bonusView(AppServer s, Map<String, Object> b) {
        Map<String, Object> e = s.table("enrolls").get(lng(b.get("enrollid")));
        Map<String, Object> m = meets(s).get(lng(e.get("projevent")));
        User friend = s.user(lng(e.get("userid")));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", lng(b.get("id")));
        v.put("username", str(friend.get("nickname")));
        v.put("companyname", str(m.get("companyname")) + " · " + str(m.get("jobtitle")));
        v.put("amount", str(m.get("totalreward")) + "元");
        // 直接邀请的好友：一级
        v.put("grade", 1);
        v.put("backcolor", "FFFFFF");
        List<Object> steps = new ArrayList<>();
        String[][] names = {{"报名", date(lng(e.get("time")))}, {"到场面试", ""}, {"入职满月", ""}};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("projrecomstatus", names[i][0]);
            step.put("date", names[i][1]);
            step.put("linecolor", i == 0 ? "FF6A3D" : "D8D8D8");
            step.put("textcolor", i == 0 ? "FF6A3D" : "999999");
            steps.add(step);
        }
        v.put("interviewstatus", steps);
        return v;
    }

    /**
     * Adds coins to the user: a record in "coinrecords" (type: the coin task of dict
     * "coinactivities", memo: what for). The coin balance is the sum of the user's records.
     */
    static void addCoins(AppServer s, User u, int coin, int type, String memo) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userid", u.id);
        r.put("coin", coin);
        r.put("coinstr", (coin >= 0 ? "+" : "") + coin);
        r.put("type", type);
        r.put("memo", memo);
        r.put("transdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
        s.insert("coinrecords", r);
    }

    static int coins(AppServer s, long userId) {
        int sum = 0;
        for (Map<String, Object> r : s.table("coinrecords").values()) {
            if (lng(r.get("userid")) == userId) {
                sum += num(r.get("coin"));
            }
        }
        return sum;
    }

    /** The coin task a record belongs to (daily sign-in records carry no type). */
    private static int taskOf(Map<String, Object> r) {
        return r.get("type") != null ? num(r.get("type")) : str(r.get("memo")).contains("签到") ? 1 : 0;
    }

    /** Income to the user's cash balance: a record in "cashrecords" (see CommunityRoutes.cashBalance). */
    static void addCash(AppServer s, User u, double amount, String memo) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userid", u.id);
        r.put("money", amount);
        r.put("moneystr", "+" + money(amount));
        r.put("memo", memo);
        r.put("status", 1);
        r.put("statusstr", "已到账");
        r.put("transdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
        s.insert("cashrecords", r);
    }

    // ---- lucky bags (lotteries) ----

    /** The lotteries table, made from dict "lotteries" on first use. */
    static Map<Long, Map<String, Object>> lotteries(AppServer s) {
        Map<Long, Map<String, Object>> table = s.table("lotteries");
        if (table.isEmpty()) {
            for (Map<String, Object> def : s.dict("lotteries")) {
                Map<String, Object> l = new LinkedHashMap<>(def);
                long id = lng(def.get("lotteryactivityid"));
                l.put("id", id);
                l.put("lotteryactivityid", id);
                l.put("starttime", s.now());
                l.put("endtime", s.now() + num(def.get("days")) * 24L * 3600 * 1000);
                l.put("prizedate", s.now() + num(def.get("days")) * 24L * 3600 * 1000);
                table.put(id, l);
            }
        }
        return table;
    }

    private static Map<String, Object> lotteryView(AppServer s, Map<String, Object> l, long userId) {
        Map<String, Object> v = new LinkedHashMap<>(l);
        int joined = 0;
        Map<String, Object> mine = null;
        for (Map<String, Object> p : s.table("lotteryrecords").values()) {
            if (lng(p.get("lotteryactivityid")) == lng(l.get("id"))) {
                joined++;
                if (lng(p.get("userid")) == userId) {
                    mine = p;
                }
            }
        }
        boolean ended = s.now() > lng(l.get("endtime")) || joined >= num(l.get("totalcount"));
        v.put("participatecount", joined);
        v.put("surpluscount", Math.max(0, num(l.get("totalcount")) - joined));
        v.put("nowdate", s.now());
        v.put("startdate", date(lng(l.get("starttime"))));
        v.put("enddate", date(lng(l.get("endtime"))));
        v.put("status", mine != null ? 2 : ended ? 3 : 1);
        v.put("btncontent1", mine != null ? "已参与" : ended ? "已结束" : num(l.get("costcoin")) + "金币参与");
        v.put("btncontent2", mine != null ? "分享好友" : "");
        v.put("lotterymoney", mine == null ? "" : str(mine.get("money")));
        List<Object> details = new ArrayList<>();
        if (l.get("details") instanceof List) {
            for (Object o : (List<?>) l.get("details")) {
                Map<String, Object> d = new LinkedHashMap<>((Map<String, Object>) o);
                int won = 0;
                for (Map<String, Object> p : s.table("lotteryrecords").values()) {
                    if (lng(p.get("activitydetailid")) == lng(d.get("activitydetailid"))) {
                        won++;
                    }
                }
                d.put("countstr", won + "/" + num(d.get("count")));
                d.put("status", mine != null && lng(mine.get("activitydetailid")) == lng(d.get("activitydetailid")) ? 1 : 0);
                details.add(d);
            }
        }
        v.put("details", details);
        return v;
    }

    private static void registerLottery(AppServer s) {
        // 福袋活动列表: type, page, size -> [LotteryActivityModel]
        s.route(ApiUrls.BONUS_LOTTERY_ACTIVITY_LIST, req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : lotteries(s).values()) {
                list.add(lotteryView(s, l, req.user().id));
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 一个福袋活动
        s.route(ApiUrls.BONUS_LOTTERY_ACTIVITY_GET_BY_ID, req -> {
            Map<String, Object> l = lotteries(s).get(req.longParam("lotteryactivityid", 0));
            return l == null ? Reply.error("活动不存在") : Reply.ok(lotteryView(s, l, req.user().id));
        });
        // 参与福袋：扣金币，抽一个奖项，奖金进余额
        s.route(ApiUrls.BONUS_LOTTERY_ACTIVITY_PARTICIPATE, req -> {
            User u = req.user();
            Map<String, Object> l = lotteries(s).get(req.longParam("lotteryactivityid", 0));
            if (l == null) {
                return Reply.error("活动不存在");
            }
            Map<String, Object> view = lotteryView(s, l, u.id);
            if (num(view.get("status")) == 2) {
                return Reply.error("您已参与过该活动");
            }
            if (num(view.get("status")) == 3) {
                return Reply.error("活动已结束");
            }
            int cost = num(l.get("costcoin"));
            if (coins(s, u.id) < cost) {
                return Reply.error("金币不足");
            }
            List<Map<String, Object>> left = new ArrayList<>();
            for (Object o : (List<?>) l.get("details")) {
                Map<String, Object> d = (Map<String, Object>) o;
                int won = 0;
                for (Map<String, Object> p : s.table("lotteryrecords").values()) {
                    if (lng(p.get("activitydetailid")) == lng(d.get("activitydetailid"))) {
                        won++;
                    }
                }
                if (won < num(d.get("count"))) {
                    left.add(d);
                }
            }
            if (left.isEmpty()) {
                return Reply.error("活动已结束");
            }
            Map<String, Object> prize = left.get(s.store(Core.class, Core::new).random.nextInt(left.size()));
            addCoins(s, u, -cost, 0, "参与" + str(l.get("activityname")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lotteryactivityid", lng(l.get("id")));
            r.put("activitydetailid", lng(prize.get("activitydetailid")));
            r.put("activitydetailname", str(prize.get("activitydetailname")));
            r.put("money", str(prize.get("money")));
            r.put("userid", u.id);
            r.put("nickname", str(u.get("nickname")));
            r.put("headurl", str(u.get("avatar")));
            r.put("headhunter", num(u.get("headhunter")));
            r.put("createdate", date(s.now()));
            r.put("time", s.now());
            s.insert("lotteryrecords", r);
            // 奖金放进一张现金卡，分几天领取
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("userid", u.id);
            card.put("title", str(l.get("activityname")) + str(prize.get("activitydetailname")));
            card.put("money", str(prize.get("money")));
            card.put("days", num(l.get("carddays")));
            card.put("time", s.now());
            s.insert("salarycards", card);
            return Reply.ok(lotteryView(s, l, u.id));
        });
        // 福袋中奖记录 -> [RecordListModel]
        s.route(ApiUrls.BONUS_LOTTERY_ACTIVITY_RECORD_DETAIL, req -> {
            long id = req.longParam("lotteryactivityid", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> r : s.table("lotteryrecords").values()) {
                if (lng(r.get("lotteryactivityid")) == id) {
                    rows.add(new LinkedHashMap<>(r));
                    total += dbl(str(r.get("money")));
                }
            }
            rows.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            for (Map<String, Object> r : rows) {
                r.put("totalmoneystr", money(total));
            }
            return Reply.page(rows, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 福袋分享图: data[0] 为图片地址
        s.route(ApiUrls.BONUS_SHARE_GET_LOTTERY_PIC, req -> {
            Map<String, Object> l = lotteries(s).get(req.longParam("lotteryactivityid", 0));
            if (l == null) {
                return Reply.error("活动不存在");
            }
            return Reply.ok(s.url() + "/share/lottery/" + lng(l.get("id")) + "?uid=" + req.user().id);
        });
    }

    // ---- sharing ----

    private static void registerShare(AppServer s) {
        // 分享图: type (1 邀请, 3 职位 ...), id -> data[0] 图片地址
        s.route(ApiUrls.BONUS_SHARE_GET_PIC2, req -> {
            int type = req.intParam("type", 0);
            long id = req.longParam("id", 0);
            if (type == 3 && s.table("jobs").get(id) == null) {
                return Reply.error("职位不存在");
            }
            return Reply.ok(s.url() + "/share/pic/" + type + "/" + id + "?uid=" + req.user().id
                    + "&width=" + req.param("width", "720"));
        });
        // 小程序卡片: type (2 邀请, 3/4 钱包活动, 5 职位 ...), id, position -> [ShareXcxModel]
        s.route(ApiUrls.BONUS_SHARE_XCX, req -> {
            int type = req.intParam("type", 0);
            User u = req.user();
            Map<String, Object> x = new LinkedHashMap<>();
            if (type == 5) {
                Map<String, Object> job = s.table("jobs").get(req.longParam("position", req.longParam("id", 0)));
                if (job == null) {
                    return Reply.error("职位不存在");
                }
                x.put("title", str(job.get("title")) + " " + str(job.get("salarystr")));
                x.put("description", companyName(s, lng(job.get("userid"))));
                x.put("path", "pages/job/detail?jobid=" + lng(job.get("id")) + "&code=" + str(u.get("invitecode")));
            } else {
                x.put("title", "好工作，一起来找");
                x.put("description", str(u.get("nickname")) + "邀请你一起找工作");
                x.put("path", "pages/index/index?type=" + type + "&code=" + str(u.get("invitecode")));
            }
            x.put("imgurl", s.url() + "/share/xcx/" + type + ".png");
            return Reply.ok(x);
        });
        // 分享 App -> [ShareAppBean {logo, url, title, content}]
        s.route(ApiUrls.COMPLAINT_SHARE_APP, req -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("title", "好工作，一起来找");
            b.put("content", str(req.user().get("nickname")) + "邀请你下载 App，找工作更轻松");
            b.put("url", s.url() + "/webapp/#/invite?code=" + str(req.user().get("invitecode")));
            b.put("logo", s.url() + "/share/logo.png");
            return Reply.ok(b);
        });
    }

    // ---- job fairs (meets), broadcast, screening ----

    /** The meets table (job fairs), made from dict "meets" on first use; id = eventjobid. */
    static Map<Long, Map<String, Object>> meets(AppServer s) {
        Map<Long, Map<String, Object>> table = s.table("meets");
        if (table.isEmpty()) {
            for (Map<String, Object> def : s.dict("meets")) {
                table.put(lng(def.get("id")), new LinkedHashMap<>(def));
            }
        }
        return table;
    }

    private static Map<String, Object> enroll(AppServer s, long userId, long meetId) {
        for (Map<String, Object> e : s.table("enrolls").values()) {
            if (lng(e.get("userid")) == userId && lng(e.get("projevent")) == meetId) {
                return e;
            }
        }
        return null;
    }

    private static void registerMeet(AppServer s) {
        // 面试会详情: id -> [NewMeetDetailBean]
        s.route(ApiUrls.BONUS_YS_INTERVIEW_GET_DETAIL, req -> {
            Map<String, Object> m = meets(s).get(req.longParam("id", 0));
            if (m == null) {
                return Reply.error("面试会不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(m);
            d.put("eventjobid", lng(m.get("id")));
            d.put("projeventid", lng(m.get("id")));
            d.put("isenroll", enroll(s, req.user().id, lng(m.get("id"))) != null);
            d.put("state", true);
            List<Object> branches = new ArrayList<>();
            for (Object o : (List<?>) m.get("companies")) {
                Map<String, Object> c = (Map<String, Object>) o;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("name", str(c.get("name")));
                b.put("addr", str(c.get("cityName")) + str(c.get("areaName")) + str(c.get("addr")));
                branches.add(b);
            }
            d.put("branchInfos", branches);
            return Reply.ok(d);
        });
        // 面试会报名页: id -> [SignUpBean]
        s.route(ApiUrls.BONUS_YS_INTERVIEW_ENROLL_PAGE, req -> {
            Map<String, Object> m = meets(s).get(req.longParam("id", 0));
            if (m == null) {
                return Reply.error("面试会不存在");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("projeventid", lng(m.get("id")));
            b.put("eventJobid", String.valueOf(lng(m.get("id"))));
            b.put("comName", str(m.get("companyname")));
            b.put("img", str(m.get("logo")));
            b.put("jobNameAll", str(m.get("jobtitle")));
            b.put("meetingTime", str(m.get("meetingTime")));
            b.put("location", str(m.get("location")));
            b.put("status", enroll(s, req.user().id, lng(m.get("id"))) != null ? 1 : 0);
            b.put("companies", m.get("companies"));
            b.put("jobs", m.get("jobs"));
            return Reply.ok(b);
        });
        // 是否已报名: id -> [HasSignUpBean]
        s.route(ApiUrls.BONUS_IS_ENROLL, req -> {
            Map<String, Object> m = meets(s).get(req.longParam("id", 0));
            Map<String, Object> e = m == null ? null : enroll(s, req.user().id, lng(m.get("id")));
            if (e == null) {
                return Reply.error("您还没有报名该面试会");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("eventjobid", lng(m.get("id")));
            for (String key : new String[]{"title", "companyname", "logo", "content", "salarystr", "location", "meetingTime", "mobile", "tags"}) {
                b.put(key, str(m.get(key)));
            }
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("statusstr", "报名成功");
            // "3月5日（周二）14:00": the app splits the day and the hour at "日" and "）"
            log.put("statustime", new SimpleDateFormat("M月d日（E）HH:mm", java.util.Locale.CHINA).format(new Date(lng(e.get("time")))));
            log.put("blurwho", str(req.user().get("nickname")));
            b.put("logs", Collections.singletonList(log));
            b.put("cancel", false);
            return Reply.ok(b);
        });
        // 动态播报 -> [MontnCastModel {headurl, content}]: 最近的报名、投递和中奖
        s.route(ApiUrls.BONUS_YS_ACCOUNT_MONTH_BROADCAST, req -> {
            List<Map<String, Object>> casts = new ArrayList<>();
            for (Map<String, Object> e : s.table("enrolls").values()) {
                Map<String, Object> m = meets(s).get(lng(e.get("projevent")));
                cast(casts, s.user(lng(e.get("userid"))), "报名了" + (m == null ? "面试会" : str(m.get("title"))), lng(e.get("time")));
            }
            for (Map<String, Object> d : s.table("deliveries").values()) {
                Map<String, Object> job = s.table("jobs").get(lng(d.get("jobid")));
                cast(casts, s.user(lng(d.get("userid"))), "投递了" + (job == null ? "职位" : str(job.get("title"))), lng(d.get("time")));
            }
            for (Map<String, Object> r : s.table("lotteryrecords").values()) {
                cast(casts, s.user(lng(r.get("userid"))), "在福袋中获得" + str(r.get("money")) + "元", lng(r.get("time")));
            }
            casts.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            return Reply.page(casts, req.intParam("page", 1), req.intParam("size", 10));
        });
        // 面试会筛选条件 -> [BonusFilterModel {cityinfo, dateinfo, funcinfo, bonusinfo}]
        s.route(ApiUrls.BONUS_DATA_SCREENING, req -> {
            Map<String, Object> f = new LinkedHashMap<>();
            List<Object> cities = new ArrayList<>();
            cities.add(option("", "全部"));
            for (Map<String, Object> a : s.dict("areas")) {
                if (num(a.get("iscity")) == 1) {
                    cities.add(option(str(a.get("code")), str(a.get("name"))));
                }
            }
            f.put("cityinfo", cities);
            List<Object> dates = new ArrayList<>();
            dates.add(option("", "全部"));
            for (int i = 0; i < 7; i++) {
                String day = date(s.now() + i * 24L * 3600 * 1000);
                dates.add(option(day, i == 0 ? "今天" : i == 1 ? "明天" : day.substring(5)));
            }
            f.put("dateinfo", dates);
            List<Object> funcs = new ArrayList<>();
            for (Map<String, Object> t : s.dict("jobtypes")) {
                if (num(t.get("parent")) == 0) {
                    Map<String, Object> func = option(String.valueOf(lng(t.get("code"))), str(t.get("name")));
                    List<Object> sons = new ArrayList<>();
                    for (Map<String, Object> son : s.dict("jobtypes")) {
                        if (num(son.get("parent")) == num(t.get("code"))) {
                            sons.add(option(String.valueOf(lng(son.get("code"))), str(son.get("name"))));
                        }
                    }
                    func.put("sonfuncinfo", sons);
                    funcs.add(func);
                }
            }
            f.put("funcinfo", funcs);
            List<Object> bonus = new ArrayList<>();
            bonus.add(option("", "全部"));
            for (Map<String, Object> b : s.dict("bonus")) {
                bonus.add(option(str(b.get("code")), str(b.get("name"))));
            }
            f.put("bonusinfo", bonus);
            return Reply.ok(f);
        });
    }

    private static Map<String, Object> option(String code, String name) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("name", name);
        o.put("isCheck", 0);
        return o;
    }

    private static void cast(List<Map<String, Object>> casts, User u, String what, long time) {
        if (u == null) {
            return;
        }
        String name = str(u.get("nickname"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("headurl", str(u.get("avatar")));
        c.put("content", (name.isEmpty() ? "" : name.substring(0, 1) + "**") + what);
        c.put("time", time);
        casts.add(c);
    }

    // ---- Q&A, complaints ----

    private static void registerCommunity(AppServer s) {
        // 投诉反馈: reason, content
        s.route(ApiUrls.COMPLAINT_ADD, req -> {
            if (req.param("reason", "").isEmpty()) {
                return Reply.error("请选择投诉原因");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("userid", req.user().id);
            c.put("reason", req.param("reason"));
            c.put("content", req.param("content", ""));
            c.put("time", s.now());
            s.insert("complaints", c);
            return Reply.ok();
        });
    }

    // ---- helpers ----

    /** The rows of a table that belong to the user ("userid"), newest first. */
    static List<Map<String, Object>> rowsOf(AppServer s, String table, long userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.table(table).values()) {
            if (lng(r.get("userid")) == userId) {
                rows.add(r);
            }
        }
        rows.sort((a, b) -> Long.compare(lng(b.get("id")), lng(a.get("id"))));
        return rows;
    }

    static Map<String, Object> byCode(List<Map<String, Object>> list, long code) {
        for (Map<String, Object> item : list) {
            if (lng(item.get("code")) == code) {
                return item;
            }
        }
        return null;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    static int num(Object o) {
        return (int) lng(o);
    }

    static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        String v = o == null ? "" : String.valueOf(o).trim();
        return v.matches("-?\\d+(\\.\\d+)?") ? (long) Double.parseDouble(v) : 0;
    }

    static double dbl(String v) {
        return v != null && v.trim().matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v.trim()) : 0;
    }
}
