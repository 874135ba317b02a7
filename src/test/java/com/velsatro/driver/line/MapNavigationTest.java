/*
 * Opens a delivery web page through the router and calls the page's JavaScript bridge, as the
 * page's script would, to ask for navigation between two points. It then checks that the dialog
 * lists the installed map app and that the intent started on picking it carries converted
 * coordinates. The app is registered with install before the page opens, so the dialog can list
 * it.
 */
package com.velsatro.driver.line;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A delivery page asks for navigation; the dialog offers the map apps the package manager reports and hands the route to one. */
public class MapNavigationTest extends AppTestBase {

    /** The first view in the tree that shows the text, or null. */
    static View withText(View v, String text) {
        // The search is depth-first in child order, so the earliest match wins; contentEquals lets
        // styled text match as well.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void navigationOffersInstalledMapAppsAndOpensOne() throws Exception {
        signIn("13800000001");
        install("com.autonavi.minimap", "高德地图");

        MCRouterUtils.navigation(backend.url() + "h5/delivery/index");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebMcBridgeActivity page = Robolectric.buildActivity(WebMcBridgeActivity.class, intent).setup().get();
        // dsWebView is the library's WebView wrapper; getView gives the platform WebView, whose
        // shadow holds the registered JavaScript interfaces.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.dsWebView)).getView();
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Lets the call method be invoked even when the bridge's class is not public.
        call.setAccessible(true);
        JSONObject route = new JSONObject().put("fromLat", "39.9142").put("fromLng", "116.4551").put("toLat", "39.9087").put("toLng", "116.4605");
        // The route goes in as a JSON string under data, and that object is itself passed as a
        // JSON string argument.
        call.invoke(bridge, "skipMapNavigation", new JSONObject().put("data", route.toString()).toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("高德地图"));
        withText(dialog.getWindow().getDecorView(), "高德地图").performClick();
        // The next intent the page starts is the hand-off to the picked app, addressed by its
        // package.
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", open.getPackage());
        Uri uri = open.getData();
        // Baidu (bd09) coordinates converted for Amap: a shift of a few hundred metres
        double lat = Double.parseDouble(uri.getQueryParameter("dlat"));
        double lng = Double.parseDouble(uri.getQueryParameter("dlon"));
        // 0.001° of latitude is about 111 m, so these bounds accept a shift of roughly 0.1 to 1.1
        // km; the unconverted destination would fail the lower bound.
        assertTrue(Math.abs(lat - 39.9087) > 0.001 && Math.abs(lat - 39.9087) < 0.01);
        assertTrue(Math.abs(lng - 116.4605) > 0.001 && Math.abs(lng - 116.4605) < 0.01);
    }
}
