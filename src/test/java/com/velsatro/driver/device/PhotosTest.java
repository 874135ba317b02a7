/*
 * Drives the photo upload grids of two screens through Robolectric. The grid's last tile opens a
 * popup: its camera choice starts a capture intent, and the helper fills that intent's output Uri
 * with a generated image; its album choice starts a pick that gets a file Uri back. Each upload is
 * checked against the record the backend stores, by user, object prefix, SHA-1 of the local file
 * and decoded size. Other tests cover the picture selector library's camera path, the viewer, the
 * chooser's window dimming, an empty-file upload error and the watermark size. The @Before step
 * runs before every test and prepares permissions, a camera app and FileProvider.
 */
package com.velsatro.driver.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.telbevik.picture.lib.MCPictureSelector;
import com.telbevik.picture.lib.config.MCPictureMimeType;
import com.telbevik.picture.lib.entity.LocalMedia;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ImageWaterUtils;
import com.velsatro.driver.plugin.deliver.activity.ExternalWaybillImgUploadActivity;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.mine.activity.StartComplaintActivity;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos taken or picked into the upload grid, compressed, uploaded with an authorisation to the stand-in; viewer; watermark. */
public class PhotosTest extends AppTestBase {

    /**
     * Set before every test and used by the tests and helpers that need a context or the package
     * manager.
     */
    private Application app;

    @Before
    public void phone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any screen starts, so permission checks made by the
        // photo code pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the phone's camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE, so the package manager reports
        // a camera app when the code asks for one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps the folders of the first application it saw; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void takenAndPickedPhotosAreUploadedAndKept() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(app, ExternalWaybillImgUploadActivity.class)
                .putExtra("extra_external_waybill_entity", new ExternalWaybillEntity())
                .putExtra("extra_external_waybill_upload_type", 3)
                .putExtra("extra_external_waybill_taskbillno", "T202406010001")
                .putExtra("extra_external_waybill_omcorderid", 1);
        Activity page = Robolectric.buildActivity(ExternalWaybillImgUploadActivity.class, intent).setup().get();
        UploadPhotoGridView grid = page.findViewById(R.id.gvExternalWaybillImgs);

        // A 2400 x 1800 photo is halved once, to 1200 x 900, because that is the first size whose
        // longest side is at most 1280.
        takePhoto(page, grid, 2400, 1800);
        // Waits until the backend holds one upload and the grid's first picture has its fid, which
        // means the upload result has reached the grid.
        waitFor(() -> backend.list("uploads").size() == 1 && grid.getData().get(0).getFid() != null);

        // from the album: a picture the gallery hands over by its file
        File gallery = new File(app.getFilesDir(), "shop-front.png");
        // At 800 x 600 the longest side is already under 1280, so this picture is expected to be
        // kept at its size.
        image(gallery, 800, 600, "png");
        choose(page, grid, R.id.tv_album);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer is a file Uri pointing straight at the picture written above.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
        // New pictures go first in the grid, so index 0 is now the album picture, and its fid
        // shows the second upload finished.
        waitFor(() -> backend.list("uploads").size() == 2 && grid.getData().get(0).getFid() != null);

