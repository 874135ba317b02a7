/*
 * Checks the home task tab: which tasks it lists for a driver, paging at five tasks a page, and
 * the empty card. openTaskTab, taskList and fragment are helpers that other tests also use to
 * reach the tab. Tests add tasks whose numbers start with TP and change the status of
 * T202406010001; the @After method removes every TP task and sets that status back to 3.
 */
package com.velsatro.driver.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.newui.home.adapter.HomeTaskListAdapter;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.fragment.HomeTaskFragment;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTaskTest extends AppTestBase {

    /** Signs the driver in, opens the main screen the login opened and waits for the task tab's list. */
    static FragmentActivity openTaskTab(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn(phone);
        // The main screen's intent is the one sign-in started, so sign-in must come first and no
        // other activity may start in between.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits for the fragment's view, the adapter, more than one item and a header, so callers
        // can count data items after the header.
        waitFor(() -> taskList(a) != null && taskList(a).getAdapter() != null && taskList(a).getAdapter().getItemCount() > 1
                && ((HomeTaskListAdapter) taskList(a).getAdapter()).getHeaderLayoutCount() > 0);
        return a;
    }

    /**
     * Returns null until a HomeTaskFragment has a view, so waitFor callers can poll through that
     * null.
     */
    static RecyclerView taskList(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTaskFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rvHomeTaskList);
            }
        }
        return null;
    }

    @After
    public void restoreTasks() {
        JsonArray tasks = backend.db.getAsJsonArray("tasks");
        // Walks backward so that removing an element does not shift the indices still to be
        // visited.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (Backend.str(tasks.get(i).getAsJsonObject(), "taskbillNo").startsWith("TP")) tasks.remove(i);
        }
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 3);
    }

    /**
     * Unlike taskList, this returns the fragment even before its view exists, and null only when
     * there is none.
     */
    static HomeTaskFragment fragment(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTaskFragment) return (HomeTaskFragment) f;
        }
        return null;
    }

    @Test
    public void taskTabShowsTheDriversOpenTasks() {
        FragmentActivity a = openTaskTab("13800000001");
        List<String> seen = texts(taskList(a));
        System.out.println("task tab: " + seen);
        assertTrue(seen.contains("T202406010001"));
        assertTrue(!seen.contains("T202405310007"));
        assertTrue(seen.contains("15.0")); // 6 packages open at 2.5 each
    }

    /** Five tasks a page, newest first; "load more" asks the next page until a page comes back empty. */
    @Test
    public void pagingLoadsFivePerPageUntilTheEnd() {
        // Six copies of T202406010001 are added with deliveryTime rising by one each, so TP6 is
        // the newest and sorts first.
        for (int i = 1; i <= 6; i++) {
            JsonObject t = backend.find("tasks", "taskbillNo", "T202406010001").deepCopy();
            t.addProperty("taskbillNo", "TP" + i);
            t.addProperty("deliveryTime", 1717200000L + i);
            backend.db.getAsJsonArray("tasks").add(t);
        }
        FragmentActivity a = openTaskTab("13800000001");
        HomeTaskListAdapter adapter = (HomeTaskListAdapter) taskList(a).getAdapter();
        // The first page holds five tasks: TP6 down to TP2.
        assertEquals(5, adapter.getData().size());
        assertEquals("TP6", adapter.getData().get(0).getTaskbillNo());
        fragment(a).onLoadMore();
        // The second page adds TP1 and the original task: 5 + 2 = 7, with the original last.
        waitFor(() -> adapter.getData().size() == 7);
        assertEquals("T202406010001", adapter.getData().get(6).getTaskbillNo());
        // A third page comes back empty, which ends load-more; the count stays at 7.
        fragment(a).onLoadMore();
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(7, adapter.getData().size());
    }

    /** A driver with every task done gets the one empty card (status 6) under the header. */
    @Test
    public void noOpenTaskShowsTheEmptyCard() {
        // With its one open task at status 6, the driver has no open task; @After sets the status
        // back to 3.
        backend.find("tasks", "taskbillNo", "T202406010001").addProperty("status", 6);
        FragmentActivity a = openTaskTab("13800000001");
        HomeTaskListAdapter adapter = (HomeTaskListAdapter) taskList(a).getAdapter();
        assertEquals(1, adapter.getData().size());
        // The item right after the header must be the empty card, view type 6.
        assertEquals(6, adapter.getItemViewType(adapter.getHeaderLayoutCount()));
    }
}
