/*
 * Robolectric tests of the truck loading advice, which has three tabs: packages by merchant,
 * standard goods by merchant, and totals by goods. open() reaches it from the check centre: the
 * router opens the centre, its first task opens the location list, and the list's title-bar button
 * opens the loading screen. One test instead reaches it from the home task card, after moving the
 * task to status 2; @After puts status 3 back. tab() waits for the three fragments and a filled
 * list, then lays it out so rows can be read.
 */
package com.velsatro.driver.delivery;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.newui.truck.activity.TruckLoadingActivity;
import com.velsatro.driver.newui.truck.fragment.TruckGoodsFragment;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TruckLoadingTest extends AppTestBase {

    /** The check centre's 2.0 task opens its location list, whose title bar truck opens the loading advice. */
    static TruckLoadingActivity open() {
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // Navigating to the route starts the check centre, whose intent is taken from the
        // application's started activities; they are cleared first so that intent comes next.
        MCRouterUtils.navigation("native://HHZX");
        CheckCenterActivity centre = Robolectric.buildActivity(CheckCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        // The task list fills asynchronously, so the test waits for at least one task before
        // laying out and clicking the first.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        layout(tasks);
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsLocationListActivity lines = Robolectric.buildActivity(GoodsLocationListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        lines.findViewById(R.id.ivRightSecond).performClick();
        Intent next = shadowOf(lines).getNextStartedActivity();
        assertEquals(TruckLoadingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TruckLoadingActivity.class, next).setup().get();
    }

    /** The list of the given tab (0 merchant packages, 1 merchant brands, 2 goods) once it shows rows. */
    static RecyclerView tab(TruckLoadingActivity a, int i) {
        // Fragments are read by index, so all three must be added first; index 0 is packages, 1
        // brands, 2 goods.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() == 3);
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        RecyclerView rv = f.getView().findViewById(R.id.rv_layout_common);
        // Waits for rows, then lays the list out so row views exist.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        return rv;
    }

    /**
     * Measures and lays the list out at an exact 1080 by 4000, so that row views are created.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @After
    public void restoreTask() {
        // checkCardOfTheTaskTabOpensTheAdvice sets this task to status 2; 3 is written back after
        // every test so other tests see the task as before.
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 3);
    }

    /** The task tab's card of a task at the check stage offers the loading advice for the task's batch and route:
     *  the package tab lists the merchant delivered last first, with its containers and pieces. */
    @Test
    public void checkCardOfTheTaskTabOpensTheAdvice() {
        // With the task at status 2, the home task card offers the fill-suggest button polled for
        // below.
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 2);
        Application app = RuntimeEnvironment.getApplication();
        // Fine location permission is granted before the main screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000001");
        // The main screen is built from the intent left after signing in.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> fillSuggest(main) != null);
        fillSuggest(main).performClick();
        TruckLoadingActivity a = next(null, TruckLoadingActivity.class);
        assertEquals("T202406010001", a.mCheckLine.getTaskbillNo());
        // 好邻居超市 (2#) comes first, then 鲜果便利店 (1#), each with pieces, container and goods lines.
        assertEquals(Arrays.asList("2#好邻居超市", "1件", "周转筐", "富士苹果", "5.5斤/1袋",
                "1#鲜果便利店", "5件", "周转筐", "富士苹果", "15斤/3袋", "香蕉", "30斤/2箱"), texts(tab(a, 0)));
    }

    private static View fillSuggest(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the fill-suggest button of the first HomeTaskFragment whose view exists, or
            // null so the caller keeps waiting.
            if (f instanceof HomeTaskFragment && f.getView() != null) return f.getView().findViewById(R.id.btnItemTaskFillSuggest);
        }
        return null;
    }

    /** The brand tab holds only standard goods; a weight of 0 shows pieces alone, one unit for both shows the weight alone. */
    @Test
    public void brandTabHoldsStandardGoodsOnly() {
        // 鸡蛋 8盒 and 苏打水 12瓶 are the only goods listed; the two lines without them in the package
        // tab are left out.
        assertEquals(Arrays.asList("2#好邻居超市", "8件", "蛋托", "鸡蛋", "8盒", "1#鲜果便利店", "12件", "纸箱", "苏打水", "12瓶"), texts(tab(open(), 1)));
    }

    /** The goods tab adds each goods' lines up over the merchants; opening one shows each merchant's share. */
    @Test
    public void goodsTabTotalsEachGoodsOverItsMerchants() {
        TruckLoadingActivity a = open();
        RecyclerView rv = tab(a, 2);
        assertEquals(TruckGoodsFragment.class, a.getSupportFragmentManager().getFragments().get(2).getClass());
        // 富士苹果's total is 15斤/3袋 + 5.5斤/1袋 = 20.5斤/4袋 over its two merchants.
        assertEquals(Arrays.asList("富士苹果", "20.5斤/4袋", "香蕉", "30斤/2箱", "苏打水", "12瓶", "鸡蛋", "8盒"), texts(rv));
        // Opening the first goods row inserts its merchant rows, so the count grows past the four
        // goods before the list is laid out again.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFillcarSuggestMerchant).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() > 4);
        layout(rv);
        // Each merchant's share follows its name, and the share's text appears twice in that
        // merchant's row.
        assertEquals(Arrays.asList("富士苹果", "20.5斤/4袋", "1#鲜果便利店", "15斤/3袋", "15斤/3袋", "2#好邻居超市", "5.5斤/1袋", "5.5斤/1袋",
                "香蕉", "30斤/2箱", "苏打水", "12瓶", "鸡蛋", "8盒"), texts(rv));
    }
}
