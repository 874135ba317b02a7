/*
 * Drives the pickup screens against the backend's in-memory db, starting from the seeded pending
 * pickup P240601001. openPickups signs in, routes to the pickup list and waits for that pickup on
 * the pending tab, and openDetail opens its detail. Each test then works the screens the way a
 * driver would: it confirms the pickup, adjusts quantities, moves it to another batch, stops it or
 * opens its work orders and map. It checks both the visible text and the stored record that
 * pickupInStore returns. The menu, alert, confirmDialog and fragment helpers find the popup,
 * dialogs and tabs the screens create, and the base class closes every screen opened through start
 * after each test.
 */
package com.velsatro.driver.pickup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.pickup.activity.PickUpDetailActivity;
import com.velsatro.driver.ui.pickup.activity.PickUpDetailAdjustActivity;
import com.velsatro.driver.ui.pickup.activity.PickUpMapModelActivity;
import com.velsatro.driver.ui.pickup.activity.PickupMaterialAdjustActivity;
import com.velsatro.driver.ui.pickup.activity.WorkOrderDetailActivity;
import com.velsatro.driver.ui.pickup.activity.WorkOrderListActivity;
import com.velsatro.driver.ui.pickup.fragment.PickingUpDoneFragment;
import com.velsatro.driver.ui.pickup.fragment.PickingUpFragment;
import com.velsatro.driver.ui.pickup.vm.WorkOrderListViewModel;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickUpTest extends ScreensTestBase {

    @Test
    public void pendingAndFinishedPickupsAreListedApart() {
        PickUpActivity pickup = openPickups();
        // The tab titles carry counts in parentheses, so waiting for both titles means both tab
        // lists have loaded.
        waitFor(() -> texts(pickup).contains("取件中(1)") && texts(pickup).contains("已完成(1)"));
        View done = fragment(pickup, PickingUpDoneFragment.class).getView();
        waitFor(() -> texts(done).toString().contains("P240531007"));
        assertTrue(texts(done).toString().contains("好邻居超市"));
        // The finished pickup must appear only on the finished tab, not on the pending one as
        // well.
        assertFalse(texts(fragment(pickup, PickingUpFragment.class).getView()).toString().contains("P240531007"));
    }

    /** The driver opens the pending pickup, takes the goods and confirms: it leaves the pending list for the finished one. */
    @Test
    public void confirmedPickupLeavesThePendingList() {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        assertTrue(texts(detail).contains("富士苹果(一级果)"));
        assertTrue(texts(detail).contains("周转筐"));
        detail.findViewById(R.id.tv_done).performClick();
        waitFor(() -> confirmDialog() != null);
        // The confirm dialog's body is read through its decor view, because the message is not
        // part of the detail activity's own views.
        assertTrue(texts(confirmDialog().getWindow().getDecorView()).contains("商户选择退款到 无需收款"));
        confirmDialog().findViewById(R.id.ui_common_tv_dialog_confirm_confirm).performClick();
        // The detail screen finishes only after the confirm has gone through, so it marks the
        // point where the lists can refresh.
        waitFor(detail::isFinishing);
        View pending = fragment(pickup, PickingUpFragment.class).getView();
        // The seeded pickup moves from pending to finished: the pending count drops from 1 to 0
        // and the finished count rises from 1 to 2.
        waitFor(() -> !texts(pending).toString().contains("P240601001") && texts(pickup).contains("取件中(0)") && texts(pickup).contains("已完成(2)"));
        // The stored record, not only the screen, must show the confirmed status, 200.
        assertEquals(200, pickupInStore().get("status").getAsInt());
    }

    /** Quantities taken: a material taken in fewer pieces shows on the pickup; more than the store asked to return is refused. */
    @Test
    public void adjustedQuantitiesStayWithinWhatTheStoreAsked() throws IOException {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        ((android.view.ViewGroup) detail.findViewById(R.id.ll_matter)).getChildAt(0).performClick();
        // start opens the activity that the tap on the first material row launched from the detail
        // screen.
        PickupMaterialAdjustActivity material = start(detail, PickupMaterialAdjustActivity.class);
        ((EditText) material.findViewById(R.id.etMaterialAdjustNum)).setText("4");
        material.findViewById(R.id.btnMaterialAdjustCommit).performClick();
        // A count of 4 is refused and 2 is accepted, so the store asked for at least 2 but fewer
        // than 4 pieces; the toast is shown before anything is saved.
        assertEquals("退物资数量必须小于等于发起数量", ShadowToast.getTextOfLatestToast());
        ((EditText) material.findViewById(R.id.etMaterialAdjustNum)).setText("2");
        material.findViewById(R.id.btnMaterialAdjustCommit).performClick();
        waitFor(material::isFinishing);
        waitFor(() -> texts(detail).contains("2.0"));
        // A delta of 0 makes the stored returnNum compare exactly to 2.0.
        assertEquals(2.0, pickupInStore().getAsJsonArray("materialList").get(0).getAsJsonObject().get("returnNum").getAsDouble(), 0);

        // goods: more than the store asked for is refused on the screen, before any photo is sent
        ((android.view.ViewGroup) detail.findViewById(R.id.ll_goods)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        PickUpDetailAdjustActivity goods = start(detail, PickUpDetailAdjustActivity.class);
        ((EditText) goods.findViewById(R.id.edAdjustDriverTakeNum)).setText("6");
        ((EditText) goods.findViewById(R.id.edAdjustDriverTakeDesc)).setText("商户多报");
        goods.findViewById(R.id.btnAdjustGoodsCommit).performClick();
        assertEquals("实际退量不能大于发起退货量", ShadowToast.getTextOfLatestToast());
        // The stored goods quantity is still 5.0 after the refusal, so 6 exceeds the 5 the store
        // asked for while 4 is within it.
        assertEquals(5.0, pickupInStore().getAsJsonArray("commodityList").get(0).getAsJsonObject().get("returnNum").getAsDouble(), 0);

        // within it, with a photo of what was taken: the pickup keeps the new quantity
        ((EditText) goods.findViewById(R.id.edAdjustDriverTakeNum)).setText("4");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apples.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×30 JPEG file is written so the photo grid has an actual image to read and
            // upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file back as the result of the album picker that
        // UploadPhotoGridView.ALBUM_CODE identifies, just as a gallery choice would.
        shadowOf(goods).callOnActivityResult(UploadPhotoGridView.ALBUM_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        goods.findViewById(R.id.btnAdjustGoodsCommit).performClick();
        waitFor(goods::isFinishing);
        // The detail row shows the new quantity with its unit once the adjust screen has finished.
        waitFor(() -> texts(detail).contains("4.0(斤)"));
        // The description typed before the refused attempt is kept and stored under rDriverDesc
        // with the accepted quantity.
        assertEquals("商户多报", Backend.str(pickupInStore().getAsJsonArray("commodityList").get(0).getAsJsonObject(), "rDriverDesc"));
    }

    /** Moved to another day's batch: the pickup leaves today's pending list. */
    @Test
    public void pickupMovedToAnotherDayLeavesThePendingList() {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        menu(detail, 1); // 改日取件
        AlertDialog another = alert("请选择改日批次:");
        assertEquals(3, ((Spinner) another.findViewById(R.id.spinner)).getAdapter().getCount()); // the next three days' batches
        // Confirms the batch selected when the dialog opened.
        another.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // A pickup moved to another day leaves the pending tab but is not counted as finished, so
        // the finished count stays at 1.
        waitFor(() -> texts(pickup).contains("取件中(0)") && texts(pickup).contains("已完成(1)"));
        // The stored record holds the chosen day under anotherDay.
        assertEquals("2024-06-02", Backend.str(pickupInStore(), "anotherDay"));
    }

    /** Stopped with the store's reason: the pickup leaves the pending list and can no longer be moved. */
    @Test
    public void stoppedPickupLeavesThePendingList() {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        menu(detail, 0); // 终止取件
        // Confirms the reason selected when the dialog opened.
        alert("请选择拒收原因:").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "终止成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored record shows the stopped status, 520.
        assertEquals(520, pickupInStore().get("status").getAsInt());
        View pending = fragment(pickup, PickingUpFragment.class).getView();
        waitFor(() -> !texts(pending).toString().contains("P240601001") && texts(pickup).contains("取件中(0)"));
        menu(detail, 1); // 改日取件 on the stopped pickup
        // Trying to move the stopped pickup brings a toast naming it as already handled, instead
        // of the batch dialog.
        waitFor(() -> "取件单P240601001已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pickup's customer-service work orders, and the map of pending pickups, open on the seeded pickup. */
    @Test
    public void workOrdersAndMapShowThePickup() {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        menu(detail, 2); // 工单信息
        WorkOrderListActivity orders = start(detail, WorkOrderListActivity.class);
        // The work order list loads asynchronously, so the test waits for the seeded order number
        // to appear.
        waitFor(() -> texts(orders).contains("GD20240601001"));
        ((androidx.recyclerview.widget.RecyclerView) orders.findViewById(R.id.rv)).getChildAt(0).performClick();
        WorkOrderDetailActivity order = start(orders, WorkOrderDetailActivity.class);
        // The work order detail shows the store's complaint text for the seeded order.
        assertTrue(texts(order).contains("商户反馈苹果有磕碰，申请退货5斤"));

        // The map view is opened from the list screen's own title menu, not from the detail
        // screen.
        menu(pickup, 0); // 地图模式
        PickUpMapModelActivity map = start(pickup, PickUpMapModelActivity.class);
        androidx.viewpager.widget.ViewPager cards = map.findViewById(R.id.vp_common);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2); // a card for each of the day's pickups
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the next frame lays the cards out
        // The cards are read only after the extra frame, since the pager's pages have no laid-out
        // text before it.
        assertTrue(texts(cards).toString().contains("P240601001"));
    }

    /** A work order closed since the list opened: the refreshed list no longer shows it. */
    @Test
    public void refreshedWorkOrdersDropTheClosedOnes() {
        PickUpActivity pickup = openPickups();
        PickUpDetailActivity detail = openDetail(pickup);
        menu(detail, 2); // 工单信息
        WorkOrderListActivity orders = start(detail, WorkOrderListActivity.class);
        waitFor(() -> texts(orders).contains("GD20240601001"));
        // Removing the order straight from the db makes it look as if it was closed after the list
        // had loaded.
        backend.db.getAsJsonObject("pickup").getAsJsonArray("workOrders").remove(0);
        WorkOrderListViewModel vm = BaseActivity.obtainViewModel(orders, WorkOrderListViewModel.class);
        // Loading again through the screen's ViewModel takes the same data path as a refresh on
        // the screen.
        vm.loadOrderList("P240601001"); // what the pull to refresh does
        // The test waits for the LiveData to empty before it checks the laid-out list.
        waitFor(() -> vm.getOrderList().getValue().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the next frame lays the list out
        assertFalse(texts(orders).contains("GD20240601001"));
    }

    /**
     * Every test starts here: a fixed driver signs in, the router URI starts the pickup list, and
     * start picks up the activity the application launched.
     */
    private PickUpActivity openPickups() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://SMQJ/SMQJ");
        PickUpActivity pickup = start(null, PickUpActivity.class);
        View pending = fragment(pickup, PickingUpFragment.class).getView();
        // Waiting for the seeded pickup on the pending tab makes sure the list has loaded before
        // any row is tapped.
        waitFor(() -> texts(pending).toString().contains("P240601001"));
        return pickup;
    }

    /** A tap on the pending pickup's row opens its detail. */
    private PickUpDetailActivity openDetail(PickUpActivity pickup) {
        // The adapter is reached directly, and its click listener is called with a null view at
        // position 0, which is the seeded pending pickup; no laid-out row is needed.
        BaseQuickAdapter rows = (BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView) fragment(pickup, PickingUpFragment.class).getView()
                .findViewById(R.id.task_list)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        PickUpDetailActivity detail = start(pickup, PickUpDetailActivity.class);
        // The detail has loaded once its pickup-number line shows P240601001.
        waitFor(() -> texts(detail).contains("取件号:P240601001"));
        return detail;
    }

    /** A tap on the title bar's menu, then on its item at the position. */
    private static void menu(Activity a, int position) {
        a.findViewById(R.id.rl_commit_btn).performClick();
        // The popup is the most recent one Robolectric saw, so this must run right after the tap
        // that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.title_menu_list)).performItemClick(null, position, position);
    }

    private static AlertDialog alert(String title) {
        // Waits until the newest dialog is an AlertDialog and still showing, so an older or
        // dismissed dialog is never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title makes a test fail at once if some other dialog came up.
        assertEquals(title, shadowOf(d).getTitle().toString());
        return d;
    }

    /**
     * The dialog is found by its confirm button, and only while it is showing; null lets callers
     * wait for it with waitFor.
     */
    private static Dialog confirmDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ui_common_tv_dialog_confirm_confirm) != null) return d;
        }
        return null;
    }

    /** The seeded pickup P240601001 as the stand-in keeps it. */
    static JsonObject pickupInStore() {
        // Looks up the record by pickUpNo in the db's pickup list.
        for (com.google.gson.JsonElement e : backend.db.getAsJsonObject("pickup").getAsJsonArray("pickups")) {
            if ("P240601001".equals(Backend.str(e.getAsJsonObject(), "pickUpNo"))) return e.getAsJsonObject();
        }
        // A missing pickup fails the test with an AssertionError instead of a later
        // NullPointerException.
        throw new AssertionError();
    }

    private static Fragment fragment(PickUpActivity a, Class<? extends Fragment> type) {
        // Returns the first fragment of the given type in the activity's fragment manager, so
        // there must be one tab of each type.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
