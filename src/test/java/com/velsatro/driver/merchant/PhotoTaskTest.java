/*
 * Tests the photo-task screen, which the router opens with two addition-task ids and an execute
 * point. The first test fakes a camera app so that each task row's picker starts a capture for a
 * result. It then writes a JPEG where the picker asked for it and returns RESULT_OK, so the photo
 * gets uploaded. Commit is refused until every row has a photo. After that, the backend records
 * are checked and a reopened screen shows the stored photos. The second test checks that choosing
 * the album before any photo asks for storage read permission.
 */
package com.velsatro.driver.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.newui.delivery.activity.UploadImgsActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static backend.Backend.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoTaskTest extends AppTestBase {

    @Test
    public void aPhotoTaskNeedsItsPhotoWhichIsUploadedAndHandedIn() throws Exception {
        // The empty loop after sign-in drains every start intent already queued, so the next
        // getNextStartedActivity call returns the one the router fires.
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Two comma-separated ids give two task rows, and the loop below photographs both of them.
        ARouter.getInstance().build(RouterActivityPath.PSRW.PAGER_PICTURE_TASK)
                .withString("addtionTaskIds", "AT240601001,AT240601002").withString("executePoint", "W240601000101").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Under Robolectric the router only records the start intent, so the test builds the
        // activity itself from that intent.
        assertEquals(UploadImgsActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(UploadImgsActivity.class, intent).setup().get();
        RecyclerView tasks = a.findViewById(R.id.rvUploadImgs);
        // The rows fill only after loading, so nothing is read until they are laid out and show
        // the 门头照 label.
        waitFor(() -> tasks.getChildCount() > 0 && texts(tasks).contains("门头照"));

        // a photo for each task taken with the camera (the test plays the camera app: it writes the picture where it is asked to) is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A ResolveInfo registered for ACTION_IMAGE_CAPTURE makes the package manager find a
        // capture handler for the picker's camera intent.
        android.content.pm.ResolveInfo cameraApp = new android.content.pm.ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        for (int i = 0; i < 2; i++) {
            // Each task row holds its own UploadPhotoRecyclerView, which is looked up with the
            // same id as the outer list.
            UploadPhotoRecyclerView photos = tasks.getChildAt(i).findViewById(R.id.rvUploadImgs);
            while (shadowOf(a).getNextStartedActivityForResult() != null) ;
            // The for-result queue is drained just before this call, so the entry read next is the
            // camera launch it causes.
            photos.onCameraCallBack();
            org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
            // The result is delivered with this same request code, so the picker's result handling
            // can match it.
            assertEquals(UploadPhotoRecyclerView.CAMERA_CODE, camera.requestCode);
            // The test acts as the camera and writes a 40×40 JPEG to the picker's temp path before
            // the result arrives, so there is a file to upload.
            try (FileOutputStream out = new FileOutputStream(photos.getTempFilePath())) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // RESULT_OK with null data, as a capture into a given path returns; the picker must
            // read the file, not the intent.
            shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
            // Exactly one photo that carries a net URL means the upload has finished.
            waitFor(() -> photos.getData().size() == 1 && photos.getData().get(0).getNetUrl() != null);
            if (i == 0) { // the second task's photo still missing: refused
                a.findViewById(R.id.btnsrlUploadImgsCommit).performClick();
                assertEquals("您还有未完成的拍照任务", ShadowToast.getTextOfLatestToast());
            }
        }
        // Read after the loop, so its data holds the uploaded photo whose URL the stored record
        // must equal.
        UploadPhotoRecyclerView photos = tasks.getChildAt(0).findViewById(R.id.rvUploadImgs);
        a.findViewById(R.id.btnsrlUploadImgsCommit).performClick();
        // An accepted commit finishes the activity, which is the signal that the submission went
        // through.
        waitFor(a::isFinishing);
        JsonObject task = backend.find("additionTasks", "imageTask", "AT240601001");
        // The first task's first stored image must be exactly the URL of the uploaded photo, and
        // the record must keep the execute point passed in.
        assertEquals(photos.getData().get(0).getNetUrl(), task.getAsJsonArray("images").get(0).getAsString());
        assertEquals("W240601000101", str(task, "executePoint"));
        assertEquals(1, backend.find("additionTasks", "imageTask", "AT240601002").getAsJsonArray("images").size());

        // opened again, the task shows its photo and asks for nothing more
        Activity again = Robolectric.buildActivity(UploadImgsActivity.class, intent).setup().get();
        RecyclerView done = again.findViewById(R.id.rvUploadImgs);
        waitFor(() -> done.getChildCount() > 0 && texts(done).contains("门头照"));
        assertFalse(again.findViewById(R.id.btnsrlUploadImgsCommit).isShown());
        assertTrue(((UploadPhotoRecyclerView) done.getChildAt(0).findViewById(R.id.rvUploadImgs)).getData().size() == 1);
    }

    @Test
    public void choosingTheAlbumBeforeAnyPhotoAsksForTheAlbum() {
        signIn("13800000001");
        ARouter.getInstance().build(RouterActivityPath.PSRW.PAGER_PICTURE_TASK)
                .withString("addtionTaskIds", "AT240601001").withString("executePoint", "W240601000101").navigation();
        Activity a = Robolectric.buildActivity(UploadImgsActivity.class, started(null, UploadImgsActivity.class)).setup().get();
        RecyclerView tasks = a.findViewById(R.id.rvUploadImgs);
        waitFor(() -> tasks.getChildCount() > 0 && texts(tasks).contains("门头照"));
        ((UploadPhotoRecyclerView) tasks.getChildAt(0).findViewById(R.id.rvUploadImgs)).onAlbumCallBack();
        // The first permission requested must be READ_EXTERNAL_STORAGE, asked for before any photo
        // exists.
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
