/*
 * Robolectric tests of the difference flow of a 2.0 line. Each test first sets the seeded
 * differences' status in the in-memory backend through diff. It then opens the differences list
 * from line A-01 through openDiffs and drives row buttons, dialogs and follow-on screens. Results
 * are read back from the backend records (status codes 30, 40 and 50, the cancel reason and
 * noStockStartTime) and from the texts the list shows. Screens started for a result are built by
 * hand, and their result code is passed back to the list with receiveResult before the test waits
 * for the list's new texts.
 */
package com.velsatro.driver.check;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.activity.CheckDifferenceDeliveryActivity;
import com.velsatro.driver.newui.check.activity.CheckDifferenceDetailReportActivity;
import com.velsatro.driver.newui.check.activity.CheckDifferenceListActivity;
import com.velsatro.driver.newui.check.activity.DirectSendCheckActivity;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.zalrelin.driver.scankit.McScanHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckDifferenceTest extends AppTestBase {

    /** A seeded difference of line A-01 set to a status (1: damaged goods replenished, 2: shortage past its deadline). */
    static JsonObject diff(int id, String status) {
        // The stored JsonObject is changed in place, so the backend serves the new status from
        // then on; it is returned so a caller can add fields, as the offline-notice test does.
        JsonObject d = backend.find("checkDiffs", "id", String.valueOf(id));
        d.addProperty("status", status);
        // The delivery test asserts this field appears after a hand-in, so it is cleared here to
        // make that assertion start from absent.
        d.remove("noStockStartTime");
        return d;
    }

    static String status(int id) {
        // The stored record is read on each call, so status can be polled inside waitFor until a
        // request has written the new code.
        return backend.find("checkDiffs", "id", String.valueOf(id)).get("status").getAsString();
    }

    /** The differences list as the 2.0 line's 差异 entry opens it. */
    static CheckDifferenceListActivity openDiffs() {
        // Row 1 of the location list is line A-01; "肉禽(1)" is the text openLine waits for before
        // returning.
        DirectSendCheckActivity d = CheckGoods2Test.openLine(CheckGoods2Test.startedLine(1), "肉禽(1)");
        // The 差异 entry starts the list with a plain start, so getNextStartedActivity holds its
        // intent.
        d.findViewById(R.id.relativeDiff).performClick();
        CheckDifferenceListActivity list = Robolectric.buildActivity(CheckDifferenceListActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // The wait is for the second difference's row, so rows are looked up only once that row is
        // listed.
        CustomerCheckTest.waitShows(list.findViewById(R.id.rvCheckDiffList), "大白菜 (2斤)");
        return list;
    }

    /** The view of that id in the row showing that name. */
    static View row(RecyclerView rv, String name, int id) {
        // Each position is laid out in turn because only laid-out rows have holders. The view is
        // taken from the first row whose texts include the name, so of two rows with the same name
        // the earlier one wins.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            CheckCenterTest.layout(rv, i);
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (texts(item).contains(name)) return item.findViewById(id);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void replenishedGoodsAreTakenAndAShortagePastItsDeadlineIsReported() {
        // Status 20 shows as replenished ("已补货") and status 0 leaves the shortage open past its
        // deadline.
        diff(1, "20");
        diff(2, "0");
        CheckDifferenceListActivity list = openDiffs();
        RecyclerView rv = list.findViewById(R.id.rvCheckDiffList);
        assertTrue(texts(rv).toString(), texts(rv).contains("处理状态：已补货"));
        row(rv, "大白菜 (1斤)", R.id.tvTakeGoods).performClick();
        // Taking the replenished goods must write status 30, which the list then shows as "已领取".
        waitFor(() -> "30".equals(status(1)));
        CustomerCheckTest.waitShows(rv, "处理状态：已领取");

        // the shortage: the warehouse did not replenish it in time, the driver reports it lacking
        row(rv, "大白菜 (2斤)", R.id.tvReportDiff).performClick();
        // The report screen is started for a result; its intent is kept so the same request can be
        // answered with receiveResult below.
        Intent reportIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        CheckDifferenceDetailReportActivity report = Robolectric.buildActivity(CheckDifferenceDetailReportActivity.class, reportIntent).setup().get();
        assertTrue(texts(report).toString(), texts(report).containsAll(java.util.Arrays.asList("大白菜 (2斤)", "差异原因：报缺", "超时")));
        report.findViewById(R.id.rlDiffReportException).performClick();
        // Confirming the wheel as it opens must set the type shown as "缺货".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        assertTrue(texts(report).contains("缺货"));
        report.findViewById(R.id.btnDiffReportCommit).performClick();
        // Committing the report must write status 40; the screen closes only after that.
        waitFor(() -> "40".equals(status(2)));
        waitFor(report::isFinishing);
        shadowOf(list).receiveResult(reportIntent, shadowOf(report).getResultCode(), null);
        CustomerCheckTest.waitShows(rv, "处理状态：已报缺");
    }

    @Test
    public void damagedGoodsAreHandedInOnceAtTheCentresLocation() {
        diff(1, "20");
        diff(2, "0");
        CheckDifferenceListActivity list = openDiffs();
        list.findViewById(R.id.btnCheckDiffCommit).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CheckDifferenceDeliveryActivity d = Robolectric.buildActivity(CheckDifferenceDeliveryActivity.class, open).setup().get();
        RecyclerView rv = d.findViewById(R.id.rvCheckDiffDelivery);
        // only the damaged goods not yet handed in: the shortage has nothing to hand in
        assertEquals(1, rv.getAdapter().getItemCount());
        // Committing before anything is selected must only toast and start no scan.
        d.findViewById(R.id.btnCheckDiffDeliveryCommit).performClick();
        assertEquals("请选择要交货的商品", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tvCheckDiffDeliverySelectedAll).performClick();
        assertTrue(texts(d).contains("共选中1件"));

        // The second commit asks for a scan; the test answers that request directly with RESULT_OK
        // and a scan result holding the centre's location code.
        d.findViewById(R.id.btnCheckDiffDeliveryCommit).performClick();
        // the scanned location code of the sorting centre
        shadowOf(d).callOnActivityResult(McScanHelper.REQUEST_CODE_SCAN, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("CY-DIFF-01")));
        waitFor(d::isFinishing);
        assertEquals("交货成功", ShadowToast.getTextOfLatestToast());
        // A successful hand-in sets noStockStartTime on difference 1, which diff had removed.
        assertTrue(backend.find("checkDiffs", "id", "1").has("noStockStartTime"));
        shadowOf(list).receiveResult(open, shadowOf(d).getResultCode(), null);
        CustomerCheckTest.waitShows(list.findViewById(R.id.rvCheckDiffList), "已交货");
        // handed in once: nothing left to hand in
        list.findViewById(R.id.btnCheckDiffCommit).performClick();
        // After one hand-in, opening the delivery screen again is refused with a toast, since no
        // goods are left to hand in.
        assertEquals("暂无可交货的商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScanLeftWithoutConfirmingHandsNothingIn() throws Exception {
        diff(1, "20");
        diff(2, "0");
        CheckDifferenceListActivity list = openDiffs();
        list.findViewById(R.id.btnCheckDiffCommit).performClick();
        CheckDifferenceDeliveryActivity d = Robolectric.buildActivity(CheckDifferenceDeliveryActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // Everything is selected first, so the only thing between this and a hand-in is the scan
        // result.
        d.findViewById(R.id.tvCheckDiffDeliverySelectedAll).performClick();
        d.findViewById(R.id.btnCheckDiffDeliveryCommit).performClick();
        // the scan screen closed cancelled, with the code it had seen
        shadowOf(d).callOnActivityResult(McScanHelper.REQUEST_CODE_SCAN, Activity.RESULT_CANCELED, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("CY-DIFF-01")));
        Thread.sleep(1000); // time a hand-in request would take
        waitFor(() -> true);
        // A cancelled result is ignored even though it carries a code: the screen stays open and
        // the record gets no noStockStartTime.
        assertFalse(d.isFinishing());
        assertFalse(backend.find("checkDiffs", "id", "1").has("noStockStartTime"));
    }

    @Test
    public void aDifferenceWithdrawnKeepsItsReasonAndShowsCancelled() {
        diff(2, "0");
        CheckDifferenceListActivity list = openDiffs();
        RecyclerView rv = list.findViewById(R.id.rvCheckDiffList);
        // Withdrawing opens a wheel of reasons, which is confirmed as it opens.
        row(rv, "大白菜 (2斤)", R.id.tvRevocation).performClick();
        BottomWheelDialog reasons = (BottomWheelDialog) ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        waitFor(() -> "50".equals(status(2)));
        // The stored cancel reason must be the wheel entry confirmed above, and status 50 marks
        // the difference withdrawn.
        assertEquals("R1商品已找到", backend.find("checkDiffs", "id", "2").get("cancelReason").getAsString());
        CustomerCheckTest.waitShows(rv, "处理状态：已取消");
        // Once withdrawn, the row hides its withdraw button, so it cannot be withdrawn twice.
        assertEquals(View.GONE, row(rv, "大白菜 (2斤)", R.id.tvRevocation).getVisibility());
    }

    @Test
    public void damagedGoodsPastTheirDeadlineGoOutAdjustedAndAShortageIsSentOfflineOnTheWarehousesNotice() {
        diff(1, "0");
        // Status 0 with offlineNotice 1 is the case where the shortage row must offer an offline
        // take.
        diff(2, "0").addProperty("offlineNotice", 1);
        CheckDifferenceListActivity list = openDiffs();
        RecyclerView rv = list.findViewById(R.id.rvCheckDiffList);
        assertEquals(View.GONE, row(rv, "大白菜 (2斤)", R.id.tvStockRemoval).getVisibility()); // a shortage has no package to take out
        row(rv, "大白菜 (1斤)", R.id.tvStockRemoval).performClick();
        // Removing stock asks for confirmation first; the confirm button sends the request that
        // writes status 30.
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_common_tv_dialog_confirm_confirm).performClick();
        waitFor(() -> "30".equals(status(1)));
        row(rv, "大白菜 (2斤)", R.id.tvOfflineTakeGoods).performClick();
        waitFor(() -> "30".equals(status(2)));
        // The offline-take button must disappear once status 30 is stored, so the row is re-laid
        // out on each poll.
        waitFor(() -> row(rv, "大白菜 (2斤)", R.id.tvOfflineTakeGoods).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(rv, "大白菜 (1斤)", R.id.tvStockRemoval).getVisibility());
        // Both differences must end in the taken state, so that text occurs exactly twice in the
        // list.
        assertEquals(texts(rv).toString(), 2, java.util.Collections.frequency(texts(rv), "处理状态：已领取"));
    }
}
