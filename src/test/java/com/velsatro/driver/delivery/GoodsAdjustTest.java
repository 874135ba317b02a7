/*
 * Robolectric tests of adjusting a delivered goods line on two screens: the 1.0 adjust screen
 * opened from a waybill detail in the waybill list, and the 2.0 adjust screen opened from a
 * merchant's details, plus the package screens both of them reach. Each test signs in, builds each
 * next activity from the intent the previous screen started, types into fields and clicks. It then
 * checks labels, toasts and the backend's waybill and item records. Phone-side items and stored
 * adjustments are deleted before each test, and the fields the tests write to backend records are
 * removed after it.
 */
package com.velsatro.driver.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.DeliverGoodsAdjustActivity;
import com.velsatro.driver.newui.delivery.activity.MerchantDetailsActivity;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillDetailActivity;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.dao.AdjustGoodsNumDao;
import com.velsatro.driver.plugin.deliver.dao.WaybillItemDao;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.ui.delivery.activity.AdjustGoodsActivity;
import com.velsatro.driver.ui.delivery.activity.PackageDetailActivity;
import com.velsatro.driver.ui.dialog.BottomSecondReasonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsAdjustTest extends AppTestBase {

    @Before
    public void forgetCachedWaybills() {
        // Deletes the items kept on the phone for task T202406010001 and every stored quantity
        // adjustment, so no test starts with lines or adjustments that an earlier test stored.
        WaybillItemDao.deleteAllItemsByTaskbillNo("T202406010001");
        AdjustGoodsNumDao.deleteAll();
    }

    @After
    public void restoreWaybills() {
        // Strips the status and delivered fields from every backend waybill record and the written
        // weights and reason from every item record, so a later test does not read values left by
        // this one.
        for (JsonObject w : backend.list("waybills")) {
            w.remove("waybillStatus");
            w.remove("delivered");
        }
        for (JsonObject oi : backend.list("waybillItems")) {
            oi.remove("adjustmentWeight");
            oi.remove("returnWeight");
            oi.remove("returnReason");
        }
    }

    /**
     * RecyclerView creates row views only in a layout pass, so this measures and lays the list out
     * at an exact 1080 by 4000 size before rows are counted, read or clicked. It returns the same
     * view so calls chain, as in laidOut(goods).findViewById(...).
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The 1.0 detail of a merchant's waybill, as its row in the waybill list opens it. */
    static DeliverWaybillDetailActivity detail1_0(DeliverWaybillListActivity list, String merchant) {
        // Waits until the merchant's list button reads 已送达 before clicking, so the row is there to
        // open.
        waitFor(() -> "已送达".equals(DeliverWaybillListTest.button(list, merchant)));
        DeliverWaybillListTest.row(list, 0, merchant).performClick();
        // The row click starts the detail from the list, so the intent is taken from the list's
        // started activities and checked to target the 1.0 detail before the detail is built with
        // it.
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(DeliverWaybillDetailActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(DeliverWaybillDetailActivity.class, i).setup().get();
    }

    /** Picks the first reason of the first kind in the reason dialog shown. */
    static void pickFirstReason() {
        // Checks both the type and isShowing, because an earlier dialog can still be the latest
        // one while this one is not up yet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSecondReasonDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView kinds = d.findViewById(R.id.rvSecondReasonOne), reasons = d.findViewById(R.id.rvSecondReasonTwo);
        // The kind list is filled asynchronously, so it is polled until it has a row before the
        // first row is clicked.
        waitFor(() -> kinds.getChildCount() > 0);
        kinds.getChildAt(0).performClick();
        // The reason list is filled only after a kind is picked, hence a second wait; after
        // confirm the caller's label reads kind and reason on two lines, as in 称重差异\n实称不足.
        waitFor(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        d.findViewById(R.id.tvSecondReasonConfirm).performClick();
    }

    /** 1.0: the goods line's weighed and returned quantities (with the return's reason) are kept on the phone and sent when the waybill is handed over. */
    @Test
    public void weighingMoreOnThe1_0DetailChangesTheWaybillsAmountAtHandOver() {
        DeliverWaybillListActivity list = DeliverWaybillListTest.open();
        DeliverWaybillDetailActivity d = detail1_0(list, "501 # 鲜果便利店");
        // Clears intents started while opening the list and detail, so the next started intent
        // read from the detail is the one its goods row starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView goods = laidOut(d.findViewById(R.id.rv_waybill_detail_oilist));
        // Clicking the first goods line, 富士苹果 (item 9010101), opens the 1.0 adjust screen with
        // that line in its intent.
        goods.getChildAt(0).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(AdjustGoodsActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(AdjustGoodsActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.et_actual_weight)).setText("16");
        ((EditText) a.findViewById(R.id.et_total_supply)).setText("0");
        ((EditText) a.findViewById(R.id.et_supply_price)).setText("0");
        ((EditText) a.findViewById(R.id.et_refuse_amount)).setText("2");
        // The click sits inside the waited condition, so it is repeated until a click actually
        // brings up the reason dialog.
        waitFor(() -> {
            a.findViewById(R.id.tv_refuse_reason_trigger).performClick();   // the reasons load with the screen
            return ShadowDialog.getLatestDialog() instanceof BottomSecondReasonDialog;
        });
        pickFirstReason();
        // The first reason of the first kind for a return reads 质量不合格.
        assertEquals("质量不合格", ((TextView) a.findViewById(R.id.tv_refuse_reason)).getText().toString());
        a.findViewById(R.id.bt_confirm_adjust).performClick();
        // With weight, return and reason all valid, confirm closes the adjust screen.
        assertTrue(a.isFinishing());
        // The goods list is laid out again on each poll until the line shows the new weighing,
        // 实际:16斤.
        waitFor(() -> texts(laidOut(goods)).contains("实际:16斤"));
        // 268.50 is 15 x 8.5 + 30 x 4.7 = 127.50 + 141, so the list's amount still uses the
        // shipped 15 until hand-over.
        assertEquals("268.50", DeliverWaybillListTest.item(list, "W240601000101").getAmountPay());
        // the detail's menu (item 2, 商品调整) hands the adjusted lines to the server at once
        d.findViewById(R.id.fl_title_normal_right_img).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_menu_list)).performItemClick(null, 2, 2);
        // The menu action sends the adjusted weight to the server before hand-over, so the item's
        // backend record already reads 16.
        waitFor(() -> "16".equals(Backend.str(backend.find("waybillItems", "omcItemId", "9010101"), "adjustmentWeight")));

        // The first tap turns the button to 送达 and the second hands the waybill over.
        DeliverWaybillListTest.tapButton(list, "501 # 鲜果便利店");
        waitFor(() -> "送达".equals(DeliverWaybillListTest.button(list, "501 # 鲜果便利店")));
        DeliverWaybillListTest.tapButton(list, "501 # 鲜果便利店");
        // (16 - 2) x 8.5 + 30 x 4.7
        waitFor(() -> "260.00".equals(DeliverWaybillListTest.item(list, "W240601000101").getAmountPay()));
        assertEquals("16", Backend.str(backend.find("waybillItems", "omcItemId", "9010101"), "adjustmentWeight"));
        // R101 is the backend's code for the return reason picked, 质量不合格.
        assertEquals("R101", Backend.str(backend.find("waybillItems", "omcItemId", "9010101"), "returnReason"));
    }

    /** The 1.0 adjust screen: received = weighed + replenished - returned as typed; a return needs its reason; the
     *  weighed quantity stays within the driver's range of what was shipped, and less than shipped needs a reason. */
    @Test
    public void adjustScreen1_0Rules() {
        signIn("13800000001");
        // The line is built in memory, shipped and adjusted at 15, and passed straight to the
        // screen as an extra, so no list or detail is needed.
        DeliveryWaybillInfo w = new Gson().fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"1\","
                + "\"oiDetail\":[{\"omcItemId\":\"9010101\",\"ciName\":\"富士苹果\",\"ciUnit\":\"斤\",\"realPrice\":\"8.5\","
                + "\"expectWeight\":\"15\",\"shipmentWeight\":\"15\",\"adjustmentWeight\":\"15\"}]}", DeliveryWaybillInfo.class);
        Activity a = Robolectric.buildActivity(AdjustGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdjustGoodsActivity.class)
                .putExtra(AdjustGoodsActivity.EXTRA_ADJUST_WAYBILL_INFO, w).putExtra(AdjustGoodsActivity.EXTRA_ADJUST_WAYBILL_INDEX, 0)).setup().get();
        ((EditText) a.findViewById(R.id.et_total_supply)).setText("0");
        ((EditText) a.findViewById(R.id.et_supply_price)).setText("0");
        ((EditText) a.findViewById(R.id.et_actual_weight)).setText("16");
        ((EditText) a.findViewById(R.id.et_refuse_amount)).setText("2.5");
        // Received is 16 weighed + 0 replenished - 2.5 returned = 13.5, shown with two decimals.
        assertEquals("实收13.50斤", ((TextView) a.findViewById(R.id.tv_actual_receive)).getText().toString());
        a.findViewById(R.id.bt_confirm_adjust).performClick();
        // With a return typed and no reason chosen, confirm stops at the return reason first.
        assertEquals("尚未选择退货原因", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_refuse_amount)).setText("0");
        ((EditText) a.findViewById(R.id.et_actual_weight)).setText("16.6");
        a.findViewById(R.id.bt_confirm_adjust).performClick();
        // 16.6 is above 15 x 1.1 = 16.5 and is refused; the earlier 16 was within range and got
        // past this check.
        assertEquals("实际称量不能超过110%", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_actual_weight)).setText("14");
        a.findViewById(R.id.bt_confirm_adjust).performClick();
        // 14 is below the shipped 15, so the weighing needs its own reason.
        assertEquals("尚未选择实际称量原因", ShadowToast.getTextOfLatestToast());
        // None of the three refused confirms closed the screen.
        assertFalse(a.isFinishing());
    }

    /** The reason for weighing less is saved counted from 1 (the first reason as "1"): reopening the line shows that reason again. */
    @Test
    public void aSavedWeighingReasonShowsAgainOnReopening() {
        signIn("13800000001");
        // The line is already weighed at 14 with reasonOfDecrease "1", meaning the first reason
        // counted from 1.
        DeliveryWaybillInfo w = new Gson().fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"1\","
                + "\"oiDetail\":[{\"omcItemId\":\"9010101\",\"ciName\":\"富士苹果\",\"ciUnit\":\"斤\",\"realPrice\":\"8.5\","
                + "\"expectWeight\":\"15\",\"shipmentWeight\":\"15\",\"adjustmentWeight\":\"14\",\"reasonOfDecrease\":\"1\"}]}", DeliveryWaybillInfo.class);
        Activity a = Robolectric.buildActivity(AdjustGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdjustGoodsActivity.class)
                .putExtra(AdjustGoodsActivity.EXTRA_ADJUST_WAYBILL_INFO, w).putExtra(AdjustGoodsActivity.EXTRA_ADJUST_WAYBILL_INDEX, 0)).setup().get();
        // The saved "1" maps back to 分拣少量, the first weighing reason.
        assertEquals("分拣少量", ((TextView) a.findViewById(R.id.tv_actual_reason)).getText().toString());
    }

    /** A goods line opens the adjust screen (2.0) and its packages (2.0 and 1.0): what went out less what came back. */
    @Test
    public void goodsLinesOpenTheAdjustAndPackageScreens() {
        signIn("13800000001");
        FragmentActivity map = MerchantDeliveryTest.openMap("T202406010001");
        // The merchant list is polled until its dialog exists and names 鲜果便利店.
        waitFor(() -> MerchantDeliveryTest.merchantList(map) != null && texts(MerchantDeliveryTest.merchantList(map)).toString().contains("鲜果便利店"));
        RecyclerView merchants = laidOut(MerchantDeliveryTest.merchantList(map).findViewById(R.id.rvMerchantMapMerchantList));
        // Only the row naming 好邻居超市 gets its detail button clicked; the other merchant's row is
        // skipped.
        for (int i = 0; i < merchants.getChildCount(); i++) {
            if (texts(merchants.getChildAt(i)).toString().contains("好邻居超市")) merchants.getChildAt(i).findViewById(R.id.tvItemMerchantMapMerchantDetail).performClick();
        }
        Intent i = shadowOf(map).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), i.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(MerchantDetailsActivity.class, i).setup().get();
        RecyclerView waybills = details.findViewById(R.id.recyclerView);
        // The waybill list is laid out on each poll until its tvAdjust button exists and is
        // visible.
        waitFor(() -> laidOut(waybills).findViewById(R.id.tvAdjust) != null && waybills.findViewById(R.id.tvAdjust).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tvAdjust).performClick();
        Intent adjust = shadowOf(details).getNextStartedActivity();
        assertEquals(DeliverGoodsAdjustActivity.class.getName(), adjust.getComponent().getClassName());
        // The adjust intent carries 好邻居超市's waybill, W240601000102, as a serializable extra.
        assertEquals("W240601000102", ((WayBillEntity) adjust.getSerializableExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_WAYBILL)).getWaybillNo());
        details.findViewById(R.id.tvPackScan).performClick();
        Activity packages = Robolectric.buildActivity(PackageDetailActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        List<String> seen = texts(packages);
        System.out.println("packages: " + seen);
        // The package screen shows its title and both packages with counts, 蛋托 8 and 周转箱 2.
        assertTrue(seen.containsAll(List.of("包装物详情", "蛋托", "8", "周转箱", "2")));

        DeliverWaybillListActivity list = DeliverWaybillListTest.open();
        DeliverWaybillDetailActivity d = detail1_0(list, "502 # 好邻居超市");
        // On the 1.0 path the package screen is reached from the goods line's own package link
        // instead.
        laidOut(d.findViewById(R.id.rv_waybill_detail_oilist)).findViewById(R.id.tv_waybill_oi_check_package).performClick();
        Intent p = shadowOf(d).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), p.getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(PackageDetailActivity.class, p).setup().get()).containsAll(List.of("蛋托", "周转箱")));
    }

    /** The adjust screen for the egg line of waybill W240601000102, as the waybill's goods row opens it. */
    private static Activity openEggs() {
        // Egg line of W240601000102: 8 boxes shipped at 12, with isReject 1 and canReplenish 1.
        WayBillEntity waybill = new Gson().fromJson("{\"waybillNo\":\"W240601000102\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"2\","
                + "\"canReplenish\":1,\"oiDetail\":[{\"omcItemId\":\"9010201\",\"ciName\":\"鸡蛋\",\"ciUnit\":\"盒\",\"realPrice\":\"12\","
                + "\"expectWeight\":\"8\",\"shipmentWeight\":\"8\",\"adjustmentWeight\":\"8\",\"isReject\":1}]}", WayBillEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverGoodsAdjustActivity.class)
                .putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_WAYBILL, waybill).putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_OIINFO_INDEX, 0);
        return Robolectric.buildActivity(DeliverGoodsAdjustActivity.class, intent).setup().get();
    }

    /**
     * Sets the weighed and returned fields together; an empty string leaves a field blank.
     */
    private static void enter(Activity a, String weighed, String returned) {
        ((EditText) a.findViewById(R.id.etGoodsAdjustActualWeight)).setText(weighed);
        ((EditText) a.findViewById(R.id.etGoodsAdjustReturnGoods)).setText(returned);
    }

    @Test
    public void returningPartOfALineLowersWhatIsReceivedAndStoresIt() {
        signIn("13800000001");
        Activity a = openEggs();
        // Weighed equals the shipped 8 and 2.5 is returned; both reasons are still picked below.
        enter(a, "8", "2.5");
        // Each trigger opens its own reason dialog, and pickFirstReason works on the latest one,
        // so the two picks must run one after the other.
        a.findViewById(R.id.tvGoodsAdjustAdjustReason).performClick();
        pickFirstReason();
        a.findViewById(R.id.tvGoodsAdjustReturnReason).performClick();
        pickFirstReason();
        assertEquals("称重差异\n实称不足", ((TextView) a.findViewById(R.id.tvGoodsAdjustAdjustReason)).getText().toString());
        assertEquals("商品问题\n质量不合格", ((TextView) a.findViewById(R.id.tvGoodsAdjustReturnReason)).getText().toString());
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        // The commit finishes asynchronously, so the test waits for the screen to close before
        // checking the toast.
        waitFor(a::isFinishing);
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        // The backend item keeps the return as typed, "2.5", with reason code R101.
        assertEquals("2.5", Backend.str(backend.find("waybillItems", "omcItemId", "9010201"), "returnWeight"));
        assertEquals("R101", Backend.str(backend.find("waybillItems", "omcItemId", "9010201"), "returnReason"));
    }

    /** Packages already received (canRefuseReceive 0) follow the returned goods; a lone "." typed there is refused at commit, not fatal. */
    @Test
    public void aLoneDecimalPointInTheReturnIsRefusedOnScreen() {
        signIn("13800000001");
        // The line has one package already received (canRefuseReceive 0) with 8 allowed back.
        WayBillEntity waybill = new Gson().fromJson("{\"waybillNo\":\"W240601000102\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"2\","
                + "\"canReplenish\":1,\"oiDetail\":[{\"omcItemId\":\"9010201\",\"ciName\":\"鸡蛋\",\"ciUnit\":\"盒\",\"realPrice\":\"12\","
                + "\"expectWeight\":\"8\",\"shipmentWeight\":\"8\",\"adjustmentWeight\":\"8\",\"isReject\":1,"
                + "\"packingList\":[{\"packingId\":\"P1\",\"allowReturnNum\":8,\"canRefuseReceive\":0,\"packReceiveType\":1}]}]}", WayBillEntity.class);
        Activity a = Robolectric.buildActivity(DeliverGoodsAdjustActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeliverGoodsAdjustActivity.class)
                .putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_WAYBILL, waybill).putExtra(DeliverGoodsAdjustActivity.EXTRA_ADJUST_OIINFO_INDEX, 0)).setup().get();
        // A lone "." is typed as the returned quantity.
        enter(a, "8", ".");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        // Only the toast's start is checked; the commit shows a format error instead of failing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("退商品数量输入数据格式错误"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void returningMoreThanWeighedIsRefusedOnScreen() {
        signIn("13800000001");
        Activity a = openEggs();
        // 4 returned is more than the 3 weighed.
        enter(a, "3", "4");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        assertEquals("退商品数量不能大于实际称量", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // With the return blank, a weight with three decimals is refused with a format-error
        // toast.
        enter(a, "3.125", "");
        a.findViewById(R.id.btnGoodsAdjustCommit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("实际称量输入数据格式错误"));
    }
}
