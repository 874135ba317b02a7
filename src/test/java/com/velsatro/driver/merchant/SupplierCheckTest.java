/*
 * Tests the supplier-check list of a branch pickup point, opened with a task bill number and three
 * comma-separated waybill numbers. It waits for the supplier rows, fires the first row's
 * verify-button listener and confirms receipt in the dialog. The backend must then mark only that
 * supplier as received, and the row's button is disabled. A recursive helper finds the dialog's
 * confirm button by its label.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.SupplierCheckListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SupplierCheckTest extends AppTestBase {

    /**
     * Depth-first search from v for the first TextView whose whole text equals text; it returns
     * null when none matches. Buttons are TextViews, so a button can be found by its label.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void suppliersOfThePickupPointListedAndOneReceived() {
        signIn("13800000001");
        // as a branch pickup point's 供应商核对 opens it: the task and the point's waybills
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierCheckListActivity.class)
                .putExtra(SupplierCheckListActivity.EXTRA_BRANCH_DISTRIBUTION_TASKBILLNO, "T202406010001")
                .putExtra(SupplierCheckListActivity.EXTRA_BRANCH_DISTRIBUTION_WAYBILLNOS, "WB240601000101,WB240601000102,WB240601000103");
        Activity a = Robolectric.buildActivity(SupplierCheckListActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.rvSupplierCheck);
        waitFor(() -> rows.getChildCount() > 0 && texts(rows).contains("平谷果园合作社"));
        // The row shows the supplier name and its item count 12, which the dialog repeats as
        // 共12件商品.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("平谷果园合作社", "12")));

        View verify = rows.getChildAt(0).findViewById(R.id.btnItemSupplierVerify);
        assertTrue(verify.isEnabled());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The adapter's child-click listener is called directly with the verify button, as a tap
        // on it would do.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, verify, 0);
        // Searching from the decor view covers the whole dialog window, including its buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("共12件商品"));
        find(dialog, "确定收货").performClick();
        // Only supplier 7101's record gains receivedAt; the check on 7102 below shows that the
        // other supplier stays unreceived.
        waitFor(() -> backend.find("supplierChecks", "supplierId", "7101").has("receivedAt"));
        // Once received, the row's verify button turns disabled, so the same supplier cannot be
        // confirmed twice.
        waitFor(() -> !rows.getChildAt(0).findViewById(R.id.btnItemSupplierVerify).isEnabled());
        assertFalse(backend.find("supplierChecks", "supplierId", "7102").has("receivedAt"));
    }
}
