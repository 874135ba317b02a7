/*
 * Static helpers that hand navigation off to external map apps and work with coordinates. Each
 * start method builds a route request, as an SDK RouteParaOption, a URI or an intent, and launches
 * it with startActivity. The install checks and getAppInfoByPak inspect PackageManager, and
 * getMapApps gathers the MapAppInfo for each package in paks that is found. bd2google and
 * dataDigit convert and round coordinates. entity2Baidu turns an MCLocation into the SDK LatLng
 * that the route searches use.
 */
package com.velsatro.driver.plugin.location.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.baidu.mapsdkplatform.comapi.util.CoordTrans;
import com.google.gson.Gson;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.entity.MapAppInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MapUtil {

    /**地图APP包名,目前有两种,百度和高德*/
    public static String[] paks = new String[] {
            "com.baidu.BaiduMap",
            "com.autonavi.minimap"
    };


    /**
     * 使用百度web 打开百度导航
     * @param context
     * @param startLatlng
     * @param endLatlng
     */
    @Deprecated
    public static void startBaiduWeb(Context context, LatLng startLatlng, LatLng endLatlng) {

        // Only the two points are set on paraOption. Its name and city getters are read below but
        // never set in this method.
        RouteParaOption paraOption = new RouteParaOption();

        paraOption.startPoint( startLatlng );
        paraOption.endPoint( endLatlng );

        StringBuilder builder = new StringBuilder();
        // origin
        builder.append("http://api.map.baidu.com/direction?")
                .append("origin=");
        LatLng start = paraOption.getStartPoint();
        // When the SDK coordinate type is GCJ02, the point is converted with CoordTrans.gcjToBaidu
        // before it goes into the URL. start stays null when no start point was given.
        if (SDKInitializer.getCoordType() == CoordType.GCJ02 && start != null) {
            start = CoordTrans.gcjToBaidu(start);
        }
        // The latlng-plus-name form needs both a point and a non-empty name. Without a point, only
        // the name is appended.
        if (paraOption.getStartPoint() != null && paraOption.getStartName() != null && !paraOption.getStartName().equals("")) {
            builder.append("latlng:")
                    .append(start.latitude).append(",")
                    .append(start.longitude)
                    .append("|")
                    .append("name:")
                    .append(paraOption.getStartName());
        } else if (paraOption.getStartPoint() != null) {
            // latitude,longtitude
            builder.append(start.latitude).append(",")
                    .append(start.longitude);

        } else {
            builder.append(paraOption.getStartName());
        }

        LatLng end = paraOption.getEndPoint();
        if (SDKInitializer.getCoordType() == CoordType.GCJ02 && end != null) {
            end = CoordTrans.gcjToBaidu(end);
        }
        // destination
        builder.append("&destination=");
        if (paraOption.getEndPoint() != null && paraOption.getEndName() != null && !paraOption.getEndName().equals("")) {
            builder.append("latlng:")
                    .append(end.latitude).append(",")
                    .append(end.longitude)
                    .append("|")
                    .append("name:")
                    .append(paraOption.getEndName());
        } else if (paraOption.getEndPoint() != null) {
            // latitude,longtitude
            builder.append(end.latitude).append(",")
                    .append(end.longitude);
        } else {
            builder.append(paraOption.getEndName());
        }

        // mode
        builder.append("&mode=").append("driving");

        //region
        builder.append("&region=");
        // A missing or empty city name gives the fixed nationwide region string.
        if (paraOption.getCityName() != null && !paraOption.getCityName().equals("")) {
            builder.append(paraOption.getCityName());
        }
        else {
            builder.append("全国");
        }


        // The src parameter carries this app's package name.
        builder.append("&output=html").append("&src=").append(context.getPackageName());

        Uri uri = Uri.parse(builder.toString());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets this be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent); // 启动调用
    }

    @Deprecated
    public static void startBaiduNative(Context context, MCLocation startLatlng, MCLocation endLatlng) {

        // Null points return silently. Blank addresses are replaced with default labels, which
        // changes the caller's MCLocation objects.
        if (startLatlng == null || endLatlng == null)
            return;

        if (startLatlng.getAddress() == null || "".equals(startLatlng.getAddress()) )
            startLatlng.setAddress("我的位置");

        if (endLatlng.getAddress() == null || "".equals(endLatlng.getAddress()) )
            endLatlng.setAddress("目的地");


        try {
            // Intent.parseUri turns the intent string into an intent aimed at the Baidu map
            // package. Parse errors and a missing target app are both caught by the generic catch,
            // which shows a toast.
            Intent intent = Intent.parseUri("intent://map/direction?origin=latlng:"
                    + startLatlng.getStringLatLng() + "|name:"+ startLatlng.getAddress()+"&destination=latlng:"
                    + endLatlng.getStringLatLng() + "|name:"+endLatlng.getAddress()+"&mode=driving"
                    + "&src=示例应用|车主#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 使用百度地图 驾车导航
     * @param context
     * @param startLatlng
     * @param endLatlng
     */
    public static void startBaiduMap(Context context, MCLocation startLatlng, MCLocation endLatlng) {

        // This is a static SDK setting applied on every call, so it also stays in effect
        // afterwards.
        BaiduMapRoutePlan.setSupportWebRoute(true);

        RouteParaOption paraOption = new RouteParaOption();
        // Both arguments must be non-null. Their addresses become the start and end names.
        paraOption.startPoint( entity2Baidu(startLatlng) );
        paraOption.startName( startLatlng.getAddress() );
        paraOption.endPoint(  entity2Baidu(endLatlng) );
        paraOption.endName( endLatlng.getAddress());

        BaiduMapRoutePlan.openBaiduMapDrivingRoute(paraOption, context);
    }

    /**
     * 使用百度地图 开启多点之间导航
     * @param context
     * @param dest
     */
    public static void StartBaiduViaPointNavigation(Context context, List<MCLocation> dest) {

        // dest must not be empty. The last entry is the destination, and the first three entries
        // at most become via points. With A, B, C, D the URL targets D via A, B and C; with A, B
        // it targets B via A and B.
        int size = dest.size();

        // 终点
        String endPoint = dest.get(size - 1).getLat() + "," + dest.get(size - 1).getLng();
        if (size > 3) {
            // 途经点最多取3个
            size = 3;
        }

        // Gson serialises these raw maps as {"viaPoints":[{"name":…,"lat":…,"lng":…}]}, with lat
        // and lng as strings.
        List<HashMap> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HashMap hashMap = new HashMap();
            hashMap.put("name", dest.get(i).getAddress());
            hashMap.put("lat", String.valueOf(dest.get(i).getLat()));
            hashMap.put("lng", String.valueOf(dest.get(i).getLng()));
            list.add(hashMap);
        }

        HashMap map = new HashMap();
        map.put("viaPoints", list);

        Gson gson = new Gson();
        // The JSON is URI-encoded because it contains braces, quotes and commas.
        String url = "baidumap://map/navi?location=" + endPoint + "&src=andr.baidu.openAPI&viaPoints=" + Uri.encode(gson.toJson(map));

        // No action or package is set, and startActivity is not wrapped in a try, so an unresolved
        // intent throws to the caller.
        Intent intent= new Intent();
        intent.setData(Uri.parse(url));
        context.startActivity(intent); // 启动调用
    }

    /**
     * 使用高德地图 驾车导航
     * @param context
     * @param destLatlng
     */
    public static void startGaodeMap(Context context, MCLocation destLatlng) {

        // Null returns silently, and a blank address is replaced with a default label on the
        // caller's object. Only the name is URI-encoded; the coordinates are inserted as plain
        // doubles.
        if (destLatlng == null)
            return;
        if (destLatlng.getAddress() == null || "".equals(destLatlng.getAddress()) )
            destLatlng.setAddress("目的地");

        try {

            Uri uri = Uri.parse("amapuri://route/plan/?dlat="+ destLatlng.getLat() +"&dlon="+ destLatlng.getLng() +"&dname="+Uri.encode(destLatlng.getAddress())+"&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // setPackage limits the intent to that one app. If it is missing, startActivity throws
            // and the catch shows a toast.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 根据包名获取已安装应用的信息
     * @param context
     * @param pak
     * @return
     */
    public static MapAppInfo getAppInfoByPak(Context context, String pak) {
        // Scans every installed package for an exact name match and returns null when none
        // matches. A null pak throws on equals.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            if (pak.equals( packageInfo.packageName) ) {
                MapAppInfo appInfo = new MapAppInfo();
                appInfo.setAppName( packageInfo.applicationInfo.loadLabel(packageManager).toString() );
                appInfo.setPackageName( packageInfo.packageName );
                appInfo.setVersionName( packageInfo.versionName );
                appInfo.setVersionCode( packageInfo.versionCode );
                appInfo.setAppIcon( packageInfo.applicationInfo.loadIcon(packageManager) );
                return appInfo;
            }
        }
        return null;
    }

    /**
     * 是否安装百度地图
     * @param ctx
     * @return
     */
    public static boolean isInstallBaiduMap(Context ctx) {
        return isInstallApp(ctx, "com.baidu.BaiduMap");
    }

    /**
     * 是否安装高德地图
     * @param ctx
     * @return
     */
    public static boolean isInstallGaodeMap(Context ctx) {
        return isInstallApp(ctx, "com.autonavi.minimap");
    }

    /**
     * 检查app是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // A null or empty name returns false. Otherwise an app counts as installed only if it has
        // a launcher intent, which is narrower than getAppInfoByPak's scan of all installed
        // packages.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    //获取手机上存在的地图app
    public static List<MapAppInfo>  getMapApps(final Context context) {
        // Keeps the order of paks and skips packages that are not found, so the list may be empty
        // but is never null.
        List<MapAppInfo> lists = new LinkedList();
        for (String pak : paks) {
            MapAppInfo item = getAppInfoByPak(context ,pak);
            if (item != null) {
                lists.add(item);
            }
        }
        return lists;
    }

    /**
     * Pi times 3000/180, about 52.36. It scales the arguments of the sin and cos correction terms
     * in bd2google.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    //bd09-》google
    public static MCLocation bd2google(MCLocation location) {
        double bd_lon= location.getLng();
        double bd_lat = location.getLat();

        // Fixed offsets are subtracted, the point is put in polar form, small sin and cos
        // corrections are applied to the radius and angle, and the result is converted back. Both
        // values are rounded to six decimals and the address is copied across.
        double x = bd_lon - 0.0065;
        double  y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double gg_lng = z * Math.cos(theta);

        double  gg_lat = z * Math.sin(theta);

        gg_lat = dataDigit(6, gg_lat);
        gg_lng = dataDigit(6, gg_lng);

        MCLocation gg = new MCLocation(gg_lat, gg_lng);
        gg.setAddress( location.getAddress());
        return gg;
    }

    /**
     * new BigDecimal(double) holds the exact binary value, so half-up rounding acts on that
     * expansion. For example, dataDigit(6, 116.4041234) returns 116.404123.
     */
    static double dataDigit(int digit, double value){
        BigDecimal b = new BigDecimal(value);
        double r = b.setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
        return r;
    }

    /**
     * The lat and lng are copied into an SDK LatLng unchanged, with no coordinate conversion. A
     * null location throws.
     */
    public static LatLng entity2Baidu(MCLocation location) {
        return new LatLng(location.getLat(), location.getLng());
    }
}
