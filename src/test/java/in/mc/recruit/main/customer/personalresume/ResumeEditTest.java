package in.mc.recruit.main.customer.personalresume;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.personalphoto.PersonalPhotoActivity;
import in.mc.recruit.main.customer.modifypersonalinfo.ModifNameActivity;
import in.mc.recruit.main.customer.personalinfomation.PersonalInformationActivity;
import in.mc.recruit.main.customer.personalresume.personresume.EditPersonalResumeActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 8, 10, 11, 12: the resume screen, the name, the self-introduction, the photos. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEditTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("简历用户");
    }

    @Test
    public void resumeShowsMeAndOpensPersonalInfo() throws Exception {
        PersonalResumeActivity a = open(PersonalResumeActivity.class);
        assertTrue(shows(a, "简历用户"));
        click(a, R.id.PersonalInformation);
        assertEquals(PersonalInformationActivity.class.getName(), startedClass(a));
    }

    @Test
    public void editName() throws Exception {
        ModifNameActivity a = open(ModifNameActivity.class, "userName", "简历用户");
        assertEquals("简历用户", text(a, R.id.etName));
        ((EditText) a.findViewById(R.id.etName)).setText("");
        tapFunction(a);
        assertTrue(toasted("请输入姓名"));
        ((EditText) a.findViewById(R.id.etName)).setText("王小明");
        tapFunction(a);
        assertTrue(toasted("修改成功"));
        assertTrue(a.isFinishing());
        assertEquals("王小明", me.get("nickname"));
    }

    @Test
    public void editSelfIntroduction() throws Exception {
        EditPersonalResumeActivity a = open(EditPersonalResumeActivity.class, "resume", "");
        tapFunction(a);
        assertTrue(toasted("请输入个人介绍"));
        ((EditText) a.findViewById(R.id.etResume)).setText("认真负责，三年经验");
        tapFunction(a);
        assertTrue(toasted("修改成功"));
        assertEquals("认真负责，三年经验", me.get("evaluation"));
    }

    @Test
    public void deleteAPhotoFromTheResume() throws Exception {
        call(me, ApiUrls.FILE_USER_UPLOAD_FILE_SAVE, "fileurl", server().url() + "/files/a.png");
        PersonalResumeActivity resume = open(PersonalResumeActivity.class);
        click(resume, R.id.userPhotoLayout);
        Intent next = shadowOf(resume).getNextStartedActivity();
        assertEquals(PersonalPhotoActivity.class.getName(), next.getComponent().getClassName());
        PersonalPhotoActivity a = open(PersonalPhotoActivity.class, next);
        RecyclerView photos = a.findViewById(R.id.companyImageRv);
        row(photos, 0).performLongClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        settle();
        boolean left = false;
        for (java.util.Map<String, Object> p : server().table("userphotos").values()) {
            left |= ((Number) p.get("userid")).longValue() == me.id;
        }
        assertFalse(left);
    }
}
