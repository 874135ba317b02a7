/*
 * Robolectric test that a delivery note typed for a waybill and committed is written to the fake
 * backend's waybill record as its remark, and is filled back into the note field when the screen
 * is opened again for the same waybill.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.delivery.activity.DeliverNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;

public class DeliverNoteTest extends AppTestBase {

    /**
     * Builds the note activity through its full lifecycle with the waybill number as the intent
     * extra, so each call gives a fresh instance, as a new launch of the screen would.
     */
    private static Activity open(String waybillNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverNoteActivity.class)
                .putExtra(DeliverNoteActivity.EXTRA_DELIVER_WAYBILL_NO, waybillNo);
        return Robolectric.buildActivity(DeliverNoteActivity.class, intent).setup().get();
    }

    @Test
    public void remarkIsStoredAndShownNextTime() {
        signIn("13800000001");
        Activity a = open("W240601000102");
        ((EditText) a.findViewById(R.id.etDeliverNote)).setText("放后门冷柜");
        a.findViewById(R.id.tvDeliverNoteCommit).performClick();
        // The backend record is read only once the activity is finishing, so the commit has had
        // its chance to write the remark before the check.
        waitFor(a::isFinishing);
        assertEquals("放后门冷柜", Backend.str(backend.find("waybills", "waybillNo", "W240601000102"), "remark"));

        Activity again = open("W240601000102");
        // The second instance may fill the field later, so the test waits for any text before
        // comparing it with the saved remark.
        waitFor(() -> ((EditText) again.findViewById(R.id.etDeliverNote)).length() > 0);
        assertEquals("放后门冷柜", ((EditText) again.findViewById(R.id.etDeliverNote)).getText().toString());
    }
}
