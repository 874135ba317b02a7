/*
 * Keeps a print counter per taskbill as one row of task_print_times through ORMLite.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 路单打印次数
 */
@DatabaseTable(tableName = "task_print_times")
public class TaskbillPrintTimesBean {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TASKBILL_NO = "taskbillNo";
    public static final String COLUMN_TASKBILL_PRINT_TIMES = "taskbillPrintTimes";

    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    private long id;

    /**
     * The unique constraint allows only one row per taskbill number, so creating a second row with
     * the same number fails; an existing count has to be updated instead.
     */
    @DatabaseField(columnName = COLUMN_TASKBILL_NO, unique = true)
    private String taskbillNo;

    /**
     * The count starts at 0 both in Java and as the column default, so a new row reads 0 until it
     * is set.
     */
    @DatabaseField(columnName = COLUMN_TASKBILL_PRINT_TIMES, dataType = DataType.INTEGER, defaultValue = "0")
    private int taskbillPrintTimes = 0;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }


    public int getTaskbillPrintTimes() {
        return taskbillPrintTimes;
    }

    public void setTaskbillPrintTimes(int taskbillPrintTimes) {
        this.taskbillPrintTimes = taskbillPrintTimes;
    }
}
