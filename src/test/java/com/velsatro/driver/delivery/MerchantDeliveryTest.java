/*
 * Robolectric tests of the merchant map of a started task and the merchant details it opens: the
 * merchant list, marking a waybill in delivery and then delivered, and a merchant card without
 * coordinates. The map is built straight from an intent carrying the task number. The merchant
 * list is read from the dialog fragment the map shows, and tests poll until that dialog exists and
 * names the expected merchant. Status changes are checked on the backend's waybill records.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantMapActivity;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantDeliveryTest extends AppTestBase {

    /** The merchant map of a started task, as the task list opens it. */
    public static FragmentActivity openMap(String taskbillNo) {
        // The batch extra reuses the task number, and the distribute type is "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantMapActivity.class)
                .putExtra(MerchantMapActivity.EXTRA_MERCHANT_TASKBILLNO, taskbillNo)
                .putExtra(MerchantMapActivity.EXTRA_MERCHANT_NEWDISTRIBUTETYPE, "1")
                .putExtra(MerchantMapActivity.EXTRA_MERCHANT_BATCHID, taskbillNo)
                .putExtra(MerchantMapActivity.EXTRA_MERCHANT_DELIVERYTIME, "1717200000");
        return Robolectric.buildActivity(MerchantMapActivity.class, intent).setup().get();
    }

    /** The merchant list the map shows in its bottom dialog. */
    public static View merchantList(FragmentActivity map) {
        DialogFragment list = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("dialog_merchant_map_list");
        // Returns null until the fragment is added and its dialog created, so callers poll for a
        // non-null view.
        return list == null || list.getDialog() == null ? null : list.getDialog().getWindow().getDecorView();
    }

    @Test
    public void mapListsMerchantsAndDeliveringOneMarksItDelivered() {
        signIn("13800000001");
        FragmentActivity map = openMap("T202406010001");
        waitFor(() -> merchantList(map) != null && texts(merchantList(map)).toString().contains("鲜果便利店"));
        System.out.println("map: " + texts(map) + " list: " + texts(merchantList(map)));
        RecyclerView merchants = merchantList(map).findViewById(R.id.rvMerchantMapMerchantList);
        // Task T202406010001 lists two merchants.
        assertEquals(2, merchants.getAdapter().getItemCount());
        assertTrue(texts(merchantList(map)).toString().contains("配送中(下单序号1)"));

        map.findViewById(R.id.tvMerchantMapMerchantDetail).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(MerchantDetailsActivity.class, detail).setup().get();
        // Waits until the details have loaded one waybill and the btnDeliver button is still
        // hidden, the state before delivery starts.
        waitFor(() -> texts(details).contains("运单1个") && details.findViewById(R.id.btnDeliver).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnDelivery).getVisibility());
        System.out.println("details: " + texts(details));
        assertTrue(texts(details).containsAll(Arrays.asList("运单1个", "鲜果便利店 501")));

        // btnDelivery moves the waybill to status "2" and brings up btnDeliver.
        details.findViewById(R.id.btnDelivery).performClick();
        waitFor(() -> details.findViewById(R.id.btnDeliver).getVisibility() == View.VISIBLE);
        assertEquals("2", Backend.str(backend.find("waybills", "waybillNo", "W240601000101"), "waybillStatus"));
        // btnDeliver then sets the status to "385" and hides itself again.
        details.findViewById(R.id.btnDeliver).performClick();
        waitFor(() -> details.findViewById(R.id.btnDeliver).getVisibility() != View.VISIBLE);
        assertEquals("385", Backend.str(backend.find("waybills", "waybillNo", "W240601000101"), "waybillStatus"));
        System.out.println("delivered: " + texts(details));
    }

    /** A merchant the server sends without coordinates: the map's card still shows its address, with no distance. */
    @Test
    public void merchantWithoutCoordinatesStillShowsItsCard() {
        JsonObject m = backend.find("merchants", "merchantId", "501");
        // The merchant record's latitude is blanked for this test only.
        m.addProperty("lat", "");
        try {
            signIn("13800000001");
            FragmentActivity map = openMap("T202406010001");
            // The card's text starts with " | " and the address, so the distance part before the
            // separator is empty.
            waitFor(() -> " | 朝阳区建国路1号".equals(((TextView) map.findViewById(R.id.tvMerchantMapMerchantDistance)).getText().toString()));
        } finally {
            // Restored in finally, so later tests see the coordinate even if the wait fails.
            m.addProperty("lat", "39.9087");
        }
    }
}
