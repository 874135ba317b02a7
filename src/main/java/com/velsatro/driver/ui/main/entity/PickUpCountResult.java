/*
 * Holds two pending counts, kept as strings (6 and 1 in the sample above), with no numeric parsing
 * in this class.
 */
package com.velsatro.driver.ui.main.entity;

public class PickUpCountResult {

    /**
     * unFinPickupNum : 6
     * unRegistrationNum : 1
     */

    private String unFinPickupNum;
    private String unRegistrationNum;

    public String getUnFinPickupNum() {
        return unFinPickupNum;
    }

    public void setUnFinPickupNum(String unFinPickupNum) {
        this.unFinPickupNum = unFinPickupNum;
    }

    public String getUnRegistrationNum() {
        return unRegistrationNum;
    }

    public void setUnRegistrationNum(String unRegistrationNum) {
        this.unRegistrationNum = unRegistrationNum;
    }
}
