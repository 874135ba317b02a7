/*
 * Serializable wrapper around a single public list of per-area progress entries, with no logic of
 * its own. Each entry carries area identity and several integer counters. Unset numeric fields
 * default to 0.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class CheckCustomerProgressResult implements Serializable{

    /**
     * confirmList : [{"confirmProgress":1,"lackNum":1,"shippingAreaCode":"A","shippingAreaId":1,"shippingAreaName":"生鲜区","shippingAreaType":1,"sortingProgress":1,"totalExcectNumSku":1}]
     */

    public List<ConfirmListBean> confirmList;

    /**
     * Must implement Serializable as well, because serializing the outer object serializes each
     * list element; a non-serializable element would throw NotSerializableException.
     */
    public static class ConfirmListBean implements Serializable {
        /**
         * confirmProgress : 1
         * lackNum : 1
         * shippingAreaCode : A
         * shippingAreaId : 1
         * shippingAreaName : 生鲜区
         * shippingAreaType : 1
         * sortingProgress : 1
         * totalExcectNumSku : 1
         */

        public int confirmProgress;
        public int lackNum;
        public String shippingAreaCode;
        public int shippingAreaId;
        public String shippingAreaName;
        public int shippingAreaType;
        public int sortingProgress;
        public int totalExcectNumSku;
    }
}
