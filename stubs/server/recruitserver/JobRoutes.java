package recruitserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ApiUrls;

import static recruitserver.CoreRoutes.areaById;
import static recruitserver.CoreRoutes.companyInfo;
import static recruitserver.CoreRoutes.companyName;
import static recruitserver.CoreRoutes.date;
import static recruitserver.CoreRoutes.delivery;
import static recruitserver.CoreRoutes.jobItem;
import static recruitserver.CoreRoutes.lng;
import static recruitserver.CoreRoutes.meets;
import static recruitserver.CoreRoutes.num;
import static recruitserver.CoreRoutes.str;

/**
 * Routes of the job seeker's home, job detail, search and job fairs.
 * Jobs, companies and deliveries are the shared tables the employer screens write ("jobs",
 * "companies", "deliveries"); the job fairs are CoreRoutes.meets(s).
 * Tables written here: "collections" (USER_COLLECTION_JOB), "jobviews" (a seeker's first opening
 * of a job's detail), "deliveries" (COMPANY_CV_DELIVERY_BATCH, the same fields CoreRoutes' COMPANY_CV_DELIVERY
 * writes); user.info "popup" (1 once the invite-friends prompt was shown).
 */
class JobRoutes {
    static final int PAGE_SIZE = 10;

    static void register(AppServer s) {
        registerJobDetail(s);
        registerMeets(s);
        registerHome(s);
    }

    // ---- job detail: detail, collect, batch sign-up, share link ----

