/*
 * Records one located point per customer of a taskbill or waybill in the t_mer_chant_location_bean
 * table, together with a boolean sign flag, through ORMLite annotations. Latitude and longitude
 * are held as strings, and the class only carries data between callers and the table.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_mer_chant_location_bean")
public class MerchantLocationBean {

    /**
     * Primary key column. generatedId makes the database assign id on create, and no accessor
     * exposes it.
     */
    public static final String FIELD_ID = "_id";
    public static final String COLUMN_TASK_NO = "taskbillNo";
    public static final String COLUMN_WAYBILL_NO = "waybillNo";
    /**
     * These column names differ from those of the other bean tables, for example customerid rather
     * than receiveCustomerId, so any join or copy between tables must map the columns explicitly.
     */
    public static final String COLUMN_CUSTOMERID = "customerid";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_MERCHANT_SING = "sign";


    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;
    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;
    @DatabaseField(columnName = COLUMN_WAYBILL_NO)
    private String waybillNo;
    @DatabaseField(columnName = COLUMN_CUSTOMERID)
    private String customerid;
    @DatabaseField(columnName = COLUMN_LATITUDE)
    private String latitude;
    @DatabaseField(columnName = COLUMN_LONGITUDE)
    private String longitude;

    /**
     * sign is a primitive boolean, so an object built without calling setSign stores false, never
     * null.
     */
    @DatabaseField(columnName = COLUMN_MERCHANT_SING)
    private boolean sign;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