        // each kept file is the photo the grid holds, halved until its longest side is at most 1280 (the newest first)
        List<Picture> shown = grid.getData();
        List<String> dims = new java.util.ArrayList<>();
        assertEquals(2, shown.size());
        for (Picture p : shown) {
            JsonObject kept = backend.find("uploads", "fid", p.getFid());
            assertEquals("D10001", kept.get("userNo").getAsString());
            assertTrue(kept.get("object").getAsString().startsWith("driver/D10001/"));
            // The digest of the file the grid points at must equal the one the backend stored, so
            // the uploaded bytes are the compressed local copy and not the original.
            assertEquals(sha1(new File(p.getPicUrl())), kept.get("sha1").getAsString());
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(p.getPicUrl(), o);
            dims.add(o.outWidth + "x" + o.outHeight);
        }
        // Newest first: the album picture unchanged at 800x600, then the camera photo halved from
        // 2400x1800 to 1200x900.
        assertEquals(List.of("800x600", "1200x900"), dims);
        // The grid's file list matches the two pictures shown.
        assertEquals(2, grid.getFileData().size());
    }

    /** The login library's picture selector: the camera app writes the photo where the Uri it is handed points; the selector hands it on. */
    @Test
    public void aPhotoTakenWithThePictureSelectorIsHandedOn() throws Exception {
        fileUrisMayNotLeaveTheApp();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // 909 is only the request code the selector's result would come back under.
        MCPictureSelector.create(page).openCamera(MCPictureMimeType.ofImage()).isCompress(true).forResult(909);
        Intent capture = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The image is written at the Uri's last path segment under the external Pictures folder,
        // which is where the selector's capture Uri points here; its 2000-pixel width is what the
        // result must report.
        image(new File(page.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.getLastPathSegment()), 2000, 1500, "jpg");
        // No result Intent is passed; the assertions expect the selector to return the one
        // captured photo anyway.
        List<LocalMedia> taken = MCPictureSelector.obtainMultipleResult(null);
        assertEquals(1, taken.size());
        assertEquals(2000, taken.get(0).getWidth());
    }

    @Test
    public void aPhotoOpensInTheViewer() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(app, StartComplaintActivity.class).putExtra(StartComplaintActivity.EXTRA_COMPLAINT_ORDER_ID, "C1001");
        Activity page = Robolectric.buildActivity(StartComplaintActivity.class, intent).setup().get();
        UploadPhotoGridView grid = page.findViewById(R.id.gv_complaint_imgs);
        takePhoto(page, grid, 1000, 800);
        // Position 0 is the photo just taken, since the add tile is always the last item.
        item(grid, 0).performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), viewer.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(PhotoAlbumActivity.class, viewer).setup().get();
        // The counter 1/1 means the first of one photo is shown.
        assertTrue(texts(album).contains("1/1"));
    }

    @Test
    public void thePictureChooserDimsTheScreenEachTimeItOpens() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(app, StartComplaintActivity.class).putExtra(StartComplaintActivity.EXTRA_COMPLAINT_ORDER_ID, "C1001");
        Activity page = Robolectric.buildActivity(StartComplaintActivity.class, intent).setup().get();
        UploadPhotoGridView grid = page.findViewById(R.id.gv_complaint_imgs);
        // The chooser is opened and cancelled first; the window's alpha must be back at 1
        // afterwards.
        choose(page, grid, R.id.tv_cancel);
        assertEquals(1f, page.getWindow().getAttributes().alpha, 0f);
        // Opening the chooser a second time must dim the window to 0.4 again, so dimming is not
        // done only on the first opening.
        item(grid, grid.getAdapter().getCount() - 1).performClick();
        assertEquals(0.4f, page.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void aRefusedUploadFailsWithTheServersMessage() throws Exception {
        signIn("13800000001");
        // A zero-byte file, which the backend refuses.
        File empty = new File(app.getFilesDir(), "empty.jpg");
        empty.createNewFile();
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(300);
        // subscribeOn moves the upload off the test thread; test() subscribes and records the
        // outcome.
        TestObserver<List<PhotoInfo>> upload = FileModel.uploadMulti(param, List.of(empty)).subscribeOn(Schedulers.io()).test();
        // Waits until the upload has either failed or completed.
        waitFor(upload::isTerminated);
        // The refusal's message from the server becomes the error's message.
        upload.assertErrorMessage("文件为空");
    }

    @Test
    public void watermarkedCopyIsSampledToTheStandardSize() throws Exception {
        File photo = new File(app.getFilesDir(), "delivery.jpg");
        // A 960 x 1600 photo; the expected 480 x 800 output is exactly half of each side.
        image(photo, 960, 1600, "jpg");
        // The watermark file is written into this folder, so the folder has to exist first.
        new File(ImageWaterUtils.folderFilePath).getParentFile().mkdirs();
        // The address set here is drawn onto the watermarked copy.
        com.velsatro.driver.common.sp.GlobalHelper.setLocationAddress("朝阳区建国路1号");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        String marked = ImageWaterUtils.getWaterFilePath(screen, Uri.fromFile(photo).toString());
        Bitmap out = BitmapFactory.decodeFile(Uri.parse(marked).getPath());
        // sampled to the 480 x 800 standard before the address and time are drawn on it
        assertEquals(480, out.getWidth());
        assertEquals(800, out.getHeight());
        // The watermarked copy is always written under the same file name, water-handler.png.
        assertTrue(marked.endsWith("/water-handler.png"));
    }

    /** The add button, the camera choice, the camera app writing its photo where asked, back to the screen. */
    private static void takePhoto(Activity page, GridView grid, int width, int height) throws Exception {
        choose(page, grid, R.id.tv_camera);
        Intent capture;
        // Skips any other started intents until the capture intent appears.
        do {
            capture = shadowOf(page).getNextStartedActivity();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uses the external cache folder when there is one and the internal cache otherwise, with
        // an images subfolder; the photo is written under that folder at the name the app's output
        // Uri ends with.
        File dir = page.getExternalCacheDir() != null ? page.getExternalCacheDir() : page.getCacheDir();
        image(new File(new File(dir, "images"), out.getLastPathSegment()), width, height, "jpg");
        // No result data is passed, so the screen must read the photo from the Uri it handed to
        // the camera.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void choose(Activity page, GridView grid, int choice) {
        // The last adapter item is the add tile, which opens the chooser popup.
        item(grid, grid.getAdapter().getCount() - 1).performClick();
        // The chooser is a PopupWindow, so it is found through the application's shadow rather
        // than as a dialog.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(choice).performClick();
    }

    private static android.view.View item(GridView grid, int position) {
        // Measuring and laying out the grid at 1080 x 4000 makes it create child views; the child
        // index is the adapter position minus the first visible position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.iv_image);
    }

    /** A picture as a camera or the gallery leaves it. */
    private static void image(File file, int width, int height, String format) throws Exception {
        file.getParentFile().mkdirs();
        // An all-black RGB image; only its size and format matter to the tests.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, format, file);
    }

    private static String sha1(File f) throws Exception {
        // The digest is read as a positive BigInteger and zero-padded to 40 hex digits, so a
        // leading zero byte is kept.
        return String.format("%040x", new java.math.BigInteger(1, MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(f.toPath()))));
    }
}
