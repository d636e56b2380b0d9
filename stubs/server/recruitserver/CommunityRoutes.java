package recruitserver;

import unnamed.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes of this area: the Q&A community, chat headers, the seeker's
 * system messages (dynamics), daily sign-in, the gold-headhunter service and its orders, bank cards and
 * withdrawals, and the bonus-interview records.
 *
 * Ids: the app treats a uid from 900000000 up as a job seeker and a smaller one as an employer
 * (ChatActivity, AnswerDetailActivity), and chats with that uid as the IM peer. So a seeker appears as
 * SEEKER_BASE + user id (its cIMid), an employer as its user id (its bIMid). Requests may send either.
 *
 * Tables (shared, s.table): "problems", "answers", "answercomments", "dynamics", "bankcards",
 * "cashrecords", "orders", "signs"; reads "coinrecords", "invitations", "enrolls", "bonusrecords",
 * "salarycards", "deliveries", "jobs", "companies", "chatrecords", "companycvs", "resumes".
 */
class CommunityRoutes {
    static final long SEEKER_BASE = 900000000L;
    static final int PAGE_SIZE = 10;
    /** Likes that make an answer a quality answer. */
    static final int QUALITY_LIKES = 3;
    /** Coins for a daily sign-in, plus one more per consecutive day up to SIGN_MAX. */
    static final int SIGN_COIN = 10;
    static final int SIGN_MAX = 20;

    static void register(AppServer s) {
        registerQa(s);
        registerChat(s);
        registerDynamics(s);
        registerSign(s);
        registerHeadhunter(s);
        registerBank(s);
        registerRecords(s);
    }

    // ---------------------------------------------------------------- Q&A

