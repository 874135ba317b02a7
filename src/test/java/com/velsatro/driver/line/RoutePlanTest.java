/*
 * Checks the two route screens built on the shared map activity: navigation from a waybill to one
 * customer, and the route plan through several stops. Each screen is started from a plain
 * activity. The main looper's clock is then advanced until the route handed to the screen's
 * overlay can be read back by reflection. The tests check the route's ends, points and steps, then
 * the map-app hand-off when the screen's button is pressed.
 */
package com.velsatro.driver.line;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.location.activity.BaseBdMapActivity;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.plugin.location.overlayutil.DrivingRouteOverlay;
import com.velsatro.driver.ui.delivery.activity.MapNavigationActivity;
import com.velsatro.driver.ui.delivery.activity.MapRoutePlanActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A waybill's map navigation plans the route from where the driver is and offers the installed map apps; the route plan of several stops. */
public class RoutePlanTest extends AppTestBase {

    /** The route the screen drew: what its route overlay was given. */
    private static DrivingRouteLine drawnRoute(BaseBdMapActivity<?> map) throws Exception {
        // Reads two private fields by name, overlay on the map activity and routeLine on the
        // overlay; null means that nothing has been drawn yet. Renaming either field makes
        // getDeclaredField throw NoSuchFieldException.
        Field overlay = BaseBdMapActivity.class.getDeclaredField("overlay");
        overlay.setAccessible(true);
        Object drawn = overlay.get(map);
        if (drawn == null) return null;
        Field line = DrivingRouteOverlay.class.getDeclaredField("routeLine");
        line.setAccessible(true);
        return (DrivingRouteLine) line.get(drawn);
    }

    /** Lets the device clock run a second at a time (the screens plan on their countdown's tick) until the route is drawn. */
    private static DrivingRouteLine routeOf(BaseBdMapActivity<?> map) throws Exception {
        // At most five one-second steps are run; a route still missing after them comes back as
        // null, which the callers' assertions then report.
        for (int i = 0; i < 5 && drawnRoute(map) == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return drawnRoute(map);
    }

    private static List<LatLng> points(DrivingRouteLine route) {
        List<LatLng> points = new ArrayList<>();
        // Joins every step's way points in order, so for a whole route the first point is its
        // start and the last point its terminal.
        for (DrivingRouteLine.DrivingStep step : route.getAllStep()) points.addAll(step.getWayPoints());
        return points;
    }

    @Test
    public void waybillNavigationPlansTheRouteAndOffersTheInstalledApps() throws Exception {
        signIn("13800000001");
        install("com.autonavi.minimap", "高德地图");
        // the waybill detail's navigation menu (the detail screen stands in as the starting activity): the customer's point, address and "id # name"
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        MapNavigationActivity.goFrom(detail, new MCLocation(39.9087, 116.4605, "朝阳区建国路1号", "501 # 鲜果便利店"));
        MapNavigationActivity map = next(detail, MapNavigationActivity.class);
        assertTrue(texts(map).contains("501 # 鲜果便利店"));
        assertTrue(texts(map).contains("朝阳区建国路1号"));

        // from the driver's location (the location stand-in's 39.915, 116.404) to the customer, in points at most 500 m apart
        DrivingRouteLine route = routeOf(map);
        assertNotNull(route);
        assertEquals(new LatLng(39.915, 116.404), route.getStarting().getLocation());
        assertEquals(new LatLng(39.9087, 116.4605), route.getTerminal().getLocation());
        List<LatLng> points = points(route);
        assertEquals(route.getStarting().getLocation(), points.get(0));
        assertEquals(route.getTerminal().getLocation(), points.get(points.size() - 1));
        // Each neighbouring pair, from index 1 on, is measured with the map library's distance,
        // which covers every gap along the route.
        for (int i = 1; i < points.size(); i++) assertTrue(DistanceUtil.getDistance(points.get(i - 1), points.get(i)) <= 500);

        while (shadowOf(map).getNextStartedActivity() != null) ;
        map.findViewById(R.id.tv_navigation_plan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MapNavigationTest.withText(dialog.getWindow().getDecorView(), "高德地图").performClick();
        assertEquals("com.autonavi.minimap", shadowOf(map).getNextStartedActivity().getPackage());
    }

    @Test
    public void routePlanOfSeveralStopsGoesThroughThemAndHandsAtMostThreeToBaiduMap() throws Exception {
        signIn("13800000001");
        List<MCLocation> stops = Arrays.asList(new MCLocation(39.9087, 116.4605, "建国路1号", "鲜果便利店"),
                new MCLocation(39.9142, 116.4551, "光华路8号", "好邻居超市"), new MCLocation(39.9834, 116.3162, "中关村大街5号", "海淀菜市场"),
                new MCLocation(39.9900, 116.3100, "中关村北大街", "北门超市"));
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MapRoutePlanActivity.goFrom(list, stops);
        MapRoutePlanActivity plan = next(list, MapRoutePlanActivity.class);
        DrivingRouteLine route = routeOf(plan);
        // Four steps for the four stops, and the last step's instruction ends on reaching the
        // terminal.
        assertEquals(4, route.getAllStep().size());
        assertTrue(route.getAllStep().get(3).getInstructions().endsWith("到达终点"));
        // The third stop's exact point lies on the route, so the plan passes through it, not only
        // through its ends.
        assertTrue(points(route).contains(new LatLng(39.9834, 116.3162)));

        // without Baidu map the several stops can't be handed over
        while (shadowOf(plan).getNextStartedActivity() != null) ;
        plan.findViewById(R.id.btn_navigation_route).performClick();
        assertEquals("请先安装百度地图app", ShadowToast.getTextOfLatestToast());
        // With the package missing, the click only shows the toast and starts nothing.
        assertNull(shadowOf(plan).getNextStartedActivity());

        // The app is installed after the first click on the same screen, so the screen looks the
        // app up at click time.
        install("com.baidu.BaiduMap", "百度地图");
        while (shadowOf(plan).getNextStartedActivity() != null) ;
        plan.findViewById(R.id.btn_navigation_route).performClick();
        Uri navi = shadowOf(plan).getNextStartedActivity().getData();
        // The location value matches the last stop, 39.9900 and 116.3100, with trailing zeros
        // dropped.
        assertEquals("39.99,116.31", navi.getQueryParameter("location"));
        JSONArray via = new JSONObject(navi.getQueryParameter("viaPoints")).getJSONArray("viaPoints");
        // There are three via points for the four stops, and index 2 holds the third stop's
        // address.
        assertEquals(3, via.length());
        assertEquals("中关村大街5号", via.getJSONObject(2).getString("name"));
    }
}
