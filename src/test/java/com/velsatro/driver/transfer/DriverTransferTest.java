/*
 * Runs the store transfer flow between two drivers through the app's screens, and checks the
 * backend's stored transports and waybills after each step. In the first test, one driver picks a
 * store from a task, chooses the second driver and sends it. It then signs in as the second
 * driver, who receives the store into their own task. The second test checks that a send with no
 * driver is refused, and that the sender can cancel a pending transfer. Steps poll with waitFor
 * because lists and backend writes only appear after loading.
 */
package com.velsatro.driver.transfer;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.newui.transhipment.activity.TransTaskOutActivity;
import com.velsatro.driver.ui.delivery.activity.AddTransferTaskActivity;
import com.velsatro.driver.ui.delivery.activity.DriverTransferActivity;
import com.velsatro.driver.ui.delivery.fragment.DriverTransferInFragment;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class DriverTransferTest extends TransferTestBase {

    @Test
    public void transferSentToTheSecondDriverIsReceivedThere() {
        signIn("13800000001");
        // The route string opens the transfer screen, and its right-hand header button then leads
        // to adding a transfer.
        MCRouterUtils.navigation("native://PSRW/TransferTask");
        DriverTransferActivity transfer = next(null, DriverTransferActivity.class);
        transfer.findViewById(R.id.rl_right).performClick();
        AddTransferTaskActivity add = next(transfer, AddTransferTaskActivity.class);
        ExpandableListView list = add.findViewById(R.id.expandablelist);
        // Groups arrive only after loading, so the test polls the adapter until at least one task
        // is present before it clicks.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(texts(add).contains("鲜果便利店"));
        list.performItemClick(null, 1, 0); // the first store of the first task
        // The selection counter must read one store before the flow moves on.
        assertTrue(texts(add).contains("已选择1个门店"));
        // On this screen btn_cancel advances to the driver choice screen, as the next line
        // expects.
        add.findViewById(R.id.btn_cancel).performClick();

        TransTaskOutActivity out = next(add, TransTaskOutActivity.class);
        LinearLayout drivers = out.findViewById(R.id.llOutTaskDriver);
        // Driver rows are added as children after loading. Each child's texts give a driver's name
        // and phone, and the assert expects exactly the second account.
        waitFor(() -> drivers.getChildCount() > 0);
        assertEquals("[李站长, 13800000002]", texts(drivers).toString());
        drivers.getChildAt(0).performClick();
        out.findViewById(R.id.btnOutCommit).performClick();
        // Commit finishes the screen once the send has gone through. Only then is the backend's
        // transports array read, and its first entry must carry the chosen waybill.
        waitFor(out::isFinishing);
        assertEquals("W240601000101", str(backend.db.getAsJsonObject("transfer").getAsJsonArray("transports").get(0).getAsJsonObject(), "waybillNo"));

        signIn("13800000002");
        // Switching account and building the transfer screen directly shows what the second driver
        // sees, without going through the route.
        DriverTransferActivity second = org.robolectric.Robolectric.buildActivity(DriverTransferActivity.class).setup().get();
        View in = inFragment(second).getView();
        waitFor(() -> withText(in, "501-鲜果便利店") != null);
        assertNotNull(withText(in, TimeUtils.formatDate(1717200000L))); // the task's delivery day, not 1970
        // The store text sits deep inside its row. Climbing parents until a view holds the select
        // toggle reaches the row, and that toggle is then clicked.
        View row = (View) withText(in, "501-鲜果便利店").getParent();
        while (row.findViewById(R.id.img_selected) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_selected).performClick();
        in.findViewById(R.id.btn_receive).performClick();
        // Receiving moves the waybill to the second driver's task number. So the test waits for
        // taskbillNo to change, then for the row to leave the list and the transport to be
        // deleted.
        waitFor(() -> "T202406010002".equals(str(backend.find("waybills", "waybillNo", "W240601000101"), "taskbillNo")));
        waitFor(() -> withText(in, "501-鲜果便利店") == null);
        assertEquals(0, backend.db.getAsJsonObject("transfer").getAsJsonArray("transports").size());
    }

    @Test
    public void noDriverChosenSendsNothingAndTheSenderCanTakeATransferBack() {
        signIn("13800000001");
        // The add screen is built directly here. Flat position 2 picks a different entry from the
        // first test: the one later shown as the second store.
        AddTransferTaskActivity add = org.robolectric.Robolectric.buildActivity(AddTransferTaskActivity.class).setup().get();
        ExpandableListView list = add.findViewById(R.id.expandablelist);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        list.performItemClick(null, 2, 0);
        add.findViewById(R.id.btn_cancel).performClick();
        TransTaskOutActivity out = next(add, TransTaskOutActivity.class);
        LinearLayout drivers = out.findViewById(R.id.llOutTaskDriver);
        waitFor(() -> drivers.getChildCount() > 0);
        // Committing with no driver chosen must only toast and write no transport.
        out.findViewById(R.id.btnOutCommit).performClick();
        assertEquals("请选择转出司机", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.db.getAsJsonObject("transfer").getAsJsonArray("transports").size());
        drivers.getChildAt(0).performClick();
        out.findViewById(R.id.btnOutCommit).performClick();
        waitFor(out::isFinishing);

        DriverTransferActivity transfer = org.robolectric.Robolectric.buildActivity(DriverTransferActivity.class).setup().get();
        // Fragment 0 of the transfer screen is the sent tab, where the pending transfer shows with
        // a waiting-for-receipt status.
        View sent = transfer.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> withText(sent, "502-好邻居超市") != null);
        assertTrue(texts(sent).contains("待接收"));
        View row = (View) withText(sent, "502-好邻居超市").getParent();
        while (row.findViewById(R.id.img_selected) == null) row = (View) row.getParent();
        row.findViewById(R.id.img_selected).performClick();
        // On the sent tab, btn_cancel asks for confirmation in a dialog. Confirming deletes the
        // transport and the row, and the waybill keeps the sender's task number.
        sent.findViewById(R.id.btn_cancel).performClick();
        android.app.Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> backend.db.getAsJsonObject("transfer").getAsJsonArray("transports").size() == 0);
        waitFor(() -> withText(sent, "502-好邻居超市") == null);
        assertEquals("T202406010001", str(backend.find("waybills", "waybillNo", "W240601000102"), "taskbillNo"));
    }

    /**
     * Looks the receiving tab up by type among the added fragments, so fragment order does not
     * matter. The AssertionError makes a missing tab fail the test plainly, not through a null
     * dereference.
     */
    private static Fragment inFragment(DriverTransferActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverTransferInFragment) return f;
        }
        throw new AssertionError("no in-fragment");
    }
}
