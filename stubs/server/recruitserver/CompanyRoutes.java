package recruitserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrls;

import static recruitserver.CoreRoutes.areaById;
import static recruitserver.CoreRoutes.byCode;
import static recruitserver.CoreRoutes.companyName;

/**
 * Routes of the employer's company side: posting and editing jobs
 * (the shared "jobs" table the seekers' lists read), company photos, company verification, the
 * "open resume" switch, job description templates, packages (the dict list "setmeals"; ordering and
 * paying are CommunityRoutes' MCSERVICE_* routes) and the account's point and package records.
 *
 * Tables written here: "jobs" (JobRoutes), "companyimages" (id, userid, imgurl, time),
 * "verifications" (id = the company user's id, userid, verrifyimgurl, status 9 审核中 / 1 已认证 / 3 认证失败,
 * failreson, refusecode, view 1 = the refusal not yet shown, time), "accounttrans" (id, userid, type 1 resume
 * points / 2 job points, num (+/-), memo, time). Reads "orders" (CommunityRoutes), "accounts"
 * (EmployerRoutes.account), "companies" (CoreRoutes), and writes "dynamicsb" rows (the employer's messages).
 */
public class CompanyRoutes {
    static final int PAGE_SIZE = 10;
    static final int MAX_IMAGES = 5;
    static final long DAY = 24L * 3600 * 1000;

    static void register(AppServer s) {
        registerJobs(s);
        registerCompany(s);
        registerVerify(s);
        registerSetMeals(s);
        registerAccount(s);
    }

    // ---------------------------------------------------------------- jobs

    static void registerJobs(AppServer s) {
        // 发布职位：扣 1 个职位点 -> extra = 新职位的 id
        s.route(ApiUrls.JOB_ADD, req -> {
            User me = req.user();
            String error = checkJob(s, req);
            if (error != null) {
                return Reply.error(error);
            }
            Map<String, Object> account = EmployerRoutes.account(s, me.id);
            if (num(account.get("jobpoint")) <= 0) {
                return Reply.error("职位点不足，请先购买套餐");
            }
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("userid", me.id);
            fillJob(s, req, job);
            job.put("status", 1);
            job.put("statusstr", "招聘中");
            job.put("jobdate", date(s.now()));
            job.put("time", s.now());
            s.insert("jobs", job);
            long id = lng(job.get("id"));
            job.put("jobid", id);
            account.put("jobpoint", num(account.get("jobpoint")) - 1);
            addTrans(s, me.id, 2, -1, "发布职位：" + str(job.get("title")));
            me.set("release", true);
            return Reply.ok().extra(String.valueOf(id));
        });
        // 编辑职位：jobid 和表单的各项
        s.route(ApiUrls.JOB_EDIT_DETAIL, req -> {
            Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
            if (job == null || lng(job.get("userid")) != req.user().id) {
                return Reply.error("职位不存在");
            }
            String error = checkJob(s, req);
            if (error != null) {
                return Reply.error(error);
            }
            fillJob(s, req, job);
            job.put("edittime", s.now());
            return Reply.ok().extra(String.valueOf(lng(job.get("id"))));
        });
        // 职位描述模板: funcid -> [ResumeTemplateModel]（没有模板时为空）
        s.route(ApiUrls.DATA_GET_FUNC_RESPONSIBILITY, req -> {
            long funcid = req.longParam("funcid", 0);
            for (Map<String, Object> t : s.dict("responsibilities")) {
                if (lng(t.get("funcid")) == funcid) {
                    return Reply.ok(t);
                }
            }
            return Reply.ok();
        });
    }

    /** The form's required fields; null when the job can be saved. */
    static String checkJob(AppServer s, Req req) {
        if (req.param("title", "").trim().isEmpty()) {
            return "请填写职位名称";
        }
        if (byCode(s.dict("jobtypes"), req.longParam("func", 0)) == null) {
            return "请选择职位类型";
        }
        if (req.param("salarytype", "").isEmpty()) {
            return "请选择薪资范围";
        }
        if (req.param("jd", "").trim().isEmpty()) {
            return "请填写职位描述";
        }
        if (areaById(s, req.longParam("city", 0)) == null || req.param("addr", "").trim().isEmpty()) {
            return "请填写工作地点";
        }
        if (!req.param("mobile", "").matches("1\\d{10}")) {
            return "请填写正确的联系电话";
        }
        return null;
    }

