package com.velsatro.driver.device;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 66: the work service stores the location every collection period and uploads the stored points to the stand-in. */
public class GpsTraceTest extends AppTestBase {

    @Test
    public void locationsAreStoredAndUploaded() throws Exception {
        System.setProperty("driver.location.lat", "39.9087");
        System.setProperty("driver.location.lng", "116.4605");
        // this city's config: upload every 2 s (the seed has 120 s)
        JsonObject time = backend.db.getAsJsonObject("gpsConfig").getAsJsonObject("collectionTime");
        time.addProperty("uploadInterval", 2);
        ServiceController<WorkService> service = null;
        try {
            signIn("13800000001");
            Robolectric.buildActivity(MainActivity.class).setup();
            service = Robolectric.buildService(WorkService.class).create().startCommand(0, 1);
            long end = System.currentTimeMillis() + 30_000;
            // the service's upload timer runs on the device clock: let it pass a second per step
            while (backend.list("gpsTracks").isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Thread.sleep(50);
            }
            JsonObject first = backend.list("gpsTracks").get(0);
            assertEquals("D10001", first.get("userNo").getAsString());
            String[] point = first.get("point").getAsString().split(",");
            assertEquals(116.4605, Double.parseDouble(point[0]), 1e-4);
            assertEquals(39.9087, Double.parseDouble(point[1]), 1e-4);
            assertTrue(point.length >= 18);
        } finally {
            // the service's timers stop with it, so nothing uploads into later tests
            if (service != null) {
                ShadowLooper.idleMainLooper();
                service.get().onDestroy();
            }
            time.addProperty("uploadInterval", 120);
            System.clearProperty("driver.location.lat");
            System.clearProperty("driver.location.lng");
        }
    }
}
