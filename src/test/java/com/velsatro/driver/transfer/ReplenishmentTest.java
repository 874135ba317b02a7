/*
 * Drives the replenishment order screens against the backend's replenish store: listing orders
 * with their totals, taking an order, opening its detail and paying for it. open() is the shared
 * entry point; it signs in and follows the home task card's button to the order list. payScreen()
 * continues from there through the second order's detail to its payment screen. order() reads and
 * edits the backend's order objects in place, so tests can set prices or payment state before the
 * screens load them.
 */
package com.velsatro.driver.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsDetailActivity;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsTaskListActivity;
import com.velsatro.driver.ui.appendgoods.activity.ReceiveMoneyActivity2;
import com.velsatro.driver.ui.delivery.activity.PayPlatformActivity;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReplenishmentTest extends TransferTestBase {

    /** From the task tab's deliver card, whose replenishment button opens the task's orders. */
    private static AppendGoodsTaskListActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000001");
        // The main screen is built from the intent that sign-in started, so it receives the extras
        // that sign-in put there.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // replenishButton returns null until the task fragment has a view and the card's button is
        // found, so this one poll covers both.
        waitFor(() -> replenishButton(main) != null);
        replenishButton(main).performClick();
        return next(null, AppendGoodsTaskListActivity.class);
    }

    /**
     * Searches the main screen's fragments for the task tab. It returns null while that tab has no
     * view, or the lookup's null if the card's button is not in the view.
     */
    private static View replenishButton(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTaskFragment && f.getView() != null) return f.getView().findViewById(R.id.btnItemTaskReplenishmentTask);
        }
        return null;
    }

    @Test
    public void ordersShowTheirTotalsAndTakingOneMovesItOn() {
        signIn("13800000001");
        AppendGoodsTaskListActivity list = open();
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        // Tab 0 lists the orders and tab 1 shows the task's total.
        View orders = tabs.get(0).getView();
        waitFor(() -> withText(orders, "501#鲜果便利店") != null);
        // The first order must show its to-be-taken status, goods summary and amount of 100.60.
        // The message argument prints every text found if the check fails.
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.Arrays.asList("待领取", "富士苹果2箱/西红柿3斤", "100.60")));
        RecyclerView rv = (RecyclerView) row(orders, "501#鲜果便利店").getParent();
        // The list holds two orders, this one at 100.60 and the second at 28.00. So the total tab
        // should reach 100.60 + 28.00 = 128.60, which is checked as containing 128.6.
        assertEquals(2, rv.getAdapter().getItemCount());
        View total = tabs.get(1).getView();
        waitFor(() -> texts(total).toString().contains("128.6"));

        // Taking the first order needs the confirmation dialog's OK. The backend then marks the
        // order status 200, and the row's button changes to collect money.
        withText(row(orders, "501#鲜果便利店"), "领取").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "200".equals(str(order("R202406010001"), "status")));
        waitFor(() -> withText(row(orders, "501#鲜果便利店"), "收款") != null);

        // The second row is scrolled to before its store text is sought, because withText only
        // searches views that are currently in the tree.
        rv.scrollToPosition(1);
        waitFor(() -> withText(orders, "502#好邻居超市") != null);
        row(orders, "502#好邻居超市").performClick();
        // Clicking the row starts the detail screen. The test takes that intent and builds the
        // detail from it, which must show the egg item and a receivable of 28.00.
        Intent detail = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(AppendGoodsDetailActivity.class, detail).setup().get();
        assertTrue(texts(d).toString(), texts(d).containsAll(java.util.Arrays.asList("鸡蛋", "应收货款 ￥28.00")));
    }

    /** An item whose replenishment price is not entered yet counts as nothing in the task's total. */
    @Test
    public void anItemWithoutItsPriceYetCountsAsNothingInTheTotal() {
        // RI2's price is blanked in the backend before open(), so the first load sees it. The
        // total then drops from 128.6 to 119.0, which means that item had counted 128.6 − 119.0 =
        // 9.60.
        for (com.google.gson.JsonElement e : order("R202406010001").getAsJsonArray("replenishOrderItems")) {
            if ("RI2".equals(str(e.getAsJsonObject(), "replenishOmcItemId"))) e.getAsJsonObject().addProperty("replenishmentPrice", "");
        }
        AppendGoodsTaskListActivity list = open();
        View total = list.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(total).toString().contains("119.0"));
    }

    /** A taken order's detail works out the money and offers payment; paying online hands the order's money to the
     *  cashier page, as the payment check answers unpaid, and the order stays to be paid. */
    @Test
    public void payingATakenOrderOnlineGoesToTheCashierUnpaid() {
        ReceiveMoneyActivity2 pay = payScreen();
        assertTrue(texts(pay).contains("28.00"));
        // Choosing online payment and pressing OK makes the screen check payment. While the order
        // is unpaid, it starts the cashier page with the order's amount and a trans_no made of the
        // order number followed by -1.
        pay.findViewById(R.id.tvOnline).performClick();
        pay.findViewById(R.id.btnOk).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayPlatformActivity cashier = next(null, PayPlatformActivity.class);
        assertEquals("28.00", cashier.getIntent().getStringExtra("trans_amount"));
        assertEquals("R202406010002-1", cashier.getIntent().getStringExtra("trans_no"));
        // The order stays at its taken status of 200, and the payment screen stays open.
        assertEquals("200", str(order("R202406010002"), "status"));
        assertTrue(!pay.isFinishing());
    }

    /** Once the order is paid (set here by the test: the stand-in never pays), the check closes the payment screen. */
    @Test
    public void aPaidOrderClosesThePaymentScreen() {
        ReceiveMoneyActivity2 pay = payScreen();
        // Marking the backend order paid before confirming makes the payment check succeed, which
        // finishes the screen with a success toast.
        order("R202406010002").addProperty("paid", true);
        pay.findViewById(R.id.tvOnline).performClick();
        pay.findViewById(R.id.btnOk).performClick();
        waitFor(pay::isFinishing);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
    }

    /** The payment screen of the taken order of 好邻居超市, from its detail's confirm button. */
    private static ReceiveMoneyActivity2 payScreen() {
        AppendGoodsTaskListActivity list = open();
        View orders = list.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        // Waiting for exactly two items makes sure both orders are bound before the second one is
        // scrolled to and opened.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        rv.scrollToPosition(1);
        waitFor(() -> withText(orders, "502#好邻居超市") != null);
        row(orders, "502#好邻居超市").performClick();
        AppendGoodsDetailActivity d = next(list, AppendGoodsDetailActivity.class);
        // tvOK on the detail starts the payment screen. Polling until a start is pending keeps the
        // test from taking it too early.
        d.findViewById(R.id.tvOK).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        return next(d, ReceiveMoneyActivity2.class);
    }

    /**
     * Searches the backend's replenish orders one by one by order number and returns the live
     * object, so edits change what the app loads next. Returns null when no order matches.
     */
    private static com.google.gson.JsonObject order(String no) {
        for (com.google.gson.JsonElement e : backend.db.getAsJsonObject("replenish").getAsJsonArray("orders")) {
            if (no.equals(str(e.getAsJsonObject(), "replenishOrderNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Climbs from the view showing the text to the RecyclerView's direct child, which is the
     * clickable row. The text must be present, since a null from withText would fail at getParent.
     */
    private static View row(View list, String text) {
        View v = withText(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
