package com.velsatro.driver.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.route.service.RouteService;
import com.velsatro.driver.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeTest extends AppTestBase {

    @After
    public void restoreVersion() {
        backend.db.getAsJsonObject("appVersion").addProperty("version", "5.1.7.4");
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
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(backend.url() + "driver-5.1.7.4.apk")), browser);
        SettingTest.click(offer, "立即更新");
        Intent chooser = shadowOf(s).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.url() + "driver-5.1.7.4.apk", view.getDataString());
    }

    /** The same version (5.1.7.4 = the app's versionName) is the newest: no offer. */
    @Test
    public void sameVersionOffersNothing() {
        Activity s = SettingTest.openSettings();
        Dialog before = ShadowDialog.getLatestDialog();
        s.findViewById(R.id.fl_mine_setting_version).performClick();
        for (int i = 0; i < 20; i++) waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    /** An 8001 answer sends the app to the update route, which checks the version on the page in front and offers the update. */
    @Test
    public void updateRouteOffersTheNewerVersion() {
        backend.db.getAsJsonObject("appVersion").addProperty("version", "5.2");
        SettingTest.openSettings();
        ((RouteService) ARouter.getInstance().build("/main/updaterouteservice").navigation()).set(new String[]{"update"});
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
    }
}
