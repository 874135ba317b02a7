/*
 * Holds one home task as received for the task list, mostly plain fields with getters and setters.
 * It can turn itself into a CheckingCenterItemVo or a DeliveryTaskInfo. converCheckingCenterItenVo
 * carries ids, site data, header values and verification flags for the goods-location screen.
 * converDeliveryTaskInfo carries a smaller set of batch and route fields. The sign card reads
 * names, counts and the flags siteType, distributeType and directTaskInSiteSortFlag from it to
 * decide what to show. Each converter only reads fields and builds a new object per call.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;
import com.velsatro.driver.newui.delivery.entity.AddtionTaskResp;
import com.velsatro.driver.plugin.deliver.entity.DeliveryTaskInfo;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;

import java.util.List;

public class HomeTaskEntity implements BaseEntity {

    private int status;     //运单流程状态（0全部 1待签到 2待验货、待发货 3待配送 4待卸货 5待收款 6已完成 7已结算 90已取件）
    private String taskbillNo;          //任务单号
    /**
     * Stored unscaled. The sign card multiplies it by 1000 before formatting,
     * converCheckingCenterItenVo passes it as a decimal string, and converDeliveryTaskInfo passes
     * the raw long.
     */
    private long deliveryTime;       //配送日期时间戳
    private String batchName;           //批次名称
    /**
     * Written by both setProdBatchId and setBatchId. It goes into the checking vo as an int under
     * fBatchDelivery and into the delivery info as a string.
     */
    private int batchId;                //配送批次
    private String routeName;           //线路名称
    /**
     * Lands in the checking vo as carGroupId; the delivery info does not receive it.
     */
    private int routeId;            //配送线路
    private String warehouseName;       //仓库名称
    private int warehouseId;       //仓库id
    /**
     * A value of 25 together with siteType 20 hides the package-detail button on the sign card.
     */
    private int distributeType;     //配送方式
    /**
     * Sent with the sign-in request and copied into the delivery info, but not into the checking
     * vo.
     */
    private int newDistributeType;
    private String distributeTypeName;  //配送方式名称
    private int customerNum;        //门店数
    private int packageNum;         //总周转桶数
    private int checkPackageNum;        //已验货周转桶数
    private int processedGoodsPackageNum;     //已操作的生鲜周转桶数（已卸货 / 已取件）
    private int unSortingNum;           //未装车，未分拣数
    private int unDealDiffNum;          //未处理差异单数
    private int needCollectionNum;      //需要收款门店数
    private int pickUpNum;      //需要取件门店数
    private int replenishNum;
    /**
     * Kept as a String even though the listed values are digits, so comparisons must use "1" and
     * not 1.
     */
    private String verifyGoPage;     //选择去核验的跳转页面 1卸货详情2门店列表3差异暂不处理

    private int unFinishedCustomerNum;     //未完成卸货门店数
    private int unFinishedPickUpCustomerNum;     //未完成取件门店数
    private int unFinishedReplenishNum;     //未完成调拨未揽件数

    /**
     * The only count stored as a double, so it can hold fractional quantities.
     */
    private double unReturnWarehouseDetailNums;  //未回仓商品数量

    private int unReceiveReplenishNum;      //未完成调拨未揽收件数

    private double needPayMoney;        //需要收款金额
    private List<WarnInfoEntity> warnInfo;   //司机须知
    private AddtionTaskResp.AddtionTaskEntity additionTask;    //追加列表任务

    /**
     * host and checkVersion are passed only into the checking vo, not into the delivery info.
     */
    private String host;                //请求头host
    private String checkVersion;       //请求头checkVersion
    private int feeAmount;      //领券金额
    /**
     * The sign card compares this with 20 when deciding whether to hide the package-detail button.
     */
    private int siteType;       //领券类型（01-前置仓 02-站点）
    /**
     * May be null when never set; it is handed to the checking vo as the same list reference.
     */
    private List<Integer> siteId;       //领券的仓库或站点;少数情况多个
    /**
     * When this is 1 the sign card hides its package-detail button whatever the distributeType is.
     */
    private int directTaskInSiteSortFlag;       //是否直通车创建任务自带装车状态
    public static final int HOME_TASK_WAYBILL_STATUS_SIGN = 1;
    public static final int HOME_TASK_WAYBILL_STATUS_CHECK = 2;
    public static final int HOME_TASK_WAYBILL_STATUS_DELIVER = 3;
    public static final int HOME_TASK_WAYBILL_STATUS_MONEY = 4;
    public static final int HOME_TASK_WAYBILL_STATUS_DONE = 5;
    public static final int HOME_TASK_WAYBILL_STATUS_EMPTY = 6;
    private int signinFlag;      //是否需要签到
    private int checkGoodStatus;      //是否需要验货用本端 1是需要验货 0是不需要验货 2是无生鲜需要确认
    private int openNewVerifyConfig;      //是否展示新版验货/签到流程 0-关闭 1-开启
    private int distributeStatus;      //配送状态（0 未配送、1 配送中、2 已配送）
    private String taskName;        //任务名称（批次名称）
    private String routeSeq;        //派发单号（线路单号）

    private String waybillNos;  // 订单运单编号，多个逗号分开
    /**
     * Shown in the sign card's total-package slot, with "--" as the fallback text.
     */
    private int vegFruitPackageNum; //蔬果周转件数
    /**
     * Shown in the sign card's process-package slot, with "--" as the fallback text.
     */
    private int meatPackageNum; //生鲜周转件数(新的，区分海鲜)
    private int checkGoodsPageEnum; //核验页层级  1(核验操作页)、2（核验清单页）


    public int getDistributeStatus() {
        return distributeStatus;
    }

    public void setDistributeStatus(int distributeStatus) {
        this.distributeStatus = distributeStatus;
    }

    public String getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(String waybillNos) {
        this.waybillNos = waybillNos;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getBatchName() {
        return batchName;
    }

    /**
     * Writes the same field as setBatchName further down, so a later call to either one overwrites
     * the other.
     */
    public void setProdBatchName(String batchName) {
        this.batchName = batchName;
    }

    public int getBatchId() {
        return batchId;
    }

    /**
     * Writes the same field as setBatchId further down, so a later call to either one overwrites
     * the other.
     */
    public void setProdBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public int getNewDistributeType() {
        return newDistributeType;
    }

    public void setNewDistributeType(int newDistributeType) {
        this.newDistributeType = newDistributeType;
    }

    public String getDistributeTypeName() {
        return distributeTypeName;
    }

    public void setDistributeTypeName(String distributeTypeName) {
        this.distributeTypeName = distributeTypeName;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public int getCheckPackageNum() {
        return checkPackageNum;
    }

    public void setCheckPackageNum(int checkPackageNum) {
        this.checkPackageNum = checkPackageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public int getProcessedGoodsPackageNum() {
        return processedGoodsPackageNum;
    }

    public void setProcessedGoodsPackageNum(int processedGoodsPackageNum) {
        this.processedGoodsPackageNum = processedGoodsPackageNum;
    }

    public int getUnSortingNum() {
        return unSortingNum;
    }

    public void setUnSortingNum(int unSortingNum) {
        this.unSortingNum = unSortingNum;
    }

    public int getUnDealDiffNum() {
        return unDealDiffNum;
    }

    public void setUnDealDiffNum(int unDealDiffNum) {
        this.unDealDiffNum = unDealDiffNum;
    }

    public int getNeedCollectionNum() {
        return needCollectionNum;
    }

    public void setNeedCollectionNum(int needCollectionNum) {
        this.needCollectionNum = needCollectionNum;
    }

    public int getUnFinishedCustomerNum() {
        return unFinishedCustomerNum;
    }

    public int getUnReceiveReplenishNum() {
        return unReceiveReplenishNum;
    }

    public void setUnReceiveReplenishNum(int unReceiveReplenishNum) {
        this.unReceiveReplenishNum = unReceiveReplenishNum;
    }

    public void setUnFinishedCustomerNum(int unFinishedCustomerNum) {
        this.unFinishedCustomerNum = unFinishedCustomerNum;
    }

    public int getUnFinishedPickUpCustomerNum() {
        return unFinishedPickUpCustomerNum;
    }

    public void setUnFinishedPickUpCustomerNum(int unFinishedPickUpCustomerNum) {
        this.unFinishedPickUpCustomerNum = unFinishedPickUpCustomerNum;
    }

    public int getUnFinishedReplenishNum() {
        return unFinishedReplenishNum;
    }

    public void setUnFinishedReplenishNum(int unFinishedReplenishNum) {
        this.unFinishedReplenishNum = unFinishedReplenishNum;
    }

    public double getUnReturnWarehouseDetailNums() {
        return unReturnWarehouseDetailNums;
    }

    public void setUnReturnWarehouseDetailNums(double unReturnWarehouseDetailNums) {
        this.unReturnWarehouseDetailNums = unReturnWarehouseDetailNums;
    }

    public double getNeedPayMoney() {
        return needPayMoney;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public int getPickUpNum() {
        return pickUpNum;
    }

    public void setPickUpNum(int pickUpNum) {
        this.pickUpNum = pickUpNum;
    }

    public int getReplenishNum() {
        return replenishNum;
    }

    public void setReplenishNum(int replenishNum) {
        this.replenishNum = replenishNum;
    }

    public int getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<Integer> getSiteId() {
        return siteId;
    }

    public void setSiteId(List<Integer> siteId) {
        this.siteId = siteId;
    }

    public int getDirectTaskInSiteSortFlag() {
        return directTaskInSiteSortFlag;
    }

    public void setDirectTaskInSiteSortFlag(int directTaskInSiteSortFlag) {
        this.directTaskInSiteSortFlag = directTaskInSiteSortFlag;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getCheckVersion() {
        return checkVersion;
    }

    public void setCheckVersion(String checkVersion) {
        this.checkVersion = checkVersion;
    }

    public AddtionTaskResp.AddtionTaskEntity getAdditionTask() {
        return additionTask;
    }

    public void setAdditionTask(AddtionTaskResp.AddtionTaskEntity additionTask) {
        this.additionTask = additionTask;
    }

    public int getSigninFlag() {
        return signinFlag;
    }

    public void setSigninFlag(int signinFlag) {
        this.signinFlag = signinFlag;
    }

    public int getCheckGoodStatus() {
        return checkGoodStatus;
    }

    public void setCheckGoodStatus(int checkGoodStatus) {
        this.checkGoodStatus = checkGoodStatus;
    }

    public int getOpenNewVerifyConfig() {
        return openNewVerifyConfig;
    }

    public void setOpenNewVerifyConfig(int openNewVerifyConfig) {
        this.openNewVerifyConfig = openNewVerifyConfig;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getRouteSeq() {
        return routeSeq;
    }

    public void setRouteSeq(String routeSeq) {
        this.routeSeq = routeSeq;
    }

    public List<WarnInfoEntity> getWarnInfo() {
        return warnInfo;
    }

    public void setWarnInfo(List<WarnInfoEntity> warnInfo) {
        this.warnInfo = warnInfo;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getVerifyGoPage() {
        return verifyGoPage;
    }

    public void setVerifyGoPage(String verifyGoPage) {
        this.verifyGoPage = verifyGoPage;
    }

    public int getCheckGoodsPageEnum() {
        return checkGoodsPageEnum;
    }

    public void setCheckGoodsPageEnum(int checkGoodsPageEnum) {
        this.checkGoodsPageEnum = checkGoodsPageEnum;
    }

    public int getVegFruitPackageNum() {
        return vegFruitPackageNum;
    }

    public void setVegFruitPackageNum(int vegFruitPackageNum) {
        this.vegFruitPackageNum = vegFruitPackageNum;
    }

    public int getMeatPackageNum() {
        return meatPackageNum;
    }

    public void setMeatPackageNum(int meatPackageNum) {
        this.meatPackageNum = meatPackageNum;
    }

    /**
     * Builds a new vo from 19 fields on every call. Route and warehouse names, counts, money,
     * status and newDistributeType are not carried, so the receiving screen cannot read them from
     * this vo.
     */
    public CheckingCenterItemVo converCheckingCenterItenVo(){
        CheckingCenterItemVo vo = new CheckingCenterItemVo();
        vo.setTaskbillNo(taskbillNo);
        vo.setfBatchDelivery(batchId);
        // String.valueOf keeps the unscaled value, e.g. 1700000000 becomes "1700000000".
        vo.setDeliveryTime(String.valueOf(deliveryTime));
        vo.setCarGroupId(routeId);
        vo.setDistributeType(distributeType);
        vo.setWarehouseId(warehouseId);
        vo.setSiteType(siteType);
        vo.setSiteId(siteId);
        vo.setCheckVersion(checkVersion);
        vo.setHost(host);
        vo.setDirectTaskInSiteSortFlag(directTaskInSiteSortFlag);
        vo.setAdditionTask(additionTask);
        vo.setSigninFlag(signinFlag);
        vo.setOpenNewVerifyConfig(openNewVerifyConfig);
        vo.setBatchName(batchName);
        vo.setTaskName(taskName);
        vo.setRouteSeq(routeSeq);
        vo.setCheckGoodsPageEnum(checkGoodsPageEnum);
        vo.setCheckGoodStatus(checkGoodStatus);
        return vo;
    }

    /**
     * Builds a new DeliveryTaskInfo from eight fields. batchId becomes text, e.g. 12 becomes "12",
     * while deliveryTime stays a long. Route, warehouse, site and header data are left out.
     */
    public DeliveryTaskInfo converDeliveryTaskInfo(){
        DeliveryTaskInfo info = new DeliveryTaskInfo();
        info.setTaskBillNo(taskbillNo);
        info.setDeliveryTime(deliveryTime);
        info.setDistributeType(distributeType);
        info.setBatchId(String.valueOf(batchId));
        info.setNewDistributeType(newDistributeType);
        info.setBatchName(batchName);
        info.setTaskName(taskName);
        info.setRouteSeq(routeSeq);
        return info;
    }
}
