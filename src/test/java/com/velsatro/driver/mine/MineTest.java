/*
 * Tests the driver's mine area: the main fragment, the ranking, the complaint appeal and the
 * recharge report. Routed screens are opened through open(), which signs in, clears started
 * intents, navigates, checks the target class and builds the activity from the recorded intent.
 * The mine fragment is instead routed and added to a bare FragmentActivity. Tests that change
 * backend data undo it: after each test every complaint's status goes back to 0, and the recharge
 * test clears the bound driver id in a finally block, so the outcome does not depend on test
 * order.
 */
package com.velsatro.driver.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.velsatro.driver.plugin.mine.activity.DriverRankActivity;
import com.velsatro.driver.plugin.mine.activity.RechargeReportActivity;
import com.velsatro.driver.plugin.mine.activity.StartComplaintActivity;
import com.velsatro.driver.plugin.mine.activity.UserInfoActivity;
import com.velsatro.driver.plugin.webview.activity.WebDefaultActivity;
import com.velsatro.driver.plugin.webview.activity.WebMcBridgeActivity;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.zalrelin.driver.scankit.McScanHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    /**
     * The appeal test sets a complaint's status to 1; putting every complaint back to 0 keeps the
     * open-complaint figures the same for the tests that follow.
     */
    @After
    public void reopenComplaints() {
        for (com.google.gson.JsonElement k : backend.db.getAsJsonObject("mine").getAsJsonArray("complaints")) {
            k.getAsJsonObject().addProperty("status", 0);
        }
    }

    /** The mine page (/user/Me): income, month points, star and modules from the stand-in, the open complaints on 投诉处理; the profile opens. */
    @Test
    public void minePageShowsTheDriversFigures() {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Navigating to /user/Me returns a Fragment instance instead of starting an activity, so
        // it needs a host.
        Fragment me = (Fragment) ARouter.getInstance().build("/user/Me").navigation();
        // commitNow attaches the fragment synchronously, so getView is non-null before the wait
        // below reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> texts(me.getView()).contains("投诉处理") && texts(me.getView()).contains("1286.50"));
        List<String> seen = texts(me.getView());
        assertTrue(seen.toString(), seen.contains("96") && seen.contains("人车信息") && seen.contains("排行榜") && seen.contains("2"));
        assertTrue(seen.contains("自营司机") && seen.contains("冷链"));

        // module shortcuts: 排行榜 opens the rank H5 page, 投诉处理 its own address in the web container
        RecyclerView modules = me.getView().findViewById(R.id.moduleRecycleView);
        // Modules are found by position: index 2 is the ranking and index 1 is complaint handling.
        modules.getChildAt(2).findViewById(R.id.item).performClick();
        // These pages start from the application context, so they are read from the application's
        // shadow; the profile below starts from the host activity.
        Intent rankPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebDefaultActivity.class.getName(), rankPage.getComponent().getClassName());
        assertTrue(rankPage.getStringExtra("extra_url").contains("/app/rankinglist.html"));
        modules.getChildAt(1).findViewById(R.id.item).performClick();
        Intent complaints = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebMcBridgeActivity.class.getName(), complaints.getComponent().getClassName());
        assertEquals("https://driver-h5.fresh-supply.example/h5#/complaint/list", complaints.getStringExtra("extra_url"));
        // the settings icon's Navigator.mine2Setting is empty in the code: nothing to follow there
        me.getView().findViewById(R.id.ivMineHeadpic).performClick();
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
        List<String> profile = texts(Robolectric.buildActivity(UserInfoActivity.class, info).setup().get());
        assertTrue(profile.toString(), profile.contains("王建国") && profile.contains("D10001") && profile.contains("13800000001"));
    }

    /** /SJPM/SJPM: the driver's places among the stored drivers; the complaint-rate table puts the driver without complaints first. */
    @Test
    public void rankShowsThePlacesAmongTheDrivers() {
        Activity rank = open("/SJPM/SJPM", DriverRankActivity.class, null);
        waitFor(() -> texts(rank).toString().contains("配送单量 120"));
        // The late rate 5 is 6 late deliveries out of 120, i.e. 6 / 120 = 0.05.
        assertTrue(texts(rank).toString(), texts(rank).contains(" 排名 2 / 3") && texts(rank).contains("晚点率 5"));   // 6 late of 120

        ((android.widget.RadioGroup) rank.findViewById(R.id.rg_norm)).check(R.id.rb_norm_complaint_ratio);
        // Changing the metric takes effect only after tv_confirm is pressed.
        rank.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> texts(rank).contains("赵师傅"));
        List<String> seen = texts(rank);
        // Indices in the text list give display order; the complaint-rate table must list the
        // three drivers in this order.
        assertTrue(seen.toString(), seen.indexOf("赵师傅") < seen.indexOf("王建国") && seen.indexOf("王建国") < seen.indexOf("李站长"));
        assertTrue(seen.contains("0.8%"));
    }

    /** /SJPM/SJPM: the delivery count and the late count each stand in their own field of the overview row. */
    @Test
    public void rankOverviewPutsEachCountInItsOwnField() {
        Activity rank = open("/SJPM/SJPM", DriverRankActivity.class, null);
        waitFor(() -> texts(rank).toString().contains("配送单量 120"));
        assertEquals("配送单量 120", ((TextView) rank.findViewById(R.id.tv_delivery_count)).getText().toString());
        assertEquals("配送晚点 6", ((TextView) rank.findViewById(R.id.tv_delivery_later)).getText().toString());
    }

    /** /mine/startComplaint: an appeal needs a reason and a photo; sent, the photo is uploaded and the complaint is stored as appealed. */
    @Test
    public void complaintAppealIsStored() throws Exception {
        Activity a = open("/mine/startComplaint", StartComplaintActivity.class, "C9001");
        ((EditText) a.findViewById(R.id.et_write_complaint)).setText("当天暴雨，道路封闭");
        a.findViewById(R.id.btn_complaint_commit).performClick();
        // A reason without a photo is refused with this toast, and the activity stays open.
        waitFor(() -> "请添加申诉照片".equals(ShadowToast.getTextOfLatestToast()));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "appeal.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((UploadPhotoGridView) a.findViewById(R.id.gv_complaint_imgs)).onChoicePhoteComplete(new Intent().setData(Uri.fromFile(photo)));
        // onChoicePhoteComplete above is handed the file URI as a picker result, so the grid holds
        // a photo to upload on this commit.
        a.findViewById(R.id.btn_complaint_commit).performClick();
        waitFor(a::isFinishing);
        // The first complaint must now have status 1 and the entered reason, while the second
        // stays 0, so only the addressed complaint changed.
        JsonObject k = backend.db.getAsJsonObject("mine").getAsJsonArray("complaints").get(0).getAsJsonObject();
        assertEquals(1, k.get("status").getAsInt());
        assertEquals("当天暴雨，道路封闭", k.get("appealReason").getAsString());
        assertEquals(0, backend.db.getAsJsonObject("mine").getAsJsonArray("complaints").get(1).getAsJsonObject().get("status").getAsInt());
    }

    /** Recharge report: the customers bound by the driver; a scanned recharge code binds its customer. */
    @Test
    public void scannedRechargeCodeBindsTheCustomer() {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(RechargeReportActivity.class).setup().get();
        waitFor(() -> texts(a).contains("#M3001#朝阳鲜果店"));
        assertTrue(!texts(a).contains("#M3002#望京生鲜超市"));
        // The scanned code reaches the screen as an HmsScan under ScanUtil.RESULT, the extra the
        // screen's scan result handling reads.
        Intent scanned = new Intent().putExtra(ScanUtil.RESULT, new HmsScan("RC20240601002"));
        // The screen's result handler is called directly with McScanHelper's scan request code.
        shadowOf(a).callOnActivityResult(McScanHelper.REQUEST_CODE_SCAN, Activity.RESULT_OK, scanned);
        try {
            waitFor(() -> texts(a).contains("#M3002#望京生鲜超市"));
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            // The second recharge record is now bound to driver id 10001.
            assertEquals("10001", backend.db.getAsJsonObject("mine").getAsJsonArray("recharges").get(1).getAsJsonObject().get("driverId").getAsString());
        } finally {
            // The binding is cleared in finally, so a failed assertion still leaves that customer
            // unbound for other tests.
            backend.db.getAsJsonObject("mine").getAsJsonArray("recharges").get(1).getAsJsonObject().addProperty("driverId", "");
        }
    }

    /**
     * Opens a routed screen as the app would; complaint fills the complainOrderId extra and may be
     * null for screens that ignore it.
     */
    private static Activity open(String path, Class<? extends Activity> screen, String complaint) {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(path).withString("complainOrderId", complaint).navigation();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A wrong route fails here, before the target activity is built.
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }
}
