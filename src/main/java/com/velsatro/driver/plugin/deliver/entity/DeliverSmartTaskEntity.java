/*
 * Holds one delivery task as a plain bean, with two nested bean types for the task's customers and
 * its inspection nodes. Each field is private and is written only by its setter or by
 * deserialization. Apart from getBatchName and getServiceName, which turn a null into an empty
 * string, each getter returns its field unchanged. getItemType lets a multi-item list adapter
 * choose a row layout for the task from distributeType and dataVersion.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Both nested types are also Serializable, so the customer and node lists can travel with a
 * serialized task as long as the list objects themselves are serializable.
 */
public class DeliverSmartTaskEntity implements Serializable, MultiItemEntity {
    /**
     * This is a list, so a task can carry several site ids. It is null until setSiteId is called,
     * and the getter hands back the same list, so a caller that changes it changes this task.
     */
    private List<Integer> siteId;
    private int siteType;
    private int warehouseId;
    /**
     * Held as a long, unlike arriveTime, which is kept as a String. It stays 0 until set.
     */
    private long deliveryTime;//拉取配送任务的日期时间戳
    private String taskStatus;
    private String routeName;//路线名称
    private String batchName;//批次名称

    private String originAddress;//起点地址

    private String arriveTime;
    private String pickUpNum;
    private String taskbillNo;//作业单号
    private String serviceName;
    /**
     * These box counts are Strings, not numbers, so any arithmetic on them needs parsing first.
     * They stay null when never set.
     */
    private String hasKeyCount;//有钥匙箱
    private String canOpenCount;//能开箱
    private String needTentCount;//需放帐篷箱
    private String normalCount;//正常箱子
    private String notMaintainedCount;//未维护箱子
    /**
     * This list is null until set, and the getter returns the list itself rather than a copy.
     */
    private List<CustomerEntity> customerList;
    private String batchId;
    private int packageNum;
    private String taskName;
    private String startLatitude;
    private String startLongitude;
    private String routeSeq;
    /**
     * getItemType compares this with "3.0" by exact string equality. "3" or "3.00" do not count as
     * a match, and a null value simply fails the test.
     */
    private String dataVersion;
    private int carGroupId;
    private String carNo;
    private int fBatchDelivery;
    private int notUsePaperNum;
    private int checkGoodStatus;
    private String checkVersion;
    /**
     * A new object starts at 0, the first value in the comment above.
     */
    private int signinFlag; //0未打卡 1已打卡 -1打卡异常

    private int totalCustomerNum;//总客户数
    private int totalFinishedNum;//已完成客户数
    private String host;
    private int usePaperNum;
    private boolean isRepleishmentTask;
    private List<NodeEntity> nodeList;//巡检节点
    /**
     * The explicit 0 matches the int default, so the count starts at zero until setPrintTimes is
     * called.
     */
    private int printTimes = 0;

