/*
 * Mutable holder for one customer's appraisal of a delivery and its driver. The getters and
 * setters store and return values unchanged and validate nothing, so unset Strings stay null and
 * the score stays 0.
 */
package com.velsatro.driver.ui.legacy.entity;

public class CustomerAppraiseParam {

    /**
     * 城市id
     */
    private String cityId;
    /**
     * 用户编号
     */
    private String userNo;
    /**
     * 司机姓名
     */
    private String driverName;
    /**
     * 司机联系电话
     */
    private String driverPhone;
    /**
     * 快包箱封签号码
     */
    private String taskbillNo;
    /**
     * 运单号
     */
    private String waybillNo;
    /**
     * 评分
     */
    private int appraiseScore;
    /**
     * 评价标签编号
     */
    private String appraiseLabelNos;
    /**
     * 签收时间
     */
    private String habitReceiptTime;
    /**
     * 评价内容
     */
    private String appraiseContent;
    /**
     * 评价图片
     */
    private String appraiseImages;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    /**
     * The parameter's casing differs from the field's; the value is stored in taskbillNo.
     */
    public void setTaskbillNo(String taskBillNo) {
        this.taskbillNo = taskBillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getAppraiseScore() {
        return appraiseScore;
    }

    /**
     * Any int is accepted; the class sets no range for the score.
     */
    public void setAppraiseScore(int appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public String getAppraiseLabelNos() {
        return appraiseLabelNos;
    }

    /**
     * Label numbers are held as a single String; this class does not join or split several
     * numbers.
     */
    public void setAppraiseLabelNos(String appraiseLabelNos) {
        this.appraiseLabelNos = appraiseLabelNos;
    }

    public String getHabitReceiptTime() {
        return habitReceiptTime;
    }

    /**
     * The receipt time is kept as text and is not parsed or checked as a time.
     */
    public void setHabitReceiptTime(String habitReceiptTime) {
        this.habitReceiptTime = habitReceiptTime;
    }

    public String getAppraiseContent() {
        return appraiseContent;
    }

    public void setAppraiseContent(String appraiseContent) {
        this.appraiseContent = appraiseContent;
    }

    /**
     * Images are also one String, and this class does not parse it.
     */
    public String getAppraiseImages() {
        return appraiseImages;
    }

    public void setAppraiseImages(String appraiseImages) {
        this.appraiseImages = appraiseImages;
    }

    @Override
    public String toString() {
        // Leaves out cityId and userNo. Every other field is printed, with Strings in single
        // quotes and the score bare.
        return "CustomerAppraiseParam{" +
                "driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", taskbillNo='" + taskbillNo + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", appraiseScore=" + appraiseScore +
                ", appraiseLabelNos='" + appraiseLabelNos + '\'' +
                ", habitReceiptTime='" + habitReceiptTime + '\'' +
                ", appraiseContent='" + appraiseContent + '\'' +
                ", appraiseImages='" + appraiseImages + '\'' +
                '}';
    }
}
