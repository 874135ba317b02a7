/*
 * Groups a list of CheckGoodsBean items under one goods type number and name, as an expandable
 * parent node whose children are those items. The total and unchecked counts are worked out again
 * from the current goodsList on every call. Because of that, they follow any setGoodsList call or
 * any change made to the list in place.
 */
package com.velsatro.driver.newui.check.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.check.dao.bean.CheckGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单类型商品类型
 */
public class CheckGoodsTypeEntity extends BaseExpandNode implements BaseEntity, MultiItemEntity {

    /**
     * This is the only view type the node reports, and getItemType returns it for every instance.
     */
    public static final int ITEM_GOODS_TYPE = 0;

    @Override
    public int getItemType() {
        return ITEM_GOODS_TYPE;
    }

    private int goodsType;// 商品类型
    private String goodsTypeName;//商品类型名称
    private int goodsCount;//总数
    private int unCheckCount;//未点数
    private List<CheckGoodsBean> goodsList;

    public CheckGoodsTypeEntity(int goodsType, String goodsTypeName, List<CheckGoodsBean> goodsList) {
        this.goodsType = goodsType;
        this.goodsTypeName = goodsTypeName;
        this.goodsList = goodsList;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public int getGoodsCount() {
        // Returns the size of goodsList, or 0 when the list is null.
        return goodsList==null?0:goodsList.size();
    }

    /**
     * Counts only the goods whose getCheckType() is 0. For example, goods with check types 0, 1
     * and 0 give 2, and a null or empty list gives 0.
     */
    public int getUnCheckCount() {
        int count = 0;
        if (null != goodsList && goodsList.size() > 0) {
            for (CheckGoodsBean goods : goodsList) {
                if (goods.getCheckType() == 0)
                    count++;
            }
        }
        return  count;
    }

    public List<CheckGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CheckGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new list on each call, so changes to the returned list do not touch goodsList.
        // goodsList must be non-null here, because addAll of null throws a NullPointerException.
        List<BaseNode> list = new ArrayList<>();
        list.addAll(goodsList);
        return list;
    }
}
