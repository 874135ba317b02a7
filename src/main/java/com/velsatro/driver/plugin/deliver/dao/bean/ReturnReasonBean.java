/*
 * Holds one return reason, a code and a name, for a taskbill as a row of t_return_reason_bean
 * through ORMLite. The class is Serializable, so the whole object can be passed by Java
 * serialization.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "t_return_reason_bean")
public class ReturnReasonBean implements Serializable {

    public static final String FIELD_ID = "_id";

    public static final String COLUMN_TASK_NO = "taskbillNo";
    public static final String COLUMN_REASON_CODE = "code";
    public static final String COLUMN_REASON_NAME = "name";

    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;


    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;

    @DatabaseField(columnName = COLUMN_REASON_CODE)
    private String code;

    @DatabaseField(columnName = COLUMN_REASON_NAME)
    private String name;

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows.
     */
    public ReturnReasonBean(){

    }
    /**
     * Leaves id null, so the database generates it when the object is created in the table.
     */
    public ReturnReasonBean( String taskbillNo, String code, String name){
        this.taskbillNo = taskbillNo;
        this.code = code;
        this.name = name;

    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
