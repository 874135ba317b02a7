package com.velsatro.driver.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsDetailActivity;
import com.velsatro.driver.ui.appendgoods.activity.AppendGoodsTaskListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReplenishmentTest extends TransferTestBase {

    /** As the home task card opens it: AppendGoodsTaskListActivity.routerNavigation(activity, taskbillNo, TASK_NO_TYPE_TASK). */
    private static AppendGoodsTaskListActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppendGoodsTaskListActivity.class);
        i.putExtra(AppendGoodsTaskListActivity.REPLENISH_TASK_NO, "T202406010001");
        i.putExtra(AppendGoodsTaskListActivity.EXTRA_TASK_NO_TYPE, AppendGoodsTaskListActivity.TASK_NO_TYPE_TASK);
        return Robolectric.buildActivity(AppendGoodsTaskListActivity.class, i).setup().get();
    }

    @Test
    public void ordersShowTheirTotalsAndTakingOneMovesItOn() {
        signIn("13800000001");
        AppendGoodsTaskListActivity list = open();
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        View orders = tabs.get(0).getView();
        waitFor(() -> withText(orders, "501#鲜果便利店") != null);
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.Arrays.asList("待领取", "富士苹果2箱/西红柿3斤", "100.60")));
        RecyclerView rv = (RecyclerView) row(orders, "501#鲜果便利店").getParent();
        assertEquals(2, rv.getAdapter().getItemCount());
        View total = tabs.get(1).getView();
        waitFor(() -> texts(total).toString().contains("128.6"));

        withText(row(orders, "501#鲜果便利店"), "领取").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "200".equals(str(order("R202406010001"), "status")));
        waitFor(() -> withText(row(orders, "501#鲜果便利店"), "收款") != null);

        rv.scrollToPosition(1);
        waitFor(() -> withText(orders, "502#好邻居超市") != null);
        row(orders, "502#好邻居超市").performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(AppendGoodsDetailActivity.class, detail).setup().get();
        assertTrue(texts(d).toString(), texts(d).contains("鸡蛋"));
    }

    private static com.google.gson.JsonObject order(String no) {
        for (com.google.gson.JsonElement e : backend.db.getAsJsonObject("replenish").getAsJsonArray("orders")) {
            if (no.equals(str(e.getAsJsonObject(), "replenishOrderNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static View row(View list, String text) {
        View v = withText(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
