/*
 * Loads the finance handover pages, then plays the page's script by hand: it fetches the page,
 * posts the signed query from the loaded URL to the page's server, and calls the app's JavaScript
 * payment bridge by reflection. The first test shows the cash due, and a payment that stays unpaid
 * until the test marks it paid in the backend data and broadcasts the payment result. The second
 * test opens the manager's page through ARouter and checks that nothing is due, and that a query
 * whose user number was swapped is refused.
 */
package com.velsatro.driver.event;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.activity.FinanceActivity;
import com.velsatro.driver.ui.legacy.activity.FinancialPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finance handover page with the driver's signed query; its WeChat payment answers unpaid. */
public class FinanceHandoverTest extends AppTestBase {

    /** What the page's script does: GET the page, POST its query to the page's server. */
    private static String get(String path) throws Exception {
        // Returns the body text, and the response is closed through try-with-resources.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + path).build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * The page's query string is wrapped as {"query": ...} and posted under driverReceiveMoney/.
     */
    private static JsonObject post(String path, String query) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        Request r = new Request.Builder().url(backend.url() + "driverReceiveMoney/" + path)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json"))).build();
        try (okhttp3.Response resp = new OkHttpClient().newCall(r).execute()) {
            return JsonParser.parseString(resp.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void cashDueShownAndTheWeChatPaymentAnswersUnpaid() throws Exception {
        signIn("13800000001");
        FinancialPaymentActivity page = Robolectric.buildActivity(FinancialPaymentActivity.class).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The URL the WebView last loaded is the handover page, with the driver's signed query.
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("driver-h5.example", url.getHost());
        // The page's path, less its first two characters, is fetched from the backend; it must
        // contain the bridge call that the pay step below invokes.
        assertTrue(get(url.getPath().substring(2)).contains("driverPayClose.newRecharge"));
        String query = url.getEncodedQuery();
        // The driver owes 364.50 in cash.
        assertEquals("364.50", post("receiveInfo", query).getAsJsonObject("data").get("due").getAsString());

        // the page's pay button: an order for the cash due, handed to the app's WeChat bridge
        JsonObject order = post("createPay", query).getAsJsonObject("data");
        // The bridge's class may not be public, so the method is made accessible before it is
        // invoked.
        Object bridge = shadowOf(web).getJavascriptInterface("driverPayClose");
        Method pay = bridge.getClass().getMethod("newRecharge", int.class, String.class, String.class);
        pay.setAccessible(true);
        // Arguments are the pay type 1, the created order as JSON and the name of the page
        // function to call back.
        pay.invoke(bridge, 1, order.toString(), "onPayResult");
        // No payment app answers under Robolectric, so the bridge calls back with cancel.
        waitFor(() -> "javascript:onPayResult(\"cancel\")".equals(shadowOf(web).getLastLoadedUrl()));
        // The order is stored by its prepayid as payOrderNo and is still unpaid, so the amount due
        // is unchanged.
        JsonObject stored = backend.find("handoverPayments", "payOrderNo", order.get("prepayid").getAsString());
        assertFalse(stored.get("paid").getAsBoolean());
        assertEquals("364.50", post("receiveInfo", query).getAsJsonObject("data").get("due").getAsString());

        // paid only by the test: WeChat's answer reaches the page, the page's server no longer asks for the cash
        stored.addProperty("paid", true);
        // The broadcast is limited to the app's own package; a result of 0 makes the bridge call
        // the page back with success.
        page.sendBroadcast(new Intent("com.wxpay").setPackage(page.getPackageName()).putExtra("result", 0));
        waitFor(() -> "javascript:onPayResult(\"success\")".equals(shadowOf(web).getLastLoadedUrl()));
        // Once the order is paid nothing is due, and creating a payment is refused with the
        // server's message.
        assertEquals("0.00", post("receiveInfo", query).getAsJsonObject("data").get("due").getAsString());
        assertEquals("无需交款", post("createPay", query).get("message").getAsString());
    }

    @Test
    public void pageServerChecksTheSignedQuery() throws Exception {
        signIn("13800000002");
        // The ARouter path opens FinanceActivity.
        ARouter.getInstance().build("/CWJK/CWJK").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinanceActivity.class.getName(), intent.getComponent().getClassName());
        FinanceActivity page = Robolectric.buildActivity(FinanceActivity.class, intent).setup().get();
        // The page uses the X5 WebView; getView returns the platform WebView it wraps, which is
        // the one Robolectric shadows.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.dsWebView)).getView();
        String query = Uri.parse(shadowOf(web).getLastLoadedUrl()).getEncodedQuery();
        // the station master collected no cash: nothing due, no order
        assertEquals("0.00", post("receiveInfo", query).getAsJsonObject("data").get("due").getAsString());
        // With nothing due, no payment order is created.
        assertEquals("无需交款", post("createPay", query).get("message").getAsString());
        // another driver's number under this sign is refused
        assertEquals("签名校验失败", post("receiveInfo", query.replace("userNo=D10002", "userNo=D10001")).get("message").getAsString());
    }
}
