/*
 * Keeps a delivery task both as an ORMLite row in t_delivery_task_info and as a Serializable bean,
 * with nested customer and inspection-node types. Only fields marked @DatabaseField become
 * columns. The lists, coordinates, dataVersion, cityId and the other unmarked fields live only in
 * memory, so they come back at their defaults when a row is loaded. Static helpers sort a
 * task-type code string against the TASK_TYPE constants, and getItemType picks a list row layout
 * from distributeType and dataVersion.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.ui.appendgoods.bean.RepleishmentTaskBean;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 <本地数据库>
 */
@DatabaseTable(tableName = "t_delivery_task_info")
public class DeliveryTaskInfo implements Serializable, MultiItemEntity {

    /**
     * Name of the generated id column; the annotation on id uses this constant, so code naming the
     * column through it stays in step with the table.
     */
    public static final String FIELD_ID = "_id";
    /**
     * Column name for taskbillNo, shared with that field's annotation so queries on the task
     * number use the exact stored name.
     */
    public static final String COLUMN_TASK_NO = "taskbillNo";

    /**
     * 自提任务
     */
    public static final String TASK_TYPE_BRANCH = "0";
    /**
     * 送货任务
     */
    public static final String TASK_TYPE_DISTRIBUTION = "9";
    /**
     * 送提任务
     */
    public static final String TASK_TYPE_DISTRIBUTION_TAKE = "10";
    /**
     * 外单任务
     */
    public static final String TASK_TYPE_EXTERNAL = "8";

    /**
     * 混合任务
     */
    public static final String TASK_TYPE_MIXTURE = "-1";

    /**
     * The database assigns this id on insert. Being a Long, it is null on an object that has never
     * been saved.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;//唯一标识id
    /**
     * Stored as a column and also read by getItemType, where only the value 20 together with
     * dataVersion "3.0" gives the special layout.
     */
    @DatabaseField(columnName = "distributeType")
    private int distributeType;//任务类型
    /**
     * Not annotated, so it is never written to the table and is 0 on any loaded row.
     */
    private int newDistributeType;//是否多源 3.0
    @DatabaseField(columnName = "taskStatus")
    private String taskStatus;
    @DatabaseField(columnName = "deliveryTime")
    private long deliveryTime;//拉取配送任务的日期时间戳
    @DatabaseField(columnName = "routeName")
    private String routeName;//路线名称
    @DatabaseField(columnName = "batchName")
    private String batchName;//批次名称

    @DatabaseField(columnName = "originAddress")
    private String originAddress;//起点地址

    @DatabaseField(columnName = "arriveTime")
    private String arriveTime;
    @DatabaseField(columnName = "pickUpNum")
    private String pickUpNum;
    /**
     * Uses COLUMN_TASK_NO rather than a literal, so renaming the constant renames the column too.
     */
    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;//作业单号
    @DatabaseField(columnName = "serviceName")
    private String serviceName;
    /**
     * The box counts are persisted as text columns, so numeric use needs parsing, and an unset
     * count is stored as null.
     */
    @DatabaseField(columnName = "hasKeyCount")
    private String hasKeyCount;//有钥匙箱
    @DatabaseField(columnName = "canOpenCount")
    private String canOpenCount;//能开箱
    @DatabaseField(columnName = "needTentCount")
    private String needTentCount;//需放帐篷箱
    @DatabaseField(columnName = "normalCount")
    private String normalCount;//正常箱子
    @DatabaseField(columnName = "notMaintainedCount")
    private String notMaintainedCount;//未维护箱子

    @DatabaseField(columnName = "batchId")
    private String batchId;
    /**
     * From here on, fields are in memory only, except routeSeq.
     */
    private List<CustomerEntity> customerList;
    private int packageNum;
    private String taskName;
    private String startLatitude;
    private String startLongitude;
    /**
     * Annotated even though it sits among unstored fields, so the route sequence does survive a
     * save and load.
     */
    @DatabaseField(columnName = "routeSeq")
    private String routeSeq;
    /**
     * Not stored, so a task read back from the table has a null dataVersion and getItemType
     * returns 0 for it until dataVersion is set again.
     */
    private String dataVersion;
    private int cityId;

    private int totalCustomerNum;//总客户数
    private int totalFinishedNum;//已完成客户数
    private boolean useNewMenu;
    /**
     * The bean and the boolean below are separate fields. The two setRepleishmentTask overloads
     * are told apart only by argument type, so passing a bean sets this field while passing true
     * or false sets the flag.
     */
    private RepleishmentTaskBean repleishmentTask;
    private boolean isRepleishmentTask;
    private List<NodeEntity> nodeList;//巡检节点
    /**
     * A second node list kept separately from nodeList, with its own getter and setter; neither
     * list is filled from the other here.
     */
    private List<NodeEntity> optNodeList;
    private String consignerType;//0派送1服务2巡检
    private int printTimes = 0;

