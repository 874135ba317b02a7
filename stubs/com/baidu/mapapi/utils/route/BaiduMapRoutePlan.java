// Stand-in for the Baidu map SDK's BaiduMapRoutePlan: hands the route to the Baidu map app with its
// baidumap:// intent; there is no web fallback here.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    public static void setSupportWebRoute(boolean support) {
    }

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving");
        if (option.getStartPoint() != null) uri.append("&origin=").append(option.getStartPoint().latitude).append(',').append(option.getStartPoint().longitude);
        if (option.getEndPoint() != null) uri.append("&destination=").append(option.getEndPoint().latitude).append(',').append(option.getEndPoint().longitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
