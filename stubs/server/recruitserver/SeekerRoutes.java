package recruitserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrls;

/**
 * Routes of the job seeker's own screens: the profile and resume
 * (key/value edits, resume detail, photos, work experiences, job function levels), automatic
 * delivery, the invite code, job-fair sign-up, the "me" tab's badges, interviews, companies that
 * viewed the resume, favourite jobs, hot discussions, income and cash records.
 */
class SeekerRoutes {
    static final int MAX_PHOTOS = 5;

    static void register(AppServer s) {
        // ---- profile ----
        // 修改一项用户信息: key, value -> the field and what the screens derive from it
        s.route(ApiUrls.USER_SAVE_DETAIL, req -> {
            String key = req.param("key", "");
            String value = req.param("value", "");
            if (key.isEmpty()) {
                return Reply.error("参数错误");
            }
            if (("wantfuns".equals(key) || "wantcitys".equals(key)) && split(value).isEmpty()) {
                return Reply.error("wantfuns".equals(key) ? "请选择期望职位" : "请选择期望城市");
            }
            if ("nickname".equals(key) && value.trim().isEmpty()) {
                return Reply.error("请输入昵称");
            }
            if ("wantsalary".equals(key) && value.split("-").length != 2 && value.split("-").length != 3) {
                return Reply.error("请选择期望薪资");
            }
            User user = req.user();
            // the field itself as the core writes any user field (cities get their names), then
            // what the seeker's screens derive from it
            CoreRoutes.setUserField(s, user, key, value);
            switch (key) {
                case "birthday":
                    user.set("birthyear", num(value));
                    break;
                case "isopenresume":
                    user.set(key, num(value));
                    break;
                case "workfunc":
                    user.set("workfuncstr", join(funcNames(s, value), ","));
                    break;
                case "wantfuns":
                    user.set("wantfuns", value);
                    user.set("wantfunsarr", split(value));
                    user.set("wantjobname", join(funcNames(s, value), ","));
                    user.set("wantparentfuns", parentFuncs(s, value));
                    break;
                case "workexprsarr":
                    user.set("workexprs", value);
                    user.set("workexprsarr", funcNames(s, value));
                    break;
                case "wantcitys":
                    user.set("wantcitys", value);
                    user.set("wantcity2", join(areaNames(s, value), ","));
                    break;
                case "wantsalary":
                    // "月薪-3000-5000" (type-min-max), "月薪-0-0" = 面议
                    String[] parts = value.split("-");
                    if (parts.length == 3) {
                        user.set("salarytype", parts[0]);
                        user.set("wantsalary", parts[1] + "-" + parts[2]);
                        user.set("wantsalary2", salaryText(parts[0], parts[1], parts[2]));
                    } else {
                        String type = str(user.get("salarytype"));
                        user.set("wantsalary", value);
                        user.set("wantsalary2", salaryText(type, parts[0], parts[1]));
                    }
                    break;
                case "nickname":
                    user.set(key, value.trim());
                    break;
                default:
                    break;
            }
            return Reply.ok();
        });

        // 个人简历详情 -> [ResumeUserDetailModel]
        s.route(ApiUrls.RESUME_USER_DETAIL, req -> Reply.ok(resume(s, req.user())));

        // 职位类别: parent (0 = the top level) -> [PostTypeBean {name, value}]
        s.open(ApiUrls.DATA_LEVEL, req -> {
            long parent = req.longParam("parent", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> type : s.dict("industry".equals(req.param("type")) ? "levels" : "jobtypes")) {
                if (lng(type.get("parent")) == parent) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", str(type.get("name")));
                    item.put("value", num(type.get("code")));
                    list.add(item);
                }
            }
            return Reply.list(list);
        });

