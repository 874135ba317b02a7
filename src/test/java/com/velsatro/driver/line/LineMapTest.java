/*
 * Tests the station master's line map and customer lists, and holds static helpers that the other
 * line tests import. The helpers open pages from the next started intent, find rows and text views
 * in a view tree, and drive a change page to its confirmed submit. Each test signs in and changes
 * a customer's line or region through the pages. It then reopens the affected lists through the
 * router and checks that the customer shows only where it was moved.
 */
package com.velsatro.driver.line;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.activity.LineAllCustomerActivity;
import com.velsatro.driver.newui.line.activity.LineChangeLineActivity;
import com.velsatro.driver.newui.line.activity.LineChangeSiteActivity;
import com.velsatro.driver.newui.line.activity.LineOperateMapActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station master's line map with its lines and customers; a customer moved to another line or region shows there afterwards. */
public class LineMapTest extends AppTestBase {

    /**
     * Navigates by router URI and builds whichever activity that started, asserting that it is the
     * expected page class.
     */
    static <T extends Activity> T routed(String uri, Class<T> page) {
        MCRouterUtils.navigation(uri);
        return next(page);
    }

    /**
     * Takes the application's next started intent, asserts that it targets the page class, and
     * builds the activity through Robolectric's setup. Because the intent is consumed, a later
     * call sees the one started after it.
     */
    static <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The row (a direct child of the list) whose texts contain the text. */
    static View row(ViewGroup list, String text) {
        // Only the list's current child views are searched, so a row that is not yet a child ends
        // in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks a row's container in a change list, submits and confirms the dialog's 提交. */
    static void chooseAndSubmit(Activity change, int list, String text) {
        // Waiting for the text lets the change list fill in before the row is looked up.
        waitFor(() -> texts(laidOut(change)).contains(text));
        row(change.findViewById(list), text).findViewById(R.id.llContainer).performClick();
        change.findViewById(R.id.tvSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "提交");
        // The change page finishing marks the confirmed change as done, so callers can check its
        // result once this returns.
        waitFor(change::isFinishing);
    }

    /**
     * Clicks every TextView in the tree whose text equals the given one, not only the first,
     * because the return ends only that match's branch; contentEquals also matches styled text.
     */
    static void clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    @Test
    public void customerMovedToAnotherLineOnTheMapShowsUnderIt() {
        signIn("13800000002");
        LineOperateMapActivity map = routed("native://line/lineMap?stationRegionId=S1", LineOperateMapActivity.class);
        waitFor(() -> texts(laidOut(map)).contains("海淀2号线"));
        assertTrue(texts(map).contains("朝阳1号线"));
        assertTrue(texts(map.findViewById(R.id.lineViewPager)).contains("王建国"));

        // the customer card of the chosen line's first customer offers to change its line
        map.findViewById(R.id.tvWaybillCard).performClick();
        View customers = map.findViewById(R.id.customerViewPager);
        waitFor(() -> texts(laidOut(map)).contains("鲜果便利店"));
        View button = customers.findViewById(R.id.btnChangeLine);
        assertTrue(texts(customers).contains("更换线路"));
        button.performClick();
        chooseAndSubmit(next(LineChangeLineActivity.class), R.id.rvLine, "海淀2号线");

        LineAllCustomerActivity line2 = routed("native://line/allWaybill?lineId=L2", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(line2)).contains("鲜果便利店"));
        assertTrue(texts(line2).contains("海淀菜市场"));
        LineAllCustomerActivity line1 = routed("native://line/allWaybill?lineId=L1", LineAllCustomerActivity.class);
        // The wait is on the 全部客户( header, since the moved customer's absence can't be waited for;
        // the absence is checked only once the header shows.
        waitFor(() -> texts(laidOut(line1)).stream().anyMatch(t -> t.startsWith("全部客户(")));
        assertFalse(texts(line1).contains("鲜果便利店"));
    }

    @Test
    public void customersMovedToAnotherRegionInABatchLeaveTheRegion() {
        signIn("13800000002");
        LineAllCustomerActivity all = routed("native://line/allWaybill?stationRegionId=S1", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(all)).contains("好邻居超市"));
        clickText(laidOut(all), "批量更换");
        waitFor(() -> all.findViewById(R.id.llSubmit).getVisibility() == View.VISIBLE);
        laidOut(all);
        // flSelect marks the row for the batch, and tvChangeSite then opens the region change for
        // the customers selected.
        row(all.findViewById(R.id.rvSearchCustomer), "好邻居超市").findViewById(R.id.flSelect).performClick();
        all.findViewById(R.id.tvChangeSite).performClick();
        chooseAndSubmit(next(LineChangeSiteActivity.class), R.id.rvSite, "通州站区");

        // S1 is waited on 海淀菜市场, a customer that stays, before 好邻居超市's absence is checked; S2 must
        // then list it.
        LineAllCustomerActivity s1 = routed("native://line/allWaybill?stationRegionId=S1", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(s1)).contains("海淀菜市场"));
        assertFalse(texts(s1).contains("好邻居超市"));
        LineAllCustomerActivity s2 = routed("native://line/allWaybill?stationRegionId=S2", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(s2)).contains("好邻居超市"));
    }

    /** A customer picked in a search's result is the one handed on to the change, and the result stays shown. */
    @Test
    public void customerPickedInTheSearchResultIsTheOneChanged() {
        signIn("13800000002");
        LineAllCustomerActivity all = routed("native://line/allWaybill?stationRegionId=S1", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(all)).contains("海淀菜市场"));
        clickText(laidOut(all), "批量更换");
        waitFor(() -> all.findViewById(R.id.llSubmit).getVisibility() == View.VISIBLE);
        ((android.widget.TextView) all.findViewById(R.id.etSearchTitleInput)).setText("海淀菜市场");
        all.findViewById(R.id.tvSearchTitleSearch).performClick();
        laidOut(all);
        row(all.findViewById(R.id.rvSearchCustomer), "海淀菜市场").findViewById(R.id.flSelect).performClick();
        // After the pick, the results still hold only the searched customer, and 鲜果便利店 does not
        // come back.
        assertFalse(texts(laidOut(all)).contains("鲜果便利店"));
        all.findViewById(R.id.tvChangeSite).performClick();
        // The change page receives W240601000103 alone, the waybill of the picked 海淀菜市场.
        assertEquals("W240601000103", next(LineChangeSiteActivity.class).getIntent().getStringExtra("waybillNos"));
    }
}
