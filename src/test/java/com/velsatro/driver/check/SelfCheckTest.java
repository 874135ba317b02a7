package com.velsatro.driver.check;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailDianActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.fragment.KeXianNuclearFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelfCheckTest extends AppTestBase {

    /** The line check of the 3.0 task's cold area, from its row on the progress list the centre opens. */
    static Intent lineIntent() {
        NuclearCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // 2 of 3 goods sorted (66.6%), one lacking; the check progress of a line area shows only when complete
        assertTrue(texts(areas).toString(), texts(areas).containsAll(java.util.Arrays.asList("66.6%", "缺货明细(1)")));
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NuclearGoodsDetailXianActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static NuclearCheckGoodsProgressActivity openProgress() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        CheckCenterTest.layout(tasks, 1);
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        NuclearCheckGoodsProgressActivity a = Robolectric.buildActivity(NuclearCheckGoodsProgressActivity.class, open).setup().get();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(areas, "C-冷藏区");
        return a;
    }

    @Test
    public void aGoodsCheckedOnTheLineLeavesTheCheckableListAndStaysCheckedAcrossARestart() {
        Intent lineIntent = lineIntent();
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent).setup().get();
        // sorted: 鲜牛奶 and 酸奶, none checked on this phone yet; still being sorted: 奶酪
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("分拣中(1)", "未核货(2)")));
        KeXianNuclearFragment checkable = null;
        for (Fragment f : line.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeXianNuclearFragment) checkable = (KeXianNuclearFragment) f;
        }
        RecyclerView rows = checkable.getView().findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(rows, "酸奶");
        CheckDifferenceTest.row(rows, "酸奶", R.id.tvCheckBtn).performClick();
        waitFor(() -> texts(line).contains("未核货(1)"));
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());
        ((ViewPager) line.findViewById(R.id.viewpager)).setCurrentItem(3); // the checked tab
        waitFor(() -> texts(line).contains("已核货(1)"));

        NuclearGoodsDetailXianActivity again = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent).setup().get();
        waitFor(() -> texts(again).contains("未核货(1)"));
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> texts(again).contains("已核货(1)"));
    }

    @Test
    public void aStationAreaIsCheckedByCustomerAndConfirmedOnce() {
        NuclearCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        CheckCenterTest.layout(areas, 1);
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NuclearGoodsDetailDianActivity.class.getName(), next.getComponent().getClassName());
        NuclearGoodsDetailDianActivity d = Robolectric.buildActivity(NuclearGoodsDetailDianActivity.class, next).setup().get();
        // the customer's sorted goods to check: 豆浆 (馒头 is still being sorted)
        waitFor(() -> texts(d).containsAll(java.util.Arrays.asList("早点铺/602", "豆浆")));
        ((View) CheckGoods2Test.withText(d.getWindow().getDecorView(), "豆浆").getParent()).findViewById(R.id.tv_flag).performClick();
        waitFor(() -> !texts(d).contains("早点铺/602"));

        d.findViewById(R.id.rl_right).performClick(); // 核货完成
        waitFor(() -> backend.find("dmsAreas", "shippingAreaId", "42").has("confirmed"));
        waitFor(() -> "核货成功".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.rl_right).performClick();
        assertEquals("您已经核货过了", ShadowToast.getTextOfLatestToast());
    }
}
