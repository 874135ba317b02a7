package com.velsatro.driver.check;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.huawei.hms.hmsscankit.RemoteView;
import com.velsatro.driver.newui.check.activity.CheckQRCodeScanActivity;
import com.velsatro.driver.newui.check.activity.DirectSendCheckActivity;
import com.velsatro.driver.newui.check.activity.DongjiQRCodeScanActivity;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.check.adapter.GoodsLocationListAdapter;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.ShipAreaBean;
import com.velsatro.driver.newui.check.dao.bean.ShipLineBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanCheckTest extends AppTestBase {

    @Test
    public void aScannedPackageIsCheckedOnceAndAnotherLinesIsRefused() {
        backend.find("checkTasks", "taskbillNo", "T202406010001").addProperty("checkState", 1); // the check started
        GoodsLocationListActivity a = CheckGoods2Test.openLocations();
        RecyclerView rv = a.findViewById(R.id.rvGoodsLocation);
        GoodsLocationListAdapter locations = (GoodsLocationListAdapter) rv.getAdapter();
        CheckCenterTest.layout(rv, 2);
        a.onItemClick(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.clGoodsLocationLine), locations.getItem(2), 2);
        Intent lineIntent = shadowOf(a).getNextStartedActivity();
        DirectSendCheckActivity d = CheckGoods2Test.openLine(lineIntent, "酒水(1)");
        // the device-scanner entry of the line's scan menu, with the extras the menu puts
        ShipLineBean line = (ShipLineBean) locations.getItem(2);
        ShipAreaBean area = (ShipAreaBean) locations.getItem(0);
        Intent scan = new Intent(d, DongjiQRCodeScanActivity.class)
                .putExtra("checkLineResult", (android.os.Parcelable) lineIntent.getParcelableExtra("check_line_result"))
                .putExtra("shipLineUniqueKey", line.getShipLineUniqueKey()).putExtra("shipLineId", line.getShipLineId())
                .putExtra("shipLineCode", line.getShipLineCode()).putExtra("shipmentAreaId", area.getShippingAreaId());
        DongjiQRCodeScanActivity s = Robolectric.buildActivity(DongjiQRCodeScanActivity.class, scan).setup().get();
        EditText input = s.findViewById(R.id.etScannerInput);

        input.setText("P1003\n");
        waitFor(() -> texts(s).contains("核货成功"));
        assertEquals(true, texts(s).contains("矿泉水"));
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-02-1003").getCheckType());
        assertEquals(3, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-02-1003").getCheckCount());

        input.setText("P1003\n");
        waitFor(() -> texts(s).contains("已核过，不要重复扫码"));

        // a package of another line
        input.setText("P1001\n");
        waitFor(() -> texts(s).contains("错货"));
    }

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
        backend.find("checkTasks", "taskbillNo", "T202406010001").addProperty("checkState", 1); // the check started
        GoodsLocationListActivity a = CheckGoods2Test.openLocations();
        RecyclerView rv = a.findViewById(R.id.rvGoodsLocation);
        GoodsLocationListAdapter locations = (GoodsLocationListAdapter) rv.getAdapter();
        CheckCenterTest.layout(rv, 1);
        a.onItemClick(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clGoodsLocationLine), locations.getItem(1), 1);
        Intent lineIntent = shadowOf(a).getNextStartedActivity();
        DirectSendCheckActivity d = CheckGoods2Test.openLine(lineIntent, "肉禽(1)");
        // the phone-camera entry of the line's scan menu, with the extras the menu puts
        ShipLineBean line = (ShipLineBean) locations.getItem(1);
        ShipAreaBean area = (ShipAreaBean) locations.getItem(0);
        Intent scan = new Intent(d, CheckQRCodeScanActivity.class)
                .putExtra("checkLineResult", (android.os.Parcelable) lineIntent.getParcelableExtra("check_line_result"))
                .putExtra("shipLineUniqueKey", line.getShipLineUniqueKey()).putExtra("shipLineId", line.getShipLineId())
                .putExtra("shipLineCode", line.getShipLineCode()).putExtra("shipmentAreaId", area.getShippingAreaId());
        CheckQRCodeScanActivity s = Robolectric.buildActivity(CheckQRCodeScanActivity.class, scan).setup().get();
        RemoteView camera = find(s.getWindow().getDecorView(), RemoteView.class);

        assertTrue(camera.scan("P1001"));
        waitFor(() -> s.findViewById(R.id.linearCheck).getVisibility() == View.VISIBLE);
        assertEquals(1, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-01-1001").getCheckType());
        assertEquals(4, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-01-1001").getCheckCount());
        // the camera rests while a code is handled, at least 1.5 s
        assertFalse(camera.scan("P1003"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // a package of another line
        assertTrue(camera.scan("P1003"));
        waitFor(() -> s.findViewById(R.id.linearError).getVisibility() == View.VISIBLE);
    }
}
