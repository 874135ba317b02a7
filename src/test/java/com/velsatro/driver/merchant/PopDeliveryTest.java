/*
 * Tests the live-stream group-buy (POP) delivery screens. Before each test the driver signs in and
 * queued start intents are drained. If the backend has no task under TASK, an existing task is
 * copied under that number as a started type-35 task. openPop opens the task list, scrolls to that
 * task's row, fires its child-click listener and builds the POP screen from the intent this
 * starts. The test then marks one leader delivered, checks that the in-delivery count drops and
 * that the backend record is stamped, and opens a leader's waybill detail.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListActivity;
import com.velsatro.driver.ui.delivery.activity.DeliverPopListDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PopDeliveryTest extends AppTestBase {

    private static final String TASK = "T202406010035";   // its group leaders are seeded (popOrders)

    /** A started POP (live-stream, distributeType 35) task of the driver. */
    @Before
    public void popTask() {
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The task is added only when absent, so repeated setup against the same backend data
        // never adds a second row with this bill number.
        if (backend.find("tasks", "taskbillNo", TASK) == null) {
            // deepCopy keeps the source task unchanged; without it the property writes below would
            // rename T202406010001 itself.
            JsonObject t = backend.find("tasks", "taskbillNo", "T202406010001").deepCopy();
            t.addProperty("taskbillNo", TASK);
            t.addProperty("taskName", "直播团购");
            t.addProperty("distributeType", 35);
            t.addProperty("taskStatus", "1");
            backend.db.getAsJsonArray("tasks").add(t);
        }
    }

    /** The POP screen as the task list opens it from the task's row. */
    private static Activity openPop() {
        Activity tasks = Robolectric.buildActivity(DeliverTaskListActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rvDeliverTaskList);
        // The row search waits until the adapter holds exactly three tasks.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int row = 0;
        while (!TASK.equals(((DeliveryTaskInfo) adapter.getData().get(row)).getTaskBillNo())) row++;
        // The lambda below needs an effectively final copy, because row was changed by the loop.
        int at = row;
        // The row may be off screen; findViewByPosition returns null until it is scrolled into
        // view and laid out.
        list.scrollToPosition(at);
        waitFor(() -> list.getLayoutManager().findViewByPosition(at) != null);
        View layout = list.getLayoutManager().findViewByPosition(row).findViewById(R.id.fl_item_task_layout);
        // The child-click listener is called directly with fl_item_task_layout as the clicked
        // view, the same path a tap on that view takes.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, layout, row);
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(DeliverPopListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeliverPopListActivity.class, next).setup().get();
    }

    @Test
    public void leadersListedThenOneDeliveredMovesToDone() {
        Activity pop = openPop();
        // The heading counts leaders still in delivery: two at first, then one after a leader is
        // marked done.
        waitFor(() -> texts(pop).contains("配送中(2)"));
        assertTrue(texts(pop).toString(), texts(pop).containsAll(Arrays.asList("团长名称：望京团长刘姐", "包裹数量：5")));
        RecyclerView leaders = pop.findViewById(R.id.rv_layout_common);
        leaders.getChildAt(0).findViewById(R.id.btnDeliverPopDone).performClick();
        waitFor(() -> texts(pop).contains("配送中(1)"));
        // The first row's leader, customer P601, must now carry deliveredAt in the backend.
        JsonObject delivered = backend.find("popOrders", "customerId", "P601");
        assertTrue(delivered.has("deliveredAt"));

        // a leader's waybills
        leaders.getChildAt(0).performClick();
        Intent detail = shadowOf(pop).getNextStartedActivity();
        assertEquals(DeliverPopListDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(DeliverPopListDetailActivity.class, detail).setup().get();
        waitFor(() -> texts(d).contains("运单号 WP240601000201"));
        assertEquals("酒仙桥团长马哥", str(backend.find("popOrders", "customerId", "P602"), "customerName"));
    }
}
