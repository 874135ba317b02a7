/*
 * Caches a per-customer payload string for a taskbill in the t_merchant_map_bean table through
 * ORMLite, keyed by customer id and customer unique key. The dataJson text is stored and returned
 * unchanged, so any parsing or serialising happens in callers.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_merchant_map_bean")
public class MerchantMapBean {

    public static final String FIELD_ID = "_id";
    public static final String COLUMN_CUSTOMER_ID = "receiveCustomerId";
    public static final String COLUMN_TASK_NO = "taskbillNo";
    public static final String COLUMN_DATA_JSON = "dataJson";
    /**
     * This constant has no COLUMN_ prefix but is used the same way, as the column name of
     * customerUniqueKey.
     */
    public static final String CUSTOMER_UNIQUEKEY = "customerUniqueKey";


    /**
     * The database generates id on create. Because id has both a getter and a setter, callers can
     * read the generated key after create and set it to target an existing row.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;
    @DatabaseField(columnName = COLUMN_CUSTOMER_ID)
    private String receiveCustomerId;
    @DatabaseField(columnName = COLUMN_DATA_JSON)
    private String dataJson;
    @DatabaseField(columnName = COLUMN_TASK_NO)
    private String taskbillNo;
    //客户唯一key
    @DatabaseField(columnName = CUSTOMER_UNIQUEKEY)
    private String customerUniqueKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getReceiveCustomerId() {
        return receiveCustomerId;
    }

    public void setReceiveCustomerId(String receiveCustomerId) {
        this.receiveCustomerId = receiveCustomerId;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }


    public String getCustomerUniqueKey() {
        return customerUniqueKey;
    }

    public void setCustomerUniqueKey(String customerUniqueKey) {
        this.customerUniqueKey = customerUniqueKey;
    }
}
