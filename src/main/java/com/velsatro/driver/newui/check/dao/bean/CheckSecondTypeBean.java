/*
 * Stores one category row through ORMLite in table t_check_second_type_bean, keyed by
 * categoryUniqueKey. Each row holds the category's id and name, its class keys, two sequence
 * values and three long counts of goods, sorted items and checked items. categoryList carries no
 * @DatabaseField, so nested categories exist only in memory and are not restored when a row is
 * read back.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.newui.check.entity.bean.CheckMultipleEntity;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

@DatabaseTable(tableName = "t_check_second_type_bean")
public class CheckSecondTypeBean extends CheckMultipleEntity implements BaseEntity {
    public class Column {
        /**
         * The constant is named for a category sequence, but its value is companySeq, which is the
         * column of the companySeq field.
         */
        public static final String COLUMN_CATEORY_SEQ = "companySeq";
        public static final String COLUMN_CATEORY_UNIQUE_KEY = "categoryUniqueKey";
        public static final String COLUMN_CATEORY_ID = "categoryId";
        public static final String COLUMN_CATEORY_GOODS_COUNT = "categoryGoodsCount";
        public static final String COLUMN_CATEORY_NAME = "categoryName";
        public static final String COLUMN_CATEORY_SORTING_COUNT = "categorySortingCount";
        public static final String COLUMN_CATEORY_CHECKED_COUNT = "categoryCheckedCount";
        public static final String COLUMN_COMPANY_ORDER_SEQ = "companyOrderSeq";
    }

    /**
     * Primary key: ORMLite treats beans with the same categoryUniqueKey as the same row.
     */
    @DatabaseField(columnName = Column.COLUMN_CATEORY_UNIQUE_KEY, id = true)
    private String categoryUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_CATEORY_ID)
    private String categoryId;
    /**
     * classUniqueKey and classId use literal column names and have no Column constant.
     */
    @DatabaseField(columnName = "classUniqueKey")
    private String classUniqueKey;
    @DatabaseField(columnName = "classId")
    private String classId;
    @DatabaseField(columnName = Column.COLUMN_CATEORY_NAME)
    private String categoryName;
    /**
     * Held as a String here, while CheckGoodsBean keeps companySeq as an int.
     */
    @DatabaseField(columnName = Column.COLUMN_CATEORY_SEQ)
    private String companySeq;

    /**
     * These literals equal the matching Column constant values, so either spelling names the same
     * column.
     */
    @DatabaseField(columnName = "categoryGoodsCount")
    private long categoryGoodsCount;
    @DatabaseField(columnName = "categorySortingCount")
    private long categorySortingCount;
    @DatabaseField(columnName = "categoryCheckedCount")
    private long categoryCheckedCount;

    /**
     * Not persisted; it has to be set again after loading whenever the nested list is needed.
     */
    private List<CheckSecondTypeBean> categoryList;
    @DatabaseField(columnName = Column.COLUMN_COMPANY_ORDER_SEQ)
    private int companyOrderSeq;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    public String getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(String companySeq) {
        this.companySeq = companySeq;
    }


    public long getCategoryGoodsCount() {
        return categoryGoodsCount;
    }

    public void setCategoryGoodsCount(long categoryGoodsCount) {
        this.categoryGoodsCount = categoryGoodsCount;
    }

    public long getCategorySortingCount() {
        return categorySortingCount;
    }

    public void setCategorySortingCount(long categorySortingCount) {
        this.categorySortingCount = categorySortingCount;
    }

    public long getCategoryCheckedCount() {
        return categoryCheckedCount;
    }

    public void setCategoryCheckedCount(long categoryCheckedCount) {
        this.categoryCheckedCount = categoryCheckedCount;
    }

    public String getCategoryUniqueKey() {
        return categoryUniqueKey;
    }

    public void setCategoryUniqueKey(String categoryUniqueKey) {
        this.categoryUniqueKey = categoryUniqueKey;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getClassUniqueKey() {
        return classUniqueKey;
    }

    public void setClassUniqueKey(String classUniqueKey) {
        this.classUniqueKey = classUniqueKey;
    }

    public List<CheckSecondTypeBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CheckSecondTypeBean> categoryList) {
        this.categoryList = categoryList;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getCompanyOrderSeq() {
        return companyOrderSeq;
    }

    public void setCompanyOrderSeq(int companyOrderSeq) {
        this.companyOrderSeq = companyOrderSeq;
    }
}
