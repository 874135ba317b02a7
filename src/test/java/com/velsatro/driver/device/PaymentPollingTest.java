/*
 * Tests the background payment polling. AlipayPendingService re-checks waybills marked as pending
 * and clears the mark once the backend reports the order paid. AlipayStatusQueryService posts an
 * AlipayStatusEvent for each answer and stops after its time window. Tests flip the backend
 * payment's paid flag themselves and reset it in finally, because the same payment record serves
 * every test. An Events subscriber collects the statuses; it registers on construction and is
 * unregistered at the end.
 */
package com.velsatro.driver.device;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillItemBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.service.AlipayPendingService;
import com.velsatro.driver.service.AlipayStatusQueryService;
import com.velsatro.driver.ui.delivery.entity.AlipayStatusParams;
import com.velsatro.driver.ui.delivery.event.AlipayStatusEvent;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment status polled in the background (every 5 s) at the payment stand-in, which answers unpaid until a test pays. */
public class PaymentPollingTest extends AppTestBase {

    @Test
    public void pendingWaybillShowsPaidOncePaid() {
        signIn("13800000001");
        DeliveryTaskInfo task = new Gson().fromJson("{\"taskbillNo\":\"T202406010001\",\"taskStatus\":\"1\",\"distributeType\":10}", DeliveryTaskInfo.class);
        Activity list = Robolectric.buildActivity(DeliverWaybillListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DeliverWaybillListActivity.class).putExtra(DeliverWaybillListActivity.EXTRA_TASK_INFO, task)).setup().get();
        // Waits for the list to load the task's waybills, which also stores the row that stored()
        // reads next.
        waitFor(() -> texts(list).contains("501 # 鲜果便利店"));
        // the cashier left the waybill waiting for Alipay (the page that marks it is not in the tree)
        WaybillItemBean row = stored();
        // These three fields mark the waybill as waiting for payment; the order number must match
        // the backend payment that is set paid below.
        row.setIsAlipayPending("1");
        row.setAlipayOrderNo("ALI2026121800001");
        row.setAmountPay("268.50");
        WaybillItemDao.updateItem(row);
        // the customer pays: set by the test alone
        backend.find("payments", "payOrderNo", "ALI2026121800001").addProperty("paid", true);

        // the main screen makes sure the polling service runs
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = nextService(AlipayPendingService.class);
        ServiceController<AlipayPendingService> service = Robolectric.buildService(AlipayPendingService.class, started).create().startCommand(0, 1);
        try {
            // The service clears the pending mark to an empty string once the order is paid, so
            // that is what the poll waits for.
            await(() -> "".equals(stored().getIsAlipayPending()));
            waitFor(() -> texts(list).contains("已完成(1)"));
            assertTrue(stored().getItemJson().contains("\"payStatus\":\"20\""));
            assertTrue(texts(list).contains("配送中(1)"));
        } finally {
            // Destroying the service stops its polling, and paid is reset so other tests start
            // from an unpaid order.
            service.destroy();
            backend.find("payments", "payOrderNo", "ALI2026121800001").addProperty("paid", false);
        }
    }

    @Test
    public void queryReportsUnpaidOnceThenPaid() {
        signIn("13800000001");
        Events events = new Events();
        ServiceController<AlipayStatusQueryService> service = query("ALI2026121800001", System.currentTimeMillis());
        try {
            // The first status must arrive while the order is still unpaid; the exact list below
            // then shows that each status was posted once, in this order.
            await(() -> events.statuses.contains("1"));
            backend.find("payments", "payOrderNo", "ALI2026121800001").addProperty("paid", true);
            await(() -> events.statuses.contains("2"));
            assertEquals(List.of("1", "2"), events.statuses);
        } finally {
            service.destroy();
            EventBusUtils.unregister(events);
            backend.find("payments", "payOrderNo", "ALI2026121800001").addProperty("paid", false);
        }
    }

    @Test
    public void unknownOrderFailsOnceTheWindowIsOver() {
        signIn("13800000001");
        Events events = new Events();
        // begun more than the 300 s the query keeps trying
        ServiceController<AlipayStatusQueryService> service = query("ALI-UNKNOWN", System.currentTimeMillis() - 301_000);
        try {
            // Begun 301 s ago, just past the 300 s window, so the first answer ends the query: one
            // status, and the service stops itself.
            await(() -> !events.statuses.isEmpty());
            assertEquals(List.of("0"), events.statuses);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            service.destroy();
            EventBusUtils.unregister(events);
        }
    }

    /**
     * Builds the intent with the extras the query service reads: beginTime in epoch milliseconds,
     * the task and waybill numbers, and the params naming the order.
     */
    private static ServiceController<AlipayStatusQueryService> query(String orderNo, long beginTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayStatusQueryService.class)
                .putExtra("beginTime", beginTime).putExtra("taskbillNo", "T202406010001").putExtra("waybillNo", "W240601000101")
                .putExtra("queryParams", new AlipayStatusParams("D10001", 1, orderNo));
        return Robolectric.buildService(AlipayStatusQueryService.class, intent).create().startCommand(0, 1);
    }

    public static class Events {
        /**
         * A copy-on-write list, because statuses may be added from the poster's thread while the
         * test reads the list.
         */
        final List<String> statuses = new CopyOnWriteArrayList<>();

        /**
         * Registers at once, so it misses no event posted after construction; each test
         * unregisters it in finally.
         */
        Events() {
            EventBusUtils.register(this);
        }

        @Subscribe
        public void on(AlipayStatusEvent e) {
            statuses.add(e.getPayStatus());
        }
    }

    private static WaybillItemBean stored() {
        // Reads the row afresh on every call, so polling conditions see what the service last
        // wrote.
        return WaybillItemDao.queryByWaybillNo("T202406010001", "W240601000101");
    }

    /** The services poll on their own timer every 5 s: waits up to 30 s for the condition. */
    private static void await(BooleanSupplier condition) {
        // Idles the main looper between 50 ms sleeps, so posted main-thread work runs while the
        // services' timers keep real time, for up to 30 s.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
