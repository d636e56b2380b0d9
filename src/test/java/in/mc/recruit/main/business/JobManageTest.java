package in.mc.recruit.main.business;

import static in.mc.recruit.main.business.BusinessTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.business.job.jobdetail.BAnswerDetailActivity;
import in.mc.recruit.main.business.job.jobdetail.BJobDetailActivity;
import in.mc.recruit.main.business.joblook.JobLookActivity;
import in.mc.recruit.main.business.joblook.JobLookFragment;
import in.mc.recruit.main.business.joblook.ResumeDetailLookViewPagerActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** A job's detail for its poster (offline/online, questions), who viewed it, and a chat started from there. */
@RunWith(RobolectricTestRunner.class)
public class JobManageTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private static BJobDetailActivity jobDetail(int jobId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BJobDetailActivity.class);
        intent.putExtra("jobId", jobId);
        return open(BJobDetailActivity.class, intent);
    }

    /** JobLookActivity as a job row's 浏览 button opens it. */
    private static JobLookActivity jobLook(int jobId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobLookActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("jobName", name);
        intent.putExtra("state", 1);
        return open(JobLookActivity.class, intent);
    }

    private static Map<String, Object> job(int id) throws Exception {
        return server().table("jobs").get((long) id);
    }

    @Test
    public void takingAJobOfflineAndBackOnlineTakesAJobPoint() throws Exception {
        User boss = signedInEmployer("上下线科技");
        int jobId = postJob(boss, "销售代表");
        BJobDetailActivity a = jobDetail(jobId);
        assertEquals("销售代表", a.jobName.getText().toString());

        click(a.offlineJob);
        clickInDialog(R.id.sure);
        settle();
        // (下线后还发 addJobSuccess：主页职位列表会刷新)
        assertTrue(ShadowToast.showedToast("下线成功"));
        assertEquals(3, ((Number) job(jobId).get("status")).intValue());

        account(boss).put("jobpoint", 0);
        later();
        click(a.offlineJob);
        settle();
        assertEquals("职位点不足，无法上线职位", toast());
        assertEquals(3, ((Number) job(jobId).get("status")).intValue());

        account(boss).put("jobpoint", 1);
        later();
        click(a.offlineJob);
        settle();
        assertTrue(ShadowToast.showedToast("职位上线成功，已消耗一个职位点"));
        assertEquals(1, ((Number) job(jobId).get("status")).intValue());
        assertEquals(0, ((Number) account(boss).get("jobpoint")).intValue());
    }

    @Test
    public void aSeekersQuestionOnTheJobCanBeAnswered() throws Exception {
        User boss = signedInEmployer("问答科技");
        int jobId = postJob(boss, "客服专员");
        User asker = seeker("郑爽");
        int problemId = call(asker, ApiUrls.USER_COMMUNITY_ADD_PROBLEM, "type", 2, "jobid", jobId,
                "content", "周末双休吗？", "anonymoustype", 1).getAsJsonArray("data").get(0).getAsInt();
        BJobDetailActivity a = jobDetail(jobId);
        assertEquals(View.VISIBLE, a.answerLayout.getVisibility());
        assertTrue(shows(row(a.mRecyclerView, 0), "周末双休吗？"));

        clickInRow(a.mRecyclerView, 0, R.id.addAnswerLayout);
        Intent write = started(a);
        assertEquals(WriteAnswerActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(problemId, write.getIntExtra("problemid", 0));

        clickInRow(a.mRecyclerView, 0, R.id.userAvatar);
        Intent resume = started(a);
        assertEquals(ResumeDetailTwoActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(asker.id, resume.getIntExtra("resumeid", 0));
    }

    @Test
    public void answerDetailShowsTheQuestionAndTakesAReply() throws Exception {
        User boss = signedInEmployer("回复科技");
        int jobId = postJob(boss, "财务会计");
        int problemId = call(seeker("冯强"), ApiUrls.USER_COMMUNITY_ADD_PROBLEM, "type", 2, "jobid", jobId,
                "content", "有五险一金吗？", "anonymoustype", 1).getAsJsonArray("data").get(0).getAsInt();
        call(seeker("陈晨"), ApiUrls.USER_COMMUNITY_ADD_ANSWER, "problemid", problemId, "parent", 0,
                "content", "听说有", "type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BAnswerDetailActivity.class);
        intent.putExtra("id", problemId);
        BAnswerDetailActivity a = open(BAnswerDetailActivity.class, intent);
        assertEquals("有五险一金吗？", a.questionTitle.getText().toString());
        assertTrue(shows(row(a.mRecyclerView, 0), "听说有"));

        clickInRow(a.mRecyclerView, 0, R.id.reply);
        ((android.widget.EditText) dialog().findViewById(R.id.etAnswer)).setText("五险一金齐全");
        clickInDialog(R.id.btnSubmit);
        settle();
        boolean replied = false;
        for (Map<String, Object> c : server().table("answercomments").values()) {
            replied |= "五险一金齐全".equals(c.get("content")) && ((Number) c.get("problemid")).intValue() == problemId;
        }
        assertTrue(replied);
    }

    @Test
    public void viewersOfAJobAreListedAndCountedAsRead() throws Exception {
        User boss = signedInEmployer("浏览科技");
        int jobId = postJob(boss, "行政助理");
        call(seeker("何静"), ApiUrls.JOB_GET_DETAIL_TOC, "jobid", jobId, "location", "");
        JobLookActivity a = jobLook(jobId, "行政助理");
        assertTrue(shows(a, "浏览(1/1)"));
        JobLookFragment f = fragment(a, JobLookFragment.class);
        assertTrue(shows(row(f.jobLooKRv, 0), "何静"));

        clickInRow(f.jobLooKRv, 0, R.id.content);
        assertEquals(ResumeDetailLookViewPagerActivity.class.getName(), started(a).getComponent().getClassName());
        later();
        assertTrue(shows(a, "浏览(0/1)"));

        clickInRow(f.jobLooKRv, 0, R.id.btnDelete);
        settle();
        for (Map<String, Object> view : server().table("jobviews").values()) {
            if (((Number) view.get("jobid")).intValue() == jobId) {
                assertEquals(2, ((Number) view.get("view")).intValue());
            }
        }
    }

    @Test
    public void aFirstChatSendsTheChosenJobCardThenOpensTheChat() throws Exception {
        User boss = signedInEmployer("沟通科技");
        int jobId = postJob(boss, "数据分析师");
        User seeker = seeker("林涛");
        call(seeker, ApiUrls.JOB_GET_DETAIL_TOC, "jobid", jobId, "location", "");
        // 主页的消息页已登录 IM（同 BImMessageFragment）
        TUIKit.login(String.valueOf(boss.id), (String) boss.get("bIMpassword"), null);
        JobLookActivity a = jobLook(jobId, "数据分析师");
        JobLookFragment f = fragment(a, JobLookFragment.class);
        String cuid = String.valueOf(900000000L + seeker.id);

        clickInRow(f.jobLooKRv, 0, R.id.sendIm);
        settle();
        clickInDialog("确定");
        settle();
        Intent chat = started(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(cuid, chat.getStringExtra("id"));
        assertEquals(1, chat.getIntExtra("send", 0));
        List<TIMMessage> sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, cuid).getMessages();
        assertEquals(1, sent.size());
        String card = new String(((TIMCustomElem) sent.get(0).getElement(0)).getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("数据分析师"));
        boolean recorded = false;
        for (Map<String, Object> r : server().table("chatrecords").values()) {
            recorded |= ((Number) r.get("userid")).longValue() == boss.id && ((Number) r.get("touid")).longValue() == seeker.id
                    && ((Number) r.get("jobid")).intValue() == jobId;
        }
        assertTrue(recorded);

        // 已沟通过：直接进入聊天，不再发职位卡片
        later();
        clickInRow(f.jobLooKRv, 0, R.id.sendIm);
        settle();
        assertEquals(0, started(a).getIntExtra("send", -1));
        assertEquals(1, sent.size());
    }
}
