package com.velsatro.driver.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsProgressActivity;
import com.velsatro.driver.ui.check.direct.fragent.DirectNotCheckFragment;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DirectCheckTest extends AppTestBase {

    /** The direct-send progress of the seeded 3.0 task: no screen of the tree starts it, opened with the extra its callers would put. */
    static DirectCheckGoodsProgressActivity openProgress() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        Intent open = new Intent(centre, DirectCheckGoodsProgressActivity.class).putExtra("checkLineResult", CheckCenterTest.task(centre, "T202406010003"));
        DirectCheckGoodsProgressActivity a = Robolectric.buildActivity(DirectCheckGoodsProgressActivity.class, open).setup().get();
        CustomerCheckTest.waitShows(a.findViewById(R.id.recyclerView), "C-冷藏区");
        return a;
    }

    static <T extends Fragment> T fragment(DirectCheckGoodsLineActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void directCheckStartsAndIsConfirmedForTheRoute() {
        backend.find("checkTasks", "taskbillNo", "T202406010003").remove("checkState");
        DirectCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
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

    @Test
    public void aGoodsCheckedOnTheLineLeavesTheUncheckedListAndStaysCheckedOnThePhone() {
        backend.find("checkTasks", "taskbillNo", "T202406010003").addProperty("checkState", 1);
        DirectCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent lineIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(DirectCheckGoodsLineActivity.class.getName(), lineIntent.getComponent().getClassName());
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent).setup().get();
        // sorted: 鲜牛奶 and 酸奶, none checked on this phone yet; still being sorted: 奶酪
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("分拣中(1)", "未核货(2)", "已核货(0)")));
        RecyclerView unchecked = fragment(line, DirectNotCheckFragment.class).getView().findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(unchecked, "酸奶");
        assertTrue(texts(unchecked).toString(), texts(unchecked).contains("3#601#鲜果便利店"));
        View check = CheckDifferenceTest.row(unchecked, "酸奶", R.id.tvCheckBtn);
        check.performClick();
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("未核货(1)", "已核货(1)")));
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());

        // the screen again: the goods checked on the phone stays checked
        DirectCheckGoodsLineActivity again = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent).setup().get();
        waitFor(() -> texts(again).contains("未核货(1)"));
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3); // the checked tab
        waitFor(() -> texts(again).contains("已核货(1)"));
    }
}
