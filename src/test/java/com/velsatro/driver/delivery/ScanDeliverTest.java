package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.MerchantRFScanDeliveredActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;

public class ScanDeliverTest extends AppTestBase {

    @Before
    public void scanSounds() {
        sounds();
    }

    /** The scanner types the code into the field and ends it with Enter. */
    private static void scan(Activity a, String code) {
        EditText field = a.findViewById(R.id.edtCode);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void scannedPackageIsHandedOverAndWrongOrRepeatedScanIsRefused() {
        signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantRFScanDeliveredActivity.class)
                .putExtra(MerchantRFScanDeliveredActivity.INTENT_TASKBILL_NO, "T202406010002")
                .putExtra(MerchantRFScanDeliveredActivity.INTENT_WAYBILL_NOS, "W240601000201");
        Activity a = Robolectric.buildActivity(MerchantRFScanDeliveredActivity.class, intent).setup().get();

        scan(a, "PK9010101");
        waitFor(() -> ((TextView) a.findViewById(R.id.tvError)).length() > 0);
        assertEquals("包裹码不属于该商户的运单", ((TextView) a.findViewById(R.id.tvError)).getText().toString());

        scan(a, "PK9020101");
        waitFor(() -> a.findViewById(R.id.clError).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.clSuccess).getVisibility());
        assertEquals("大白菜", ((TextView) a.findViewById(R.id.tvSku)).getText().toString());
        assertEquals("385", Backend.str(backend.find("waybills", "waybillNo", "W240601000201"), "waybillStatus"));

        scan(a, "PK9020101");
        waitFor(() -> a.findViewById(R.id.clError).getVisibility() == View.VISIBLE);
        assertEquals("该包裹已交货", ((TextView) a.findViewById(R.id.tvError)).getText().toString());
    }
}
