/*
 * Holds one shipping-location code and the list of unavailable items attached to it, each typed as
 * XianUnAvaiableResult. The two fields are private and are only read or replaced through the
 * paired getters and setters. The setters store the given reference as is, with no copying or
 * checks.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.List;

public class BuXianNuclearGoodResult {
    /**
     * shipLocCode : F1-01
     * unavailableList : [{"packageCode":"P20525625","ssuName":"牛肉片"},{"packageCode":"P20525625","ssuName":"牛肉片"},{"packageCode":"P20525625","ssuName":"牛肉片"}]
     */

    private String shipLocCode;
    private List<XianUnAvaiableResult> unavailableList;

    public String getShipLocCode() {
        return shipLocCode;
    }

    public void setShipLocCode(String shipLocCode) {
        this.shipLocCode = shipLocCode;
    }

    public List<XianUnAvaiableResult> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<XianUnAvaiableResult> unavailableList) {
        this.unavailableList = unavailableList;
    }

}
