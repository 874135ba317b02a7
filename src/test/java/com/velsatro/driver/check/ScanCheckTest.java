/*
 * Exercises the two ways of checking a package by scan on a started check line: a device-scanner
 * screen fed through its text input, and a phone-camera screen whose RemoteView is handed codes
 * directly. The scan helper opens the line through CheckGoods2Test's helpers and then builds the
 * chosen scan activity with the line's extras, so both entries start from the same state. Results
 * are read back from the goods stored through CheckGoodsDao and from the texts or panels the
 * screen shows. The find helper, a depth-first view search, is also used by SelfCheckTest.
 */
package com.velsatro.driver.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.huawei.hms.hmsscankit.RemoteView;
import com.velsatro.driver.newui.check.activity.CheckQRCodeScanActivity;
import com.velsatro.driver.newui.check.activity.DirectSendCheckActivity;
import com.velsatro.driver.newui.check.activity.DongjiQRCodeScanActivity;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanCheckTest extends AppTestBase {

    /** A scan entry opened on the started check's line at that row, with the extras the line's scan menu puts. */
    static <T extends Activity> T scan(int row, String shows, Class<T> entry) {
        // The line's intent is kept because it carries the check result and the line and area
        // beans that the scan intent is built from.
        Intent lineIntent = CheckGoods2Test.startedLine(row);
        DirectSendCheckActivity d = CheckGoods2Test.openLine(lineIntent, shows);
        // Both beans come back as serializable extras; if either is absent, the getter calls below
        // fail with a NullPointerException.
        ShipLineBean line = (ShipLineBean) lineIntent.getSerializableExtra(DirectSendCheckActivity.EXTRA_CHECK_LINE);
        ShipAreaBean area = (ShipAreaBean) lineIntent.getSerializableExtra(DirectSendCheckActivity.EXTRA_CHECK_AREA);
        // The cast selects the Parcelable overload of putExtra for the generic result of
        // getParcelableExtra, and the opened line activity serves as the intent's context.
        Intent scan = new Intent(d, entry)
                .putExtra("checkLineResult", (android.os.Parcelable) lineIntent.getParcelableExtra("check_line_result"))
                .putExtra("shipLineUniqueKey", line.getShipLineUniqueKey()).putExtra("shipLineId", line.getShipLineId())
                .putExtra("shipLineCode", line.getShipLineCode()).putExtra("shipmentAreaId", area.getShippingAreaId());
        return Robolectric.buildActivity(entry, scan).setup().get();
    }

    @Test
    public void aScannedPackageIsCheckedOnceAndAnotherLinesIsRefused() {
        // the device-scanner entry
        DongjiQRCodeScanActivity s = scan(2, "酒水(1)", DongjiQRCodeScanActivity.class);
        EditText input = s.findViewById(R.id.etScannerInput);

        // P1003 belongs to row 2's line, so this entry accepts it; the goods record that gets
        // checked is the one whose key ends in 1003.
        input.setText("P1003\n");
        waitFor(() -> texts(s).contains("核货成功"));
        assertEquals(true, texts(s).contains("矿泉水"));
        // Check type 1 marks the goods as checked; the count of 3 is that goods' count after this
        // one scan.
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-02-1003").getCheckType());
        assertEquals(3, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-02-1003").getCheckCount());

        // The same code scanned a second time is turned away with the duplicate message instead of
        // being counted again.
        input.setText("P1003\n");
        waitFor(() -> texts(s).contains("已核过，不要重复扫码"));

        // a package of another line
        input.setText("P1001\n");
        // P1001 belongs to row 1's line, as the camera test's key ending in A-01-1001 shows, so on
        // row 2 it is wrong goods.
        waitFor(() -> texts(s).contains("错货"));
    }

    @Test
    public void aScanTheServerRefusesSaysTheRequestFailedNotWrongGoods() {
        DongjiQRCodeScanActivity s = scan(2, "酒水(1)", DongjiQRCodeScanActivity.class);
        JsonObject task = backend.find("checkTasks", "taskbillNo", "T202406010001");
        // The original value is kept so that the finally block can put it back and later tests
        // find the record unchanged.
        JsonElement route = task.get("carGroupId");
        task.addProperty("carGroupId", 0); // the server no longer finds the task: it answers a failure
        try {
            ((EditText) s.findViewById(R.id.etScannerInput)).setText("P1003\n");
            waitFor(() -> "请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(texts(s).contains("错货"));
        } finally {
            task.add("carGroupId", route);
        }
    }

    /**
     * Searches depth first, testing the view itself before its children, and returns the first
     * view of that type it finds, or null when the tree has none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPackageSeenByTheCameraIsCheckedAndScanningWaitsBeforeTheNext() {
        // the phone-camera entry
        CheckQRCodeScanActivity s = scan(1, "肉禽(1)", CheckQRCodeScanActivity.class);
        RemoteView camera = find(s.getWindow().getDecorView(), RemoteView.class);

        // The returned boolean tells whether the camera view took the code; false means the code
        // was ignored.
        assertTrue(camera.scan("P1001"));
        waitFor(() -> s.findViewById(R.id.linearCheck).getVisibility() == View.VISIBLE);
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-01-1001").getCheckType());
        assertEquals(4, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-01-1001").getCheckCount());
        // the camera rests while a code is handled, at least 1.5 s
        assertFalse(camera.scan("P1003"));
        // Advancing the main looper's clock by 1500 ms runs the tasks due in that time, which ends
        // the rest so the next code is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // a package of another line
        assertTrue(camera.scan("P1003"));
        // P1003 belongs to row 2's line, so on row 1 the error panel appears instead of the check
        // panel.
        waitFor(() -> s.findViewById(R.id.linearError).getVisibility() == View.VISIBLE);
    }
}
