/*
 * Keeps one print counter per waybill number in its own table, waybill_print_times. The unique
 * constraint on waybillNo lets the database hold at most one row per waybill and reject a second
 * insert with the same number.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "waybill_print_times")
public class WaybillItemPrintTimesBean {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_WAYBILL_NO = "waybillNo";
    public static final String COLUMN_WAYBILL_PRINT_TIMES = "waybillPrintTimes";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = COLUMN_WAYBILL_NO, unique = true)
    private String waybillNo;

    /**
     * The initializer and the column default are both 0, so new objects and rows stored without a
     * value start at zero.
     */
    @DatabaseField(columnName = COLUMN_WAYBILL_PRINT_TIMES, dataType = DataType.INTEGER, defaultValue = "0")
    private int waybillPrintTimes = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getWaybillPrintTimes() {
        return waybillPrintTimes;
    }

    /**
     * Takes a total rather than an increment, so callers read, add and write back.
     */
    public void setWaybillPrintTimes(int printTimes) {
        this.waybillPrintTimes = printTimes;
    }
}
