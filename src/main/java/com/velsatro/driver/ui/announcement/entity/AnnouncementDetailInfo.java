/*
 * Holds the string fields of one announcement and carries them between screens as a Parcelable.
 * The parcel constructor reads the five strings in exactly the order writeToParcel writes them.
 */
package com.velsatro.driver.ui.announcement.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnouncementDetailInfo implements Parcelable {

   private String content;
   private String ct;
   private String id;
   private String importantType;
   private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImportantType() {
        return importantType;
    }

    public void setImportantType(String importantType) {
        this.importantType = importantType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The read order must match writeToParcel field for field; because every field is a String,
     * swapping two lines would silently put each value into the other's field.
     */
    protected AnnouncementDetailInfo(Parcel in) {
        content = in.readString();
        ct = in.readString();
        id = in.readString();
        importantType = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(ct);
        dest.writeString(id);
        dest.writeString(importantType);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR; AnnouncementListInfo relies on it when it reads
     * latestImportantNotice with readParcelable.
     */
    public static final Creator<AnnouncementDetailInfo> CREATOR = new Creator<AnnouncementDetailInfo>() {
        @Override
        public AnnouncementDetailInfo createFromParcel(Parcel in) {
            return new AnnouncementDetailInfo(in);
        }

        @Override
        public AnnouncementDetailInfo[] newArray(int size) {
            return new AnnouncementDetailInfo[size];
        }
    };
}
