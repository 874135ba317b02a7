/*
 * Signs in as a driver, opens the privacy-call dialog for a merchant number on a bare activity,
 * taps call and waits for a dial intent. The dialled number must be the virtual number in the
 * backend's first phone binding, and that binding's merchant side must be the number given to the
 * dialog.
 */
package com.velsatro.driver.device;

import android.app.Activity;
import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import org.robolectric.shadows.ShadowDialog;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The privacy call dials the virtual number the stand-in binds for the driver and the merchant. */
public class PhoneCallTest extends AppTestBase {

    @Test
    public void callDialsTheVirtualNumber() {
        signIn("13800000001");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneCallHelper.showCallDialog(screen, "13900000501");
        // The dialog shows the signed-in driver's own phone, split 3-4-4, so 13800000001 reads 138
        // 0000 0001.
        assertEquals("138 0000 0001", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPhoneCallCur)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPhoneCall).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each poll drains every intent started so far and keeps the last ACTION_DIAL one, so
            // any other started activities do not stop the wait.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_DIAL.equals(i.getAction())) started[0] = i;
            }
            return started[0] != null;
        });
        Intent dial = started[0];
        // The scheme-specific part is the Uri without its scheme, which is the number as dialled.
        String x = dial.getData().getSchemeSpecificPart();
        assertEquals(backend.list("phoneBindings").get(0).get("xPhone").getAsString(), x);
        assertEquals("13900000501", backend.list("phoneBindings").get(0).get("BPhone").getAsString());
    }
}
