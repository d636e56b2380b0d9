package in.mc.recruit.main.business.setmeal;

import static in.mc.recruit.main.business.BizTest.call;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.lastOrder;
import static in.mc.recruit.main.business.BizTest.mainTab;
import static in.mc.recruit.main.business.BizTest.next;
import static in.mc.recruit.main.business.BizTest.row;
import static in.mc.recruit.main.business.BizTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.jobpoint.MyJobPointActivity;
import in.mc.recruit.main.business.mysetmeal.MyResumePointActivity;
import in.mc.recruit.main.business.mysetmeal.MySetMealDetailActivity;
import in.mc.recruit.main.business.setting.BusinessSettingActivity;
import in.mc.recruit.main.business.systeminfo.SystemInfoActivity;
import recruitserver.CompanyRoutes;
import recruitserver.User;
import unnamed.ApiManager;
import unnamed.EventMessage;

/** Jobs 27-32: buying a package, the point and package records, system messages. */
@RunWith(RobolectricTestRunner.class)
public class SetMealTest {

    @Test
    public void buyingAPackageMakesAnUnpaidOrderAndAlipayAnswersUnpaid() throws Exception {
        User me = employer();
        SetMealFragment meals = mainTab(me, R.id.tabSetMeal, SetMealFragment.class);
        Activity main = meals.getActivity();
        assertEquals("199", meals.price.getText().toString());
        ((ViewGroup) meals.getView().findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        assertEquals("499", meals.price.getText().toString());
        click(meals, R.id.bottomLayout);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("季度套餐", text(dialog, R.id.productName));
        assertEquals("¥499元", text(dialog, R.id.mMoney));
        Map<String, Object> order = lastOrder(me);
        assertEquals("SETMEAL_QUARTER", order.get("code"));
        dialog.findViewById(R.id.pay).performClick();
        assertEquals("请选择支付方式", toast());
        dialog.findViewById(R.id.aliPay).performClick();
        dialog.findViewById(R.id.pay).performClick();
        TestServer.waitFor(() -> "支付失败".equals(toast()));
        assertEquals(0, ((Number) order.get("status")).intValue());
        main.findViewById(R.id.tabMe).performClick();
        TestServer.waitForRequests();
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.jobPointCount));
    }

    @Test
    public void resumePointsShowTheBalanceAnEmptyHistoryAndLeadToThePackages() throws Exception {
        employer();
        Listener events = new Listener();
        EventBus.getDefault().register(events);
        MyResumePointActivity points = Robolectric.buildActivity(MyResumePointActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals("0", text(points.getWindow().getDecorView(), R.id.resumePointCount));
        assertEquals(View.VISIBLE, points.findViewById(R.id.emptyLayout).getVisibility());
        click(points, R.id.tv_function);
        EventBus.getDefault().unregister(events);
        assertTrue(events.seen.contains("jump_b_tab_4"));
        assertTrue(points.isFinishing());
    }

    @Test
    public void jobPointsShowTheSpentPoint() throws Exception {
        employer();
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", 1);
        form.put("func", 101);
        form.put("title", "Java开发");
        form.put("salarytype", "月薪");
        form.put("jd", "负责后台开发");
        form.put("city", 310001);
        form.put("addr", "漕溪北路1号");
        form.put("mobile", "13900009999");
        call(ApiManager.getInstance().addJob(form));
        MyJobPointActivity points = Robolectric.buildActivity(MyJobPointActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals("0", text(points.getWindow().getDecorView(), R.id.resumePointCount));
        View first = row(points.findViewById(R.id.mRecyclerView), 0);
        assertEquals("发布职位：Java开发", text(first, R.id.content));
    }

    @Test
    public void aPaidPackageShowsInTheRecordsAndMyPackages() throws Exception {
        User me = employer();
        call(ApiManager.getInstance().buySetmeal("SETMEAL_MONTH"));
        CompanyRoutes.markPaid(TestServer.start(), ((Number) lastOrder(me).get("id")).longValue());
        MySetMealPurchaseRecordActivity records = Robolectric.buildActivity(MySetMealPurchaseRecordActivity.class).setup().get();
        TestServer.waitForRequests();
        View first = row(records.findViewById(R.id.mRecyclerView), 0);
        assertEquals("购买月度套餐", text(first, R.id.content));
        assertEquals("¥199", text(first, R.id.money));
        MySetMealDetailActivity mine = Robolectric.buildActivity(MySetMealDetailActivity.class).setup().get();
        TestServer.waitForRequests();
        RecyclerView inUse = mine.findViewById(R.id.setMealDetailRv);
        assertTrue(text(row(inUse, 0), R.id.content).startsWith("月度套餐 有效期至"));
    }

    @Test
    public void theSystemMessagesScreenOpensFromSettings() throws Exception {
        employer();
        BusinessSettingActivity settings = Robolectric.buildActivity(BusinessSettingActivity.class).setup().get();
        click(settings, R.id.systemInfo);
        assertEquals(SystemInfoActivity.class.getName(), next(settings).getComponent().getClassName());
        Activity messages = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        assertEquals("系统消息", text(messages.getWindow().getDecorView(), R.id.tv_title));
    }

    /** Records the messages posted on the app's event bus. */
    public static class Listener {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage m) {
            seen.add(m.getMessage());
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
