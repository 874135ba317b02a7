/*
 * Stores one customer stop of a taskbill in the t_customer_bean table through ORMLite and turns it
 * into a CustomerInfo from the newui delivery package. Rows are filled through the setters and
 * read back by ORMLite; conver() then copies every persisted field into a fresh CustomerInfo. The
 * column-name constants are shared between the field annotations and any query code. Several of
 * them differ from the Java field names, so the constant, not the field name, decides which column
 * a query must use. Coordinates are kept as strings and flags as ints or a string, with no parsing
 * or validation here.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.newui.delivery.entity.CustomerInfo;

@DatabaseTable(tableName = "t_customer_bean")
public class CustomerBean {

    /**
     * Column names for every persisted field. COLUMN_THUMBNAILS backs the customerFacade field and
     * COLUMN_PHONE_ENABLE backs photoEnable, so a query builder has to use these constants rather
     * than the field names.
     */
    public static final String COLUMN_TASKBILL_NO = "taskbillNo";
    public static final String COLUMN_CUSTOMER_STATUS = "customerStatus";
    public static final String COLUMN_CUSTOMER_ID = "receiveCustomerId";
    public static final String COLUMN_CUSTOMER_NAME = "receiveCustomerName";
    public static final String COLUMN_LATITUDE = "receiveLatitude";
    public static final String COLUMN_LONGITUDE = "receiveLongitude";
    public static final String COLUMN_ADDRESS = "receiverAddress";
    public static final String COLUMN_NAME = "receiverName";
    public static final String COLUMN_PHONE = "receiverPhone";
    public static final String COLUMN_REMARK = "remark";
    public static final String COLUMN_SELLER_ID = "sellerId";
    public static final String COLUMN_SELLER_NAME = "sellerName";
    public static final String COLUMN_SELLER_PHONE = "sellerPhone";
    public static final String COLUMN_THUMBNAILS = "thumbnails";
    public static final String COLUMN_PHONE_ENABLE = "photoEnable";
    public static final String COLUMN_IS_ENABLE_DELIVERY = "isEnableDelivery";
    public static final String COLUMN_IS_DRIVER_COLLECTION = "isDriverCollection";
    public static final String COLUMN_PRIVATE_SEA = "privateSea";
    public static final String COLUMN_CUSTOMER_UNIQUEKEY = "customerUniqueKey";
    public static final String COLUMN_IS_SHOW_DELIVERY_SCAN = "isShowDeliveryScan";


    /**
     * No field is marked id or generatedId, so ORMLite has no id column for this table. Its
     * id-based DAO calls such as queryForId, update or deleteById cannot be used here, and rows
     * have to be matched by column values instead.
     */
    @DatabaseField(columnName = COLUMN_TASKBILL_NO)
    private String taskbillNo;

    @DatabaseField(columnName = COLUMN_CUSTOMER_STATUS)
    private String customerStatus;
    @DatabaseField(columnName = COLUMN_CUSTOMER_ID)
    private String receiveCustomerId;

    @DatabaseField(columnName = COLUMN_CUSTOMER_NAME)
    private String receiveCustomerName;
    /**
     * Latitude and longitude are kept as strings exactly as set. Any conversion to numbers happens
     * outside this class and has to cope with null or empty values.
     */
    @DatabaseField(columnName = COLUMN_LATITUDE)
    private String receiveLatitude;
    @DatabaseField(columnName = COLUMN_LONGITUDE)
    private String receiveLongitude;

    @DatabaseField(columnName = COLUMN_ADDRESS)
    private String receiverAddress;
    @DatabaseField(columnName = COLUMN_NAME)
    private String receiverName;
    @DatabaseField(columnName = COLUMN_PHONE)
    private String receiverPhone;
    @DatabaseField(columnName = COLUMN_REMARK)
    private String remark;
    @DatabaseField(columnName = COLUMN_SELLER_ID)
    private String sellerId;
    @DatabaseField(columnName = COLUMN_SELLER_NAME)
    private String sellerName;
    @DatabaseField(columnName = COLUMN_SELLER_PHONE)
    private String sellerPhone;
    /**
     * Stored under the thumbnails column even though the field and its accessors are named
     * customerFacade; conver() passes it on unchanged.
     */
    @DatabaseField(columnName = COLUMN_THUMBNAILS)
    private String customerFacade;

    /**
     * Int flags are 0 when never set, and that 0 is what gets written to the column and copied by
     * conver(). The code here gives no meaning to particular values.
     */
    @DatabaseField(columnName = COLUMN_PHONE_ENABLE)
    private int photoEnable;
    @DatabaseField(columnName = COLUMN_IS_ENABLE_DELIVERY)
    private int isEnableDelivery;


    /**
     * Unlike the int flags, this flag is a String, so unset means null rather than 0.
     */
    @DatabaseField(columnName = COLUMN_IS_DRIVER_COLLECTION)
    private String isDriverCollection;
    // 是否私海
    @DatabaseField(columnName = COLUMN_PRIVATE_SEA)
    private int privateSea;
    //客户唯一key
    @DatabaseField(columnName = COLUMN_CUSTOMER_UNIQUEKEY)
    private String customerUniqueKey;

    @DatabaseField(columnName = COLUMN_IS_SHOW_DELIVERY_SCAN)
    private int isShowDeliveryScan;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getCustomerFacade() {
        return customerFacade;
    }

    public void setCustomerFacade(String customerFacade) {
        this.customerFacade = customerFacade;
    }

    public int getPhotoEnable() {
        return photoEnable;
    }

    public void setPhotoEnable(int photoEnable) {
        this.photoEnable = photoEnable;
    }

    public int getIsEnableDelivery() {
        return isEnableDelivery;
    }

    public void setIsEnableDelivery(int isEnableDelivery) {
        this.isEnableDelivery = isEnableDelivery;
    }

    public String getIsDriverCollection() {
        return isDriverCollection;
    }

    public void setIsDriverCollection(String isDriverCollection) {
        this.isDriverCollection = isDriverCollection;
    }

    public int getPrivateSea() {
        return privateSea;
    }

    public void setPrivateSea(int privateSea) {
        this.privateSea = privateSea;
    }

    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }

    public int getIsShowDeliveryScan() {
        return isShowDeliveryScan;
    }

    public void setIsShowDeliveryScan(int isShowDeliveryScan) {
        this.isShowDeliveryScan = isShowDeliveryScan;
    }

    /**
     * Builds a new CustomerInfo on each call and passes all twenty persisted fields to the
     * matching setters: strings by reference, ints by value. Nothing is converted, defaulted or
     * checked, so null strings arrive as null. Any field added to this class must be added here as
     * well, or it will be stored but never reach CustomerInfo.
     */
    public CustomerInfo conver() {
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setCustomerStatus(customerStatus);

        customerInfo.setPhotoEnable(photoEnable);
        customerInfo.setReceiveCustomerId(receiveCustomerId);
        customerInfo.setReceiveCustomerName(receiveCustomerName);
        customerInfo.setReceiveLatitude(receiveLatitude);
        customerInfo.setReceiveLongitude(receiveLongitude);
        customerInfo.setReceiverAddress(receiverAddress);
        customerInfo.setReceiverName(receiverName);
        customerInfo.setReceiverPhone(receiverPhone);
        customerInfo.setRemark(remark);
        customerInfo.setSellerId(sellerId);
        customerInfo.setSellerName(sellerName);
        customerInfo.setSellerPhone(sellerPhone);
        customerInfo.setCustomerFacade(customerFacade);
        customerInfo.setTaskbillNo(taskbillNo);
        customerInfo.setIsDriverCollection(isDriverCollection);
        customerInfo.setIsEnableDelivery(isEnableDelivery);
        customerInfo.setPrivateSea(privateSea);
        customerInfo.setCustomerUniqueKey(customerUniqueKey);
        customerInfo.setIsShowDeliveryScan(isShowDeliveryScan);
        return customerInfo;
    }
}
