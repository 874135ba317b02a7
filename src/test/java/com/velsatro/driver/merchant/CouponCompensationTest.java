/*
 * Robolectric tests that give coupon compensation for a waybill on two different screens, then
 * check what the test backend stored and what the record screens list. Each test starts signed in
 * as the driver, with no started activities left queued and the backend's compensation "given"
 * array emptied. A test fills a screen by confirming the first item of each wheel dialog, types a
 * remark and commits. Because the save is asynchronous, the test then waits on `given()` until the
 * new entry appears before reading its fields. The first test goes on through the waybill detail
 * menu, the customer's order list and the compensation screen to the record list.
 */
package com.velsatro.driver.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.coupons.activity.CouponUseActivity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.ui.delivery.activity.CouponCompensationActivity;
import com.velsatro.driver.ui.delivery.activity.CouponsCompensationListActivity;
import com.velsatro.driver.ui.delivery.activity.CustomerHistoryOrderListActivity;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponCompensationTest extends AppTestBase {

    @Before
    public void driver() {
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Emptying the array before each test lets a test read its own entry at index 0, and lets
        // a wait for `size() > 0` succeed only on that test's save.
        backend.db.getAsJsonObject("compensation").add("given", new JsonArray());
    }

    /**
     * Looks the array up again on each call, so a `waitFor` lambda polling it sees entries added
     * after the lambda was made.
     */
    private static JsonArray given() {
        return backend.db.getAsJsonObject("compensation").getAsJsonArray("given");
    }

    /** The coupon screen of a waybill, as its static goFrom opens it (the app has no caller of it). */
    private static Activity openCouponUse(String waybillNo) {
        // The task number is fixed for every caller, so only the waybill number varies between
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponUseActivity.class)
                .putExtra(CouponUseActivity.EXTRA_COUPONS_TASKBILLNO, "T202406010001")
                .putExtra(CouponUseActivity.EXTRA_COUPONS_WAYBILLNO, waybillNo);
        // `setup()` takes the activity through create, start and resume, so its views exist and
        // its first loads have been started.
        Activity a = Robolectric.buildActivity(CouponUseActivity.class, intent).setup().get();
        // Returns only once the date field has text, so callers act on a filled screen rather than
        // racing its initial load.
        waitFor(() -> ((TextView) a.findViewById(R.id.tvCouponsUseDate)).length() > 0);
        return a;
    }

    /** Confirms the bottom wheel dialog on its first item (once its choices have come). */
    private static void pickFirst(Activity a, int id) {
        // The click opens a bottom wheel dialog whose choices arrive asynchronously.
        a.findViewById(id).performClick();
        // Waits for the newest dialog to be showing before touching it, because `getLatestDialog`
        // is null until one has been created.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming without scrolling takes the wheel's current item, which is its first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
    }

    @Test
    public void aCouponGivenForAWaybillIsKeptAndListedOnTheOldScreens() {
        Activity a = openCouponUse("W240601000101");
        pickFirst(a, R.id.tvCouponsUseCoupons);
        pickFirst(a, R.id.tvCouponsUseReason);
        // The first coupon is "满100减5元", which is why the stored `couponMoney` checked below is
        // "5".
        assertEquals("满100减5元", ((TextView) a.findViewById(R.id.tvCouponsUseCoupons)).getText().toString());
        ((EditText) a.findViewById(R.id.etGoodsDiscountDesc)).setText("送货晚到一小时");
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        // Matches on the newest entry's waybill number, so the wait ends only when this commit has
        // been stored.
        waitFor(() -> given().size() > 0 && "W240601000101".equals(str(given().get(given().size() - 1).getAsJsonObject(), "waybillNo")));
        assertEquals("5", str(given().get(given().size() - 1).getAsJsonObject(), "couponMoney"));
        // "送货延误" is the first reason on the reason wheel, picked by `pickFirst` above.
        assertEquals("送货延误", str(given().get(given().size() - 1).getAsJsonObject(), "reason"));

        // the merchant's waybills, from the waybill detail's menu (item 1, 优惠券赔偿); then the waybill's compensation and its record
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverWaybillDetailActivity.class).putExtra(DeliverWaybillDetailActivity.EXTRA_WAYBILL_INFO,
                new Gson().fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\",\"receiveCustomerId\":\"501\"}", DeliveryWaybillInfo.class));
        // The detail is opened with receiver 501, so its menu leads to that merchant's orders.
        Activity detail = Robolectric.buildActivity(DeliverWaybillDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.fl_title_normal_right_img).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_menu_list);
        // Position 1 of the title menu is the coupon-compensation item named in the comment above.
        menu.performItemClick(null, 1, 1);
        // The menu item starts the next screen asynchronously, so the test waits for a queued
        // start before taking it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity orders = next(detail, CustomerHistoryOrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recyclerview);
        // Rows appear only after the order list loads, so the test waits for a first child before
        // reading the texts.
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(texts(orders).contains("W240601000101"));
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        // Only the intent is checked here; the screen is then built from that same intent, so it
        // gets the row's extras.
        assertEquals(CouponCompensationActivity.class.getName(), next.getComponent().getClassName());
        Activity compensation = Robolectric.buildActivity(CouponCompensationActivity.class, next).setup().get();
        // The distribution total shows only once the compensation screen's data has loaded.
        waitFor(() -> texts(compensation).contains("配送总额：268.50元"));
        compensation.findViewById(R.id.rl_right).performClick();
        Intent record = shadowOf(compensation).getNextStartedActivity();
        assertEquals(CouponsCompensationListActivity.class.getName(), record.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(CouponsCompensationListActivity.class, record).setup().get();
        // The name appears once the record list has loaded its rows; the message on the next
        // assertion prints every text if a value is missing.
        waitFor(() -> texts(list).contains("王建国"));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("W240601000101", "5元")));
    }

    @Test
    public void severalPhotosGoWithACouponGivenOnTheOldScreen() throws Exception {
        // the extras the merchant's waybills screen puts for the waybill's row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponCompensationActivity.class)
                .putExtra("wayBillListInfo", new Gson().fromJson("{\"waybillNo\":\"W240601000102\",\"taskbillNo\":\"T202406010001\"}", WayBillListInfo.class))
                .putExtra("waybillInfo", new Gson().fromJson("{\"waybillNo\":\"W240601000102\",\"oiDetail\":[{\"omcItemId\":\"9010201\"}]}", WayBillEntity.class));
        // The two extras carry the same waybill number, and the `WayBillEntity` has one goods
        // line.
        Activity a = Robolectric.buildActivity(CouponCompensationActivity.class, intent).setup().get();
        // Waits for the distribution amount before picking, in the same way that `openCouponUse`
        // waits for the date.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_distribute_money)).length() > 0);
        pickFirst(a, R.id.rl_choose_coupons);
        pickFirst(a, R.id.rl_compensation_reason);
        ((EditText) a.findViewById(R.id.et_remark)).setText("鸡蛋碎了两枚");
        // two photos from the album, through the grid's add button
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grid's last cell is the add button, so each pass clicks the newest last cell after
        // the previous photo has been added.
        GridView grid = a.findViewById(R.id.gv_pic);
        for (int i = 1; i <= 2; i++) {
            File photo = new File(a.getFilesDir(), "egg" + i + ".png");
            // The widths differ per pass (40×30, then 80×30), so the two PNG files differ and
            // their uploads get two distinct sha1 values.
            ImageIO.write(new BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Measuring and laying out the grid by hand creates its child views, which
            // `getChildAt` needs and which Robolectric does not lay out on its own.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 4000);
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
            // The add button opens a popup; its album entry starts a picker whose result is faked
            // on the next line.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
            // The started picker intent is answered with RESULT_OK and the photo's file URI, as an
            // album pick would return.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        a.findViewById(R.id.btn_confirm).performClick();
        // The screen finishes after a successful save, so finishing marks the point at which the
        // entry exists.
        waitFor(a::isFinishing);
        JsonObject kept = given().get(0).getAsJsonObject();
        assertEquals("W240601000102", str(kept, "waybillNo"));
        assertEquals("商品质量", str(kept, "reason"));
        // the kept photo keys are the ids of the two photos' uploads
        Set<String> fids = new HashSet<>(), files = new HashSet<>();
        // Collects every upload's fid, and every file hash, from the backend.
        for (JsonObject u : backend.list("uploads")) {
            fids.add(str(u, "fid"));
            files.add(str(u, "sha1"));
        }
        // Two distinct hashes show that both photos were uploaded separately.
        assertEquals(2, files.size());
        // The stored `images` field is the fids joined by "#"; comparing sets ignores their order
        // and requires exactly these ids.
        assertEquals(fids, new HashSet<>(Arrays.asList(str(kept, "images").split("#"))));
    }

    @Test
    public void aCouponIsRefusedWithoutItsReasonOrRemark() {
        Activity a = openCouponUse("W240601000102");
        pickFirst(a, R.id.tvCouponsUseCoupons);
        // Only a coupon is chosen, so the first missing field, the reason, is reported first.
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        assertEquals("请选择赔偿原因！", ShadowToast.getTextOfLatestToast());
        pickFirst(a, R.id.tvCouponsUseReason);
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        // With the reason picked, the empty remark is reported next, so the checks run in this
        // order.
        assertEquals("请输入赔偿说明！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etGoodsDiscountDesc)).setText("鸡蛋碎了两枚");
        a.findViewById(R.id.btnCouponsUseCommit).performClick();
        // The third commit has every field filled, so it saves.
        waitFor(() -> given().size() > 0 && "W240601000102".equals(str(given().get(given().size() - 1).getAsJsonObject(), "waybillNo")));
        assertEquals("鸡蛋碎了两枚", str(given().get(given().size() - 1).getAsJsonObject(), "remark"));
    }
}
