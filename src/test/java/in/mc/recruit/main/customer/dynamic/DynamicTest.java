package in.mc.recruit.main.customer.dynamic;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.wallet.GoldDetailActivity;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;

/** Jobs 19-21: the system-message feed, the headhunter tab and the gold membership (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("猎头新人");
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return a;
    }

    private JsonArray dynamics() throws Exception {
        return call(me, ApiUrls.USER_GET_DYNAMICS_NEW, "page", 1).getAsJsonArray("data");
    }

    @Test
    public void messagesOpenTheirScreenAndAreMarkedRead() throws Exception {
        call(me, ApiUrls.BONUS_COIN_ACTIVITY_DAILY_SIGN_NEW);
        int problemId = ask(me, "第一份工作选大厂还是小厂？");
        answer(seeker("前辈"), problemId, "先去大厂");
        DynamicActivity a = open(DynamicActivity.class);
        RecyclerView rv = a.findViewById(R.id.dynamicRecyclerView);
        assertTrue(findText(row(rv, 0), "回答了你的问题") != null);
        assertTrue(findText(row(rv, 1), "签到成功") != null);
        assertTrue(findText(row(rv, 1), "查看") != null);

        row(rv, 1).performClick();
        settle();
        assertEquals(GoldDetailActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(findText(row(rv, 1), "已查看") != null);
        assertEquals(2, dynamics().get(1).getAsJsonObject().get("isview").getAsInt());
        row(rv, 0).performClick();
        assertEquals(AnswerDetailActivity.class.getName(), started(a).getComponent().getClassName());

        answer(seeker("后辈"), ask(me, "实习要不要转正？"), "看团队");
        findText(a.getWindow().getDecorView(), "标记已读").performClick();
        settle();
        for (int i = 0; i < dynamics().size(); i++) {
            assertEquals(2, dynamics().get(i).getAsJsonObject().get("isview").getAsInt());
        }
    }

    @Test
    public void noMessagesShowTheEmptyState() throws Exception {
        DynamicActivity a = open(DynamicActivity.class);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.dynamicRecyclerView)).getAdapter().getItemCount());
        assertNotNull(a.findViewById(R.id.loadingPreLayout));
    }

    @Test
    public void headhunterTabSignsInAndOpensTheFeed() throws Exception {
        CustomerMainActivity main = open(CustomerMainActivity.class);
        main.jumpToTab(1);
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHeadhuntingFragment) {
                tab = f.getView();
            }
        }
        assertNotNull(tab);
        assertTrue(findText(tab, AppCache.userInfo.getInvitecode()) != null);
        String before = ((android.widget.TextView) tab.findViewById(R.id.signStateStr)).getText().toString();
        tab.findViewById(R.id.signState).performClick();
        settle();
        assertEquals(1, dynamics().size());
        assertNotEquals(before, ((android.widget.TextView) tab.findViewById(R.id.signStateStr)).getText().toString());
        tab.findViewById(R.id.dynamic).performClick();
        assertEquals(DynamicActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void goldMembershipPaymentStaysUnpaid() throws Exception {
        HeadhunterActivity a = open(HeadhunterActivity.class);
        assertTrue(shows(a, "特惠价："));
        a.findViewById(R.id.bottomLayout).performClick();
        settle();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.pay).performClick();
        assertEquals("请选择支付方式", toast());
        pay.findViewById(R.id.aliPay).performClick();
        pay.findViewById(R.id.pay).performClick();
        TestServer.waitFor(() -> "支付失败".equals(toast()));
        assertTrue(!a.isFinishing());
        assertNotEquals(2, AppCache.userInfo.getHeadhunter());
        assertEquals(0, ((Number) server().table("orders").values().stream()
                .filter(o -> ((Number) o.get("userid")).longValue() == me.id)
                .findFirst().get().get("status")).intValue());
    }
}
