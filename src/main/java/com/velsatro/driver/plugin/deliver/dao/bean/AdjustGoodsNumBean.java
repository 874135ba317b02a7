/*
 * Maps one row of the t_adjust_good_num_bean table through ORMLite annotations. Each row holds the
 * adjustment figures for one item and is keyed by taskbill number, waybill number and item id. The
 * public column-name constants are the same strings the field annotations use, so query code can
 * refer to them instead of repeating literals. Every value except the generated id is kept as a
 * String, so callers must parse any weight, price or total before doing arithmetic, and a null
 * field is stored as a null column.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_adjust_good_num_bean")
public class AdjustGoodsNumBean {

    /**
     * Primary key column. Because id is declared generatedId, the database assigns its value when
     * a new row is created, and the field stays null on an object that has not been stored yet.
     */
    public static final String FIELD_ID = "_id";

    public static final String COLUMN_OMC_ITEM_ID = "omcitemid";
    public static final String COLUMN_RETURN_WEIGHT = "returnweight";
    public static final String COLUMN_REPLENISHMENT_PRICE = "replenishmentprice";
    public static final String COLUMN_REPLENISHMENT_WEIGHT = "replenishmentweight";
    public static final String COLUMN_REPLENISHMEN_TOTAL = "replenishmentotal";
    public static final String COLUMN_OUTER_PACKAGE = "outerpackage";
    public static final String COLUMN_ACTUAL_WEIGHT = "actualweight";
    public static final String COLUMN_RETURN_REASON = "returnreason";
    public static final String COLUMN_ACTUAL_REASON = "actualreason";
    public static final String COLUMN_ADJUST_REMARK = "column_adjust_remark";

    /**
     * These columns link an adjustment row to its taskbill and waybill. Nothing here enforces
     * uniqueness, so several rows may share the same pair of numbers and even the same item id.
     */
    public static final String COLUMN_TASKBILL_NO = "taskbillNo";
    public static final String COLUMN_WAYBILL_NO = "waybillNo";

    /**
     * No getter or setter exposes id; ORMLite fills it in on create and when reading rows.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;

    @DatabaseField(columnName = COLUMN_TASKBILL_NO)
    private String taskbillNo;

    @DatabaseField(columnName = COLUMN_WAYBILL_NO)
    private String waybillNo;
    @DatabaseField(columnName = COLUMN_OMC_ITEM_ID)
    private String omcitemid;

    /**
     * Weight, price and total figures are text columns. No numeric format is checked on set, and
     * an empty string and null are stored as different values.
     */
    @DatabaseField(columnName = COLUMN_RETURN_WEIGHT)
    private String returnweight;

    @DatabaseField(columnName = COLUMN_REPLENISHMENT_PRICE)
    private String replenishmentprice;

    @DatabaseField(columnName = COLUMN_REPLENISHMENT_WEIGHT)
    private String replenishmentweight;

    @DatabaseField(columnName = COLUMN_REPLENISHMEN_TOTAL)
    private String replenishmentotal;

    @DatabaseField(columnName = COLUMN_ACTUAL_WEIGHT)
    private String actualweight;

    @DatabaseField(columnName = COLUMN_OUTER_PACKAGE)
    private String outerpackage;

    @DatabaseField(columnName = COLUMN_ACTUAL_REASON)
    private String actualreason;

    @DatabaseField(columnName = COLUMN_RETURN_REASON)
    private String returnreason;
    /**
     * The field is named remark, but its column is the one named by COLUMN_ADJUST_REMARK, so
     * queries must use that constant, not the field name.
     */
    @DatabaseField(columnName = COLUMN_ADJUST_REMARK)
    private String remark;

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

    public String getOmcitemid() {
        return omcitemid;
    }

    public void setOmcitemid(String omcitemid) {
        this.omcitemid = omcitemid;
    }

    public String getReturnweight() {
        return returnweight;
    }

    public void setReturnweight(String returnweight) {
        this.returnweight = returnweight;
    }

    public String getReplenishmentprice() {
        return replenishmentprice;
    }

    public void setReplenishmentprice(String replenishmentprice) {
        this.replenishmentprice = replenishmentprice;
    }

    public String getReplenishmentweight() {
        return replenishmentweight;
    }

    public void setReplenishmentweight(String replenishmentweight) {
        this.replenishmentweight = replenishmentweight;
    }

    public String getReplenishmentotal() {
        return replenishmentotal;
    }

    public void setReplenishmentotal(String replenishmentotal) {
        this.replenishmentotal = replenishmentotal;
    }

    public String getOuterpackage() {
        return outerpackage;
    }

    public void setOuterpackage(String outerpackage) {
        this.outerpackage = outerpackage;
    }

    public String getActualweight() {
        return actualweight;
    }

    public void setActualweight(String actualweight) {
        this.actualweight = actualweight;
    }

    public String getReturnreason() {
        return returnreason;
    }

    public void setReturnreason(String returnreason) {
        this.returnreason = returnreason;
    }

    public String getActualreason() {
        return actualreason;
    }

    public void setActualreason(String actualreason) {
        this.actualreason = actualreason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
