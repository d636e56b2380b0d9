package in.mc.recruit.main.business.companyinfo;

import static in.mc.recruit.main.business.BizTest.answer;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.next;
import static in.mc.recruit.main.business.BizTest.pick;
import static in.mc.recruit.main.business.BizTest.row;
import static in.mc.recruit.main.business.BizTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyAbbreviationActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyAddressActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyNameActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyResumeActivity;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import recruitserver.User;
import unnamed.AppCache;

/** Jobs 8-13: the company profile and its edit screens. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    @Test
    public void theProfileShowsTheCompanyAndOpensTheEditor() throws Exception {
        User me = employer();
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals(company(me).get("companyname"), text(info, R.id.simpleName));
        assertEquals("上海市徐汇区漕溪北路1号", text(info, R.id.addressStr));
        assertEquals("公司简介还未填写，请点击右上角编辑",
                ((ExpandableTextView) info.findViewById(R.id.companyResume)).getText().toString());
        click(info, R.id.tv_function);
        assertEquals(EditCompahyInfoActivity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    public void theHubSavesSizeAndIndustryAndGuardsAVerifiedName() throws Exception {
        User me = employer();
        EditCompahyInfoActivity hub = Robolectric.buildActivity(EditCompahyInfoActivity.class).setup().get();
        click(hub, R.id.mCompanyScaleLayout);
        pick(1);
        assertEquals("20-99人", text(hub, R.id.comSize));
        assertEquals("20-99人", company(me).get("comsize"));
        click(hub, R.id.industryLayout);
        pick(0);
        assertEquals("互联网/IT", text(hub, R.id.industry));
        assertEquals("互联网/IT", company(me).get("industry1str"));
        click(hub, R.id.companyName);
        assertEquals(EditCompanyNameActivity.class.getName(), next(hub).getComponent().getClassName());
        AppCache.userInfo.setVerifystatus(1);
        click(hub, R.id.companyName);
        assertEquals("已认证企业不能修改全称", toast());
    }

    @Test
    public void editingTheFullNameSavesIt() throws Exception {
        User me = employer();
        Activity edit = save(EditCompanyNameActivity.class, "name", R.id.etCompanyName, "上海测试科技有限公司");
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("上海测试科技有限公司", company(me).get("fullname"));
        assertEquals("上海测试科技有限公司", AppCache.userInfo.getFullname());
    }

    @Test
    public void editingTheShortNameSavesIt() throws Exception {
        User me = employer();
        Activity edit = save(EditCompanyAbbreviationActivity.class, "name", R.id.etCompanyName, "测试云");
        assertTrue(edit.isFinishing());
        assertEquals("测试云", company(me).get("companyname"));
        assertEquals("测试云", AppCache.userInfo.getCompanyname());
    }

    @Test
    public void editingTheIntroSavesIt() throws Exception {
        User me = employer();
        Activity edit = save(EditCompanyResumeActivity.class, "resume", R.id.etResume, "专注招聘服务十年");
        assertTrue(edit.isFinishing());
        assertEquals("专注招聘服务十年", company(me).get("shortintro"));
        assertEquals("专注招聘服务十年", AppCache.userInfo.getShortintro());
    }

    @Test
    public void editingTheAddressWithASuggestionSavesIt() throws Exception {
        User me = employer();
        EditCompanyAddressActivity edit = Robolectric.buildActivity(EditCompanyAddressActivity.class).setup().get();
        assertEquals("上海市-徐汇区", text(edit, R.id.cityArea));
        click(edit, R.id.workCity);
        Intent city = new Intent().putExtra("city", bean("110001", "北京")).putExtra("area", bean("110102", "西城区"));
        answer(edit, city);
        EditText street = edit.findViewById(R.id.detailAddress);
        street.performClick();
        street.setText("金融街");
        TestServer.waitForRequests();
        row(edit.findViewById(R.id.mRecyclerView), 0).performClick();
        assertEquals("金融街", street.getText().toString());
        click(edit, R.id.tv_function);
        assertEquals("修改成功", toast());
        assertEquals(110001L, ((Number) company(me).get("city")).longValue());
        assertEquals("西城区", company(me).get("areastr"));
        assertEquals("金融街", company(me).get("addr"));
    }

    @Test
    public void anEmptyNameIsNotSent() throws Exception {
        User me = employer();
        Activity edit = save(EditCompanyNameActivity.class, "name", R.id.etCompanyName, "");
        assertEquals("请输入公司全称", toast());
        assertTrue(!edit.isFinishing());
    }

    /** Opens an edit screen as the hub does, types the text and taps 保存. */
    private Activity save(Class<? extends Activity> screen, String extra, int field, String value) throws Exception {
        Activity edit = Robolectric.buildActivity(screen, new Intent().putExtra(extra, "")).setup().get();
        ((EditText) edit.findViewById(field)).setText(value);
        click(edit, R.id.tv_function);
        return edit;
    }

    private static CityBean bean(String id, String name) {
        CityBean bean = new CityBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    private static Map<String, Object> company(User me) throws Exception {
        return TestServer.start().table("companies").get(me.id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
