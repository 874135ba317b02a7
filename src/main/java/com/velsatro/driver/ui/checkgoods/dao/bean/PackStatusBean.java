/*
 * ORMLite entity for table t_pack_status_bean, holding one row per box code (the primary key) with
 * an int check status and two long timestamps.
 */
package com.velsatro.driver.ui.checkgoods.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description: 箱子核货状态
 */
@DatabaseTable(tableName = "t_pack_status_bean")
public class PackStatusBean {

    /**
     * These constants let query code name the id and status columns without repeating the strings.
     * The other two columns take their field names as column names.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_STATUS = "status";

    //箱码
    @DatabaseField(id = true, columnName = COLUMN_ID)
    private String id;

    //核货状态
    @DatabaseField(columnName = COLUMN_STATUS)
    private int status;

    //核货时间
    @DatabaseField
    private long checkTime;

    @DatabaseField
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
