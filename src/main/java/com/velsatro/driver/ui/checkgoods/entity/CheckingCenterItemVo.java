/*
 * Describes one checking-center task: batch and task identity, delivery time, car and warehouse
 * data, store ids, distribution and site types, and page-routing flags. It is filled through
 * setters and can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must keep one fixed field order. chooseParam reduces distributeType,
 * directTaskInSiteSortFlag, siteType, siteId and warehouseId to the single id a step should use.
 * getRealDate, getTaskDate and getFormatTime turn deliveryTime into display text.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;

import java.util.ArrayList;
import java.util.List;

public class CheckingCenterItemVo implements Parcelable {

    /**
     * Plain int codes. Nothing in this class compares status or checkGoodStatus against them.
     */
    public static final int CHECK_GOODS_STATUS_DEFAULT = 0; //未开始
    public static final int CHECK_GOODS_STATUS_START = 1; //开始未结束
    public static final int CHECK_GOODS_STATUS_DONE = 2; //已结束

    /**
     * Values 1 to 7 for checkGoodsPageEnum. The setter accepts any int and does not check it
     * against these.
     */
    public static final int CHECK_GOODS_PAGE_OLD_DIRECT = 1; //老的直配
    public static final int CHECK_GOODS_PAGE_NEW_DIRECT = 2; //新的直配
    public static final int CHECK_GOODS_PAGE_OLD_END = 3; //老的结束路线
    public static final int CHECK_GOODS_PAGE_NEW_END = 4; //新的结束路线
    public static final int CHECK_GOODS_PAGE_RN_END = 5; //RN的结束路线

    public static final int CHECK_GOODS_PAGE_VIRTUAL_SITE = 6; //虚拟集单页

    public static final int CHECK_GOODS_PAGE_NEW_USER = 7; //新的SD账号集单页

    private String batchName;
    private int carGroupId;
    private String routeSeq;
    private String taskbillNo;
    /**
     * Read by both getFBatchDelivery and getfBatchDelivery, which return the same value.
     */
    private int fBatchDelivery;
    /**
     * Kept as a String but parsed with Long.parseLong by getRealDate and getFormatTime, so it must
     * hold digits only for those to format it.
     */
    private String deliveryTime;
    private int warehouseId;
    private String taskName;
    private int status;
    private String carNo;
    private String serviceName; // 当前叫其他意思：配送方式（1.大面集单 2.小面集单 3.冷链集单 4.整车集单 5.城配 10.点单直配）
    private int signinFlag; //单签核对
    private int notUsePaperNum;
    private int usePaperNum;
    private String host;
    private String checkVersion;
    //集单对应的门店列表
    private List<Integer> siteId;
    //二期直配
    private int siteType;//10点单,20顺单
    /**
     * The value 10 is the case chooseParam tests for first.
     */
    private int distributeType;//0,一段集单,10，二段集单

    private String verifyGoPage; // 标记从哪个页面来


    private int checkGoodStatus;
    private int openNewVerifyConfig;//新的核对是否开启 0-否 1-是
    private int directTaskInSiteSortFlag;//直配任务是否按站点排序 0-否 1-是
    private int newDistributeType;//核对页的新类型

    private int checkGoodsPageEnum; //跳转核对页的标识

    /**
     * Sent through writeSerializable, so AddtionTaskEntity must implement Serializable for
     * parcelling to work.
     */
    private AddtionTaskResp.AddtionTaskEntity additionTask;//驾照超时跳转

    public AddtionTaskResp.AddtionTaskEntity getAdditionTask() {
        return additionTask;
    }

    public void setAdditionTask(AddtionTaskResp.AddtionTaskEntity additionTask) {
        this.additionTask = additionTask;
    }

    public int getNewDistributeType() {
        return newDistributeType;
    }

    public void setNewDistributeType(int newDistributeType) {
        this.newDistributeType = newDistributeType;
    }

    public int getOpenNewVerifyConfig() {
        return openNewVerifyConfig;
    }

    public void setOpenNewVerifyConfig(int openNewVerifyConfig) {
        this.openNewVerifyConfig = openNewVerifyConfig;
    }

    public int getDirectTaskInSiteSortFlag() {
        return directTaskInSiteSortFlag;
    }

    public void setDirectTaskInSiteSortFlag(int directTaskInSiteSortFlag) {
        this.directTaskInSiteSortFlag = directTaskInSiteSortFlag;
    }

    /**
     * A null or empty deliveryTime gives "". A non-numeric value throws NumberFormatException to
     * the caller here, whereas getFormatTime catches that exception.
     */
    public String getRealDate() {
        if (!TextUtils.isEmpty(deliveryTime)) { //时间戳转成中文的日期
            return TimeUtils.formatDate(Long.parseLong(deliveryTime));
        }
        return "";
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public String getCheckVersion() {
        return checkVersion;
    }

    public void setCheckVersion(String checkVersion) {
        this.checkVersion = checkVersion;
    }

    public String getRouteSeq() {
        return routeSeq;
    }

    public void setRouteSeq(String routeSeq) {
        this.routeSeq = routeSeq;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public int getFBatchDelivery() {
        return fBatchDelivery;
    }

    public void setfBatchDelivery(int fBatchDelivery) {
        this.fBatchDelivery = fBatchDelivery;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Passes deliveryTime to StringUtil with the pattern "yyyy-MM-dd" without checking it first.
     * Its handling of null or bad input is up to StringUtil.
     */
    public String getTaskDate() {
        return StringUtil.timeStamp2Date(deliveryTime, "yyyy-MM-dd");
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(int carGroupId) {
        this.carGroupId = carGroupId;
    }

    public List<Integer> getSiteId() {
        return siteId;
    }

    public void setSiteId(List<Integer> siteId) {
        this.siteId = siteId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getCheckGoodStatus() {
        return checkGoodStatus;
    }

    public void setCheckGoodStatus(int checkGoodStatus) {
        this.checkGoodStatus = checkGoodStatus;
    }

    public int getfBatchDelivery() {
        return fBatchDelivery;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getNotUsePaperNum() {
        return notUsePaperNum;
    }

    public void setNotUsePaperNum(int notUsePaperNum) {
        this.notUsePaperNum = notUsePaperNum;
    }

    public int getUsePaperNum() {
        return usePaperNum;
    }

    public void setUsePaperNum(int usePaperNum) {
        this.usePaperNum = usePaperNum;
    }

    public int getSigninFlag() {
        return signinFlag;
    }

    public void setSigninFlag(int signinFlag) {
        this.signinFlag = signinFlag;
    }

    /**
     * Leaves every int field 0 and every reference null. chooseParam on a fresh instance therefore
     * returns warehouseId, which is 0.
     */
    public CheckingCenterItemVo() {
    }


    // 统一选择工序上要取用的参数
    public int chooseParam() {
        // distributeType 10 is checked before siteType and wins over it. Example: warehouseId 12
        // and siteId [305, 306]. With directTaskInSiteSortFlag 1 the result is 305. With the flag
        // 0 the result is 12, even though stores are present.
        if (distributeType == 10) { // 直配使用1段仓库
            //核对页选择正确siteid
            if (directTaskInSiteSortFlag == 1) {
                return siteId != null && siteId.size() > 0 ? siteId.get(0) : warehouseId;
            } else {
                return warehouseId;
            }
        }
        // Only reached when distributeType is not 10. siteType 30 then returns warehouseId
        // whatever siteId holds.
        if (siteType == 30) { //  顺单使用1段仓库
            return warehouseId;
        }
        // Only the first store id is used and the rest are ignored. A null or empty siteId falls
        // back to warehouseId, for example 12.
        return siteId != null && siteId.size() > 0 ? siteId.get(0) : warehouseId; // 如果没有门店，用1段仓库
    }

    public String getFormatTime() {
        String ret = "";
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric deliveryTime.
            // That exception is caught below, so this method returns "" instead of failing.
            ret = TimeUtils.getDayTimeAfterFormat(Long.parseLong(deliveryTime));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getVerifyGoPage() {
        return verifyGoPage;
    }

    public void setVerifyGoPage(String verifyGoPage) {
        this.verifyGoPage = verifyGoPage;
    }

    public int getCheckGoodsPageEnum() {
        return checkGoodsPageEnum;
    }

    public void setCheckGoodsPageEnum(int checkGoodsPageEnum) {
        this.checkGoodsPageEnum = checkGoodsPageEnum;
    }

    /**
     * Required by the Parcelable contract to rebuild instances. createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<CheckingCenterItemVo> CREATOR = new Parcelable.Creator<CheckingCenterItemVo>() {
        @Override
        public CheckingCenterItemVo createFromParcel(Parcel source) {
            return new CheckingCenterItemVo(source);
        }

        @Override
        public CheckingCenterItemVo[] newArray(int size) {
            return new CheckingCenterItemVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A new field
        // needs the same slot in both places, or every later value is read into the wrong field.
        dest.writeString(this.batchName);
        dest.writeInt(this.carGroupId);
        dest.writeString(this.routeSeq);
        dest.writeString(this.taskbillNo);
        dest.writeInt(this.fBatchDelivery);
        dest.writeString(this.deliveryTime);
        dest.writeInt(this.warehouseId);
        dest.writeString(this.taskName);
        dest.writeInt(this.status);
        dest.writeString(this.carNo);
        dest.writeString(this.serviceName);
        dest.writeInt(this.signinFlag);
        dest.writeInt(this.notUsePaperNum);
        dest.writeInt(this.usePaperNum);
        dest.writeString(this.host);
        dest.writeString(this.checkVersion);
        // Writes the Integer store ids as a generic list. The constructor reads them back with
        // Integer's class loader.
        dest.writeList(this.siteId);
        dest.writeInt(this.siteType);
        dest.writeInt(this.distributeType);
        dest.writeInt(this.checkGoodStatus);
        dest.writeInt(this.openNewVerifyConfig);
        dest.writeInt(this.directTaskInSiteSortFlag);
        dest.writeInt(this.newDistributeType);
        dest.writeInt(this.checkGoodsPageEnum);
        dest.writeString(this.verifyGoPage);
        dest.writeSerializable(this.additionTask);
    }

    protected CheckingCenterItemVo(Parcel in) {
        this.batchName = in.readString();
        this.carGroupId = in.readInt();
        this.routeSeq = in.readString();
        this.taskbillNo = in.readString();
        this.fBatchDelivery = in.readInt();
        this.deliveryTime = in.readString();
        this.warehouseId = in.readInt();
        this.taskName = in.readString();
        this.status = in.readInt();
        this.carNo = in.readString();
        this.serviceName = in.readString();
        this.signinFlag = in.readInt();
        this.notUsePaperNum = in.readInt();
        this.usePaperNum = in.readInt();
        this.host = in.readString();
        this.checkVersion = in.readString();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one. After unparcelling, siteId is therefore never null.
        this.siteId = new ArrayList<Integer>();
        in.readList(this.siteId, Integer.class.getClassLoader());
        this.siteType = in.readInt();
        this.distributeType = in.readInt();
        this.checkGoodStatus = in.readInt();
        this.openNewVerifyConfig = in.readInt();
        this.directTaskInSiteSortFlag = in.readInt();
        this.newDistributeType = in.readInt();
        this.checkGoodsPageEnum = in.readInt();
        this.verifyGoPage = in.readString();
        // Last in the order, matching writeSerializable at the end of writeToParcel. The cast
        // assumes the serialized object is an AddtionTaskEntity.
        this.additionTask = (AddtionTaskResp.AddtionTaskEntity) in.readSerializable();
    }
}
