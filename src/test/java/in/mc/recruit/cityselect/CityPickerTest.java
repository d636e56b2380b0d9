package in.mc.recruit.cityselect;

import static in.mc.recruit.sign.SignTestKit.launchApp;
import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.signIn;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.tapRow;
import static in.mc.recruit.sign.SignTestKit.text;
import static in.mc.recruit.sign.SignTestKit.toast;
import static in.mc.recruit.sign.SignTestKit.type;
import static in.mc.recruit.sign.SignTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.cityselect.localchoice.ChoiceCityActivity;
import in.mc.recruit.cityselect.localchoice.ChoiceDistrictActivity;
import in.mc.recruit.sign.business.companyinfo.address.CityActivity;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.sign.business.companyinfo.address.CompanyAddressActivity;
import in.mc.recruit.sign.customer.jobintension.HotCityModel.NameValueItem;
import recruitserver.User;

/** The city pickers, on the tables the launcher synced: wanted cities, native place, company address. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Before
    public void setUp() throws Exception {
        server();
        launchApp();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private User signedInSeeker() throws Exception {
        User u = user("currentstatus", 2, "isperfectcuser", 1, "isinvitation", 1);
        signIn(u);
        return u;
    }

    @Test
    public void wantedCitiesAreSavedToTheProfile() throws Exception {
        User u = signedInSeeker();
        CitySelectLocationListActivity a = open(CitySelectLocationListActivity.class,
                intent(CitySelectLocationListActivity.class).putExtra("state", 2));
        TestServer.waitForRequests();
        tapRow(a.cityListView, "北京");
        tapRow(a.cityListView, "广州");
        type(a, R.id.etCity, "深");
        tapRow(a.mRecyclerView, 0);
        assertEquals("", text(a, R.id.etCity));
        tapRow(a.cityListView, "杭州");
        assertEquals("只能选择三个期望城市", toast());
        assertEquals("3", text(a, R.id.selectSize));

        tap(a.findViewById(R.id.tv_function));
        TestServer.waitForRequests();
        assertEquals("110001,440001,440003", String.valueOf(u.get("wantcitys")));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void jobIntentionGetsThePickedCitiesBack() throws Exception {
        ArrayList<NameValueItem> chosen = new ArrayList<>();
        chosen.add(new NameValueItem("上海", 310001, "s"));
        CitySelectLocationListActivity a = open(CitySelectLocationListActivity.class,
                intent(CitySelectLocationListActivity.class).putExtra("state", 1).putExtra("cityData", chosen));
        TestServer.waitForRequests();
        tapRow(a.selectRv, 0);
        tapRow(a.cityListView, "杭州");
        tap(a.findViewById(R.id.tv_function));

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<NameValueItem> back = shadowOf(a).getResultIntent().getParcelableArrayListExtra("cityInfo");
        assertEquals(1, back.size());
        assertEquals("杭州", back.get(0).getName());
        assertEquals(330001, back.get(0).getValue());
    }

    @Test
    public void nativePlaceIsSavedToTheProfile() throws Exception {
        User u = signedInSeeker();
        ChoiceCityActivity a = open(ChoiceCityActivity.class, intent(ChoiceCityActivity.class));
        tapRow(a.mListView, "杭州");
        TestServer.waitForRequests();
        assertEquals("330001", String.valueOf(u.get("homecity")));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyAddressIsPickedCityThenDistrict() throws Exception {
        CompanyAddressActivity address = open(CompanyAddressActivity.class, intent(CompanyAddressActivity.class));
        tap(address.findViewById(R.id.tv_function));
        assertEquals("请设置公司地区", toast());

        tap(address.findViewById(R.id.workCity));
        IntentForResult toCity = shadowOf(address).getNextStartedActivityForResult();
        CityActivity city = open(CityActivity.class, toCity.intent);
        tapRow((ListView) city.findViewById(R.id.list), "广州");
        IntentForResult toDistrict = shadowOf(city).getNextStartedActivityForResult();
        ChoiceDistrictActivity district = open(ChoiceDistrictActivity.class, toDistrict.intent);
        district.mDistrictListView.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(district).getResultCode());
        shadowOf(city).receiveResult(toDistrict.intent, 1, shadowOf(district).getResultIntent());
        assertTrue(city.isFinishing());
        shadowOf(address).receiveResult(toCity.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("广州-荔湾区", text(address, R.id.cityArea));

        tap(address.findViewById(R.id.tv_function));
        assertEquals("请填写详细地址", toast());
        type(address, R.id.detailAddress, "天河路385号");
        tap(address.findViewById(R.id.tv_function));
        Intent result = shadowOf(address).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        assertEquals("440001", ((CityBean) result.getParcelableExtra("city")).getId());
        assertEquals("440103", ((CityBean) result.getParcelableExtra("area")).getId());
        assertEquals("天河路385号", result.getStringExtra("detail"));
    }
}
