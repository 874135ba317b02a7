/*
 * Carries a list of notice summaries plus one latest important notice, and is passed between
 * activities as a Parcelable. The outer parcel writes the nested AnnouncementDetailInfo with
 * writeParcelable and the list with writeTypedList. The constructor reads them back in that same
 * order and delegates each element to NoticeListBean.CREATOR. AnnouncementListActivity reads only
 * noticeList.
 */
package com.velsatro.driver.ui.announcement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnnouncementListInfo implements Parcelable {

    /**
     * Full detail of one notice, kept separately from the summaries in noticeList.
     */
    private AnnouncementDetailInfo latestImportantNotice;
    /**
     * May be null; AnnouncementListActivity substitutes an empty list in that case.
     */
    private List<NoticeListBean> noticeList;

    public AnnouncementDetailInfo getLatestImportantNotice() {
        return latestImportantNotice;
    }

    public void setLatestImportantNotice(AnnouncementDetailInfo latestImportantNotice) {
        this.latestImportantNotice = latestImportantNotice;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    protected AnnouncementListInfo(Parcel in) {
        // readParcelable needs a class loader that can find AnnouncementDetailInfo; a null field
        // written by writeParcelable comes back as null.
        latestImportantNotice = in.readParcelable(AnnouncementDetailInfo.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a null noticeList
        // survives the round trip as null.
        noticeList = in.createTypedArrayList(NoticeListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(latestImportantNotice, flags);
        dest.writeTypedList(noticeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnnouncementListInfo> CREATOR = new Creator<AnnouncementListInfo>() {
        @Override
        public AnnouncementListInfo createFromParcel(Parcel in) {
            return new AnnouncementListInfo(in);
        }

        @Override
        public AnnouncementListInfo[] newArray(int size) {
            return new AnnouncementListInfo[size];
        }
    };

    /**
     * Summary of one notice; its id is what AnnouncementListAdapter passes to the detail screen.
     */
    public static class NoticeListBean implements Parcelable {

       private String ct;
       private String id;
       private String importantType;
       private String linkUrl;
       private String title;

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

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The public no-argument constructor lets code build items without a Parcel.
         */
        public NoticeListBean() {
        }

        /**
         * Reads ct, id, importantType, linkUrl and title in the same order writeToParcel writes
         * them, so the two methods must change together.
         */
        protected NoticeListBean(Parcel in) {
            ct = in.readString();
            id = in.readString();
            importantType = in.readString();
            linkUrl = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ct);
            dest.writeString(id);
            dest.writeString(importantType);
            dest.writeString(linkUrl);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer constructor through createTypedArrayList to rebuild each list element.
         */
        public static final Creator<NoticeListBean> CREATOR = new Creator<NoticeListBean>() {
            @Override
            public NoticeListBean createFromParcel(Parcel in) {
                return new NoticeListBean(in);
            }

            @Override
            public NoticeListBean[] newArray(int size) {
                return new NoticeListBean[size];
            }
        };
    }
}
