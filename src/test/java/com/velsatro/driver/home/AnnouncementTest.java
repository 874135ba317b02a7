/*
 * Checks notices on the driver's task tab: an important notice pops up as a dialog with its date,
 * the notice strip opens the list, and a list row opens the detail. A test makes notice 7002
 * important by editing its backend record, and the @After method sets it back to plain so later
 * tests see no popup. Each further screen is built by hand from the intent the previous one
 * started.
 */
package com.velsatro.driver.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.announcement.activity.AnnouncementDetailActivity;
import com.velsatro.driver.ui.announcement.activity.AnnouncementListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnnouncementTest extends AppTestBase {

    @After
    public void plainNotice() {
        // Runs after every test, including those that fail partway, so the shared notice never
        // stays important.
        backend.find("notices", "id", "7002").addProperty("importantType", "0");
    }

    /** The task tab's notice strip opens the list it loaded (newest first); a notice opens its detail from the stand-in.
     *  An important notice pops up on the task tab; each screen shows the notice's date. */
    @Test
    public void noticeStripOpensListAndDetail() {
        backend.find("notices", "id", "7002").addProperty("importantType", "1");
        Activity main = HomeTaskTest.openTaskTab("13800000001");
        // The popup is recognised by its tvDateTime view, since getLatestDialog may first return
        // null or another dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDateTime) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDateTime)).getText().toString().startsWith("2024-06-01 "));
        RecyclerView tasks = HomeTaskTest.taskList(main);
        Intent[] next = new Intent[1];
        // Repeats the click until the started intent carries EXTRA_DATA, so the list is built from
        // an intent that holds the loaded notices.
        waitFor(() -> {
            tasks.findViewById(R.id.flHomeBroadcast).performClick();
            next[0] = shadowOf(main).getNextStartedActivity();
            return next[0].getParcelableExtra(AnnouncementListActivity.EXTRA_DATA) != null;
        });
        assertEquals(AnnouncementListActivity.class.getName(), next[0].getComponent().getClassName());
        Activity list = Robolectric.buildActivity(AnnouncementListActivity.class, next[0]).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvAnnouncementList);
        List<String> seen = texts(list);
        // Newest first: the title of notice 7002 must come before the title of notice 7001.
        assertTrue(seen.indexOf("高温天气安全提示") < seen.indexOf("端午节期间配送时间调整"));
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("2024-06-01 ")));

        // BRVAH's own click wiring needs RecyclerView 1.2 (see SignInTest.click): the tap goes to the adapter's listener
        ((OnItemClickListener) rv.getAdapter()).onItemClick((BaseQuickAdapter) rv.getAdapter(), rv.getChildAt(1), 1);
        // Row 1 is the older notice, so its detail intent must carry id 7001.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("7001", detail.getStringExtra(AnnouncementDetailActivity.EXTRA_NOTICE_ID));
        Activity d = Robolectric.buildActivity(AnnouncementDetailActivity.class, detail).setup().get();
        // The detail fills its headline asynchronously; the date checked next belongs to 7001 and
        // differs from the popup's date.
        waitFor(() -> "端午节期间配送时间调整".equals(((TextView) d.findViewById(R.id.tvHeadline)).getText().toString()));
        assertTrue(((TextView) d.findViewById(R.id.tvDateTime)).getText().toString().startsWith("2024-05-31 "));
    }

    /** An important notice whose picture's text holds a dollar price pops up as any other. */
    @Test
    public void importantNoticeWithDollarInItsPicturePopsUp() {
        // The original content is kept and restored in finally, because the @After method resets
        // only importantType.
        JsonObject notice = backend.find("notices", "id", "7002");
        String content = Backend.str(notice, "content");
        notice.addProperty("importantType", "1");
        // The new content holds an img whose alt text contains a dollar sign; the popup must still
        // show the notice's own title.
        notice.addProperty("content", "<p>新品到货</p><img src=\"https://img.example/fruit.png\" alt=\"US$5\">");
        try {
            HomeTaskTest.openTaskTab("13800000001");
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDateTime) != null);
            assertEquals("高温天气安全提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            notice.addProperty("content", content);
        }
    }
}