        // ---- photos ----
        // 保存一张上传好的照片: fileurl -> [PhotoFileModel]
        s.route(ApiUrls.FILE_USER_UPLOAD_FILE_SAVE, req -> {
            String url = req.param("fileurl", "");
            if (url.isEmpty()) {
                return Reply.error("请先上传照片");
            }
            if (photos(s, req.user().id).size() >= MAX_PHOTOS) {
                return Reply.error("最多上传" + MAX_PHOTOS + "张照片");
            }
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("userid", req.user().id);
            photo.put("fileurl", url);
            photo.put("filename", url.substring(url.lastIndexOf('/') + 1));
            photo.put("isdefault", 0);
            s.insert("userphotos", photo);
            return Reply.ok(photoItem(photo));
        });
        // 删除照片: ofid
        s.route(ApiUrls.USER_DEL_PHOTO, req -> {
            Map<String, Object> photo = s.table("userphotos").get(req.longParam("ofid", 0));
            if (photo == null || lng(photo.get("userid")) != req.user().id) {
                return Reply.error("照片不存在");
            }
            s.table("userphotos").remove(lng(photo.get("id")));
            return Reply.ok();
        });

        // ---- work experiences ----
        // 添加工作经历: companyname, jobname, content, starttime, endtime ("yyyy.MM")
        s.route(ApiUrls.COMPANY_CV_ADD_JOB_EXPERIENCE, req -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("userid", req.user().id);
            String error = fillExperience(e, req.param("companyname", ""), req.param("jobname", ""),
                    req.param("content", ""), req.param("starttime", ""), req.param("endtime", ""));
            if (error != null) {
                return Reply.error(error);
            }
            s.insert("workexperiences", e);
            return Reply.ok(e);
        });
        // 我的工作经历 -> [WorkExperienceModel]
        s.route(ApiUrls.COMPANY_CV_GET_JOB_EXPERIENCE_BY_UID_TOC, req -> Reply.list(experiences(s, req.user().id)));
        // 一段工作经历: id -> [WorkExperienceModel]
        s.route(ApiUrls.COMPANY_CV_GET_JOB_EXPERIENCE_BY_ID, req -> {
            Map<String, Object> e = myExperience(s, req);
            return e == null ? Reply.error("工作经历不存在") : Reply.ok(e);
        });
        // 修改（flag 1）或删除（flag 2）一段工作经历: id, companyname, jobnema, content, starttime, endtime, flag
        s.route(ApiUrls.COMPANY_CV_UPDATE_JOB_EXPERIENCE, req -> {
            Map<String, Object> e = myExperience(s, req);
            if (e == null) {
                return Reply.error("工作经历不存在");
            }
            String flag = req.param("flag", "1");
            if ("2".equals(flag)) {
                s.table("workexperiences").remove(lng(e.get("id")));
                return Reply.ok();
            }
            Map<String, Object> changed = new LinkedHashMap<>(e);
            String error = fillExperience(changed, req.param("companyname", ""), req.param("jobnema", ""),
                    req.param("content", ""), req.param("starttime", ""), req.param("endtime", ""));
            if (error != null) {
                return Reply.error(error);
            }
            e.putAll(changed);
            return Reply.ok(e);
        });

        // ---- automatic delivery ----
        // type 1 开启（wantjobname, salarytype, minsalary, maxsalary, citycodes）, type 2 关闭
        s.route(ApiUrls.COMPANY_CV_OD_AUTOMATIC_DELIVERY, req -> {
            User user = req.user();
            int type = req.intParam("type", 0);
            if (type == 2) {
                user.set("automaticdeliverytype", 2);
                return Reply.ok();
            }
            if (type != 1) {
                return Reply.error("参数错误");
            }
            String job = req.param("wantjobname", "").trim();
            String cities = req.param("citycodes", "");
            if (job.isEmpty()) {
                return Reply.error("请填写岗位名称");
            }
            if (split(cities).isEmpty()) {
                return Reply.error("请选择期望城市");
            }
            int min = req.intParam("minsalary", 0);
            int max = req.intParam("maxsalary", 0);
            if (max < min) {
                return Reply.error("薪资范围不正确");
            }
            String salaryType = req.param("salarytype", "");
            user.set("automaticdeliverytype", 1);
            user.set("wantjobname", job);
            user.set("automaticdeliverycitycode", cities);
            user.set("automaticdeliverycityname", join(areaNames(s, cities), "/"));
            user.set("automaticsalarytype", salaryType);
            user.set("automaticminsalary", min);
            user.set("automaticmaxsalary", max);
            user.set("automaticdeliverymoney", salaryText(salaryType, String.valueOf(min), String.valueOf(max)));
            return Reply.ok();
        });

        // ---- invite code ----
        // invitecode: the inviter's code, "" = skip. Both get 500 coins for a valid code.
        s.route(ApiUrls.USER_INVITATION_USER, req -> {
            User me = req.user();
            String code = req.param("invitecode", "").trim();
            if (!code.isEmpty()) {
                User inviter = null;
                for (User u : s.users()) {
                    if (code.equals(str(u.get("invitecode")))) {
                        inviter = u;
                    }
                }
                if (inviter == null) {
                    return Reply.error("邀请码不存在");
                }
                if (inviter.id == me.id) {
                    return Reply.error("不能填写自己的邀请码");
                }
                for (Map<String, Object> inv : s.table("invitations").values()) {
                    if (lng(inv.get("friendid")) == me.id) {
                        return Reply.error("您已填写过邀请码");
                    }
                }
                Map<String, Object> inv = new LinkedHashMap<>();
                inv.put("userid", inviter.id);
                inv.put("friendid", me.id);
                inv.put("time", s.now());
                s.insert("invitations", inv);
                addCoins(s, inviter.id, 500, "邀请好友奖励");
                addCoins(s, me.id, 500, "填写邀请码奖励");
            }
            me.set("isinvitation", 1);
            return Reply.ok();
        });

        // ---- job fair sign-up ----
        // projevent, projeventbr, projeventjob -> [the job fair's id] (the app opens its sign-up page with it)
        s.route(ApiUrls.BONUS_ENROLL, req -> {
            long event = req.longParam("projevent", 0);
            long branch = req.longParam("projeventbr", 0);
            long job = req.longParam("projeventjob", 0);
            if (CoreRoutes.meets(s).get(event) == null) {
                return Reply.error("面试会不存在");
            }
            User user = req.user();
            if (str(user.get("sex")).isEmpty() || str(user.get("degree")).isEmpty()) {
                return Reply.error("请先完善报名信息");
            }
            for (Map<String, Object> e : s.table("enrolls").values()) {
                if (lng(e.get("userid")) == user.id && lng(e.get("projevent")) == event) {
                    return Reply.error("您已报名");
                }
            }
            Map<String, Object> enroll = new LinkedHashMap<>();
            enroll.put("userid", user.id);
            enroll.put("projevent", event);
            enroll.put("projeventbr", branch);
            enroll.put("projeventjob", job);
            enroll.put("time", s.now());
            s.insert("enrolls", enroll);
            CoreRoutes.addBonusRecord(s, enroll);
            return Reply.ok(String.valueOf(event));
        });

        // ---- the "me" tab ----
        // 未读提示 -> [DotModel]
        s.route(ApiUrls.SYS_GET_CTAB_RED_POINT, req -> {
            long me = req.user().id;
            int views = 0;
            for (Map<String, Object> v : s.table("resumeviews").values()) {
                if (lng(v.get("userid")) == me && num(v.get("seen")) == 0) {
                    views++;
                }
            }
            int interviews = 0;
            for (Map<String, Object> iv : s.table("interviews").values()) {
                if (lng(iv.get("userid")) == me && num(iv.get("seen")) == 0) {
                    interviews++;
                }
            }
            int deliveries = 0;
            for (Map<String, Object> d : s.table("deliveries").values()) {
                if (lng(d.get("userid")) == me && num(d.get("status")) > 1 && num(d.get("seen")) == 0) {
                    deliveries++;
                }
            }
            Map<String, Object> dots = new LinkedHashMap<>();
            dots.put("companyviewusercount", views);
            dots.put("deliverystatus", deliveries);
            dots.put("myinterviewcount", interviews);
            dots.put("myinvitationstatus", 0);
            return Reply.ok(dots);
        });

        // 我的面试: page, size -> [InterViewModel], newest first
        s.route(ApiUrls.INTERVIEW_GET_LIST_TOC, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> iv : newestFirst(s.table("interviews").values())) {
                if (lng(iv.get("userid")) == req.user().id) {
                    iv.put("seen", 1);
                    list.add(iv);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // 谁看过我: page, size -> [SeeMeBean], newest first
        s.route(ApiUrls.USER_GET_COMPANY_VIEW_USER, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newestFirst(s.table("resumeviews").values())) {
                if (lng(v.get("userid")) != req.user().id) {
                    continue;
                }
                v.put("seen", 1);
                long viewer = lng(v.get("companyuserid"));
                Map<String, Object> company = s.table("companies").get(viewer);
                User hr = s.user(viewer);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("branchid", (int) viewer);
                item.put("companyid", (int) viewer);
                item.put("logo", company == null ? "" : str(company.get("logo")));
                item.put("companyname", company == null ? "" : str(company.get("name")));
                item.put("branchname", company == null ? "" : str(company.get("fullname")));
                item.put("industry1str", company == null ? "" : str(company.get("industry1str")));
                item.put("comsize", company == null ? "" : str(company.get("comsize")));
                item.put("username", hr == null ? "" : str(hr.get("nickname")));
                item.put("type", 1);
                item.put("type2", "查看了你的简历");
                item.put("createdate", date(lng(v.get("time")), "yyyy-MM-dd HH:mm"));
                list.add(item);
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // 职位收藏: page, size -> [JobSearchResult {jobitems}], total = the number of favourites
        s.route(ApiUrls.JOB_GET_JOBS_COLLECTION, req -> {
            long me = req.user().id;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.table("collections").values())) {
                if (lng(c.get("userid")) != me) {
                    continue;
                }
                Map<String, Object> job = s.table("jobs").get(lng(c.get("jobid")));
                if (job != null) {
                    items.add(jobItem(s, job, me));
                }
            }
            Reply page = Reply.page(items, req.intParam("page", 1), req.intParam("size", 10));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("jobitems", new ArrayList<>(page.data()));
            result.put("companycount", 0);
            return Reply.ok(result).total(items.size());
        });

        // 热门讨论: page, size -> [HotTalkModel], the most answered questions first
        s.route(ApiUrls.USER_COMMUNITY_GET_OFFICIAL_PROBLEM_LIST, req -> {
            List<Map<String, Object>> problems = newestFirst(s.table("problems").values());
            final Map<Long, Integer> answers = new LinkedHashMap<>();
            for (Map<String, Object> a : s.table("answers").values()) {
                long id = lng(a.get("problemid"));
                answers.put(id, answers.getOrDefault(id, 0) + 1);
            }
            problems.sort((a, b) -> answers.getOrDefault(lng(b.get("id")), 0) - answers.getOrDefault(lng(a.get("id")), 0));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : problems) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("problemid", num(p.get("id")));
                item.put("content", str(p.get("content")));
                item.put("username", str(p.get("username")));
                item.put("photourl", str(p.get("photourl")));
                list.add(item);
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10));
        });

        // ---- money ----
        // 个人中心的金币与余额 -> [Nmcmyinfo]: coin = the sum of "coinrecords", balance = the sum of "cashrecords"
        s.route(ApiUrls.BONUS_YS_ACCOUNT_GET_NMC_MY_INFO, req -> {
            long me = req.user().id;
            int coin = 0;
            for (Map<String, Object> r : s.table("coinrecords").values()) {
                if (lng(r.get("userid")) == me) {
                    coin += num(r.get("coin"));
                }
            }
            double balance = 0;
            for (Map<String, Object> r : cashRecords(s, me)) {
                balance += money(r.get("money"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coin", String.valueOf(coin));
            info.put("coincontent", "做任务赚金币");
            info.put("balance", String.format("%.2f", balance));
            info.put("balancecontent", balance > 0 ? "可提现" : "邀请好友赚赏金");
            return Reply.ok(info);
        });
        // 累计收益: page, size -> [TransrecordtotalModel] (income records); extra = the total income
        s.route(ApiUrls.BONUS_YS_ACCOUNT_GET_TRANS_RECORD_TOTAL, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> r : cashRecords(s, req.user().id)) {
                double money = money(r.get("money"));
                if (money > 0) {
                    total += money;
                    list.add(r);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", 10))
                    .extra(String.format("%.2f", total));
        });
        // 钱包交易明细: page, size -> [TransactionDetailBean], newest first
        s.route(ApiUrls.BILL_NMC_USER_GET_TRANS_INFO, req -> Reply.page(cashRecords(s, req.user().id),
                req.intParam("page", 1), req.intParam("size", 10)));
    }

    // ---- resume ----

    /** The seeker's resume as ResumeUserDetailModel reads it (strings never null). */
    static Map<String, Object> resume(AppServer s, User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", (int) u.id);
        r.put("uid", (int) u.id);
        r.put("avatar", str(u.get("avatar")));
        r.put("nickname", str(u.get("nickname")));
        r.put("sex", str(u.get("sex")));
        int birthyear = num(u.get("birthyear"));
        r.put("age", birthyear > 0 ? Calendar.getInstance().get(Calendar.YEAR) - birthyear : 0);
        r.put("expryear", str(u.get("expryear")));
        r.put("degree", str(u.get("degree")));
        r.put("mobile", u.mobile);
        r.put("city", num(u.get("city")));
        r.put("citystr", str(u.get("citystr")));
        r.put("homecity", num(u.get("homecity")));
        r.put("homecitystr", str(u.get("homecitystr")));
        String wantfuns = str(u.get("wantfuns"));
        r.put("wantfuns", wantfuns);
        r.put("wantfunsarr", funcNames(s, wantfuns));
        String workexprs = str(u.get("workexprs"));
        r.put("workexprs", workexprs);
        r.put("workexprsarr", funcNames(s, workexprs));
        r.put("parentworkexprs", parentFuncs(s, workexprs));
        r.put("salarytype", str(u.get("salarytype")));
        r.put("wantsalary", str(u.get("wantsalary")));
        r.put("wantsalarystr", str(u.get("wantsalary2")));
        String wantcitys = str(u.get("wantcitys"));
        r.put("wantcitys", wantcitys);
        r.put("wantcitysarr", join(areaNames(s, wantcitys), "/"));
        r.put("evaluation", str(u.get("evaluation")));
        r.put("jobwantedstatus", str(u.get("jobwantedstatus")));
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> p : photos(s, u.id)) {
            photos.add(photoItem(p));
        }
        r.put("userphotosarr", photos);
        r.put("userexperience", experiences(s, u.id));
        return r;
    }

    static List<Map<String, Object>> photos(AppServer s, long userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.table("userphotos").values()) {
            if (lng(p.get("userid")) == userid) {
                list.add(p);
            }
        }
        return list;
    }

    static Map<String, Object> photoItem(Map<String, Object> p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ofid", String.valueOf(p.get("id")));
        item.put("fileid", String.valueOf(p.get("id")));
        item.put("fileurl", str(p.get("fileurl")));
        item.put("filename", str(p.get("filename")));
        item.put("isdefault", num(p.get("isdefault")));
        item.put("point", "");
        return item;
    }

    static List<Map<String, Object>> experiences(AppServer s, long userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : s.table("workexperiences").values()) {
            if (lng(e.get("userid")) == userid) {
                list.add(e);
            }
        }
        list.sort((a, b) -> str(b.get("starttime")).compareTo(str(a.get("starttime"))));
        return list;
    }

    static Map<String, Object> myExperience(AppServer s, Req req) {
        Map<String, Object> e = s.table("workexperiences").get(req.longParam("id", 0));
        if (e == null || lng(e.get("userid")) != req.user().id) {
            return null;
        }
        return e;
    }

    /** Fills an experience record; returns the error to show, or null. */
    static String fillExperience(Map<String, Object> e, String company, String job, String content,
                                 String start, String end) {
        if (company.trim().isEmpty()) {
            return "请填写公司名称";
        }
        if (job.trim().isEmpty()) {
            return "请填写职位名称";
        }
        if (start.isEmpty() || end.isEmpty()) {
            return "请选择工作时间";
        }
        if (start.compareTo(end) > 0) {
            return "开始时间不能晚于结束时间";
        }
        if (content.trim().isEmpty()) {
            return "请填写工作内容";
        }
        e.put("companyname", company.trim());
        e.put("jobnema", job.trim());
        e.put("content", content.trim());
        e.put("starttime", start);
        e.put("endtime", end);
        e.put("jobtime", start + "-" + end);
        return null;
    }

    // ---- jobs ----

    /** A job as a list row (JobSearchResult.NmcJobsItem) for this seeker. */
    static Map<String, Object> jobItem(AppServer s, Map<String, Object> job, long me) {
        long poster = lng(job.get("userid"));
        Map<String, Object> company = s.table("companies").get(poster);
        Map<String, Object> item = new LinkedHashMap<>();
        int jobid = num(job.get("id"));
        item.put("jobid", jobid);
        item.put("titile", str(job.get("title")));
        item.put("salaryinfo", str(job.get("salarystr")));
        item.put("areastr", (str(job.get("cityname")) + " " + str(job.get("areaname"))).trim());
        item.put("companyname", company == null ? "" : str(company.get("name")));
        item.put("content", company == null ? "" : str(company.get("fullname")));
        item.put("companylogo", company == null ? "" : str(company.get("logo")));
        item.put("typestr", "");
        item.put("top", 0);
        item.put("view", CoreRoutes.jobView(s, me, jobid) != null ? 2 : 1);
        item.put("open", num(job.get("status")));
        item.put("refreshdateStr", str(job.get("jobdate")));
        boolean delivered = false;
        for (Map<String, Object> d : s.table("deliveries").values()) {
            if (lng(d.get("userid")) == me && lng(d.get("jobid")) == jobid) {
                delivered = true;
            }
        }
        item.put("status", delivered ? 2 : 1);
        Object welfares = company == null ? null : company.get("welfares");
        item.put("welfares", welfares instanceof List ? welfares : new ArrayList<>());
        return item;
    }

    // ---- money ----

    /**
     * The seeker's cash records (table "cashrecords": money, moneystr, memo, transdate), newest first,
     * as TransactionDetailBean rows: transmoney, content, transdate and the balance before and after.
     */
    static List<Map<String, Object>> cashRecords(AppServer s, long userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        double balance = 0;
        for (Map<String, Object> r : s.table("cashrecords").values()) {
            if (lng(r.get("userid")) != userid) {
                continue;
            }
            double money = money(r.get("money"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("money", money);
            row.put("transmoney", str(r.get("moneystr")).isEmpty() ? String.format("%+.2f", money) : str(r.get("moneystr")));
            row.put("content", str(r.get("memo")));
            row.put("transdate", str(r.get("transdate")));
            row.put("premoney", String.format("%.2f", balance));
            balance += money;
            row.put("aftermoney", String.format("%.2f", balance));
            list.add(0, row);
        }
        return list;
    }

    static void addCoins(AppServer s, long userid, int coin, String memo) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userid", userid);
        r.put("coin", coin);
        r.put("coinstr", "+" + coin);
        r.put("memo", memo);
        r.put("transdate", date(s.now(), "yyyy-MM-dd HH:mm"));
        s.insert("coinrecords", r);
    }

    static String salaryText(String type, String min, String max) {
        if ("0".equals(min) && "0".equals(max)) {
            return type + "面议";
        }
        return type + min + "-" + max;
    }

    // ---- dictionary ----

    /** The job function names of the comma-separated codes, in their order. */
    static List<String> funcNames(AppServer s, String codes) {
        List<String> names = new ArrayList<>();
        for (String code : split(codes)) {
            for (Map<String, Object> type : s.dict("jobtypes")) {
                if (code.equals(String.valueOf(type.get("code")))) {
                    names.add(str(type.get("name")));
                }
            }
        }
        return names;
    }

    static List<Integer> parentFuncs(AppServer s, String codes) {
        List<Integer> parents = new ArrayList<>();
        for (String code : split(codes)) {
            for (Map<String, Object> type : s.dict("jobtypes")) {
                if (code.equals(String.valueOf(type.get("code"))) && !parents.contains(num(type.get("parent")))) {
                    parents.add(num(type.get("parent")));
                }
            }
        }
        return parents;
    }

    static String areaName(AppServer s, long id) {
        for (Map<String, Object> area : s.dict("areas")) {
            if (lng(area.get("id")) == id) {
                return str(area.get("name"));
            }
        }
        return "";
    }

    static List<String> areaNames(AppServer s, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : split(ids)) {
            names.add(areaName(s, num(id)));
        }
        return names;
    }

    // ---- helpers ----

    static List<Map<String, Object>> newestFirst(Iterable<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            list.add(0, r);
        }
        return list;
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(p);
        }
        return sb.toString();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(Object o) {
        try {
            return Double.parseDouble(str(o).replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
