package com.velsatro.driver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.ui.login.engine.MCLoginEngine;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in: the salt setting, the one backend setting, the salt library. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("DRIVER_SALT") == null) {
            System.setProperty("DRIVER_SALT", UUID.randomUUID().toString().replace("-", ""));
        }
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("driver.backend", backend.url());
        }
    }

    @Before
    public void nativeLibraryDir() {
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
    }

    /** As Android 7 and later do for the app's target SDK, a file:// Uri handed to another app throws (Robolectric leaves that off);
     *  FileProvider takes its folders afresh from this test's application (it keeps those of the first one it saw). */
    protected static void fileUrisMayNotLeaveTheApp() throws Exception {
        StrictMode.enableDeathOnFileUriExposure();
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void fileUrisAsRobolectricHasThem() {
        StrictMode.disableDeathOnFileUriExposure();
    }

    /** Signs the seeded driver in as the login screens do after the passport answers: the app's own login by ticket. */
    protected static String signIn(String phone) {
        JsonObject t = backend.ticket(backend.find("users", "phone", phone));
        MCLoginEngine.getInstance().tmsLogin(Backend.str(t, "ticket"), Backend.str(t, "user_token"));
        waitFor(() -> !TextUtils.isEmpty(GlobalHelper.getClientId()) && !TextUtils.isEmpty(UserHelper.getUserNo()));
        return Backend.str(t, "ticket");
    }

    /** Idles the main looper while background work (the app's HTTP calls) goes on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Robolectric's media player plays what it is told of: the scan screens' success and failure sounds. */
    protected static void sounds() {
        Context app = RuntimeEnvironment.getApplication();
        for (String id : new String[]{"2131820556", "2131820555"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    /** Opens the screen the app started last (from the application or the given activity) as Robolectric would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The intent of the next screen of the class started (from the application or the given activity); those before it are passed over. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        }
        if (i == null) throw new AssertionError("not started: " + type.getSimpleName());
        return i;
    }

    /** The next service started of the class (those started before it are passed over), or null. */
    protected static Intent nextService(Class<?> service) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** An app the package manager reports as installed and launchable. */
    protected static void install(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** The screen laid out tall enough for every row. */
    protected static View laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        return root;
    }

    /** The texts a person sees in the view tree. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
