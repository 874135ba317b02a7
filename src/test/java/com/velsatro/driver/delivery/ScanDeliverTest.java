/*
 * Robolectric test of the scan-to-deliver screen opened from a merchant's details. A scanned
 * package code is checked against the merchant's waybills: a code from another merchant's line is
 * refused, and a matching one hands its waybill over. The same code scanned again is refused as
 * already handed over. Codes are entered as a scanner would, as text followed by an Enter key
 * press.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantRFScanDeliveredActivity;

import org.junit.Before;
import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;

public class ScanDeliverTest extends AppTestBase {

    @Before
    public void scanSounds() {
        // Runs the base class's sounds() before every test here.
        sounds();
    }

    /** The scanner types the code into the field and ends it with Enter. */
    private static void scan(Activity a, String code) {
        EditText field = a.findViewById(R.id.edtCode);
        field.setText(code);
        // Only a key-down Enter is dispatched; the screen submits on it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void scannedPackageIsHandedOverAndWrongOrRepeatedScanIsRefused() {
        signIn("13800000002");
        // the merchant detail's 扫码交货 entry opens the scan screen on the merchant's waybills
        FragmentActivity map = MerchantDeliveryTest.openMap("T202406010002");
        waitFor(() -> MerchantDeliveryTest.merchantList(map) != null && texts(MerchantDeliveryTest.merchantList(map)).toString().contains("海淀菜市场"));
        map.findViewById(R.id.tvMerchantMapMerchantDetail).performClick();
        Activity details = next(map, MerchantDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.llScan) != null && details.findViewById(R.id.llScan).isShown());
        details.findViewById(R.id.llScan).performClick();
        Activity a = next(details, MerchantRFScanDeliveredActivity.class);

        // PK9010101 is the code of a line that is not this merchant's, so the scan shows an error.
        scan(a, "PK9010101");
        waitFor(() -> ((TextView) a.findViewById(R.id.tvError)).length() > 0);
        assertEquals("包裹码不属于该商户的运单", ((TextView) a.findViewById(R.id.tvError)).getText().toString());

        scan(a, "PK9020101");
        // The valid code hides the error panel, shows the success panel with the goods name and
        // delivers waybill W240601000201 (status "385").
        waitFor(() -> a.findViewById(R.id.clError).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.clSuccess).getVisibility());
        assertEquals("大白菜", ((TextView) a.findViewById(R.id.tvSku)).getText().toString());
        assertEquals("385", Backend.str(backend.find("waybills", "waybillNo", "W240601000201"), "waybillStatus"));

        // A second scan of the same code shows the error panel again, now saying the package was
        // handed over.
        scan(a, "PK9020101");
        waitFor(() -> a.findViewById(R.id.clError).getVisibility() == View.VISIBLE);
        assertEquals("该包裹已交货", ((TextView) a.findViewById(R.id.tvError)).getText().toString());
    }
}
