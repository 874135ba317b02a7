/*
 * Robolectric test of the delivery task list. After sign-in it waits for the seeded task's row,
 * starts delivery on the first row and checks that the backend task status becomes "1". It then
 * taps the row and expects a launch of the merchant map for that task number. Both taps go through
 * clickChild, which calls the adapter's child-click listener directly rather than performing a
 * view click.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliverTaskListTest extends AppTestBase {

    @Test
    public void startDeliveryThenTaskOpensMerchantMap() {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(DeliverTaskListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rvDeliverTaskList);
        // The adapter is attached, and rows appear, only after the list has loaded, so both must
        // hold before row 0 is read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        System.out.println("task list: " + texts(a));
        assertTrue(texts(a).contains("早班"));
        // The start button must be visible before the tap; hiding it afterwards is the on-screen
        // sign that the start went through, and the backend status confirms it.
        View start = list.getChildAt(0).findViewById(R.id.btn_item_task_start_deliver);
        assertEquals(View.VISIBLE, start.getVisibility());
        clickChild(list, 0, start);
        waitFor(() -> start.getVisibility() != View.VISIBLE);
        assertEquals("1", Backend.str(backend.find("tasks", "taskbillNo", "T202406010001"), "taskStatus"));
        clickChild(list, 0, list.getChildAt(0).findViewById(R.id.fl_item_task_layout));
        // Robolectric records the intent the activity tried to launch without starting it, so the
        // test checks only its target class and the task number extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MerchantMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T202406010001", next.getStringExtra(MerchantMapActivity.EXTRA_MERCHANT_TASKBILLNO));
    }

    /** A click on a row's child view as BRVAH hands it on (its own dispatch calls RecyclerView 1.2's getBindingAdapterPosition). */
    static void clickChild(RecyclerView list, int position, View child) {
        // The cast requires the list's adapter to be a BaseQuickAdapter with a child-click
        // listener already registered; without a listener the call throws.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The given position is handed to the listener as is, so callers pass the adapter position
        // of the row that holds the child view.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, child, position);
    }
}
