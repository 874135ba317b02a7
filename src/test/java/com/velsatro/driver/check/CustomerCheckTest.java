/*
 * waitShows is a polling helper used across the check tests. The one test here covers the customer
 * check: from a station task's progress list to an area's goods screen, its unsorted list, and
 * confirming the area. The goods screen's result code is handed back to the progress list by hand,
 * after which the list must show the area fully checked.
 */
package com.velsatro.driver.check;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.activity.CheckCustomerGoodsActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCustomerProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.UnSortOutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerCheckTest extends AppTestBase {

    static void waitShows(RecyclerView rv, String text) {
        waitFor(() -> {
            // The list is laid out from position 0 on each poll, and the text is matched anywhere
            // in the joined texts, so part of a row's text such as "核货:0.0%" matches.
            CheckCenterTest.layout(rv, 0);
            return texts(rv).toString().contains(text);
        });
    }

    @Test
    public void confirmingAnAreaShowsItCheckedOnTheProgressList() {
        Intent open = StationCheckTest.openTask(3);
        ActivityController<CheckCustomerProgressActivity> progress = Robolectric.buildActivity(CheckCustomerProgressActivity.class, open).setup();
        RecyclerView areas = progress.get().findViewById(R.id.recyclerView);
        // one of two goods sorted: 50%, none checked yet
        waitShows(areas, "核货:0.0%");
        assertTrue(texts(areas).toString(), texts(areas).containsAll(java.util.Arrays.asList("B-常温区", "分拣:50.0%")));

        // The first area row opens that area's goods screen.
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goodsIntent = shadowOf(progress.get()).getNextStartedActivity();
        assertEquals(CheckCustomerGoodsActivity.class.getName(), goodsIntent.getComponent().getClassName());
        CheckCustomerGoodsActivity goods = Robolectric.buildActivity(CheckCustomerGoodsActivity.class, goodsIntent).setup().get();
        waitFor(() -> texts(goods).contains("B-07"));
        goods.findViewById(R.id.unSortOut).performClick(); // 未分拣: the area's goods still being sorted
        UnSortOutActivity unsorted = next(goods, UnSortOutActivity.class);
        waitFor(() -> texts(laidOut(unsorted)).containsAll(java.util.Arrays.asList("B-07", "薯片", "5袋")));
        assertTrue(texts(goods).toString(), texts(goods).contains("鲜果便利店") || texts(goods).toString().contains("苏打水"));
        // Finishing asks for confirmation; only the confirm button sends the area confirmation to
        // the backend.
        goods.findViewById(R.id.btnFinishCheckGoods).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ui_common_tv_dialog_confirm_confirm).performClick();
        // The confirmation is seen as a confirmed field added to area B's record.
        waitFor(() -> backend.find("ccsAreas", "shippingAreaCode", "B").has("confirmed"));
        goods.onBackPressed();
        // The goods screen's result is passed back under its own intent so the progress list can
        // refresh.
        shadowOf(progress.get()).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), null);
        waitShows(areas, "核货:100.0%");
    }
}
