/*
 * Robolectric tests of the waybill list for the seeded task T202406010001, and of the detail and
 * map screens it opens, all against a fake backend. Before each test the stored waybill items of
 * that task are deleted so the list loads from the backend. After each test the status and
 * delivered fields are removed from both seeded waybills. Helpers find a tab's RecyclerView, lay
 * it out at a fixed size so its rows exist as views, find a row by merchant text, and tap a row's
 * button only after the list's tap guard has passed. The tests check on-screen labels together
 * with the backend waybill status.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.fragment.DeliverWaybillDoneListFragment;
import com.velsatro.driver.ui.delivery.activity.WaybillListForMapActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliverWaybillListTest extends AppTestBase {
    /**
     * The two seeded waybills of the task; restoreWaybills resets each of them.
     */
    private static final String[] WAYBILLS = {"W240601000101", "W240601000102"};

    @org.junit.Before
    public void forgetCachedWaybills() {
        com.velsatro.driver.plugin.deliver.dao.WaybillItemDao.deleteAllItemsByTaskbillNo("T202406010001");
    }

    @After
    public void restoreWaybills() {
        for (String no : WAYBILLS) {
            // The keys are removed rather than set to a value, so the next test starts from
            // records without a status; the tests' own addProperty calls and the app's updates
            // both write here.
            backend.find("waybills", "waybillNo", no).remove("waybillStatus");
            backend.find("waybills", "waybillNo", no).remove("delivered");
        }
    }

    /** Signs in and opens the 1.0 waybill list of the seeded task. */
    static DeliverWaybillListActivity open() {
        signIn("13800000001");
        return list().setup().get();
    }

    /** The 1.0 waybill list of the seeded task, as the task list's row opens it (built, not yet set up). */
    public static ActivityController<DeliverWaybillListActivity> list() {
        // The task's status "1" is the same value the start button writes in the task list test,
        // so the list sees a task already being delivered.
        DeliveryTaskInfo task = new Gson().fromJson("{\"taskbillNo\":\"T202406010001\",\"taskStatus\":\"1\",\"distributeType\":10,"
                + "\"batchName\":\"早班\",\"deliveryTime\":1717200000}", DeliveryTaskInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverWaybillListActivity.class)
                .putExtra(DeliverWaybillListActivity.EXTRA_TASK_INFO, task);
        // Returned unstarted so a caller can drive the lifecycle itself; open calls setup on it.
        return Robolectric.buildActivity(DeliverWaybillListActivity.class, intent);
    }

    /** The list of a tab (0 delivering, 1 done), laid out, once it shows rows. */
    static RecyclerView tab(DeliverWaybillListActivity a, int i) {
        // The code assumes fragment order matches tab order, so it waits until both tab fragments
        // are attached before indexing.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        RecyclerView rv = f.getView().findViewById(R.id.rv_layout_common);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The explicit measure and layout make the list bind its rows into child views at a known
        // size; the 4000 px height leaves room for both seeded rows, and without this
        // getChildCount could stay 0 and row would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row of a merchant in a tab's list. */
    static View row(DeliverWaybillListActivity a, int tab, String merchant) {
        RecyclerView rv = tab(a, tab);
        // Only rows that exist as child views are searched; if no row matches, row returns null
        // and button turns that into "".
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(merchant)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Taps a row's button as a person would: the list refuses taps less than 2 s (of the wall clock) after the last. */
    static void tapButton(DeliverWaybillListActivity a, String merchant) {
        long now = System.currentTimeMillis();
        // The wait lasts 2100 ms of real time, 100 ms past the guard, and counts from this call,
        // so every tap, the first included, costs over two seconds.
        waitFor(() -> System.currentTimeMillis() - now > 2100);
        row(a, 0, merchant).findViewById(R.id.btn_item_waybill_confirm).performClick();
    }

    @SuppressWarnings("unchecked")
    static DeliveryWaybillInfo item(DeliverWaybillListActivity a, String waybillNo) {
        // The objects are returned from the adapter's own data, so a reference comparison can tell
        // whether the list has replaced an item after a reload.
        for (DeliveryWaybillInfo w : ((BaseQuickAdapter<DeliveryWaybillInfo, ?>) tab(a, 0).getAdapter()).getData()) {
            if (waybillNo.equals(w.getWaybillNo())) return w;
        }
        return null;
    }

    static String status(String waybillNo) {
        return Backend.str(backend.find("waybills", "waybillNo", waybillNo), "waybillStatus");
    }

    static String button(DeliverWaybillListActivity a, String merchant) {
        View r = row(a, 0, merchant);
        // An empty string rather than null lets the waitFor conditions call equals on a constant
        // while the row is not yet shown.
        return r == null ? "" : ((android.widget.TextView) r.findViewById(R.id.btn_item_waybill_confirm)).getText().toString();
    }

    @Test
    public void arrivingAndHandingOverAWaybillShowsItDeliveredInItsDetail() {
        DeliverWaybillListActivity a = open();
        // The tests wait for the row's first button label before anything else, so the list has
        // loaded with both waybills in the delivering tab.
        waitFor(() -> "已送达".equals(button(a, "501 # 鲜果便利店")));
        System.out.println("waybills: " + texts(a));
        assertTrue(texts(a).contains("配送中(2)"));

        // The first tap moves the backend status to "2" and changes the label; the second moves it
        // to "385", changes the label again and shows a toast.
        tapButton(a, "501 # 鲜果便利店");
        waitFor(() -> "送达".equals(button(a, "501 # 鲜果便利店")));
        assertEquals("2", status("W240601000101"));
        tapButton(a, "501 # 鲜果便利店");
        waitFor(() -> "收款".equals(button(a, "501 # 鲜果便利店")));
        assertEquals("385", status("W240601000101"));
        assertEquals("妥投成功", ShadowToast.getTextOfLatestToast());

        row(a, 0, "501 # 鲜果便利店").performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliverWaybillDetailActivity.class.getName(), i.getComponent().getClassName());
        // The recorded launch intent is used to build a real detail activity, so the detail is
        // checked with the extras the list put in.
        DeliverWaybillDetailActivity d = Robolectric.buildActivity(DeliverWaybillDetailActivity.class, i).setup().get();
        RecyclerView goods = d.findViewById(R.id.rv_waybill_detail_oilist);
        // Same explicit layout as in tab, so the goods rows exist as child views.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 4000);
        System.out.println("detail: " + texts(d));
        assertTrue(texts(d).containsAll(List.of("W240601000101", "赵女士", "富士苹果一级果", "香蕉整箱")));
        // delivered: no expiry entry, its goods no longer open the adjust screen
        assertEquals(View.INVISIBLE, goods.getChildAt(0).findViewById(R.id.tv_waybill_oi_lapse).getVisibility());
        // Launches already queued are cleared, so the null check below only sees a start caused by
        // the tap on the goods row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        goods.getChildAt(0).performClick();
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** Delivering holds what is not done ("3"), done the rest; each tab counts its waybills. */
    @Test
    public void tabsSplitDoneFromDelivering() {
        // Setting only W240601000102 to "3" before the list opens puts it in the done tab and
        // leaves W240601000101 delivering, one item per tab.
        backend.find("waybills", "waybillNo", "W240601000102").addProperty("waybillStatus", "3");
        DeliverWaybillListActivity a = open();
        RecyclerView done = tab(a, 1);
        assertTrue(a.getSupportFragmentManager().getFragments().get(1) instanceof DeliverWaybillDoneListFragment);
        assertTrue(texts(done).contains("502 # 好邻居超市"));
        assertTrue(texts(done).contains("已收款"));
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals(1, tab(a, 0).getAdapter().getItemCount());
        assertTrue(texts(a).containsAll(List.of("配送中(1)", "已完成(1)")));
    }

    /** A waybill the server no longer has as arrived: the check names it, going on is refused and it stays. */
    @Test
    public void handingOverAWaybillNotArrivedIsRefused() {
        DeliverWaybillListActivity a = open();
        waitFor(() -> "已送达".equals(button(a, "502 # 好邻居超市")));
        // This reference is kept so the wait below can tell when the list has reloaded the waybill
        // as a new object.
        DeliveryWaybillInfo before = item(a, "W240601000102");
        tapButton(a, "502 # 好邻居超市");
        // the list marks it arrived and reloads it from the server
        waitFor(() -> item(a, "W240601000102") != before && "送达".equals(button(a, "502 # 好邻居超市")));
        // After the app has marked the waybill arrived, the backend status is set back to "1", so
        // the server no longer has it as arrived when the second tap checks it.
        backend.find("waybills", "waybillNo", "W240601000102").addProperty("waybillStatus", "1");
        tapButton(a, "502 # 好邻居超市");
        // The same latest-dialog lookup is used again after the tap, so the wait below only passes
        // once the failure dialog has replaced the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("运单W240601000102尚未送达，确定妥投吗？"));
        click(dialog(), "继续妥投");
        waitFor(() -> texts(dialog()).contains("妥投失败"));
        assertTrue(texts(dialog()).contains("运单W240601000102尚未送达，不能妥投"));
        // The backend status stays "1" because the refused handover writes nothing.
        assertEquals("1", status("W240601000102"));
    }

    /** The map from the list's title bar has a page for each waybill the list cached, with its merchant. */
    @Test
    public void mapShowsTheTasksMerchants() {
        DeliverWaybillListActivity a = open();
        waitFor(() -> "已送达".equals(button(a, "502 # 好邻居超市")));
        // click searches the whole window for a TextView whose full text matches the title bar
        // label.
        click(a.getWindow().getDecorView(), "地图");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WaybillListForMapActivity.class.getName(), i.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(WaybillListForMapActivity.class, i).setup().get();
        assertTrue(texts(map).containsAll(List.of("501 # 鲜果便利店", "502 # 好邻居超市", "朝阳区建国路1号")));
    }

    /** A waybill whose merchant has no place on the map: tapping its address opens no navigation. */
    @Test
    public void addressOfAWaybillWithoutAPlaceOpensNoNavigation() {
        com.google.gson.JsonObject shop = backend.find("merchants", "merchantId", "502");
        // The removed value is put back in finally, even if the test fails, so later tests see the
        // merchant with its place again.
        com.google.gson.JsonElement lat = shop.remove("lat");
        try {
            DeliverWaybillListActivity a = open();
            waitFor(() -> row(a, 0, "502 # 好邻居超市") != null);
            // Earlier launches are cleared, so only a start caused by the address tap would be
            // seen.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            row(a, 0, "502 # 好邻居超市").findViewById(R.id.tv_item_waybill_receiver_address).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            shop.add("lat", lat);
        }
    }

    static View dialog() {
        // Throws if no dialog has been shown yet; the refused test therefore waits for a non-null
        // dialog first.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    static void click(View root, String text) {
        // Only an exact match of the whole text counts; the search is depth-first and keeps going
        // after a match, so every matching TextView under root gets clicked.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) click(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }
}
