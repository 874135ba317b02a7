/*
 * Drives the app's integrity checks under Robolectric against the test backend.
 * VirtualBlackService stores the fake-location blacklist in VirtualDao, and the main screen or the
 * work service then compares installed packages against it and shows dialogs. The device-security
 * SDK fetches a token that the backend records. Each test signs in, builds by hand the activity or
 * service it needs, and polls a condition, because answers arrive away from the test's own calls.
 * The dialog helpers read the text of every showing dialog's view tree, so the assertions match
 * exact shown strings.
 */
package com.velsatro.driver.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telbevik.devicesecurity.DeviceSecurityManager;
import com.telbevik.devicesecurity.callback.DeviceSecurityCallback;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.virtual.VirtualBlackService;
import com.velsatro.driver.plugin.deliver.dao.VirtualDao;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fake-location blacklist from the stand-in, an installed blacklisted app caught; the APK check answers "not genuine". */
public class IntegrityTest extends AppTestBase {

    @Test
    public void blacklistedAppIsCaughtAndPiracyShown() {
        signIn("13800000001");
        Robolectric.buildService(VirtualBlackService.class).create().startCommand(0, 1);
        // The checks started next compare installed packages against this list, so the test first
        // waits until both entries the backend serves are stored.
        waitFor(() -> VirtualDao.getAllItems() != null && VirtualDao.getAllItems().size() == 2);

        // The app is installed after the blacklist is stored and before the main screen starts, so
        // the screen's first check already finds it.
        install("com.example.fakegps", "FakeGPS");

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for a dialog naming the blacklisted app, then reads every showing dialog at once;
        // the recorded count must read 1次 for this single catch.
        waitFor(() -> shown().stream().anyMatch(t -> t.contains("虚拟定位助手")));
        List<String> texts = shown();
        // Printed so that a failing run shows every dialog text it saw.
        System.out.println("dialogs: " + texts);
        assertTrue(texts.stream().anyMatch(t -> t.contains("您已被记录") && t.contains("1次")));
        // contains on the list matches whole entries, so the piracy text must be the complete text
        // of one view.
        assertTrue(texts.contains("检测到您使用盗版软件"));
    }

    @Test
    public void theBlacklistServiceStopsOnceTheCheckIsDone() {
        signIn("13800000001");
        VirtualBlackService service = Robolectric.buildService(VirtualBlackService.class).create().startCommand(0, 1).get();
        // isStoppedBySelf turns true only when the service calls stopSelf, so this waits for the
        // service to end itself once the list is stored, not for the test to stop it.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(2, VirtualDao.getAllItems().size());
    }

    @Test
    public void workServiceWarnsOfAFakeLocationAppAndClosesTheAppWhenTold() {
        // this city closes the app on a fake-location app
        backend.db.addProperty("shamCloseApp", true);
        // Declared outside try so that finally destroys it only if it was built; a failure before
        // the start leaves it null.
        ServiceController<WorkService> work = null;
        try {
            // Installed before sign-in and the main screen, so the package is present from the
            // first check on.
            install("com.example.mocklocation", "MockLoc");
            signIn("13800000001");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the app coming to the front fetches the blacklist
            Robolectric.buildService(VirtualBlackService.class, started(VirtualBlackService.class)).create().startCommand(0, 1);
            waitFor(() -> VirtualDao.getAllItems() != null && VirtualDao.getAllItems().size() == 2);
            work = Robolectric.buildService(WorkService.class, started(WorkService.class)).create().startCommand(0, 1);
            waitFor(() -> warning() != null);
            List<String> texts = texts(warning().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("请卸载软件APP(位置模拟器,)再使用司机app应用"));
            // The screen must still be open before the button is pressed, so the later isFinishing
            // shows that the click, with shamCloseApp true, finished it.
            assertFalse(main.isFinishing());
            click(warning(), "确定");
            assertTrue(main.isFinishing());
        } finally {
            if (work != null) work.get().onDestroy();
            // Reset in finally, so later tests see the default config even when an assertion above
            // fails.
            backend.db.addProperty("shamCloseApp", false);
        }
    }

