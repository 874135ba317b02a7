/*
 * Robolectric tests and shared helpers for the 2.0 location check. openLocations goes from the
 * check centre's first row to the location list. startedLine marks the seeded task started in the
 * backend and returns the intent that a chosen line row opens, and openLine builds the line screen
 * from such an intent. goodsOf opens a category's goods dialog and hands its last goods item to an
 * action. CheckDifferenceTest reuses these helpers. The tests check the backend records and also
 * the counts that CheckGoodsDao keeps on the phone, which outlast the activity.
 */
package com.velsatro.driver.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.check.activity.CheckDifferenceListActivity;
import com.velsatro.driver.newui.check.activity.DirectSendCheckActivity;
import com.velsatro.driver.newui.check.activity.GoodsLocationListActivity;
import com.velsatro.driver.newui.check.adapter.CheckGoodsListAdapter;
import com.velsatro.driver.newui.check.adapter.DirectSendCheckAdapter;
import com.velsatro.driver.newui.check.adapter.GoodsLocationListAdapter;
import com.velsatro.driver.newui.check.dao.CheckGoodsDao;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;
import com.velsatro.driver.newui.check.dao.bean.CheckSecondTypeBean;
import com.velsatro.driver.newui.check.fragment.CheckGoodsListDialogFragment;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;

