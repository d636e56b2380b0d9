package in.mc.recruit.main.business;

import static in.mc.recruit.main.business.BusinessTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.business.collectresume.CollectResumeActivity;
import in.mc.recruit.main.business.message.DynamicBActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import recruitserver.CompanyRoutes;
import recruitserver.User;
import unnamed.ApiUrls;

/** The employer's system messages, collected resumes and a verified company's first chat. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private static <T extends android.app.Activity> T open(Class<T> type) throws Exception {
        return BusinessTestKit.open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static RecyclerView list(android.app.Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    @Test
    public void systemMessageOpensTheResumeAndAllAreMarkedRead() throws Exception {
        User boss = signedInEmployer("通知科技");
        User seeker = seeker("黄蕾");
        deliver(seeker, postJob(boss, "市场专员"));
        deliver(seeker("杨洋"), postJob(boss, "市场经理"));
        DynamicBActivity a = open(DynamicBActivity.class);
        RecyclerView list = list(a, R.id.dynamicRecyclerView);
        assertTrue(shows(row(list, 1), "黄蕾 投递了您发布的职位「市场专员」"));
        assertTrue(shows(row(list, 1), "查看"));

        click(row(list, 1));
        settle();
        Intent detail = started(a);
        assertEquals(ResumeDetailTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Number) cv(boss, seeker).get("id")).intValue(), detail.getIntExtra("companycvid", 0));
        assertTrue(shows(row(list, 1), "已查看"));

        click(findText(a.getWindow().getDecorView(), "标记已读"));
        settle();
        for (Map<String, Object> d : server().table("dynamicsb").values()) {
            if (((Number) d.get("userid")).longValue() == boss.id) {
                assertEquals(2, ((Number) d.get("isview")).intValue());
            }
        }
    }

    @Test
    public void withoutMessagesTheListSaysSo() throws Exception {
        signedInEmployer("安静科技");
        assertTrue(shows(open(DynamicBActivity.class), "暂无系统消息"));
    }

    @Test
    public void collectedResumesAreListedAndNotSuitableRemovesOne() throws Exception {
        User boss = signedInEmployer("收藏夹科技");
        User seeker = seeker("罗敏");
        call(boss, ApiUrls.COMPANY_COLLECTION, "cuid", 900000000L + seeker.id);
        CollectResumeActivity a = open(CollectResumeActivity.class);
        RecyclerView list = list(a, R.id.mRecyclerView);
        assertTrue(shows(row(list, 0), "罗敏"));

        clickInRow(list, 0, R.id.btnDelete);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(server().table("resumecollections").isEmpty());
    }

    @Test
    public void onceVerifiedTheCompanyChatsWithACollectedResumeAndSendsAJobCard() throws Exception {
        User boss = employer("认证科技", false);
        User seeker = seeker("周明");
        postJob(boss, "运营专员");
        call(boss, ApiUrls.COMPANY_COLLECTION, "cuid", 900000000L + seeker.id);
        // the licence goes to review and the operators approve it
        call(boss, ApiUrls.COMPANY_APPLY_VERIFY, "verrifyimgurl", server().url() + "/files/licence.png");
        CompanyRoutes.reviewVerify(server(), boss.id, true, 0, "");
        signIn(boss);
        TUIKit.login(String.valueOf(boss.id), (String) boss.get("bIMpassword"), null);
        CollectResumeActivity a = open(CollectResumeActivity.class);
        clickInRow(list(a, R.id.mRecyclerView), 0, R.id.sendIm);
        settle();
        clickInDialog("确定");
        settle();
        assertEquals(ChatActivity.class.getName(), started(a).getComponent().getClassName());
        // the job seeker's conversations hold the job card
        TIMManager.getInstance().login(String.valueOf(900000000L + seeker.id), "", null);
        TIMConversation chat = TIMManager.getInstance().getConversationList().get(0);
        assertEquals(String.valueOf(boss.id), chat.getPeer());
        String card = new String(((TIMCustomElem) chat.getLastMsg().getElement(0)).getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("运营专员"));
    }

    @Test
    public void withoutCollectedResumesTheListSaysSo() throws Exception {
        signedInEmployer("空收藏科技");
        assertTrue(shows(open(CollectResumeActivity.class), "暂无收藏简历"));
    }
}
