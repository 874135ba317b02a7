/*
 * Tests the dot-guide settings page reached from the settings screen. While the app is not exempt
 * from battery optimisation, the page shows the set entry. Clicking it starts the system exemption
 * request for the app's package for a result. Once the shadow PowerManager reports the exemption
 * and the result is delivered, the page switches to the already-set text. The course entry then
 * opens the web bridge on the guide address.
 */
package com.velsatro.driver.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.guide.activity.DotGuideSettingActivity;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DotGuideTest extends AppTestBase {

    /** Settings → dot guide (/guide/setting): while the app is battery-optimised it asks the system to exempt it; once exempt the page says so. */
    @Test
    public void batteryGuideAsksForTheExemptionAndShowsIt() {
        Activity settings = SettingTest.openSettings();
        settings.findViewById(R.id.fl_mine_setting_dot_guide).performClick();
        Intent route = shadowOf(settings).getNextStartedActivity();
        assertEquals(DotGuideSettingActivity.class.getName(), route.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(DotGuideSettingActivity.class, route).setup().get();
        // The shadow PowerManager starts out reporting no exemption, so only the set entry is
        // visible.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvBatterySet).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tvBatteryAlreadySet).getVisibility());

        guide.findViewById(R.id.tvBatterySet).performClick();
        // Started for a result, so the page can check again when the system screen returns.
        Intent ask = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The request names the app with a package: data URI carrying its package name.
        assertEquals("package:com.velsatro.driver", ask.getDataString());
        PowerManager pm = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // The exemption must be set before the result is delivered, because the page checks again
        // on return and would otherwise keep showing the set entry.
        shadowOf(pm).setIgnoringBatteryOptimizations("com.velsatro.driver", true);
        shadowOf(guide).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(View.GONE, guide.findViewById(R.id.tvBatterySet).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvBatteryAlreadySet).getVisibility());

        guide.findViewById(R.id.llCourse).performClick();
        Intent course = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebMcBridgeActivity.class.getName(), course.getComponent().getClassName());
        // Only the path and the brand query key are checked, since the full address depends on
        // configuration.
        assertTrue(course.getStringExtra("extra_url").contains("/h5#/dot/guide/Guide?brand="));
    }
}
