/*
 * Checks DM sharing: the task page's DM card with its count, the leaflet list with its dates, and
 * sharing a leaflet, which opens its detail and records the share. It also checks that a leaflet
 * whose sharing time has ended is refused. The task fragment is hosted in a bare FragmentActivity,
 * and each later screen is built from the intent the previous one started. Shares go into the
 * backend's edm.shares array, which @After empties so each test starts with none.
 */
package com.velsatro.driver.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.main.activity.EDMTaskListActivity;
import com.velsatro.driver.ui.main.activity.EDMTaskListDetailActivity;
import com.velsatro.driver.ui.main.fragment.TaskFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EdmShareTest extends AppTestBase {

    @After
    public void forgetShares() {
        backend.db.getAsJsonObject("edm").add("shares", new JsonArray());
    }

    /** The task page lists the DM task with its counts; its list shows the leaflets; sharing one opens its page and the share is kept. */
    @Test
    public void shareTaskListDetailAndShare() {
        signIn("13800000001");
        // Clears the intents left by sign-in so the next started intent read below is the one the
        // DM card starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskFragment tasks = new TaskFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // called on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView rv = tasks.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 1);
        // The card must show its title and the count "2"; the shown texts are passed as the
        // message so a failure prints them.
        assertTrue(texts(rv.getChildAt(0)).toString(), texts(rv.getChildAt(0)).containsAll(List.of("EDM任务单", "2")));
        rv.getChildAt(0).performClick();
        Intent listIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(EDMTaskListActivity.class.getName(), listIntent.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(EDMTaskListActivity.class, listIntent).setup().get();
        RecyclerView dms = list.findViewById(R.id.recyclerView);
        waitFor(() -> dms.getChildCount() == 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("DM分享", "端午生鲜促销", "朝阳鲜果店", "2024-06-01-2099-12-31")));
        // Shares the first leaflet; its detail starts asynchronously, so the test waits until an
        // intent is queued before taking it.
        dms.getChildAt(0).findViewById(R.id.btn_share).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(EDMTaskListDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(EDMTaskListDetailActivity.class, detailIntent).setup().get();
        // Tapping the share image both records the share and shows the "未安装微信" toast; the test
        // waits for each on its own.
        detail.findViewById(R.id.image_share_url).performClick();
        waitFor(() -> backend.db.getAsJsonObject("edm").getAsJsonArray("shares").size() == 1);
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded share must carry the leaflet's company id DC601.
        assertEquals("DC601", backend.db.getAsJsonObject("edm").getAsJsonArray("shares").get(0).getAsJsonObject().get("dmCompanyId").getAsString());

        // Rebuilding the list from the same intent reloads it, and the first row's tv_share_time
        // must then read "1", counting the share just made.
        Activity again = Robolectric.buildActivity(EDMTaskListActivity.class, listIntent).setup().get();
        RecyclerView shown = again.findViewById(R.id.recyclerView);
        waitFor(() -> shown.getChildCount() == 2 && "1".equals(((android.widget.TextView) shown.getChildAt(0).findViewById(R.id.tv_share_time)).getText().toString()));
    }

    /** A leaflet whose sharing time has ended is refused with the stand-in's message and opens nothing. */
    @Test
    public void endedLeafletIsNotShared() {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // An empty intent is enough for the list to load both leaflets, and the title then reads
        // "EDM任务".
        Activity list = Robolectric.buildActivity(EDMTaskListActivity.class, new Intent()).setup().get();
        RecyclerView dms = list.findViewById(R.id.recyclerView);
        waitFor(() -> dms.getChildCount() == 2);
        assertTrue(texts(list).contains("EDM任务"));
        // The second leaflet's share is refused with a toast, and no activity may start.
        dms.getChildAt(1).findViewById(R.id.btn_share).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("该DM单不在分享时间内"));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
