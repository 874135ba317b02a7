/*
 * Drives a station region's commit flow. From the line map it opens the commit page, checks the
 * totals, selects every line and confirms the submission. It then checks the committed line's
 * customer list, and checks that moving one of that line's customers to another region is refused.
 * The backend is read directly for the line's confirmLine flag and for its customer count, which
 * must stay unchanged.
 */
package com.velsatro.driver.line;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.line.activity.LineAllCustomerActivity;
import com.velsatro.driver.newui.line.activity.LineAllLineMapActivity;
import com.velsatro.driver.newui.line.activity.LineChangeSiteActivity;
import com.velsatro.driver.newui.line.activity.LineOperateMapActivity;
import com.velsatro.driver.newui.line.viewmodel.LineChangeSiteViewModel;
import com.velsatro.driver.ui.base.BaseModelAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.velsatro.driver.line.LineMapTest.clickText;
import static com.velsatro.driver.line.LineMapTest.routed;
import static com.velsatro.driver.line.LineMapTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules: the commit page's capacity, line count and cost ratio; committed lines are marked and their customers stay. */
public class LineCommitTest extends AppTestBase {

    @Test
    public void committedLinesAreMarkedAndTheirCustomersStay() {
        signIn("13800000002");
        LineOperateMapActivity map = routed("native://line/lineMap?stationRegionId=S1", LineOperateMapActivity.class);
        waitFor(() -> texts(laidOut(map)).contains("海淀2号线"));
        map.findViewById(R.id.llLine).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(LineAllLineMapActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is taken from the map activity's own started list and built here, since
        // routed and next read the application's list instead.
        LineAllLineMapActivity commit = Robolectric.buildActivity(LineAllLineMapActivity.class, intent).setup().get();
        // 268.50 + 132.00 + 88.00 over two lines; freight 120 + 90 over the amount
        assertTrue(texts(commit).contains("单车产能 244.25"));
        // Worked: (268.50 + 132.00 + 88.00) / 2 = 488.50 / 2 = 244.25, and (120 + 90) / 488.50 =
        // 0.42989…, shown rounded as 42.99%.
        assertTrue(texts(commit).contains("线路数 2"));
        assertTrue(texts(commit).contains("费比 42.99%"));

        // Select-all runs before submit, so the confirm dialog counts both lines, matching 线路数 2
        // above.
        commit.findViewById(R.id.tvAllSelect).performClick();
        commit.findViewById(R.id.cbSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("提交线路数:2,提交排线后不可修改！请仔细核对后操作"));
        clickText(confirm.getWindow().getDecorView(), "提交");
        // The page finishing marks the submission as done, so the backend flag is only read after
        // it.
        waitFor(commit::isFinishing);
        assertEquals(1, backend.find("lines", "lineId", "L1").get("confirmLine").getAsInt());

        LineAllCustomerActivity line1 = routed("native://line/allWaybill?lineId=L1", LineAllCustomerActivity.class);
        waitFor(() -> texts(laidOut(line1)).contains("鲜果便利店"));
        assertTrue(texts(line1).contains("已提交"));
        // a committed customer stays on its line: the stand-in refuses to move it to another region
        LineChangeSiteActivity change = routed("native://line/changeSite?waybillNos=W240601000101", LineChangeSiteActivity.class);
        waitFor(() -> texts(laidOut(change)).contains("通州站区"));
        row(change.findViewById(R.id.rvSite), "通州站区").findViewById(R.id.llContainer).performClick();
        change.findViewById(R.id.tvSubmit).performClick();
        // The current action is captured before confirming, so that the wait below can tell, by
        // identity, a newly posted action from the one already held.
        MutableLiveData<BaseModelAction> actions = ViewModelProviders.of(change).get(LineChangeSiteViewModel.class).getActionLiveData();
        BaseModelAction listed = actions.getValue();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交");
        // the screen's loading ends with the stand-in's refusal
        waitFor(() -> actions.getValue() != listed && actions.getValue().getAction() == BaseModelAction.DISMISS_LOADING_DIALOG);
        // The screen is still open and L1 still has its two customers, so the move was refused and
        // nothing left the line.
        assertFalse(change.isFinishing());
        assertEquals(2, backend.find("lines", "lineId", "L1").getAsJsonArray("customers").size());
    }
}
