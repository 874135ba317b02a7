package com.velsatro.driver.pickup;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.activity.FillCarActivity;
import com.velsatro.driver.plugin.order.activity.FillCarDetailActivity;
import com.velsatro.driver.plugin.order.fragment.FillCarByBillNoFragment;
import com.velsatro.driver.plugin.order.fragment.FillCarByGoodsFragment;
import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FillCarTest extends TransferTestBase {

    @Test
    public void aTaskShowsWhatGoesIntoTheCarByStoreAndByGoods() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://ZC/ZC");
        FillCarActivity tasks = next(null, FillCarActivity.class);
        ListView list = tasks.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(tasks).toString(), texts(tasks).toString().contains("朝阳一线"));
        // Opens the details of the single listed task.
        list.performItemClick(null, 0, 0);

        FillCarDetailActivity detail = next(tasks, FillCarDetailActivity.class);
        // Each fragment's view is fetched once and then polled until its data arrives, first by
        // waybill and then by goods.
        View byBill = fragment(detail, FillCarByBillNoFragment.class).getView();
        waitFor(() -> texts(byBill).contains("鲜果便利店/501"));
        assertTrue(texts(byBill).contains("W240601000101"));
        View byGoods = fragment(detail, FillCarByGoodsFragment.class).getView();
        waitFor(() -> texts(byGoods).toString().contains("富士苹果"));
    }

    @Test
    public void refreshWithNoTaskLeftEmptiesTheList() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://ZC/ZC");
        FillCarActivity tasks = next(null, FillCarActivity.class);
        ListView list = tasks.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 6); // the driver's last open task is done
        // Refreshes with the task closed in backend.db, so the list must drop to zero rows.
        tasks.onRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    /**
     * Returns the first attached fragment of the given type, or throws an AssertionError naming
     * the missing type instead of returning null.
     */
    private static Fragment fragment(FillCarDetailActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
