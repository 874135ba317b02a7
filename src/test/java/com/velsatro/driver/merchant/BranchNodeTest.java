package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalReceiveListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BranchNodeTest extends AppTestBase {

    private static int status() {
        return backend.find("branchNodes", "nodeNo", "N801").get("nodeJobStatus").getAsInt();
    }

    @Test
    public void arrivingAtThePickupPointSignsItInAndLeavingWaitsForTheSupplierCheck() {
        signIn("13800000001");
        // as the task's 收拣货 note opens it: the task, its city, the pickup kind (1) and its consigner type
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalReceiveListActivity.class)
                .putExtra(ExternalReceiveListActivity.EXTRA_EXTERNAL_TASKBILLNO, "T202406010001")
                .putExtra(ExternalReceiveListActivity.EXTRA_EXTERNAL_BILLCITYID, "1")
                .putExtra(ExternalReceiveListActivity.EXTRA_EXTERNAL_NODEJOBSTATUS, "1")
                .putExtra(ExternalReceiveListActivity.EXTRA_TASK_CONSIGNERTYPE, "10");
        Activity a = Robolectric.buildActivity(ExternalReceiveListActivity.class, intent).setup().get();
        RecyclerView nodes = a.findViewById(R.id.rvExternalList);
        waitFor(() -> nodes.getChildCount() > 0 && texts(nodes).contains("平谷提货点"));
        TextView step = nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep);
        assertEquals("到达提货点", step.getText().toString());

        step.performClick();
        waitFor(() -> status() == 10);
        waitFor(() -> "离开提货点".equals(((TextView) nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep)).getText().toString()));

        // its suppliers' goods are not checked yet: the app says so and the driver stays
        nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("个供应商的商品未核对"));
        assertEquals(10, status());
    }
}
