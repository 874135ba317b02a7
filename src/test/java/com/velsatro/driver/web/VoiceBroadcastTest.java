package com.velsatro.driver.web;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.signup.activity.SignUpListActivity;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 63: a pushed voice message fetched from the stand-in, queued, and spoken by the voice service. */
public class VoiceBroadcastTest extends AppTestBase {

    private static Intent nextService(Class<?> service) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !service.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    @Test
    public void pushedMessageIsSpoken() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://WDBM");
        Robolectric.buildActivity(SignUpListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        VoiceMsgService.startService(RuntimeEnvironment.getApplication(), "VM1");
        Robolectric.buildService(VoiceMsgService.class, nextService(VoiceMsgService.class)).create().startCommand(0, 1);
        waitFor(() -> VoiceMessageManage.getInstance().getMessageSize() == 1);

        Intent open = nextService(VoiceFloatService.class);
        assertEquals(VoiceFloatService.VOICE_FLOAT_OPEN, open.getIntExtra("VOICE_PLAY_TYPE", -1));
        // the float's animation asset (yinpin.json) is not in the build yet: play the queue without the float
        open.putExtra("VOICE_PLAY_TYPE", VoiceFloatService.VOICE_PLAY);
        Robolectric.buildService(VoiceFloatService.class, open).create().startCommand(0, 1);
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // the TTS engine reports ready
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> "您有一条新的配送任务，请及时处理".equals(shadowOf(tts).getLastSpokenText()));
        assertEquals(0, VoiceMessageManage.getInstance().getMessageSize());
    }
}