    public List<NodeEntity> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<NodeEntity> nodeList) {
        this.nodeList = nodeList;
    }

    public int getTotalCustomerNum() {
        return totalCustomerNum;
    }

    public void setTotalCustomerNum(int totalCustomerNum) {
        this.totalCustomerNum = totalCustomerNum;
    }

    public int getTotalFinishedNum() {
        return totalFinishedNum;
    }

    public void setTotalFinishedNum(int totalFinishedNum) {
        this.totalFinishedNum = totalFinishedNum;
    }

    public boolean isRepleishmentTask() {
        return isRepleishmentTask;
    }

    public void setRepleishmentTask(boolean repleishmentTask) {
        isRepleishmentTask = repleishmentTask;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    private int distributeType;//任务类型

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Returns "" in place of null, so callers can concatenate or measure the name without a null
     * check. toString reads the field directly and prints null instead.
     */
    public String getBatchName() {
        return batchName == null ? "" : batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getPickUpNum() {
        return pickUpNum;
    }

    public void setPickUpNum(String pickUpNum) {
        this.pickUpNum = pickUpNum;
    }

    /**
     * Both getTaskbillNo and getTaskBillNo read the same taskbillNo field, so either spelling
     * gives the same value. setTaskBillNo and setTaskbillNo likewise both write that one field.
     */
    public String getTaskbillNo() {
        return taskbillNo;
    }

    public String getTaskBillNo() {
        return taskbillNo;
    }

    public void setTaskBillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    /**
     * Same null-to-empty rule as getBatchName: a null serviceName is returned as "".
     */
    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRouteSeq() {
        return routeSeq;
    }

    public void setRouteSeq(String routeSeq) {
        this.routeSeq = routeSeq;
    }

    public String getHasKeyCount() {
        return hasKeyCount;
    }

    public void setHasKeyCount(String hasKeyCount) {
        this.hasKeyCount = hasKeyCount;
    }

    public String getCanOpenCount() {
        return canOpenCount;
    }

    public void setCanOpenCount(String canOpenCount) {
        this.canOpenCount = canOpenCount;
    }

    public String getNeedTentCount() {
        return needTentCount;
    }

    public void setNeedTentCount(String needTentCount) {
        this.needTentCount = needTentCount;
    }

    public String getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(String normalCount) {
        this.normalCount = normalCount;
    }

    public String getNotMaintainedCount() {
        return notMaintainedCount;
    }

    public void setNotMaintainedCount(String notMaintainedCount) {
        this.notMaintainedCount = notMaintainedCount;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public List<CustomerEntity> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerEntity> customerList) {
        this.customerList = customerList;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }


    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    /**
     * A bare id-and-name pair. customerId is an int, so an unset id reads as 0 rather than null.
     */
    public static class CustomerEntity implements Serializable {
        private int customerId;
        private String customerName;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }

    public int getCarGroupId() {
        return carGroupId;
    }

    public void setCarGroupId(int carGroupId) {
        this.carGroupId = carGroupId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getCheckGoodStatus() {
        return checkGoodStatus;
    }

    public void setCheckGoodStatus(int checkGoodStatus) {
        this.checkGoodStatus = checkGoodStatus;
    }

    public String getCheckVersion() {
        return checkVersion;
    }

    public void setCheckVersion(String checkVersion) {
        this.checkVersion = checkVersion;
    }

    public int getfBatchDelivery() {
        return fBatchDelivery;
    }

    public void setfBatchDelivery(int fBatchDelivery) {
        this.fBatchDelivery = fBatchDelivery;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getNotUsePaperNum() {
        return notUsePaperNum;
    }

    public void setNotUsePaperNum(int notUsePaperNum) {
        this.notUsePaperNum = notUsePaperNum;
    }

    public int getUsePaperNum() {
        return usePaperNum;
    }

    public void setUsePaperNum(int usePaperNum) {
        this.usePaperNum = usePaperNum;
    }


    /**
     * Covers only the task-summary and box-count fields. Lists, coordinates, site, warehouse, car,
     * paper and counter fields are left out, and null strings show as null inside the quotes.
     */
    @Override
    public String toString() {
        return "DeliveryTaskInfo{" +
                ", distributeType=" + distributeType +
                ", taskStatus='" + taskStatus + '\'' +
                ", deliveryTime=" + deliveryTime +
                ", routeName='" + routeName + '\'' +
                ", batchName='" + batchName + '\'' +
                ", originAddress='" + originAddress + '\'' +
                ", arriveTime='" + arriveTime + '\'' +
                ", pickUpNum='" + pickUpNum + '\'' +
                ", taskbillNo='" + taskbillNo + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", hasKeyCount='" + hasKeyCount + '\'' +
                ", canOpenCount='" + canOpenCount + '\'' +
                ", needTentCount='" + needTentCount + '\'' +
                ", normalCount='" + normalCount + '\'' +
                ", notMaintainedCount='" + notMaintainedCount + '\'' +
                '}';
    }

    public int getSigninFlag() {
        return signinFlag;
    }

    public void setSigninFlag(int signinFlag) {
        this.signinFlag = signinFlag;
    }

    public List<Integer> getSiteId() {
        return siteId;
    }

    public void setSiteId(List<Integer> siteId) {
        this.siteId = siteId;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }


    /**
     * Returns 1 only when distributeType is exactly 20 and dataVersion is exactly "3.0", and 0
     * otherwise. For example, 20 with "3.0" gives 1, 20 with "2.0" gives 0, and 9 with "3.0" gives
     * 0. Putting the literal first means a null dataVersion yields 0 instead of throwing.
     */
    @Override
    public int getItemType() {
        return distributeType == 20 && "3.0".equals(dataVersion) ? 1 : 0;
    }

    /**
     * A plain node record with no behaviour. The int fields read as 0 and the String fields as
     * null until set.
     */
    public static class NodeEntity implements Serializable {
        private int nodeId;//节点id
        private String nodeName;//节点名称
        private String nodeJobType;//节点作业任务类型
        private int nodeJobSeq;//节点作业顺序
        private int nodeJobStatus;//节点作业状态
        private String node_address;//地址
        private String remark;//备注信息
        private String nodeNo;//编号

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

        public String getNode_address() {
            return node_address;
        }

        public void setNode_address(String node_address) {
            this.node_address = node_address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNodeNo() {
            return nodeNo;
        }

        public void setNodeNo(String nodeNo) {
            this.nodeNo = nodeNo;
        }
    }
}
