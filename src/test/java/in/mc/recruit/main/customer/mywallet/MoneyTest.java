package in.mc.recruit.main.customer.mywallet;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.cumulativeincome.CumulativeIncomeActivity;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.rewardprogress.RewardProgressActivity;
import recruitserver.User;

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

    @Test
    public void claimACashCard() throws Exception {
        long id = insert("salarycards", "userid", me.id, "title", "新人薪资卡", "totaldays", 30,
                "alreaddays", 0, "surplusdays", 3, "missdays", 0, "daymoney", "1.00",
                "btncontent", "领取", "status", 0);
        server().table("salarycards").get(id).put("salarycardactivityrecordid", (int) id);
        MoneyCardActivity a = open(MoneyCardActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertTrue(findText(row(list, 0), "新人薪资卡") != null);
        row(list, 0).findViewById(R.id.tvStatus).performClick();
        settle();
        assertTrue(toasted("领取成功"));
        Map<String, Object> card = server().table("salarycards").get(id);
        assertEquals(2, ((Number) card.get("surplusdays")).intValue());
        row(list, 0).findViewById(R.id.tvStatus).performClick();
        settle();
        assertEquals(2, ((Number) card.get("surplusdays")).intValue());
    }

    @Test
    public void rewardProgressListsRecords() throws Exception {
        insert("bonusrecords", "userid", me.id, "amount", "200", "username", "张三", "companyname", "蓝海科技",
                "grade", 1, "backcolor", "FF6600");
        RewardProgressActivity a = open(RewardProgressActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(findText(row(list, 0), "蓝海科技") != null);
    }
}
