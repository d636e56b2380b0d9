/*
 * Shows a single address on an AMap map fragment and offers ways to copy it or hand it to an
 * external navigation app. initView reads the address and city from the launching Intent, fills
 * the text view, wires the copy and navigate buttons, and starts an asynchronous geocode query.
 * onGeocodeSearched later stores the first match's coordinates in latitude and longitude and
 * places the marker. The navigation options read those shared coordinate fields, so they carry 0.0
 * until a geocode result arrives. A delayed handler message removes the loading overlay three
 * seconds after start, whether or not the geocode has finished.
 */
package in.mc.recruit.map;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.lang.ref.WeakReference;

import unnamed.SdkUtil;
import unnamed.MapNavigator;
import unnamed.ToastUtils;
import unnamed.BottomOptionPopup;

/**
 * 带有MapFragment的显示地图类。
 */
public class MyMapFragmentActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Posts the delayed message that removes the loading overlay; it is cleared in onDestroy so it
     * cannot fire after the activity is gone.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Filled only by onGeocodeSearched from the first geocode match; both stay 0.0 until then, and
     * those zeros are what the coordinate-based navigation options would send if tapped earlier.
     */
    private double latitude, longitude;
    private LatLng latLng;
    private AMap aMap;
    public Marker marker;
    private MarkerOptions markerOptions;
    private GeocodeSearch geocodeSearch;
    private String address;
    private String city;
    private TextView addressView;
    private TextView copyView;
    private ImageView navigateButton;


    /**
     * Holds the activity through a WeakReference so a pending delayed message does not keep it
     * reachable; message what 1 is the only case handled.
     */
    public static class WeakHandler extends Handler {
        private WeakReference<Context> contextRef;

        public WeakHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyMapFragmentActivity mainActivity = (MyMapFragmentActivity) contextRef.get();
            switch (msg.what) {
                case 1:
                    mainActivity.removeLoadingPreLayout();
                    break;
            }
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_my_map_fragment_layout);//设置布局文件
        // The overlay stays for a fixed 3000 ms rather than until the geocode returns; message 1
        // is mapped to removeLoadingPreLayout in WeakHandler.
        showLoadingStateNoOffset(1, "", 0);
        //伪加载
        handler.sendEmptyMessageDelayed(1, 3000L);

        address = getIntent().getStringExtra("address");
        city = getIntent().getStringExtra("city");

        // initMap must run after setContentView, because it looks up the map fragment by id in the
        // inflated layout.
        initMap();//初始化地图

        addressView = findViewById(R.id.addressStr);
        copyView = findViewById(R.id.copyStr);
        navigateButton = findViewById(R.id.daoHang);

        addressView.setText(address);

        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built once here from the address read above, so every later tap copies that
        // same text.
        ClipData mClipData = ClipData.newPlainText("Label", address);

        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.getInstance().show("已复制地址");
                cm.setPrimaryClip(mClipData);
            }
        });

        navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigateClick(MyMapFragmentActivity.this);
            }
        });


        // The listener is set before the query is sent so the asynchronous result reaches
        // onGeocodeSearched; the city is passed along with the address text.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        GeocodeQuery geocodeQuery = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "地图显示";
    }

    /**
     * 获取AMap对象
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initMap() {
        // The guard keeps the AMap instance from being fetched again if this is called more than
        // once.
        if (aMap == null) {

            aMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

        }
    }

    /**
     * Reads latLng, latitude and longitude, so it must only run after onGeocodeSearched has stored
     * them; zoom level 19 centres the camera closely on the marker.
     */
    private void showLocationMarker() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_my_map);
        markerOptions = new MarkerOptions().position(latLng).visible(true).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        marker = aMap.addMarker(markerOptions);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 19));
    }


    /**
     * Static wrappers that delegate to the private instance methods; the popup's option listeners
     * call them with this activity.
     */
    public static void onNavigateClick(MyMapFragmentActivity activity) {
        activity.showNavigationPopup();
    }

    public static double getLatitude2(MyMapFragmentActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude2(MyMapFragmentActivity activity) {
        return activity.longitude;
    }

    public static void navigateBaiduMap(MyMapFragmentActivity activity) {
        activity.launchBaiduMap();
    }

    public static void navigateAmap(MyMapFragmentActivity activity, double a, double b) {
        activity.launchAmap(a, b);

    }

    private void launchBaiduMap() {
        Intent intent = new Intent();
        // The destination is the encoded address text rather than coordinates, so this option does
        // not depend on the geocode result.
        String sss = "baidumap://map/direction?destination=" + Uri.encode(address) + "&mode=transit&src=andr.baidu.openAPIdemo";
        intent.setData(Uri.parse(sss));
        startActivity(intent);

    }

    /**
     * a is sent as the destination latitude and b as the longitude, matching the order in which
     * showNavigationPopup passes getLatitude2 and getLongitude2.
     */
    private void launchAmap(double a, double b) {
        final String sourceApplication = "amap";
        final int keywordType = 1;
        final int t = 1;
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                .append(sourceApplication).append("&dlat=").append(a)
                .append("&dlon=").append(b).append("&dname=")
                .append(Uri.encode(address))
                .append("&dev=").append(keywordType).append("&t=")
                .append(t);
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(stringBuffer.toString()));
        // Setting the package makes startActivity target only that app; the popup checks that it
        // is installed before calling here.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }


    /**
     * Builds a bottom popup with three navigation choices and a cancel entry, anchored to the
     * bottom of the decor view. Each choice first checks that its target app's package is
     * installed, shows a toast otherwise, and dismisses the popup in both cases.
     */
    private void showNavigationPopup() {
        BottomOptionPopup entity = new BottomOptionPopup(MyMapFragmentActivity.this);
        entity.setFirstOption("高德地图", new BottomOptionPopup.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(PopupWindow popupWindow) {

                        if (SdkUtil.isAppInstalled(MyMapFragmentActivity.this, "com.autonavi.minimap")) {
                            //打开高德
                            navigateAmap(MyMapFragmentActivity.this, MyMapFragmentActivity.getLatitude2(MyMapFragmentActivity.this), MyMapFragmentActivity.getLongitude2(MyMapFragmentActivity.this));
                        } else {
                            ToastUtils.getInstance().show("您尚未安装高德地图");
                        }
                        popupWindow.dismiss();
                    }
                })
                .setSecondOption("百度地图",
                        new BottomOptionPopup.OnOptionClickListener() {
                            @Override
                            public void onOptionClick(PopupWindow popupWindow) {
                                if (SdkUtil.isAppInstalled(MyMapFragmentActivity.this, "com.baidu.BaiduMap")) {

                                    navigateBaiduMap(MyMapFragmentActivity.this);// 打开百度

                                } else {
                                    ToastUtils.getInstance().show("您尚未安装百度地图或版本过低");
                                }
                                popupWindow.dismiss();
                            }
                        })
                .setThirdOption("腾讯地图",
                        new BottomOptionPopup.OnOptionClickListener() {
                            @Override
                            public void onOptionClick(PopupWindow popupWindow) {
                                if (MapNavigator.isAppInstalled("com.tencent.map")) {
                                    // The destination is sent as a "latitude,longitude" string
                                    // built from the geocoded fields, for example 39.9 and 116.4
                                    // give "39.9,116.4".
                                    MapNavigator.startQqMapRoutePlan(MyMapFragmentActivity.this, "bus",
 null, null, null, "我要去的地方", MyMapFragmentActivity.getLatitude2(MyMapFragmentActivity.this) + "," + MyMapFragmentActivity.getLongitude2(MyMapFragmentActivity.this), null, "我想见你");
                                } else {
                                    ToastUtils.getInstance().show("您尚未安装腾讯地图");
                                }
                                popupWindow.dismiss();
                            }
                        })
                .buildWithCancel("取消")
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending message and callback, including the delayed overlay
        // removal.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地址或经纬度的查询
     *
     * @param geocodeResult
     * @param resultCode
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        // Only result code 1000 is handled; any other code leaves the map without a marker and the
        // coordinates at their previous values.
        if (resultCode == 1000) {
            // 查询成功但没有匹配的地址时不处理
            if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                    || geocodeResult.getGeocodeAddressList().isEmpty()) {
                return;
            }
            // When the address resolves to several locations, only the first match is used.
            latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            latLng = new LatLng(latitude, longitude);
            showLocationMarker();
        }
    }
}
