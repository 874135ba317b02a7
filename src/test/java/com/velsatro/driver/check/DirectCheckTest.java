package com.velsatro.driver.check;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DirectCheckTest extends AppTestBase {

    @Test
    public void directCheckStartsAndIsConfirmedForTheRoute() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        backend.find("checkTasks", "taskbillNo", "T202406010003").remove("checkState");
        // no screen of the tree starts it: opened with the extra its callers would put, the centre's task
        Intent open = new Intent(centre, DirectCheckGoodsProgressActivity.class).putExtra("checkLineResult", CheckCenterTest.task(centre, "T202406010003"));
        DirectCheckGoodsProgressActivity a = Robolectric.buildActivity(DirectCheckGoodsProgressActivity.class, open).setup().get();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(areas, "C-冷藏区");
        assertTrue(texts(areas).toString(), texts(areas).contains("66.6%"));
        a.findViewById(R.id.btn_check_goods).performClick();
        waitFor(() -> texts(a).contains("核货完成"));
        assertEquals(1, backend.find("checkTasks", "taskbillNo", "T202406010003").get("checkState").getAsInt());
        a.findViewById(R.id.btn_check_goods).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        CheckGoods2Test.withText(confirm.getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> texts(a).contains("已核货完成"));
        assertEquals(2, backend.find("checkTasks", "taskbillNo", "T202406010003").get("checkState").getAsInt());
    }
}
