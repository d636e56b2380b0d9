package in.mc.recruit.main.customer.mywallet;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.cumulativeincome.CumulativeIncomeActivity;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.rewardprogress.RewardProgressActivity;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.EventMessage;

/** Jobs 22-25: the cash wallet, cumulative income, cash cards, reward progress. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("钱包用户");
    }

    private void cash(double money, String memo) throws Exception {
        insert("cashrecords", "userid", me.id, "money", money, "memo", memo, "status", 1,
                "statusstr", "已到账", "transdate", "2024-05-01 09:00");
    }

    @Test
    public void walletShowsBalanceAndWithdrawWhenPositive() throws Exception {
        WalletActivity empty = open(WalletActivity.class);
        assertFalse(empty.findViewById(R.id.mBtnGetMoney).isEnabled());
        cash(12.5, "赏金到账");
        WalletActivity a = open(WalletActivity.class);
        assertTrue(text(a, R.id.mMoney).contains("12.5"));
        assertTrue(a.findViewById(R.id.mBtnGetMoney).isEnabled());
        RecyclerView list = a.findViewById(R.id.detailRecyclerView);
        assertTrue(findText(row(list, 0), "赏金到账") != null);
        EventBus.getDefault().post(new EventMessage("getcashsuccess"));
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cumulativeIncomeShowsTotalAndRecords() throws Exception {
        cash(10, "邀请赏金");
        cash(5.5, "薪资卡");
        CumulativeIncomeActivity a = open(CumulativeIncomeActivity.class);
        assertEquals("15.50", text(a, R.id.totalmoney));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** My first cash card as the list sends it. */
    private JsonObject card() throws Exception {
        return call(me, ApiUrls.BONUS_SALARY_CARD_ACTIVITY_RECORD_LIST, "page", 1).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void aLuckyBagPrizeIsACashCardClaimedADay() throws Exception {
        insert("coinrecords", "userid", me.id, "coin", 10, "memo", "签到");
        call(me, ApiUrls.BONUS_LOTTERY_ACTIVITY_PARTICIPATE, "lotteryactivityid", 1);
        MoneyCardActivity a = open(MoneyCardActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(findText(row(list, 0), card().get("title").getAsString()) != null);
        row(list, 0).findViewById(R.id.tvStatus).performClick();
        settle();
        assertTrue(toasted("领取成功"));
        assertTrue(findText(row(list, 0), "明日再领") != null);
        String share = String.format("%.2f", card().get("totaldays").getAsInt() / 5.0);
        assertEquals(share, call(me, ApiUrls.BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("balance").getAsString());
        row(list, 0).findViewById(R.id.tvStatus).performClick();
        settle();
        assertTrue(toasted("今天已领取"));
    }

    @Test
    public void rewardProgressShowsAnInvitedFriendsSignUp() throws Exception {
        User friend = seeker("张三");
        friend.set("sex", "1");
        friend.set("degree", "5");
        call(friend, ApiUrls.USER_INVITATION_USER, "invitecode", me.get("invitecode"));
        call(friend, ApiUrls.BONUS_ENROLL, "projevent", 1, "projeventbr", 101, "projeventjob", 1001);
        RewardProgressActivity a = open(RewardProgressActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(findText(row(list, 0), "张三") != null);
        assertTrue(findText(row(list, 0), "好味餐饮 · 服务员") != null);
        assertTrue(findText(row(list, 0), "报名") != null);
    }
}
