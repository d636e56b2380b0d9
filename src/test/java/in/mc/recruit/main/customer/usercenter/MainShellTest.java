package in.mc.recruit.main.customer.usercenter;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.workhistory.WorkHistoryDialogActivity;
import in.mc.recruit.sign.business.companyinfo.CompanyInfoRegisterActivity;
import recruitserver.User;
import unnamed.AppCache;
import unnamed.EventMessage;

/** Jobs 1, 3, 35: the main screen's tab events, 我的 (service phone, switching to the employer side), the resume prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void tabEventsSwitchTheTabAndLogoutCloses() throws Exception {
        signIn("页签用户");
        CustomerMainActivity main = open(CustomerMainActivity.class);
        EventBus.getDefault().post(new EventMessage("jump_tab_2"));
        settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainPager)).getCurrentItem());
        EventBus.getDefault().post(new EventMessage("logoutSuccess"));
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabShowsTheServicePhoneAndSwitchingToEmployerOpensTheCompanyForm() throws Exception {
        User me = signIn("想招人的用户");
        CustomerMainActivity main = open(CustomerMainActivity.class);
        main.jumpToTab(4);
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) {
                tab = f.getView();
            }
        }
        assertNotNull(tab);
        TextView phone = tab.findViewById(R.id.phoneNumber);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(server().dict("servicetel").get(0).get("value"), phone.getText().toString());
        tab.findViewById(R.id.mBtnToB).performClick();
        settle();
        assertEquals(CompanyInfoRegisterActivity.class.getName(), startedClass(main));
        assertEquals(1, ((Number) me.get("currentstatus")).intValue());
    }

    @Test
    public void resumePromptSavesTheFirstWorkExperience() throws Exception {
        User me = seeker("新简历用户");
        signIn(me);
        CustomerMainActivity main = open(CustomerMainActivity.class);
        assertEquals(WorkHistoryDialogActivity.class.getName(), startedClass(main));

        WorkHistoryDialogActivity a = open(WorkHistoryDialogActivity.class);
        ((EditText) a.findViewById(R.id.etCompanyName)).setText("便利店");
        ((EditText) a.findViewById(R.id.eJobName)).setText("店员");
        click(a, R.id.mStartTimeLayout);
        pick("保存", 0, 0);
        click(a, R.id.mEndTimeWorkLayout);
        pick("保存", 1, 0);
        ((EditText) a.findViewById(R.id.etResume)).setText("收银");
        click(a, R.id.mBtnDelete);
        assertTrue(toasted("添加成功"));
        assertTrue(a.isFinishing());
        signIn(me);
        assertEquals(0, AppCache.userInfo.getPerfectresume());
    }
}
