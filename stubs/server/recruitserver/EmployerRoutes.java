package recruitserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiUrls;

/**
 * Routes of the employer's side: received and recommended resumes, resume detail (download,
 * collect, status), chats with seekers, the employer's job list, views of a job, interview
 * invitations, system messages, bottom-tab red dots and the account's points.
 */
class EmployerRoutes {
    static final int PAGE_SIZE = 10;

    /** State only this area reads. */
    static class Employer {
        /** company user id -> last time the resume / job tab was opened (red dots). */
        final Map<Long, Long> cvTabSeen = new LinkedHashMap<>();
        final Map<Long, Long> jobTabSeen = new LinkedHashMap<>();
        /** delivery id -> companycv id (deliveries already turned into received resumes). */
        final Map<Long, Long> deliveryCv = new LinkedHashMap<>();
    }

    static void register(AppServer s) {
        // ---- bottom tabs ----
        // 红点: cvstatus 简历页有新投递, jobstatus 职位页有新浏览
        s.route(ApiUrls.SYS_GET_BTAB_RED_POINT, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            Employer st = s.store(Employer.class, Employer::new);
            long cvSeen = st.cvTabSeen.getOrDefault(me, 0L);
            long jobSeen = st.jobTabSeen.getOrDefault(me, 0L);
            int cvstatus = 0;
            for (Map<String, Object> cv : myCvs(s, me)) {
                if (num(cv.get("type")) == 1 && lng(cv.get("time")) > cvSeen) {
                    cvstatus = 1;
                }
            }
            int jobstatus = 0;
            for (Map<String, Object> view : s.table("jobviews").values()) {
                if (lng(view.get("companyuserid")) == me && lng(view.get("time")) > jobSeen) {
                    jobstatus = 1;
                }
            }
            Map<String, Object> dot = new LinkedHashMap<>();
            dot.put("cvstatus", cvstatus);
            dot.put("jobstatus", jobstatus);
            return Reply.ok(dot);
        });
        // type 1 简历 2 职位
        s.route(ApiUrls.SYS_CANCEL_BTAB_RED_POINT, req -> {
            Employer st = s.store(Employer.class, Employer::new);
            if (req.intParam("type", 0) == 1) {
                st.cvTabSeen.put(req.user().id, s.now());
            } else {
                st.jobTabSeen.put(req.user().id, s.now());
            }
            return Reply.ok();
        });

        // ---- account ----
        s.route(ApiUrls.COMPANY_ACCOUNT_GET_ACCOUNT_INFO, req -> Reply.ok(account(s, req.user().id)));

        // ---- banners (type 100 企业端推荐页; 1/2/4 求职者首页) ----
        s.route(ApiUrls.BONUS_ACTIVITY_IMGS_NEW, req -> {
            int type = req.intParam("type", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> banner : s.dict("banners")) {
                if (num(banner.get("type")) == type) {
                    Map<String, Object> item = new LinkedHashMap<>(banner);
                    // 站内活动页的地址和图片放在本服务下
                    if (str(item.get("url")).startsWith("/")) {
                        item.put("url", s.url() + item.get("url"));
                    }
                    if (str(item.get("img")).startsWith("/")) {
                        item.put("img", s.url() + item.get("img"));
                    }
                    // 职位详情(12)、问答详情(16)打开最新的在招职位、问题；还没有时不出这一条
                    int pagetype = num(item.get("pagetype"));
                    if (pagetype == 12 || pagetype == 16) {
                        long target = 0;
                        for (Map<String, Object> r : s.table(pagetype == 12 ? "jobs" : "problems").values()) {
                            if (pagetype == 16 || num(r.get("status")) == 1) {
                                target = lng(r.get("id"));
                            }
                        }
                        if (target == 0) {
                            continue;
                        }
                        item.put("parameter", String.valueOf(target));
                    }
                    list.add(item);
                }
            }
            return Reply.list(list);
        });

