/*
 * Maps a first-level product category to table t_check_first_type_bean. A row holds the category's
 * name, id and help link, its total item count and checked item count, and a shipLineUniqueKey
 * column. classUniqueKey is the ORMLite id, so the id-based update and createOrUpdate match rows
 * on it. The second-level categoryList is not stored in the table, and a caller has to set it
 * after a bean is loaded.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

@DatabaseTable(tableName = "t_check_first_type_bean")
public class CheckFirstTypeBean extends CheckMultipleEntity implements BaseEntity{

    public class Column{
        public static final String COLUMN_CLASS_NAME = "className";
        public static final String COLUMN_TOTAL_COUNT = "totalCount";
        public static final String COLUMN_CLASS_UNQUEKEY = "classUniqueKey";
        public static final String COLUMN_CLASS_ID = "classId";
        public static final String COLUMN_HELP_URL = "helpUrl";
        public static final String COLUMN_CLASS_CHECKED_COUNT = "classCheckedCount";
    }

    @DatabaseField(columnName = Column.COLUMN_CLASS_NAME)
    private String className; //分类名字

    /**
     * totalCount and classCheckedCount are primitive longs, so a bean given no value holds 0
     * rather than null.
     */
    @DatabaseField(columnName = Column.COLUMN_TOTAL_COUNT)
    private long totalCount; //所有商品

    /**
     * As the id, classUniqueKey identifies the row. Calling create with a key that is already
     * stored violates the key constraint, while createOrUpdate overwrites the existing row.
     */
    @DatabaseField(columnName = Column.COLUMN_CLASS_UNQUEKEY,id = true)
    private String classUniqueKey;

    @DatabaseField(columnName = Column.COLUMN_CLASS_ID)
    private String classId;

    @DatabaseField(columnName = Column.COLUMN_HELP_URL)
    private String helpUrl;

    /**
     * This column has no constant in Column, so code that filters on it must spell the name
     * shipLineUniqueKey itself.
     */
    @DatabaseField(columnName = "shipLineUniqueKey")
    private String shipLineUniqueKey;

    @DatabaseField(columnName = Column.COLUMN_CLASS_CHECKED_COUNT)
    private long classCheckedCount;

    private List<CheckSecondTypeBean> categoryList;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public String getClassUniqueKey() {
        return classUniqueKey;
    }

    public void setClassUniqueKey(String classUniqueKey) {
        this.classUniqueKey = classUniqueKey;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getShipLineUniqueKey() {
        return shipLineUniqueKey;
    }

    public void setShipLineUniqueKey(String shipLineUniqueKey) {
        this.shipLineUniqueKey = shipLineUniqueKey;
    }

    public long getClassCheckedCount() {
        return classCheckedCount;
    }

    public void setClassCheckedCount(long classCheckedCount) {
        this.classCheckedCount = classCheckedCount;
    }

    public List<CheckSecondTypeBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CheckSecondTypeBean> categoryList) {
        this.categoryList = categoryList;
    }
}
