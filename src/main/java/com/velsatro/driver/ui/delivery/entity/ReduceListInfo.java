/*
 * Describes one deduction record returned by a list request. It holds the deduction type, goods
 * name and spec, the operator's name and number, a record id, the time and the amount. Every field
 * is a String, including the id, type and amount, so sorting or summing needs parsing first. It is
 * Serializable so a record can be passed as a whole.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;

/**
 * @Description: 请求到的扣点列表
 **/
public class ReduceListInfo implements Serializable{

    /**
     * reduceType : 7
     * biName : 凌风散叶集装箱苹果
     * skuFormat : 13kg/箱
     * solReduceId : 2
     */

    private String reduceType;
    private String biName;
    private String opUserName;
    private String opUserNo;
    private String skuFormat;
    /**
     * Identifies the record; the sample id 2 arrives as text, so compare it with equals rather
     * than as a number.
     */
    private String solReduceId;
    private String reduceTime;
    /**
     * The amount as text: two records with "12" and "3" must be parsed before they can be added to
     * give 15, because concatenating them gives "123".
     */
    private String reduceMoney;

    public String getSolReduceId() {
        return solReduceId;
    }

    public void setSolReduceId(String solReduceId) {
        this.solReduceId = solReduceId;
    }

    public String getBiName() {
        return biName;
    }

    public void setBiName(String biName) {
        this.biName = biName;
    }

    public String getSkuFormat() {
        return skuFormat;
    }

    public void setSkuFormat(String skuFormat) {
        this.skuFormat = skuFormat;
    }

    public String getReduceType() {
        return reduceType;
    }

    public void setReduceType(String reduceType) {
        this.reduceType = reduceType;
    }

    public String getReduceTime() {
        return reduceTime;
    }

    public void setReduceTime(String reduceTime) {
        this.reduceTime = reduceTime;
    }

    public String getOpUserNo() {
        return opUserNo;
    }

    public void setOpUserNo(String opUserNo) {
        this.opUserNo = opUserNo;
    }

    public String getOpUserName() {
        return opUserName;
    }

    public void setOpUserName(String opUserName) {
        this.opUserName = opUserName;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }
}
