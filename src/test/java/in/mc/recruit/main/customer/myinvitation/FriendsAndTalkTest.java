package in.mc.recruit.main.customer.myinvitation;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.hottalk.HotTalkActivity;
import in.mc.recruit.main.customer.qacommunity.QACommunityActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 20 and 27: invited friends, hot discussions. */
@RunWith(RobolectricTestRunner.class)
public class FriendsAndTalkTest {

    @Test
    public void invitedFriendsAreListed() throws Exception {
        User me = signIn("邀请人");
        me.set("invitecode", "IV" + me.id);
        signIn(me);
        User friend = seeker("被邀请的朋友");
        call(friend, ApiUrls.USER_INVITATION_USER, "invitecode", "IV" + me.id);
        MyInvitationActivity a = open(MyInvitationActivity.class);
        assertEquals("邀请码:IV" + me.id, text(a, R.id.mobile));
        assertEquals("(1人）", text(a, R.id.totalPerson));
        RecyclerView list = a.findViewById(R.id.myInvitationRecyclerView);
        assertTrue(findText(row(list, 0), "被邀请的朋友") != null);
    }

    @Test
    public void hotTalkOpensTheQuestion() throws Exception {
        User asker = seeker("提问的人");
        call(asker, ApiUrls.USER_COMMUNITY_ADD_PROBLEM, "type", 1, "content", "面试要带什么材料", "anonymoustype", 1);
        signIn("看讨论的人");
        HotTalkActivity a = open(HotTalkActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        rowWith(list, "面试要带什么材料").performClick();
        settle();
        assertEquals(AnswerDetailActivity.class.getName(), startedClass(a));
        click(a, R.id.jumpToQA);
        assertEquals(QACommunityActivity.class.getName(), startedClass(a));
    }
}