    public String getConsignerType() {
        return consignerType;
    }

    public void setConsignerType(String consignerType) {
        this.consignerType = consignerType;
    }

    public int getNewDistributeType() {
        return newDistributeType;
    }

    public void setNewDistributeType(int newDistributeType) {
        this.newDistributeType = newDistributeType;
    }

    public List<NodeEntity> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<NodeEntity> nodeList) {
        this.nodeList = nodeList;
    }

    public List<NodeEntity> getOptNodeList() {
        return optNodeList;
    }

    public void setOptNodeList(List<NodeEntity> optNodeList) {
        this.optNodeList = optNodeList;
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

    /**
     * This overload takes the bean. The boolean overload further down writes isRepleishmentTask
     * instead.
     */
    public void setRepleishmentTask(RepleishmentTaskBean repleishmentTask) {
        this.repleishmentTask = repleishmentTask;
    }

    public RepleishmentTaskBean getRepleishmentTask() {
        return repleishmentTask;
    }

    public boolean isUseNewMenu() {
        return useNewMenu;
    }

    public void setUseNewMenu(boolean useNewMenu) {
        this.useNewMenu = useNewMenu;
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
     * Null comes back as "", while toString prints the raw field and shows null.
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
     * Unlike DeliverSmartTaskEntity, only this capitalised spelling exists here, and it reads
     * taskbillNo.
     */
    public String getTaskBillNo() {
        return taskbillNo;
    }

    public void setTaskBillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    /**
     * Same null-to-empty rule as getBatchName.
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

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Includes id, which prints as null before the row has been inserted. Lists and other unstored
     * fields are left out.
     */
    @Override
    public String toString() {
        return "DeliveryTaskInfo{" +
                "id=" + id +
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


    /**
     * Same test as DeliverSmartTaskEntity, but the match value here is 3 rather than 1. For
     * example, 20 with "3.0" gives 3, and 20 with a null dataVersion gives 0.
     */
    @Override
    public int getItemType() {
        return distributeType == 20 && "3.0".equals(dataVersion) ? 3 : 0;
    }

    /**
     * 0自提类型
     *
     * @param type
     * @return
     */
    public static boolean isBranchTask(String type) {
        // Only the external, mixture, distribution and distribution-take codes return false. Every
        // other value returns true, including "0", an unknown code such as "5", and null, since
        // each constant sits on the left of equals and none equals null.
        if (DeliveryTaskInfo.TASK_TYPE_EXTERNAL.equals(type)) {
            return false;
        } else if (DeliveryTaskInfo.TASK_TYPE_MIXTURE.equals(type)) {
            return false;
        } else if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION.equals(type)) {
            return false;
        } else if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION_TAKE.equals(type)) {
            return false;
        }
        // Reached when none of the four codes matched, so the type is treated as a branch task.
        return true;
    }

    /**
     * 0自提类型和-1混合任务
     *
     * @param type
     * @return
     */
    public static boolean isBranchAndMix(String type) {
        // This matches isBranchTask except that the mixture code is not excluded. So "-1" falls
        // through to true, as do "0" and null, while "8", "9" and "10" give false.
        if (DeliveryTaskInfo.TASK_TYPE_EXTERNAL.equals(type)) {
            return false;
        } else if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION.equals(type)) {
            return false;
        } else if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION_TAKE.equals(type)) {
            return false;
        }
        return true;
    }

    /**
     * 9 或者10 送货任务
     *
     * @param type
     * @return
     */
    public static boolean isDistribution(String type) {
        // Exact match on "9" or "10" only. null, "09" or " 9" all return false.
        if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION.equals(type)) {
            return true;
        } else if (DeliveryTaskInfo.TASK_TYPE_DISTRIBUTION_TAKE.equals(type)) {
            return true;
        }
        return false;
    }


    /**
     * A separate type from DeliverSmartTaskEntity.CustomerEntity despite having the same fields,
     * so moving customers between the two classes means copying field by field.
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

    /**
     * This has the same fields as DeliverSmartTaskEntity.NodeEntity plus nodeJobTypeCount and
     * goPage, and is likewise a distinct type.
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
        /**
         * An int, so a node that was never given a count reads as 0.
         */
        private int nodeJobTypeCount;//任务数，基于一个点位可能存在多个作业任务
        /**
         * A String that stays null until setGoPage is called.
         */
        private String goPage;//客户补货跳转判断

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

        public int getNodeJobTypeCount() {
            return nodeJobTypeCount;
        }

        public void setNodeJobTypeCount(int nodeJobTypeCount) {
            this.nodeJobTypeCount = nodeJobTypeCount;
        }

        public String getGoPage() {
            return goPage;
        }

        public void setGoPage(String goPage) {
            this.goPage = goPage;
        }
    }
}
