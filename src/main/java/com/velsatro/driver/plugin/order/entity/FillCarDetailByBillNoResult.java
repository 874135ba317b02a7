/*
 * Response model for a fill-car detail grouped by waybill. It holds a list of customer rows, each
 * with its waybill number, sort sequence, expected receive time, night-delivery flag and key
 * count. Each customer row nests a list of goods lines with brand, SKU, format, unit, and expected
 * and sorted weights. It extends BaseResult and adds only this two-level list.
 * FillCarDetailByGoodsResult holds the same kind of data nested the other way, with goods as
 * parents and customers as children.
 */
package com.velsatro.driver.plugin.order.entity;

import com.velsatro.driver.network.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class FillCarDetailByBillNoResult extends BaseResult {

    /**
     * The field is named list while the accessors say parentLists. A serializer that maps fields
     * uses the key list, one that maps bean properties uses parentLists, and renaming either side
     * changes the mapping. The value stays null until set, so callers must check it.
     */
    private List<ParentList> list;

    public List<ParentList> getParentLists() {
        return list;
    }

    public void setParentLists(List<ParentList> list) {
        this.list = list;
    }

    /**
     * Static, so each row carries no reference to an enclosing result and can be serialized on its
     * own.
     */
    public static class ParentList implements Serializable {
        private String receiveCustomerName;//客户名称
        private String receiveCustomerId;//客户id
        private String distSeq;//排序号
        private String waybillNo;//运单号

        public int getIsDistributeNight() {
            return isDistributeNight;
        }

        public void setIsDistributeNight(int isDistributeNight) {
            this.isDistributeNight = isDistributeNight;
        }

        public int getKeyCount() {
            return keyCount;
        }

        public void setKeyCount(int keyCount) {
            this.keyCount = keyCount;
        }

        /**
         * Int fields read 0 when never set, so a row without key data looks the same as one with
         * zero keys.
         */
        private int isDistributeNight;
        private int keyCount;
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

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getExpectReceiveTime() {
            return expectReceiveTime;
        }

        public void setExpectReceiveTime(String expectReceiveTime) {
            this.expectReceiveTime = expectReceiveTime;
        }

        public List<SubList> getSubList() {
            return subList;
        }

        public void setSubList(List<SubList> subList) {
            this.subList = subList;
        }

        private String expectReceiveTime; //期望收货时间
        /**
         * Null until set; nothing here turns a missing list into an empty one.
         */
        private List<SubList> subList;

        public static class SubList implements Serializable {
            private String biName;//品牌
            private String skuId;//商品id
            private String skuFormat;//商品规格
            private String skuPriceUnit;//单位
            /**
             * Both weights are Strings, so comparing or summing them needs parsing, and either may
             * be null.
             */
            private String expectWeight;//预估重量
            private String sortingWeight;//分拣重量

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
        }
    }
}
