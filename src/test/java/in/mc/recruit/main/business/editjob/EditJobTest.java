package in.mc.recruit.main.business.editjob;

import static in.mc.recruit.main.business.BizTest.answer;
import static in.mc.recruit.main.business.BizTest.call;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.jobOf;
import static in.mc.recruit.main.business.BizTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.business.job.jobdetail.JobDetailModel;
import recruitserver.User;
import unnamed.ApiManager;

/** Job 7: editing a posted job, opened from the employer's job detail with its model. */
@RunWith(RobolectricTestRunner.class)
public class EditJobTest {

    @Test
    public void editingTheDescriptionSavesTheJob() throws Exception {
        User me = employer();
        EditJobActivity edit = open(postJob());
        assertEquals("Java开发", edit.mPostName.getText().toString());
        assertEquals("月薪3000-4000", edit.mSalary.getText().toString());
        assertEquals("已填写", edit.mpostResume.getText().toString());
        click(edit, R.id.postResumeLayout);
        answer(edit, new Intent().putExtra("data", "负责支付系统开发"));
        edit.findViewById(R.id.share).performClick();
        click(edit, R.id.releaseJob);
        assertEquals("职位编辑成功", toast());
        assertTrue(edit.isFinishing());
        Map<String, Object> job = jobOf(me);
        assertEquals("负责支付系统开发", job.get("jd"));
        assertEquals("Java开发", job.get("title"));
        assertEquals("3000-4000元", job.get("salarystr"));
    }

    @Test
    public void categoryAndTitleAreLocked() throws Exception {
        employer();
        EditJobActivity edit = open(postJob());
        click(edit, R.id.postTypeLayout);
        assertEquals("职位类型不可修改", toast());
        click(edit, R.id.postNameLayout);
        assertEquals("职位名称不可修改", toast());
    }

    /** A job as the add form sends it; returns its id. */
    private int postJob() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", 1);
        form.put("func", 101);
        form.put("title", "Java开发");
        form.put("salarytype", "月薪");
        form.put("minsalary", "3000");
        form.put("maxsalary", "4000");
        form.put("welfare", "1,2");
        form.put("jd", "负责后台开发");
        form.put("city", 310001);
        form.put("area", 310104);
        form.put("addr", "漕溪北路1号");
        form.put("mobile", "13900009999");
        form.put("jobexpr", "1-3年");
        form.put("jobdegree", "不限");
        form.put("minage", "20");
        form.put("maxage", "35");
        return Integer.parseInt(call(ApiManager.getInstance().addJob(form)).getExtra());
    }

    /** The edit screen as BJobDetailActivity opens it: with the job detail the server gave. */
    private EditJobActivity open(int jobId) throws Exception {
        JobDetailModel model = ApiManager.getInstance()
                .parseResult(JobDetailModel.class, call(ApiManager.getInstance().getJobDetail(jobId))).getData().get(0);
        return Robolectric.buildActivity(EditJobActivity.class, new Intent().putExtra("model", model)).setup().get();
    }

}
