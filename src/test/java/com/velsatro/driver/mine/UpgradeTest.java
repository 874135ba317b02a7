/*
 * Tests of the version check and of hot-fix bundles. The appVersion entry in backend.db (version,
 * minVersion, hotfixBuild) sets up each case, and restoreVersion puts back values under which
 * nothing is offered. Two tests place bundle files under the external files dir instead and check
 * which path ModulePathUtil.getBaseModulePath returns from the Hotfix and HotfixTemp folders.
 */
package com.velsatro.driver.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.FileUtils;
import com.velsatro.driver.react.ModulePathUtil;
import com.velsatro.driver.react.service.DownloadAppService;
import com.velsatro.driver.ui.message.activity.MessageListActivity;
import com.velsatro.driver.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeTest extends AppTestBase {

    @After
    public void restoreVersion() {
        backend.db.getAsJsonObject("appVersion").addProperty("version", "5.1.7.4");
        backend.db.getAsJsonObject("appVersion").addProperty("minVersion", "");
        backend.db.getAsJsonObject("appVersion").addProperty("hotfixBuild", 0);
    }

    /** Settings → version: the stand-in holds a newer version, the app offers it and hands the package address to a browser. */
    @Test
    public void newerVersionIsOfferedFromSettings() {
        backend.db.getAsJsonObject("appVersion").addProperty("version", "5.1.10");
        Activity s = SettingTest.openSettings();
        s.findViewById(R.id.fl_mine_setting_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        Dialog offer = ShadowDialog.getLatestDialog();
        // a browser on the phone
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        browser.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        // The package address is driver-5.1.7.4.apk whatever version is set, so the browser is
        // registered for exactly that VIEW intent.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(backend.url() + "driver-5.1.7.4.apk")), browser);
        SettingTest.click(offer, "立即更新");
        // The started intent is a chooser that wraps the VIEW intent in EXTRA_INTENT; the wrapped
        // intent is taken out to check its address.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.url() + "driver-5.1.7.4.apk", view.getDataString());
    }

    /** The same version (5.1.7.4 = the app's versionName) is the newest: no offer. */
    @Test
    public void sameVersionOffersNothing() {
        Activity s = SettingTest.openSettings();
        // The latest dialog from before the tap is kept, so the check below can tell whether any
        // new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        s.findViewById(R.id.fl_mine_setting_version).performClick();
        // No condition can mark that nothing happened, so the test gives twenty passes for the
        // check to finish and then expects the same dialog object.
        for (int i = 0; i < 20; i++) waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** While the stand-in holds a minimum version above the app's, any call is answered 8001: the app goes to the update route, which offers the update. */
    @Test
    public void forcedUpgradeAnswerLeadsToTheUpdateRoute() {
        SettingTest.openSettings();
        // These values are set after sign-in, so openSettings itself is not answered with the
        // forced-upgrade code; the message list's request is.
        backend.db.getAsJsonObject("appVersion").addProperty("version", "5.2");
        backend.db.getAsJsonObject("appVersion").addProperty("minVersion", "5.2");
        Activity list = Robolectric.buildActivity(MessageListActivity.class, new Intent()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        // The offer dialog appears while the message list is still the current activity.
        assertTrue(DriverAppManager.getAppManager().currentActivity() == list);
    }

    /** No APK update but a newer driver hot-fix: the bundle the stand-in serves is downloaded, checked, unpacked, and ModulePathUtil runs it. */
    @Test
    public void hotUpdateIsDownloadedAndUnpackedWhereModulePathUtilLooks() {
        // A null path here means no hot-fix bundle is in place yet.
        assertNull(ModulePathUtil.getBaseModulePath()); // the first start of this version
        backend.db.getAsJsonObject("appVersion").addProperty("hotfixBuild", 2);
        Activity s = SettingTest.openSettings();
        s.findViewById(R.id.fl_mine_setting_version).performClick();
        Intent[] download = new Intent[1];
        waitFor(() -> {
            // Drains the activity's started services and keeps the last DownloadAppService intent.
            for (Intent i; (i = shadowOf(s).getNextStartedService()) != null; ) {
                if (DownloadAppService.class.getName().equals(i.getComponent().getClassName())) download[0] = i;
            }
            return download[0] != null;
        });
        // Runs the download service by hand with the captured intent.
        Robolectric.buildService(DownloadAppService.class, download[0]).create().startCommand(0, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("版本已更新"));
        // The stored driver RN version takes the served hotfixBuild number as a string: 2 becomes
        // "2".
        assertEquals("2", UserHelper.getDriverRnVersion());

        String bundle = ModulePathUtil.getBaseModulePath();
        // The unpacked platform bundle sits at Hotfix/platform.android.jsbundle under the external
        // files dir, and its content carries the build number that was served.
        assertEquals(new File(s.getExternalFilesDir(null), "Hotfix/platform.android.jsbundle").getAbsolutePath(), bundle);
        assertTrue(FileUtils.getFileContent(new File(bundle)).contains("build 2"));
    }

    /** Unpacked bundles whose configs name different platform versions are not used. */
    @Test
    public void hotfixOfMixedPlatformsIsNotUsed() throws Exception {
        assertNull(ModulePathUtil.getBaseModulePath());
        // HotfixTemp gets three bundles with config files: crm names platform 3, while platform
        // and business name 2.
        File temp = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "HotfixTemp");
        temp.mkdirs();
        for (String m : new String[]{"platform", "crm", "business"}) {
            Files.write(new File(temp, m + ".android.jsbundle").toPath(), "/* bundle */".getBytes());
            Files.write(new File(temp, m + ".android.jsbundle.config.json").toPath(), ("{\"platform\":\"" + ("crm".equals(m) ? 3 : 2) + "\"}").getBytes());
        }
        // With mixed platform values no bundle path is returned, and the temp folder is still
        // there.
        assertNull(ModulePathUtil.getBaseModulePath());
        assertTrue(temp.exists());
    }

    /** A later complete hot-fix set replaces the bundles an earlier one left. */
    @Test
    public void laterHotfixSetReplacesTheEarlierOne() throws Exception {
        assertNull(ModulePathUtil.getBaseModulePath());
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File hotfix = new File(files, "Hotfix");
        File temp = new File(files, "HotfixTemp");
        // Hotfix holds a complete build-1 set and HotfixTemp a complete build-2 set; within each
        // set, all three configs name the same platform value.
        hotfix.mkdirs();
        temp.mkdirs();
        for (String m : new String[]{"platform", "crm", "business"}) {
            Files.write(new File(hotfix, m + ".android.jsbundle").toPath(), "/* build 1 */".getBytes());
            Files.write(new File(hotfix, m + ".android.jsbundle.config.json").toPath(), "{\"platform\":\"1\"}".getBytes());
            Files.write(new File(temp, m + ".android.jsbundle").toPath(), "/* build 2 */".getBytes());
            Files.write(new File(temp, m + ".android.jsbundle.config.json").toPath(), "{\"platform\":\"2\"}".getBytes());
        }
        // The path still points inside Hotfix, yet the file there now holds build 2, so the
        // build-1 files were replaced during this call.
        String bundle = ModulePathUtil.getBaseModulePath();
        assertEquals(new File(hotfix, "platform.android.jsbundle").getAbsolutePath(), bundle);
        assertTrue(FileUtils.getFileContent(new File(bundle)).contains("build 2"));
    }
}
