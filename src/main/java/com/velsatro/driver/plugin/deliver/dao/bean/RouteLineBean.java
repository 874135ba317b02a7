/*
 * Persists one route record of a taskbill in t_route_line_bean. Each record holds start and end
 * coordinates, a steps string, congestionDistance, lightNum, and the customer id, customer name
 * and delivered time. Only taskbillNo and wayBillNo have named column constants. Every other field
 * is annotated without columnName, so ORMLite names its column after the Java field, and renaming
 * such a field changes the column it reads and writes. The class is Serializable and only carries
 * data.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "t_route_line_bean")
public class RouteLineBean implements Serializable {


    public static final String COLUMN_TASK_NO = "taskbillNo";
    /**
     * The waybill column is spelled wayBillNo here, with a capital B, while other tables use
     * waybillNo, so queries on this table must use this constant.
     */
    public static final String COLUMN_WAYBILL_NO = "wayBillNo";

    /**
     * Generated on create. With no columnName given, the column is named id rather than the _id
     * used by the other beans.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;
    @DatabaseField(columnName = COLUMN_WAYBILL_NO)
    private String wayBillNo;
    /**
     * Int columns are 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    @DatabaseField
    private int congestionDistance;
    @DatabaseField
    private int lightNum;
    /**
     * The steps are kept as one opaque string; this class neither builds nor parses it.
     */
    @DatabaseField
    private String steps;
    //起点纬度
    @DatabaseField
    private String startLat;
    //起点经度
    @DatabaseField
    private String startLng;
    //终点纬度
    @DatabaseField
    private String endLat;
    //终点经度
    @DatabaseField
    private String endLng;
    //签收时间
    @DatabaseField
    public String deliveredTime;
    // 客户id
    @DatabaseField
    public String receiveCustomerId;
    //客户名称
    @DatabaseField
    public String receiveCustomerName;

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getWayBillNo() {
        return wayBillNo;
    }

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public int getCongestionDistance() {
        return congestionDistance;
    }

    public void setCongestionDistance(int congestionDistance) {
        this.congestionDistance = congestionDistance;
    }

    public int getLightNum() {
        return lightNum;
    }

    public void setLightNum(int lightNum) {
        this.lightNum = lightNum;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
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
}
