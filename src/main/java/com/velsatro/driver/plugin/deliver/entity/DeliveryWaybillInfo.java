/*
 * Holds one delivery waybill as a serializable record. It carries task and waybill numbers,
 * receiver and pickup-point contact data, payment amounts and status, night and parking-spot
 * settings, assorted 0/1 flags, and two attached lists of OiInfo and PickUpInfo entries. There is
 * no logic beyond getters, setters and toString, so every value is returned exactly as last set,
 * and unset fields stay null, 0, 0L or 0.0. Money amounts, coordinates and most statuses are kept
 * as strings, so parsing and validation fall to callers.
 */
package com.velsatro.driver.plugin.deliver.entity;

import com.velsatro.driver.ui.delivery.entity.PickUpInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 一个投递单 多个派送单（一子单）
 */
public class DeliveryWaybillInfo implements Serializable {
    /**
     * taskbill_no	String	任务单号
     * waybill_no	String	派送单号
     * omc_order_Id	Integer	业务平台订单ID
     * receive_customer_id	String	收货单位编码
     * receive_customer_name	String	收货单位名称
     * receive_longitude	String	收货单位收货经度
     * receive_latitude	String	收货单位收货纬度
     * receiver_phone	String	联系电话
     * receiver_detail_address	String	详细地址
     * amount_pay	String	客户应付金额
     * amount_payed	string	已收金额
     * pay_status	String	付款状态
     * pay_way	String	付款方式
     * receiver_name	String	联系人姓名
     * waybill_status	string	配送单状态
     * distribute_type	Integer	装车类型
     * dist_seq	String	投配序号
     * o_i	List	oi列表
     */

    //0:否;1:是
    public static final int UNABLE_DELIVERY = 0;
    //0:否;1:是
    public static final int ENABLE_DELIVERY = 1;

    /**
     * Task bill number, held as a plain string with no format check, and null until setTaskbillNo
     * is called.
     */
    private String taskbillNo;
    private String waybillNo;
    /**
     * Order id kept as a String, while ExternalOrderEntity stores its own omcOrderId as an int, so
     * matching the two needs a conversion such as Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    private String omcOrderId;
    private String receiveCustomerId;
    private String receiveCustomerName;
    private String receiverPhone;
    private String payWay;
    private String receiverDetailAddress;
    /**
     * Amount due and amount received are strings, not numbers, so any arithmetic or comparison on
     * them needs parsing by the caller, and either may be null or empty.
     */
    private String amountPay;
    private String amountPayed;
    private String payStatus;
    private String waybillStatus;
    private String distSeq;
    /**
     * Receiver coordinates are strings here, whereas the parking-spot coordinates further down are
     * doubles; this class does no conversion between the two forms.
     */
    private String receiveLatitude;
    private String receiveLongitude;
    /**
     * Loading type as a primitive int, so it reads 0 when never set.
     */
    private int distributeType;
    /**
     * 买手名称
     */
    private String receiverName;
    /**
     * 配送时装车的时间（暂时用于滚动订单主班车）
     * 对应接口item字段dtd
     */
    private String deliveryTime;

    /**
     * 预计配送时间
     * 对应接口item字段dtd
     * 此字段为String; 示例：1900-01-01 00:00:00
     */
    private String expectReceiveTime;
    /**
     * 0.否 1.是
     * 对应接口item字段
     */
    private int isDistributeNight;
    /**
     * 相关备注
     * 对应接口item字段
     */
    private String remark;
    /**
     * 类型标记
     * 对应接口item字段
     */
    private long tag;

    /**
     * The accessors for isReturnAllOi come before its declaration, which Java permits for fields;
     * the flag defaults to 0.
     */
    public int getIsReturnAllOi() {
        return isReturnAllOi;
    }

    public void setIsReturnAllOi(int isReturnAllOi) {
        this.isReturnAllOi = isReturnAllOi;
    }

    private int isReturnAllOi;

    public String getPickupSiteName() {
        return pickupSiteName;
    }

    public void setPickupSiteName(String pickupSiteName) {
        this.pickupSiteName = pickupSiteName;
    }

    public String getPickupSiteAddress() {
        return pickupSiteAddress;
    }

    public void setPickupSiteAddress(String pickupSiteAddress) {
        this.pickupSiteAddress = pickupSiteAddress;
    }

    public String getPickupLinkPhone() {
        return pickupLinkPhone;
    }

    public void setPickupLinkPhone(String pickupLinkPhone) {
        this.pickupLinkPhone = pickupLinkPhone;
    }

    public String getPickupLinkMan() {
        return pickupLinkMan;
    }

    public void setPickupLinkMan(String pickupLinkMan) {
        this.pickupLinkMan = pickupLinkMan;
    }

