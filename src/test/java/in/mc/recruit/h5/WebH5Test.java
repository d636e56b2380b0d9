package in.mc.recruit.h5;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.signIn;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.customer.index.ServiceCityActivity;
import recruitserver.AppServer;
import recruitserver.User;

/** The in-app web page: what the page asks the app for (JS bridge) and the cash-award share bar. */
@RunWith(RobolectricTestRunner.class)
public class WebH5Test {
    private static final String CASH_AWARD = "http://api.recruit.example/newapp/#/cashawardb";
    private AppServer s;
    private User u;

    @Before
    public void setUp() throws Exception {
        s = server();
        u = user("currentstatus", 1, "isperfectbuser", 1, "isinvitation", 1);
        signIn(u);
    }

    private WebH5Activity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
    }

    /** The page calls a method of window.android. */
    private String pageCalls(WebH5Activity a, String method) {
        Object bridge = shadowOf(a.webView).getJavascriptInterface("android");
        ReflectionHelpers.callInstanceMethod(bridge, method);
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    /** The server's last share record: what, whose (1 seeker / 2 company), which way (1 WeChat / 2 Moments / 3 QQ). */
    private void assertShared(String kind, int type, int way) {
        Object shares = s.store(ReflectionHelpers.loadClass(getClass().getClassLoader(), "recruitserver.SignRoutes$Shares"), () -> null);
        List<Map<String, Object>> records = ReflectionHelpers.getField(shares, "records");
        Map<String, Object> last = records.get(records.size() - 1);
        assertEquals(u.id, last.get("userid"));
        assertEquals(kind, last.get("kind"));
        assertEquals(type, last.get("type"));
        assertEquals(way, last.get("way"));
    }

    @Test
    public void pageGetsTheUsersDataAndSharesTheArticle() throws Exception {
        WebH5Activity a = open("名企招聘", "http://api.recruit.example/newapp/#/famouscompany");
        assertEquals("http://api.recruit.example/newapp/#/famouscompany", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("javascript:GetUserTokenCallBack(\"" + u.get("token") + "\")", pageCalls(a, "GetUserToken"));
        assertEquals("javascript:GetInviteCodeCallBack(\"" + u.get("invitecode") + "\")", pageCalls(a, "GetInviteCode"));
        assertEquals("javascript:GetUserInfoMobileCallBack(\"" + u.mobile + "\")", pageCalls(a, "GetUserInfoMobile"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_function).getVisibility());
        pageCalls(a, "setShareButtonVG");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_function).getVisibility());
        tap(a.findViewById(R.id.tv_function));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle));
        TestServer.waitForRequests();
        assertShared("activity", 2, 2);

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageAsksForACityAndGetsThePickedOne() throws Exception {
        WebH5Activity a = open("名企招聘", "http://api.recruit.example/newapp/#/famouscompany");
        pageCalls(a, "NativeLoaction");
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ServiceCityActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(123, picker.requestCode);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("areaCode", 440001).putExtra("cityName", "广州"));
        assertEquals("javascript:getCityPositionCallBack({\"code\":440001,\"name\":\"广州\"})",
                shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void cashAwardPageSharesTheLotteryToWechat() throws Exception {
        WebH5Activity a = open("邀请有奖", CASH_AWARD);
        assertEquals(View.VISIBLE, a.findViewById(R.id.shareLayout).getVisibility());
        tap(a.findViewById(R.id.icon_share_wechat));
        TestServer.waitForRequests();
        assertShared("lottery", 2, 2);
    }
}
