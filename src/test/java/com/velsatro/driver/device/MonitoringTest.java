/*
 * Covers the app's monitoring paths. A page's stay event reaches the backend's analysis list, and
 * an uncaught error opens DefaultErrorActivity, whose button restarts the app. An undeliverable
 * RxJava error must not open that screen. The monitor library's config and its log-sharing screen
 * are also checked. Tests poll backend state or read the intents Robolectric records, because
 * events and starts happen away from the test's own calls.
 */
package com.velsatro.driver.device;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltelio.mcchidori.MCSeltelioActivity;
import com.seltelio.utils.LogcatHelper;
import com.seltelio.utils.SeltelioUtils;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.legacy.activity.DefaultErrorActivity;
import com.velsatro.driver.ui.login.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Analysis events at their channel, the crash screen on an uncaught error, the monitor's config and debug screen. */
public class MonitoringTest extends AppTestBase {

    @Test
    public void pageEventReachesTheAnalysisChannel() {
        signIn("13800000001");
        DeliveryTaskInfo task = new Gson().fromJson("{\"taskbillNo\":\"T202406010001\",\"taskStatus\":\"1\",\"distributeType\":10}", DeliveryTaskInfo.class);
        ActivityController<DeliverWaybillListActivity> page = Robolectric.buildActivity(DeliverWaybillListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliverWaybillListActivity.class)
                        .putExtra(DeliverWaybillListActivity.EXTRA_TASK_INFO, task)).setup();
        // leaving the page records its residence time: the event is sent as it is recorded
        page.pause().stop();
        // Polled, because the event reaches the backend only after the page has stopped and the
        // send completes.
        waitFor(() -> stayEvent() != null);
        JsonObject e = stayEvent();
        assertEquals(2, e.get("type").getAsInt());
        assertEquals("tms_merchant_list_page_1.0", e.get("url").getAsString());
        // uid must equal the signed-in user's id, and taskbill_no comes from the task extra the
        // page was opened with.
        assertEquals(UserHelper.getUserId(null), e.get("uid").getAsString());
        assertEquals("T202406010001", e.getAsJsonObject("params").get("taskbill_no").getAsString());
        assertTrue(e.getAsJsonObject("params").has("residence_time"));
    }

    /**
     * Copies the events under the backend's lock and scans the copy, returning the first event
     * with the page-stay spm code, or null while no event list exists yet.
     */
    private static JsonObject stayEvent() {
        JsonArray events;
        synchronized (backend) { // the stand-in adds events while it serves, under its own lock
            if (!backend.db.has("analysisEvents")) return null;
            events = backend.db.getAsJsonArray("analysisEvents").deepCopy();
        }
        for (JsonElement e : events) {
            if ("n.4158.8454.0".equals(e.getAsJsonObject().get("spm").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void uncaughtErrorShowsTheCrashScreenWhichRestartsTheApp() throws Exception {
        // Thrown on a fresh thread so that it reaches the default uncaught handler rather than
        // failing the test thread; join makes that handler finish before the checks.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("订单数据异常");
        });
        worker.start();
        worker.join();
        Application app = RuntimeEnvironment.getApplication();
        // The handler starts the crash screen as an activity, so the test opens the recorded
        // intent itself to inspect it.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), shown.getComponent().getClassName());
        Activity error = Robolectric.buildActivity(DefaultErrorActivity.class, shown).setup().get();
        // The screen shows the error text, whose first line carries the exception's class and
        // message.
        String details = ((TextView) error.findViewById(R.id.crash_content)).getText().toString();
        assertTrue(details.contains("java.lang.IllegalStateException: 订单数据异常"));

        TextView restart = error.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        assertEquals("重启APP", restart.getText().toString());
        // One click must both start WelcomeActivity and finish the error screen; both are read
        // from the error activity's shadow.
        restart.performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());
    }

    /** An error RxJava can no longer deliver (a call failing after its screen has gone) is only logged by the app's handler: no crash screen. */
    @Test
    public void anUndeliverableRxErrorIsLoggedAndTheAppGoesOn() {
        // Calls RxJavaPlugins.onError directly, the path RxJava takes for errors it cannot
        // deliver, so the app's installed handler alone decides the outcome.
        io.reactivex.plugins.RxJavaPlugins.onError(new java.io.IOException("Connection reset"));
        // Drains every activity start recorded so far and fails on any start of the crash screen;
        // no starts at all also passes.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(DefaultErrorActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void monitorTakesItsConfigAndItsScreenOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's monitor asks for its config at start: sampling rate and how long the config holds
        waitFor(() -> SeltelioUtils.getRate(app, "YOUR_SELTELIO_AID") == 100);
        // The config's expiry must lie after now, so the stored config still holds.
        assertTrue(SeltelioUtils.getExpireAtNew(app, "YOUR_SELTELIO_AID") > System.currentTimeMillis());
        Activity screen = Robolectric.buildActivity(MCSeltelioActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }

    /** The monitor screen's share button hands the captured log to the app the driver picks, which finds it through the Uri it is handed. */
    @Test
    public void theCapturedLogIsSharedToAnotherApp() throws Exception {
        fileUrisMayNotLeaveTheApp();
        java.lang.reflect.Field made = LogcatHelper.class.getDeclaredField("instance"); // made once a process; this test's app has its own folders
        made.setAccessible(true);
        // Clearing the static instance makes getInstance below build a new helper, so the log path
        // comes from this test's app.
        made.set(null, null);
        Activity screen = Robolectric.buildActivity(MCSeltelioActivity.class).setup().get();
        // The log is written at the helper's own path before the click, so the share points at a
        // real file of known length.
        File log = new File(LogcatHelper.getInstance(screen, "SeltelioMcLog", "SeltelioMc.log").getFilePath());
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "W/MCSeltelioActivity: onCreate =>onCreate\n".getBytes());
        screen.findViewById(R.id.chidroiShare).performClick();

        // The share button starts a chooser whose EXTRA_INTENT is the actual send; its
        // EXTRA_STREAM Uri is queried as the receiving app would query it.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (Cursor found = screen.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(found.moveToFirst());
            // Name and size come from the Uri's provider, so they match only if the provider
            // serves the very file written above.
            assertEquals("SeltelioMc.log", found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(log.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