    public String getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public String getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    /**
     * 取货点名称
     */
    private String pickupSiteName;
    /**
     * 取货点地址
     */
    private String pickupSiteAddress;
    /**
     * 取货点联系方式
     */
    private String pickupLinkPhone;
    /**
     * 取货点联系人
     */
    private String pickupLinkMan;
    /**
     * 取货点纬度
     */
    private String pickupLatitude;
    /**
     * 取货点经度
     */
    private String pickupLongitude;


    /**
     * 收货人姓名(中间存储)
     */
    private String receiverNameDetail;
    /**
     * 收货人电话(中间存储)
     */
    private String receiverPhoneDetail;
    /**
     * 收货人详细地址(中间存储)
     */
    private String receiverDetailAddressDetail;
    /**
     * 收货人经度(中间存储)
     */
    private String receiveLongitudeDetail;
    /**
     * 收货人纬度(中间存储)
     */
    private String receiveLatitudeDetail;


    public int getIsOpenBatchReturn() {
        return isOpenBatchReturn;
    }

    public void setIsOpenBatchReturn(int isOpenBatchReturn) {
        this.isOpenBatchReturn = isOpenBatchReturn;
    }

    /**
     * 是否允许批量操作：0:否;1:是
     */
    private int isOpenBatchReturn;

    public int getAppOrderSource() {
        return appOrderSource;
    }

    public void setAppOrderSource(int appOrderSource) {
        this.appOrderSource = appOrderSource;
    }

    /**
     * 投递单订单来源
     */
    private int appOrderSource;

