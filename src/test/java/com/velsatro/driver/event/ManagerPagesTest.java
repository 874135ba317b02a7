package com.velsatro.driver.event;

import android.app.Activity;
import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.ui.legacy.activity.MonitorMonitoringActivity;
import com.velsatro.driver.ui.legacy.activity.PlatoonMonitoringActivity;
import com.velsatro.driver.ui.legacy.activity.WebActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station-master and area-manager pages open from ZZGL / QZGL, posting the manager's salt-signed parameters. */
public class ManagerPagesTest extends AppTestBase {

    /**
     * The fields are private to WebActivity, so they are read by reflection from the opened page.
     */
    private static String field(Activity a, String name) throws Exception {
        Field f = WebActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(a);
    }

    /**
     * Opens the module's page through the router, checks its title and URL, and checks the posted
     * parameters against their MD5 sign.
     */
    private static void opens(String module, Class<? extends Activity> page, String title, String path) throws Exception {
        MCRouterUtils.navigation("native://" + module);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(page, intent).setup().get();
        assertTrue(texts(a).contains(title));
        assertTrue(field(a, "entryPostUrl").endsWith(path));
        String posted = field(a, "postParam");
        // Everything after the 6-character "&sign=" is split on commas, and the first part is the
        // MD5 sign.
        String[] sign = posted.substring(posted.indexOf("&sign=") + 6).split(",");
        String signedPart = posted.substring(0, posted.indexOf("&sign="));
        assertTrue(signedPart.contains("userNo=D10002"));
        // The sign is the MD5 of everything before "&sign=" plus the salt from the DRIVER_SALT
        // system property, as 32 zero-padded hex digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((signedPart + System.getProperty("DRIVER_SALT")).getBytes("UTF-8"))));
        assertEquals(md5, sign[0]);
    }

    @Test
    public void monitoringPagesPostSignedParams() throws Exception {
        signIn("13800000002");
        // Both pages must carry the same manager's user number D10002 in their signed part.
        opens("ZZGL", MonitorMonitoringActivity.class, "站长管理", "/squadMonitor/index");
        opens("QZGL", PlatoonMonitoringActivity.class, "区长管理", "/platoonMonitor/index");
    }
}
