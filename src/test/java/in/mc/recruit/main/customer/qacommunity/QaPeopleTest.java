package in.mc.recruit.main.customer.qacommunity;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.companyallanswer.CompanyAllAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.focusquestion.FocusQuestionFragment;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.joinanswer.JoinAnswerFragment;
import in.mc.recruit.main.customer.qacommunity.myquestion.MyQuestionFragment;
import in.mc.recruit.main.customer.qacommunity.myquestionanswer.MyQuestionAnswerActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 9-11: a company's questions, my Q&A, a user's profile card. */
@RunWith(RobolectricTestRunner.class)
public class QaPeopleTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("小陈");
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static RecyclerView list(MyQuestionAnswerActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void companyQuestionsListAndOpen() throws Exception {
        User boss = employer("星河科技");
        long jobId = job(boss, "测试工程师");
        int problemId = id(call(me, ApiUrls.USER_COMMUNITY_ADD_PROBLEM, "type", 2, "jobid", jobId,
                "content", "星河科技加班多吗？", "anonymoustype", 1));

        CompanyAllAnswerActivity a = Robolectric.buildActivity(CompanyAllAnswerActivity.class,
                intent(CompanyAllAnswerActivity.class).putExtra("companyid", (int) boss.id)).setup().get();
        settle();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        assertTrue(findText(row(rv, 0), "星河科技加班多吗？") != null);
        clickInRow(rv, 0, R.id.questionTitle);
        Intent next = started(a);
        assertEquals(AnswerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(problemId, next.getIntExtra("id", -1));

        CompanyAllAnswerActivity none = Robolectric.buildActivity(CompanyAllAnswerActivity.class,
                intent(CompanyAllAnswerActivity.class).putExtra("companyid", 999999)).setup().get();
        settle();
        assertTrue(shows(none, "暂无提问数据"));
    }

    @Test
    public void myQuestionsAndUnfollowInFollowedTab() throws Exception {
        ask(me, "实习生有五险一金吗？");
        int followed = ask(seeker("别人"), "offer 怎么比较？");
        call(me, ApiUrls.USER_COMMUNITY_COLLECT_PROBLEM, "problemid", followed, "type", 1);
        MyQuestionAnswerActivity a = Robolectric.buildActivity(MyQuestionAnswerActivity.class,
                intent(MyQuestionAnswerActivity.class)).setup().get();
        settle();
        assertTrue(shows(a, "我的提问") && shows(a, "问题关注") && shows(a, "参与回答"));
        assertTrue(findText(row(list(a, MyQuestionFragment.class), 0), "实习生有五险一金吗？") != null);

        RecyclerView focus = list(a, FocusQuestionFragment.class);
        assertTrue(findText(row(focus, 0), "offer 怎么比较？") != null);
        clickInRow(focus, 0, R.id.focus);
        settle();
        assertEquals(0, focus.getAdapter().getItemCount());
        assertFalse(call(me, ApiUrls.USER_COMMUNITY_COLLECTION_LIST, "page", 1).toString().contains("offer 怎么比较？"));

        // 参与回答: only the question I answered, my answer first
        answer(seeker("前辈"), followed, "看平台");
        answer(me, followed, "看成长空间");
        a.viewpager.setCurrentItem(2);
        settle();
        RecyclerView answered = list(a, JoinAnswerFragment.class);
        assertEquals(1, answered.getAdapter().getItemCount());
        assertTrue(findText(row(answered, 0), "看成长空间") != null);
    }

    @Test
    public void profileCardThenMessage() throws Exception {
        User other = seeker("李四");
        other.set("citystr", "上海");
        long uid = 900000000L + other.id;
        HeadImageDetailActivity a = Robolectric.buildActivity(HeadImageDetailActivity.class,
                intent(HeadImageDetailActivity.class).putExtra("uid", (int) uid).putExtra("own", 0)
                        .putExtra("url", "")).setup().get();
        settle();
        assertTrue(shows(a, "李四") && shows(a, "上海"));
        a.findViewById(R.id.sendSMS).performClick();
        settle();
        Intent chat = started(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(uid), chat.getStringExtra("id"));
        assertEquals(1, call(me, ApiUrls.USER_COMMUNITY_GET_USER_INFO, "touid", uid)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("checkrecord").getAsInt());
    }
}
