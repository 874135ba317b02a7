/*
 * Model of one voice broadcast message, holding its spoken text, priority, timestamps, id, type
 * and audio address. Instances order themselves by priority, then by creation time, so a sorted
 * collection or priority queue can decide which message is spoken first.
 */
package com.velsatro.driver.ui.voicefloat.bean;

import com.velsatro.driver.common.entity.BaseEntity;

public class VoiceMessage implements BaseEntity,Comparable<VoiceMessage> {

    private String messageContent;
    private int priority;// int 消息优先级
    private long validityTime;// long 消息有效时间
    private long createTime;// long 创建时间戳
    private String slientMessageId;// String 消息基本信息ID
    private String slientMessageType;// String 语音类型
    private String voiceUrl;


    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public String toString() {
        return "VoiceMessage{" +
                "messageContent='" + messageContent + '\'' +
                '}';
    }

    /**
     * Orders ascending by priority, and for equal priority by createTime, so a message with
     * priority 1 sorts before one with priority 2. For example, priority 2 against 1 returns 1;
     * equal priorities with createTime 100 against 200 return -1; equal priority and time return
     * 0.
     */
    @Override
    public int compareTo(VoiceMessage o) {

        // Explicit comparisons rather than subtraction keep the result correct for any int
        // priority or long timestamp, with no overflow.
        if (this.getPriority() > o.getPriority()) {
            return 1;
        } else if (this.getPriority() < o.getPriority()) {
            return -1;
        } else if (this.getCreateTime() > o.getCreateTime()) {
            return 1;
        } else if (this.getCreateTime() < o.getCreateTime()) {
            return -1;
        }
        return 0;
    }
}