    private static void registerJobDetail(AppServer s) {
        // 职位详情（求职者）: jobid, location -> [JobDetailModel]
        s.route(ApiUrls.JOB_GET_DETAIL_TOC, req -> {
            User u = req.user();
            Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
            if (job == null) {
                return Reply.error("职位不存在");
            }
            long jobId = lng(job.get("id"));
            long owner = lng(job.get("userid"));
            if (owner != u.id && CoreRoutes.jobView(s, u.id, jobId) == null) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("jobid", jobId);
                view.put("userid", u.id);
                view.put("companyuserid", owner);
                view.put("view", 1);
                view.put("time", s.now());
                s.insert("jobviews", view);
            }
            return Reply.ok(jobDetail(s, job, u));
        });
        // 收藏职位: jobid, type (1 收藏 2 取消)
        s.route(ApiUrls.USER_COLLECTION_JOB, req -> {
            User u = req.user();
            long jobId = req.longParam("jobid", 0);
            int type = req.intParam("type", 0);
            if (s.table("jobs").get(jobId) == null) {
                return Reply.error("职位不存在");
            }
            Map<String, Object> existing = collection(s, u.id, jobId);
            if (type == 1) {
                if (existing == null) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("userid", u.id);
                    c.put("jobid", jobId);
                    c.put("time", s.now());
                    s.insert("collections", c);
                }
                return new Reply(AppServer.OK, "收藏成功");
            } else if (type == 2) {
                if (existing != null) {
                    s.table("collections").remove(lng(existing.get("id")));
                }
                return new Reply(AppServer.OK, "取消收藏");
            }
            return Reply.error("参数错误");
        });
        // 一键投递: jobids ("12,34") -> 投递每个还没投递、仍在招聘的职位
        s.route(ApiUrls.COMPANY_CV_DELIVERY_BATCH, req -> {
            User u = req.user();
            if (num(u.get("isperfectcuser")) != 1) {
                return Reply.error("请先完善个人信息");
            }
            int delivered = 0;
            for (String id : req.param("jobids", "").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                Map<String, Object> job = s.table("jobs").get(lng(id.trim()));
                if (job == null || num(job.get("status")) != 1 || delivery(s, u.id, lng(job.get("id"))) != null) {
                    continue;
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
                delivered++;
            }
            if (delivered == 0) {
                return Reply.error("所选职位已投递或已下线");
            }
            return new Reply(AppServer.OK, "成功投递" + delivered + "个职位");
        });
        // 分享链接: type (1 职位 jobid, 2 赏金职位 eventjobid) -> [JobShareBean {title, url, logo, addr, welfare}]
        s.route(ApiUrls.COMPLAINT_SHARE_JOB_NEW, req -> {
            String code = str(req.user().get("invitecode"));
            Map<String, Object> bean = new LinkedHashMap<>();
            if (req.intParam("type", 0) == 2) {
                Map<String, Object> m = meets(s).get(lng(req.param("eventjobid", "0")));
                if (m == null) {
                    return Reply.error("面试会不存在");
                }
                bean.put("title", str(m.get("title")) + " " + str(m.get("salarystr")));
                bean.put("url", s.url() + "/webapp/#/meet?id=" + lng(m.get("id")) + "&code=" + code);
                bean.put("logo", str(m.get("logo")));
                bean.put("addr", str(m.get("location")));
                bean.put("welfare", str(m.get("tags")));
            } else {
                Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
                if (job == null) {
                    return Reply.error("职位不存在");
                }
                Map<String, Object> company = s.table("companies").get(lng(job.get("userid")));
                bean.put("title", str(job.get("title")) + " " + salary(job));
                bean.put("url", s.url() + "/webapp/#/job?id=" + lng(job.get("id")) + "&code=" + code);
                bean.put("logo", company == null ? "" : str(company.get("logo")));
                bean.put("addr", str(job.get("cityname")) + str(job.get("areaname")) + str(job.get("addr")));
                StringBuilder welfare = new StringBuilder();
                for (Map<String, Object> w : welfares(s, job)) {
                    welfare.append(welfare.length() == 0 ? "" : ",").append(str(w.get("name")));
                }
                bean.put("welfare", welfare.toString());
            }
            return Reply.ok(bean);
        });
    }

    /** A job as the app's JobDetailModel reads it, for this seeker. */
    static Map<String, Object> jobDetail(AppServer s, Map<String, Object> job, User u) {
        long jobId = lng(job.get("id"));
        long owner = lng(job.get("userid"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("jobid", jobId);
        d.put("title", str(job.get("title")));
        d.put("func", lng(job.get("func")));
        d.put("funcname", str(job.get("funcname")));
        d.put("typestr", str(job.get("funcname")));
        d.put("city", lng(job.get("city")));
        d.put("cityname", str(job.get("cityname")));
        d.put("area", lng(job.get("area")));
        d.put("areaname", str(job.get("areaname")));
        d.put("addr", str(job.get("addr")));
        d.put("completeaddr", str(job.get("cityname")) + str(job.get("areaname")) + str(job.get("addr")));
        d.put("minsalary", str(job.get("minsalary")));
        d.put("maxsalary", str(job.get("maxsalary")));
        d.put("salarystr", salary(job));
        d.put("salarytype", str(job.get("salarytype")));
        d.put("jobdegree", str(job.get("jobdegreestr")).isEmpty() ? str(job.get("jobdegree")) : str(job.get("jobdegreestr")));
        d.put("jobexpr", str(job.get("jobexprstr")).isEmpty() ? str(job.get("jobexpr")) : str(job.get("jobexprstr")));
        d.put("minage", str(job.get("minage")));
        d.put("maxage", str(job.get("maxage")));
        d.put("jd", str(job.get("jd")));
        d.put("jobdate", str(job.get("jobdate")).isEmpty() ? date(lng(job.get("time"))) : str(job.get("jobdate")));
        d.put("mobile", str(job.get("mobile")));
        d.put("open", str(job.get("mobile")).isEmpty() ? 2 : 1);
        // 1 招聘中；已关闭的按已下线 (3) 显示
        d.put("status", num(job.get("status")) == 1 ? 1 : 3);
        d.put("statusstr", num(job.get("status")) == 1 ? "招聘中" : "已下线");
        d.put("jobtop", lng(job.get("toptime")) > s.now() ? 1 : 0);
        d.put("system", "");
        d.put("delivery", delivery(s, u.id, jobId) != null ? 1 : 2);
        d.put("collection", collection(s, u.id, jobId) != null ? 1 : 2);
        int collected = 0;
        for (Map<String, Object> c : s.table("collections").values()) {
            if (lng(c.get("jobid")) == jobId) {
                collected++;
            }
        }
        d.put("collectionnum", collected);
        // 聊天：还没聊过 -> 发报名卡片再聊；聊过这个职位 -> 继续聊；聊过别的职位 -> 先问是否就这个职位沟通
        Map<String, Object> chat = EmployerRoutes.chatRecord(s, u.id, owner);
        d.put("chatstatus", owner == u.id ? 0 : chat == null ? 1 : 2);
        d.put("sendcard", chat == null ? 1 : lng(chat.get("jobid")) == jobId ? 2 : 3);
        int views = 0;
        for (Map<String, Object> v : s.table("jobviews").values()) {
            if (lng(v.get("jobid")) == jobId) {
                views++;
            }
        }
        d.put("view", views);
        d.put("viewstr", views + "人看过");
        // 已报名的求职者头像（最多 5 个）
        List<String> avatars = new ArrayList<>();
        for (Map<String, Object> dl : s.table("deliveries").values()) {
            User seeker = s.user(lng(dl.get("userid")));
            String avatar = seeker == null ? "" : str(seeker.get("avatar"));
            if (lng(dl.get("jobid")) == jobId && !avatar.isEmpty() && avatars.size() < 5) {
                avatars.add(avatar);
            }

        }
        d.put("useravatar", avatars);
        d.put("welfares", welfares(s, job));
        d.put("distance", "");
        Map<String, Object> company = s.table("companies").get(owner);
        Map<String, Object> info = company == null ? new LinkedHashMap<>() : companyInfo(s, company);
        info.put("branchid", owner);
        info.put("buid", owner);
        if (!info.containsKey("name")) {
            info.put("name", companyName(s, owner));
            info.put("fullname", companyName(s, owner));
        }
        d.put("companyinfo", info);
        // 该公司的问答（最近 3 个）
        List<Map<String, Object>> problems = new ArrayList<>();
        for (Map<String, Object> p : s.table("problems").values()) {
            if (lng(p.get("jobid")) == jobId || lng(p.get("companyid")) == owner) {
                problems.add(p);
            }
        }
        problems.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : problems.subList(0, Math.min(3, problems.size()))) {
            items.add(problemItem(s, p, u));
        }
        d.put("problemItems", items);
        List<Object> others = new ArrayList<>();
        for (Map<String, Object> j : s.table("jobs").values()) {
            if (lng(j.get("userid")) == owner && lng(j.get("id")) != jobId && num(j.get("status")) == 1) {
                others.add(jobItem(s, j, u.id));
            }
        }
        d.put("joblist", others);
        return d;
    }

    /** A question as JobDetailModel.UserProblemItem reads it, with its first answer. */
    private static Map<String, Object> problemItem(AppServer s, Map<String, Object> p, User u) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("problemid", lng(p.get("id")));
        item.put("content", str(p.get("content")));
        item.put("username", str(p.get("username")));
        item.put("photourl", str(p.get("photourl")));
        item.put("uid", lng(p.get("uid")));
        item.put("jobid", lng(p.get("jobid")));
        item.put("companyid", lng(p.get("companyid")));
        item.put("companyname", str(p.get("companyname")));
        item.put("own", lng(p.get("userid")) == u.id ? 1 : 0);
        Object followers = p.get("followers");
        item.put("followYN", followers instanceof Set && ((Set<?>) followers).contains(u.id) ? 1 : 0);
        List<Object> answers = new ArrayList<>();
        for (Map<String, Object> a : s.table("answers").values()) {
            if (lng(a.get("problemid")) == lng(p.get("id")) && answers.isEmpty()) {
                Map<String, Object> ans = new LinkedHashMap<>();
                ans.put("id", lng(a.get("id")));
                ans.put("problemid", String.valueOf(lng(p.get("id"))));
                ans.put("uid", lng(a.get("uid")));
                ans.put("username", str(a.get("username")));
                ans.put("content", str(a.get("content")));
                ans.put("quality", num(a.get("quality")));
                answers.add(ans);
            }
        }
        item.put("answer", answers);
        item.put("answerYN", answers.isEmpty() ? 0 : 1);
        return item;
    }

    /** The job's welfare tags as JobDetailModel.SysNmcWelfare ({code, name, welfareurl}). */
    static List<Map<String, Object>> welfares(AppServer s, Map<String, Object> job) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (job.get("welfares") instanceof List) {
            for (Object o : (List<?>) job.get("welfares")) {
                if (o instanceof Map) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("code", lng(((Map<?, ?>) o).get("code")));
                    w.put("name", str(((Map<?, ?>) o).get("name")).isEmpty() ? str(((Map<?, ?>) o).get("value")) : str(((Map<?, ?>) o).get("name")));
                    w.put("welfareurl", "");
                    list.add(w);
                }
            }
            return list;
        }
        for (String code : str(job.get("welfare")).split(",")) {
            for (Map<String, Object> w : s.dict("welfare")) {
                if (!code.trim().isEmpty() && code.trim().equals(String.valueOf(lng(w.get("code"))))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("code", lng(w.get("code")));
                    item.put("name", str(w.get("name")));
                    item.put("welfareurl", "");
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static String salary(Map<String, Object> job) {
        return str(job.get("salarystr")).isEmpty() ? "面议" : str(job.get("salarystr"));
    }

    private static Map<String, Object> collection(AppServer s, long userId, long jobId) {
        for (Map<String, Object> c : s.table("collections").values()) {
            if (lng(c.get("userid")) == userId && lng(c.get("jobid")) == jobId) {
                return c;
            }
        }
        return null;
    }

    // ---- job fairs (赏金职位) list ----

    private static void registerMeets(AppServer s) {
        // 赏金职位列表: page, city, func, date, bonus (逗号分隔的筛选 code，空为不限), starttime -> [NewIndexMeetBean]
        s.route(ApiUrls.BONUS_YS_INTERVIEW_GET_EVENT_LIST_NEW, req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : meets(s).values()) {
                if (cityMatches(s, m, req.param("city", "")) && funcMatches(s, m, req.param("func", ""))
                        && dateMatches(m, req.param("date", "")) && bonusMatches(m, req.param("bonus", ""))) {
                    found.add(m);
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : found) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("eventjobid", lng(m.get("id")));
                b.put("title", str(m.get("title")));
                b.put("companyname", str(m.get("companyname")));
                b.put("content", str(m.get("content")));
                b.put("logo", str(m.get("logo")));
                b.put("meetingTime", str(m.get("meetingTime")));
                b.put("salarystr", str(m.get("salarystr")));
                b.put("tags", str(m.get("tags")));
                b.put("moneyreward", str(m.get("moneyreward")) + "元");
                b.put("moneyreward1", "邀请好友面试，最高可赚" + str(m.get("totalreward")) + "元");
                b.put("moneyrewardInterview", str(m.get("moneyreward")));
                b.put("monthmoneyreward", num(m.get("totalreward")));
                b.put("view", 1);
                items.add(b);
            }
            return Reply.page(items, req.intParam("page", 1), PAGE_SIZE);
        });
    }

    /** city: codes of the screening's city options (dict areas "code", e.g. 310100) or area ids. */
    private static boolean cityMatches(AppServer s, Map<String, Object> m, String codes) {
        if (codes.trim().isEmpty()) {
            return true;
        }
        for (String code : codes.split(",")) {
            if (code.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> area = areaById(s, lng(code.trim()));
            if (area != null && str(area.get("name")).equals(str(m.get("cityName")))) {
                return true;
            }
        }
        return false;
    }

    /** func: job type codes (dict jobtypes); a fair matches when its job title is one of them. */
    private static boolean funcMatches(AppServer s, Map<String, Object> m, String codes) {
        if (codes.trim().isEmpty()) {
            return true;
        }
        for (String code : codes.split(",")) {
            for (Map<String, Object> t : s.dict("jobtypes")) {
                if (code.trim().equals(String.valueOf(lng(t.get("code")))) && str(m.get("jobtitle")).contains(str(t.get("name")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** date: "yyyy-MM-dd" days; a weekly fair ("每周六 ...") matches the days that fall on its weekday. */
    private static boolean dateMatches(Map<String, Object> m, String dates) {
        if (dates.trim().isEmpty()) {
            return true;
        }
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (String day : dates.split(",")) {
            String[] ymd = day.trim().split("-");
            if (ymd.length != 3) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            String time = str(m.get("meetingTime"));
            if (time.contains(day.trim()) || time.contains(week[c.get(Calendar.DAY_OF_WEEK) - 1])) {
                return true;
            }
        }
        return false;
    }

    /** bonus: dict "bonus" codes 1 (under 500), 2 (500-1000), 3 (over 1000) against the fair's reward. */
    private static boolean bonusMatches(Map<String, Object> m, String codes) {
        if (codes.trim().isEmpty()) {
            return true;
        }
        int reward = num(m.get("moneyreward"));
        for (String code : codes.split(",")) {
            switch (code.trim()) {
                case "1":
                    if (reward < 500) {
                        return true;
                    }
                    break;
                case "2":
                    if (reward >= 500 && reward <= 1000) {
                        return true;
                    }
                    break;
                case "3":
                    if (reward > 1000) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * The job list / search "更多" filter as the app's JobFilterModel reads it: experience, job type
     * (the work types of dict worktypes, a job's "type"), welfare and degree, each list starting with "不限" (code "").
     * Served by DATA_GEN_CODE_ALL when no code is given (CoreRoutes registers that path).
     */
    static Map<String, Object> jobFilter(AppServer s) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("expinfo", filterOptions(s, "expryear"));
        f.put("jobtype", filterOptions(s, "worktypes"));
        f.put("welfareinfo", filterOptions(s, "welfare"));
        f.put("degreeinfo", filterOptions(s, "education"));
        return f;
    }

    private static List<Object> filterOptions(AppServer s, String dict) {
        List<Object> options = new ArrayList<>();
        options.add(filterOption("", "不限"));
        for (Map<String, Object> item : s.dict(dict)) {
            if ("不限".equals(str(item.get("name")))) {
                continue;
            }
            options.add(filterOption(String.valueOf(lng(item.get("code"))), str(item.get("name"))));
        }
        return options;
    }

    private static Map<String, Object> filterOption(String code, String name) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("name", name);
        o.put("code", code);
        o.put("isCheck", 0);
        return o;
    }

    // ---- home: community broadcast, invite prompt; company search ----


    private static void registerHome(AppServer s) {
        // 首页社区播报：最新的问题 -> [ProblemNewListModel {id, title, username}]
        s.route(ApiUrls.USER_COMMUNITY_PROBLEM_NEW_LIST, req -> {
            List<Map<String, Object>> problems = new ArrayList<>(s.table("problems").values());
            problems.sort((a, b) -> Long.compare(lng(b.get("time")), lng(a.get("time"))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : problems.subList(0, Math.min(PAGE_SIZE, problems.size()))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", lng(p.get("id")));
                item.put("title", str(p.get("content")));
                item.put("username", str(p.get("username")));
                items.add(item);
            }
            return Reply.list(items);
        });
        // 邀请好友弹窗已弹过
        s.route(ApiUrls.USER_POPUP, req -> {
            req.user().set("popup", 1);
            return Reply.ok();
        });
        // 搜索企业: page, areacode, keyword -> [SearchComsResult]
        s.route(ApiUrls.JOB_GET_COMS_FROM_MONGO, req -> {
            String keyword = req.param("keyword", "").trim();
            long areaCode = req.longParam("areacode", 0);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> company : s.table("companies").values()) {
                if (keyword.isEmpty() || !str(company.get("companyname")).contains(keyword)) {
                    continue;
                }
                long owner = lng(company.get("id"));
                int jobs = 0;
                for (Map<String, Object> j : s.table("jobs").values()) {
                    if (lng(j.get("userid")) == owner && num(j.get("status")) == 1
                            && (areaCode <= 0 || lng(j.get("city")) == areaCode || lng(j.get("area")) == areaCode)) {
                        jobs++;
                    }
                }
                if (areaCode > 0 && jobs == 0 && lng(company.get("city")) != areaCode) {
                    continue;
                }
                Map<String, Object> com = new LinkedHashMap<>();
                com.put("branchid", owner);
                com.put("companyid", owner);
                com.put("companyname", str(company.get("companyname")));
                com.put("companyfullname", str(company.get("fullname")).isEmpty() ? str(company.get("companyname")) : str(company.get("fullname")));
                com.put("companylogo", str(company.get("logo")));
                com.put("companycity", lng(company.get("city")));
                com.put("companyarea", lng(company.get("area")));
                com.put("companyareaname", str(company.get("areastr")));
                com.put("content", str(company.get("shortintro")));
                com.put("totaljobs", jobs);
                found.add(com);
            }
            return Reply.page(found, req.intParam("page", 1), PAGE_SIZE);
        });
    }
}