import java.util.function.ObjIntConsumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckGoods2Test extends AppTestBase {

    /** The check centre's 2.0 task (page enum 2) opens the location list. */
    static GoodsLocationListActivity openLocations() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        RecyclerView tasks = centre.findViewById(R.id.rv);
        CheckCenterTest.layout(tasks, 0);
        // In the centre's order, the first row is the 2.0 task whose click opens the location
        // list.
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(GoodsLocationListActivity.class.getName(), open.getComponent().getClassName());
        GoodsLocationListActivity a = Robolectric.buildActivity(GoodsLocationListActivity.class, open).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvGoodsLocation);
        // More than two items means the area row and both seeded lines are in, not just part of
        // the list.
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        CheckCenterTest.layout(rv, 0);
        return a;
    }

    static View withText(View v, String text) {
        // The search is depth-first over the view tree and returns the first TextView whose whole
        // text equals the string, or null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void locationListShowsLinesAndStartingTheCheckOpensALine() {
        // Removing checkState leaves the task not started, so the list offers "开始核货".
        backend.find("checkTasks", "taskbillNo", "T202406010001").remove("checkState");
        GoodsLocationListActivity a = openLocations();
        RecyclerView rv = a.findViewById(R.id.rvGoodsLocation);
        assertTrue(texts(rv).toString(), texts(rv).containsAll(java.util.Arrays.asList("A出货区", "A-01", "共6件", "已核0件", "A-02", "共3件")));
        withText(rv, "开始核货").performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        // Starting first shows a dialog, and its "确定" button is found by text in that dialog's
        // window.
        withText(quality.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> {
            // The list redraws after the backend call, and texts reads only laid-out rows, so the
            // list is laid out again on each poll.
            CheckCenterTest.layout(rv, 0);
            return texts(rv).contains("核货完成");
        });
        // Starting the check must store checkState 1 on the task.
        assertEquals(1, backend.find("checkTasks", "taskbillNo", "T202406010001").get("checkState").getAsInt());
        // Row 0 is the area heading, so row 1 is line A-01.
        View line = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clGoodsLocationLine);
        // BRVAH 3.0.14 relays child clicks through RecyclerView 1.2's getBindingAdapterPosition (the build has 1.1.0): called as the line provider calls it
        a.onItemClick(line, ((GoodsLocationListAdapter) rv.getAdapter()).getItem(1), 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DirectSendCheckActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Index of the category of that name in the line's class list. */
    static int category(DirectSendCheckAdapter adapter, String name) {
        // The class list mixes item types, so only CheckSecondTypeBean items are compared, and the
        // index of the first matching name is returned.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof CheckSecondTypeBean && name.equals(((CheckSecondTypeBean) adapter.getData().get(i)).getCategoryName())) return i;
        }
        throw new AssertionError("no category " + name);
    }

    static DirectSendCheckActivity openLine(Intent intent, String shows) {
        DirectSendCheckActivity d = Robolectric.buildActivity(DirectSendCheckActivity.class, intent).setup().get();
        RecyclerView classes = d.findViewById(R.id.recyclerView);
        // The shown text, such as "肉禽(1)", tells the caller that the line's categories have
        // loaded; texts must be laid out again on each poll to see them.
        waitFor(() -> {
            CheckCenterTest.layout(classes, 0);
            return texts(classes).contains(shows);
        });
        return d;
    }

    /** The check started, the intent the location list's line at that row opens. */
    static Intent startedLine(int row) {
        // This must run before openLocations so that the list loads the task already started.
        backend.find("checkTasks", "taskbillNo", "T202406010001").addProperty("checkState", 1); // the check started
        GoodsLocationListActivity a = openLocations();
        RecyclerView rv = a.findViewById(R.id.rvGoodsLocation);
        CheckCenterTest.layout(rv, row);
        // The click handler is called directly with the row's line view, as in the location-list
        // test.
        a.onItemClick(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.clGoodsLocationLine),
                ((GoodsLocationListAdapter) rv.getAdapter()).getItem(row), row);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The goods dialog of a category of the line, its last goods (kept on the phone) handed to the action. */
    static CheckGoodsListDialogFragment goodsOf(DirectSendCheckActivity d, String category, ObjIntConsumer<CheckGoodsListAdapter> onLastGoods) {
        RecyclerView classes = d.findViewById(R.id.recyclerView);
        DirectSendCheckAdapter adapter = (DirectSendCheckAdapter) classes.getAdapter();
        int i = category(adapter, category);
        CheckCenterTest.layout(classes, i);
        // The adapter's child-click handler is called with the category's content view; it opens
        // the goods dialog under the tag "dialog_check_goods_list".
        adapter.onItemChildClick(adapter, classes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvContent), i);
        // The dialog fragment is added after the click returns, so it is looked up only once the
        // manager has it.
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag("dialog_check_goods_list") != null);
        CheckGoodsListDialogFragment dialog = (CheckGoodsListDialogFragment) d.getSupportFragmentManager().findFragmentByTag("dialog_check_goods_list");
        RecyclerView goods = dialog.getView().findViewById(R.id.rvGoodsList);
        waitFor(() -> goods.getAdapter().getItemCount() > 1);
        CheckGoodsListAdapter goodsAdapter = (CheckGoodsListAdapter) goods.getAdapter();
        // The list mixes goods with other items, so the scan keeps the index of the last
        // CheckGoodsBean; it stays -1 if there is none.
        int last = -1;
        for (int j = 0; j < goodsAdapter.getData().size(); j++) {
            if (goodsAdapter.getData().get(j) instanceof CheckGoodsBean) last = j;
        }
        String key = ((CheckGoodsBean) goodsAdapter.getData().get(last)).getUniqueKey();
        // The action changes the stored goods record, so the wait is for that goods to be in the
        // local store under its unique key.
        waitFor(() -> CheckGoodsDao.queryGoodsByUniqueKey(key) != null);
        // The adapter and index go to the action, for example clickGoodsCheck or clickGoodsDiff,
        // as if that row's button were pressed.
        onLastGoods.accept(goodsAdapter, last);
        return dialog;
    }

    @Test
    public void aCountedItemLowersWhatIsLeftAndStaysAcrossARestart() {
        Intent line = startedLine(1);
        // the line A-01: vegetables 1 item, meat 1 item, none counted yet
        DirectSendCheckActivity d = openLine(line, "蔬菜(1)");
        RecyclerView classes = d.findViewById(R.id.recyclerView);
        // Two goods are listed with two still left, since nothing is counted yet.
        assertTrue(texts(classes).toString(), texts(classes).contains("共2件，剩2件"));
        CheckGoodsListDialogFragment dialog = goodsOf(d, "蔬菜", CheckGoodsListAdapter::clickGoodsCheck);
        // After the check click, the count stored on the phone for this goods key is 4.
        assertEquals(4, CheckGoodsDao.queryGoodsByUniqueKey("T202406010001-A-01-1001").getCheckCount());
        dialog.dismiss();
        // Counting the category's only goods brings its badge to 0.
        waitFor(() -> {
            CheckCenterTest.layout(classes, 0);
            return texts(classes).contains("蔬菜(0)");
        });
        // the screen again: the count kept on the phone still stands, offline or after the network answer
        Robolectric.buildActivity(DirectSendCheckActivity.class, line).setup().get().finish();
        DirectSendCheckActivity again = openLine(line, "蔬菜(0)");
        RecyclerView classesAgain = again.findViewById(R.id.recyclerView);
        waitFor(() -> {
            CheckCenterTest.layout(classesAgain, 0);
            // After the reopening, one goods is left, and the meat category, which was not
            // touched, still shows 1.
            return texts(classesAgain).contains("共2件，剩1件") && texts(classesAgain).contains("肉禽(1)");
        });
    }

    @Test
    public void aShortageReportedAppearsInTheDifferenceList() {
        DirectSendCheckActivity d = openLine(startedLine(1), "肉禽(1)");
        // The difference records are counted first so that exactly one new record can be detected.
        int before = backend.db.getAsJsonArray("checkDiffs").size();
        // 报差异 → the types from the backend in a wheel → 报缺 (the first) confirmed
        CheckGoodsListDialogFragment dialog = goodsOf(d, "肉禽", CheckGoodsListAdapter::clickGoodsDiff);
        // The wheel opens only after the difference types come back from the backend.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomWheelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        waitFor(() -> backend.db.getAsJsonArray("checkDiffs").size() == before + 1);
        dialog.dismiss();
        d.findViewById(R.id.relativeDiff).performClick();
        Intent diffs = shadowOf(d).getNextStartedActivity();
        assertEquals(CheckDifferenceListActivity.class.getName(), diffs.getComponent().getClassName());
        CheckDifferenceListActivity list = Robolectric.buildActivity(CheckDifferenceListActivity.class, diffs).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvCheckDiffList);
        CustomerCheckTest.waitShows(rows, "五花肉 (2斤)");
        // The new row must carry the reason "报缺" confirmed in the wheel.
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("报缺"));
    }
}
