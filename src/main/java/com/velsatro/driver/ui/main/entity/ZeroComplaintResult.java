/*
 * Holds one integer count of days, which reads 0 until it is set.
 */
package com.velsatro.driver.ui.main.entity;

public class ZeroComplaintResult {

    /**
     * noComplaintDays : 30
     */

    private int noComplaintDays;

    public int getNoComplaintDays() {
        return noComplaintDays;
    }

    public void setNoComplaintDays(int noComplaintDays) {
        this.noComplaintDays = noComplaintDays;
    }
}
