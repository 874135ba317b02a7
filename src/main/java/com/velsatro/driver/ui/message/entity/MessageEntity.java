/*
 * Holds one message as delivered to the message list, with every field kept as a String, and can
 * be passed between Android components as a Parcelable. Codes such as readed and messageType
 * remain strings and are compared with string literals by their users.
 */
package com.velsatro.driver.ui.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageEntity implements Parcelable {


    public String content;
    public String detailUrl;
    public String fromId;
    public String fromMobile;
    public String fromName;
    public String messageId;
    public String messageType;
    /**
     * Seconds since the epoch as text; the adapter multiplies it by 1000 before formatting.
     */
    public String pushTime;
    /**
     * "1" means read; every other value, including one not yet set, is treated as unread by the
     * list code.
     */
    public String readed;
    public String title;
    public String toId;
    public String toMobile;
    public String toName;
    public String moduleCode;



    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field needs the same change in both methods, or values shift into the wrong
     * fields.
     */
    protected MessageEntity(Parcel in) {
        content = in.readString();
        detailUrl = in.readString();
        fromId = in.readString();
        fromMobile = in.readString();
        fromName = in.readString();
        messageId = in.readString();
        messageType = in.readString();
        pushTime = in.readString();
        readed = in.readString();
        title = in.readString();
        toId = in.readString();
        toMobile = in.readString();
        toName = in.readString();
        moduleCode = in.readString();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(detailUrl);
        dest.writeString(fromId);
        dest.writeString(fromMobile);
        dest.writeString(fromName);
        dest.writeString(messageId);
        dest.writeString(messageType);
        dest.writeString(pushTime);
        dest.writeString(readed);
        dest.writeString(title);
        dest.writeString(toId);
        dest.writeString(toMobile);
        dest.writeString(toName);
        dest.writeString(moduleCode);
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    /**
     * Leaves every field null, for code that fills the public fields directly.
     */
    public MessageEntity() {

    }
}
