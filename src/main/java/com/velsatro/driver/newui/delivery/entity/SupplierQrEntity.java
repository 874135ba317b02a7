/*
 * Carries a list of supplier ids as boxed Long values, so the list may hold null elements that
 * callers must check before unboxing.
 */
package com.velsatro.driver.newui.delivery.entity;

import com.velsatro.driver.common.entity.BaseEntity;

import java.util.List;

public class SupplierQrEntity implements BaseEntity {
    private List<Long> supplierIdArray;

    public List<Long> getSupplierIdArray() {
        return supplierIdArray;
    }

    public void setSupplierIdArray(List<Long> supplierIdArray) {
        this.supplierIdArray = supplierIdArray;
    }
}
