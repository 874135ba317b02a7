/*
 * Robolectric tests of the per-line goods reduction flow. Each test opens the reduction screen for
 * one goods line of a waybill (15斤 of 富士苹果, 127.50 in total). It fills an amount and a remark,
 * picks a reason in a two-level dialog, commits and reads the stored reduction from the backend's
 * "reductions" list. Other checks show the reduction on the merchant's reduction list and cap a
 * second reduction at what remains. One test also cancels a reduction from its detail screen. The
 * reason dialog test shows that tapping another reason kind drops the second-level reason already
 * picked.
 */
package com.velsatro.driver.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.GoodsDiscountActivity;
import com.velsatro.driver.newui.delivery.activity.GoodsDiscountDetailActivity;
import com.velsatro.driver.newui.delivery.activity.GoodsDiscountListActivity;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDiscountTest extends AppTestBase {

    @Before
    public void driver() {
        // Every test opens screens signed in as this driver; the loop after it drains any activity
        // starts that signing in queued.
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The reduction screen of a goods line, as the waybill's goods line (WaybillOiView) opens it: 富士苹果 15斤 × 8.5 = 127.50. */
    private static Activity openDiscount() {
        Gson gson = new Gson();
        // Status "2" and the task number are the only waybill fields the screen is given besides
        // its number.
        WayBillEntity waybill = gson.fromJson("{\"waybillNo\":\"W240601000101\",\"taskbillNo\":\"T202406010001\",\"waybillStatus\":\"2\"}", WayBillEntity.class);
        // The weight is 15 with none returned, which gives the weight field its "15" and, at 8.5 a
        // unit, the amount 127.50.
        OiInfo oi = gson.fromJson("{\"omcItemId\":\"9010101\",\"ciName\":\"富士苹果\",\"adjustmentWeight\":\"15\",\"returnWeight\":\"0\"}", OiInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDiscountActivity.class)
                .putExtra(GoodsDiscountActivity.EXTRA_WAYBILL_INFO, waybill)
                .putExtra(GoodsDiscountActivity.EXTRA_WAYBILL_OI_INFO, oi);
        Activity a = Robolectric.buildActivity(GoodsDiscountActivity.class, intent).setup().get();
        // Returns only once the amount has been computed, so a test sees the final line total.
        waitFor(() -> text(a, R.id.tvGoodsDiscountAmount).length() > 0);
        return a;
    }

    /** Fills the amount and remark and picks the first second-level reason in the reason dialog. */
    private static void fill(Activity a, String money) {
        ((EditText) a.findViewById(R.id.etGoodsDiscountAmountCur)).setText(money);
        ((EditText) a.findViewById(R.id.etGoodsDiscountDesc)).setText("两个苹果磕伤");
        // The reason dialog has a kinds list and a second-level list, both filled asynchronously.
        a.findViewById(R.id.tvGoodsDiscountReason).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvSecondReasonOne) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView second = d.findViewById(R.id.rvSecondReasonTwo);
        // Waits for second-level reasons under the first kind, then picks the first one, which
        // produces the "商品质量\n部分腐烂" text checked by a caller.
        waitFor(() -> second.getChildCount() > 0);
        second.getChildAt(0).performClick();
        d.findViewById(R.id.tvSecondReasonConfirm).performClick();
    }

    /**
     * Reads a `TextView`'s current text as a plain string, for assertions.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aReductionIsStoredListedAndLimitsTheNextOne() {
        Activity a = openDiscount();
        // The total is 15 × 8.5 = 127.50, shown with two decimals.
        assertEquals("127.50", text(a, R.id.tvGoodsDiscountAmount));
        assertEquals("15", text(a, R.id.tvGoodsDiscountWeight));
        fill(a, "5");
        // The chosen reason shows as its kind and its second-level reason on two lines.
        assertEquals("商品质量\n部分腐烂", text(a, R.id.tvGoodsDiscountReason));
        a.findViewById(R.id.btnGoodsDiscountCommit).performClick();
        waitFor(a::isFinishing);
        // The newest stored reduction is the one just committed.
        JsonObject r = backend.list("reductions").get(backend.list("reductions").size() - 1);
        assertEquals("5", str(r, "reduceAmount"));
        // Only the second-level reason is stored.
        assertEquals("部分腐烂", str(r, "reduceReason"));

        // the merchant's reduction record lists it
        CustomerInfo merchant = new Gson().fromJson("{\"receiveCustomerId\":\"501\",\"receiveCustomerName\":\"鲜果便利店\"}", CustomerInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDiscountListActivity.class)
                .putExtra("extra_waybill_customer_info", merchant);
        Activity list = Robolectric.buildActivity(GoodsDiscountListActivity.class, intent).setup().get();
        waitFor(() -> texts(list).contains("直减5"));
        // The list shows the reduction as "直减5" and the line's actual total as 127.50.
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("直减5", "实收总金额:127.50")));

        // the line can now be reduced by what is left of it only
        Activity again = openDiscount();
        // After the 5 already taken, 127.50 − 5 = 122.50 remains, so 122.51 is one cent over and
        // the commit is refused.
        fill(again, "122.51");
        again.findViewById(R.id.btnGoodsDiscountCommit).performClick();
        assertEquals("最大直减金额为122.50", ShadowToast.getTextOfLatestToast());
        // A refused commit leaves the screen open.
        assertFalse(again.isFinishing());
    }

    /** A reason picked under one kind is dropped when another kind is tapped: confirming then asks for a reason. */
    @Test
    public void anotherKindTappedAfterAReasonAsksForAReasonAgain() {
        Activity a = openDiscount();
        a.findViewById(R.id.tvGoodsDiscountReason).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvSecondReasonOne) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView kinds = d.findViewById(R.id.rvSecondReasonOne), second = d.findViewById(R.id.rvSecondReasonTwo);
        // Waits for at least two kinds, so index 1 exists, and for second-level reasons under the
        // first kind.
        waitFor(() -> kinds.getChildCount() > 1 && second.getChildCount() > 0);
        second.getChildAt(0).performClick();   // 商品质量 / 部分腐烂
        kinds.getChildAt(1).performClick();    // 规格不符
        d.findViewById(R.id.tvSecondReasonConfirm).performClick();
        // The earlier pick was dropped when the second kind was tapped, so confirming asks for a
        // reason again.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, and the screen's reason text is unchanged.
        assertTrue(d.isShowing());
        assertFalse(text(a, R.id.tvGoodsDiscountReason).contains("部分腐烂"));
    }

    @Test
    public void aReductionCancelledInItsDetailNoLongerCounts() {
        Activity a = openDiscount();
        fill(a, "7.5");
        a.findViewById(R.id.btnGoodsDiscountCommit).performClick();
        waitFor(a::isFinishing);
        // `r` is taken before the cancel and read again at the end, so the last check depends on
        // this same stored object changing.
        JsonObject r = backend.list("reductions").get(backend.list("reductions").size() - 1);

        CustomerInfo merchant = new Gson().fromJson("{\"receiveCustomerId\":\"501\"}", CustomerInfo.class);
        Activity list = Robolectric.buildActivity(GoodsDiscountListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDiscountListActivity.class).putExtra("extra_waybill_customer_info", merchant)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvGoodsDiscountList);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();   // the newest
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDiscountDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(GoodsDiscountDetailActivity.class, detail).setup().get();
        // Waits for the amount 7.5 to show, so the detail has loaded before the cancel button is
        // checked.
        waitFor(() -> texts(d).contains("7.5"));
        // The cancel button is visible for a reduction that has not been cancelled.
        assertEquals(View.VISIBLE, d.findViewById(R.id.btnGoodsDiscountDetailCancel).getVisibility());
        d.findViewById(R.id.btnGoodsDiscountDetailCancel).performClick();
        waitFor(d::isFinishing);
        // Status "2" is what the stored reduction holds after the cancel.
        assertEquals("2", str(r, "status"));
    }
}
