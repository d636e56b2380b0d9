package in.mc.recruit.main.business.addjob;

import static in.mc.recruit.main.business.BizTest.answer;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.jobOf;
import static in.mc.recruit.main.business.BizTest.next;
import static in.mc.recruit.main.business.BizTest.pick;
import static in.mc.recruit.main.business.BizTest.row;
import static in.mc.recruit.main.business.BizTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.addjob.postname.EditPostNameActivity;
import in.mc.recruit.main.business.addjob.postresume.PostResumeActivity;
import in.mc.recruit.main.business.addjob.posttype.ChoicePostTypeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;
import recruitserver.User;
import unnamed.EventMessage;

/** Jobs 1-5: choosing the job kind, posting a job and the form's sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {

    @Test
    public void choosingPartTimeOpensTheFormAndAPostedJobClosesTheChoice() throws Exception {
        employer();
        ChoiceJobTypeActivity choice = Robolectric.buildActivity(ChoiceJobTypeActivity.class).setup().get();
        click(choice, R.id.partTime);
        Intent form = next(choice);
        assertEquals(AddJobActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(5, form.getIntExtra("type", 0));
        EventBus.getDefault().post(new EventMessage("addJobSuccess"));
        assertTrue(choice.isFinishing());
    }

    @Test
    public void postingAJobStoresItAndTakesAJobPoint() throws Exception {
        User me = employer();
        AddJobActivity form = fillForm();
        click(form, R.id.releaseJob);
        assertEquals("职位发布成功，已消耗一个职位点", toast());
        TestServer.waitFor(form::isFinishing);
        Map<String, Object> job = jobOf(me);
        assertEquals("Java开发", job.get("title"));
        assertEquals("3000-4000元", job.get("salarystr"));
        assertEquals("1", job.get("welfare"));
        assertEquals("漕溪北路1号", job.get("addr"));
        assertEquals(me.mobile, job.get("mobile"));
        assertEquals(1, job.get("type"));
    }

    @Test
    public void formRulesAndServerRefusalAreShown() throws Exception {
        employer();
        AddJobActivity empty = Robolectric.buildActivity(AddJobActivity.class, new Intent().putExtra("type", 1)).setup().get();
        click(empty, R.id.releaseJob);
        assertEquals("请选择职位类型", toast());
        // the one free job point is spent by the first post; the second is refused by the server
        click(fillForm(), R.id.releaseJob);
        AddJobActivity second = fillForm();
        click(second, R.id.releaseJob);
        assertEquals("职位点不足，请先购买套餐", toast());
        assertTrue(!second.isFinishing());
    }

    @Test
    public void pickingACategoryReturnsTheSubType() throws Exception {
        employer();
        ChoicePostTypeActivity types = Robolectric.buildActivity(ChoicePostTypeActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals("技术", ((TextView) types.findViewById(R.id.mTvPostTitle)).getText().toString());
        GridView grid = types.findViewById(R.id.mGridViewRight);
        grid.performItemClick(null, 1, 1);
        assertTrue(types.isFinishing());
        ArrayList<PostTypeBean> chosen = shadowResult(types).getExtras().getParcelableArrayList("choiceData");
        assertEquals("Android开发", chosen.get(0).getName());
        assertEquals(102, chosen.get(0).getValue());
    }

    @Test
    public void typingTheTitleReturnsIt() throws Exception {
        employer();
        EditPostNameActivity name = Robolectric.buildActivity(EditPostNameActivity.class,
                new Intent().putExtra("name", "Java开发")).setup().get();
        ((EditText) name.findViewById(R.id.etPostName)).setText("高级Java开发");
        click(name, R.id.tv_function);
        assertEquals("高级Java开发", shadowResult(name).getStringExtra("data"));
    }

    @Test
    public void theDescriptionTemplateFillsTheText() throws Exception {
        employer();
        PostResumeActivity jd = Robolectric.buildActivity(PostResumeActivity.class,
                new Intent().putExtra("resume", "").putExtra("funcid", 101)).setup().get();
        TestServer.waitForRequests();
        assertEquals(View.VISIBLE, jd.findViewById(R.id.mobanLayout).getVisibility());
        click(jd, R.id.useTemplate);
        String text = ((EditText) jd.findViewById(R.id.etResume)).getText().toString();
        assertTrue(text.startsWith("1. 负责公司业务系统的设计与开发"));
        click(jd, R.id.tv_function);
        assertEquals(text, shadowResult(jd).getStringExtra("data"));
    }

    @Test
    public void atMostFiveWelfareTagsCanBePicked() throws Exception {
        WelfareTagActivity tags = Robolectric.buildActivity(WelfareTagActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            row(tags.findViewById(R.id.WelfareTagRv), i).performClick();
        }
        assertEquals("福利标签最多只能设置五个", toast());
    }

    /** The form of job 2 filled in step by step (category, salary, welfare, description); address and phone come prefilled. */
    private AddJobActivity fillForm() throws Exception {
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, new Intent().putExtra("type", 1)).setup().get();
        click(form, R.id.postTypeLayout);
        ArrayList<PostTypeBean> type = new ArrayList<>();
        type.add(new PostTypeBean("Java开发", 101, true, 0));
        Bundle picked = new Bundle();
        picked.putParcelableArrayList("choiceData", type);
        answer(form, new Intent().putExtras(picked));
        assertEquals("Java开发(可编辑)", form.mPostName.getText().toString());
        click(form, R.id.salaryScope);
        pick(0, 2, 0);
        assertEquals("月薪3000-4000", form.mSalary.getText().toString());
        click(form, R.id.choiceWelfareTag);
        ArrayList<WelfareModel> welfares = new ArrayList<>();
        welfares.add(new WelfareModel(1, "五险一金", 1));
        Bundle chosen = new Bundle();
        chosen.putParcelableArrayList("data", welfares);
        answer(form, new Intent().putExtras(chosen));
        click(form, R.id.postResumeLayout);
        answer(form, new Intent().putExtra("data", "负责后台开发"));
        assertEquals("已填写", form.mpostResume.getText().toString());
        return form;
    }


    private static Intent shadowResult(Activity a) {
        return org.robolectric.Shadows.shadowOf(a).getResultIntent();
    }
}
