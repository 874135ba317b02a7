/*
 * Response model for a fill-car detail grouped by goods. Each parent row is one SKU with its three
 * category levels, brand and format. Its subList holds one row per customer with sort sequence,
 * unit, expected and sorted weights, and expected receive time. It extends BaseResult and adds
 * only this list. It mirrors FillCarDetailByBillNoResult with the nesting reversed, though its
 * list accessor is the singular getParentList rather than getParentLists.
 */
package com.velsatro.driver.plugin.order.entity;

import com.velsatro.driver.network.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FillCarDetailByGoodsResult  extends BaseResult {

    /**
     * The field is named list while the accessors say parentList, so field-based and
     * property-based serializers map it to different keys. It stays null until set.
     */
    private List<ParentList> list;

    public List<ParentList> getParentList() {
        return list;
    }

    public void setParentList(List<ParentList> list) {
        this.list = list;
    }



    /**
     * Static and Serializable, so a row can be serialized without its enclosing result.
     */
    public static class ParentList  implements Serializable {

        /**
         * class1Name, class2Name and class3Name are stored independently; nothing here checks that
         * they form a consistent hierarchy.
         */
        private String class1Name;//一级分类

        public String getClass1Name() {
            return class1Name;
        }

        public void setClass1Name(String class1Name) {
            this.class1Name = class1Name;
        }

        private String biName;//品牌
        private String class3Name;//三级分类
        private String skuId;//商品id

        public String getClass3Name() {
            return class3Name;
        }

        public void setClass3Name(String class3Name) {
            this.class3Name = class3Name;
        }

        private String class2Name;//二级分类

        public String getClass2Name() {
            return class2Name;
        }

        public void setClass2Name(String class2Name) {
            this.class2Name = class2Name;
        }

        public String getBiName() {
            return biName;
        }

        public void setBiName(String biName) {
            this.biName = biName;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuFormat() {
            return skuFormat;
        }

        public void setSkuFormat(String skuFormat) {
            this.skuFormat = skuFormat;
        }

        public List<SubList> getSubList() {
            return subList;
        }

        public void setSubList(List<SubList> subList) {
            this.subList = subList;
        }

        private String skuFormat;//商品规格
        /**
         * Null until set; each entry is a customer row for this SKU.
         */
        private List<SubList> subList;

        /**
         * Per-customer row under one SKU. Unlike the by-waybill parent row, it has no waybill
         * number, night-delivery flag or key count.
         */
        public static class SubList implements Serializable {
            private String receiveCustomerName;//客户名称
            private String receiveCustomerId;//客户id
            private String distSeq;//排序号
            private String skuPriceUnit;//单位
            /**
             * Weights are Strings, so any comparison or sum needs parsing and must allow for null.
             */
            private String expectWeight;//预估重量

            private String sortingWeight;//分拣重量

            public String getDistSeq() {
                return distSeq;
            }

            public void setDistSeq(String distSeq) {
                this.distSeq = distSeq;
            }

            public String getReceiveCustomerName() {
                return receiveCustomerName;
            }

            public void setReceiveCustomerName(String receiveCustomerName) {
                this.receiveCustomerName = receiveCustomerName;
            }

            public String getReceiveCustomerId() {
                return receiveCustomerId;
            }

            public void setReceiveCustomerId(String receiveCustomerId) {
                this.receiveCustomerId = receiveCustomerId;
            }

            public String getSkuPriceUnit() {
                return skuPriceUnit;
            }

            public void setSkuPriceUnit(String skuPriceUnit) {
                this.skuPriceUnit = skuPriceUnit;
            }

            public String getExpectWeight() {
                return expectWeight;
            }

            public void setExpectWeight(String expectWeight) {
                this.expectWeight = expectWeight;
            }

            public String getSortingWeight() {
                return sortingWeight;
            }

            public void setSortingWeight(String sortingWeight) {
                this.sortingWeight = sortingWeight;
            }

            public String getExpectReceiveTime() {
                return expectReceiveTime;
            }

            public void setExpectReceiveTime(String expectReceiveTime) {
                this.expectReceiveTime = expectReceiveTime;
            }

            private String expectReceiveTime; //期望收货时间
        }
    }
}