    /** Copies the form into the job record, with the display names the lists and details read. */
    static void fillJob(AppServer s, Req req, Map<String, Object> job) {
        int type = req.intParam("type", 1);
        job.put("type", type);
        job.put("typestr", type == 5 ? "兼职" : "全职");
        long func = req.longParam("func", 0);
        job.put("func", func);
        job.put("funcname", str(byCode(s.dict("jobtypes"), func).get("name")));
        job.put("title", req.param("title", "").trim());
        String min = req.param("minsalary", "0");
        String max = req.param("maxsalary", "0");
        job.put("salarytype", req.param("salarytype", ""));
        job.put("minsalary", min);
        job.put("maxsalary", max);
        boolean negotiable = num(min) == 0 && num(max) == 0;
        job.put("salarystr", negotiable ? "面议" : min + "-" + max + "元");
        String welfare = req.param("welfare", "");
        List<Map<String, Object>> welfares = new ArrayList<>();
        for (String code : welfare.split(",")) {
            Map<String, Object> w = code.trim().isEmpty() ? null : byCode(s.dict("welfare"), num(code.trim()));
            if (w != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", lng(w.get("code")));
                item.put("name", str(w.get("name")));
                item.put("value", str(w.get("value")));
                item.put("welfareurl", "");
                welfares.add(item);
            }
        }
        job.put("welfare", welfare);
        job.put("welfares", welfares);
        job.put("jd", req.param("jd", ""));
        long city = req.longParam("city", 0);
        long area = req.longParam("area", 0);
        Map<String, Object> cityRow = areaById(s, city);
        Map<String, Object> areaRow = areaById(s, area);
        job.put("city", city);
        job.put("cityname", cityRow == null ? "" : str(cityRow.get("name")));
        job.put("area", area);
        job.put("areaname", areaRow == null ? "" : str(areaRow.get("name")));
        job.put("addr", req.param("addr", "").trim());
        job.put("mobile", req.param("mobile", ""));
        // 经验、学历：表单发来的是选项文字，筛选按编码
        putCode(s, job, "jobexpr", "expryear", req.param("jobexpr", ""));
        putCode(s, job, "jobdegree", "education", req.param("jobdegree", ""));
        job.put("minage", req.param("minage", ""));
        job.put("maxage", req.param("maxage", ""));
    }

    /** Stores the option's code under key and its text under key + "str" ("" = not chosen). */
    static void putCode(AppServer s, Map<String, Object> job, String key, String dict, String text) {
        String code = "";
        for (Map<String, Object> item : s.dict(dict)) {
            if (text.equals(str(item.get("name"))) || text.equals(str(item.get("value")))) {
                code = String.valueOf(lng(item.get("code")));
            }
        }
        job.put(key, code);
        job.put(key + "str", text);
    }

    // ---------------------------------------------------------------- company photos and settings

    static void registerCompany(AppServer s) {
        // 公司照片 -> [CompanyImageModle {imgurl, objfileid}]
        s.route(ApiUrls.COMPANY_GET_IMGS, req -> Reply.list(images(s, req.user().id)));
        // 保存一张已上传的公司照片（最多 5 张）
        s.route(ApiUrls.COMPANY_ADD_IMG, req -> {
            String url = req.param("imgurl", "").trim();
            if (url.isEmpty()) {
                return Reply.error("请先上传照片");
            }
            if (images(s, req.user().id).size() >= MAX_IMAGES) {
                return Reply.error("公司照片最多上传" + MAX_IMAGES + "张");
            }
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("userid", req.user().id);
            img.put("imgurl", url);
            img.put("time", s.now());
            s.insert("companyimages", img);
            syncImages(s, req.user());
            return Reply.ok();
        });
        // 删除公司照片: ids = "1,2"
        s.route(ApiUrls.COMPANY_DELETE_IMG, req -> {
            int deleted = 0;
            for (String id : req.param("ids", "").split(",")) {
                Map<String, Object> img = id.trim().isEmpty() ? null : s.table("companyimages").get(lng(id.trim()));
                if (img != null && lng(img.get("userid")) == req.user().id) {
                    s.table("companyimages").remove(lng(img.get("id")));
                    deleted++;
                }
            }
            if (deleted == 0) {
                return Reply.error("请选择要删除的照片");
            }
            syncImages(s, req.user());
            return Reply.ok();
        });
        // 开放简历: open 1 开放 / 2 不开放
        s.route(ApiUrls.COMPANY_CHANGE_STAFF_OPEN, req -> {
            int open = req.intParam("open", 0);
            if (open != 1 && open != 2) {
                return Reply.error("参数错误");
            }
            req.user().set("open", open);
            return Reply.ok();
        });
    }

