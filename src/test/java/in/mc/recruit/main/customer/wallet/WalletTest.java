package in.mc.recruit.main.customer.wallet;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.CustomerMainActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 12-15: the wallet tab (coins, tasks, sign-in), the lotteries and the coin history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("钱包用户");
    }

    /** Coins as the server counts them. */
    private int coins() throws Exception {
        return call(me, ApiUrls.BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("coin").getAsInt();
    }

    private void giveCoins(int coin, String memo) throws Exception {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userid", me.id);
        r.put("coin", coin);
        r.put("coinstr", "+" + coin);
        r.put("memo", memo);
        r.put("transdate", "2024-05-01 09:00");
        server().insert("coinrecords", r);
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("activityId", 1)).setup().get();
        settle();
        return a;
    }

    @Test
    public void walletTabShowsCoinsTasksAndSignsIn() throws Exception {
        giveCoins(30, "邀请好友");
        CustomerMainActivity main = open(CustomerMainActivity.class);
        main.jumpToTab(2);
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment) {
                tab = f.getView();
            }
        }
        assertNotNull(tab);
        RecyclerView tasks = tab.findViewById(R.id.mRecyclerView);
        assertTrue(findText(row(tasks, 0), "30") != null);
        assertTrue(findText(row(tasks, 1), "每日签到") != null);

        row(tasks, 0).findViewById(R.id.signState).performClick();
        settle();
        assertEquals(40, coins());
        assertTrue(findText(row(tasks, 1), "已完成") != null);

        row(tasks, 0).findViewById(R.id.detail).performClick();
        settle();
        assertEquals(GoldDetailActivity.class.getName(), started(main).getComponent().getClassName());
        row(tasks, 0).findViewById(R.id.allRedPacket).performClick();
        settle();
        assertEquals(AllRedEnvelopesActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void allLotteriesOpenTheirDetail() throws Exception {
        AllRedEnvelopesActivity a = open(AllRedEnvelopesActivity.class);
        RecyclerView rv = a.findViewById(R.id.allRv);
        assertTrue(findText(row(rv, 0), "新人福袋") != null);
        clickInRow(rv, 0, R.id.redBg);
        Intent next = started(a);
        assertEquals(RedEnvelopesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("activityId", -1));
    }

    @Test
    public void joinALotteryWithCoins() throws Exception {
        me.set("avatar", "http://127.0.0.1/a.png");
        readUserInfo(me);
        giveCoins(50, "签到");
        RedEnvelopesDetailActivity a = open(RedEnvelopesDetailActivity.class);
        RecyclerView cards = a.findViewById(R.id.redRv);
        assertTrue(findText(row(cards, 0), "新人福袋") != null);
        assertTrue(findText(row(cards, 0), "四等奖") != null);
        clickInRow(cards, 0, R.id.redBg);
        settle();
        Dialog cost = ShadowDialog.getLatestDialog();
        assertTrue(findText(cost.getWindow().getDecorView(), "10金币") != null);
        cost.findViewById(R.id.call).performClick();
        settle();
        assertEquals(40, coins());
        RecyclerView names = a.findViewById(R.id.nameRv);
        assertTrue(findText(row(names, 0), "钱包用户") != null);
        // the prize comes as a cash card
        JsonObject card = call(me, ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECORD_LIST, "page", 1)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(card.get("title").getAsString().startsWith("新人福袋"));
    }

    /** Hours left on a row's countdown, days included. */
    private static int hoursLeft(View row) {
        return Integer.parseInt(((TextView) row.findViewById(R.id.day)).getText().toString()) * 24
                + Integer.parseInt(((TextView) row.findViewById(R.id.hour)).getText().toString());
    }

    @Test
    public void aCountdownShownAgainLaterCountsFromNow() throws Exception {
        RedEnvelopesDetailActivity a = open(RedEnvelopesDetailActivity.class);
        RecyclerView cards = a.findViewById(R.id.redRv);
        int before = hoursLeft(row(cards, 0));
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        // the row is bound again, as when it is scrolled off and back
        cards.getAdapter().notifyItemChanged(0);
        settle();
        assertTrue(hoursLeft(row(cards, 0)) <= before - 2);
    }

    @Test
    public void tooFewCoinsToJoin() throws Exception {
        me.set("avatar", "http://127.0.0.1/a.png");
        readUserInfo(me);
        RedEnvelopesDetailActivity a = open(RedEnvelopesDetailActivity.class);
        clickInRow(a.findViewById(R.id.redRv), 0, R.id.redBg);
        settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals(0, coins());
    }

    @Test
    public void coinHistoryListsTheRecords() throws Exception {
        giveCoins(500, "邀请好友奖励");
        GoldDetailActivity a = open(GoldDetailActivity.class);
        RecyclerView rv = a.findViewById(R.id.detailRv);
        assertTrue(findText(row(rv, 0), "+500") != null);
        assertTrue(findText(row(rv, 0), "邀请好友奖励") != null);
    }
}
