package com.velsatro.driver.check;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelfCheckTest extends AppTestBase {

    @Test
    public void progressListShowsAreasAndOpensTheLineCheck() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        CheckCenterTest.layout(tasks, 1);
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        NuclearCheckGoodsProgressActivity a = Robolectric.buildActivity(NuclearCheckGoodsProgressActivity.class, open).setup().get();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // 2 of 3 goods sorted (66.6%), one lacking; the check progress of a line area shows only when complete
        CustomerCheckTest.waitShows(areas, "C-冷藏区");
        assertTrue(texts(areas).toString(), texts(areas).containsAll(java.util.Arrays.asList("66.6%", "缺货明细(1)")));
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NuclearGoodsDetailXianActivity.class.getName(), next.getComponent().getClassName());
    }
}
