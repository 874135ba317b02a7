/*
 * Tests the external receive list for pickup point N801. The list's step button moves the node's
 * job status in the backend, a point sent without coordinates stays listed but opens no
 * navigation, and a branch task's list hands its points to the route plan screen. Each test opens
 * the list through the base class's openList with the task number, two kind codes and the point's
 * name, and reads the list's first row.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalReceiveListActivity;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.delivery.activity.MapRoutePlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BranchNodeTest extends ExternalListBase {

    /**
     * Reads N801's nodeJobStatus straight from the backend record, so the tests see what a step
     * click wrote.
     */
    private static int status() {
        return backend.find("branchNodes", "nodeNo", "N801").get("nodeJobStatus").getAsInt();
    }

    @Test
    public void arrivingAtThePickupPointSignsItInAndLeavingWaitsForTheSupplierCheck() {
        // as the task's 收拣货 note opens it: the pickup kind (1) of a delivery-pickup task (10)
        RecyclerView nodes = openList(ExternalReceiveListActivity.class, "T202406010001", "1", "10", "平谷提货点").get().findViewById(R.id.rvExternalList);
        TextView step = nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep);
        assertEquals("到达提货点", step.getText().toString());

        step.performClick();
        // 10 is the status the click writes, and it must still hold after leaving is refused
        // below; the button is reread from the first row each time it is checked.
        waitFor(() -> status() == 10);
        waitFor(() -> "离开提货点".equals(((TextView) nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep)).getText().toString()));

        // its suppliers' goods are not checked yet: the app says so and the driver stays
        nodes.getChildAt(0).findViewById(R.id.btnItemDistributionStep).performClick();
        // The dialog must exist and be showing before its texts are read, and the message is
        // matched as part of the joined texts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("个供应商的商品未核对"));
        assertEquals(10, status());
    }

    /** A pickup point sent without coordinates is still listed, and its address opens no navigation (to 0,0). */
    @Test
    public void aPointWithoutCoordinatesIsListedAndNotNavigatedTo() {
        // The coordinates are sent as blank strings, not as missing fields.
        backend.find("branchNodes", "nodeNo", "N801").addProperty("nodeLatitude", "");
        backend.find("branchNodes", "nodeNo", "N801").addProperty("nodeLongitude", "");
        try {
            Activity a = openList(ExternalReceiveListActivity.class, "T202406010001", "1", "10", "平谷提货点").get();
            RecyclerView nodes = a.findViewById(R.id.rvExternalList);
            while (shadowOf(a).getNextStartedActivity() != null) ;
            nodes.getChildAt(0).findViewById(R.id.tvItemDistributionLocation).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // The backend is static and shared, so the finally restores the coordinates that the
            // branch route plan test below expects, 40.1440 and 117.1210.
            backend.find("branchNodes", "nodeNo", "N801").addProperty("nodeLatitude", "40.1440");
            backend.find("branchNodes", "nodeNo", "N801").addProperty("nodeLongitude", "117.1210");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBranchTasksRoutePlanOpensTheMapOnItsPoints() {
        // a branch task (0): its list offers the route plan of its points
        Activity a = openList(ExternalReceiveListActivity.class, "T202406010001", "1", "0", "平谷提货点").get();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(R.id.fl_title_normal_right_text).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The stops travel as a Serializable list extra, hence the unchecked cast.
        List<MCLocation> stops = (List<MCLocation>) next.getSerializableExtra(MapRoutePlanActivity.EXTRA_BRANCH_WAYBILL_LIST);
        assertEquals(1, stops.size());
        assertEquals("平谷提货点", stops.get(0).getName());
        // The 1e-9 tolerance requires the coordinates to come through exactly as the backend's
        // strings give them.
        assertEquals(40.1440, stops.get(0).getLat(), 1e-9);
        assertEquals(117.1210, stops.get(0).getLng(), 1e-9);
        MapRoutePlanActivity map = Robolectric.buildActivity(MapRoutePlanActivity.class, next).setup().get();
        // isShown is true only when the button and all its parents are visible.
        assertTrue(map.findViewById(R.id.btn_navigation_route).isShown());
    }
}
