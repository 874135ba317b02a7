/*
 * Tests the check flow reached from the check centre's second task row: the progress list of the
 * task's areas, the line and station detail screens it opens, scanning on a line, and the line's
 * differences tab. openProgress opens the centre through CheckCenterTest, clicks the task, builds
 * the progress activity and waits for its cold area. lineIntent then clicks the first area row and
 * returns the started intent, which each line test builds into a fresh activity. Tests change the
 * backend's JSON records in place and mostly put them back afterwards. Several tests clear
 * PackStatusDao at the end because its records outlast a single test.
 */
package com.velsatro.driver.check;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearCheckGoodsProgressActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailDianActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailXianActivity;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.fragment.DifferenceNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.KeXianNuclearFragment;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.scan.QRCodeScanByCZxingActivity;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelfCheckTest extends AppTestBase {

    /** The line check of the 3.0 task's cold area, from its row on the progress list the centre opens. */
    static Intent lineIntent() {
        NuclearCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // 2 of 3 goods sorted (66.6%), one lacking; the check progress of a line area shows only when complete
        assertTrue(texts(areas).toString(), texts(areas).containsAll(java.util.Arrays.asList("66.6%", "缺货明细(1)")));
        // Position 0 is laid out once openProgress has waited for the area name, so its view
        // holder is not null here.
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow only records the started intent and does not launch the activity, so callers
        // build the line screen themselves from the returned intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NuclearGoodsDetailXianActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The scan sounds in place and the line's yogurt package (P4002) not yet checked on the server. */
    private static JsonObject uncheckedYogurt() {
        sounds();
        // Index 1 of area 41's goods array is the yogurt record; the object itself is returned so
        // a test can watch its checked flag flip when the server takes the scan.
        JsonObject yogurt = backend.find("dmsAreas", "shippingAreaId", "41").getAsJsonArray("goods").get(1).getAsJsonObject();
        // Forcing the flag to false makes the server's answer depend on the scan under test, not
        // on an earlier test.
        yogurt.addProperty("checked", false);
        return yogurt;
    }

    static NuclearCheckGoodsProgressActivity openProgress() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        // Lays the list out up to position 1 so that row has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        CheckCenterTest.layout(tasks, 1);
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        NuclearCheckGoodsProgressActivity a = Robolectric.buildActivity(NuclearCheckGoodsProgressActivity.class, open).setup().get();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // The cold area's name is awaited before returning, so callers can read and click rows at
        // once.
        CustomerCheckTest.waitShows(areas, "C-冷藏区");
        return a;
    }

    /** The list of the line screen's tab of that type. */
    static RecyclerView rows(NuclearGoodsDetailXianActivity line, Class<? extends Fragment> tab) {
        // Only fragments already added to the manager are searched, and the first instance of the
        // class wins; when none matches, an AssertionError naming the class is thrown.
        for (Fragment f : line.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void aGoodsCheckedOnTheLineLeavesTheCheckableListAndStaysCheckedAcrossARestart() {
        Intent lineIntent = lineIntent();
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent).setup().get();
        // sorted: 鲜牛奶 and 酸奶, none checked on this phone yet; still being sorted: 奶酪
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("分拣中(1)", "未核货(2)")));
        RecyclerView rows = rows(line, KeXianNuclearFragment.class);
        CustomerCheckTest.waitShows(rows, "酸奶");
        CheckDifferenceTest.row(rows, "酸奶", R.id.tvCheckBtn).performClick();
        // Checking the row moves the count from 2 to 1, and the phone stores status 1 for the
        // package P4002.
        waitFor(() -> texts(line).contains("未核货(1)"));
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());
        ((ViewPager) line.findViewById(R.id.viewpager)).setCurrentItem(3); // the checked tab
        waitFor(() -> texts(line).contains("已核货(1)"));

        // A second activity built from the same intent stands in for a restart; its counts can
        // only match because the check was stored on the phone.
        NuclearGoodsDetailXianActivity again = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent).setup().get();
        waitFor(() -> texts(again).contains("未核货(1)"));
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> texts(again).contains("已核货(1)"));
    }

    @Test
    public void aLineOfAConfirmedRouteHasNothingToCheckAndLeavesWithoutThePrompt() {
        Intent lineIntent = lineIntent();
        JsonObject task = backend.find("checkTasks", "taskbillNo", "T202406010003");
        // remove returns the old value, which the finally block adds back; if the task had none,
        // it stays absent.
        com.google.gson.JsonElement state = task.remove("checkState");
        task.addProperty("checkState", 2); // the route confirmed: the line's goods answer status 1
        try {
            NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent).setup().get();
            waitFor(() -> texts(line).contains("未核货(0)"));
            line.onBackPressed();
            // isFinishing being true right after the back press shows the screen closed at once,
            // with no dialog to answer first.
            assertTrue(line.isFinishing());
        } finally {
            task.remove("checkState");
            if (state != null) task.add("checkState", state);
        }
    }

    @Test
    public void aPackageScannedOnTheLineIsCheckedOnTheServerAndThePhone() {
        JsonObject yogurt = uncheckedYogurt();
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent()).setup().get();
        line.findViewById(R.id.rl_right).performClick(); // 扫码核货
        QRCodeScanByCZxingActivity scan = next(line, QRCodeScanByCZxingActivity.class);
        assertTrue(ScanCheckTest.find(scan.getWindow().getDecorView(), RemoteView.class).scan("P4002"));
        // The customer's name appearing on the scan screen is the sign that the server's answer
        // was handled.
        waitFor(() -> texts(scan).contains("3#鲜果便利店"));
        assertTrue(yogurt.get("checked").getAsBoolean());
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());
        PackStatusDao.deleteAll(); // the phone's checks stay across tests: left as the other tests find it
    }

    @Test
    public void aPackageTheServerHasNotCheckedShowsCheckedAndScannedAgainAlreadyChecked() {
        uncheckedYogurt();
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent()).setup().get();
        line.findViewById(R.id.rl_right).performClick(); // 扫码核货
        QRCodeScanByCZxingActivity scan = next(line, QRCodeScanByCZxingActivity.class);
        RemoteView camera = ScanCheckTest.find(scan.getWindow().getDecorView(), RemoteView.class);
        PackStatusDao.deleteAll(); // the phone keeps no record of the line's packages (another phone, or its data cleared): the server's answer decides
        assertTrue(camera.scan("P4002"));
        // The success text holds a line break, so it is matched exactly as the screen splits it.
        waitFor(() -> texts(scan).containsAll(java.util.Arrays.asList("3#鲜果便利店", "核货\n成功")));
        // Clearing the phone's record again means the second answer can only come from the server,
        // whose flag is now true, so the screen reports the package as already checked.
        PackStatusDao.deleteAll();
        assertTrue(camera.scan("P4002"));
        waitFor(() -> texts(scan).contains("包裹\n已核"));
        PackStatusDao.deleteAll(); // the phone's checks stay across tests: left as the other tests find it
    }

    @Test
    public void aScanScreenLeftBeforeItsAnswerShowsNothingOfItAfterwards() throws InterruptedException {
        JsonObject yogurt = uncheckedYogurt();
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent()).setup().get();
        line.findViewById(R.id.rl_right).performClick(); // 扫码核货
        // The controller is kept, instead of only the activity, so the test can drive the screen's
        // pause, stop and destroy itself.
        ActivityController<QRCodeScanByCZxingActivity> scan = Robolectric.buildActivity(QRCodeScanByCZxingActivity.class, started(line, QRCodeScanByCZxingActivity.class)).setup();
        assertTrue(ScanCheckTest.find(scan.get().getWindow().getDecorView(), RemoteView.class).scan("P4002"));
        while (!yogurt.get("checked").getAsBoolean()) Thread.sleep(20); // the server has the scan; its answer is not handled yet
        scan.pause().stop().destroy();
        // The pause gives the request's thread time to post its answer before the looper runs.
        Thread.sleep(500);
        // Idling the main looper for 5 s runs both the posted answer and any delayed timeout,
        // after the screen is already destroyed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the answer and the scan's timeout are due
        assertFalse(texts(scan.get()).contains("3#鲜果便利店"));
        assertNull(ShadowToast.getTextOfLatestToast());
        PackStatusDao.deleteAll(); // the phone's checks stay across tests: left as the other tests find it
    }

    @Test
    public void aStationAreaIsCheckedByCustomerAndConfirmedOnce() {
        NuclearCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // The second area row, the station area, must be laid out before it can be clicked.
        CheckCenterTest.layout(areas, 1);
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NuclearGoodsDetailDianActivity.class.getName(), next.getComponent().getClassName());
        NuclearGoodsDetailDianActivity d = Robolectric.buildActivity(NuclearGoodsDetailDianActivity.class, next).setup().get();
        // the customer's sorted goods to check: 豆浆 (馒头 is still being sorted)
        waitFor(() -> texts(d).containsAll(java.util.Arrays.asList("早点铺/602", "豆浆")));
        ((View) CheckGoods2Test.withText(d.getWindow().getDecorView(), "豆浆").getParent()).findViewById(R.id.tv_flag).performClick();
        // The customer's row goes once its only sorted goods is checked.
        waitFor(() -> !texts(d).contains("早点铺/602"));

        d.findViewById(R.id.rl_right).performClick(); // 核货完成
        // The backend marks area 42 confirmed when it receives the confirmation.
        waitFor(() -> backend.find("dmsAreas", "shippingAreaId", "42").has("confirmed"));
        waitFor(() -> "核货成功".equals(ShadowToast.getTextOfLatestToast()));
        d.findViewById(R.id.rl_right).performClick();
        // No wait is needed here: the second press shows its toast straight away, without asking
        // the server.
        assertEquals("您已经核货过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplenishedDifferenceIsTakenAndAPendingOneWithdrawnOnTheLinesDifferencesTab() {
        JsonObject taken = backend.find("checkDiffs", "id", "3"); // 酸奶 reported short, now replenished
        taken.addProperty("status", "20");
        // A deep copy makes the pending difference a separate record, so changing its id and
        // status leaves the taken one as it was.
        JsonObject pending = taken.deepCopy(); // reported again, past its deadline
        pending.addProperty("id", 4);
        pending.addProperty("status", "0");
        backend.db.getAsJsonArray("checkDiffs").add(pending);
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent()).setup().get();
        waitFor(() -> texts(line).contains("核货差异(2)"));
        RecyclerView rows = rows(line, DifferenceNuclearFragment.class);
        CustomerCheckTest.waitShows(rows, "已补货");
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOption).performClick();
        ((BottomChoiceDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0); // 领货确认
        waitFor(() -> "30".equals(taken.get("status").getAsString()));
        CustomerCheckTest.waitShows(rows, "已领取");
        // Taking the goods also sets the package's status on the phone to 3.
        assertEquals(3, PackStatusDao.getItem("P4002").getStatus());

        CheckCenterTest.layout(rows, 1);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOption).performClick();
        ((BottomChoiceDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1); // 撤销已报差异 (after 异常报缺)
        // The wheel is confirmed without being moved, so the reason sent is the one it shows
        // first, "R1商品已找到" as asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        waitFor(() -> "50".equals(pending.get("status").getAsString()));
        assertEquals("R1商品已找到", pending.get("cancelReason").getAsString());
        CustomerCheckTest.waitShows(rows, "已取消");
        // A cancelled difference offers no further option, so its button is hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOption).getVisibility());
    }

    @Test
    public void aDifferenceWithoutItsCustomerStillShowsOnTheLinesDifferencesTab() {
        JsonObject diff = backend.find("checkDiffs", "id", "3");
        diff.remove("companyId"); // the server leaves the customer's id out
        NuclearGoodsDetailXianActivity line = Robolectric.buildActivity(NuclearGoodsDetailXianActivity.class, lineIntent()).setup().get();
        waitFor(() -> texts(line).toString().contains("核货差异("));
        // The row still names the customer, here with the padded number the screen builds.
        CustomerCheckTest.waitShows(rows(line, DifferenceNuclearFragment.class), "002    #鲜果便利店");
        // Puts back the fixture's customer id for later tests.
        diff.addProperty("companyId", "601");
    }
}
