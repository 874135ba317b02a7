/*
 * Holds the merchant-first loading list as a three-level tree for an expandable, multi-type list.
 * A merchant holds its secondary categories in containerList, and each category holds its goods in
 * goodsList. Merchant and category nodes extend BaseExpandNode and give the adapter their children
 * through getChildNode, which copies the typed list into a new List<BaseNode>; the goods node is a
 * leaf and returns null. Each level reports its own constant as its item type, so the adapter can
 * choose a row layout per level.
 */
package com.velsatro.driver.newui.truck.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.common.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields of its own; it groups the level constants with the three nested node types.
 */
public class TruckMerchantResp {

    /**
     * 商家（根）
     */
    public static final int TRUCK_MERCHANT_TYPE_MERCHANT = 1;

    /**
     * 二级类型
     */
    public static final int TRUCK_MERCHANT_TYPE_TYPE = 2;

    /**
     * 商品
     */
    public static final int TRUCK_MERCHANT_TYPE_GOODS = 3;

    /**
     * 商家（根）
     */
    public static class TruckMerchantMerchantEntity extends BaseExpandNode implements BaseEntity, MultiItemEntity {
        //商家id
        private int companySeq;

        // 商家商品数量
        private String goodsCount;

        //商家名称
        private String companyName;

        //二级管理类型
        private List<TruckMerchantTypeEntity> containerList;

        public int getCompanySeq() {
            return companySeq;
        }

        public void setCompanySeq(int companySeq) {
            this.companySeq = companySeq;
        }

        /**
         * Stored as set and never computed from containerList or goodsList, so nothing here keeps
         * it in step with the nested entries.
         */
        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<TruckMerchantTypeEntity> getContainerList() {
            return containerList;
        }

        public void setContainerList(List<TruckMerchantTypeEntity> containerList) {
            this.containerList = containerList;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // The copy is needed because a List<TruckMerchantTypeEntity> cannot be handed back as
            // a List<BaseNode>. A null containerList makes addAll throw NullPointerException, so a
            // merchant with no categories needs an empty list.
            List<BaseNode> childList = new ArrayList<>();
            childList.addAll(containerList);
            return childList;
        }

        @Override
        public int getItemType() {
            // Top level: merchant rows are drawn with the first layout.
            return TRUCK_MERCHANT_TYPE_MERCHANT;
        }
    }

    /**
     * 二级类型
     */
    public static class TruckMerchantTypeEntity extends BaseExpandNode implements BaseEntity, MultiItemEntity {
        //二级类型
        private String containerName;
        // 商品列表
        private List<TruckMerchantGoodsEntity> goodsList;

        public String getContainerName() {
            return containerName;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public List<TruckMerchantGoodsEntity> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<TruckMerchantGoodsEntity> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public List<BaseNode> getChildNode() {
            List<BaseNode> childList = new ArrayList<>();
            // The same copy-and-widen step as the merchant level. A category with three goods
            // gives three children, and a null goodsList throws NullPointerException.
            childList.addAll(goodsList);
            return childList;
        }

        @Override
        public int getItemType() {
            // Middle level: category rows use the second layout.
            return TRUCK_MERCHANT_TYPE_TYPE;
        }
    }

    /**
     * 商品
     */
    public class TruckMerchantGoodsEntity extends BaseNode implements MultiItemEntity {
        // 商品名称
        private String name;
        //包数
        private String packWeight;
        //包数单位
        private String valuationUnit;
        //个数
        private String sortedNum;
        //个数单位
        private String physicalUnit;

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

        @Override
        public List<BaseNode> getChildNode() {
            // Null ends the tree here; a good has nothing beneath it to expand.
            return null;
        }

        @Override
        public int getItemType() {
            // Bottom level: each good under a category uses the third layout.
            return TRUCK_MERCHANT_TYPE_GOODS;
        }
    }
}
