package in.mc.recruit.main.customer.workhistory;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.mc.recruit.R;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 32-34: the work-history list, adding an entry, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class WorkHistoryTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("经历用户");
    }

    private List<Map<String, Object>> mine() throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : server().table("workexperiences").values()) {
            if (((Number) e.get("userid")).longValue() == me.id) {
                out.add(e);
            }
        }
        return out;
    }

    private long addEntry(String company) throws Exception {
        call(me, ApiUrls.COMPANY_CV_ADD_JOB_EXPERIENCE, "companyname", company, "jobname", "店员",
                "content", "收银", "starttime", "2015.03", "endtime", "2018.06");
        List<Map<String, Object>> list = mine();
        return ((Number) list.get(list.size() - 1).get("id")).longValue();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks the start and end years (rows of the year wheel) of the period worked. */
    private static void period(android.app.Activity a, int startYear, int endYear) throws Exception {
        click(a, R.id.mStartTimeLayout);
        pick("保存", startYear, 2);
        click(a, R.id.mEndTimeWorkLayout);
        pick("保存", endYear, 5);
    }

    @Test
    public void addAnEntry() throws Exception {
        EditWorkHistoryActivity a = open(EditWorkHistoryActivity.class, "type", "2");
        type(a, R.id.etCompanyName, "星光超市");
        type(a, R.id.eJobName, "理货员");
        tapFunction(a);
        assertTrue(toasted("请选择开始时间"));
        assertTrue(mine().isEmpty());

        // the server refuses a start after the end
        period(a, 2, 0);
        type(a, R.id.etResume, "上架 理货");
        tapFunction(a);
        assertTrue(toasted("开始时间不能晚于结束时间"));
        assertTrue(mine().isEmpty());

        period(a, 0, 2);
        tapFunction(a);
        assertTrue(toasted("添加成功"));
        assertTrue(a.isFinishing());
        Map<String, Object> e = mine().get(0);
        assertEquals("星光超市", e.get("companyname"));
        assertEquals("上架理货", e.get("content"));
        assertEquals(text(a, R.id.mStartWorkTime), e.get("starttime"));
        assertEquals(text(a, R.id.mEndTimeWork), e.get("endtime"));
    }

    @Test
    public void listShowsEntriesAndOpensThem() throws Exception {
        addEntry("老东家公司");
        addEntry("新东家公司");
        WorkHistoryListActivity a = open(WorkHistoryListActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(a, "老东家公司"));
        tapFunction(a);
        assertEquals(EditWorkHistoryActivity.class.getName(), startedClass(a));
        row(list, 0).performClick();
        settle();
        assertEquals(ModifyWorkHistoryActivity.class.getName(), startedClass(a));
    }

    @Test
    public void editThenDeleteAnEntry() throws Exception {
        long id = addEntry("旧名公司");
        ModifyWorkHistoryActivity a = open(ModifyWorkHistoryActivity.class, "id", String.valueOf(id), "isJump", "2");
        assertEquals("旧名公司", text(a, R.id.etCompanyName));
        ((EditText) a.findViewById(R.id.etCompanyName)).setText("新名公司");
        click(a, R.id.mBtnDelete);
        assertTrue(toasted("修改成功"));
        assertTrue(a.isFinishing());
        assertEquals("新名公司", server().table("workexperiences").get(id).get("companyname"));

        ModifyWorkHistoryActivity b = open(ModifyWorkHistoryActivity.class, "id", String.valueOf(id), "isJump", "2");
        tapFunction(b);
        assertTrue(b.isFinishing());
        assertNull(server().table("workexperiences").get(id));
    }
}
