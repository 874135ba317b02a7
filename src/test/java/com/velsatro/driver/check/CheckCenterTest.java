/*
 * Robolectric tests of the check centre. openCentre signs a driver in, follows the router link the
 * module grid uses, builds the activity from the intent that link started, and waits until the
 * task list has rows; task and layout are helpers that the other check test classes reuse. The
 * tests click list rows, or call the activity's item handler directly, or reload its view model.
 * They then read the next started intent, the latest toast or the view model's live data. The last
 * test calls CheckTypeUtils.getCheckType on its own, without an activity.
 */
package com.velsatro.driver.check;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.check.utils.CheckTypeUtils;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCustomerProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckStationGoodsAllocationListActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.vm.CheckCenterViewModel;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckCenterTest extends AppTestBase {

    /** Opens the check centre as the module grid does (router HHZX) once the driver is signed in. */
    static CheckCenterActivity openCentre() {
        signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Clearing queued starts first means getNextStartedActivity below returns the screen this
        // navigation started, not one left over from signing in.
        shadowOf(app).clearNextStartedActivities();
        MCRouterUtils.navigation("native://HHZX");
        Intent open = shadowOf(app).getNextStartedActivity();
        // The activity is built from the router's own intent, extras included, so it starts with
        // what the app would hand it.
        assertEquals(CheckCenterActivity.class.getName(), open.getComponent().getClassName());
        CheckCenterActivity a = Robolectric.buildActivity(CheckCenterActivity.class, open).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list is filled after setup, so the condition checks that the adapter is set before
        // it counts rows; callers can then rely on a non-empty list.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The seeded check task of the given number, as the centre lists it. */
    static CheckingCenterItemVo task(CheckCenterActivity a, String taskbillNo) {
        // ViewModelProviders.of(a) is scoped to the activity, so this reads the same view model
        // and the list it last posted, which openCentre has waited to be non-empty.
        for (CheckingCenterItemVo t : ViewModelProviders.of(a).get(CheckCenterViewModel.class).getData().getValue()) {
            if (taskbillNo.equals(t.getTaskbillNo())) return t;
        }
        // Failing with the task number makes a wrong seed show up here instead of as a null later.
        throw new AssertionError("no task " + taskbillNo);
    }

    @Test
    public void centreListsTheDriversTasksAndEachOpensItsCheckFlow() {
        CheckCenterActivity a = openCentre();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The backend seeds four tasks for this driver.
        assertEquals(4, rv.getAdapter().getItemCount());
        layout(rv, 0);
        assertTrue(texts(rv).toString(), texts(rv).contains("早班"));
        // Row i must open expected[i], so this array depends on the order the centre lists the
        // seeded tasks; reordering either side breaks the loop below.
        Class<?>[] expected = {GoodsLocationListActivity.class, NuclearCheckGoodsProgressActivity.class,
                CheckStationGoodsAllocationListActivity.class, CheckCustomerProgressActivity.class};
        for (int i = 0; i < expected.length; i++) {
            layout(rv, i);
            // A holder exists only for laid-out positions, so each row is laid out before
            // findViewHolderForAdapterPosition is called, which would otherwise return null.
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity consumes the head of the queue, so each pass reads only the
            // start its own click caused.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(expected[i].getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Robolectric makes no layout pass of its own, so this scrolls to the position and then
     * measures and lays the list out at a fixed 1080 by 1920 size; only then do holders near that
     * position exist and show their texts.
     */
    static void layout(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aDayChosenListsThatDayOnly() {
        CheckCenterActivity a = openCentre();
        CheckCenterViewModel vm = ViewModelProviders.of(a).get(CheckCenterViewModel.class);
        long day = 1717113600L; // 2024-05-31
        // Passing the same value as start and end limits the query to that one day, which has a
        // single seeded task.
        vm.loadData(day, day);
        waitFor(() -> vm.getData().getValue().size() == 1);
        assertEquals("T202405310008", vm.getData().getValue().get(0).getTaskbillNo());
        // An explicit date range must clear the default-request flag that the initial load leaves.
        assertEquals(Boolean.FALSE, vm.isDefaultRequest.getValue());
    }

    @Test
    public void aFollowTaskNotSignedInIsRefused() {
        CheckCenterActivity a = openCentre();
        CheckingCenterItemVo t = task(a, "T202406010003");
        // Forcing the follow delivery type with sign-in flag 0 gives the one combination where the
        // centre must refuse with a toast and start nothing.
        t.setNewDistributeType(CheckTypeUtils.DELIVER_TASK_TYPE_FOLLOW);
        t.setSigninFlag(0);
        // The handler is called directly with the mutated object, so the changed fields are what
        // it sees; position 0 is passed whatever the task's row.
        a.onItemClick(0, t);
        assertEquals("您还未签到，请先到仓签到", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aTaskHandedToItsCheckScreenKeepsItsSiteChoice() {
        CheckCenterActivity a = openCentre();
        CheckingCenterItemVo t = task(a, "T202406010003");
        t.setDirectTaskInSiteSortFlag(1);
        a.onItemClick(0, t);
        // the intent reaches the next screen as a parcel
        Parcel p = Parcel.obtain();
        // A write and read through a real Parcel runs the item's Parcelable code, so a field that
        // the parcel code drops fails the assertion below, which an in-memory extra would hide.
        shadowOf(a).getNextStartedActivity().writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        CheckingCenterItemVo sent = received.getParcelableExtra("checkLineResult");
        // The site-sort flag set to 1 must survive the round trip and make chooseParam return 21
        // on the receiving side.
        assertEquals(21, sent.chooseParam());
    }

    @Test
    public void checkTypeFollowsVersionDeliveryAndSite() {
        // From the first case, one argument changes at a time. A non-zero first argument gives
        // 10001. With it zero, "ccs" gives 10002, and "3.0" gives 10005 or 10004 depending on the
        // fifth argument. With the fourth argument 0, "v2" gives 10006 and "3.0" gives 10008 or
        // 10007.
        assertEquals("10001", CheckTypeUtils.getCheckType(100, "ccs", 10, 1, 0, 0));
        assertEquals("10002", CheckTypeUtils.getCheckType(0, "ccs", 10, 1, 0, 0));
        assertEquals("10005", CheckTypeUtils.getCheckType(0, "3.0", 10, 1, 0, 0));
        assertEquals("10004", CheckTypeUtils.getCheckType(0, "3.0", 10, 1, 1, 0));
        assertEquals("10006", CheckTypeUtils.getCheckType(0, "v2", 10, 0, 0, 0));
        assertEquals("10008", CheckTypeUtils.getCheckType(0, "3.0", 10, 0, 0, 0));
        assertEquals("10007", CheckTypeUtils.getCheckType(0, "3.0", 10, 0, 1, 0));
        // With the third argument 25, the sixth picks the result: 20 gives 10005 and 30 gives
        // 10008. With the third argument 30, no type is returned at all.
        assertEquals("10005", CheckTypeUtils.getCheckType(0, "3.0", 25, 0, 0, 20));
        assertEquals("10008", CheckTypeUtils.getCheckType(0, "3.0", 25, 0, 0, 30));
        assertNull(CheckTypeUtils.getCheckType(0, "3.0", 30, 0, 0, 0));
    }
}
