package com.velsatro.driver.web;

import android.Manifest;
import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.zalrelin.face.FaceDetectExpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RN's MCFace.open starts the liveness capture; its outcome comes back to the JS callback. */
public class FaceTest extends AppTestBase {

    private final AtomicReference<Map<String, Object>> answer = new AtomicReference<>();
    private ShadowActivity.IntentForResult forResult;

    /** Opens the capture from an RN page as MCFace.open(appId, callback) does; answers the capture screen. */
    private Activity[] openCapture() throws Exception {
        BaseReactActivity page = ReactNativeTest.openPage("mcrn://driver/faceCheck");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReactNativeTest.call("MCFace", "open", "driver-face", (Callback) args -> answer.set(((ReadableMap) args[0]).toHashMap()));
        forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FaceDetectExpActivity.class.getName(), forResult.intent.getComponent().getClassName());
        return new Activity[]{page, Robolectric.buildActivity(FaceDetectExpActivity.class, forResult.intent).setup().get()};
    }

    /** The capture screen finished: its result goes back to the RN page that started it. */
    private void handBack(Activity page, Activity capture) {
        assertTrue(capture.isFinishing());
        shadowOf(page).receiveResult(forResult.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** No face is seen (no camera, and no licence is valid here, even one RN sets): the capture times out and RN gets the timeout, no image. */
    @Test
    public void captureWithoutFaceTimesOutToRN() throws Exception {
        Activity[] screens = openCapture();
        ReactNativeTest.call("MCFace", "setLicense", "idl-license", "face-android", "YOUR_FACE_LICENSE_ID");
        assertFalse(screens[1].isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        handBack(screens[0], screens[1]);
        assertEquals(Activity.RESULT_OK, shadowOf(screens[1]).getResultCode());
        assertEquals("Error_DetectTimeout", answer.get().get("remindCode"));
        assertEquals("", answer.get().get("faceImage"));
        ReactNativeTest.call("MCFace", "close");
    }

    /** Leaving the capture before it ends tells RN it was cancelled. */
    @Test
    public void leavingCaptureTellsRNCancel() throws Exception {
        Activity[] screens = openCapture();
        screens[1].onBackPressed();
        handBack(screens[0], screens[1]);
        assertEquals("cancel", answer.get().get("remindCode"));
        assertEquals("", answer.get().get("faceImage"));
    }
}
