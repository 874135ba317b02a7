/*
 * Nested Serializable beans: a list of location entries, each holding its own list of unavailable
 * items with integer ids and a required count.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.io.Serializable;
import java.util.List;

public class UnsortCustomerCheckTaskBean implements Serializable {
    public List<GoodsListBean> goodsList;

    /**
     * The nested types must also be Serializable, because Java serialization fails on any
     * reachable object that is not.
     */
    public static class GoodsListBean implements Serializable {
        public String shipLocCode;
        public List<UnavailableListBean> unavailableList;
    }

    public static class UnavailableListBean implements Serializable {
        public int class1Id;
        public int skuId;
        public int ssuId;
        public int requireNum;
        public String name;
        public String unit;
    }
}
