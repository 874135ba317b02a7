/*
 * Forms the top level of a two-level expandable list built on the adapter library's node classes:
 * each order is a BaseExpandNode whose children are its ExternalWaybillEntity nodes. getChildNode
 * copies nodeList into a new list of BaseNode, so the adapter always gets a non-null child list,
 * even when no nodes were set. The remaining members only store the order id, city id and trip
 * number.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:     工单详情响应体
 */

public class ExternalOrderEntity extends BaseExpandNode implements Serializable {

    /**
     *
     * 订单
     */
    public static final int ITEM_EXTERNAL_ORDERID = 0;

    /*
     * 业务平台ID
     */
    private int omcOrderId;

    /*
     * 运单节点
     */
    private List<ExternalWaybillEntity> nodeList;

    /*
     * 城市ID
     */
    private int cityId;
    /*
     * 车次号
     */
    private int distSeq;


    /**
     * Builds a fresh list on every call. With nodeList null it returns an empty list, and with two
     * waybills it returns those two. Adding to or removing from the result leaves nodeList
     * unchanged.
     */
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> list = new ArrayList<>();
        if (nodeList != null) {
            list.addAll(nodeList);
        }
        return  list;
    }


    public int getOmcOrderId() {
        return omcOrderId;
    }

    public void setOmcOrderId(int omcOrderId) {
        this.omcOrderId = omcOrderId;
    }

    /**
     * Returns the stored list itself, which may be null, unlike getChildNode.
     */
    public List<ExternalWaybillEntity> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<ExternalWaybillEntity> nodeList) {
        this.nodeList = nodeList;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistSeq() {
        return distSeq;
    }

    public void setDistSeq(int distSeq) {
        this.distSeq = distSeq;
    }
}
