/*
 * Serves as the child node of ExternalOrderEntity in the expandable list: one stop of an external
 * order, with its number, address, contact, expected time, coordinates, city and status.
 * getChildNode returns null, so this node has no children and the tree ends at this level. The
 * status constants name four values, 235, 255, 320 and 345, that nodeStatus can be checked
 * against; an unset status is 0, which matches none of them. ITEM_EXTERNAL_WAYBILL is 1 while
 * ExternalOrderEntity.ITEM_EXTERNAL_ORDERID is 0, so the two item kinds carry distinct numbers.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * Description:     工单子单 细分节点详情信息
 */

public class ExternalWaybillEntity extends BaseNode implements Serializable {


    /**
     * 工单 派送单
     */
    public static final int ITEM_EXTERNAL_WAYBILL = 1;

    /**
     * 节点状态
     */
    public static final int STATUS_END_STATION = 320;
    /**
     * 节点状态
     */
    public static final int STATUS_TAKE = 235;
    /**
     * 节点状态
     */
    public static final int STATUS_TAKE_TO_SEND = 255;
    /**
     * 节点状态
     */
    public static final int STATUS_DONE = 345;

    /*
      串通节点编号
     */
    private String nodeNo;
    /*
      节点编号
     */
    private int nodeId;
    /*
      地址
     */
    private String nodeAddress;
    /*
      联系人电话
     */
    private String contactPhone;
    /*
      联系人姓名
     */
    private String nodeName;
     /*
      预计时间
     */
    private String expectTime;
    /*
      经度
     */
    private String nodeLongitude;
    /*
      纬度
     */
    private String nodeLatitude;
    /*
      城市ID
     */
    private int cityId;

    /**
     * nodeNo is a String while nodeId is an int; they are separate identifiers, each set on its
     * own.
     */
    public String getNodeNo() {
        return nodeNo;
    }

    public void setNodeNo(String nodeNo) {
        this.nodeNo = nodeNo;
    }

    /**
     * 节点状态
     */
    private int nodeStatus;




    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeAddress() {
        return nodeAddress;
    }

    public void setNodeAddress(String nodeAddress) {
        this.nodeAddress = nodeAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * Coordinates are strings, as in the receiver fields of DeliveryWaybillInfo, and are never
     * parsed here.
     */
    public String getNodeLongitude() {
        return nodeLongitude;
    }

    public void setNodeLongitude(String nodeLongitude) {
        this.nodeLongitude = nodeLongitude;
    }

    public String getNodeLatitude() {
        return nodeLatitude;
    }

    public void setNodeLatitude(String nodeLatitude) {
        this.nodeLatitude = nodeLatitude;
    }

    /**
     * cityId repeats the field of the same name on ExternalOrderEntity, and nothing here keeps the
     * two equal.
     */
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns 0 when never set, a value equal to none of STATUS_TAKE (235), STATUS_TAKE_TO_SEND
     * (255), STATUS_END_STATION (320) or STATUS_DONE (345).
     */
    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    /**
     * Null, not an empty list, marks a leaf, so code walking the tree must check for null here,
     * unlike ExternalOrderEntity.getChildNode, which never returns null.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }


}