    @Test
    public void onlyABlacklistedPackageIsCaughtNotItsName() {
        // an app under the blacklisted name but another package
        install("com.example.navigation", "虚拟定位助手");
        signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(VirtualBlackService.class, started(VirtualBlackService.class)).create().startCommand(0, 1);
        waitFor(() -> VirtualDao.getAllItems() != null && VirtualDao.getAllItems().size() == 2);
        ServiceController<WorkService> work = Robolectric.buildService(WorkService.class, started(WorkService.class)).create().startCommand(0, 1);
        try {
            // No warning may show: the label equals a blacklisted name while the package differs,
            // so only a match by package would raise one.
            assertTrue(warning() == null);
        } finally {
            work.get().onDestroy();
        }
    }

    @Test
    public void deviceTokenFromTheSecurityServer() {
        // at start the device-security SDK opens a session, sends the device's fingerprint and keeps the token it gets
        waitFor(() -> !TextUtils.isEmpty(GlobalHelper.getNetDeviceToken()));
        // Scans a copy of the backend's device list for the record whose deviceToken equals the
        // stored one; the copy keeps devices added meanwhile out of the loop.
        JsonObject device = null;
        for (JsonElement e : backend.db.getAsJsonArray("devices").deepCopy()) {
            if (GlobalHelper.getNetDeviceToken().equals(e.getAsJsonObject().get("deviceToken").getAsString())) device = e.getAsJsonObject();
        }
        // The backend kept the package name the fingerprint carried, which ties the token to this
        // app.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), device.get("packageName").getAsString());
    }

    @Test
    public void aTokenCallbackHearsOnlyTheRequestItCameWith() {
        // the app asks again each time it comes to the front; an earlier caller is not told of later answers
        waitFor(() -> !TextUtils.isEmpty(GlobalHelper.getNetDeviceToken()));
        List<String> first = new ArrayList<>();
        // Each request has its own callback list; a later answer wrongly reaching this one would
        // make first hold more than one entry.
        DeviceSecurityManager.getInstance().getDeviceToken(heard(first));
        waitFor(() -> !first.isEmpty());
        List<String> second = new ArrayList<>();
        DeviceSecurityManager.getInstance().getDeviceToken(heard(second));
        waitFor(() -> !second.isEmpty());
        // Checked only after the second answer has arrived, so a stray second delivery to the
        // first callback would already be counted.
        assertEquals(1, first.size());
    }

    @Test
    public void anEmulatorIsReportedToAnalysis() {
        // two of the emulator signs: its hardware name and a generic build
        ShadowBuild.setHardware("ranchu");
        // Together with the hardware name, this generic fingerprint gives two emulator signs
        // before the main screen starts its checks.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/7:userdebug/dev-keys");
        signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Passes only once the backend holds an analysis event with this spm code; a copy is read
        // so events added meanwhile cannot disturb the read.
        waitFor(() -> backend.db.has("analysisEvents") && backend.db.getAsJsonArray("analysisEvents").deepCopy().toString()
                .contains("\"spm\":\"n.3347.10353.0\""));
    }

    /** A device-token callback that keeps the tokens it is told of. */
    private static DeviceSecurityCallback heard(List<String> tokens) {
        // Tokens and errors go into the same list, errors as code:message, so a waiting test ends
        // on either answer and a count of entries covers both.
        return new DeviceSecurityCallback() {
            @Override
            public void onReturnDeviceToken(String token) {
                tokens.add(token);
            }

            @Override
            public void onError(int code, String msg) {
                tokens.add(code + ":" + msg);
            }
        };
    }

    /** The intent the app started the service with. */
    private static Intent started(Class<?> service) {
        // Walks every service start the app has recorded, in order, and returns the first whose
        // component names the class; intents without a component name no class and are skipped.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        // Fails here when the app never started the service, rather than letting the test build it
        // without the app's intent.
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    private static Dialog warning() {
        // A dialog dismissed earlier can remain in getShownDialogs, so only showing ones count,
        // and one matches when any of its texts equals the warning title exactly.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("检测到您使用虚拟定位软件")) return d;
        }
        return null;
    }

    private static void click(Dialog d, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the loop below clicks only a
        // TextView whose whole text equals the given one; the double cast lets the ArrayList-typed
        // parameter fill this list.
        d.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<String> shown() {
        List<String> out = new ArrayList<>();
        // Gathers the texts of every dialog still showing, so a single call sees the blacklist
        // dialog and the piracy dialog together.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }
}