    static void registerQa(AppServer s) {
        // 问题列表（求职困惑）：最新的在前
        s.route(ApiUrls.USER_COMMUNITY_PROBLEM_LIST, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                list.add(problemItem(s, p, req.user()));
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 我的提问
        s.route(ApiUrls.USER_COMMUNITY_MY_PROBLEM_LIST, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                if (lng(p.get("userid")) == req.user().id) {
                    list.add(problemItem(s, p, req.user()));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 我关注的问题
        s.route(ApiUrls.USER_COMMUNITY_COLLECTION_LIST, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                if (followers(p).contains(req.user().id)) {
                    list.add(problemItem(s, p, req.user()));
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 优秀回答：有回答的问题，最好的回答获赞多的在前
        s.route(ApiUrls.USER_COMMUNITY_QUALITY_ANSWERS, req -> {
            List<Map<String, Object>> answered = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                if (!answersOf(s, lng(p.get("id"))).isEmpty()) {
                    answered.add(p);
                }
            }
            answered.sort((x, y) -> bestLikes(s, y) - bestLikes(s, x));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : answered) {
                list.add(problemItem(s, p, req.user()));
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 参与回答：我回答过的问题，我的回答排第一条
        s.route(ApiUrls.USER_COMMUNITY_USER_ANSWERS_NEW, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                Map<String, Object> item = problemItem(s, p, req.user());
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> answers = (List<Map<String, Object>>) item.get("answer");
                answers.sort((x, y) -> num(y.get("own")) - num(x.get("own")));
                if (!answers.isEmpty() && num(answers.get(0).get("own")) == 1) {
                    list.add(item);
                }
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 一家企业的所有提问
        s.route(ApiUrls.USER_COMMUNITY_GET_ALL_COMPANY_PROBLEM, req -> {
            long companyId = req.longParam("companyid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                if (companyId > 0 && lng(p.get("companyid")) == companyId) {
                    list.add(problemItem(s, p, req.user()));
                }
            }
            return Reply.list(list);
        });
        // 关注(type 1)/取消关注(type 0)问题
        s.route(ApiUrls.USER_COMMUNITY_COLLECT_PROBLEM, req -> {
            Map<String, Object> p = s.table("problems").get(req.longParam("problemid", 0));
            if (p == null) {
                return Reply.error("问题不存在");
            }
            if (req.intParam("type", 1) == 1) {
                followers(p).add(req.user().id);
            } else {
                followers(p).remove(req.user().id);
            }
            return Reply.ok();
        });
        // 问题详情
        s.route(ApiUrls.USER_COMMUNITY_PROBLEM_DETAIL, req -> {
            Map<String, Object> p = s.table("problems").get(req.longParam("problemid", 0));
            if (p == null) {
                return Reply.error("问题不存在");
            }
            return Reply.ok(problemDetail(s, p, req.user()));
        });
        // 提问
        s.route(ApiUrls.USER_COMMUNITY_ADD_PROBLEM, req -> {
            User me = req.user();
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.error("请输入你的问题描述");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userid", me.id);
            p.put("uid", SEEKER_BASE + me.id);
            p.put("anonymoustype", req.intParam("anonymoustype", 1));
            String username = req.param("username", "");
            p.put("username", username.isEmpty() ? nickname(me) : username);
            // 匿名提问不显示头像
            p.put("photourl", req.intParam("anonymoustype", 1) == 2 ? "" : str(me.get("avatar")));
            p.put("content", content);
            long jobId = req.longParam("jobid", 0);
            Map<String, Object> job = jobId > 0 ? s.table("jobs").get(jobId) : null;
            if (req.intParam("type", 1) == 2 && job == null) {
                return Reply.error("职位不存在");
            }
            p.put("jobid", job == null ? 0 : jobId);
            p.put("jobtitle", job == null ? "" : str(job.get("title")));
            long companyId = job == null ? 0 : lng(job.get("userid"));
            p.put("companyid", companyId);
            p.put("companyname", companyId == 0 ? "" : companyName(s, companyId));
            p.put("followers", new LinkedHashSet<Long>());
            p.put("invited", new LinkedHashSet<Long>());
            p.put("time", s.now());
            s.insert("problems", p);
            invite(s, p, req.param("uids", ""));
            return Reply.ok(lng(p.get("id")));
        });
        // 邀请回答
        s.route(ApiUrls.USER_COMMUNITY_ADD_QUESTION_RECORD, req -> {
            Map<String, Object> p = s.table("problems").get(req.longParam("problemid", 0));
            if (p == null) {
                return Reply.error("问题不存在");
            }
            if (invite(s, p, req.param("uids", "")) == 0) {
                return Reply.error("请选择邀请人");
            }
            return Reply.ok();
        });
        // 可邀请的回答者：回答过问题的其他用户，回答多的在前
        s.route(ApiUrls.USER_COMMUNITY_QUIZ_USERS, req -> {
            Map<String, Object> p = s.table("problems").get(req.longParam("problemid", 0));
            Set<Long> skip = new LinkedHashSet<>();
            skip.add(req.user().id);
            if (p != null) {
                skip.add(lng(p.get("userid")));
                for (Map<String, Object> a : answersOf(s, lng(p.get("id")))) {
                    skip.add(lng(a.get("userid")));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : answerCounts(s).entrySet()) {
                User u = s.user(e.getKey());
                if (u != null && !skip.contains(u.id)) {
                    list.add(quizUser(u, "回答过" + e.getValue() + "个问题"));
                }
            }
            return Reply.list(list);
        });
        // 可邀请的回答者：投递过这家企业职位的求职者
        s.route(ApiUrls.USER_COMMUNITY_QUIZ_USERS_TO_JOB, req -> {
            long companyId = req.longParam("companyid", 0);
            Set<Long> seekers = new LinkedHashSet<>();
            for (Map<String, Object> d : s.table("deliveries").values()) {
                Map<String, Object> job = s.table("jobs").get(lng(d.get("jobid")));
                if (job != null && lng(job.get("userid")) == companyId && lng(d.get("userid")) != req.user().id) {
                    seekers.add(lng(d.get("userid")));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : seekers) {
                User u = s.user(id);
                if (u != null) {
                    list.add(quizUser(u, "投递过" + companyName(s, companyId)));
                }
            }
            return Reply.list(list);
        });
        // 回答问题(parent 0)，或回复一个回答/评论
        s.route(ApiUrls.USER_COMMUNITY_ADD_ANSWER, req -> {
            User me = req.user();
            Map<String, Object> p = s.table("problems").get(req.longParam("problemid", 0));
            if (p == null) {
                return Reply.error("问题不存在");
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.error("请填写回答内容");
            }
            long uid = req.intParam("type", 1) == 2 ? me.id : SEEKER_BASE + me.id;
            String username = req.param("username", "");
            if (username.isEmpty()) {
                username = nickname(me);
            }
            long parent = req.longParam("parent", 0);
            if (parent == 0) {
                for (Map<String, Object> a : answersOf(s, lng(p.get("id")))) {
                    if (lng(a.get("userid")) == me.id) {
                        return Reply.error("你已经回答过这个问题了");
                    }
                }
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("problemid", lng(p.get("id")));
                a.put("userid", me.id);
                a.put("uid", uid);
                a.put("username", username);
                a.put("photourl", str(me.get("avatar")));
                a.put("content", content);
                a.put("likes", new LinkedHashSet<Long>());
                a.put("time", s.now());
                s.insert("answers", a);
                if (lng(p.get("userid")) != me.id) {
                    addDynamic(s, lng(p.get("userid")), 13, lng(p.get("id")),
                            username + "回答了你的问题：" + str(p.get("content")));
                }
                return Reply.ok(comment(a, null, me));
            }
            // 回复：parent 是回答 id，或评论 id（回复评论的人）
            Map<String, Object> answer = s.table("answers").get(parent);
            Map<String, Object> replyTo = null;
            if (answer == null) {
                replyTo = s.table("answercomments").get(parent);
                if (replyTo == null) {
                    return Reply.error("该条评论暂时无法回复");
                }
                answer = s.table("answers").get(lng(replyTo.get("answerid")));
            }
            if (answer == null || lng(answer.get("problemid")) != lng(p.get("id"))) {
                return Reply.error("该条评论暂时无法回复");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("answerid", lng(answer.get("id")));
            c.put("problemid", lng(p.get("id")));
            c.put("userid", me.id);
            c.put("uid", uid);
            c.put("username", username);
            c.put("content", content);
            if (replyTo != null) {
                c.put("replyuserid", lng(replyTo.get("userid")));
                c.put("replyuid", lng(replyTo.get("uid")));
                c.put("replyusername", str(replyTo.get("username")));
            }
            c.put("time", s.now());
            s.insert("answercomments", c);
            return Reply.ok(comment(c, replyTo, me));
        });
        // 修改我的回答
        s.route(ApiUrls.USER_COMMUNITY_CHANGE_ANSWER, req -> {
            Map<String, Object> a = s.table("answers").get(req.longParam("answerid", 0));
            if (a == null || lng(a.get("userid")) != req.user().id) {
                return Reply.error("回答不存在");
            }
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.error("请填写回答内容");
            }
            a.put("content", content);
            if (!req.param("username", "").isEmpty()) {
                a.put("username", req.param("username"));
            }
            return Reply.ok();
        });
        // 点赞(type 1)/取消点赞(type 0)
        s.route(ApiUrls.USER_COMMUNITY_ADD_THUMBS_UP, req -> {
            Map<String, Object> a = s.table("answers").get(req.longParam("answerid", 0));
            if (a == null) {
                return Reply.error("回答不存在");
            }
            if (req.intParam("type", 1) == 1) {
                likes(a).add(req.user().id);
            } else {
                likes(a).remove(req.user().id);
            }
            return Reply.ok();
        });
        // 优秀答主：获得赞同多的在前
        s.route(ApiUrls.USER_COMMUNITY_EXCELLENT_USER_LIST, req -> {
            Map<Long, Integer> answers = answerCounts(s);
            Map<Long, Integer> likeCounts = new LinkedHashMap<>();
            for (Map<String, Object> a : s.table("answers").values()) {
                likeCounts.merge(lng(a.get("userid")), likes(a).size(), Integer::sum);
            }
            List<Long> ids = new ArrayList<>(answers.keySet());
            ids.sort((x, y) -> likeCounts.get(y).equals(likeCounts.get(x))
                    ? answers.get(y) - answers.get(x) : likeCounts.get(y) - likeCounts.get(x));
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : ids) {
                User u = s.user(id);
                if (u == null) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", SEEKER_BASE + u.id);
                m.put("username", nickname(u));
                m.put("photourl", str(u.get("avatar")));
                m.put("likecount", likeCounts.get(id));
                m.put("answernum", answers.get(id));
                m.put("own", u.id == req.user().id ? 1 : 0);
                m.put("askYN", u.id == req.user().id ? 0 : 1);
                list.add(m);
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
        // 向答主提问前的检查
        s.route(ApiUrls.USER_COMMUNITY_QUESTION_FRONT_JUDGE, req -> {
            User to = userOf(s, req.longParam("touid", 0));
            if (to == null) {
                return Reply.error("用户不存在");
            }
            if (to.id == req.user().id) {
                return Reply.error("不能向自己提问");
            }
            return Reply.ok();
        });
    }

    /** The question as the lists read it (ProblemListModel), with its answers, the best first. */
    static Map<String, Object> problemItem(AppServer s, Map<String, Object> p, User viewer) {
        Map<String, Object> m = problemHead(s, p, viewer);
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> a : bestFirst(answersOf(s, lng(p.get("id"))))) {
            answers.add(answerItem(s, a, viewer));
        }
        m.put("answer", answers);
        return m;
    }

    static Map<String, Object> problemHead(AppServer s, Map<String, Object> p, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("problemid", lng(p.get("id")));
        m.put("content", str(p.get("content")));
        m.put("uid", lng(p.get("uid")));
        m.put("username", str(p.get("username")));
        m.put("photourl", str(p.get("photourl")));
        m.put("companyid", lng(p.get("companyid")));
        m.put("companyname", str(p.get("companyname")));
        m.put("jobid", lng(p.get("jobid")));
        m.put("followYN", followers(p).contains(viewer.id) ? 1 : 0);
        m.put("own", lng(p.get("userid")) == viewer.id ? 1 : 0);
        return m;
    }

    /** AnswerDetailModel: the question, my answer, every answer with its replies. */
    static Map<String, Object> problemDetail(AppServer s, Map<String, Object> p, User viewer) {
        Map<String, Object> m = problemHead(s, p, viewer);
        List<Map<String, Object>> answers = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map<String, Object> a : bestFirst(answersOf(s, lng(p.get("id"))))) {
            Map<String, Object> item = answerItem(s, a, viewer);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> c : s.table("answercomments").values()) {
                if (lng(c.get("answerid")) == lng(a.get("id"))) {
                    Map<String, Object> replyTo = c.containsKey("replyuid") ? new LinkedHashMap<>() : null;
                    if (replyTo != null) {
                        replyTo.put("userid", c.get("replyuserid"));
                        replyTo.put("uid", c.get("replyuid"));
                        replyTo.put("username", c.get("replyusername"));
                    }
                    replies.add(comment(c, replyTo, viewer));
                }
            }
            item.put("answersToAnswerItems", replies);
            item.put("likeYN", likes(a).contains(viewer.id) ? 1 : 0);
            item.put("photourl", str(a.get("photourl")));
            answers.add(item);
            if (lng(a.get("userid")) == viewer.id) {
                mine = new LinkedHashMap<>();
                mine.put("answerid", lng(a.get("id")));
                mine.put("content", str(a.get("content")));
                mine.put("username", str(a.get("username")));
            }
        }
        m.put("answer", answers);
        m.put("answerYN", mine == null ? 0 : 1);
        m.put("myAnswerItem", mine);
        return m;
    }

    static Map<String, Object> answerItem(AppServer s, Map<String, Object> a, User viewer) {
        int likeCount = likes(a).size();
        long replies = 0;
        for (Map<String, Object> c : s.table("answercomments").values()) {
            if (lng(c.get("answerid")) == lng(a.get("id"))) {
                replies++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", lng(a.get("id")));
        m.put("problemid", str(a.get("problemid")));
        m.put("content", str(a.get("content")));
        m.put("uid", lng(a.get("uid")));
        m.put("username", str(a.get("username")));
        m.put("total", likeCount + "个赞同 · " + replies + "条回复");
        m.put("parent", 0);
        m.put("active", 1);
        m.put("like_count", likeCount);
        m.put("quality", likeCount >= QUALITY_LIKES ? 1 : 0);
        m.put("own", lng(a.get("userid")) == viewer.id ? 1 : 0);
        return m;
    }

    /** AnswersToAnswerItem for an answer or a reply (replyTo: whom it answers, or null). */
    static Map<String, Object> comment(Map<String, Object> c, Map<String, Object> replyTo, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", lng(c.get("id")));
        m.put("content", str(c.get("content")));
        m.put("commentsuid", lng(c.get("uid")));
        m.put("commentsusername", str(c.get("username")));
        m.put("commentisown", lng(c.get("userid")) == viewer.id ? 1 : 0);
        if (replyTo != null) {
            m.put("replyuid", lng(replyTo.get("uid")));
            m.put("replyuserusername", str(replyTo.get("username")));
            m.put("replyisown", lng(replyTo.get("userid")) == viewer.id ? 1 : 0);
        } else {
            m.put("replyuid", 0);
        }
        return m;
    }

    static Map<String, Object> quizUser(User u, String condition) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", SEEKER_BASE + u.id);
        m.put("username", nickname(u));
        m.put("userphoto", str(u.get("avatar")));
        m.put("condition", condition);
        return m;
    }

    /** Adds the comma-separated uids to the question's invitees; gives how many were valid. */
    static int invite(AppServer s, Map<String, Object> p, String uids) {
        int n = 0;
        for (String part : uids.split(",")) {
            User u = part.trim().isEmpty() ? null : userOf(s, lng(part.trim()));
            if (u != null) {
                invited(p).add(u.id);
                n++;
            }
        }
        return n;
    }

    static List<Map<String, Object>> answersOf(AppServer s, long problemId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : s.table("answers").values()) {
            if (lng(a.get("problemid")) == problemId) {
                list.add(a);
            }
        }
        return list;
    }

    /** Answers per user id (users with at least one answer). */
    static Map<Long, Integer> answerCounts(AppServer s) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> a : s.table("answers").values()) {
            counts.merge(lng(a.get("userid")), 1, Integer::sum);
        }
        return counts;
    }

    /** The most likes one answer to the question has. */
    static int bestLikes(AppServer s, Map<String, Object> p) {
        int best = 0;
        for (Map<String, Object> a : answersOf(s, lng(p.get("id")))) {
            best = Math.max(best, likes(a).size());
        }
        return best;
    }

    static List<Map<String, Object>> bestFirst(List<Map<String, Object>> answers) {
        List<Map<String, Object>> list = new ArrayList<>(answers);
        list.sort((x, y) -> likes(y).size() - likes(x).size());
        return list;
    }

    static List<Map<String, Object>> newestFirst(Iterable<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            list.add(r);
        }
        Collections.reverse(list);
        return list;
    }

    @SuppressWarnings("unchecked")
    static Set<Long> followers(Map<String, Object> p) {
        return (Set<Long>) p.computeIfAbsent("followers", k -> new LinkedHashSet<Long>());
    }

    @SuppressWarnings("unchecked")
    static Set<Long> invited(Map<String, Object> p) {
        return (Set<Long>) p.computeIfAbsent("invited", k -> new LinkedHashSet<Long>());
    }

    @SuppressWarnings("unchecked")
    static Set<Long> likes(Map<String, Object> a) {
        return (Set<Long>) a.computeIfAbsent("likes", k -> new LinkedHashSet<Long>());
    }

    // ---------------------------------------------------------------- chat

    static void registerChat(AppServer s) {
        // 用户资料卡（求职者）
        s.route(ApiUrls.USER_COMMUNITY_GET_USER_INFO, req -> {
            User u = userOf(s, req.longParam("touid", 0));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", SEEKER_BASE + u.id);
            m.put("nikename", nickname(u));
            m.put("sex", sexOf(u));
            int birthYear = num(u.get("birthyear"));
            m.put("age", birthYear > 0 ? (Calendar.getInstance().get(Calendar.YEAR) - birthYear) + "岁" : "");
            m.put("city", str(u.get("citystr")));
            m.put("checkrecord", chatted(s, req.user().id, u.id) ? 1 : 0);
            return Reply.ok(m);
        });
        // 聊天页顶部：对方（企业用户）的公司、身份、姓名
        s.route(ApiUrls.USER_COMMUNITY_GET_USER_INFO_B, req -> {
            long touid = req.longParam("touid", 0);
            User u = touid >= SEEKER_BASE ? null : s.user(touid);
            if (u == null) {
                return Reply.error("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("companyid", u.id);
            m.put("companyname", companyName(s, u.id));
            m.put("identity", str(u.get("identitystr")));
            m.put("usernname", str(u.get("fullname")).isEmpty() ? nickname(u) : str(u.get("fullname")));
            return Reply.ok(m);
        });
        // 对方账号状态：frozentob/frozentoc 为 2 表示该端已冻结
        s.route(ApiUrls.USER_COMMUNITY_CHECK_USER_STATUS, req -> {
            User u = userOf(s, req.longParam("touid", 0));
            if (u == null) {
                return Reply.error("用户不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("frozentob", u.get("frozentob") == null ? 1 : num(u.get("frozentob")));
            m.put("frozentoc", u.get("frozentoc") == null ? 1 : num(u.get("frozentoc")));
            return Reply.ok(m);
        });
        // 对方邀请我回答、我还没回答的问题（最新的在前）
        s.route(ApiUrls.USER_COMMUNITY_USER_ANSWER_FRAME, req -> {
            User from = userOf(s, req.longParam("touid", 0));
            long me = req.user().id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.table("problems").values())) {
                if (from == null || lng(p.get("userid")) != from.id || !invited(p).contains(me)) {
                    continue;
                }
                boolean answered = false;
                for (Map<String, Object> a : answersOf(s, lng(p.get("id")))) {
                    answered |= lng(a.get("userid")) == me;
                }
                if (!answered) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("problemid", lng(p.get("id")));
                    m.put("content", str(p.get("content")));
                    m.put("uid", lng(p.get("uid")));
                    m.put("username", str(p.get("username")));
                    m.put("photourl", str(p.get("photourl")));
                    m.put("jobid", lng(p.get("jobid")));
                    m.put("jobtitle", str(p.get("jobtitle")));
                    list.add(m);
                }
            }
            return Reply.list(list);
        });
        // 企业查看求职者的简历：简历 id 与本企业对他的简历记录
        s.route(ApiUrls.USER_COMMUNITY_GET_USER_RESUME_ID, req -> {
            User u = userOf(s, req.longParam("touid", 0));
            if (u == null || num(u.get("isperfectcuser")) != 1) {
                return Reply.error("对方还没有简历");
            }
            long companyCvId = 0;
            for (Map<String, Object> cv : s.table("companycvs").values()) {
                if (lng(cv.get("companyuserid")) == req.user().id && lng(cv.get("userid")) == u.id) {
                    companyCvId = lng(cv.get("id"));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resumeid", u.id);
            m.put("companycvid", companyCvId);
            return Reply.ok(m);
        });
    }

    static boolean chatted(AppServer s, long me, long other) {
        for (Map<String, Object> r : s.table("chatrecords").values()) {
            long a = lng(r.get("userid"));
            long b = lng(r.get("touid"));
            b = b >= SEEKER_BASE ? b - SEEKER_BASE : b;
            if ((a == me && b == other) || (a == other && b == me)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- dynamics (seeker side)

    static void registerDynamics(AppServer s) {
        s.route(ApiUrls.USER_GET_DYNAMICS_NEW, req -> Reply.page(newestFirst(dynamicsOf(s, req.user().id)),
                req.intParam("page", 1), req.intParam("size", PAGE_SIZE)));
        // 标记一条已读
        s.route(ApiUrls.USER_SEE_DYNAMIC, req -> {
            Map<String, Object> d = s.table("dynamics").get(req.longParam("id", 0));
            if (d == null || lng(d.get("userid")) != req.user().id) {
                return Reply.error("消息不存在");
            }
            d.put("isview", 2);
            return Reply.ok();
        });
        // 消息页摘要：最新的系统消息与未读数
        s.route(ApiUrls.USER_GET_DYNAMICS_BY_ONE_NEW, req -> {
            List<Map<String, Object>> mine = dynamicsOf(s, req.user().id);
            Map<String, Object> info = new LinkedHashMap<>();
            if (!mine.isEmpty()) {
                Map<String, Object> last = mine.get(mine.size() - 1);
                int unread = 0;
                for (Map<String, Object> d : mine) {
                    unread += num(d.get("isview")) == 1 ? 1 : 0;
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("content", str(last.get("content")));
                one.put("date", str(last.get("date")));
                one.put("img", str(last.get("img")));
                one.put("nviewnum", unread);
                info.put("dynamicInfo", one);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accUserDynamicInfo", info);
            return Reply.ok(m);
        });
    }

    /**
     * A system message for a seeker (DynamicBean): type says which screen it opens (1 wallet, 3 delivery
     * records, 4 interviews, 7 coin details, 11 lottery, 12 job, 13 question ...), objid the record.
     */
    static Map<String, Object> addDynamic(AppServer s, long userId, int type, long objid, String content) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", userId);
        d.put("type", type);
        d.put("objid", objid);
        d.put("isview", 1);
        d.put("img", "");
        d.put("content", content);
        d.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
        return s.insert("dynamics", d);
    }

    /** Marks all of a seeker's system messages read (USER_CHANGE_DYNAMIC_TO_VIEW with type 1). */
    static void markAllDynamicsRead(AppServer s, long userId) {
        for (Map<String, Object> d : dynamicsOf(s, userId)) {
            d.put("isview", 2);
        }
    }

    static List<Map<String, Object>> dynamicsOf(AppServer s, long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : s.table("dynamics").values()) {
            if (lng(d.get("userid")) == userId) {
                list.add(d);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- daily sign-in

    static void registerSign(AppServer s) {
        // 小猎头首页：好友、现金卡、赏金、收入、今天能否签到
        s.route(ApiUrls.BONUS_YS_ACCOUNT_GET_NMC_HEADHUNTER_PAGE_INIT, req -> {
            long me = req.user().id;
            boolean signed = todaySign(s, me) != null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("firendnum", count(s, "invitations", "userid", me));
            m.put("salarycardnum", count(s, "salarycards", "userid", me));
            m.put("bonusrecordnum", count(s, "bonusrecords", "userid", me));
            m.put("totalmoney", money(cashIncome(s, me)));
            m.put("coinactivityid", 1);
            m.put("status", signed ? 1 : 0);
            m.put("signstr", signed ? "已签到" : "签到领金币");
            return Reply.ok(m);
        });
        // 签到：每天一次，连续签到多得金币
        s.route(ApiUrls.BONUS_COIN_ACTIVITY_DAILY_SIGN_NEW, req -> {
            long me = req.user().id;
            if (todaySign(s, me) != null) {
                return Reply.error("今天已经签到过了");
            }
            Map<String, Object> yesterday = signOn(s, me, day(s, -1));
            int streak = yesterday == null ? 1 : num(yesterday.get("streak")) + 1;
            int coin = Math.min(SIGN_MAX, SIGN_COIN + streak - 1);
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("userid", me);
            sign.put("day", day(s, 0));
            sign.put("streak", streak);
            sign.put("coin", coin);
            s.insert("signs", sign);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userid", me);
            rec.put("coin", coin);
            rec.put("coinstr", "+" + coin);
            rec.put("memo", "每日签到");
            rec.put("transdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
            s.insert("coinrecords", rec);
            addDynamic(s, me, 7, lng(rec.get("id")), "签到成功，获得" + coin + "金币");
            Reply r = new Reply(AppServer.OK, "签到成功，获得" + coin + "金币");
            r.data().add(signModel(s, sign));
            return r;
        });
        // 今天的签到结果
        s.route(ApiUrls.BONUS_COIN_ACTIVITY_GET_DAILY_SIGN_SUCCESS, req -> {
            Map<String, Object> sign = todaySign(s, req.user().id);
            if (sign == null) {
                return Reply.error("今天还没有签到");
            }
            return Reply.ok(signModel(s, sign));
        });
        // 签到分享图地址（按用户、日期和渠道生成）
        s.route(ApiUrls.BONUS_SHARE_DAILY_SIGN, req -> {
            Map<String, Object> sign = todaySign(s, req.user().id);
            if (sign == null) {
                return Reply.error("今天还没有签到");
            }
            int type = req.intParam("type", 1);
            if (type < 1 || type > 3) {
                return Reply.error("分享渠道不存在");
            }
            return Reply.ok(s.url() + "/share/dailysign/" + req.user().id + "/" + str(sign.get("day")) + "_" + type + ".png");
        });
    }

    /** DailySignModel: the date parts, the day's line and the coins as a tip. */
    static Map<String, Object> signModel(AppServer s, Map<String, Object> sign) {
        String[] lines = {"每一次投递，都离理想的工作更近一步", "机会总是留给有准备的人", "今天的努力，是明天的底气",
                "坚持签到，好运常在", "越努力，越幸运"};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now());
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("day", String.format("%02d", c.get(Calendar.DAY_OF_MONTH)));
        m.put("week", weeks[c.get(Calendar.DAY_OF_WEEK) - 1]);
        m.put("yearmonth", new SimpleDateFormat("yyyy.MM").format(c.getTime()));
        m.put("content", lines[c.get(Calendar.DAY_OF_YEAR) % lines.length]);
        m.put("author", "连续签到" + num(sign.get("streak")) + "天");
        m.put("toast", "+" + num(sign.get("coin")) + "金币");
        return m;
    }

    static Map<String, Object> todaySign(AppServer s, long userId) {
        return signOn(s, userId, day(s, 0));
    }

    static Map<String, Object> signOn(AppServer s, long userId, String day) {
        for (Map<String, Object> r : s.table("signs").values()) {
            if (lng(r.get("userid")) == userId && day.equals(r.get("day"))) {
                return r;
            }
        }
        return null;
    }

    static String day(AppServer s, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.now());
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    // ---------------------------------------------------------------- gold headhunter service

    static void registerHeadhunter(AppServer s) {
        // 金牌小猎头：权益与服务（dict "headhunter"）
        s.route(ApiUrls.BONUS_HEADHUNTER_PROFIT_ACTIVITY, req -> {
            List<Map<String, Object>> rows = s.dict("headhunter");
            if (rows.isEmpty()) {
                return Reply.error("暂无数据");
            }
            Map<String, Object> row = rows.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("toptitle", row.get("toptitle"));
            m.put("headhunterlist", row.get("headhunterlist"));
            m.put("mcservicelist", row.get("mcservicelist"));
            return Reply.ok(m);
        });
        // 下单：一笔未支付的订单
        s.route(ApiUrls.MCSERVICE_BUY_SETMEAL, req -> {
            Map<String, Object> service = service(s, req.param("code", ""));
            if (service == null) {
                return Reply.error("服务不存在");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("userid", req.user().id);
            order.put("code", str(service.get("code")));
            order.put("servicename", str(service.get("name")));
            order.put("ototal", str(service.get("price")));
            order.put("money", Double.parseDouble(str(service.get("price"))));
            order.put("status", 0);
            order.put("status2", "待支付");
            order.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
            s.insert("orders", order);
            order.put("orderid", lng(order.get("id")));
            order.put("orderno", "NO" + new SimpleDateFormat("yyyyMMdd").format(new Date(s.now())) + lng(order.get("id")));
            order.put("subject", str(service.get("name")));
            order.put("body", str(service.get("name")));
            return Reply.ok(order);
        });
        // 支付宝：支付参数（支付本身由支付宝完成，这里不改订单状态）
        s.route(ApiUrls.MCSERVICE_EXECUTE_ALIPAY, req -> {
            Map<String, Object> order = myOrder(s, req);
            if (order == null) {
                return Reply.error("订单不存在");
            }
            if (num(order.get("status")) == 1) {
                return Reply.error("订单已支付");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderid", lng(order.get("id")));
            m.put("orderno", str(order.get("orderno")));
            m.put("subject", str(order.get("subject")));
            m.put("body", str(order.get("body")));
            m.put("ototal", str(order.get("ototal")));
            m.put("money", order.get("money"));
            m.put("callbackurl", s.url() + "/pay/alipay/notify");
            m.put("encryptStr", "unsigned-" + str(order.get("orderno")));
            m.put("time", str(order.get("time")));
            return Reply.ok(m);
        });
        // 微信支付：预支付参数
        s.route(ApiUrls.MCSERVICE_EXECUTE_MEICHAI_WECHAT_PAY_BONUS, req -> {
            Map<String, Object> order = myOrder(s, req);
            if (order == null) {
                return Reply.error("订单不存在");
            }
            if (num(order.get("status")) == 1) {
                return Reply.error("订单已支付");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("prepayid", "prepay" + str(order.get("orderno")));
            m.put("noncestr", Long.toHexString(s.nextId() * 2654435761L));
            m.put("timestamp", String.valueOf(s.now() / 1000));
            m.put("sign", "unsigned");
            return Reply.ok(m);
        });
        // 客户端报告支付成功：以支付渠道的结果为准，未到账的订单不会记为已支付
        s.route(ApiUrls.MCSERVICE_CHANGE_ORDER_STATUS, req -> {
            Map<String, Object> order = myOrder(s, req);
            if (order == null) {
                return Reply.error("订单不存在");
            }
            if (num(order.get("status")) != 1) {
                return Reply.error("订单未支付");
            }
            return Reply.ok();
        });
    }

    static Map<String, Object> service(AppServer s, String code) {
        for (Map<String, Object> row : s.dict("headhunter")) {
            Object list = row.get("mcservicelist");
            if (list instanceof List) {
                for (Object o : (List<?>) list) {
                    if (o instanceof Map && code.equals(str(((Map<?, ?>) o).get("code")))) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> m = (Map<String, Object>) o;
                        return m;
                    }
                }
            }
        }
        // 企业套餐与企业认证（企业端的服务）
        for (String list : new String[]{"setmeals", "authen"}) {
            for (Map<String, Object> m : s.dict(list)) {
                if (code.equals(str(m.get("code")))) {
                    return m;
                }
            }
        }
        return null;
    }

    static Map<String, Object> myOrder(AppServer s, Req req) {
        Map<String, Object> order = s.table("orders").get(req.longParam("orderid", 0));
        return order == null || lng(order.get("userid")) != req.user().id ? null : order;
    }

    // ---------------------------------------------------------------- bank cards and withdrawals

    static void registerBank(AppServer s) {
        // 绑定银行卡：第一张成为默认卡
        s.route(ApiUrls.BILL_NMC_USER_ADD_BANK, req -> {
            User me = req.user();
            String name = req.param("username", "").trim();
            String cardNo = req.param("bankno", "").replace(" ", "");
            String idCard = req.param("idcard", "").trim();
            if (idCard.isEmpty()) {
                idCard = str(me.get("idcard"));
            }
            if (name.isEmpty()) {
                return Reply.error("请输入持卡人姓名");
            }
            if (!cardNo.matches("\\d{12,19}")) {
                return Reply.error("请输入正确的银行卡号");
            }
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                return Reply.error("请输入正确的身份证号");
            }
            if (!str(me.get("idcard")).isEmpty() && !str(me.get("idcard")).equalsIgnoreCase(idCard)) {
                return Reply.error("身份证号与已绑定的不一致");
            }
            for (Map<String, Object> c : cardsOf(s, me.id)) {
                if (cardNo.equals(c.get("bankno"))) {
                    return Reply.error("该银行卡已绑定");
                }
            }
            me.set("idcard", idCard.toUpperCase());
            me.set("realname", name);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("userid", me.id);
            card.put("username", name);
            card.put("idcard", idCard.toUpperCase());
            card.put("bankno", cardNo);
            card.put("bankname", bankName(cardNo));
            card.put("logo", "");
            card.put("isdefault", cardsOf(s, me.id).isEmpty() ? 1 : 0);
            s.insert("bankcards", card);
            return Reply.ok();
        });
        s.route(ApiUrls.BILL_NMC_USER_GET_BANK_LIST, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : cardsOf(s, req.user().id)) {
                list.add(cardItem(c));
            }
            return Reply.list(list);
        });
        s.route(ApiUrls.BILL_NMC_USER_SET_DEFAULT_BANK, req -> {
            Map<String, Object> card = s.table("bankcards").get(req.longParam("bankid", 0));
            if (card == null || lng(card.get("userid")) != req.user().id) {
                return Reply.error("银行卡不存在");
            }
            for (Map<String, Object> c : cardsOf(s, req.user().id)) {
                c.put("isdefault", c == card ? 1 : 0);
            }
            return Reply.ok();
        });
        s.route(ApiUrls.BILL_NMC_USER_GET_DEFAULT_BANK, req -> {
            for (Map<String, Object> c : cardsOf(s, req.user().id)) {
                if (num(c.get("isdefault")) == 1) {
                    return Reply.ok(cardItem(c));
                }
            }
            return Reply.ok();
        });
        // 提现：一条提现记录（不动真钱），从现金余额中扣除
        s.route(ApiUrls.BILL_NMC_USER_GET_CASH, req -> {
            long me = req.user().id;
            Map<String, Object> card = s.table("bankcards").get(req.longParam("bankid", 0));
            if (card == null || lng(card.get("userid")) != me) {
                return Reply.error("请先绑定银行卡");
            }
            double amount;
            try {
                amount = Double.parseDouble(req.param("money", ""));
            } catch (NumberFormatException e) {
                return Reply.error("请输入正确的提现金额");
            }
            if (amount <= 0 || Math.abs(Math.round(amount * 100) - amount * 100) > 1e-6) {
                return Reply.error("请输入正确的提现金额");
            }
            if (amount > cashBalance(s, me) + 1e-9) {
                return Reply.error("可提现余额不足");
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("userid", me);
            rec.put("money", -amount);
            rec.put("moneystr", "-" + money(amount));
            rec.put("memo", "提现到" + str(card.get("bankname")) + "(" + tail(str(card.get("bankno"))) + ")");
            rec.put("status", 0);
            rec.put("statusstr", "处理中");
            rec.put("bankid", lng(card.get("id")));
            rec.put("transdate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(s.now())));
            s.insert("cashrecords", rec);
            addDynamic(s, me, 1, lng(rec.get("id")), "你申请提现" + money(amount) + "元，正在处理中");
            return Reply.ok();
        });
    }

    static List<Map<String, Object>> cardsOf(AppServer s, long userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.table("bankcards").values()) {
            if (lng(c.get("userid")) == userId) {
                list.add(c);
            }
        }
        return list;
    }

    /** BankCardListModel / DefaultBankModel. */
    static Map<String, Object> cardItem(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", lng(c.get("id")));
        m.put("username", str(c.get("username")));
        m.put("idcard", str(c.get("idcard")));
        m.put("bankno", str(c.get("bankno")));
        m.put("bankname", str(c.get("bankname")));
        m.put("logo", str(c.get("logo")));
        m.put("state", num(c.get("isdefault")));
        return m;
    }

    static String bankName(String cardNo) {
        String[][] bins = {{"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
                {"436742", "中国建设银行"}, {"621661", "中国银行"}, {"622262", "交通银行"}, {"622588", "招商银行"},
                {"621483", "招商银行"}};
        for (String[] b : bins) {
            if (cardNo.startsWith(b[0])) {
                return b[1];
            }
        }
        return "银行卡";
    }

    static String tail(String cardNo) {
        return cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    /** The seeker's cash: the sum of "cashrecords" (income positive, withdrawals negative). */
    static double cashBalance(AppServer s, long userId) {
        double sum = 0;
        for (Map<String, Object> r : s.table("cashrecords").values()) {
            if (lng(r.get("userid")) == userId) {
                sum += dbl(r.get("money"));
            }
        }
        return sum;
    }

    static double cashIncome(AppServer s, long userId) {
        double sum = 0;
        for (Map<String, Object> r : s.table("cashrecords").values()) {
            if (lng(r.get("userid")) == userId && dbl(r.get("money")) > 0) {
                sum += dbl(r.get("money"));
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- bonus-interview records

    static void registerRecords(AppServer s) {
        // 应聘记录：我报名的赏金面试（"enrolls"，面试会见 dict "meets"）
        s.route(ApiUrls.BONUS_GET_MY_INTERVIEW, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : newestFirst(s.table("enrolls").values())) {
                if (lng(e.get("userid")) != req.user().id) {
                    continue;
                }
                Map<String, Object> meet = null;
                for (Map<String, Object> m : s.dict("meets")) {
                    if (str(m.get("id")).equals(str(e.get("projevent")))) {
                        meet = m;
                    }
                }
                Map<String, Object> branch = find(meet, "companies", "comId", str(e.get("projeventbr")));
                Map<String, Object> job = find(meet, "jobs", "jobid", str(e.get("projeventjob")));
                Map<String, Object> m = new LinkedHashMap<>();
                // the sign-up detail (BONUS_IS_ENROLL) takes the job fair id
                m.put("recomId", lng(e.get("projevent")));
                m.put("img", meet == null ? "" : str(meet.get("logo")));
                m.put("companyName", meet == null ? "" : str(meet.get("companyname")));
                m.put("fullName", branch != null ? str(branch.get("name")) : meet == null ? "" : str(meet.get("companyname")));
                m.put("jobName", job != null ? str(job.get("name")) : meet == null ? "" : str(meet.get("jobtitle")));
                m.put("meetingTime", meet == null ? "" : str(meet.get("meetingTime")));
                m.put("location", meet == null ? "" : str(meet.get("location")));
                m.put("status", num(e.get("status")));
                m.put("statusstr", e.get("statusstr") == null ? "已报名" : str(e.get("statusstr")));
                m.put("statusDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(lng(e.get("time")))));
                m.put("usercancel", num(e.get("usercancel")));
                m.put("eventcancel", num(e.get("eventcancel")));
                m.put("ucdate2", str(e.get("ucdate2")));
                list.add(m);
            }
            return Reply.page(list, req.intParam("page", 1), req.intParam("size", PAGE_SIZE));
        });
    }

    /** The element of meet's list (by key) whose field equals value, or null. */
    static Map<String, Object> find(Map<String, Object> meet, String key, String field, String value) {
        Object list = meet == null ? null : meet.get(key);
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (o instanceof Map && value.equals(str(((Map<?, ?>) o).get(field)))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) o;
                    return m;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** The user behind an app uid (a seeker's SEEKER_BASE + id, or a plain user id). */
    static User userOf(AppServer s, long uid) {
        return s.user(uid >= SEEKER_BASE ? uid - SEEKER_BASE : uid);
    }

    static String nickname(User u) {
        String n = str(u.get("nickname"));
        return n.isEmpty() ? "用户" + u.id : n;
    }

    static String sexOf(User u) {
        Object sex = u.get("sex");
        if (sex instanceof Number) {
            return ((Number) sex).intValue() == 1 ? "男" : ((Number) sex).intValue() == 2 ? "女" : "";
        }
        return str(sex);
    }

    static String companyName(AppServer s, long companyUserId) {
        Map<String, Object> company = s.table("companies").get(companyUserId);
        if (company != null && !str(company.get("companyname")).isEmpty()) {
            return str(company.get("companyname"));
        }
        User u = s.user(companyUserId);
        return u == null ? "" : str(u.get("companyname"));
    }

    static int count(AppServer s, String table, String field, long value) {
        int n = 0;
        for (Map<String, Object> r : s.table(table).values()) {
            if (lng(r.get(field)) == value) {
                n++;
            }
        }
        return n;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o.toString();
    }

    static int num(Object o) {
        return (int) lng(o);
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

    static double dbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
