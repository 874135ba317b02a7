/*
 * Describes one reduction record for delivered goods: received amount and weight, reduced money,
 * reason and remark, a completeness flag, a rejection message and a list of image URLs. Money and
 * weight values are kept as strings exactly as set, so no arithmetic or rounding takes place here.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class GoodsDiscountDetailEntity implements BaseEntity {


    private int    id;
    private String receiveAmount;
    private String reduceMoney;
    private String ssuUnit;
    private String receiveWeight;
    private String reduceReason;
    private String reduceRemark;
    /**
     * id and solId are ints that read 0 when unset, so 0 cannot mark a missing id.
     */
    private int    solId;

    /**
     * 0 :部分减免
     * 1 :全部减免
     */
    private int isComplete;


    //拒绝原因
    private String       reasonMessage;
    /***
     * 签收图片（包含拍摄的单品照片和证据照片）
     */
    private List<String> imageUrls;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getReceiveWeight() {
        return receiveWeight;
    }

    public void setReceiveWeight(String receiveWeight) {
        this.receiveWeight = receiveWeight;
    }

    public int getSolId() {
        return solId;
    }

    public void setSolId(int solId) {
        this.solId = solId;
    }

    /**
     * Returns the stored list itself, which is null until setImageUrls is called. Changes to the
     * returned list change this record.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public String getReduceRemark() {
        return reduceRemark;
    }

    public void setReduceRemark(String reduceRemark) {
        this.reduceRemark = reduceRemark;
    }

    public String getSsuUnit() {
        return ssuUnit;
    }

    public void setSsuUnit(String ssuUnit) {
        this.ssuUnit = ssuUnit;
    }

    /**
     * Any int is accepted, and values other than the two listed on the field are stored without a
     * check. An unset field reads 0, which is the partial case.
     */
    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

}
