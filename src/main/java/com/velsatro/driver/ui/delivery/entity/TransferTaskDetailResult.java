/*
 * Bean holding biAmount, biName and expectWeight as Strings behind getters and setters; any value
 * never set stays null.
 */
package com.velsatro.driver.ui.delivery.entity;

public class TransferTaskDetailResult {

    private String biAmount;
    private String biName;
    private String expectWeight;

    public String getBiAmount() {
        return biAmount;
    }

    public void setBiAmount(String biAmount) {
        this.biAmount = biAmount;
    }

    public String getBiName() {
        return biName;
    }

    public void setBiName(String biName) {
        this.biName = biName;
    }

    public String getExpectWeight() {
        return expectWeight;
    }

    public void setExpectWeight(String expectWeight) {
        this.expectWeight = expectWeight;
    }
}
