package in.mc.recruit.main.business.anthentication;

import static in.mc.recruit.main.business.BizTest.choosePhotoFromAlbum;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.grantPhotos;
import static in.mc.recruit.main.business.BizTest.lastOrder;
import static in.mc.recruit.main.business.BizTest.next;
import static in.mc.recruit.main.business.BizTest.reloadUserInfo;
import static in.mc.recruit.main.business.BizTest.row;
import static in.mc.recruit.main.business.BizTest.toast;
import static in.mc.recruit.sign.SignTestKit.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.companyimage.CompanyImageActivity;
import in.mc.recruit.main.business.editphone.HandoverPhoneActivity;
import in.mc.recruit.main.business.mustread.AuthenticationMustReadActivity;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.splash.SplashActivity;
import recruitserver.AppServer;
import recruitserver.CompanyRoutes;
import recruitserver.User;
import unnamed.AppCache;
import unnamed.EventMessage;
import unnamed.PrefsUtil;
import unnamed.UserManager;

/** Jobs 14-19: company photos, the verification screens and the account handover. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    @Test
    public void addingAndDeletingACompanyPhoto() throws Exception {
        User me = employer();
        grantPhotos();
        CompanyImageActivity photos = Robolectric.buildActivity(CompanyImageActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals(View.GONE, photos.findViewById(R.id.chageState).getVisibility());
        row(photos.findViewById(R.id.companyImageRv), 0).performClick();
        choosePhotoFromAlbum(photos);
        assertEquals(1, images(me));
        click(photos, R.id.chageState);
        row(photos.findViewById(R.id.companyImageRv), 0)
                .findViewById(R.id.changeState).performClick();
        click(photos, R.id.delete);
        assertEquals(0, images(me));
    }

    @Test
    public void theRulesOpenTheVerificationOnce() throws Exception {
        employer();
        AuthenticationMustReadActivity rules = Robolectric.buildActivity(AuthenticationMustReadActivity.class).setup().get();
        click(rules, R.id.mBtnToLoginIn);
        assertEquals(EnterpriseAnthenticationActivity.class.getName(), next(rules).getComponent().getClassName());
        assertFalse(PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "isfirstinRenZheng", true));
        assertTrue(rules.isFinishing());
    }

    @Test
    public void submittingTheLicenceStartsTheReviewAndARefusalShowsTheReason() throws Exception {
        User me = employer();
        grantPhotos();
        EnterpriseAnthenticationActivity verify = Robolectric.buildActivity(EnterpriseAnthenticationActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.addLayout).getVisibility());
        assertFalse(verify.findViewById(R.id.commit).isEnabled());
        click(verify, R.id.addLayout);
        choosePhotoFromAlbum(verify);
        click(verify, R.id.commit);
        assertEquals(9, ((Number) me.get("verifystatus")).intValue());
        assertEquals(9, AppCache.userInfo.getVerifystatus());
        // the operators refuse it; the next visit shows why
        CompanyRoutes.reviewVerify(TestServer.start(), me.id, false, 5, "营业执照不清晰");
        reloadUserInfo();
        EnterpriseAnthenticationActivity again = Robolectric.buildActivity(EnterpriseAnthenticationActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals(View.VISIBLE, again.findViewById(R.id.failureLayout).getVisibility());
        assertEquals("营业执照不清晰", ((TextView) again.findViewById(R.id.failureResume)).getText().toString());
    }

    @Test
    public void thePaidEditionAsksToVerifyFirst() throws Exception {
        employer().set("paidedition", true);
        // the launcher sends a paid-edition company that is not verified to the gate
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "isfirstin", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(2100);
        assertEquals(ComanyAuthenActivity.class.getName(), next(splash).getComponent().getClassName());
        ComanyAuthenActivity gate = Robolectric.buildActivity(ComanyAuthenActivity.class).setup().get();
        click(gate, R.id.begin);
        Intent opened = next(gate);
        assertEquals(CompanyAuthenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", 0));
    }

    @Test
    public void paidVerificationOrdersUnpaidAndSubmitsOnceThePaymentIsConfirmed() throws Exception {
        User me = employer();
        me.set("paidedition", true);
        grantPhotos();
        CompanyAuthenActivity verify = Robolectric.buildActivity(CompanyAuthenActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        click(verify, R.id.pay);
        assertEquals("请先上传营业执照", toast());
        click(verify, R.id.addLayout);
        choosePhotoFromAlbum(verify);
        click(verify, R.id.pay);
        View payDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("¥", ((TextView) payDialog.findViewById(R.id.mMoney)).getText().toString().substring(0, 1));
        Map<String, Object> order = lastOrder(me);
        assertEquals("COMPANY_AUTHEN", order.get("code"));
        // Alipay answers "not paid": the order stays unpaid and nothing is submitted
        payDialog.findViewById(R.id.aliPay).performClick();
        payDialog.findViewById(R.id.pay).performClick();
        TestServer.waitFor(() -> "支付失败".equals(toast()));
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals(0, ((Number) me.get("verifystatus")).intValue());
        // the payment channel confirms (test hook), WeChat's answer arrives as the app's event
        CompanyRoutes.markPaid(TestServer.start(), ((Number) order.get("id")).longValue());
        EventBus.getDefault().post(new EventMessage("weChatPaySuccess"));
        TestServer.waitForRequests();
        assertEquals("提交成功，我们将在1-3个工作日处理您的申请", toast());
        assertEquals(9, ((Number) me.get("verifystatus")).intValue());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.auditing).getVisibility());
    }

    @Test
    public void handingTheAccountToANewPhone() throws Exception {
        User me = employer();
        AppServer server = TestServer.start();
        String mobile = "13900009" + String.format("%03d", me.id % 1000);
        HandoverPhoneActivity handover = Robolectric.buildActivity(HandoverPhoneActivity.class).setup().get();
        ((EditText) handover.findViewById(R.id.etPhone)).setText(mobile);
        click(handover, R.id.mBtnSendCode);
        ((EditText) handover.findViewById(R.id.code)).setText(server.lastSmsCode(mobile));
        click(handover, R.id.btnCommit);
        assertEquals(mobile, me.mobile);
        assertEquals(mobile, AppCache.userInfo.getMobile());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertEquals("", UserManager.getInstance().getToken());
        assertTrue(handover.isFinishing());
    }

    private static int images(User me) throws Exception {
        int n = 0;
        for (Map<String, Object> img : TestServer.start().table("companyimages").values()) {
            n += me.id == ((Number) img.get("userid")).longValue() ? 1 : 0;
        }
        return n;
    }
}
