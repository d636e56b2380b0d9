package in.mc.recruit.main.customer.qacommunity;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.EditAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;

/** Jobs 5-8: a question's detail, asking, writing and editing an answer. */
@RunWith(RobolectricTestRunner.class)
public class QaAnswerTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("小李");
        TIMManager.getInstance().login(String.valueOf(AppCache.userInfo.getcIMid()), "", null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return a;
    }

    private JsonObject detail(int problemId) throws Exception {
        return call(me, ApiUrls.USER_COMMUNITY_PROBLEM_DETAIL, "problemid", problemId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void detailFollowLikeReplyAndInvite() throws Exception {
        User asker = seeker("张同学");
        User answerer = seeker("HR小赵");
        User helper = seeker("热心人");
        answer(helper, ask(seeker("路人"), "别的问题"), "别的回答");
        int problemId = ask(asker, "试用期可以请假吗？");
        answer(answerer, problemId, "可以，但要提前沟通");
        AnswerDetailActivity a = open(AnswerDetailActivity.class, new Intent().putExtra("id", problemId));
        assertTrue(shows(a, "试用期可以请假吗？") && shows(a, "可以，但要提前沟通"));

        a.findViewById(R.id.focusQuestion).performClick();
        settle();
        assertTrue(shows(a, "已关注"));
        assertEquals(1, detail(problemId).get("followYN").getAsInt());

        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        clickInRow(rv, 0, R.id.like);
        settle();
        assertEquals(1, detail(problemId).getAsJsonArray("answer").get(0).getAsJsonObject().get("like_count").getAsInt());

        clickInRow(rv, 0, R.id.reply);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.etAnswer)).setText("谢谢解答");
        reply.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertFalse(reply.isShowing());
        assertTrue(findText(row(rv, 0), "谢谢解答") != null);

        a.findViewById(R.id.inviteAnswer).performClick();
        settle();
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.sure).performClick();
        settle();
        assertEquals("邀请成功", toast());
        String helperUid = String.valueOf(900000000L + helper.id);
        assertFalse(TIMManager.getInstance().getConversation(TIMConversationType.C2C, helperUid).getMessages().isEmpty());
    }

    @Test
    public void askAnonymouslyAndAskOneAnswerer() throws Exception {
        GoQuestionActivity a = open(GoQuestionActivity.class, new Intent().putExtra("jumpType", 1));
        ((EditText) a.findViewById(R.id.etAnswer)).setText("跳槽要注意什么？");
        a.findViewById(R.id.openResume).performClick();
        settle();
        a.findViewById(R.id.sendAnswer).performClick();
        settle();
        assertEquals("提问成功", toast());
        assertTrue(a.isFinishing());
        JsonObject mine = call(me, ApiUrls.USER_COMMUNITY_MY_PROBLEM_LIST, "page", 1)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("跳槽要注意什么？", mine.get("content").getAsString());
        assertEquals("", mine.get("photourl").getAsString());

        User star = seeker("答主");
        long starUid = 900000000L + star.id;
        GoQuestionActivity b = open(GoQuestionActivity.class, new Intent().putExtra("jumpType", 3)
                .putExtra("inviteId", (int) starUid).putExtra("titleName", "答主"));
        assertTrue(shows(b, "向答主提问"));
        ((EditText) b.findViewById(R.id.etAnswer)).setText("简历空窗期怎么解释？");
        b.findViewById(R.id.sendAnswer).performClick();
        settle();
        assertEquals("已邀请该答主回答问题", toast());
        assertFalse(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(starUid))
                .getMessages().isEmpty());
    }

    @Test
    public void writeThenEditMyAnswer() throws Exception {
        int problemId = ask(seeker("王同学"), "转行做产品难吗？");
        WriteAnswerActivity w = open(WriteAnswerActivity.class, new Intent().putExtra("problemid", problemId)
                .putExtra("title", "转行做产品难吗？"));
        assertTrue(shows(w, "转行做产品难吗？"));
        ((EditText) w.findViewById(R.id.etAnswer)).setText("不难，多做项目");
        w.findViewById(R.id.sendAnswer).performClick();
        settle();
        assertEquals("发布成功", toast());
        assertTrue(w.isFinishing());
        JsonObject mine = detail(problemId).getAsJsonObject("myAnswerItem");
        assertEquals("不难，多做项目", mine.get("content").getAsString());

        AnswerDetailActivity d = open(AnswerDetailActivity.class, new Intent().putExtra("id", problemId));
        assertTrue(shows(d, "编辑回答"));
        d.findViewById(R.id.addAnswer).performClick();
        Intent edit = started(d);
        assertEquals(EditAnswerActivity.class.getName(), edit.getComponent().getClassName());
        EditAnswerActivity e = open(EditAnswerActivity.class, edit);
        ((EditText) e.findViewById(R.id.etAnswer)).setText("不难，先学原型");
        e.findViewById(R.id.sendAnswer).performClick();
        settle();
        assertEquals("编辑成功", toast());
        assertEquals("不难，先学原型", detail(problemId).getAsJsonObject("myAnswerItem").get("content").getAsString());
    }

    @Test
    public void anEmptyAnswerIsNotSent() throws Exception {
        int problemId = ask(seeker("赵同学"), "要不要考研？");
        WriteAnswerActivity w = open(WriteAnswerActivity.class, new Intent().putExtra("problemid", problemId));
        w.findViewById(R.id.sendAnswer).performClick();
        settle();
        assertEquals("请输入你的问题描述", toast());
        assertFalse(w.isFinishing());
        assertEquals(0, detail(problemId).get("answerYN").getAsInt());
    }
}
