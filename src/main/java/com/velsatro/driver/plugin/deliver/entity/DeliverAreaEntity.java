/*
 * Area header node for the tree adapter of the BaseRecyclerViewAdapterHelper library, holding a
 * ship-line code and the goods list under it. Expanding the header shows its goods, because
 * getChildNode returns them as the child nodes. Each good is a WaybillGoodEntity leaf that carries
 * unit, name, code and sorted quantity and weight, and it has no children of its own. The ITEM_
 * constants give integer codes for one header kind and two child kinds.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class DeliverAreaEntity extends BaseExpandNode {

    public static final int ITEM_HEADER = 0;
    public static final int ITEM_CHILD_STANDARD = 1;
    public static final int ITEM_CHILD_PACKAGE = 2;

    private String shipLineCode;

    public String getShipLineCode() {
        return shipLineCode;
    }

    public void setShipLineCode(String shipLineCode) {
        this.shipLineCode = shipLineCode;
    }

    /**
     * Held by reference, so the setter shares the caller's list and later edits to it show up in
     * the next getChildNode call.
     */
    private List<WaybillGoodEntity> goodsList;

    public List<WaybillGoodEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<WaybillGoodEntity> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Builds a fresh list on every call, so a null goodsList gives an empty list, and changes to
     * the returned list never reach goodsList.
     */
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> baseNodes = new ArrayList<>();
        if (goodsList != null) {
            baseNodes.addAll(goodsList);
        }
        return baseNodes;
    }

    /**
     * Leaf node for one sorted good; quantity and weight are whole ints, so fractions cannot be
     * stored.
     */
    public static class WaybillGoodEntity extends BaseNode {
        /**单位*/
        private String physicalUnit;
        /**商品名称 */
        private String skuName;
        /**包装码或SKU码 */
        private String packCode;
        /** 计价单位*/
        private String valuationUnit;
        /** 分拣数量*/
        private int sortedQty;
        /**分拣重量 */
        private int sortedWeight;

        public int getSortedWeight() {
            return sortedWeight;
        }

        public void setSortedWeight(int sortedWeight) {
            this.sortedWeight = sortedWeight;
        }

        public int getSortedQty() {
            return sortedQty;
        }

        public void setSortedQty(int sortedQty) {
            this.sortedQty = sortedQty;
        }

        public String getValuationUnit() {
            return valuationUnit;
        }

        public void setValuationUnit(String valuationUnit) {
            this.valuationUnit = valuationUnit;
        }

        public String getPhysicalUnit() {
            return physicalUnit;
        }

        public void setPhysicalUnit(String physicalUnit) {
            this.physicalUnit = physicalUnit;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPackCode() {
            return packCode;
        }

        public void setPackCode(String packCode) {
            this.packCode = packCode;
        }

        /**
         * Returns null rather than an empty list, marking this node as having no children.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
