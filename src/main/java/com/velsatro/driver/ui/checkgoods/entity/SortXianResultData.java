/*
 * Carries line and location identifiers, a status string, and two lists, one of company goods
 * entries and one of material entries, through plain accessors.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

public class SortXianResultData {

    private String shipLineCode;
    private String shipLineId;
    private String shipLocCode;
    private String shipLocId;
    /**
     * Status is free text; no values are checked here.
     */
    private String status;

    /**
     * The accessors for this field are getGoodList and setGoodList, without the s, so callers must
     * use those names. The field stays null until set.
     */
    private List<SortXianGoodListResult> goodsList;

    public List<SortXianGoodListResult> getGoodList() {
        return goodsList;
    }

    public void setGoodList(List<SortXianGoodListResult> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Unlike the lists inside each goods entry, this list has no initializer, so getMaterialList
     * returns null until a list is assigned.
     */
    private List<MaterialInfo> materialList;

    public List<MaterialInfo> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialInfo> materialList) {
        this.materialList = materialList;
    }

    public String getShipLineCode() {
        return shipLineCode;
    }

    public void setShipLineCode(String shipLineCode) {
        this.shipLineCode = shipLineCode;
    }


    public String getShipLineId() {
        return shipLineId;
    }

    public void setShipLineId(String shipLineId) {
        this.shipLineId = shipLineId;
    }

    public String getShipLocCode() {
        return shipLocCode;
    }

    public void setShipLocCode(String shipLocCode) {
        this.shipLocCode = shipLocCode;
    }

    public String getShipLocId() {
        return shipLocId;
    }

    public void setShipLocId(String shipLocId) {
        this.shipLocId = shipLocId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
