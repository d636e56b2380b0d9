package in.mc.recruit.main.customer.wallet;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.bandbank.BandBankCardActivity;
import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListActivity;
import in.mc.recruit.main.customer.wallet.withdraw.WithDrawActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 16-18: withdrawing cash, binding a bank card, choosing the default card. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {
    private static final String ID_CARD = "110101199003071234";
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("提现用户");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return a;
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private JsonArray cards() throws Exception {
        return call(me, ApiUrls.BILL_NMC_USER_GET_BANK_LIST).getAsJsonArray("data");
    }

    private void addCard(String no) throws Exception {
        call(me, ApiUrls.BILL_NMC_USER_ADD_BANK, "username", "张三", "bankno", no, "idcard", ID_CARD);
    }

    @Test
    public void bindACardThenWithdraw() throws Exception {
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("userid", me.id);
        income.put("money", 50.0);
        income.put("moneystr", "+50.00");
        income.put("memo", "福袋奖金");
        income.put("transdate", "2024-05-01 09:00");
        server().insert("cashrecords", income);

        WithDrawActivity w = open(WithDrawActivity.class, new Intent());
        assertTrue(shows(w, "50"));
        w.findViewById(R.id.btnToWithdraw).performClick();
        settle();
        assertEquals("请设置提现银行卡", toast());
        w.findViewById(R.id.mTvAddBankCard).performClick();
        BandBankCardActivity b = open(BandBankCardActivity.class, started(w));
        type(b, R.id.mName, "张三");
        type(b, R.id.mBankCardNb, "6222020200112233445");
        type(b, R.id.mIDCardNb, ID_CARD);
        b.findViewById(R.id.mBtnBandCard).performClick();
        settle();
        assertTrue(b.isFinishing());
        assertEquals(1, cards().size());
        assertTrue(shows(w, "尾号3445") || shows(w, "6222020200112233445"));

        type(w, R.id.mEditMoney, "80");
        w.findViewById(R.id.btnToWithdraw).performClick();
        settle();
        assertEquals("提现金额不能超过余额", toast());
        type(w, R.id.mEditMoney, "20");
        w.findViewById(R.id.btnToWithdraw).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(30.0, call(me, ApiUrls.BONUS_YS_ACCOUNT_GET_ACCOUNT_INFO).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aWrongCardNumberIsRefused() throws Exception {
        BandBankCardActivity b = open(BandBankCardActivity.class, new Intent().putExtra("username", "")
                .putExtra("idcard", ""));
        type(b, R.id.mName, "张三");
        type(b, R.id.mBankCardNb, "1234");
        type(b, R.id.mIDCardNb, ID_CARD);
        b.findViewById(R.id.mBtnBandCard).performClick();
        settle();
        assertEquals("请输入正确的银行卡号", toast());
        assertEquals(0, cards().size());
    }

    @Test
    public void chooseTheDefaultCard() throws Exception {
        addCard("6222020200110000001");
        addCard("6217000010000000002");
        int first = cards().get(0).getAsJsonObject().get("id").getAsInt();
        BankCardListActivity a = open(BankCardListActivity.class, new Intent().putExtra("id", first)
                .putExtra("username", "张三").putExtra("idcard", ID_CARD));
        ListView list = a.findViewById(R.id.mListView);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        settle();
        assertEquals("默认银行卡设置成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(1, cards().get(1).getAsJsonObject().get("state").getAsInt());
    }
}