        // ---- received resumes ----
        // type 0 全部 1 投递 2 下载; status 0 全部 2 待沟通 3 待面试 4 不合适; view 1 只看未查看; jobid 0 全部职位
        s.route(ApiUrls.COMPANY_CV_GET_LIST, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            int type = req.intParam("type", 0);
            int status = req.intParam("status", 0);
            int view = req.intParam("view", 0);
            long jobid = req.longParam("jobid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cv : myCvs(s, me)) {
                if (type == 1 && num(cv.get("type")) != 1) {
                    continue;
                }
                if (type == 2 && num(cv.get("download")) != 1) {
                    continue;
                }
                if (type == 0 && num(cv.get("type")) == 0 && num(cv.get("download")) != 1) {
                    // 只是打开过的推荐简历不算收到的简历
                    continue;
                }
                if (status > 1 && num(cv.get("status")) != status) {
                    continue;
                }
                if (view == 1 && num(cv.get("view")) != 1) {
                    continue;
                }
                if (jobid > 0 && lng(cv.get("jobid")) != jobid) {
                    continue;
                }
                list.add(cvItem(s, cv));
            }
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        // 标记简历状态 -> extra = 新的状态文字
        s.route(ApiUrls.COMPANY_CV_SIGN_STATUS, req -> {
            Map<String, Object> cv = myCv(s, req);
            if (cv == null) {
                return Reply.error("简历不存在");
            }
            int status = req.intParam("status", 0);
            String statusstr = req.param("statusstr", "");
            if (status < 2 || status > 4 || statusstr.isEmpty()) {
                return Reply.error("状态不正确");
            }
            cv.put("status", status);
            cv.put("signstr", statusstr);
            cv.put("view", 2);
            return Reply.ok().extra(statusstr);
        });
        // 简历详情: companycvid / dailyrecommendationid / jobviewid / resumeid (= 求职者 uid) 中不为 0 的一个
        s.route(ApiUrls.COMPANY_CV_RESUME_NEW, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            Map<String, Object> cv = null;
            long seeker = 0;
            if (req.longParam("companycvid", 0) > 0) {
                cv = myCv(s, req);
                if (cv == null) {
                    return Reply.error("简历不存在");
                }
                seeker = lng(cv.get("userid"));
            } else if (req.longParam("jobviewid", 0) > 0) {
                Map<String, Object> jv = s.table("jobviews").get(req.longParam("jobviewid", 0));
                if (jv == null || lng(jv.get("companyuserid")) != me) {
                    return Reply.error("浏览记录不存在");
                }
                jv.put("view", 2);
                seeker = lng(jv.get("userid"));
            } else if (req.longParam("dailyrecommendationid", 0) > 0) {
                Map<String, Object> dr = s.table("dailyrecommendations").get(req.longParam("dailyrecommendationid", 0));
                if (dr == null || lng(dr.get("companyuserid")) != me) {
                    return Reply.error("推荐不存在");
                }
                seeker = lng(dr.get("userid"));
            } else {
                seeker = req.longParam("resumeid", 0);
            }
            User user = CommunityRoutes.userOf(s, seeker);
            if (user == null || user.role() != 2) {
                return Reply.error("简历不存在");
            }
            if (cv == null) {
                cv = cvOf(s, me, seeker, true);
            }
            cv.put("view", 2);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("userid", seeker);
            view.put("companyuserid", me);
            view.put("time", s.now());
            view.put("seen", 0);
            s.insert("resumeviews", view);
            return Reply.ok(resumeDetail(s, me, user, cv));
        });
        // 下载简历: 扣 1 个简历点, 之后可看联系方式
        s.route(ApiUrls.COMPANY_CV_DOWN_NEW, req -> {
            Map<String, Object> cv = myCv(s, req);
            if (cv == null) {
                return Reply.error("简历不存在");
            }
            if (num(cv.get("download")) == 1) {
                return Reply.ok();
            }
            Map<String, Object> account = account(s, req.user().id);
            if (num(account.get("cvpoint")) <= 0) {
                return Reply.error("简历点不足");
            }
            account.put("cvpoint", num(account.get("cvpoint")) - 1);
            User seeker = s.user(lng(cv.get("userid")));
            CompanyRoutes.addTrans(s, req.user().id, 1, -1, "下载简历：" + (seeker == null ? "" : name(seeker)));
            cv.put("download", 1);
            cv.put("downloadtime", s.now());
            return Reply.ok();
        });
        // 收藏/取消收藏 -> extra "1" 已收藏, "0" 未收藏
        s.route(ApiUrls.COMPANY_COLLECTION, req -> {
            long me = req.user().id;
            User collected = CommunityRoutes.userOf(s, req.longParam("cuid", 0));
            if (collected == null) {
                return Reply.error("简历不存在");
            }
            long cuid = collected.id;
            Map<Long, Map<String, Object>> table = s.table("resumecollections");
            for (Map<String, Object> c : new ArrayList<>(table.values())) {
                if (lng(c.get("companyuserid")) == me && lng(c.get("userid")) == cuid) {
                    table.remove(lng(c.get("id")));
                    return Reply.ok().extra("0");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("companyuserid", me);
            c.put("userid", cuid);
            c.put("time", s.now());
            s.insert("resumecollections", c);
            return Reply.ok().extra("1");
        });
        // 收藏的简历 -> ResumeListModel
        s.route(ApiUrls.COMPANY_RESUME_LIST, req -> {
            long me = req.user().id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.table("resumecollections").values()) {
                User seeker = s.user(lng(c.get("userid")));
                if (lng(c.get("companyuserid")) != me || seeker == null) {
                    continue;
                }
                Map<String, Object> item = seekerBase(s, seeker);
                item.put("updatedate", date(s, lng(c.get("time"))));
                list.add(item);
            }
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });

        // ---- recommended resumes ----
        s.route(ApiUrls.RESUME_RECOMMENDS, req -> {
            long me = req.user().id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (User seeker : s.users()) {
                if (seeker.role() != 2 || seeker.id == me || closed(seeker)) {
                    continue;
                }
                Map<String, Object> dr = recommendation(s, me, seeker.id);
                if (num(dr.get("sign")) == 1) {
                    continue;
                }
                Map<String, Object> item = seekerBase(s, seeker);
                Map<String, Object> cv = cvOf(s, me, seeker.id, false);
                item.put("companycvid", cv == null ? 0 : lng(cv.get("id")));
                item.put("view", cv == null ? 1 : num(cv.get("view")));
                item.put("dailyrecommendationid", lng(dr.get("id")));
                item.put("timestr", date(s, lng(dr.get("time"))));
                list.add(item);
            }
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        // 不感兴趣
        s.route(ApiUrls.DAILY_RECOMMENDATION_SIGN, req -> {
            Map<String, Object> dr = s.table("dailyrecommendations").get(req.longParam("dailyrecommendationid", 0));
            if (dr == null || lng(dr.get("companyuserid")) != req.user().id) {
                return Reply.error("推荐不存在");
            }
            dr.put("sign", 1);
            return Reply.ok();
        });
        // 推荐页活动弹窗只弹一次
        s.route(ApiUrls.USER_POPUP_TO_B, req -> {
            req.user().set("popuptob", 1);
            return Reply.ok();
        });

        // ---- chats ----
        // extra "0": 已沟通过, "1": 还没有聊天记录
        s.route(ApiUrls.USER_COMMUNITY_B2C_CHAT_RECORD_CHECK, req -> {
            User to = CommunityRoutes.userOf(s, req.longParam("touid", 0));
            if (to == null) {
                return Reply.error("用户不存在");
            }
            return Reply.ok().extra(chatRecord(s, req.user().id, to.id) != null ? "0" : "1");
        });
        s.route(ApiUrls.USER_COMMUNITY_ADD_CHAT_RECORD_C2C, req -> {
            long me = req.user().id;
            User to = CommunityRoutes.userOf(s, req.longParam("touid", 0));
            if (to == null) {
                return Reply.error("用户不存在");
            }
            long touid = to.id;
            Map<String, Object> rec = chatRecord(s, me, touid);
            if (rec == null) {
                rec = new LinkedHashMap<>();
                rec.put("userid", me);
                rec.put("touid", touid);
                rec.put("type", req.intParam("type", 0));
                s.insert("chatrecords", rec);
            }
            rec.put("jobid", req.longParam("jobid", 0));
            rec.put("time", s.now());
            return Reply.ok();
        });

        // ---- my jobs ----
        // 在线职位 -> MyJobOnLineModel
        s.route(ApiUrls.JOB_GET_MY_JOBS_ONLINE, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> company = s.table("companies").get(req.user().id);
            for (Map<String, Object> job : myJobs(s, req.user().id)) {
                if (jobStatus(job) != 1) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("jobid", lng(job.get("id")));
                item.put("titile", str(job.get("title")));
                item.put("salaryinfo", str(job.get("salarystr")));
                item.put("areastr", str(job.get("cityname")) + str(job.get("areaname")));
                item.put("companyname", company == null ? "" : str(company.get("companyname")));
                item.put("companylogo", company == null ? "" : str(company.get("logo")));
                item.put("content", str(job.get("jd")));
                item.put("refreshdate", refreshDate(s, job));
                item.put("welfares", job.get("welfares") instanceof List ? job.get("welfares") : new ArrayList<>());
                list.add(item);
            }
            return Reply.list(list);
        });
        // status 1 进行中 2 未通过 3 已下线 -> JobListModel
        s.route(ApiUrls.JOB_GET_MY_JOBS_NEW, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            int status = req.intParam("status", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> job : myJobs(s, me)) {
                if (jobStatus(job) == status) {
                    list.add(jobItem(s, me, job));
                }
            }
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        s.route(ApiUrls.JOB_GET_MY_JOB_BY_ID, req -> {
            Map<String, Object> job = myJob(s, req);
            if (job == null) {
                return Reply.error("职位不存在");
            }
            syncDeliveries(s, req.user().id);
            return Reply.ok(jobItem(s, req.user().id, job));
        });
        // 各状态职位数; total = 全部职位数
        s.route(ApiUrls.JOB_GET_MY_JOBS_NUM, req -> {
            int active = 0;
            int finished = 0;
            int paused = 0;
            for (Map<String, Object> job : myJobs(s, req.user().id)) {
                int status = jobStatus(job);
                if (status == 1) {
                    active++;
                } else if (status == 3) {
                    finished++;
                } else if (status == 2) {
                    paused++;
                }
            }
            Map<String, Object> sum = new LinkedHashMap<>();
            sum.put("activenum", active);
            sum.put("finishednum", finished);
            sum.put("pausednum", paused);
            return Reply.ok(sum).total(active + finished + paused);
        });
        // check 1: 是否有今天还没刷新的在线职位 -> [{refresh}]; check 0: 刷新 jobid（0 = 全部在线职位）
        s.route(ApiUrls.JOB_NEW_REFRESH, req -> {
            long jobid = req.longParam("jobid", 0);
            String today = date(s, s.now());
            boolean canRefresh = false;
            int refreshed = 0;
            for (Map<String, Object> job : myJobs(s, req.user().id)) {
                if (jobStatus(job) != 1 || (jobid > 0 && lng(job.get("id")) != jobid)) {
                    continue;
                }
                if (!today.equals(refreshDate(s, job))) {
                    canRefresh = true;
                }
                if (req.intParam("check", 0) == 0) {
                    job.put("refreshtime", s.now());
                    refreshed++;
                }
            }
            if (req.intParam("check", 0) == 1) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("refresh", canRefresh);
                return Reply.ok(state);
            }
            if (refreshed == 0) {
                return Reply.error("暂无可刷新的在线职位");
            }
            return Reply.ok();
        });
        // 企业端职位详情 -> JobDetailModel
        s.route(ApiUrls.JOB_GET_DETAIL, req -> {
            Map<String, Object> job = myJob(s, req);
            if (job == null) {
                return Reply.error("职位不存在");
            }
            User me = req.user();
            Map<String, Object> company = s.table("companies").get(me.id);
            Map<String, Object> detail = new LinkedHashMap<>(job);
            detail.put("jobid", lng(job.get("id")));
            detail.put("status", jobStatus(job));
            detail.put("jobtop", lng(job.get("toptime")) > s.now() ? 1 : 0);
            detail.put("ruleurl", s.url() + "/webapp/#/jobrule");
            detail.put("failreason", str(job.get("failreason")));
            // the screens show and send back the texts of experience and education
            detail.put("jobexpr", str(job.get("jobexprstr")));
            detail.put("jobdegree", str(job.get("jobdegreestr")));
            detail.put("typestr", str(job.get("typestr")).isEmpty() ? str(job.get("funcname")) : str(job.get("typestr")));
            detail.put("completeaddr", str(job.get("cityname")) + str(job.get("areaname")) + str(job.get("addr")));
            detail.put("mobile", str(job.get("mobile")).isEmpty() ? me.mobile : str(job.get("mobile")));
            if (!(job.get("welfares") instanceof List)) {
                detail.put("welfares", new ArrayList<>());
            }
            // 求职者对这个职位的提问
            List<Object> problems = new ArrayList<>();
            for (Map<String, Object> p : s.table("problems").values()) {
                if (lng(p.get("jobid")) == lng(job.get("id"))) {
                    Map<String, Object> item = CommunityRoutes.problemItem(s, p, me);
                    // 点提问者头像看其简历
                    item.put("resumeid", lng(p.get("userid")));
                    problems.add(item);
                }
            }
            detail.put("problemItems", problems);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", company == null ? "" : str(company.get("companyname")));
            info.put("logo", company == null ? "" : str(company.get("logo")));
            info.put("comsize", company == null ? "" : str(company.get("comsizestr")).isEmpty() ? str(company.get("comsize")) : str(company.get("comsizestr")));
            info.put("industry1str", company == null ? "" : str(company.get("industry1str")));
            info.put("username", name(me));
            info.put("verifystatus", num(me.get("verifystatus")));
            info.put("verifystatusstr", num(me.get("verifystatus")) == 1 ? "已认证" : "未认证");
            detail.put("companyinfo", info);
            return Reply.ok(detail);
        });
        // 上线(1)/下线(3)：重新上线要 1 个职位点
        s.route(ApiUrls.JOB_CHANGE_STATUS, req -> {
            Map<String, Object> job = myJob(s, req);
            if (job == null) {
                return Reply.error("职位不存在");
            }
            int operate = req.intParam("operatetype", 0);
            if (operate == 3) {
                job.put("status", 3);
                job.put("statusstr", "已下线");
            } else if (operate == 1) {
                if (jobStatus(job) == 1) {
                    return Reply.ok().extra(String.valueOf(operate));
                }
                Map<String, Object> account = account(s, req.user().id);
                if (num(account.get("jobpoint")) <= 0) {
                    return Reply.error("职位点不足");
                }
                account.put("jobpoint", num(account.get("jobpoint")) - 1);
                job.put("status", 1);
                job.put("statusstr", "招聘中");
                job.put("refreshtime", s.now());
            } else {
                return Reply.error("操作不正确");
            }
            return Reply.ok().extra(String.valueOf(operate));
        });
        // 置顶 days 天：用套餐里的置顶天数
        s.route(ApiUrls.JOB_UPDATE_DETAIL_TOP, req -> {
            Map<String, Object> job = myJob(s, req);
            if (job == null || jobStatus(job) != 1) {
                return Reply.error("只有进行中的职位可以置顶");
            }
            int days = req.intParam("days", 0);
            Map<String, Object> account = account(s, req.user().id);
            if (days <= 0 || num(account.get("days")) < days) {
                return Reply.error("置顶天数不足");
            }
            account.put("days", num(account.get("days")) - days);
            long from = Math.max(s.now(), lng(job.get("toptime")));
            job.put("toptime", from + days * 24L * 3600 * 1000);
            return Reply.ok();
        });
        // 邀请投递可选的职位 -> InitJobModel {jobid, info}
        s.route(ApiUrls.JOB_INIT, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> job : myJobs(s, req.user().id)) {
                if (jobStatus(job) == 1) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("jobid", lng(job.get("id")));
                    item.put("info", str(job.get("title")) + " " + str(job.get("salarystr")));
                    list.add(item);
                }
            }
            return Reply.list(list);
        });
        // 邀请求职者投递职位 -> extra "1": 之前已邀请过, "2": 新的邀请
        s.route(ApiUrls.JOB_ADD_INVITATION, req -> {
            long me = req.user().id;
            Map<String, Object> job = myJob(s, req);
            User seeker = CommunityRoutes.userOf(s, req.longParam("uid", 0));
            if (job == null || jobStatus(job) != 1) {
                return Reply.error("请选择在线的职位");
            }
            if (seeker == null) {
                return Reply.error("求职者不存在");
            }
            for (Map<String, Object> inv : s.table("jobinvitations").values()) {
                if (lng(inv.get("jobid")) == lng(job.get("id")) && lng(inv.get("userid")) == seeker.id) {
                    return Reply.ok().extra("1");
                }
            }
            Map<String, Object> inv = new LinkedHashMap<>();
            inv.put("jobid", lng(job.get("id")));
            inv.put("userid", seeker.id);
            inv.put("companyuserid", me);
            inv.put("time", s.now());
            s.insert("jobinvitations", inv);
            return Reply.ok().extra("2");
        });
        // 面试邀请可选的职位 -> InterviewModel {jobid, info}
        s.route(ApiUrls.INTERVIEW_INIT, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> job : myJobs(s, req.user().id)) {
                if (jobStatus(job) == 1) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("jobid", lng(job.get("id")));
                    item.put("info", str(job.get("title")));
                    list.add(item);
                }
            }
            return Reply.list(list);
        });
        // 邀请面试
        s.route(ApiUrls.INTERVIEW_ADD, req -> {
            long me = req.user().id;
            Map<String, Object> cv = myCv(s, req);
            if (cv == null) {
                return Reply.error("简历不存在");
            }
            Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
            if (job == null || lng(job.get("userid")) != me) {
                return Reply.error("请选择面试职位");
            }
            String date = req.param("interviewdate", "");
            String addr = req.param("addr", "");
            String name = req.param("contactname", "");
            String mobile = req.param("mobile", "");
            if (date.isEmpty() || addr.isEmpty() || name.isEmpty() || mobile.isEmpty()) {
                return Reply.error("请完善面试信息");
            }
            Map<String, Object> company = s.table("companies").get(me);
            Map<String, Object> iv = new LinkedHashMap<>();
            iv.put("userid", lng(cv.get("userid")));
            iv.put("companyuserid", me);
            iv.put("jobid", lng(job.get("id")));
            iv.put("companycvid", lng(cv.get("id")));
            iv.put("title", str(job.get("title")));
            iv.put("companyname", company == null ? "" : str(company.get("companyname")));
            iv.put("salarystr", str(job.get("salarystr")));
            iv.put("meetingdatestr", date);
            iv.put("addrcomplete", addr);
            iv.put("contactname", name);
            iv.put("contactmobile", mobile);
            iv.put("time", s.now());
            iv.put("seen", 0);
            s.insert("interviews", iv);
            cv.put("status", 3);
            cv.put("signstr", "待面试");
            cv.put("interviewdate", date);
            cv.put("interviewid", lng(iv.get("id")));
            cv.put("meetstatus", 1);
            return Reply.ok();
        });

        // ---- views of one job ----
        s.route(ApiUrls.COMPANY_CV_STATISTICS_COUNT, req -> {
            long me = req.user().id;
            long jobid = req.longParam("jobid", 0);
            syncDeliveries(s, me);
            int browseTotal = 0;
            int browseUnread = 0;
            for (Map<String, Object> view : s.table("jobviews").values()) {
                if (lng(view.get("jobid")) == jobid && lng(view.get("companyuserid")) == me) {
                    browseTotal++;
                    if (num(view.get("view")) != 2) {
                        browseUnread++;
                    }
                }
            }
            int deliveryTotal = 0;
            int deliveryUnread = 0;
            for (Map<String, Object> cv : myCvs(s, me)) {
                if (num(cv.get("type")) == 1 && lng(cv.get("jobid")) == jobid) {
                    deliveryTotal++;
                    if (num(cv.get("view")) == 1) {
                        deliveryUnread++;
                    }
                }
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("browseTotal", browseTotal);
            count.put("browseUnread", browseUnread);
            count.put("deliveryTotal", deliveryTotal);
            count.put("deliveryUnread", deliveryUnread);
            return Reply.ok(count);
        });
        // 浏览过职位的求职者 -> MyJobResumeModel
        s.route(ApiUrls.VIEW_MY_JOB_RESUME_LIST, req -> {
            long me = req.user().id;
            long jobid = req.longParam("jobid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> view : s.table("jobviews").values()) {
                User seeker = s.user(lng(view.get("userid")));
                if (lng(view.get("jobid")) != jobid || lng(view.get("companyuserid")) != me || seeker == null) {
                    continue;
                }
                Map<String, Object> item = seekerBase(s, seeker);
                Map<String, Object> cv = cvOf(s, me, seeker.id, false);
                item.put("jobviewid", lng(view.get("id")));
                item.put("view", num(view.get("view")) == 2 ? 2 : 1);
                item.put("companycvid", cv == null ? 0 : lng(cv.get("id")));
                item.put("createdate", date(s, lng(view.get("time"))));
                item.put("modifydate", date(s, lng(view.get("time"))));
                list.add(item);
            }
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        s.route(ApiUrls.VIEW_MY_JOB_SIGN, req -> {
            Map<String, Object> view = s.table("jobviews").get(req.longParam("jobviewid", 0));
            if (view == null || lng(view.get("companyuserid")) != req.user().id) {
                return Reply.error("浏览记录不存在");
            }
            view.put("view", 2);
            return Reply.ok();
        });

        // ---- system messages ----
        s.route(ApiUrls.USER_GET_DYNAMICS_TO_B_BY_ONE, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            List<Map<String, Object>> mine = myDynamics(s, me);
            if (mine.isEmpty()) {
                return Reply.ok();
            }
            int unread = 0;
            for (Map<String, Object> d : mine) {
                if (num(d.get("isview")) == 1) {
                    unread++;
                }
            }
            Map<String, Object> last = mine.get(mine.size() - 1);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("content", str(last.get("content")));
            one.put("date", str(last.get("date")));
            one.put("img", str(last.get("img")));
            one.put("nviewnum", unread);
            return Reply.ok(one);
        });
        // -> DynamicBean {id, type, objid, content, img, date, isview}
        s.route(ApiUrls.USER_GET_DYNAMICS_TO_B, req -> {
            long me = req.user().id;
            syncDeliveries(s, me);
            List<Map<String, Object>> list = new ArrayList<>(myDynamics(s, me));
            Collections.reverse(list);
            return Reply.page(list, req.intParam("page", 1), PAGE_SIZE);
        });
        // 全部标记为已读: type 1 求职者的系统消息, 2 企业的
        s.route(ApiUrls.USER_CHANGE_DYNAMIC_TO_VIEW, req -> {
            if (req.intParam("type", 0) == 1) {
                CommunityRoutes.markAllDynamicsRead(s, req.user().id);
                return Reply.ok();
            }
            for (Map<String, Object> d : myDynamics(s, req.user().id)) {
                d.put("isview", 2);
            }
            return Reply.ok();
        });
        s.route(ApiUrls.USER_SEE_DYNAMIC_TO_B, req -> {
            Map<String, Object> d = s.table("dynamicsb").get(req.longParam("id", 0));
            if (d == null || lng(d.get("userid")) != req.user().id) {
                return Reply.error("消息不存在");
            }
            d.put("isview", 2);
            return Reply.ok();
        });
    }

    // ---- helpers ----

    /** The company account (created on first use: one free job point, no resume points, no package days). */
    static Map<String, Object> account(AppServer s, long companyUserId) {
        Map<Long, Map<String, Object>> accounts = s.table("accounts");
        Map<String, Object> account = accounts.get(companyUserId);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("id", companyUserId);
            account.put("cvpoint", 0);
            account.put("jobpoint", 1);
            account.put("days", 0);
            accounts.put(companyUserId, account);
        }
        return account;
    }

    /** Turns the deliveries made to this company into received resumes (and a system message each). */
    static void syncDeliveries(AppServer s, long me) {
        Employer st = s.store(Employer.class, Employer::new);
        for (Map<String, Object> d : new ArrayList<>(s.table("deliveries").values())) {
            long id = lng(d.get("id"));
            if (lng(d.get("companyuserid")) != me || st.deliveryCv.containsKey(id)) {
                continue;
            }
            long seeker = lng(d.get("userid"));
            Map<String, Object> cv = cvOf(s, me, seeker, true);
            cv.put("type", 1);
            cv.put("view", 1);
            cv.put("jobid", lng(d.get("jobid")));
            cv.put("deliveryid", id);
            cv.put("time", d.get("time") == null ? s.now() : lng(d.get("time")));
            st.deliveryCv.put(id, lng(cv.get("id")));
            User user = s.user(seeker);
            Map<String, Object> job = s.table("jobs").get(lng(d.get("jobid")));
            Map<String, Object> dyn = new LinkedHashMap<>();
            dyn.put("userid", me);
            dyn.put("type", 5);
            dyn.put("objid", lng(cv.get("id")));
            dyn.put("content", (user == null ? "求职者" : name(user)) + " 投递了您发布的职位「"
                    + (job == null ? "" : str(job.get("title"))) + "」");
            dyn.put("img", user == null ? "" : str(user.get("avatar")));
            dyn.put("date", date(s, lng(cv.get("time"))));
            dyn.put("isview", 1);
            dyn.put("time", s.now());
            s.insert("dynamicsb", dyn);
        }
    }

    static List<Map<String, Object>> myCvs(AppServer s, long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cv : s.table("companycvs").values()) {
            if (lng(cv.get("companyuserid")) == me) {
                list.add(cv);
            }
        }
        return list;
    }

    /** The company's record of this seeker (made when create is true and there is none). */
    static Map<String, Object> cvOf(AppServer s, long me, long seeker, boolean create) {
        for (Map<String, Object> cv : s.table("companycvs").values()) {
            if (lng(cv.get("companyuserid")) == me && lng(cv.get("userid")) == seeker) {
                return cv;
            }
        }
        if (!create) {
            return null;
        }
        Map<String, Object> cv = new LinkedHashMap<>();
        cv.put("companyuserid", me);
        cv.put("userid", seeker);
        cv.put("jobid", 0L);
        cv.put("type", 0);
        cv.put("view", 2);
        cv.put("status", 0);
        cv.put("signstr", "");
        cv.put("download", 0);
        cv.put("time", s.now());
        return s.insert("companycvs", cv);
    }

    static Map<String, Object> myCv(AppServer s, Req req) {
        Map<String, Object> cv = s.table("companycvs").get(req.longParam("companycvid", 0));
        return cv == null || lng(cv.get("companyuserid")) != req.user().id ? null : cv;
    }

    static Map<String, Object> recommendation(AppServer s, long me, long seeker) {
        for (Map<String, Object> dr : s.table("dailyrecommendations").values()) {
            if (lng(dr.get("companyuserid")) == me && lng(dr.get("userid")) == seeker) {
                return dr;
            }
        }
        Map<String, Object> dr = new LinkedHashMap<>();
        dr.put("companyuserid", me);
        dr.put("userid", seeker);
        dr.put("sign", 0);
        dr.put("time", s.now());
        return s.insert("dailyrecommendations", dr);
    }

    static Map<String, Object> chatRecord(AppServer s, long a, long b) {
        for (Map<String, Object> rec : s.table("chatrecords").values()) {
            long u = lng(rec.get("userid"));
            long t = lng(rec.get("touid"));
            if ((u == a && t == b) || (u == b && t == a)) {
                return rec;
            }
        }
        return null;
    }

    static List<Map<String, Object>> myJobs(AppServer s, long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> job : s.table("jobs").values()) {
            if (lng(job.get("userid")) == me) {
                list.add(job);
            }
        }
        return list;
    }

    static Map<String, Object> myJob(AppServer s, Req req) {
        Map<String, Object> job = s.table("jobs").get(req.longParam("jobid", 0));
        return job == null || lng(job.get("userid")) != req.user().id ? null : job;
    }

    /** 1 进行中, 2 未通过, 3 已下线 (a job closed with status 0 counts as 已下线). */
    static int jobStatus(Map<String, Object> job) {
        int status = num(job.get("status"));
        return status == 0 ? 3 : status;
    }

    static String refreshDate(AppServer s, Map<String, Object> job) {
        Object t = job.get("refreshtime") != null ? job.get("refreshtime") : job.get("time");
        return t == null ? str(job.get("jobdate")) : date(s, lng(t));
    }

    static Map<String, Object> jobItem(AppServer s, long me, Map<String, Object> job) {
        long jobid = lng(job.get("id"));
        int views = 0;
        int viewsUnread = 0;
        for (Map<String, Object> view : s.table("jobviews").values()) {
            if (lng(view.get("jobid")) == jobid) {
                views++;
                if (num(view.get("view")) != 2) {
                    viewsUnread++;
                }
            }
        }
        int deliveries = 0;
        int deliveriesUnread = 0;
        for (Map<String, Object> cv : myCvs(s, me)) {
            if (num(cv.get("type")) == 1 && lng(cv.get("jobid")) == jobid) {
                deliveries++;
                if (num(cv.get("view")) == 1) {
                    deliveriesUnread++;
                }
            }
        }
        int status = jobStatus(job);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("jobid", jobid);
        item.put("name", str(job.get("title")));
        item.put("refreshdate", refreshDate(s, job));
        item.put("status", status);
        item.put("statusstr", status == 1 ? "招聘中" : status == 2 ? "未通过" : "已下线");
        item.put("viewcount1", viewsUnread);
        item.put("viewcount2", views);
        item.put("deliverycount1", deliveriesUnread);
        item.put("deliverycount2", deliveries);
        return item;
    }

    static List<Map<String, Object>> myDynamics(AppServer s, long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : s.table("dynamicsb").values()) {
            if (lng(d.get("userid")) == me) {
                list.add(d);
            }
        }
        return list;
    }

    /** The seeker's fields every resume list shows (cuid, cvid, nickname, avatar, sex, baseinfo, ...). */
    static Map<String, Object> seekerBase(AppServer s, User seeker) {
        Map<String, Object> item = new LinkedHashMap<>();
        // the seeker's IM uid (CommunityRoutes: SEEKER_BASE + user id), which the chat screen expects
        item.put("cuid", CommunityRoutes.SEEKER_BASE + seeker.id);
        item.put("cvid", seeker.id);
        item.put("nickname", name(seeker));
        item.put("avatar", str(seeker.get("avatar")));
        item.put("sex", sex(seeker));
        item.put("wantfuns", str(seeker.get("wantfuns")));
        item.put("wantcity", SeekerRoutes.join(SeekerRoutes.areaNames(s, str(seeker.get("wantcitys"))), "/"));
        item.put("updatedate", date(s, s.now()));
        item.put("baseinfo", baseInfo(s, seeker));
        return item;
    }

    /** A received resume as CompanyCvModel. */
    static Map<String, Object> cvItem(AppServer s, Map<String, Object> cv) {
        User seeker = s.user(lng(cv.get("userid")));
        Map<String, Object> item = seeker == null ? new LinkedHashMap<>() : seekerBase(s, seeker);
        Map<String, Object> job = s.table("jobs").get(lng(cv.get("jobid")));
        item.put("companycvid", lng(cv.get("id")));
        item.put("type", num(cv.get("type")));
        item.put("view", num(cv.get("view")));
        item.put("statusstr", num(cv.get("view")) == 1 ? "待查看" : str(cv.get("signstr")));
        item.put("signstr", str(cv.get("signstr")));
        item.put("funcstr", job == null ? "" : str(job.get("title")));
        item.put("timestr", date(s, lng(cv.get("time"))));
        item.put("interviewdate", str(cv.get("interviewdate")));
        item.put("meetstatus", num(cv.get("meetstatus")));
        item.put("downloadtimestr", num(cv.get("download")) == 1 ? date(s, lng(cv.get("downloadtime"))) : "");
        return item;
    }

    /** The full resume as CompanyCvResumeModel; contacts only after a download. */
    static Map<String, Object> resumeDetail(AppServer s, long me, User seeker, Map<String, Object> cv) {
        boolean downloaded = num(cv.get("download")) == 1;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", seeker.id);
        r.put("uid", CommunityRoutes.SEEKER_BASE + seeker.id);
        r.put("type", num(cv.get("type")));
        r.put("nickname", name(seeker));
        r.put("avatar", str(seeker.get("avatar")));
        r.put("sex", sex(seeker));
        r.put("age", age(s, seeker));
        r.put("degree", str(seeker.get("degree")));
        r.put("expryear", str(seeker.get("expryear")));
        r.put("expryearstr", exprText(seeker));
        r.put("city", num(seeker.get("city")));
        r.put("citystr", str(seeker.get("citystr")));
        r.put("homecity", num(seeker.get("homecity")));
        r.put("homecitystr", str(seeker.get("homecitystr")));
        r.put("jobwantedstatus", str(seeker.get("jobwantedstatus")));
        r.put("evaluation", str(seeker.get("evaluation")));
        r.put("salarytype", str(seeker.get("salarytype")));
        r.put("wantsalary", str(seeker.get("wantsalary")));
        r.put("wantsalarystr", str(seeker.get("wantsalary2")));
        r.put("wantcitys", str(seeker.get("wantcitys")));
        r.put("wantcitysarr", SeekerRoutes.join(SeekerRoutes.areaNames(s, str(seeker.get("wantcitys"))), "/"));
        r.put("wantfuns", str(seeker.get("wantfuns")));
        r.put("wantfunsarr", SeekerRoutes.funcNames(s, str(seeker.get("wantfuns"))));
        List<Map<String, Object>> experiences = new ArrayList<>();
        List<String> exprs = new ArrayList<>();
        for (Map<String, Object> e : s.table("workexperiences").values()) {
            if (lng(e.get("userid")) == seeker.id) {
                experiences.add(e);
                exprs.add(str(e.get("jobnema")));
            }
        }
        r.put("userexperience", experiences);
        r.put("workexprsarr", exprs);
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> p : s.table("userphotos").values()) {
            if (lng(p.get("userid")) == seeker.id) {
                Map<String, Object> photo = new LinkedHashMap<>(p);
                photo.put("ofid", str(p.get("id")));
                photos.add(photo);
            }
        }
        r.put("userphotosarr", photos);
        r.put("display", downloaded ? 1 : 0);
        r.put("mobile", downloaded ? seeker.mobile : "");
        r.put("userstatus", closed(seeker) ? 1 : 0);
        r.put("signstr", str(cv.get("signstr")));
        r.put("status1", num(cv.get("status")));
        r.put("status2", num(cv.get("view")));
        boolean collected = false;
        for (Map<String, Object> c : s.table("resumecollections").values()) {
            if (lng(c.get("companyuserid")) == me && lng(c.get("userid")) == seeker.id) {
                collected = true;
            }
        }
        r.put("collectionYN", collected ? 1 : 0);
        r.put("chatstatus", chatRecord(s, me, seeker.id) != null ? 0 : 1);
        r.put("shareYN", 0);
        // 1: 可邀请投递（有在线职位）, 2: 已投递或已邀请
        boolean online = false;
        for (Map<String, Object> job : myJobs(s, me)) {
            if (jobStatus(job) == 1) {
                online = true;
            }
        }
        boolean invited = num(cv.get("type")) == 1;
        for (Map<String, Object> inv : s.table("jobinvitations").values()) {
            if (lng(inv.get("companyuserid")) == me && lng(inv.get("userid")) == seeker.id) {
                invited = true;
            }
        }
        r.put("invitation", invited ? 2 : online ? 1 : 0);
        Map<String, Object> job = s.table("jobs").get(lng(cv.get("jobid")));
        r.put("jobid", lng(cv.get("jobid")));
        r.put("jobposition", job == null ? "" : str(job.get("title")));
        Map<String, Object> company = s.table("companies").get(me);
        r.put("smstemplate", "您好，我们是" + (company == null ? "" : str(company.get("companyname")))
                + "，看到您的简历，想邀请您来面试，方便时请回复。");
        Map<String, Object> iv = s.table("interviews").get(lng(cv.get("interviewid")));
        if (iv != null) {
            r.put("interviewposition", str(iv.get("title")));
            r.put("interviewdate", str(iv.get("meetingdatestr")));
            r.put("interviewaddr", str(iv.get("addrcomplete")));
            r.put("contactname", str(iv.get("contactname")));
            r.put("contactmobile", str(iv.get("contactmobile")));
        }
        r.put("listitem", cvItem(s, cv));
        return r;
    }

    /** The seeker switched "公开简历" off (isopenresume 0; not set means open). */
    static boolean closed(User u) {
        return u.get("isopenresume") != null && num(u.get("isopenresume")) == 0;
    }

    static String name(User u) {
        String fullname = str(u.get("fullname"));
        return fullname.isEmpty() ? str(u.get("nickname")) : fullname;
    }

    static String sex(User u) {
        Object sex = u.get("sex");
        if (sex instanceof Number) {
            return ((Number) sex).intValue() == 1 ? "男" : ((Number) sex).intValue() == 2 ? "女" : "";
        }
        return str(sex);
    }

    static int age(AppServer s, User u) {
        int birth = num(u.get("birthyear"));
        if (birth <= 0) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now());
        return c.get(Calendar.YEAR) - birth;
    }

    static List<String> baseInfo(AppServer s, User u) {
        List<String> info = new ArrayList<>();
        int age = age(s, u);
        if (age > 0) {
            info.add(age + "岁");
        }
        for (String key : new String[]{"degree", "expryear"}) {
            if (!str(u.get(key)).isEmpty()) {
                info.add("expryear".equals(key) ? exprText(u) : str(u.get(key)));
            }
        }
        return info;
    }

    /** Work years as the seeker's screens show them: "3年", "11" = "10年以上". */
    static String exprText(User u) {
        String years = str(u.get("expryear"));
        return years.isEmpty() ? "" : "11".equals(years) ? "10年以上" : years + "年";
    }

    static String date(AppServer s, long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms == 0 ? s.now() : ms));
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Double && ((Double) o) == Math.rint((Double) o)
                ? String.valueOf(((Double) o).longValue()) : o.toString();
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : (long) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
