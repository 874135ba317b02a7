/*
 * Response carrying one int count, which reads 0 until setMasReturnCount is called.
 */
package com.velsatro.driver.plugin.deliver.entity.response;

public class StoreReturnCountResponse {

    private int masReturnCount;

    public int getMasReturnCount() {
        return masReturnCount;
    }

    public void setMasReturnCount(int masReturnCount) {
        this.masReturnCount = masReturnCount;
    }
}
