package com.velsatro.driver.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.ExternalOrderOiListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalSendListActivity;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a tall screen, so that both orders' rows are laid out
@Config(qualifiers = "h1200dp")
public class OpenPlatformOrderTest extends AppTestBase {

    private static int status(String orderId) {
        return backend.find("externalOrders", "omcOrderId", orderId).get("orderStatus").getAsInt();
    }

    /** The 卸货 list of the task's open-platform (8) orders, as the task's second node opens it. */
    private RecyclerView openDropList() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalSendListActivity.class)
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_TASKBILLNO, "T202405310007")
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_BILLCITYID, "1")
                .putExtra(ExternalSendListActivity.EXTRA_EXTERNAL_NODEJOBSTATUS, "3")
                .putExtra(ExternalSendListActivity.EXTRA_TASK_CONSIGNERTYPE, "8");
        Activity a = Robolectric.buildActivity(ExternalSendListActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.rvExternalList);
        waitFor(() -> texts(rows).contains("怀柔收货站"));
        return rows;
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String button(RecyclerView rows, String node) {
        return ((TextView) row(rows, node).findViewById(R.id.btn_item_external_waybill_confirm)).getText().toString();
    }

    @Test
    public void arrivingAtAPickedUpOrdersDropPointSignsItAndItsDetailShowsTheGoods() {
        RecyclerView rows = openDropList();
        assertTrue(texts(rows).contains("订单:9101"));
        assertEquals("已到达卸货点", button(rows, "顺义收货站"));

        row(rows, "顺义收货站").findViewById(R.id.btn_item_external_waybill_confirm).performClick();
        waitFor(() -> status("9101") == 320);
        waitFor(() -> "单据上传".equals(button(rows, "顺义收货站")));

        row(rows, "顺义收货站").findViewById(R.id.cl_item_external_waybill_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExternalWaybillDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ExternalWaybillDetailActivity.class, next).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rvExternalWaybillDetail);
        waitFor(() -> texts(goods).contains("富士苹果") && texts(goods).contains("10件") && texts(goods).contains("30斤"));
    }

    @Test
    public void theDropPointOfAnOrderNotYetPickedUpIsNotSigned() {
        RecyclerView rows = openDropList();
        row(rows, "怀柔收货站").findViewById(R.id.btn_item_external_waybill_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("所有任务单提货完成后才能进行送货操作"));
        assertEquals(0, status("9102"));
    }

    @Test
    public void anOrdersNumberOpensItsGoodsLines() {
        RecyclerView rows = openDropList();
        row(rows, "订单:9102").findViewById(R.id.tv_item_external_waybill_no).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity lines = Robolectric.buildActivity(ExternalOrderOiListActivity.class, next).setup().get();
        RecyclerView goods = lines.findViewById(R.id.rvExternalWaybillDetail);
        waitFor(() -> texts(goods).contains("订单9102") && texts(goods).contains("大白菜") && texts(goods).contains("50斤"));
    }
}