    public int getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(int orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    /**
     * 订单支付类型
     */
    private int orderPaymentType;

    /**
     * 投递单订单来源
     */
    private String orderSource;
    /**
     * 上传图片后，0元标志展示
     */
    private String receiveCustomerPaperFlagStr;

    /**
     * 夜间配送类型 1.正常; 2.夜间
     * 对应接口item字段
     */
    private String nightDistributeType;

    /**
     * No-cash flag as a plain int; it defaults to 0 and no range is checked.
     */
    public int getIsNoCashPay() {
        return isNoCashPay;
    }

    public void setIsNoCashPay(int isNoCashPay) {
        this.isNoCashPay = isNoCashPay;
    }

    /**
     * 是否为免收款
     */
    private int isNoCashPay;

    public int getCanReplenish() {
        return canReplenish;
    }

    public void setCanReplenish(int canReplenish) {
        this.canReplenish = canReplenish;
    }

    /**
     * 是否可补0元
     */
    private int canReplenish;

    /**
     * 是否动态配货
     */
    private int isPromise;

    public int getIsToC() {
        return isToC;
    }

    public void setIsToC(int isToC) {
        this.isToC = isToC;
    }

    /**
     * 是否To C（是否个人客户）
     */
    private int isToC;

    /**
     * 是否关键客户
     */
    private int keyCount;

    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    /**
     * Print count starts at 0 for a new object; nothing in this class increments it, so any new
     * count must be written back through setPrintTimes.
     */
    private int printTimes = 0;
    /**
     * 是否VIP客户（"0","否","1","是"）
     */
    private int isKeyCustomer;

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    /**
     * 支付方式名称
     */
    private String payWayName;

    /**
     * Transport status is a free string with no fixed set of values defined in this class.
     */
    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    /**
     * 起点站配送
     */
    private String transportStatus;
    /**
     * 是否收发件人隐藏手机号: 0-非隐藏， 1-隐藏
     */
    private String hiddenPrice;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /*
        批次号
     */
    private String batchId;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Last shipping time as a long, read and written unchanged; a 0 here means the setter was
     * never called or was given 0.
     */
    public long getRealDeliveryTime() {
        return realDeliveryTime;
    }

    public void setRealDeliveryTime(long realDeliveryTime) {
        this.realDeliveryTime = realDeliveryTime;
    }

    /*
    最后发货时间(Start Tash)
     */
    private long realDeliveryTime;

    /**
     * Vehicle info is kept as one raw string, and no structure is parsed out of it here.
     */
    public String getTaxiInfos() {
        return taxiInfos;
    }

    public void setTaxiInfos(String taxiInfos) {
        this.taxiInfos = taxiInfos;
    }

    /**
     * 小车信息
     */
    private String taxiInfos;



    /*====== 车辆停车点相关字段 start ======*/
    /*
      停车点经度
     */
    private double parkingSpotLongitude;
    /*
      停车点纬度
     */
    private double parkingSpotLatitude;
    /*
      停放点半径
     */
    private double parkingSpotRadius;
    /*
      停放点类型 1.大配区 2.小配区  3.指定区
     */
    private int parkingSpotType;

    /*
      司机来的次数
     */
    private long driverParkingTimes;

    /*
      停放点司机数量
     */
    private long parkingDrivers;

    /*====== 车辆停车点相关字段 end ======*/

    private String isDriverCollection;


    private List<OiInfo> oiDetail;
    private List<PickUpInfo> pickUpBill;

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getOiList; the property name oiList differs from the field name oiDetail.
     */
    public void setOiList(List<OiInfo> oiList) {
        this.oiDetail = oiList;
    }

    /**
     * Returns the stored list, or null if setOiList was never called.
     */
    public List<OiInfo> getOiList() {
        return oiDetail;
    }

    /**
     * Like setOiList, this keeps the given list reference; it is exposed as pickUpList while the
     * field is named pickUpBill.
     */
    public void setPickUpList(List<PickUpInfo> pickUpInfo) {
        this.pickUpBill = pickUpInfo;
    }

    public List<PickUpInfo> getPickUpList() {
        return pickUpBill;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    /**
     * Bulk-order flag as an int; it defaults to 0 and is set independently of every other flag.
     */
    public int getIsBulkorder() {
        return isBulkorder;
    }

    public void setIsBulkorder(int isBulkorder) {
        this.isBulkorder = isBulkorder;
    }

    private int isBulkorder;

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverDetailAddress(String receiverDetailAddress) {
        this.receiverDetailAddress = receiverDetailAddress;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public void setAmountPay(String amountPay) {
        this.amountPay = amountPay;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public void setAmountPayed(String amountPayed) {
        this.amountPayed = amountPayed;
    }

    public String getAmountPayed() {
        return amountPayed;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public String getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(String receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(String receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getOmcOrderId() {
        return omcOrderId;
    }

    public void setOmcOrderId(String omcOrderId) {
        this.omcOrderId = omcOrderId;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public int getIsDistributeNight() {
        return isDistributeNight;
    }

    public void setIsDistributeNight(int isDistributeNight) {
        this.isDistributeNight = isDistributeNight;
    }

    /**
     * Expected time is a plain string in the form shown on the field, for example 1900-01-01
     * 00:00:00; no date parsing happens here.
     */
    public String getExpectReceiveTime() {
        return expectReceiveTime;
    }

    public void setExpectReceiveTime(String expectReceiveTime) {
        this.expectReceiveTime = expectReceiveTime;
    }

    /**
     * Night type is a String ("1" or "2" per the field comment), while isDistributeNight is a
     * separate int flag; the two are set independently and nothing keeps them consistent.
     */
    public String getNightDistributeType() {
        return nightDistributeType;
    }

    public void setNightDistributeType(String nightDistributeType) {
        this.nightDistributeType = nightDistributeType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getIsPromise() {
        return isPromise;
    }

    public void setIsPromise(int isPromise) {
        this.isPromise = isPromise;
    }

    public String getWaybillTaskType() {
        return waybillTaskType;
    }

    public void setWaybillTaskType(String waybillTaskType) {
        this.waybillTaskType = waybillTaskType;
    }

    /**
     * 派送单任务类型:100正向逆向
     */
    private String waybillTaskType;


    /**
     * isKeyCustomer and keyCount are separate ints, and this class keeps no link between them.
     */
    public int getIsKeyCustomer() {
        return isKeyCustomer;
    }

    public void setIsKeyCustomer(int isKeyCustomer) {
        this.isKeyCustomer = isKeyCustomer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Type tag stored as a long; its bits are not interpreted in this class.
     */
    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    /**
     * The getter and setter for hiddenPrice are named hidden_price, so JavaBeans-style
     * introspection sees the property as hidden_price, not hiddenPrice.
     */
    public String getHidden_price() {
        return this.hiddenPrice;
    }

    public void setHidden_price(String hiddenPrice) {
        this.hiddenPrice = hiddenPrice;
    }

    /**
     * Parking-spot values are primitive doubles, so an unset spot reads as 0.0 latitude, longitude
     * and radius rather than null, and these getters alone cannot tell it apart from a real 0.0.
     */
    public double getParkingSpotLongitude() {
        return parkingSpotLongitude;
    }

    public void setParkingSpotLongitude(double parkingSpotLongitude) {
        this.parkingSpotLongitude = parkingSpotLongitude;
    }

    public double getParkingSpotLatitude() {
        return parkingSpotLatitude;
    }

    public void setParkingSpotLatitude(double parkingSpotLatitude) {
        this.parkingSpotLatitude = parkingSpotLatitude;
    }

    public double getParkingSpotRadius() {
        return parkingSpotRadius;
    }

    public void setParkingSpotRadius(double parkingSpotRadius) {
        this.parkingSpotRadius = parkingSpotRadius;
    }

    /**
     * The field comment gives parking spot type as 1, 2 or 3; 0 means it was never set, since
     * nothing here validates the range.
     */
    public int getParkingSpotType() {
        return parkingSpotType;
    }

    public void setParkingSpotType(int parkingSpotType) {
        this.parkingSpotType = parkingSpotType;
    }

    public long getDriverParkingTimes() {
        return driverParkingTimes;
    }

    public void setDriverParkingTimes(long driverParkingTimes) {
        this.driverParkingTimes = driverParkingTimes;
    }

    public long getParkingDrivers() {
        return parkingDrivers;
    }

    public void setParkingDrivers(long parkingDrivers) {
        this.parkingDrivers = parkingDrivers;
    }

    public String getReceiveCustomerPaperFlagStr() {
        return receiveCustomerPaperFlagStr;
    }

    public void setReceiveCustomerPaperFlagStr(String receiveCustomerPaperFlagStr) {
        this.receiveCustomerPaperFlagStr = receiveCustomerPaperFlagStr;
    }

    public String getDistSeq() {
        return distSeq;
    }

    public void setDistSeq(String distSeq) {
        this.distSeq = distSeq;
    }

    /**
     * The ...Detail receiver fields are separate copies with their own setters; nothing in this
     * class keeps them in step with receiverName, receiverPhone, receiverDetailAddress or the
     * receive coordinates.
     */
    public String getReceiverNameDetail() {
        return receiverNameDetail;
    }

    public void setReceiverNameDetail(String receiverNameDetail) {
        this.receiverNameDetail = receiverNameDetail;
    }

    public String getReceiverPhoneDetail() {
        return receiverPhoneDetail;
    }

    public void setReceiverPhoneDetail(String receiverPhoneDetail) {
        this.receiverPhoneDetail = receiverPhoneDetail;
    }

    public String getReceiverDetailAddressDetail() {
        return receiverDetailAddressDetail;
    }

    public void setReceiverDetailAddressDetail(String receiverDetailAddressDetail) {
        this.receiverDetailAddressDetail = receiverDetailAddressDetail;
    }

    public String getReceiveLongitudeDetail() {
        return receiveLongitudeDetail;
    }

    public void setReceiveLongitudeDetail(String receiveLongitudeDetail) {
        this.receiveLongitudeDetail = receiveLongitudeDetail;
    }

    public String getReceiveLatitudeDetail() {
        return receiveLatitudeDetail;
    }

    public void setReceiveLatitudeDetail(String receiveLatitudeDetail) {
        this.receiveLatitudeDetail = receiveLatitudeDetail;
    }

    /**
     * Delivery-enable flag, meant for comparison with UNABLE_DELIVERY (0) and ENABLE_DELIVERY (1);
     * a fresh object reports 0, which equals UNABLE_DELIVERY until setIsEnableDelivery(1) is
     * called.
     */
    public int getIsEnableDelivery() {
        return isEnableDelivery;
    }

    public void setIsEnableDelivery(int isEnableDelivery) {
        this.isEnableDelivery = isEnableDelivery;
    }

    private int isEnableDelivery;

    public String getIsDriverCollection() {
        return isDriverCollection;
    }

    public void setIsDriverCollection(String isDriverCollection) {
        this.isDriverCollection = isDriverCollection;
    }

    /**
     * Builds a debug string from a fixed subset of fields; the pickup-point, parking-spot and
     * ...Detail fields and most flags are left out, and a newly added field does not appear here
     * unless it is written in.
     */
    @Override
    public String toString() {
        // A null string prints as the text null inside quotes, for example taskbillNo='null';
        // oiDetail and pickUpBill print through their own toString, and the receiver name, phone
        // and address appear in full in the output.
        return "DeliveryWaybillInfo{" +
                "taskbillNo='" + taskbillNo + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", omcOrderId='" + omcOrderId + '\'' +
                ", receiveCustomerId='" + receiveCustomerId + '\'' +
                ", receiveCustomerName='" + receiveCustomerName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverDetailAddress='" + receiverDetailAddress + '\'' +
                ", amountPay='" + amountPay + '\'' +
                ", amountPayed='" + amountPayed + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", distSeq='" + distSeq + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", waybillStatus='" + waybillStatus + '\'' +
                ", payWay='" + payWay + '\'' +
                ", oiDetail=" + oiDetail +
                ", pickUpBill=" + pickUpBill +
                ", receiveLatitude='" + receiveLatitude + '\'' +
                ", receiveLongitude='" + receiveLongitude + '\'' +
                ", distributeType=" + distributeType +
                ", isDistributeNight=" + isDistributeNight +
                ", keyCount=" + keyCount +
                ", nightDistributeType='" + nightDistributeType + '\'' +
                ", isBulkorder=" + isBulkorder +
                ", batchId='" + batchId + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", hiddenPrice='" + hiddenPrice + '\'' +
                ", expectReceiveTime='" + expectReceiveTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }


}
