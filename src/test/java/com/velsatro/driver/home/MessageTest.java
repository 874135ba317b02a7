/*
 * Checks the message list reached from the task tab's bell: the unread count on the badge, newest
 * first, marking an opened message read in the backend, and paging that stops on an empty page.
 * The open helper builds the list from an intent and waits for two bound rows. The tests rebuild
 * the list to see read state after a reload. @After sets messages 501 and 502 back to unread, so
 * each test starts with the badge at 2.
 */
package com.velsatro.driver.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.message.activity.MessageListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTestBase {

    @After
    public void unread() {
        backend.find("messages", "messageId", "501").addProperty("readed", "0");
        backend.find("messages", "messageId", "502").addProperty("readed", "0");
    }

    /** The bell of the task tab (badge = unread count) opens the list; a message opened is read and stays read. */
    @Test
    public void bellOpensMessagesAndAReadMessageStaysRead() {
        Activity main = HomeTaskTest.openTaskTab("13800000001");
        View fragment = HomeTaskTest.fragment(main).getView();
        // The badge reads 2 because both messages start unread.
        waitFor(() -> "2".equals(((android.widget.TextView) fragment.findViewById(R.id.tvHomeMessageCount)).getText().toString()));
        fragment.findViewById(R.id.flHomeMessage).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());

        Activity a = open(next);
        List<String> seen = texts(a);
        assertTrue(seen.indexOf("结算完成") < seen.indexOf("任务已派发"));
        // A message titled "站点通知" must not be listed for this driver.
        assertTrue(!seen.contains("站点通知"));
        RecyclerView list = a.findViewById(R.id.rv_message_list);
        // Row 0 is the newest message, 502, and must show the unread mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_unread_mark).getVisibility());
        // BRVAH's own click wiring needs RecyclerView 1.2 (see SignInTest.click): the tap goes to the activity's listener
        ((OnItemClickListener) a).onItemClick((BaseQuickAdapter) list.getAdapter(), list.getChildAt(0), 0);
        // Opening row 0 marks 502 read in the backend, while 501 stays unread.
        waitFor(() -> "1".equals(backend.find("messages", "messageId", "502").get("readed").getAsString()));
        assertEquals("0", backend.find("messages", "messageId", "501").get("readed").getAsString());

        // A fresh list reloads read state: row 0 now hides its mark with INVISIBLE, not GONE,
        // while row 1 keeps its mark.
        RecyclerView again = open(next).findViewById(R.id.rv_message_list);
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.iv_unread_mark).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.iv_unread_mark).getVisibility());
    }

    /** Pages go on after the last id shown; an empty page ends the list. */
    @Test
    public void messagesPageAfterTheLastId() {
        HomeTaskTest.openTaskTab("13800000001");
        // The intent is built by hand from the package and class name rather than taken from the
        // bell.
        Intent i = new Intent().setClassName("com.velsatro.driver", MessageListActivity.class.getName());
        Activity a = open(i);
        RecyclerView list = a.findViewById(R.id.rv_message_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        ((MessageListActivity) a).onLoadMore();
        // One load-more after the first page gets an empty page, which ends the list with only the
        // two messages already shown.
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End);
        assertEquals(2, adapter.getData().size());
    }

    /**
     * Waits for an adapter and at least two bound rows, so callers can use getChildAt(0) and
     * getChildAt(1).
     */
    private static Activity open(Intent i) {
        Activity a = Robolectric.buildActivity(MessageListActivity.class, i).setup().get();
        waitFor(() -> {
            RecyclerView list = a.findViewById(R.id.rv_message_list);
            return list.getAdapter() != null && list.getChildCount() >= 2;
        });
        return a;
    }
}
