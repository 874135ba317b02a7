/*
 * Maps one ORMLite row of table t_waybill_item_bean, which holds a waybill's item data for a task
 * bill as JSON text together with payment, print, send-time and customer details. The public
 * column-name constants are the same strings the field annotations use, so queries built elsewhere
 * stay in step with the schema. Of the two filling constructors, one sets itemJson and the other
 * sets itemJsonNew plus customerUniqueKey, so a row usually carries only one of the two JSON
 * columns. ORMLite builds instances through the no-arg constructor and fills fields by reflection
 * when it reads rows.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description:数据库运营单表
 */
@DatabaseTable(tableName = "t_waybill_item_bean")
public class WaybillItemBean {

    /**
     * Primary-key column name, shared by the generated id field below; the other constants name
     * the remaining queryable columns.
     */
    public static final String FIELD_ID = "_id";
    public static final String COLUMN_TASK_NO = "taskbillNo";
    public static final String COLUMN_WAYBILL_NO = "waybillNo";
    public static final String COLUMN_ITEM_JSON = "itemJson";
    public static final String COLUMN_ITEM_JSON_NEW = "itemJson_new";
    public static final String COLUMN_ALI_PENDING = "isAlipayPending";
    public static final String COLUMN_ALI_NO = "alipayOrderNo";
    public static final String COLUMN_SEND_TIME = "sendTime";
    public static final String COLUMN_CUSTOMER_ID = "customerId";
    public static final String COLUMN_SORT_ID = "sortId";
    public static final String COLUMN_CUSTOMER_UNIQUEKEY = "customerUniqueKey";

    /**
     * Boxed Long that stays null until the row is inserted, when the database assigns the
     * generated value; no accessor exposes it.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;

    @DatabaseField(columnName = COLUMN_WAYBILL_NO)
    private String waybillNo;

    @DatabaseField(columnName = COLUMN_ITEM_JSON)
    private String itemJson;

    @DatabaseField(columnName = COLUMN_ITEM_JSON_NEW)
    private String itemJsonNew;

    /**
     * Kept as text rather than a boolean, so callers must compare string values to read the
     * pending state.
     */
    @DatabaseField(columnName = COLUMN_ALI_PENDING)
    private String isAlipayPending;

    @DatabaseField(columnName = COLUMN_ALI_NO)
    private String alipayOrderNo;

    /**
     * The money columns are all stored as strings, and this class does no arithmetic or formatting
     * on them.
     */
    @DatabaseField(columnName = "agentArMoney")
    private String agentArMoney;

    @DatabaseField(columnName = "amountPay")
    private String amountPay;

    @DatabaseField(columnName = "malingAmount")
    private String malingAmount;

    /**
     * Plain int, so an object that was never set holds 0.
     */
    @DatabaseField(columnName = "photoEnable", dataType = DataType.INTEGER)
    private int photoEnable;

    /**
     * The column default "0" matches the Java default of an unset int, so new rows and new objects
     * both start uncounted.
     */
    @DatabaseField(columnName = "printTimes", dataType = DataType.INTEGER, defaultValue = "0")
    private int printTimes;

    /**
     * Primitive long, so an unset send time reads as 0, never as null.
     */
    @DatabaseField(columnName = COLUMN_SEND_TIME)
    private long sendTime;

    @DatabaseField(columnName = COLUMN_CUSTOMER_ID)
    private String customerId;

    @DatabaseField(columnName = COLUMN_SORT_ID, dataType = DataType.STRING, defaultValue = "null")
    private String sortId;


    @DatabaseField(columnName = COLUMN_CUSTOMER_UNIQUEKEY)
    private String customerUniqueKey;

    public WaybillItemBean() {
    }

    /**
     * Fills only the itemJson column; itemJsonNew and customerUniqueKey stay null.
     */
    public WaybillItemBean(String taskbillNo, String waybillNo, String itemJson) {
        this.taskbillNo = taskbillNo;
        this.waybillNo = waybillNo;
        this.itemJson = itemJson;
    }


    /**
     * Fills itemJsonNew and the customer key but leaves itemJson null, the reverse of the
     * three-argument constructor.
     */
    public WaybillItemBean(String taskbillNo, String waybillNo, String itemJsonNew, String customerUniqueKey) {
        this.taskbillNo = taskbillNo;
        this.waybillNo = waybillNo;
        this.itemJsonNew = itemJsonNew;
        this.customerUniqueKey = customerUniqueKey;

    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getItemJsonNew() {
        return itemJsonNew;
    }

    public void setItemJsonNew(String itemJsonNew) {
        this.itemJsonNew = itemJsonNew;
    }

    public String getIsAlipayPending() {
        return isAlipayPending;
    }

    public void setIsAlipayPending(String isAlipayPending) {
        this.isAlipayPending = isAlipayPending;
    }

    public String getAlipayOrderNo() {
        return alipayOrderNo;
    }

    public void setAlipayOrderNo(String alipayOrderNo) {
        this.alipayOrderNo = alipayOrderNo;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public void setAmountPay(String amountPay) {
        this.amountPay = amountPay;
    }

    public String getAgentArMoney() {
        return agentArMoney;
    }

    public void setAgentArMoney(String agentArMoney) {
        this.agentArMoney = agentArMoney;
    }

    public String getMalingAmount() {
        return malingAmount;
    }

    public void setMalingAmount(String malingAmount) {
        this.malingAmount = malingAmount;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public int getPhotoEnable() {
        return photoEnable;
    }

    public void setPhotoEnable(int photoEnable) {
        this.photoEnable = photoEnable;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    /**
     * Stores the absolute count; a caller adding one print must read the current value, add one
     * and save the row.
     */
    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    /**
     * Apart from the four-argument constructor, this is the only place the customer key is set.
     */
    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }
}
