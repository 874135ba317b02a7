/*
 * Checks how voice messages are fetched, queued and spoken. In the first test the message service
 * fetches message VM1, queues it and asks the float service to open; the float adds a count view
 * over the activity in front and speaks through TextToSpeech once the engine reports success, then
 * the queue is empty, the float closes and nothing is left playing. The second test makes the
 * engine fail to start: the float closes, the engine is shut down and the queued message stays.
 * The third test checks the queue itself: ordering by priority then creation time, expired
 * messages dropped, and the urgent push clearing the rest.
 */
package com.velsatro.driver.web;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.signup.activity.SignUpListActivity;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A pushed voice message fetched from the stand-in, queued, and spoken by the voice service. */
public class VoiceBroadcastTest extends AppTestBase {

    @Test
    public void pushedMessageIsSpoken() {
        signIn("13800000001");
        // This route opens SignUpListActivity, giving the float an activity in front to attach to.
        MCRouterUtils.navigation("native://WDBM");
        Activity page = Robolectric.buildActivity(SignUpListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        VoiceMsgService.startService(RuntimeEnvironment.getApplication(), "VM1");
        // Runs the recorded start intent through create and one start command, the path that
        // fetches and queues the message.
        Robolectric.buildService(VoiceMsgService.class, nextService(VoiceMsgService.class)).create().startCommand(0, 1);
        waitFor(() -> VoiceMessageManage.getInstance().getMessageSize() == 1);

        Intent open = nextService(VoiceFloatService.class);
        // The message service asks the float service to open through the VOICE_PLAY_TYPE extra.
        assertEquals(VoiceFloatService.VOICE_FLOAT_OPEN, open.getIntExtra("VOICE_PLAY_TYPE", -1));
        Robolectric.buildService(VoiceFloatService.class, open).create().startCommand(0, 1);
        // the float opens over the page in front, with the count of messages waiting
        waitFor(() -> page.findViewById(R.id.voiceCount) != null);
        // The count text is the format string filled with the number of waiting messages, here
        // one.
        assertTrue(texts(page).toString(), texts(page).contains(String.format(page.getString(R.string.ui_common_voice_count), "1")));
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // the TTS engine reports ready
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> "您有一条新的配送任务，请及时处理".equals(shadowOf(tts).getLastSpokenText()));
        // Speaking removes the message from the queue.
        assertEquals(0, VoiceMessageManage.getInstance().getMessageSize());
        // the queue spoken, the float closes and nothing plays
        assertNull(page.findViewById(R.id.voiceCount));
        assertFalse(GlobalHelper.getVoicePlaying());
    }

    /** The TTS engine fails to start: the float closes, nothing is left playing and the engine is released. */
    @Test
    public void failedSpeechEngineClosesFloat() {
        signIn("13800000001");
        MCRouterUtils.navigation("native://WDBM");
        Activity page = Robolectric.buildActivity(SignUpListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The queue holds exactly this one message when the float opens.
        VoiceMessageManage.getInstance().pushAndClearMsg(message("engine", 0, 100, 300));
        VoiceFloatService.startService(page, VoiceFloatService.VOICE_FLOAT_OPEN);
        Robolectric.buildService(VoiceFloatService.class, nextService(VoiceFloatService.class)).create().startCommand(0, 1);
        waitFor(() -> page.findViewById(R.id.voiceCount) != null && ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // An engine that fails to start triggers the failure path in place of speaking.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(page.findViewById(R.id.voiceCount));
        assertTrue(shadowOf(tts).isShutdown());
        assertFalse(GlobalHelper.getVoicePlaying());
        // The message was not spoken, so it is still at the head of the queue.
        assertEquals("engine", VoiceMessageManage.getInstance().popMessage().getMessageContent());
    }

    private static VoiceMessage message(String text, int priority, long createTime, long validFor) {
        VoiceMessage m = new VoiceMessage();
        m.setMessageContent(text);
        m.setPriority(priority);
        m.setCreateTime(createTime);
        // Validity is an absolute time in seconds: now plus validFor, so a negative validFor gives
        // a message that has already expired.
        m.setValidityTime(System.currentTimeMillis() / 1000 + validFor);
        return m;
    }

    /** The queue speaks the lower priority number first, older first within one; expired ones are dropped; urgent clears it. */
    @Test
    public void queueOrdersByPriorityAndDropsExpired() {
        VoiceMessageManage queue = VoiceMessageManage.getInstance();
        queue.pushVoiceMessage(message("later", 1, 200, 300));
        queue.pushVoiceMessage(message("earlier", 1, 100, 300));
        queue.pushVoiceMessage(message("manual", 0, 300, 300));
        // Expected order: manual (priority 0), then earlier (priority 1, created 100), then later
        // (priority 1, created 200); expired is already past its validity.
        queue.pushVoiceMessage(message("expired", 0, 50, -1));
        // The expired message is not counted, so three of the four pushed remain.
        assertEquals(3, queue.getMessageSize());
        assertEquals("manual", queue.popMessage().getMessageContent());
        assertEquals("earlier", queue.popMessage().getMessageContent());
        // pushAndClearMsg drops the remaining "later" message and leaves only the urgent one.
        queue.pushAndClearMsg(message("urgent", 2, 400, 300));
        assertEquals(1, queue.getMessageSize());
        assertEquals("urgent", queue.popMessage().getMessageContent());
        // Popping an empty queue answers null.
        assertNull(queue.popMessage());
    }
}
