/*
 * Serializable bean that carries a weight, three money amounts and a list of ReduceReasonInfo
 * entries through plain getters and setters, with no checks or arithmetic of its own.
 */
package com.velsatro.driver.ui.delivery.entity;

import java.io.Serializable;
import java.util.List;

public class ReduceStartInfo implements Serializable {

    /**
     * All amounts are Strings, so nothing here parses or rounds them; a caller must convert them
     * before comparing or adding.
     */
    private String distributeWeight;
    private String totalMoney;
    private String reduceMoney;
    private String reduceMaxMoney;

    /**
     * Null until set; the getter hands back the very list that was stored, so changes made through
     * it are seen by every holder of this bean.
     */
    private List<ReduceReasonInfo> reduceReasonList;

    public String getDistributeWeight() {
        return distributeWeight;
    }

    public void setDistributeWeight(String distributeWeight) {
        this.distributeWeight = distributeWeight;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public String getReduceMaxMoney() {
        return reduceMaxMoney;
    }

    public void setReduceMaxMoney(String reduceMaxMoney) {
        this.reduceMaxMoney = reduceMaxMoney;
    }

    public List<ReduceReasonInfo> getReduceReasonList() {
        return reduceReasonList;
    }

    public void setReduceReasonList(List<ReduceReasonInfo> reduceReasonList) {
        this.reduceReasonList = reduceReasonList;
    }
}
