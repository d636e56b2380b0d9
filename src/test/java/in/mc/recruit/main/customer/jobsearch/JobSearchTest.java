package in.mc.recruit.main.customer.jobsearch;

import static in.mc.recruit.main.customer.index.JobsTestSupport.idle;
import static in.mc.recruit.main.customer.index.JobsTestSupport.postJob;
import static in.mc.recruit.main.customer.index.JobsTestSupport.row;
import static in.mc.recruit.main.customer.index.JobsTestSupport.seeker;
import static in.mc.recruit.main.customer.index.JobsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.JobDetailViewPagerActivity;
import in.mc.recruit.main.customer.index.JobsTestSupport;
import in.mc.recruit.main.customer.postpublisher.PostPublisherActivity;

/** Keyword search (JobSearchActivity) and the matching companies (AllcompanyActivity): jobs 17, 18. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        JobsTestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    private JobSearchActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class);
        intent.putExtra("areaCode", (int) JobsTestSupport.SHENZHEN);
        intent.putExtra("currentCity", "深圳");
        JobSearchActivity a = Robolectric.buildActivity(JobSearchActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private RecyclerView search(JobSearchActivity a, String keyword) throws Exception {
        ((EditText) a.findViewById(R.id.etSearch)).setText(keyword);
        idle();
        a.findViewById(R.id.search).performClick();
        idle();
        return a.findViewById(R.id.searchResultRv);
    }

    @Test
    public void searchShowsTheCompanyAndItsJobsAndOpensTheJob() throws Exception {
        postJob("13600000301", "搜索科技甲", "Java主管31");
        seeker("13600000302");
        JobSearchActivity a = open();
        RecyclerView results = search(a, "搜索科技甲");

        View company = row(results, 0);
        assertEquals("搜索科技甲", ((TextView) company.findViewById(R.id.companyname)).getText().toString());
        assertEquals("1", ((TextView) company.findViewById(R.id.totaljobs)).getText().toString());
        company.performClick();
        Intent publisher = app.getNextStartedActivity();
        assertEquals(PostPublisherActivity.class.getName(), publisher.getComponent().getClassName());
        PostPublisherActivity page = Robolectric.buildActivity(PostPublisherActivity.class, publisher).setup().get();
        idle();
        assertTrue(texts(row(page.jobRecyclerView, 1)).contains("Java主管31"));
        View job = row(results, 2);
        assertTrue(texts(job), texts(job).contains("Java主管31"));
        job.findViewById(R.id.contentLayout).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(JobDetailViewPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("jumpType", 0));
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void companyCountRowListsEveryMatchingCompany() throws Exception {
        postJob("13600000303", "全部企业乙", "Java主管33");
        seeker("13600000304");
        JobSearchActivity a = open();
        RecyclerView results = search(a, "全部企业乙");
        row(results, 1).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(AllcompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("全部企业乙", next.getStringExtra("keyWord"));

        AllcompanyActivity all = Robolectric.buildActivity(AllcompanyActivity.class, next).setup().get();
        idle();
        assertEquals("\"全部企业乙\"", ((TextView) all.findViewById(R.id.keyWord)).getText().toString());
        View company = row(all.findViewById(R.id.allCompanyRv), 0);
        assertEquals("全部企业乙", ((TextView) company.findViewById(R.id.companyname)).getText().toString());
    }

    @Test
    public void searchNeedsAKeywordAndSaysWhenNothingMatches() throws Exception {
        seeker("13600000305");
        JobSearchActivity a = open();
        a.findViewById(R.id.search).performClick();
        idle();
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.content_03).getVisibility());

        search(a, "没有这种职位35");
        assertEquals("哎呀～没有找到你要的职位或企业\n换一个搜索词试试吧。",
                ((TextView) a.findViewById(R.id.tvLoadingDescribe)).getText().toString());
    }
}
