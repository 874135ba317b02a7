/*
 * A single Robolectric walk through the privacy-management screens reached from settings: the
 * personal-data download, the permission list and the account-deletion entry. Only fine location
 * is granted beforehand, so the permission list shows one granted row and one row that is not
 * granted. The download link is opened over a real connection to the backend to check its content.
 */
package com.velsatro.driver.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.home.activity.SecretManagerActivity;
import com.velsatro.driver.newui.home.activity.SecretPermissionManagerActivity;
import com.velsatro.driver.react.ui.BaseReactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyTest extends AppTestBase {

    /** Settings → privacy management: "download my data" hands the driver's own record to a browser; the permission list shows what is granted
     *  and opens the app's system settings; account deletion goes to the RN page. */
    @Test
    public void privacyManagementDownloadsTheDriversDataAndOpensItsPages() throws Exception {
        // Location is granted and camera is not, which fixes the labels asserted later: "已开启" (on)
        // for location and "去设置" (go to settings) for camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity settings = SettingTest.openSettings();
        settings.findViewById(R.id.fl_mine_setting_secret).performClick();
        Activity secret = Robolectric.buildActivity(SecretManagerActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        secret.findViewById(R.id.personage_information).performClick();
        // The data link is started asynchronously, so the test only peeks until an intent is
        // queued, then takes it.
        waitFor(() -> shadowOf(secret).peekNextStartedActivity() != null);
        Intent view = shadowOf(secret).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith(backend.url()));
        // The address starts with backend.url(), so opening it reads the driver's record straight
        // from the backend and confirms that the name and phone fields are in it.
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(data, data.contains("\"name\":\"王建国\"") && data.contains("\"phone\":\"13800000001\""));
        }

        secret.findViewById(R.id.setting_secret_manager).performClick();
        Activity permissions = Robolectric.buildActivity(SecretPermissionManagerActivity.class, shadowOf(secret).getNextStartedActivity()).setup().get();
        assertEquals("已开启", ((android.widget.TextView) permissions.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("去设置", ((android.widget.TextView) permissions.findViewById(R.id.tvCamera)).getText().toString());
        // Tapping the camera row, which is not granted, must open the system app-details page for
        // this package.
        permissions.findViewById(R.id.llCamera).performClick();
        Intent system = shadowOf(permissions).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.velsatro.driver", system.getDataString());

        // The RN page is read from the application's queue, so any earlier entries there are
        // cleared first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        secret.findViewById(R.id.setting_logout).performClick();
        Intent rn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseReactActivity.class.getName(), rn.getComponent().getClassName());
        // Both extras are compared as one list, so a failure shows the module and the page name
        // together.
        assertEquals(List.of("DRIVER", "DeleteAccountPage"), List.of(rn.getStringExtra("modleName"), rn.getStringExtra("pageName")));
    }
}
