/*
 * Checks the speech path from an RN page: the page is built straight from an intent with its
 * module and page extras, bound to the bridge, and granted the audio permission.
 * SpeechModule.callSpeech starts SpeechActivity for a result; that activity is built from the
 * recorded intent, the speak button is pressed with no voice heard, and the retry prompt appears.
 * Closing it finishes the activity, and a cancelled result handed back to the RN page makes it
 * emit a SpeechRecognitionEnd event whose ret is 0.
 */
package com.velsatro.driver.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.R;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.react.ui.SpeechActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.velsatro.driver.web.ReactNativeTest.rn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RN's SpeechModule opens the speech page; with no speech heard it asks again, and closing hands "no result" back to RN. */
public class SpeechTest extends AppTestBase {

    @Test
    public void speechWithoutVoiceEndsWithNoResultEvent() throws Exception {
        signIn("13800000001");
        ReactNativeTest.businessBundle();
        // The extras carry the RN module and page names under the keys the container reads, so no
        // router is needed.
        Intent rnPage = new Intent(RuntimeEnvironment.getApplication(), BaseReactActivity.class).putExtra("modleName", "DRIVER").putExtra("pageName", "taskList");
        Activity page = Robolectric.buildActivity(BaseReactActivity.class, rnPage).setup().get();
        // Only the binding to this page is awaited before calling the module.
        waitFor(() -> rn() != null && rn().getCurrentActivity() == page);
        // The audio permission is granted before callSpeech, so the speech page can start without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // NativeModules.SpeechModule.callSpeech() from the page
        waitFor(rn().getCatalystInstance().callNativeMethod("SpeechModule", "callSpeech")::isDone);
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SpeechActivity.class.getName(), forResult.intent.getComponent().getClassName());
        Activity speech = Robolectric.buildActivity(SpeechActivity.class, forResult.intent).setup().get();
        waitFor(() -> texts(speech).contains("说完了"));
        // Ending without audio makes the page show the retry prompt instead of a result.
        speech.findViewById(R.id.speechButton).performClick();
        waitFor(() -> texts(speech).contains("未检测到声音，请重新说话"));
        speech.findViewById(R.id.img_close).performClick();
        assertTrue(speech.isFinishing());

        // The cancelled result goes to the RN page, which started the speech page for a result.
        shadowOf(page).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        Object[] emitted = rn().getJSCalls().get(rn().getJSCalls().size() - 1);
        assertEquals("emit", emitted[1]);
        assertEquals("SpeechRecognitionEnd", emitted[2]);
        // A cancelled speech page emits ret 0, meaning no result.
        assertEquals(0, ((com.facebook.react.bridge.ReadableMap) emitted[3]).toHashMap().get("ret"));
    }
}
