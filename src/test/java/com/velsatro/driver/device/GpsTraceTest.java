package com.velsatro.driver.device;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.plugin.deliver.activity.DeliverWaybillListActivity;
import com.velsatro.driver.plugin.deliver.dao.LocationDao;
import com.velsatro.driver.plugin.deliver.dao.MerchantLocationDao;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.plugin.deliver.dao.bean.MerchantLocationBean;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.service.LaserPostionService;
import com.velsatro.driver.service.MyJobService;
import com.velsatro.driver.service.WorkService;
import com.velsatro.driver.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The work service stores the location every collection period and uploads the stored points to the stand-in. */
public class GpsTraceTest extends AppTestBase {

    private JsonObject time;
    private ServiceController<WorkService> service;

    @Before
    public void driverAt() {
        System.setProperty("driver.location.lat", "39.9087");
        System.setProperty("driver.location.lng", "116.4605");
        // this city's config: upload every 2 s (the seed has 120 s)
        time = backend.db.getAsJsonObject("gpsConfig").getAsJsonObject("collectionTime");
        time.addProperty("uploadInterval", 2);
    }

    @After
    public void stop() {
        // the service's timers stop with it, so nothing uploads into later tests
        if (service != null) {
            ShadowLooper.idleMainLooper();
            service.get().onDestroy();
        }
        time.addProperty("uploadInterval", 120);
        backend.db.addProperty("gpsCollectorBusy", false);
        System.clearProperty("driver.location.lat");
        System.clearProperty("driver.location.lng");
    }

    @Test
    public void locationsAreStoredAndUploaded() throws Exception {
        signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        service = Robolectric.buildService(WorkService.class).create().startCommand(0, 1);
        tick(() -> !backend.list("gpsTracks").isEmpty());
        JsonObject first = backend.list("gpsTracks").get(0);
        assertEquals("D10001", first.get("userNo").getAsString());
        String[] point = first.get("point").getAsString().split(",");
        assertEquals(116.4605, Double.parseDouble(point[0]), 1e-4);
        assertEquals(39.9087, Double.parseDouble(point[1]), 1e-4);
        assertTrue(point.length >= 18);
    }

    @Test
    public void uploadsAHundredAtATimeAndBacksOffWhileRefused() {
        signIn("13800000001");
        // 130 points kept while the phone was offline
        long start = System.currentTimeMillis() / 1000 - 3600;
        for (int i = 0; i < 130; i++) {
            LocationBean p = new LocationBean();
            p.setLatitude(39.90);
            p.setLongitude(116.40);
            p.setTime(start + i);
            LocationDao.insertItem(p);
        }
        int before = backend.list("gpsTracks").size();
        backend.db.addProperty("gpsCollectorBusy", true);
        service = Robolectric.buildService(WorkService.class).create().startCommand(0, 1);
        // refused: the upload period doubles (ladder 1) and the points stay
        tick(() -> GlobalHelper.getCurrentLadder() == 1);
        assertEquals(before, backend.list("gpsTracks").size());

        backend.db.addProperty("gpsCollectorBusy", false);
        tick(() -> kept(start).size() == 130);
        // the newest first, a hundred to an upload: the oldest come with a later one
        List<Integer> batches = kept(start);
        int first = batches.get(129);
        assertEquals(100, backend.list("gpsTracks").stream().filter(t -> t.get("batch").getAsInt() == first).count());
        assertTrue(batches.get(0) > first);
        assertEquals(0, GlobalHelper.getCurrentLadder());
    }

    @Test
    public void aMerchantWithinItsGeofenceIsSignedIn() {
        signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent work = nextService(WorkService.class);
        // the task's waybills are kept with their merchants' places (501 where the driver stands, 502 about 700 m off)
        DeliveryTaskInfo task = new Gson().fromJson("{\"taskbillNo\":\"T202406010001\",\"taskStatus\":\"1\",\"distributeType\":10}", DeliveryTaskInfo.class);
        Robolectric.buildActivity(DeliverWaybillListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeliverWaybillListActivity.class)
                .putExtra(DeliverWaybillListActivity.EXTRA_TASK_INFO, task)).setup();
        waitFor(() -> MerchantLocationDao.queryAllNotSign() != null && MerchantLocationDao.queryAllNotSign().size() == 2);
        service = Robolectric.buildService(WorkService.class, work).create().startCommand(0, 1);
        waitFor(() -> !TextUtils.isEmpty(GlobalHelper.getLatitude()));

        // the work service starts it with the city's config (geofence radius 200 m); it checks every 30 s
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextService(LaserPostionService.class)) != null);
        ServiceController<LaserPostionService> laser = Robolectric.buildService(LaserPostionService.class, intent[0]).create().startCommand(0, 1);
        try {
            await(() -> !backend.list("geofenceSignins").isEmpty() && signed("W240601000101"));
            assertEquals(1, backend.list("geofenceSignins").size());
            assertEquals("W240601000101", backend.list("geofenceSignins").get(0).get("waybillNo").getAsString());
            assertEquals("0", backend.list("geofenceSignins").get(0).get("distance").getAsString());
            assertTrue(!signed("W240601000102"));
        } finally {
            laser.destroy();
        }
    }

    /** The keep-alive job starts this app's work service. */
    @Test
    public void keepAliveJobStartsTheWorkService() {
        MyJobService job = Robolectric.buildService(MyJobService.class).create().get();
        while (nextService(WorkService.class) != null) {
        }
        job.onStartJob(null);
        Intent work = nextService(WorkService.class);
        assertTrue(work != null);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), work.getComponent().getPackageName());
    }

    private static boolean signed(String waybillNo) {
        for (MerchantLocationBean m : MerchantLocationDao.queryAllNotSign()) {
            if (waybillNo.equals(m.getWaybillNo())) return false;
        }
        return true;
    }

    /** The upload number of each of the 130 kept points at the stand-in, oldest first (missing ones left out). */
    private static List<Integer> kept(long start) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            for (JsonObject t : backend.list("gpsTracks")) {
                if (t.get("point").getAsString().split(",")[3].equals(String.valueOf(start + i))) out.add(t.get("batch").getAsInt());
            }
        }
        return out;
    }

    /** The service's upload timer runs on the device clock: lets it pass a second per step. */
    private static void tick(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The geofence check runs on its own timer every 30 s of real time: waits up to 60 s. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
