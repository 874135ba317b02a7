package com.velsatro.driver.delivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.DeliverGoodsAdjustActivity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoodsAdjustTest extends AppTestBase {

    /** The adjust screen for the egg line of waybill W240601000102, as the waybill's goods row opens it. */
    private static Activity openEggs() {
        WayBillEntity waybill = new Gson().fromJson("{\"waybillNo\":\"W240601000102\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"2\","
                + "\"canReplenish\":1,\"oiDetail\":[{\"omcItemId\":\"9010201\",\"ciName\":\"鸡蛋\",\"ciUnit\":\"盒\",\"realPrice\":\"12\","
                + "\"expectWeight\":\"8\",\"shipmentWeight\":\"8\",\"adjustmentWeight\":\"8\",\"isReject\":1}]}", WayBillEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverGoodsAdjustActivity.class)
                .putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_WAYBILL, waybill).putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_OIINFO_INDEX, 0);
        return Robolectric.buildActivity(DeliverGoodsAdjustActivity.class, intent).setup().get();
    }

    private static void enter(Activity a, String weighed, String returned) {
        ((EditText) a.findViewById(R.id.etGoodsAdjustActualWeight)).setText(weighed);
        ((EditText) a.findViewById(R.id.etGoodsAdjustReturnGoods)).setText(returned);
    }

    @Test
    public void returningPartOfALineLowersWhatIsReceivedAndStoresIt() {
        signIn("13800000001");
        Activity a = openEggs();
        enter(a, "8", "2.5");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        waitFor(a::isFinishing);
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2.5", Backend.str(backend.find("waybillItems", "omcItemId", "9010201"), "returnWeight"));
    }

    @Test
    public void returningMoreThanWeighedIsRefusedOnScreen() {
        signIn("13800000001");
        Activity a = openEggs();
        enter(a, "3", "4");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        assertEquals("退商品数量不能大于实际称量", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        enter(a, "3.125", "");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("实际称量输入数据格式错误"));
    }
}
