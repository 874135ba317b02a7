/*
 * Describes one branch stop on a delivery route. It holds the city, node id, name and code, the
 * job type with its order and status, the address and coordinates, a countdown value, a remark,
 * linked waybill numbers, the consigner type, expected delivery time text and a page indicator. It
 * extends the adapter library's BaseNode so it can sit in a node-based list, and it implements
 * Serializable so it can be passed as a whole object. Apart from getChildNode, every method is a
 * plain getter or setter.
 */
package com.velsatro.driver.ui.delivery.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class DeliverBranchListEntity extends BaseNode implements Serializable {
    /**
     * Public static int values 2 and 3, named for branch waybill and branch distribution items, so
     * they can be compared without an instance.
     */
    public final static int ITEM_BRANCH_WAYBILL = 2;
    public final static int ITEM_BRANCH_DISTRIBUTION = 3;

    
    private int cityId;//        	城市Id
    private int nodeId;//        	网点id
    private String nodeName;//        	网点名称
    private String nodeNo;//        	网点编码
    private String nodeJobType;//        	操作类型
    /**
     * nodeJobSeq and distSeq are two separate int sequence numbers, each set on its own; nothing
     * here keeps them in step.
     */
    private int nodeJobSeq;//        	网点排序序号
    private int nodeJobStatus;//        	状态
    private String nodeAddress;//        	网点地址
    /**
     * Longitude and latitude are strings, so they must be parsed to numbers before any map or
     * distance use.
     */
    private String nodeLongitude;//        	经度
    private String nodeLatitude;//        	维度
    private long nodeCountDown;//        	加单倒计时，为null表示未加单
    private int distSeq;
    private String remark;// 网点备注
    /**
     * All linked waybill numbers arrive in this one string; this class defines no separator and
     * does not split it.
     */
    private String waybillNos;// 网点关联的单号
    private String consignerType;// UNIFY_CONSIGNER 统一发货人 ,其他为非统一发货人
    private String expectTime;// 送货时间文案
    /**
     * The list form of the expected time is set separately from the expectTime text, and nothing
     * here derives one from the other.
     */
    private List<String> expectTimeArray;
    /**
     * Kept as a string, so the page codes in the inline note are compared as text such as "4" and
     * "11", not as ints.
     */
    private String goPage;// 委托点4返回首页 11进入仓库揽件

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeNo() {
        return nodeNo;
    }

    public void setNodeNo(String nodeNo) {
        this.nodeNo = nodeNo;
    }

    public String getNodeJobType() {
        return nodeJobType;
    }

    public void setNodeJobType(String nodeJobType) {
        this.nodeJobType = nodeJobType;
    }

    public int getNodeJobSeq() {
        return nodeJobSeq;
    }

    public void setNodeJobSeq(int nodeJobSeq) {
        this.nodeJobSeq = nodeJobSeq;
    }

    public int getNodeJobStatus() {
        return nodeJobStatus;
    }

    public void setNodeJobStatus(int nodeJobStatus) {
        this.nodeJobStatus = nodeJobStatus;
    }

    public String getNodeAddress() {
        return nodeAddress;
    }

    public void setNodeAddress(String nodeAddress) {
        this.nodeAddress = nodeAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public long getNodeCountDown() {
        return nodeCountDown;
    }

    public void setNodeCountDown(long nodeCountDown) {
        this.nodeCountDown = nodeCountDown;
    }

    /**
     * Returns null, so this node reports no child nodes to the node-based adapter.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getDistSeq() {
        return distSeq;
    }

    public void setDistSeq(int distSeq) {
        this.distSeq = distSeq;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(String waybillNos) {
        this.waybillNos = waybillNos;
    }

    public String getConsignerType() {
        return consignerType;
    }

    public void setConsignerType(String consignerType) {
        this.consignerType = consignerType;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public List<String> getExpectTimeArray() {
        return expectTimeArray;
    }

    public void setExpectTimeArray(List<String> expectTimeArray) {
        this.expectTimeArray = expectTimeArray;
    }

    public String getGoPage() {
        return goPage;
    }

    public void setGoPage(String goPage) {
        this.goPage = goPage;
    }
}
