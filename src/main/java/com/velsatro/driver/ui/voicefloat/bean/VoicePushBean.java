/*
 * Plain holder for a voice message's id and type, the two fields named the same way in
 * VoiceMessage.
 */
package com.velsatro.driver.ui.voicefloat.bean;

import com.velsatro.driver.common.entity.BaseEntity;

public class VoicePushBean implements BaseEntity {

    private String slientMessageId; //"消息基本信息ID",
    private String slientMessageType; //消息类型

    public String getSlientMessageId() {
        return slientMessageId;
    }

    public void setSlientMessageId(String slientMessageId) {
        this.slientMessageId = slientMessageId;
    }

    public String getSlientMessageType() {
        return slientMessageType;
    }

    public void setSlientMessageType(String slientMessageType) {
        this.slientMessageType = slientMessageType;
    }
}
