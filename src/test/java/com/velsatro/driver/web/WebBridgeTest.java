/*
 * Exercises the web bridge container end to end under Robolectric, against the in-process backend
 * that the base class provides as backend. Each test signs in a driver, sends a URI through the
 * app's router and takes the started intent. The first test builds the bridge activity from that
 * intent and drives the page's JavaScript bridge by reflection. The second test checks the MD5
 * sign that the finance module's URL carries.
 */
package com.velsatro.driver.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opened by router URI in the bridge container, calling the DSBridge methods as a page does. */
public class WebBridgeTest extends AppTestBase {

    /**
     * Under Robolectric the router only records the start, and getNextStartedActivity removes it
     * from the queue, so each call consumes one started intent; the assert fails if the router
     * started nothing.
     */
    private static Intent routed(String uri) {
        MCRouterUtils.navigation(uri);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** What the page's script does: window._dsbridge.call(method, JSON.stringify({data: arg})). */
    private static JSONObject jsCall(WebView web, String method, Object arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // The bridge's class is not named here, so its call method is found by reflection;
        // setAccessible allows invoking it even when that class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject args = new JSONObject();
        // A null argument sends "{}" with no data key, as a page calling without arguments would.
        if (arg != null) args.put("data", arg);
        return new JSONObject((String) call.invoke(bridge, method, args.toString()));
    }

    @Test
    public void pageGetsDriverInfoAndSignedParams() throws Exception {
        signIn("13800000001");
        String page = backend.url() + "h5/driverTask/index?from=app";
        Intent intent = routed(page);
        assertEquals(WebMcBridgeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page has been loaded before it is checked.
        WebMcBridgeActivity activity = Robolectric.buildActivity(WebMcBridgeActivity.class, intent).setup().get();
        // the X5 web view without its downloaded core runs on the system web view
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.dsWebView)).getView();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // The answer's data is itself a JSON string and is parsed a second time.
        JSONObject info = new JSONObject(jsCall(web, "getDriverInfo", null).getString("data"));
        assertEquals("D10001", info.getString("userNo"));
        assertEquals("王建国", info.getString("name"));

        // the page signs its own request with the app's salt and sends it to the API
        String signed = jsCall(web, "parameterSalt", "{\"moduleCode\":\"task\"}").getString("data");
        // The path is a plain api/ route, so the backend checks the body with its version-1
        // signature and also needs the session's clientId; it answers ret 1 only when both pass.
        Request r = new Request.Builder().url(backend.url() + "api/driverSwitchService/driverSwitchService/getSwitch")
                .post(RequestBody.create(signed, MediaType.parse("application/json"))).build();
        try (okhttp3.Response resp = new OkHttpClient().newCall(r).execute()) {
            assertEquals(1, new JSONObject(resp.body().string()).getInt("ret"));
        }
        // an unknown method answers code -1
        assertEquals(-1, jsCall(web, "noSuchMethod", null).getInt("code"));
    }

    @Test
    public void financeModuleOpensTheCollectionPageSignedWithTheSalt() throws Exception {
        signIn("13800000001");
        Intent intent = routed("native://CWJK/CWJK");
        Uri url = Uri.parse(intent.getStringExtra("extra_url"));
        assertEquals("/driverReceiveMoney/index", url.getPath());
        assertEquals("D10001", url.getQueryParameter("userNo"));
        // The signed text is the query with its leading "?", cut before "&sign=":
        // "?userNo=D10001&sign=ab,42" gives "?userNo=D10001".
        String query = "?" + url.getEncodedQuery();
        String[] sign = url.getQueryParameter("sign").split(",");
        String unsigned = query.substring(0, query.indexOf("&sign="));
        // BigInteger(1, …) reads the digest as positive, and %032x pads the hex so leading zero
        // bytes keep 32 digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((unsigned + System.getProperty("DRIVER_SALT")).getBytes("UTF-8"))));
        assertEquals(md5, sign[0]);
        // The part after the comma must be a number from 0 to 99.
        assertTrue(Integer.parseInt(sign[1]) >= 0 && Integer.parseInt(sign[1]) < 100);
    }
}
