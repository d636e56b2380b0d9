package in.mc.recruit.main.customer.immessage;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.dynamic.DynamicActivity;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;

/** Jobs 27-28: the messages tab (conversations, system messages) and a one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
public class ImMessageTest {
    private User me;
    private String myImId;

    @Before
    public void setUp() throws Exception {
        me = signIn("聊天用户");
        myImId = String.valueOf(AppCache.userInfo.getcIMid());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return a;
    }

    /** Another user, logged in to IM on their phone, sends me a text. */
    private static void sendAs(String from, String to, String text) {
        TIMManager.getInstance().login(from, "", null);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, to)
                .sendMessage(MessageInfoUtil.buildTextMessage(text).getTIMMessage(), null);
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void messagesTabListsConversationsAndSystemMessages() throws Exception {
        User friend = seeker("老同学");
        String friendId = String.valueOf(900000000L + friend.id);
        sendAs(friendId, myImId, "周末一起面试吗");

        CustomerMainActivity main = open(CustomerMainActivity.class, new Intent());
        // signed in on another tab while all tabs are open: the 消息 tab shows it when switched to
        call(me, ApiUrls.BONUS_COIN_ACTIVITY_DAILY_SIGN_NEW);
        main.jumpToTab(3);
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImMessageFragment) {
                tab = f.getView();
            }
        }
        assertNotNull(tab);
        assertTrue(findText(tab, "签到成功") != null);
        RecyclerView conversations = ((com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout)
                tab.findViewById(R.id.conversation_layout)).getConversationList();
        assertTrue(findText(row(conversations, 0), "周末一起面试吗") != null);
        row(conversations, 0).performClick();
        Intent chat = started(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friendId, chat.getStringExtra("id"));

        tab.findViewById(R.id.systemMessageLayout).performClick();
        settle();
        assertEquals(DynamicActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void chatWithAnEmployerShowsTheCompanyAndSends() throws Exception {
        User boss = employer("远航物流");
        TIMManager.getInstance().login(myImId, "", null);

        ChatActivity a = open(ChatActivity.class, new Intent().putExtra("id", String.valueOf(boss.id))
                .putExtra("name", "王经理").putExtra("jumpType", 1).putExtra("send", 0));
        assertTrue(shows(a, "远航物流"));
        ((EditText) a.findViewById(R.id.chat_message_input)).setText("您好，职位还招人吗？");
        a.findViewById(R.id.send_btn).performClick();
        settle();
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(boss.id))
                .getMessages().size());
        assertTrue(shows(a, "您好，职位还招人吗？"));
    }
}
