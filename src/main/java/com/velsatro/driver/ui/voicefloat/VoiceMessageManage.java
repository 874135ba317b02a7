/*
 * Holds a process-wide queue of pending voice messages, kept sorted by VoiceMessage's natural
 * ordering. Each message's validity time is compared with the current time in epoch seconds. Push
 * drops messages that have already expired, and peek or pop discard expired ones from the head
 * until a live one is found or the list is empty. The list is created together with the instance
 * in getInstance, so every access goes through getInstance first.
 */
package com.velsatro.driver.ui.voicefloat;

import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.voicefloat.bean.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceMessageManage {
    private VoiceMessageManage() {
    }

    private static List<VoiceMessage> messageList;
    private static VoiceMessageManage instance;

    public static VoiceMessageManage getInstance() {
        synchronized (VoiceMessageManage.class) {
            if (instance == null) {
                synchronized (VoiceMessageManage.class) {
                    if (instance == null) {
                        instance = new VoiceMessageManage();
                        messageList = new ArrayList<>();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 顺序弹出消息
     */
    public VoiceMessage popMessage() {
        VoiceMessage voiceMessage = peekMessage();
        if (voiceMessage != null){
            // remove(Object) takes the first equal element, which here is the head that
            // peekMessage returned.
            messageList.remove(voiceMessage);
        }
        return voiceMessage;
    }

    /**
     * 预览消息（不移除）
     */
    public VoiceMessage peekMessage() {
        if (messageList != null && messageList.size() > 0) {
            VoiceMessage voiceMessage = messageList.get(0);
            // A message with validity 1000 is live at second 999, but expired at exactly 1000.
            if (voiceMessage.getValidityTime() > System.currentTimeMillis() / 1000) {
                return voiceMessage;
            } else {
                //过期，清除
                messageList.remove(0);
                // The recursion repeats until the head is live or the list is empty, so a run of
                // expired messages is cleared in one call.
                return peekMessage();
            }
        } else {
            return null;
        }
    }

    public void pushVoiceMessage(VoiceMessage voiceMessage) {
        long voiceTime = System.currentTimeMillis() / 1000;
        if (voiceTime < voiceMessage.getValidityTime()) {
            messageList.add(voiceMessage);
            // Collections.sort is stable, so messages that compare equal keep their arrival order.
            Collections.sort(messageList);
            LogUtils.d("Test", messageList.toString());
        }
    }

    /**
     * 紧急消息处理，播报紧急消息时，清除所有待播报消息
     *
     * @param urgentMessage 紧急播报消息
     */
    public void pushAndClearMsg(VoiceMessage urgentMessage) {
        messageList.clear();
        // If the urgent message has already expired, it is not added and the queue stays empty.
        pushVoiceMessage(urgentMessage);
    }

    /**
     * 获取缓存中的播报数量
     */
    public int getMessageSize(){
        return messageList.size();
    }
}
