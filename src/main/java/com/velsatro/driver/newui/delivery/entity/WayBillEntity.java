/*
 * Represents one waybill in a delivery task: payment fields, status codes, many int flags, its
 * distribution sequence and the OiInfo item list. Unlike the other entities here it implements
 * java.io.Serializable, so Java serialization can carry it along with its item list, provided
 * OiInfo is serializable too. Each getter and setter reads or writes one field with no checks, and
 * the fold flag starts true, so a new instance begins folded.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.plugin.deliver.entity.OiInfo;

import java.io.Serializable;
import java.util.List;

public class WayBillEntity implements Serializable {

    /**
     * These match the values held in isEnableDelivery; an int field starts at 0, so a waybill
     * whose flag was never set compares equal to UNABLE_DELIVERY.
     */
    public static final int UNABLE_DELIVERY = 0;//无法取货
    public static final int ENABLE_DELIVERY = 1;//可以取货

    /**
     * Names for the two states of the fold flag, so callers can pass FOLD or UNFOLD to setFold
     * instead of bare booleans.
     */
    public static final boolean FOLD = true;
    public static final boolean UNFOLD = false;

    /**
     * Payment method, status and both amounts are strings; any sum or comparison of amountPay and
     * amountPayed needs parsing first, and the class does not check that the paid amount stays
     * within the amount due.
     */
    private String payWay;
    private String payStatus;
    private String amountPayed;
    private String amountPay;
    private int distributeType;
    private int isOpenBatchReturn; //是否开启批量退货
    /**
     * isDriverCollection is a string while the neighbouring flags are ints, so it must be compared
     * as text rather than as 0 or 1.
     */
    private String isDriverCollection;// 是否是司机代收
    private int isEnableDelivery;// 该运单是否可取货
    /**
     * 运单号
     */
    private String waybillNo;
    /**
     * 运单状态
     */
    private String waybillStatus;
    /**
     * transportStatus is an int code kept apart from the string waybillStatus; the two are set
     * separately and nothing keeps them consistent.
     */
    private int transportStatus;


    private String taskbillNo;
    /**
     * These int flags stay 0 when never set, so an unset flag and an explicit 0 look the same to
     * readers.
     */
    private int canReplenish;
    private int isNoCashPay;
    private int orderPaymentType;
    private int isReturnAllOi;
    private int isToC;
    private int appOrderSource;
    private int photoEnable;
    /**
     * Starts true (FOLD), so a freshly built waybill stays folded until setFold(UNFOLD) is called.
     */
    private boolean fold = true;
    /**
     * Holds the item list by reference; getOiDetail returns that same list, so changes made
     * through it show in this waybill.
     */
    private List<OiInfo> oiDetail;
    /**
     * distSeq is a string here, unlike the int minDistSeq on MerchantMapEntity, so ordering by it
     * compares text unless parsed; for example "10" sorts before "9" as text.
     */
    private String distSeq;
    private int quickWithRemnant;
    private String customerUniqueKey;
    private int isContainsThird;//是否包含第三方Oi
    private int isCancelOi;//是否允许取消Oi

    public int getAppOrderSource() {
        return appOrderSource;
    }

    public void setAppOrderSource(int appOrderSource) {
        this.appOrderSource = appOrderSource;
    }

    public int getCanReplenish() {
        return canReplenish;
    }

    public void setCanReplenish(int canReplenish) {
        this.canReplenish = canReplenish;
    }

    public String getDistSeq() {
        return distSeq;
    }

    public void setDistSeq(String distSeq) {
        this.distSeq = distSeq;
    }

    public int getIsNoCashPay() {
        return isNoCashPay;
    }

    public void setIsNoCashPay(int isNoCashPay) {
        this.isNoCashPay = isNoCashPay;
    }

    public int getIsReturnAllOi() {
        return isReturnAllOi;
    }

    public void setIsReturnAllOi(int isReturnAllOi) {
        this.isReturnAllOi = isReturnAllOi;
    }

    public int getIsToC() {
        return isToC;
    }

    public void setIsToC(int isToC) {
        this.isToC = isToC;
    }

    public int getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(int orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public int getPhotoEnable() {
        return photoEnable;
    }

    public void setPhotoEnable(int photoEnable) {
        this.photoEnable = photoEnable;
    }

    public int getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(int transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public List<OiInfo> getOiDetail() {
        return oiDetail;
    }

    public void setOiDetail(List<OiInfo> oiDetail) {
        this.oiDetail = oiDetail;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public void setAmountPay(String amountPay) {
        this.amountPay = amountPay;
    }

    public String getAmountPayed() {
        return amountPayed;
    }

    public void setAmountPayed(String amountPayed) {
        this.amountPayed = amountPayed;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public int getIsOpenBatchReturn() {
        return isOpenBatchReturn;
    }

    public void setIsOpenBatchReturn(int isOpenBatchReturn) {
        this.isOpenBatchReturn = isOpenBatchReturn;
    }

    public int getIsEnableDelivery() {
        return isEnableDelivery;
    }

    public void setIsEnableDelivery(int isEnableDelivery) {
        this.isEnableDelivery = isEnableDelivery;
    }

    public String getIsDriverCollection() {
        return isDriverCollection;
    }

    public void setIsDriverCollection(String isDriverCollection) {
        this.isDriverCollection = isDriverCollection;
    }

    public int getQuickWithRemnant() {
        return quickWithRemnant;
    }

    public void setQuickWithRemnant(int quickWithRemnant) {
        this.quickWithRemnant = quickWithRemnant;
    }

    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }

    public int getIsContainsThird() {
        return isContainsThird;
    }

    public void setIsContainsThird(int isContainsThird) {
        this.isContainsThird = isContainsThird;
    }

    public int getIsCancelOi() {
        return isCancelOi;
    }

    public void setIsCancelOi(int isCancelOi) {
        this.isCancelOi = isCancelOi;
    }
}
