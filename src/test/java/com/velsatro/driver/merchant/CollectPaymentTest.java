/*
 * Tests collecting a waybill's payment on the receive-money screen, reached from the waybill
 * list's 收款 button or from the merchant detail. Each payment way is checked against what it writes
 * to the backend's waybill and payment records. The list screen opened by openReceiveMoney is kept
 * in a static controller so that the after-hook can stop and destroy it. Views are found by exact
 * visible text with find, dialogs through dialogRoot, and the cashier page is closed through its
 * JavaScript interface.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.delivery.DeliverWaybillListTest;
import com.velsatro.driver.delivery.MerchantDeliveryTest;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.PrePaymentInfo;
import com.velsatro.driver.ui.delivery.activity.PayPlatformActivity;
import com.velsatro.driver.ui.delivery.activity.ReceiveMoneyActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectPaymentTest extends AppTestBase {

    private static final String WAYBILL = "W240601000101";   // 15斤 × 8.5 + 30斤 × 4.7 = 268.50
    /**
     * Set by openReceiveMoney and cleared by closeList; the Alipay test also restarts it to check
     * the list after payment.
     */
    private static ActivityController<DeliverWaybillListActivity> listScreen;

    @Before
    public void handedOver() {
        signIn("13800000001");
        // The backend is shared, so each test first puts the waybill back at status 385, which
        // earlier tests may have changed.
        backend.find("waybills", "waybillNo", WAYBILL).addProperty("waybillStatus", "385");
    }

    @After
    public void closeList() {
        if (listScreen == null) return;   // the merchant detail's test opens no list
        // openReceiveMoney leaves the list stopped and the Alipay test resumes it, so pause and
        // stop run only when it is at least resumed; destroy runs in both cases.
        if (listScreen.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            listScreen.pause().stop();
        }
        listScreen.destroy();   // leaves the event bus that refreshes the list
        listScreen = null;
    }

    /** The receive-money screen as the waybill list 1.0 opens it from the waybill's 收款 button. */
    static Activity openReceiveMoney() throws InterruptedException {
        listScreen = DeliverWaybillListTest.list().setup();
        DeliverWaybillListActivity list = listScreen.get();
        list.refreshData();   // as on pulling the list down: not the copy an earlier test left in the app's database
        // find skips hidden views, so the wait ends only once a visible 收款 is on the list.
        waitFor(() -> find(list.getWindow().getDecorView(), "收款") != null);
        while (shadowOf(list).getNextStartedActivity() != null) ;
        Thread.sleep(2100);   // the list refuses a click within 2 s of opening (您的点击过于频繁)
        find(list.getWindow().getDecorView(), "收款").performClick();
        // Peeking waits without consuming the intent, so getNextStartedActivity below still takes
        // it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReceiveMoneyActivity.class.getName(), next.getComponent().getClassName());
        listScreen.pause().stop();   // covered by the receive-money screen
        return Robolectric.buildActivity(ReceiveMoneyActivity.class, next).setup().get();
    }

    static View find(View v, String text) {
        // A hidden view and everything under it count as absent, and text must equal the given
        // string exactly.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void alipayStaysUnpaidUntilTheCashierOrderIsPaid() throws Exception {
        Activity pay = openReceiveMoney();
        // The screen's texts serve as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(texts(pay).toString(), texts(pay).contains("鲜果便利店") && texts(pay).contains("¥268.50"));
        pay.findViewById(R.id.rb_ali).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        // not paid: the cashier page opens on an unpaid order of what is due
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayPlatformActivity.class.getName(), cashier.getComponent().getClassName());
        // trans_amount is the full 268.50, since nothing was paid in advance.
        assertEquals("268.50", cashier.getStringExtra("trans_amount"));
        assertFalse(backend.find("payments", "waybillNo", WAYBILL).get("paid").getAsBoolean());
        assertEquals("385", str(backend.find("waybills", "waybillNo", WAYBILL), "waybillStatus"));

        // the cashier page closes while the order is still unpaid: the screen stays and says so
        Activity page = Robolectric.buildActivity(PayPlatformActivity.class, cashier).setup().get();
        closeCashier(page);
        // Advances the main looper by six seconds, so work posted with a delay when the cashier
        // closed runs before the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // dialogRoot gives an empty view while no dialog shows, so the wait keeps polling instead
        // of failing.
        waitFor(() -> find(dialogRoot(), "支付未成功,请重新支付") != null);
        assertFalse(pay.isFinishing());
        assertEquals("385", str(backend.find("waybills", "waybillNo", WAYBILL), "waybillStatus"));

        // only the test marks the order paid; the next check finds it and the waybill is paid
        backend.find("payments", "waybillNo", WAYBILL).addProperty("paid", true);
        // Dismisses the notice, then confirms again so the screen checks the order once more, now
        // that it is paid.
        find(dialogRoot(), "确认").performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(pay::isFinishing);
        assertEquals("3", str(backend.find("waybills", "waybillNo", WAYBILL), "waybillStatus"));
        assertEquals("2004", str(backend.find("waybills", "waybillNo", WAYBILL), "payWay"));
        // back on the list, the paid waybill has left the delivering tab
        listScreen.restart().resume();
        // 配送中(1) shows that one waybill is left in the tab, and no visible 收款 remains.
        waitFor(() -> texts(listScreen.get()).contains("配送中(1)"));
        assertEquals(null, find(listScreen.get().getWindow().getDecorView(), "收款"));
    }

    @Test
    public void aPrepaidPartLeavesTheRestWithItsRoundingAndOnAccountLeavesItUnpaid() throws Exception {
        // With 0.05 paid, 268.50 − 0.05 = 268.45 is left to receive, and the screen also reports
        // ¥0.05 rounded off.
        backend.find("waybills", "waybillNo", WAYBILL).addProperty("amountPayed", "0.05");
        Activity pay = openReceiveMoney();
        assertEquals("¥268.45", ((TextView) pay.findViewById(R.id.tv_actual_receivable)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.tv_maling_amount)).getText().toString().contains("已抹零 ¥0.05"));
        // rb_none confirms without collecting anything: payWay 1000 and payStatus 10 are written,
        // and amountPayed stays at 0.05.
        pay.findViewById(R.id.rb_none).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(pay::isFinishing);
        assertEquals("1000", str(backend.find("waybills", "waybillNo", WAYBILL), "payWay"));
        assertEquals("10", str(backend.find("waybills", "waybillNo", WAYBILL), "payStatus"));
        assertEquals("0.05", str(backend.find("waybills", "waybillNo", WAYBILL), "amountPayed"));
    }

    /** Cash on delivery opens with cash chosen: the screen asks for what cash settles (less the rounding), as when cash is tapped. */
    @Test
    public void cashChosenOnOpeningAsksForTheRoundedCashAmount() {
        // Both extras are built from JSON with Gson, so the screen opens without the list or the
        // backend.
        PrePaymentInfo money = new Gson().fromJson("{\"goodsMoney\":\"268.50\",\"freightFee\":\"0\",\"reduceAmount\":\"0\",\"paidMoney\":\"0.05\","
                + "\"arMoney\":\"268.45\",\"agentArMoney\":\"268.45\",\"malingAmount\":\"0.05\",\"money\":\"268.40\"}", PrePaymentInfo.class);
        DeliveryWaybillInfo w = new Gson().fromJson("{\"waybillNo\":\"" + WAYBILL + "\",\"taskbillNo\":\"T202406010001\","
                + "\"receiveCustomerName\":\"鲜果便利店\",\"orderPaymentType\":1,\"isNoCashPay\":1}", DeliveryWaybillInfo.class);
        Activity pay = Robolectric.buildActivity(ReceiveMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceiveMoneyActivity.class)
                .putExtra(ReceiveMoneyActivity.EXTRA_PREPAYMENT_INFO, money).putExtra(ReceiveMoneyActivity.EXTRA_WAYBILL_INFO, w)).setup().get();
        // 268.40 = arMoney 268.45 − malingAmount 0.05, equal to the money field, and it is shown
        // as soon as the screen opens.
        assertEquals("¥268.40", ((TextView) pay.findViewById(R.id.tv_actual_receivable)).getText().toString());
    }

    @Test
    public void aWaybillPaidInAdvanceNeedsNoPayment() throws Exception {
        // Paying the whole 268.50 in advance leaves nothing due.
        backend.find("waybills", "waybillNo", WAYBILL).addProperty("amountPayed", "268.50");
        Activity pay = openReceiveMoney();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_no_pay_tip).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_pay_selector).getVisibility());
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(pay::isFinishing);
        assertEquals("1500", str(backend.find("waybills", "waybillNo", WAYBILL), "payWay"));
        assertEquals("3", str(backend.find("waybills", "waybillNo", WAYBILL), "waybillStatus"));
    }

    @Test
    public void theMerchantDetailOffersToCollectForItsHandedOverWaybill() {
        // Opens the merchant map for the task; listScreen stays null here, so closeList returns at
        // once.
        FragmentActivity map = MerchantDeliveryTest.openMap("T202406010001");
        waitFor(() -> MerchantDeliveryTest.merchantList(map) != null && texts(MerchantDeliveryTest.merchantList(map)).toString().contains("鲜果便利店"));
        map.findViewById(R.id.tvMerchantMapMerchantDetail).performClick();
        Activity details = next(map, MerchantDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.btnReceiverMoney).getVisibility() == View.VISIBLE);
        // Clears earlier intents, so the peek below waits for the one this click starts.
        shadowOf(details).clearNextStartedActivities();
        details.findViewById(R.id.btnReceiverMoney).performClick();
        // The click shows a bottom wheel dialog, and its confirm starts the receive-money screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Activity pay = next(details, ReceiveMoneyActivity.class);
        assertTrue(texts(pay).toString(), texts(pay).contains("¥268.50"));
        // Opening the screen writes nothing to the backend, so the status is still 385.
        assertEquals("385", str(backend.find("waybills", "waybillNo", WAYBILL), "waybillStatus"));
    }

    /** The cashier page's own close call (driverPayClose.callNativeMethodFromJs). */
    private static void closeCashier(Activity page) throws Exception {
        // The interface the page registered as driverPayClose sits on the WebView's shadow, and
        // invoking its method closes the page as the page's script would.
        WebView web = findWebView(page.getWindow().getDecorView());
        Object js = shadowOf(web).getJavascriptInterface("driverPayClose");
        Method close = js.getClass().getMethod("callNativeMethodFromJs");
        close.invoke(js);
    }

    private static WebView findWebView(View v) {
        // Depth-first in child order: returns the first WebView found, or null when there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static View dialogRoot() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // With no dialog showing, a new detached view is returned, so find on it gives null
        // instead of touching a missing window.
        return d == null || !d.isShowing() ? new View(RuntimeEnvironment.getApplication()) : d.getWindow().getDecorView();
    }
}
