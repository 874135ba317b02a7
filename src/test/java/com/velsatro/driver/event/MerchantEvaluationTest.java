/*
 * Builds the delivery info by hand, opens the merchant's evaluation list, and goes from its right
 * button to the evaluation page. There the test picks four stars and the label it matches by text,
 * submits, and checks the backend's single stored appraisal for score, label number and waybill.
 * The second test puts a label whose name holds a comma in front of the label list and runs the
 * same flow, expecting the same stored label.
 */
package com.velsatro.driver.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velsatro.driver.R;
import com.velsatro.driver.transfer.TransferTestBase;
import com.velsatro.driver.ui.legacy.activity.MerchantsEvaluationActivity;
import com.velsatro.driver.ui.legacy.activity.MerchantsEvaluationListActivity;
import com.velsatro.driver.ui.legacy.entity.DepartureDetailsListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the merchant's evaluation page, an evaluation with stars and a label is stored at the stand-in. */
public class MerchantEvaluationTest extends TransferTestBase {

    @Test
    public void evaluationIsStored() {
        signIn("13800000001");
        DepartureDetailsListInfo info = new DepartureDetailsListInfo();
        info.setReceiveCustomerName("好邻居超市");
        info.setReceiveCustomerId("502");
        info.setTaskNo("T202406010001");
        info.setWaybillNo("W240601000102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantsEvaluationListActivity.class).putExtra("info", info);
        Activity list = Robolectric.buildActivity(MerchantsEvaluationListActivity.class, intent).setup().get();
        assertTrue(texts(list).contains("好邻居超市"));
        // The right header button starts the evaluation page.
        list.findViewById(R.id.rl_right).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(MerchantsEvaluationActivity.class, next).setup().get();
        // The labels load from the backend, so the test waits until the expected label is shown.
        waitFor(() -> texts(page).contains("态度友好"));

        ((ViewGroup) page.findViewById(R.id.score)).getChildAt(3).performClick();
        ViewGroup tags = page.findViewById(R.id.flow_tag);
        // Every tag whose texts contain the label text is tapped, so only an exact single match
        // keeps the stored label right.
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (texts(tag).contains("态度友好")) tag.performClick();
        }
        page.findViewById(R.id.btn_submit).performClick();
        waitFor(page::isFinishing);
        List<JsonObject> stored = backend.list("appraisals");
        assertEquals(1, stored.size());
        // Tapping the fourth star (child index 3) stores a score of 4.
        assertEquals(4, stored.get(0).get("appraiseScore").getAsInt());
        // The tapped label is stored as its number, L02.
        assertEquals("L02", stored.get(0).get("appraiseLabelNos").getAsString());
        assertEquals("W240601000102", stored.get(0).get("waybillNo").getAsString());
    }

    /** A label name that holds a comma: the label tapped is still the one stored. */
    @Test
    public void labelNameWithACommaKeepsTheChosenLabel() {
        JsonArray labels = new JsonArray();
        // L00's name holds a comma; if label names were split on commas, this entry would shift
        // the labels after it.
        labels.add(Backend.obj("labelNo", "L00", "labelName", "整洁,有序"));
        labels.addAll(backend.db.getAsJsonArray("customerLabels"));
        // The list is replaced with L00 first and the original labels after it, before the flow
        // runs and signs in.
        backend.db.add("customerLabels", labels);
        // The same assertions must hold, including that L02 is stored.
        evaluationIsStored();
    }
}
