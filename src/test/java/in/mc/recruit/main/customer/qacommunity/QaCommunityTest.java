package in.mc.recruit.main.customer.qacommunity;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.excellentanswer.ExcellentanswerFragment;
import in.mc.recruit.main.customer.qacommunity.goodanswer.GoodAnswerFragment;
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.JobHuntingProblemFragment;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 1-4: the community's three tabs (questions, good answers, top answerers). */
@RunWith(RobolectricTestRunner.class)
public class QaCommunityTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("小王");
    }

    private QACommunityActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QACommunityActivity.class)
                .putExtra("jumpType", type);
        QACommunityActivity a = Robolectric.buildActivity(QACommunityActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static RecyclerView list(AppCompatActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsOpenOnTheQuestionsAndSwitch() throws Exception {
        QACommunityActivity a = open(1);
        assertEquals(0, a.viewpager.getCurrentItem());
        assertTrue(shows(a, "求职困惑") && shows(a, "优秀回答") && shows(a, "优秀答主"));
        a.viewpager.setCurrentItem(2);
        settle();
        assertNotNull(list(a, ExcellentanswerFragment.class));
        assertEquals(1, open(0).viewpager.getCurrentItem());
    }

    @Test
    public void questionsListFollowAnswerAndAsk() throws Exception {
        User other = seeker("提问者");
        int problemId = ask(other, "应届生怎么写简历？");
        QACommunityActivity a = open(1);
        RecyclerView rv = list(a, JobHuntingProblemFragment.class);
        assertTrue(findText(row(rv, 0), "应届生怎么写简历？") != null);

        clickInRow(rv, 0, R.id.focus);
        settle();
        assertTrue(findText(row(rv, 0), "已关注") != null);
        JsonObject followed = call(me, ApiUrls.USER_COMMUNITY_COLLECTION_LIST, "page", 1);
        assertTrue(followed.toString().contains("应届生怎么写简历？"));

        clickInRow(rv, 0, R.id.addAnswerLayout);
        Intent write = started(a);
        assertEquals(WriteAnswerActivity.class.getName(), write.getComponent().getClassName());
        clickInRow(rv, 0, R.id.questionTitle);
        assertEquals(AnswerDetailActivity.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.Question).performClick();
        assertEquals(GoQuestionActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals(problemId, write.getIntExtra("problemid", -1));
    }

    @Test
    public void goodAnswersShowTheFirstAnswerWithItsBadge() throws Exception {
        User asker = seeker("求职者");
        User answerer = seeker("老猎头");
        int problemId = ask(asker, "面试迟到了怎么办？");
        answer(answerer, problemId, "提前打电话说明情况");
        JsonObject detail = call(asker, ApiUrls.USER_COMMUNITY_PROBLEM_DETAIL, "problemid", problemId);
        int answerId = detail.getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("answer").get(0).getAsJsonObject().get("id").getAsInt();
        for (User u : new User[]{asker, seeker("甲"), seeker("乙")}) {
            call(u, ApiUrls.USER_COMMUNITY_ADD_THUMBS_UP, "answerid", answerId, "type", 1);
        }
        // a newer question with a less liked answer comes after it, one with no answer not at all
        answer(answerer, ask(asker, "试用期能请假吗？"), "可以，按天扣工资");
        ask(asker, "还没人回答的问题");
        QACommunityActivity a = open(0);
        RecyclerView rv = list(a, GoodAnswerFragment.class);
        assertTrue(findText(row(rv, 0), "面试迟到了怎么办？") != null);
        assertTrue(findText(row(rv, 1), "试用期能请假吗？") != null);
        assertTrue(findText(rv, "还没人回答的问题") == null);
        assertTrue(findText(row(rv, 0), "老猎头") != null);
        assertTrue(row(rv, 0).findViewById(R.id.ivGoodAnswer).isShown());
        clickInRow(rv, 0, R.id.questionTitle);
        assertEquals(problemId, started(a).getIntExtra("id", -1));
    }

    @Test
    public void topAnswererCanBeAskedAQuestion() throws Exception {
        User star = seeker("答题王");
        for (int i = 0; i < 6; i++) {
            User asker = seeker("问" + i);
            int p = ask(asker, "问题" + i);
            answer(star, p, "回答" + i);
        }
        QACommunityActivity a = open(1);
        a.viewpager.setCurrentItem(2);
        settle();
        RecyclerView rv = list(a, ExcellentanswerFragment.class);
        int pos = 1;
        while (findText(row(rv, pos), "答题王") == null) {
            pos++;
        }
        assertTrue(findText(row(rv, pos), "回答了6个问题") != null);
        clickInRow(rv, pos, R.id.focus);
        settle();
        Intent ask = started(a);
        assertEquals(GoQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("答题王", ask.getStringExtra("titleName"));
    }
}
