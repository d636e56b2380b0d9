package in.mc.recruit.map;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.text;
import static in.mc.recruit.sign.SignTestKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;

/** The address on a map: the address shown and copied, and navigation with a map app. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private static final String ADDRESS = "广东省深圳市福田区福中三路";

    @Before
    public void setUp() throws Exception {
        server();
    }

    private MyMapFragmentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMapFragmentActivity.class);
        intent.putExtra("address", ADDRESS);
        intent.putExtra("city", "深圳");
        MyMapFragmentActivity a = Robolectric.buildActivity(MyMapFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps the option of the bottom popup that has this text. */
    private void choose(String option) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(find((ViewGroup) popup.getContentView(), option));
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return (TextView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                TextView found = find((ViewGroup) group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addressIsShownCopiedAndNavigatedToWithAmap() throws Exception {
        MyMapFragmentActivity a = open();
        assertEquals(ADDRESS, text(a, R.id.addressStr));
        tap(a.findViewById(R.id.copyStr));
        assertEquals("已复制地址", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ADDRESS, cm.getPrimaryClip().getItemAt(0).getText().toString());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        tap(a.findViewById(R.id.daoHang));
        choose("高德地图");
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = Uri.decode(route.getData().toString());
        // the geocoded spot (the location setting's), not the 0,0 sent before the search answers
        assertTrue(uri, uri.matches(".*dlat=[1-9][0-9.]*&dlon=[1-9][0-9.]*&dname=" + ADDRESS + "&.*"));
    }

    @Test
    public void missingMapAppIsReported() throws Exception {
        MyMapFragmentActivity a = open();
        tap(a.findViewById(R.id.daoHang));
        choose("百度地图");
        assertEquals("您尚未安装百度地图或版本过低", toast());
    }
}
