/*
 * Tests the reduction screen for one goods line of a waybill. Gson builds the waybill and the
 * goods line from JSON, and both are passed as extras. The screen shows the total and the amount
 * already reduced. The test enters an amount and a remark, takes the first reason from the wheel
 * dialog and confirms. The newest stored reduction must carry those values, and the
 * already-reduced entry then opens the discount list that shows it.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.activity.DeliveryDiscountListActivity;
import com.velsatro.driver.ui.delivery.activity.DeliveryWaybillDiscountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaybillDiscountTest extends AppTestBase {

    /** The old reduction screen of a goods line, as the waybill's goods list (DeliverOiListAdapter) opens it; the record lists it. */
    @Test
    public void aReductionOnAWaybillLineIsStoredAndListed() {
        signIn("13800000001");
        Gson gson = new Gson();
        // Only the fields this screen reads are set in the JSON; every other field keeps its
        // default.
        DeliveryWaybillInfo waybill = gson.fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\"}", DeliveryWaybillInfo.class);
        OiInfo oi = gson.fromJson("{\"omcItemId\":\"9010101\",\"ciName\":\"富士苹果\",\"ciUnit\":\"斤\",\"adjustmentWeight\":\"15\",\"returnWeight\":\"0\"}", OiInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryWaybillDiscountActivity.class)
                .putExtra("oiInfo", oi).putExtra("waybillInfo", waybill);
        Activity a = Robolectric.buildActivity(DeliveryWaybillDiscountActivity.class, intent).setup().get();
        // The total is filled only after loading, so its text is empty until then.
        waitFor(() -> text(a, R.id.tv_total_money).length() > 0);
        assertEquals("总金额：127.50元", text(a, R.id.tv_total_money));
        assertEquals("已直减金额：0元", text(a, R.id.tv_reduce_money));

        ((EditText) a.findViewById(R.id.et_reduce_money)).setText("6");
        ((EditText) a.findViewById(R.id.et_reduce_remark)).setText("两个苹果磕伤");
        a.findViewById(R.id.rl_reduce_reason).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        // Confirming without turning the wheel picks its first entry, which shows up as 部分腐烂.
        d.findViewById(R.id.tv_bottom_wheel_confirm).performClick();   // the first reason
        assertEquals("部分腐烂", text(a, R.id.tv_reduce_reason));
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);
        // The last element of reductions is taken as the record this confirm just added.
        JsonObject r = backend.list("reductions").get(backend.list("reductions").size() - 1);
        assertEquals("6", str(r, "reduceAmount"));
        assertEquals("部分腐烂", str(r, "reduceReason"));
        assertEquals("W240601000101", str(r, "waybillNo"));

        // 已直减 opens the line's record, which lists it
        a.findViewById(R.id.rl_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeliveryDiscountListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(DeliveryDiscountListActivity.class, next).setup().get();
        waitFor(() -> texts(list).contains("6元"));
        // The list shows the record's operateTime with ":00" added, so the expected text is built
        // from the stored value.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("富士苹果", "6元", "司机", str(r, "operateTime") + ":00")));
    }

    /**
     * Reads the text of the TextView with this id; a view of another type throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
