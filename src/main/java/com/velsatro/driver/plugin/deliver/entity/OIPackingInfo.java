package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

/**
 * 商品包装物
 */
public class OIPackingInfo implements Serializable {
    private String packingId;//包装物id
    private String packingName;//包装物名称
    private String packingType;//包装物类型
    private int shipmentNum;//出库数量
    private int returnNum;//退回数量
    private int allowReturnNum;//最大可退数量
    private int canRefuseReceive;//是否可单独拒收 0否
    private int packReceiveType;//包装物接收类型
    private transient int returnNumCopy;//调整前的退回数量

    public String getPackingId() {
        return packingId;
    }

    public String getPackingName() {
        return packingName;
    }

    public String getPackingType() {
        return packingType;
    }

    public int getShipmentNum() {
        return shipmentNum;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getAllowReturnNum() {
        return allowReturnNum;
    }

    public int getCanRefuseReceive() {
        return canRefuseReceive;
    }

    public int getPackReceiveType() {
        return packReceiveType;
    }

    /**
     * 记下调整前的退回数量
     */
    public void copyReturnNum() {
        returnNumCopy = returnNum;
    }

    /**
     * 未确认调整时恢复退回数量
     */
    public void revertReturnNum() {
        returnNum = returnNumCopy;
    }
}
