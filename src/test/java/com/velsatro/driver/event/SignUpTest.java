package com.velsatro.driver.event;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.signup.activity.SignUpListActivity;
import com.velsatro.driver.ui.signup.entity.SignUpDailyInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A leave request for tomorrow from the module WDBM, listed afterwards. */
public class SignUpTest extends AppTestBase {

    /**
     * Routes through MCRouterUtils, takes the intent the application started, checks its class and
     * builds the activity from it. Each call consumes the next started intent. Waiting for "未提交"
     * makes sure the rows have loaded before the caller touches them.
     */
    private static Activity open() {
        MCRouterUtils.navigation("native://WDBM");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignUpListActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(SignUpListActivity.class, intent).setup().get();
        waitFor(() -> texts(a).contains("未提交"));
        return a;
    }

    @Test
    public void leaveRequestForTomorrowIsListedAfterwards() {
        signIn("13800000001");
        Activity a = open();
        // a tap on tomorrow's row (position 3) reaches the list's item-click listener, the screen
        RecyclerView rows = a.findViewById(R.id.rvSignUpList);
        ((SignUpListActivity) a).onItemClick((BaseQuickAdapter) rows.getAdapter(), null, 3);
        // Each dialog is read with getLatestDialog right after the action that opens it, so these
        // steps must keep this order.
        Dialog choice = ShadowDialog.getLatestDialog();
        // the second option, 我要请假 (the dialog's item-click listener, as a tap on its row)
        BaseQuickAdapter options = (BaseQuickAdapter) ((RecyclerView) choice.findViewById(R.id.rv_bottom_choice_list)).getAdapter();
        // Guards the index used on the next line: if the options change order, the test fails here
        // instead of picking another option.
        assertEquals("我要请假", options.getItem(1));
        options.getOnItemClickListener().onItemClick(options, null, 1);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_bottom_edit_text)).setText("家中有事");
        edit.findViewById(R.id.tv_bottom_edit_confirm).performClick();
        // The wait requires a dialog other than the edit dialog whose text holds "提交成功", so the
        // edit dialog lingering does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != edit && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // Row 3 of the same adapter must already hold the new status before anything is reloaded.
        assertEquals(10140004, ((SignUpDailyInfo) ((BaseQuickAdapter) rows.getAdapter()).getItem(3)).getStatus());

        // listed afterwards: tomorrow's row comes back from the stand-in as 请假审批中
        Activity again = open();
        // The reopened list's adapter is awaited so the status check below reads loaded rows.
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.rvSignUpList)).getAdapter() != null);
        assertEquals(10140004, ((SignUpDailyInfo) ((BaseQuickAdapter) ((RecyclerView) again.findViewById(R.id.rvSignUpList)).getAdapter()).getItem(3)).getStatus());
        // The reason typed into the edit box must be stored on the backend's first enrollment
        // record.
        assertEquals("家中有事", backend.list("enrollments").get(0).get("leaveReason").getAsString());
    }
}
