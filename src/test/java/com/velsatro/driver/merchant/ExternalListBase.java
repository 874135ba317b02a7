package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalSendListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The branch / open-platform node lists, opened signed in as the task's note opens them. */
abstract class ExternalListBase extends AppTestBase {

    /** The task's list of one node kind (1 pickup, 3 drop) with its consigner type, once it shows the given text. */
    static <T extends Activity> ActivityController<T> openList(Class<T> page, String taskbillNo, String type, String consignerType, String shown) {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_TASKBILLNO, taskbillNo)
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_BILLCITYID, "1")
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_NODEJOBSTATUS, type)
                .putExtra(ExternalSendListActivity.EXTRA_TASK_CONSIGNERTYPE, consignerType);
        return show(page, intent, shown);
    }

    /** The list the task list's external row opens from its node (0 提货, 1 卸货), once it shows the given text. */
    static <T extends Activity> ActivityController<T> openFromTaskList(Class<T> page, int node, String shown) {
        signIn("13800000001");
        Activity tasks = Robolectric.buildActivity(DeliverTaskListActivity.class).setup().get();
        waitFor(() -> tasks.findViewById(R.id.rv_item_task_external_node_list) != null
                && texts(tasks.findViewById(R.id.rv_item_task_external_node_list)).equals(List.of("提货(2)", "卸货(2)")));
        RecyclerView nodes = tasks.findViewById(R.id.rv_item_task_external_node_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) nodes.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, nodes.getChildAt(node), node);
        return show(page, started(tasks, page), shown);
    }

    private static <T extends Activity> ActivityController<T> show(Class<T> page, Intent intent, String shown) {
        ActivityController<T> list = Robolectric.buildActivity(page, intent).setup();
        RecyclerView rows = list.get().findViewById(R.id.rvExternalList);
        waitFor(() -> texts(rows).contains(shown));
        return list;
    }
}
