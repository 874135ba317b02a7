package com.velsatro.driver.push;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.velsatro.driver.AppTestBase;
import com.velsatro.driver.ui.voicefloat.VoiceMessageManage;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.velsatro.driver.ui.voicefloat.service.VoiceFloatService;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A silent push carrying a voice message id reaches VoiceMsgService, which fetches and queues the message. */
public class PushTest extends AppTestBase {

    private static UMessage message(String displayType, String custom) {
        UMessage msg = new UMessage();
        msg.display_type = displayType;
        msg.custom = custom;
        return msg;
    }

    /** What the push channel does when a message for this device arrives. */
    private static void arrive(UMessage msg) {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
    }

    @Test
    public void pushedVoiceMessageIsFetchedAndQueued() {
        signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        arrive(message("custom", "{\"slientMessageId\":\"VM1\",\"slientMessageType\":\"1\"}"));
        Intent intent = nextService(VoiceMsgService.class);
        assertEquals("VM1", intent.getStringExtra("slientMessageId"));
        Robolectric.buildService(VoiceMsgService.class, intent).create().startCommand(0, 1);
        waitFor(() -> VoiceMessageManage.getInstance().getMessageSize() == 1);
        assertEquals("您有一条新的配送任务，请及时处理", VoiceMessageManage.getInstance().peekMessage().getMessageContent());
        // and the voice float is asked to open over the main screen
        assertEquals(VoiceFloatService.VOICE_FLOAT_OPEN, nextService(VoiceFloatService.class).getIntExtra("VOICE_PLAY_TYPE", -1));
    }

    /** Only a silent message with a message id starts the voice service; a bad payload is dropped. */
    @Test
    public void otherMessagesStartNoVoiceService() {
        arrive(message("notification", "{\"slientMessageId\":\"VM1\"}"));
        arrive(message("custom", "{\"slientMessageType\":\"1\"}"));
        arrive(message("custom", "not json"));
        arrive(message("custom", null));
        assertNull(nextService(VoiceMsgService.class));
    }
}
