/*
 * Signs in as the second account and opens the event list through the router's SJCL module.
 * Complaint and rescue events are then driven through Robolectric activities, and the backend's
 * event and waybill records are checked afterwards. clickable finds the row or control to tap by
 * its text, and lateEvent is the shared path into the rescue details screen. A handled event must
 * end with state 1.
 */
package com.velsatro.driver.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.activity.CustomerComplaintHandlerActivity;
import com.velsatro.driver.ui.rescue.activity.RescueActivity;
import com.velsatro.driver.ui.rescue.activity.RescueDetailsActivity;
import com.velsatro.driver.ui.rescue.activity.SearchRescueDriverActivity;
import com.velsatro.driver.ui.rescue.fragment.RescueDetailsFragment;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station master's events from the module SJCL; a rescue driver chosen closes the event, a complaint handled is marked handled. */
public class EventHandlingTest extends AppTestBase {

    /** The deepest-but-clickable view whose texts contain the text. */
    static View clickable(View v, String text) {
        // Children are searched first, in order, so the deepest matching clickable view wins over
        // its clickable parents.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when neither this view nor any child qualifies.
        return v.isClickable() && texts(v).stream().anyMatch(t -> t.contains(text)) ? v : null;
    }

    @Test
    public void complaintEventIsHandledFromTheEventList() {
        signIn("13800000002");
        MCRouterUtils.navigation("native://SJCL");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RescueActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(RescueActivity.class, intent).setup().get();
        // The list loads from the backend, so the test waits until the complaint row is shown.
        waitFor(() -> texts(laidOut(list)).contains("王建国的投诉"));
        // The unhandled count in the tab label must equal the number of backend events with state
        // 0.
        assertTrue(texts(list).contains("未处理(" + backend.list("events").stream().filter(e -> e.get("state").getAsInt() == 0).count() + ")"));

        clickable(laidOut(list), "王建国的投诉").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerComplaintHandlerActivity.class.getName(), open.getComponent().getClassName());
        Activity handler = Robolectric.buildActivity(CustomerComplaintHandlerActivity.class, open).setup().get();
        waitFor(() -> texts(laidOut(handler)).stream().anyMatch(t -> t.contains("已与客户沟通致歉")));
        assertTrue(texts(handler).contains("好邻居超市"));

        // The handling result is chosen by its text.
        View choice = clickable(laidOut(handler), "已与客户沟通致歉");
        assertNotNull(choice);
        choice.performClick();
        // The footer submits the chosen result.
        handler.findViewById(R.id.footer).performClick();
        JsonObject event = backend.find("events", "eventId", "7002");
        waitFor(handler::isFinishing);
        // Handling sets state 1 and stores the chosen result's code, here 1.
        assertEquals(1, event.get("state").getAsInt());
        assertEquals("1", event.getAsJsonObject("bss").get("selectedResultCode").getAsString());
    }

    /** The rescue badge of the event list, drawn again at a smaller size, draws only its present triangle. */
    @Test
    public void rescueBadgeDrawnAgainSmallerDrawsOnlyItsTriangle() {
        signIn("13800000002");
        MCRouterUtils.navigation("native://SJCL");
        Activity list = Robolectric.buildActivity(RescueActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(laidOut(list)).contains("王建国的救援"));
        // The badge is a view inside the rescue row.
        View badge = clickable(laidOut(list), "王建国的救援").findViewById(R.id.rescueType);
        Canvas canvas = null;
        // The badge is drawn at 100 first and then at 60, and only the last canvas is kept.
        for (int size : new int[]{100, 60}) {
            badge.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
            badge.layout(0, 0, size, size);
            canvas = new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
            badge.draw(canvas);
        }
        RectF drawn = new RectF();
        // The first path drawn on the 60-pixel canvas must span exactly 0..60, so the path is
        // rebuilt for the new size and not left at 100.
        shadowOf(canvas).getDrawnPath(0).computeBounds(drawn, true);
        assertEquals(new RectF(0, 0, 60, 60), drawn);
    }

    /** The manager opens the late driver's rescue event from the event list (router SJCL). */
    static RescueDetailsActivity lateEvent() {
        // Every caller starts from the same sign-in, so the event list shows the same rescue
        // event.
        signIn("13800000002");
        MCRouterUtils.navigation("native://SJCL");
        Activity list = Robolectric.buildActivity(RescueActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(laidOut(list)).contains("王建国的救援"));
        clickable(laidOut(list), "王建国的救援").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RescueDetailsActivity.class.getName(), open.getComponent().getClassName());
        RescueDetailsActivity details = Robolectric.buildActivity(RescueDetailsActivity.class, open).setup().get();
        waitFor(() -> texts(laidOut(details)).contains("鲜果便利店"));
        return details;
    }

    @Test
    public void rescueDriverChosenAndSubmittedClosesTheEvent() {
        RescueDetailsActivity details = lateEvent();
        // The tab label counts one undelivered store.
        assertTrue(texts(details).contains("未送达(1)"));

        // the undelivered store needs rescue: tick it, then choose the driver for it
        View store = clickable(laidOut(details), "鲜果便利店");
        // Ticking the store first makes its rescue-driver field appear; only then does tapping the
        // row open the driver search.
        store.findViewById(R.id.cbSelector).performClick();
        waitFor(() -> texts(laidOut(details)).contains("救援司机"));
        store.performClick();
        // The search is started for a result, so the chosen driver comes back through the details
        // screen's result handling.
        ShadowActivity.IntentForResult search = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(SearchRescueDriverActivity.class.getName(), search.intent.getComponent().getClassName());
        Activity drivers = Robolectric.buildActivity(SearchRescueDriverActivity.class, search.intent).setup().get();
        waitFor(() -> texts(laidOut(drivers)).contains("李站长"));
        // The driver list also shows the figure 1.
        assertTrue(texts(drivers).contains("1"));
        clickable(laidOut(drivers), "李站长").performClick();
        // Choosing a driver finishes the search screen, and its result intent is then delivered by
        // hand through receiveResult.
        assertTrue(drivers.isFinishing());
        shadowOf(details).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(drivers).getResultIntent());
        waitFor(() -> texts(laidOut(details)).contains("李站长"));

        // The fragment whose EXTRA_FLAG argument is 0 holds the commit button; each fragment here
        // needs arguments, or the filter fails.
        View commit = details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt(RescueDetailsFragment.EXTRA_FLAG) == 0).findFirst().get().getView().findViewById(R.id.tvCommit);
        commit.performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation sums the choice: one store to transfer and none without rescue.
        assertTrue(texts(confirm).contains("1个门店需要转运\n0个门店无需救援"));
        confirm.findViewById(R.id.ui_common_tv_dialog_confirm_confirm).performClick();
        waitFor(details::isFinishing);
        // The event is closed with state 1.
        assertEquals(1, backend.find("events", "eventId", "7001").get("state").getAsInt());
        // The rescued store's waybill moves to the other task bill, while the second waybill stays
        // on the original one.
        assertEquals("T202406010002", backend.find("waybills", "waybillNo", "W240601000101").get("taskbillNo").getAsString());
        assertEquals("T202406010001", backend.find("waybills", "waybillNo", "W240601000102").get("taskbillNo").getAsString());
    }
}
