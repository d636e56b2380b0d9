package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;

public class MapNavigator {

    public static final String QQ_MAP_PREFIX = "qqmap://map/";

    /**
     * 调用 高德地图 导航
     * @param context
     * @param sourceApplication 调用方应用名称
     * @param poiname POI 名称，为空时不传
     * @param lat 终点纬度
     * @param lon 终点经度
     * @param dev
     * @param t
     */
    public static void startAmapNavigation(Context context, String sourceApplication,
                                     String poiname, String lat, String lon,
                                     String dev, String t) {
        // Required fields come first. poiname is added only when it is non-empty, so null and ""
        // both omit it.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication);

        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }

        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&t=").append(t);

        // setPackage limits the intent to the Amap package. If that app is absent, startActivity
        // throws ActivityNotFoundException, so callers should check installation first.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
    

    /** 调用 腾讯地图 驾车路线规划，起点留空
     * @param context
     * @param to 终点名称
     * @param lat 终点纬度
     * @param lng 终点经度
     */
    public static void startQqMapDriveRoute(Context context, String to, double lat, double lng) {
        // The start point is left empty and policy is fixed at 0. The values are concatenated
        // with only the destination name encoded. For lat 39.9 and lng 116.4, tocoord becomes "39.9,116.4".
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive"
                        +"&from="
                        +"&fromcoord="
                        +"&to="+Uri.encode(to) //终点名称
                        +"&tocoord=" + lat  + "," + lng //终点坐标 "纬度,经度"
                        +"&policy=" + 0
                        +"&referer=appName"));
        context.startActivity(intent);
    }

    /**
     * 调用 百度地图 导航，出行方式为 transit
     * @param context
     * @param coord_type 坐标系类型，为空时不传
     * @param src 来源标识
     * @param location 纬度,经度
     */
    public static void startBaiduNavigation(Context context, String coord_type,
                                      @NonNull String src, @NonNull String location) {

        // The mode is always transit. coord_type is appended only when it is non-empty.
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?");
        if (!TextUtils.isEmpty(coord_type)) {
            stringBuffer.append("coord_type=").append(coord_type);
        }
        stringBuffer.append("&src=").append(src)
                .append("&mode=").append("transit")
                .append("&location=").append(location);

        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 使用腾讯地图规划路线，可选参数为空时不传
     *
     * @param context
     * @param type 路线规划类型
     * @param coordType 坐标系类型
     * @param from 起点名称
     * @param fromCoord 起点坐标
     * @param to 终点名称
     * @param toCoord 终点坐标
     * @param policy 路线策略
     * @param referer 调用方名称
     */
    public static void startQqMapRoutePlan(Context context, @NonNull String type, String coordType,
                                            String from, String fromCoord, @NonNull String to,
                                            @NonNull String toCoord, String policy, @NonNull String referer) {
        // The four required parameters always come first. Each optional one is appended only when
        // it is non-null and non-empty.
        StringBuffer stringBuffer = new StringBuffer(QQ_MAP_PREFIX);
        stringBuffer.append("routeplan?");
        //路线规划类型
        stringBuffer.append("type=").append(type);
        //终点名称
        stringBuffer.append("&to=").append(to);
        //终点坐标
        stringBuffer.append("&tocoord=").append(toCoord);
        //调用方名称
        stringBuffer.append("&referer=").append(referer);
        if (!TextUtils.isEmpty(from)) {
            //起点名称
            stringBuffer.append("&from=").append(from);
        }
        if (!TextUtils.isEmpty(fromCoord)) {
            //起点坐标
            stringBuffer.append("&fromcoord=")
                    .append(fromCoord);
        }
        if (!TextUtils.isEmpty(policy)) {
            //路线策略
            stringBuffer.append("&policy=").append(policy);
        }
        if (!TextUtils.isEmpty(coordType)) {
            //坐标系类型
            stringBuffer.append("&coord_type=").append(coordType);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 判断app是否安装
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(String packageName) {
        // Treats a package as installed when its /data/data directory exists.
        return new File("/data/data/" + packageName).exists();
    }
}
