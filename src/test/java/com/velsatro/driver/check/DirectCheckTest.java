/*
 * Robolectric tests of the 3.0 direct-send check. openProgress builds the progress screen straight
 * from the seeded task object read off the check centre. lineIntent marks the task started and
 * returns the intent of the progress list's first area, and most tests build the line screen from
 * that intent. The tests cover starting and confirming the check, tab counts, check marks kept in
 * PackStatusDao, the back-press prompt, manual package entry on the scan screen, camera-only
 * permissions, and reporting a shortage from the differences tab. One test covers a photo taken
 * for the feedback web page.
 */
package com.velsatro.driver.check;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsLineActivity;
import com.velsatro.driver.ui.check.direct.activity.DirectCheckGoodsProgressActivity;
import com.velsatro.driver.ui.check.direct.fragent.DirectDifferenceFragment;
import com.velsatro.driver.ui.check.direct.fragent.DirectNotCheckFragment;
import com.velsatro.driver.ui.checkgoods.activity.DifferentReportDetailActivity;
import com.velsatro.driver.ui.checkgoods.activity.FeedBackWebActivity;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.scan.QRCodeScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DirectCheckTest extends AppTestBase {

    /** The direct-send progress of the seeded 3.0 task: no screen of the tree starts it, opened with the extra its callers would put. */
    static DirectCheckGoodsProgressActivity openProgress() {
        CheckCenterActivity centre = CheckCenterTest.openCentre();
        // The "checkLineResult" extra carries the parcelable task object that CheckCenterTest.task
        // found in the centre's view model.
        Intent open = new Intent(centre, DirectCheckGoodsProgressActivity.class).putExtra("checkLineResult", CheckCenterTest.task(centre, "T202406010003"));
        DirectCheckGoodsProgressActivity a = Robolectric.buildActivity(DirectCheckGoodsProgressActivity.class, open).setup().get();
        CustomerCheckTest.waitShows(a.findViewById(R.id.recyclerView), "C-冷藏区");
        return a;
    }

    static <T extends Fragment> T fragment(DirectCheckGoodsLineActivity a, Class<T> type) {
        // The first fragment of the wanted type in the activity's manager is returned; a pager
        // page is there only once it has been created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void directCheckStartsAndIsConfirmedForTheRoute() {
        // Without checkState the task is not started, so the button first starts the check.
        backend.find("checkTasks", "taskbillNo", "T202406010003").remove("checkState");
        DirectCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        assertTrue(texts(areas).toString(), texts(areas).contains("66.6%"));
        // The same button is clicked twice. The first click starts the check (checkState 1, label
        // "核货完成"), and the second asks for confirmation, which stores checkState 2.
        a.findViewById(R.id.btn_check_goods).performClick();
        waitFor(() -> texts(a).contains("核货完成"));
        assertEquals(1, backend.find("checkTasks", "taskbillNo", "T202406010003").get("checkState").getAsInt());
        a.findViewById(R.id.btn_check_goods).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        CheckGoods2Test.withText(confirm.getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> texts(a).contains("已核货完成"));
        assertEquals(2, backend.find("checkTasks", "taskbillNo", "T202406010003").get("checkState").getAsInt());
    }

    /** The warehouse feedback page (opened after the check with the task's bundle) asks for a picture and the driver takes one:
     *  the camera app writes it where the Uri it is handed points. */
    @Test
    public void aPhotoTakenForTheFeedbackPageReachesThePage() throws Exception {
        signIn("13800000001");
        fileUrisMayNotLeaveTheApp();
        // The camera permission is granted so that choosing the camera entry starts the capture
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.os.Bundle task = new android.os.Bundle();
        task.putString("taskbillNo", "T202406010003");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedBackWebActivity.class).putExtra("bundle", task);
        FeedBackWebActivity page = Robolectric.buildActivity(FeedBackWebActivity.class, open).setup().get();
        java.util.concurrent.atomic.AtomicReference<android.net.Uri> chosen = new java.util.concurrent.atomic.AtomicReference<>();
        // the page's file input, as the web view of Android 4.1 to 4.4 calls it
        shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getWebChromeClient().openFileChooser(chosen::set, "image/*", "");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照

        // The capture intent carries in EXTRA_OUTPUT the Uri where the photo must be written.
        Intent capture = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test acts as the camera app: it writes bytes to the file that the Uri's last segment
        // names under cache/images before returning RESULT_OK.
        java.io.File photo = new java.io.File(new java.io.File(page.getCacheDir(), "images"), out.getLastPathSegment());
        java.nio.file.Files.write(photo.toPath(), "JPEG".getBytes());
        shadowOf(page).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        // The chooser callback must get the file Uri of that written photo.
        assertEquals(android.net.Uri.fromFile(photo), chosen.get());
    }

    /** The line check of the started task's cold area, from its row on the progress list. */
    static Intent lineIntent() {
        // checkState 1 makes the progress list's rows open the line screen.
        backend.find("checkTasks", "taskbillNo", "T202406010003").addProperty("checkState", 1);
        DirectCheckGoodsProgressActivity a = openProgress();
        RecyclerView areas = a.findViewById(R.id.recyclerView);
        // Row 0 of the progress list is the cold area.
        areas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent lineIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(DirectCheckGoodsLineActivity.class.getName(), lineIntent.getComponent().getClassName());
        return lineIntent;
    }

    @Test
    public void aGoodsCheckedOnTheLineLeavesTheUncheckedListAndStaysCheckedOnThePhone() {
        Intent lineIntent = lineIntent();
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent).setup().get();
        // sorted: 鲜牛奶 and 酸奶, none checked on this phone yet; still being sorted: 奶酪
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("分拣中(1)", "未核货(2)", "已核货(0)")));
        RecyclerView unchecked = fragment(line, DirectNotCheckFragment.class).getView().findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(unchecked, "酸奶");
        assertTrue(texts(unchecked).toString(), texts(unchecked).contains("3#601#鲜果便利店"));
        View check = CheckDifferenceTest.row(unchecked, "酸奶", R.id.tvCheckBtn);
        check.performClick();
        waitFor(() -> texts(line).containsAll(java.util.Arrays.asList("未核货(1)", "已核货(1)")));
        // The check is also marked on the phone, with status 1 stored for package P4002.
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());

        // the screen again: the goods checked on the phone stays checked
        DirectCheckGoodsLineActivity again = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent).setup().get();
        // The rebuilt screen must read the check back from the phone and still show one unchecked.
        waitFor(() -> texts(again).contains("未核货(1)"));
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3); // the checked tab
        waitFor(() -> texts(again).contains("已核货(1)"));
    }

    /** Back with goods still unchecked asks to go on checking: the line stays open until the driver leaves from the dialog. */
    @Test
    public void backWithGoodsUncheckedAsksAndKeepsTheLineOpen() {
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent()).setup().get();
        waitFor(() -> texts(line).toString().contains("未核货("));
        line.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("还有未核货完成的商品，请继续核货！"));
        // While goods are unchecked, back only shows the prompt and does not finish the screen.
        assertTrue(!line.isFinishing());
        // The dialog's cancel button is the way out and finishes the line screen.
        ask.findViewById(R.id.ui_common_tv_dialog_confirm_cancel).performClick();
        assertTrue(line.isFinishing());
    }

    @Test
    public void aPackageEnteredOnTheScanScreenIsCheckedOnTheServerAndThePhone() {
        sounds();
        // The second goods of area 41 is set unchecked on the server, so the manual entry below
        // must flip it.
        JsonObject yogurt = backend.find("dmsAreas", "shippingAreaId", "41").getAsJsonArray("goods").get(1).getAsJsonObject();
        yogurt.addProperty("checked", false);
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent()).setup().get();
        line.findViewById(R.id.tvRight).performClick(); // 扫码核货
        QRCodeScanActivity scan = next(line, QRCodeScanActivity.class);
        // Manual entry replaces the camera: the package code is typed into the input dialog.
        scan.findViewById(R.id.tvInputManual).performClick();
        Dialog keys = ShadowDialog.getLatestDialog();
        ((TextView) keys.findViewById(R.id.et_dialog_input)).setText("P4002");
        keys.findViewById(R.id.tv_dialog_confirm).performClick();
        // Once checked, the scan screen shows the package's route and shop.
        waitFor(() -> texts(scan).contains("3#鲜果便利店"));
        assertTrue(yogurt.get("checked").getAsBoolean());
        assertEquals(1, PackStatusDao.getItem("P4002").getStatus());
        PackStatusDao.deleteAll(); // the phone's checks stay across tests: left as the other tests find it
    }

    @Test
    public void theScanScreenUsesTheCameraWhenOnlyTheCameraIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // location and storage refused
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent()).setup().get();
        line.findViewById(R.id.tvRight).performClick(); // 扫码核货
        next(line, QRCodeScanActivity.class);
        // Every dialog shown so far is checked, so no showing dialog may ask for the camera
        // permission that was granted.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && texts(d.getWindow().getDecorView()).contains("请打开相机权限"));
        }
    }

    @Test
    public void aShortagePastItsDeadlineIsReportedLackingFromTheDifferencesTab() {
        JsonObject diff = backend.find("checkDiffs", "id", "3"); // 酸奶 reported short on this line, not replenished in time
        // Status 0 leaves the shortage open and past its deadline, so the tab shows it as "已超时".
        diff.addProperty("status", "0");
        DirectCheckGoodsLineActivity line = Robolectric.buildActivity(DirectCheckGoodsLineActivity.class, lineIntent()).setup().get();
        // The differences tab title counts the open difference.
        waitFor(() -> texts(line).contains("核货差异(1)"));
        RecyclerView rows = fragment(line, DirectDifferenceFragment.class).getView().findViewById(R.id.recyclerView);
        CustomerCheckTest.waitShows(rows, "已超时");
        // The quantity and name appear in one text separated by spaces, so the match is exact.
        assertTrue(texts(rows).toString(), texts(rows).containsAll(java.util.Arrays.asList("8杯    酸奶", "报缺", "待处理")));
        // The row's option button opens a choice dialog, whose first entry leads to the report
        // screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOption).performClick();
        ((BottomChoiceDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0); // 异常报缺
        Intent reportIntent = shadowOf(line).getNextStartedActivityForResult().intent;
        DifferentReportDetailActivity report = Robolectric.buildActivity(DifferentReportDetailActivity.class, reportIntent).setup().get();
        report.findViewById(R.id.btnCommit).performClick();
        // Committing before a type is chosen must only toast.
        assertEquals("请选择差异类型", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rl_exception).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_wheel_confirm).performClick();
        assertTrue(texts(report).contains("缺货"));
        report.findViewById(R.id.btnCommit).performClick();
        // Committing must store status 40 together with report type 30 on the difference.
        waitFor(() -> "40".equals(diff.get("status").getAsString()));
        assertEquals(30, diff.get("reportType").getAsInt());
        waitFor(report::isFinishing);
        // The report's result is passed back under the same intent so that the tab can show the
        // difference reported lacking.
        shadowOf(line).receiveResult(reportIntent, shadowOf(report).getResultCode(), null);
        CustomerCheckTest.waitShows(rows, "已报缺");
    }
}
