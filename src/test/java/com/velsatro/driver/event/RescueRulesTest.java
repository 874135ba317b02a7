/*
 * Drives the rescue-details and rescue-driver-search screens of a late event and checks what the
 * backend records. Each test gets the details activity from EventHandlingTest.lateEvent, reads
 * screens through laidOut and texts, and polls asynchronous loads with waitFor before asserting.
 * The commit button sits in the fragment whose EXTRA_FLAG argument is 0, so the tests look that
 * fragment up rather than taking the first one.
 */
package com.velsatro.driver.event;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.rescue.activity.RescueDetailsActivity;
import com.velsatro.driver.ui.rescue.activity.SearchRescueDriverActivity;
import com.velsatro.driver.ui.rescue.fragment.RescueDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.obj;
import static com.velsatro.driver.event.EventHandlingTest.clickable;
import static com.velsatro.driver.event.EventHandlingTest.lateEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules: a store marked for rescue needs a driver before submitting; the rescuing drivers' search and distance. */
public class RescueRulesTest extends AppTestBase {

    @Test
    public void storeMarkedForRescueWithoutDriverIsNotSubmitted() {
        RescueDetailsActivity details = lateEvent();
        // Ticking the store row's selector marks it for rescue; the wait on "请选择" confirms the row
        // now asks for a driver before the commit is tried.
        clickable(laidOut(details), "鲜果便利店").findViewById(R.id.cbSelector).performClick();
        waitFor(() -> texts(laidOut(details)).contains("请选择"));
        // findFirst().get() throws when no fragment carries flag 0, so a changed layout fails the
        // test instead of clicking nothing.
        details.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments().getInt(RescueDetailsFragment.EXTRA_FLAG) == 0)
                .findFirst().get().getView().findViewById(R.id.tvCommit).performClick();
        // The refusal must come as a dialog, the activity must stay open, and event 7001 must
        // still have state 0, so nothing was submitted.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("尚有门店未处理,无法提交"));
        assertFalse(details.isFinishing());
        assertEquals(0, backend.find("events", "eventId", "7001").get("state").getAsInt());
    }

    @Test
    public void failedSubmissionShowsNoSuccessAndKeepsTheDetailsOpen() {
        RescueDetailsActivity details = lateEvent();
        JsonObject event = backend.find("events", "eventId", "7001");
        event.addProperty("state", 1); // handled meanwhile by another station master: the server refuses the submission
        // The finally block puts the shared record back to state 0 even when an assertion fails,
        // because the other tests read the same event.
        try {
            details.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments().getInt(RescueDetailsFragment.EXTRA_FLAG) == 0)
                    .findFirst().get().getView().findViewById(R.id.tvCommit).performClick();
            // Confirming in the dialog sends the submission that the backend refuses.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ui_common_tv_dialog_confirm_confirm).performClick();
            // Waits for either outcome, the refusal toast or the activity finishing, so the
            // assertions below decide which one happened instead of the wait timing out.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("事件已处理") || details.isFinishing());
            assertFalse(details.isFinishing());
            assertFalse(ShadowToast.showedToast("提交成功"));
        } finally {
            event.addProperty("state", 0);
        }
    }

    @Test
    public void driversSearchedByKeywordWithTheirDistanceInKm() {
        // 李站长's last GPS point lies 1.5 km north of the late driver
        backend.db.getAsJsonArray("gpsTracks").add(obj("userNo", "D10002", "point", "116.4605,39.92219,0"));
        RescueDetailsActivity details = lateEvent();
        View store = clickable(laidOut(details), "鲜果便利店");
        store.findViewById(R.id.cbSelector).performClick();
        waitFor(() -> texts(laidOut(details)).contains("请选择"));
        // Tapping the store row itself, not its selector, starts the driver search for a result.
        store.performClick();
        // Robolectric does not launch started activities, so the search screen is built from the
        // intent the details screen started.
        Activity drivers = Robolectric.buildActivity(SearchRescueDriverActivity.class, shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> texts(laidOut(drivers)).contains("李站长"));
        // The distance for the point added above must be shown as "1.5km": one decimal and a km
        // suffix.
        assertTrue(texts(drivers).contains("1.5km"));

        EditText search = drivers.findViewById(R.id.searchBox);
        // The keyword "王" must filter 李站长 out of the results.
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !texts(laidOut(drivers)).contains("李站长"));
        // Searching the phone number 13800000002 must bring 李站长 back, so the search also matches
        // phone numbers.
        search.setText("13800000002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(laidOut(drivers)).contains("李站长"));
    }
}
