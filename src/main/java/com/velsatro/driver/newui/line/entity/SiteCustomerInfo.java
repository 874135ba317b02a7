/*
 * A merchant stop on a station line, with what a row needs to show plus load quotas and action
 * buttons. Apart from the selection flag, every field is read-only.
 */
package com.velsatro.driver.newui.line.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

/**
 * 站线商户
 */
public class SiteCustomerInfo implements BaseEntity {
    //配送顺序
    private String seq;
    //商户名称
    private String customerName;
    //商户颜色
    private String customerColor;
    //订单号
    private String waybillNo;
    //地址
    private String address;
    //货款金额
    private String moneyNum;
    /**
     * Coordinates are strings, so they must be parsed before numeric use.
     */
    private String lat;
    private String lng;
    //是否确认订单 1是
    private int confirmWaybill;
    //载货定额
    private List<SubQuotas> subQuotas;
    //按钮信息
    private List<HandlerButton> buttons;
    //唯一id识别符
    private String unique;
    //是否选中
    private boolean select;

    /**
     * seq is a string, so sorting by it compares text (for example "10" sorts before "2") unless
     * it is parsed first.
     */
    public String getSeq() {
        return seq;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerColor() {
        return customerColor;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getAddress() {
        return address;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * 1 means the waybill is confirmed, per the field note; other values are not given meaning
     * here.
     */
    public int getConfirmWaybill() {
        return confirmWaybill;
    }

    public List<SubQuotas> getSubQuotas() {
        return subQuotas;
    }

    public List<HandlerButton> getButtons() {
        return buttons;
    }

    public String getUnique() {
        return unique;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Selection is the only mutable state on this object.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
