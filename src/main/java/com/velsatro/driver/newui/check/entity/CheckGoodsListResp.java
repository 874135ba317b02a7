/*
 * Plain mutable holder for an int status, a list of CheckGoodsBean items and a message string,
 * with one getter and setter per field and no other logic.
 */
package com.velsatro.driver.newui.check.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;

import java.util.List;

public class CheckGoodsListResp implements BaseEntity {

    private int status;
    /**
     * Null until setGoodsList runs, and the getter hands back this same list reference.
     */
    private List<CheckGoodsBean> goodsList;
    private String voiceMsg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CheckGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CheckGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getVoiceMsg() {
        return voiceMsg;
    }

    public void setVoiceMsg(String voiceMsg) {
        this.voiceMsg = voiceMsg;
    }
}
