package com.velsatro.driver.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.coupons.activity.CouponUseActivity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.ui.delivery.activity.CouponCompensationActivity;
import com.velsatro.driver.ui.delivery.activity.CouponsCompensationListActivity;
import com.velsatro.driver.ui.delivery.activity.CustomerHistoryOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponCompensationTest extends AppTestBase {

    @Before
    public void driver() {
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static JsonArray given() {
        return backend.db.getAsJsonObject("compensation").getAsJsonArray("given");
    }

    /** The coupon screen of a waybill, as its static goFrom opens it (the app has no caller of it). */
    private static Activity openCouponUse(String waybillNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponUseActivity.class)
                .putExtra(CouponUseActivity.EXTRA_COUPONS_TASKBILLNO, "T202406010001")
                .putExtra(CouponUseActivity.EXTRA_COUPONS_WAYBILLNO, waybillNo);
        Activity a = Robolectric.buildActivity(CouponUseActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tvCouponsUseDate)).length() > 0);
        return a;
    }

    /** Confirms the bottom wheel dialog on its first item. */
    private static void pickFirst(Activity a, int id) {
        a.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_bottom_wheel_confirm).performClick();
    }

    @Test
    public void aCouponGivenForAWaybillIsKeptAndListedOnTheOldScreens() {
        Activity a = openCouponUse("W240601000101");
        pickFirst(a, R.id.tvCouponsUseCoupons);
        pickFirst(a, R.id.tvCouponsUseReason);
        assertEquals("满100减5元", ((TextView) a.findViewById(R.id.tvCouponsUseCoupons)).getText().toString());
        ((EditText) a.findViewById(R.id.etGoodsDiscountDesc)).setText("送货晚到一小时");
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        waitFor(() -> given().size() > 0 && "W240601000101".equals(str(given().get(given().size() - 1).getAsJsonObject(), "waybillNo")));
        assertEquals("5", str(given().get(given().size() - 1).getAsJsonObject(), "couponMoney"));
        assertEquals("送货延误", str(given().get(given().size() - 1).getAsJsonObject(), "reason"));

        // the merchant's waybills, as the merchant's waybill screen opens them; then the waybill's compensation and its record
        WayBillEntity waybill = new Gson().fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\"}", WayBillEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerHistoryOrderListActivity.class)
                .putExtra("customerId", "501").putExtra("waybillInfo", waybill);
        Activity orders = Robolectric.buildActivity(CustomerHistoryOrderListActivity.class, intent).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(texts(orders).contains("W240601000101"));
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(CouponCompensationActivity.class.getName(), next.getComponent().getClassName());
        Activity compensation = Robolectric.buildActivity(CouponCompensationActivity.class, next).setup().get();
        waitFor(() -> texts(compensation).contains("配送总额：268.50元"));
        compensation.findViewById(R.id.rl_right).performClick();
        Intent record = shadowOf(compensation).getNextStartedActivity();
        assertEquals(CouponsCompensationListActivity.class.getName(), record.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(CouponsCompensationListActivity.class, record).setup().get();
        waitFor(() -> texts(list).contains("王建国"));
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("W240601000101", "5元")));
    }

    @Test
    public void aCouponIsRefusedWithoutItsReasonOrRemark() {
        Activity a = openCouponUse("W240601000102");
        pickFirst(a, R.id.tvCouponsUseCoupons);
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        assertEquals("请选择赔偿原因！", ShadowToast.getTextOfLatestToast());
        pickFirst(a, R.id.tvCouponsUseReason);
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        assertEquals("请输入赔偿说明！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etGoodsDiscountDesc)).setText("鸡蛋碎了两枚");
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        waitFor(() -> given().size() > 0 && "W240601000102".equals(str(given().get(given().size() - 1).getAsJsonObject(), "waybillNo")));
        assertEquals("鸡蛋碎了两枚", str(given().get(given().size() - 1).getAsJsonObject(), "remark"));
    }
}
