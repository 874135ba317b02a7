/*
 * Holds the goods-first loading list as a three-level tree for an expandable, multi-type list.
 * Each goods entry carries its merchants in companyList, and each merchant carries its goods in
 * normalList. The two upper levels extend BaseExpandNode, so the adapter reaches the next level
 * through getChildNode, which copies the typed child list into a fresh List<BaseNode>; the bottom
 * level returns null because nothing sits under it. Every node reports one of the three constants
 * here as its item type, so one adapter can use a different row layout for each level. Quantities
 * and units are kept as strings, and no parsing or arithmetic happens in these classes.
 */
package com.velsatro.driver.newui.truck.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 装货商品资源
 */
public class TruckGoodsResp {

    /**
     * 货物
     */
    public static final int TRUCK_GOODS_TYPE_GOODS = 1;

    /**
     * 商家
     */
    public static final int TRUCK_GOODS_TYPE_MERCHANT = 2;

    /**
     * 商品
     */
    public static final int TRUCK_GOODS_TYPE_MERCHANT_GOODS = 3;

    /**
     * 货物
     */
    public class TruckGoodsGoodsEntity extends BaseExpandNode implements BaseEntity, MultiItemEntity {
        //类型
        private int type;
        // 类型名称
        private String name;
        //包数
        private String packWeight;
        //包数单位
        private String valuationUnit;
        //个数
        private String sortedNum;
        //个数单位
        private String physicalUnit;
        //商家列表
        private List<TruckGoodsMerchantEntity> companyList;

        /**
         * The stored type is separate from getItemType, which reports TRUCK_GOODS_TYPE_GOODS for
         * this level whatever value is set here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
        }

        public String getValuationUnit() {
            return valuationUnit;
        }

        public void setValuationUnit(String valuationUnit) {
            this.valuationUnit = valuationUnit;
        }

        public String getSortedNum() {
            return sortedNum;
        }

        public void setSortedNum(String sortedNum) {
            this.sortedNum = sortedNum;
        }

        public String getPhysicalUnit() {
            return physicalUnit;
        }

        public void setPhysicalUnit(String physicalUnit) {
            this.physicalUnit = physicalUnit;
        }

        /**
         * The list returned here is the same object getChildNode copies from, so changes made to
         * it show up the next time the adapter asks for children.
         */
        public List<TruckGoodsMerchantEntity> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<TruckGoodsMerchantEntity> companyList) {
            this.companyList = companyList;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // A new list is built on each call because a List<TruckGoodsMerchantEntity> cannot be
            // returned directly as a List<BaseNode>. addAll throws NullPointerException if
            // companyList was never set, so a goods entry with no merchants needs an empty list
            // rather than null.
            List<BaseNode> childNodeList = new ArrayList<>();
            childNodeList.addAll(companyList);
            return childNodeList;
        }

        @Override
        public int getItemType() {
            // This is a fixed constant rather than the type field, so every goods entry is laid
            // out as the top level of the tree.
            return TRUCK_GOODS_TYPE_GOODS;
        }
    }

    /**
     * 商家
     */
    public static class TruckGoodsMerchantEntity extends BaseExpandNode implements BaseEntity, MultiItemEntity {
        //商家id
        private int companySeq;
        //商家名称
        private String companyName;
        //总包数
        private String packWeight;
        // 包数单位
        private String valuationUnit;
        //总个数
        private String sortedNum;
        //个数单位
        private String physicalUnit;
        //普通商品列表
        private List<TruckGoodsMerchantGoodsEntity> normalList;

        /**
         * An int, so a merchant whose id was never set reads as 0.
         */
        public int getCompanySeq() {
            return companySeq;
        }

        public void setCompanySeq(int companySeq) {
            this.companySeq = companySeq;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
        }

        public String getValuationUnit() {
            return valuationUnit;
        }

        public void setValuationUnit(String valuationUnit) {
            this.valuationUnit = valuationUnit;
        }

        public String getSortedNum() {
            return sortedNum;
        }

        public void setSortedNum(String sortedNum) {
            this.sortedNum = sortedNum;
        }

        public String getPhysicalUnit() {
            return physicalUnit;
        }

        public void setPhysicalUnit(String physicalUnit) {
            this.physicalUnit = physicalUnit;
        }

        public List<TruckGoodsMerchantGoodsEntity> getNormalList() {
            return normalList;
        }

        public void setNormalList(List<TruckGoodsMerchantGoodsEntity> normalList) {
            this.normalList = normalList;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // As with the goods level, a missing normalList makes addAll throw
            // NullPointerException, so a merchant with no goods needs an empty list. For example,
            // a merchant holding two goods yields a two-element child list.
            List<BaseNode> childList = new ArrayList<>();
            childList.addAll(normalList);
            return childList;
        }

        @Override
        public int getItemType() {
            // Marks the middle level, so the adapter uses the merchant row layout for these nodes.
            return TRUCK_GOODS_TYPE_MERCHANT;
        }
    }

    /**
     * 商品
     */
    public static class TruckGoodsMerchantGoodsEntity extends BaseNode implements BaseEntity, MultiItemEntity {
        //包数
        private String packWeight;
        //包数单位
        private String valuationUnit;
        //个数
        private String sortedNum;
        //个数单位
        private String physicalUnit;

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
        }

        public String getValuationUnit() {
            return valuationUnit;
        }

        public void setValuationUnit(String valuationUnit) {
            this.valuationUnit = valuationUnit;
        }

        public String getSortedNum() {
            return sortedNum;
        }

        public void setSortedNum(String sortedNum) {
            this.sortedNum = sortedNum;
        }

        public String getPhysicalUnit() {
            return physicalUnit;
        }

        public void setPhysicalUnit(String physicalUnit) {
            this.physicalUnit = physicalUnit;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Null marks this as the bottom of the tree; there is no list below a merchant's goods
            // to expand into.
            return null;
        }

        @Override
        public int getItemType() {
            // Marks the bottom level, so each good under a merchant gets the third row layout.
            return TRUCK_GOODS_TYPE_MERCHANT_GOODS;
        }
    }
}
