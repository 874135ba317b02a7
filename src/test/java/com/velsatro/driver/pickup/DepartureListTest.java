package com.velsatro.driver.pickup;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.activity.DepartureDetailsListActivity;
import com.velsatro.driver.plugin.order.activity.DepartureListActivity;
import com.velsatro.driver.plugin.order.adapter.DepartureDetailsListAdapter;
import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.legacy.activity.DepartureListForMapActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DepartureListTest extends TransferTestBase {

    @Test
    public void storesReorderedByDragKeepTheirNewOrder() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://FCD/FCD");
        // next(null, ...) is used because the route is started outside any activity.
        DepartureListActivity departures = next(null, DepartureListActivity.class);
        ListView list = departures.findViewById(R.id.lv_departure_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(departures).toString(), texts(departures).toString().contains("朝阳一线"));
        // The pattern requires a yyyy-MM-dd date right before the warehouse and shift name.
        assertTrue(texts(departures).toString(), texts(departures).toString().matches(".*\\d{4}-\\d\\d-\\d\\d 北京一仓-早班.*")); // a date, not seconds
        // A click on position 0 with a null view opens the details of the only departure.
        list.performItemClick(null, 0, 0);

        DepartureDetailsListActivity stops = next(departures, DepartureDetailsListActivity.class);
        RecyclerView rv = stops.findViewById(R.id.rv_departure_list);
        // Waits for both stops and for at least one laid-out row, because first() reads row 0 from
        // the layout manager.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertTrue(first(rv).contains("1#501#鲜果便利店"));
        rv.getLayoutManager().findViewByPosition(0).performLongClick(); // the drag starts: the title offers 完成
        ((DepartureDetailsListAdapter) rv.getAdapter()).onItemMove(0, 1);
        View done = withText(stops.getWindow().getDecorView(), "完成");
        while (!done.hasOnClickListeners()) done = (View) done.getParent();
        done.performClick();
        // Saving writes departureSortingSeq on each waybill: after the swap, ...0102 holds 0 and
        // ...0101 holds 1.
        waitFor(() -> "0".equals(str(backend.find("waybills", "waybillNo", "W240601000102"), "departureSortingSeq")));
        assertEquals("1", str(backend.find("waybills", "waybillNo", "W240601000101"), "departureSortingSeq"));
        // The list is then reloaded, and the first store's row label now starts with 2.
        waitFor(() -> texts(rv).contains("2#501#鲜果便利店")); // reloaded from the stand-in: second now
        assertEquals("好邻居超市", ((DepartureDetailsListAdapter) rv.getAdapter()).getItem(0).getReceiveCustomerName());
    }

    @Test
    public void mapOpensAtTheStoreTapped() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://FCD/FCD");
        DepartureListActivity departures = next(null, DepartureListActivity.class);
        ListView list = departures.findViewById(R.id.lv_departure_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);

        DepartureDetailsListActivity stops = next(departures, DepartureDetailsListActivity.class);
        RecyclerView rv = stops.findViewById(R.id.rv_departure_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        laidOut(stops);
        // Tapping the second row's store label opens the map, whose ViewPager must start at index
        // 1, the tapped row's position.
        withText(rv.getLayoutManager().findViewByPosition(1), "2#502#好邻居超市").performClick(); // the second store's map
        DepartureListForMapActivity map = next(stops, DepartureListForMapActivity.class);
        assertEquals(1, ((ViewPager) map.findViewById(com.velsatro.driver.R.id.vp_common)).getCurrentItem());
    }

    @Test
    public void refreshWithNoDepartureLeftEmptiesTheList() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://FCD/FCD");
        DepartureListActivity departures = next(null, DepartureListActivity.class);
        ListView list = departures.findViewById(R.id.lv_departure_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // After the task status changes in backend.db, a refresh must drop the departure and leave
        // zero rows.
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 6); // the driver's last open task is done
        departures.onRefresh(null);
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    /**
     * Returns "" when row 0 is not laid out, so the contains check fails with a message instead of
     * throwing.
     */
    private static String first(RecyclerView rv) {
        View row = rv.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : texts(row).toString();
    }
}
