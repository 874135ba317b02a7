/*
 * Tests of a store's pickup screen. openStore builds MerchantPickUpActivity for one task, store
 * and pickup number, then waits until its view model holds the pickup. Each test then moves, stops
 * or confirms the pickup and checks both the screen and the stored pickup record read through
 * pickupInStore. The move and stop screens are reached with start(), and both use chooseReason to
 * pick from the bottom-choice dialog.
 */
package com.velsatro.driver.pickup;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.pickup.PickUpContants;
import com.velsatro.driver.newui.pickup.activity.MerchantPickUpActivity;
import com.velsatro.driver.newui.pickup.activity.PickupAnotherDayActivity;
import com.velsatro.driver.newui.pickup.activity.PickupStopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;

import static com.velsatro.driver.pickup.PickUpTest.pickupInStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1600dp") // a tall screen: the store's whole list of pickups and goods lays out
public class MerchantPickUpTest extends ScreensTestBase {

    /** The driver moves the store's pending pickup to tomorrow with a reason: it leaves the pending pickups, marked as moved. */
    @Test
    public void pickupMovedToAnotherDayLeavesThePendingPickups() {
        MerchantPickUpActivity store = openStore();
        // Selects all pickups first; the stop test shows that an action is refused while nothing
        // is selected.
        store.findViewById(R.id.tvAll).performClick();
        store.findViewById(R.id.tvOtherDay).performClick();
        PickupAnotherDayActivity another = start(store, PickupAnotherDayActivity.class);
        // The reason list loads asynchronously, and chooseReason can only find an option once it
        // is there.
        waitFor(() -> another.viewModel.changeReasonLiveData.getValue() != null);

        another.findViewById(R.id.tvPickupAnotherDayDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow is taken from the current clock and passed with Calendar's 0-based month, as
        // updateDate expects.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog hands the tap on through its handler
        chooseReason(another, R.id.tvPickupAnotherDayReason, "车辆已满");
        ((EditText) another.findViewById(R.id.etPickupAnotherDayDesc)).setText("车上放不下");
        another.findViewById(R.id.btnPickupAnotherDayCommit).performClick();

        waitFor(another::isFinishing);
        waitFor(() -> texts(store).contains("已改日"));
        // Once the pickup is moved, the bottom action bar is hidden.
        assertEquals(View.GONE, store.findViewById(R.id.llBottomContainer).getVisibility());
        // The stored day is year/month/day with the month made 1-based and no zero padding on any
        // part.
        String day = String.format("%d/%d/%d", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(day, Backend.str(pickupInStore(), "anotherDay"));
    }

    /** Stopped with a reason: the pickup shows as stopped with the reason kept; tapping it shows what was recorded. */
    @Test
    public void stoppedPickupKeepsItsReason() {
        MerchantPickUpActivity store = openStore();
        store.findViewById(R.id.tvTermination).performClick();
        assertEquals("请选择要处理的取件单", ShadowToast.getTextOfLatestToast()); // nothing chosen yet
        store.findViewById(R.id.tvAll).performClick();
        store.findViewById(R.id.tvTermination).performClick();
        PickupStopActivity stop = start(store, PickupStopActivity.class);
        waitFor(() -> stop.viewModel.changeReasonLiveData.getValue() != null);
        chooseReason(stop, R.id.tvPickupStopReason, "商户取消退货");
        ((EditText) stop.findViewById(R.id.etPickupStopDesc)).setText("商户说不退了");
        stop.findViewById(R.id.btnPickupStopCommit).performClick();
        waitFor(stop::isFinishing);
        waitFor(() -> texts(store).contains("已终止") && texts(store).contains("异常原因：商户取消退货"));
        assertEquals(520, pickupInStore().get("status").getAsInt());

        // Tapping the reason row reopens the stop page as a record: it shows the saved reason and
        // description and hides the commit bar.
        store.findViewById(R.id.rlReason).performClick();
        PickupStopActivity record = start(store, PickupStopActivity.class);
        waitFor(() -> texts(record).contains("商户说不退了"));
        assertTrue(texts(record).contains("商户取消退货"));
        assertEquals(View.GONE, record.findViewById(R.id.flPickupStopCommit).getVisibility());
    }

    /** Confirmed with the quantities taken: the pickup waits to go back to the warehouse; the screen takes no more than the store asked. */
    @Test
    public void confirmedPickupTakesTheQuantitiesWithinWhatWasAsked() {
        MerchantPickUpActivity store = openStore();
        store.findViewById(R.id.tvAll).performClick();
        EditText apples = firstQuantity(store);
        // The edit is made with the field focused, as when a driver types.
        assertTrue(apples.requestFocus());
        // 6 is more than the 5 asked, so a toast says the taken amount must not exceed the asked
        // amount, and the field is reset to the maximum, shown as "5.0".
        apples.setText("6");
        assertEquals("实取不应大于应取", ShadowToast.getTextOfLatestToast());
        assertEquals("5.0", apples.getText().toString());
        // 4 is within the limit, and it is the value returnNum must hold after confirming.
        apples.setText("4");
        store.findViewById(R.id.btnAffirm).performClick();
        waitFor(() -> texts(store).contains("待返仓"));
        assertEquals(200, pickupInStore().get("status").getAsInt());
        assertEquals(4.0, pickupInStore().getAsJsonArray("commodityList").get(0).getAsJsonObject().get("returnNum").getAsDouble(), 0);
    }

    /**
     * Builds the activity with the merchant entity as its extra, waits for the pickup data and
     * lets one frame run so rows lay out. It then checks the goods, the store name and the visible
     * bottom bar, which every test relies on.
     */
    private MerchantPickUpActivity openStore() {
        signIn("13800000001");
        MerchantMapEntity merchant = new MerchantMapEntity();
        merchant.setTaskbillNo("T202406010001");
        merchant.setReceiveCustomerId(501);
        merchant.setPickUpNos("P240601001");
        MerchantPickUpActivity store = open(Robolectric.buildActivity(MerchantPickUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantPickUpActivity.class).putExtra(PickUpContants.INTENT_EXTRA_MERCHANT, merchant)));
        waitFor(() -> store.viewModel.pickUpLiveData.getValue() != null);
        frame();
        assertTrue(texts(store).contains("富士苹果"));
        assertEquals(View.VISIBLE, store.findViewById(R.id.llBottomContainer).getVisibility());
        assertTrue(texts(store).toString().contains("鲜果便利店"));
        return store;
    }

    /** The store's first goods line's quantity taken, as the driver edits it. */
    private static EditText firstQuantity(Activity store) {
        // Only laid-out children are scanned; null comes back when none has a visible quantity
        // field, and the caller's requestFocus would then throw.
        RecyclerView rows = store.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText e = rows.getChildAt(i).findViewById(R.id.edtRealityNum);
            if (e != null && e.getVisibility() == View.VISIBLE) return e;
        }
        return null;
    }

    /** Taps the reason field and picks the reason from the bottom list. */
    private static void chooseReason(Activity a, int field, String reason) {
        a.findViewById(field).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Options are reached through the dialog's RecyclerView adapter, and its item click
        // listener is called directly with a null view; an item matches only when it equals the
        // reason string.
        BaseQuickAdapter options = (BaseQuickAdapter) ((RecyclerView) choice.findViewById(R.id.rv_bottom_choice_list)).getAdapter();
        for (int i = 0; i < options.getItemCount(); i++) {
            if (reason.equals(options.getItem(i))) {
                options.getOnItemClickListener().onItemClick(options, null, i);
                return;
            }
        }
        // Fails with the reason's name when no option matches.
        throw new AssertionError("no reason " + reason);
    }

    /** Lets the next frame run: the lists lay their rows out. */
    private static void frame() {
        // Advances the main looper by 20 ms, which is enough here for the rows to lay out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
}
