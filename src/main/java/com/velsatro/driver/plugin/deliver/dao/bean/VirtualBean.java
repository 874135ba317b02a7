package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 虚拟定位/黑名单应用
 */
@DatabaseTable(tableName = "t_virtual_bean")
public class VirtualBean {

    public static final String COLUMN_PACKAGE_NAME = "packageName";
    public static final String COLUMN_APP_NAME = "appName";

    @DatabaseField(id = true, columnName = COLUMN_PACKAGE_NAME)
    private String packageName;

    @DatabaseField(columnName = COLUMN_APP_NAME)
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }
}