    static List<Map<String, Object>> images(AppServer s, long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> img : s.table("companyimages").values()) {
            if (lng(img.get("userid")) == userId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("imgurl", str(img.get("imgurl")));
                item.put("objfileid", lng(img.get("id")));
                list.add(item);
            }
        }
        return list;
    }

    /** The company's photo urls (CompanyInfoModel.imgurls) and the user's "has photos" flag. */
    static void syncImages(AppServer s, User user) {
        List<String> urls = new ArrayList<>();
        for (Map<String, Object> img : images(s, user.id)) {
            urls.add(str(img.get("imgurl")));
        }
        Map<String, Object> company = s.table("companies").get(user.id);
        if (company != null) {
            company.put("imgurls", urls);
        }
        user.set("imgbool", !urls.isEmpty());
    }

    // ---------------------------------------------------------------- verification

    static void registerVerify(AppServer s) {
        // 认证信息 -> [VerifyInfoModel]
        s.route(ApiUrls.COMPANY_GET_VERIFY_INFO, req -> {
            User me = req.user();
            Map<String, Object> v = s.table("verifications").get(me.id);
            Map<String, Object> info = new LinkedHashMap<>();
            int status = num(me.get("verifystatus"));
            info.put("certifstatus", status);
            info.put("statusstr", statusStr(status));
            info.put("verrifyimgurl", v == null ? "" : str(v.get("verrifyimgurl")));
            info.put("failreson", v == null ? "" : str(v.get("failreson")));
            info.put("refusecode", v == null ? 0 : num(v.get("refusecode")));
            info.put("description", "请上传清晰完整的营业执照，营业执照上的名称需与公司全称一致");
            info.put("ruleurl", s.url() + "/webapp/#/verifyrule");
            info.put("view", v == null ? 0 : num(v.get("view")));
            if (v != null) {
                // 认证失败的提示只弹一次
                v.put("view", 0);
            }
            return Reply.ok(info);
        });
        // 提交认证: verrifyimgurl；付费版须先支付认证服务
        s.route(ApiUrls.COMPANY_APPLY_VERIFY, req -> {
            User me = req.user();
            String url = req.param("verrifyimgurl", "").trim();
            if (url.isEmpty()) {
                return Reply.error("请先上传营业执照");
            }
            int status = num(me.get("verifystatus"));
            if (status == 1) {
                return Reply.error("企业已认证");
            }
            if (status == 9) {
                return Reply.error("认证审核中，请耐心等待");
            }
            if (Boolean.TRUE.equals(me.get("paidedition")) && !paid(s, me.id, "COMPANY_AUTHEN")) {
                return Reply.error("请先支付认证费用");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", me.id);
            v.put("userid", me.id);
            v.put("verrifyimgurl", url);
            v.put("status", 9);
            v.put("failreson", "");
            v.put("refusecode", 0);
            v.put("view", 0);
            v.put("time", s.now());
            s.table("verifications").put(me.id, v);
            setVerifyStatus(s, me, 9);
            message(s, me.id, 1, "您的企业认证已提交，我们将在1-3个工作日处理您的申请");
            // the operators' review (setting server.verify=approve / reject); else it stays 审核中
            String review = System.getProperty("server.verify", "");
            if (review.equals("approve") || review.equals("reject")) {
                reviewVerify(s, me.id, review.equals("approve"), 5, "公司全称与营业执照不一致");
            }
            return Reply.ok();
        });
    }

    static String statusStr(int status) {
        return status == 1 ? "已认证" : status == 3 ? "认证失败" : status == 9 ? "审核中" : "未认证";
    }

    static void setVerifyStatus(AppServer s, User user, int status) {
        user.set("verifystatus", status);
        user.set("verifystatusstr", statusStr(status));
        Map<String, Object> company = s.table("companies").get(user.id);
        if (company != null) {
            company.put("verifystatus", status);
            company.put("verifystatusstr", statusStr(status));
        }
    }

    /**
     * The operators' review: passes or refuses the submitted verification (tests call it, and the
     * apply route with the setting server.verify). refusecode 5 / 10 / 11 name the reason the app shows.
     */
    public static void reviewVerify(AppServer s, long userId, boolean pass, int refusecode, String reason) {
        Map<String, Object> v = s.table("verifications").get(userId);
        User user = s.user(userId);
        if (v == null || user == null || num(v.get("status")) != 9) {
            return;
        }
        v.put("status", pass ? 1 : 3);
        v.put("refusecode", pass ? 0 : refusecode);
        v.put("failreson", pass ? "" : reason);
        v.put("view", pass ? 0 : 1);
        setVerifyStatus(s, user, pass ? 1 : 3);
        message(s, userId, 1, pass ? "恭喜，您的企业认证已通过" : "您的企业认证未通过：" + reason);
    }

    // ---------------------------------------------------------------- packages

    static void registerSetMeals(AppServer s) {
        // 套餐列表和购买播报 -> [NewMcServiceListModel]
        s.route(ApiUrls.MCSERVICE_GET_LIST_NEW, req -> {
            List<Object> setmeals = new ArrayList<>();
            for (Map<String, Object> meal : s.dict("setmeals")) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"code", "name", "price", "originalprice", "resumepoint", "unit", "seviceid"}) {
                    item.put(key, meal.get(key));
                }
                item.put("checkState", setmeals.isEmpty() ? 1 : 0);
                List<Object> profits = new ArrayList<>();
                profits.add(profit(profits.size() + 1, "jobpoint", "职位点", num(meal.get("jobpoint")), "个", "可发布的职位数"));
                profits.add(profit(profits.size() + 1, "cvpoint", "简历点", num(meal.get("cvpoint")), "个", "可下载的简历数"));
                profits.add(profit(profits.size() + 1, "days", "有效期", num(meal.get("days")), "天", "套餐有效天数"));
                item.put("profits", profits);
                setmeals.add(item);
            }
            // 最近支付成功的套餐订单
            List<String> broadcasts = new ArrayList<>();
            for (Map<String, Object> order : s.table("orders").values()) {
                Map<String, Object> meal = setMeal(s, str(order.get("code")));
                if (meal != null && num(order.get("status")) == 1) {
                    broadcasts.add(companyName(s, lng(order.get("userid"))) + " 购买了" + str(meal.get("name")));
                }
            }
            Collections.reverse(broadcasts);
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("broadcasts", broadcasts.size() > 10 ? new ArrayList<>(broadcasts.subList(0, 10)) : broadcasts);
            model.put("setmeals", setmeals);
            return Reply.ok(model);
        });
    }

    static Map<String, Object> profit(int id, String code, String title, int num, String unit, String content) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("code", code);
        p.put("title", title);
        p.put("num", num);
        p.put("unit", unit);
        p.put("content", content);
        p.put("icon", "");
        p.put("color", num > 0 ? 1 : 0);
        p.put("weight", id);
        return p;
    }

    static Map<String, Object> setMeal(AppServer s, String code) {
        for (Map<String, Object> meal : s.dict("setmeals")) {
            if (code.equals(str(meal.get("code")))) {
                return meal;
            }
        }
        return null;
    }

    /** True when the user has a paid order of this service. */
    static boolean paid(AppServer s, long userId, String code) {
        for (Map<String, Object> order : s.table("orders").values()) {
            if (lng(order.get("userid")) == userId && code.equals(str(order.get("code"))) && num(order.get("status")) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * For tests only (no route calls it): the payment channel has confirmed the order. Marks it paid
     * and, for a package, adds its points and days to the company's account.
     */
    public static void markPaid(AppServer s, long orderId) {
        Map<String, Object> order = s.table("orders").get(orderId);
        if (order == null || num(order.get("status")) == 1) {
            return;
        }
        order.put("status", 1);
        order.put("status2", "已支付");
        order.put("paytime", s.now());
        Map<String, Object> meal = setMeal(s, str(order.get("code")));
        if (meal == null) {
            return;
        }
        long userId = lng(order.get("userid"));
        Map<String, Object> account = EmployerRoutes.account(s, userId);
        account.put("cvpoint", num(account.get("cvpoint")) + num(meal.get("cvpoint")));
        account.put("jobpoint", num(account.get("jobpoint")) + num(meal.get("jobpoint")));
        account.put("days", num(account.get("days")) + num(meal.get("days")));
        addTrans(s, userId, 1, num(meal.get("cvpoint")), "购买" + str(meal.get("name")));
        addTrans(s, userId, 2, num(meal.get("jobpoint")), "购买" + str(meal.get("name")));
        message(s, userId, 2, "您已成功购买" + str(meal.get("name")));
    }

    // ---------------------------------------------------------------- account records

    static void registerAccount(AppServer s) {
        // 简历点(type 1) / 职位点(type 2) 明细: size, page -> [TransDetailModel]
        s.route(ApiUrls.COMPANY_ACCOUNT_GET_ACCOUNT_TRANS, req -> {
            int type = req.intParam("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : s.table("accounttrans").values()) {
                if (lng(t.get("userid")) == req.user().id && num(t.get("type")) == type) {
                    int n = num(t.get("num"));
                    list.add(trans(dateTime(lng(t.get("time"))), str(t.get("memo")), (n > 0 ? "+" : "") + n));
                }
            }
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), Math.max(1, req.intParam("size", PAGE_SIZE)));
        });
        // 套餐购买记录（已支付的套餐订单）: type, status, page, size -> [TransDetailModel]
        s.route(ApiUrls.COMPANY_ACCOUNT_BUY_SETMEAL_RECORDS, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : myMealOrders(s, req.user().id)) {
                list.add(trans(dateTime(lng(order.get("paytime"))), "购买" + str(order.get("servicename")), "¥" + str(order.get("ototal"))));
            }
            return Reply.page(list, req.intParam("page", 1), Math.max(1, req.intParam("size", PAGE_SIZE)));
        });
        // 我的套餐: type 1 使用中 / 2 已过期, page, size -> [TransDetailModel]
        s.route(ApiUrls.COMPANY_ACCOUNT_GET_TRANS, req -> {
            int type = req.intParam("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : myMealOrders(s, req.user().id)) {
                Map<String, Object> meal = setMeal(s, str(order.get("code")));
                long end = lng(order.get("paytime")) + num(meal.get("days")) * DAY;
                boolean active = s.now() < end;
                if ((type == 1) == active) {
                    list.add(trans(date(lng(order.get("paytime"))), str(meal.get("name")) + " 有效期至" + date(end),
                            "¥" + str(order.get("ototal"))));
                }
            }
            return Reply.page(list, req.intParam("page", 1), Math.max(1, req.intParam("size", PAGE_SIZE)));
        });
    }

    /** The user's paid package orders, newest first. */
    static List<Map<String, Object>> myMealOrders(AppServer s, long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : s.table("orders").values()) {
            if (lng(order.get("userid")) == userId && num(order.get("status")) == 1 && setMeal(s, str(order.get("code"))) != null) {
                list.add(order);
            }
        }
        Collections.reverse(list);
        return list;
    }

    static Map<String, Object> trans(String createdate, String memo, String amount) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("createdate", createdate);
        t.put("memo", memo);
        t.put("rechargeAmount", amount);
        return t;
    }

    /** One change of the company's points: type 1 resume points, 2 job points. */
    static void addTrans(AppServer s, long userId, int type, int num, String memo) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userid", userId);
        t.put("type", type);
        t.put("num", num);
        t.put("memo", memo);
        t.put("time", s.now());
        s.insert("accounttrans", t);
    }

    /** A system message to the employer (EmployerRoutes' "dynamicsb"): type 1 verification, 2 package. */
    static void message(AppServer s, long userId, int type, String content) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", userId);
        d.put("type", type);
        d.put("objid", 0);
        d.put("content", content);
        d.put("img", "");
        d.put("date", date(s.now()));
        d.put("isview", 1);
        d.put("time", s.now());
        s.insert("dynamicsb", d);
    }

    // ---------------------------------------------------------------- helpers

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String dateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : (long) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
