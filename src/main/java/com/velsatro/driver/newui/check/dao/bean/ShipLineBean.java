/*
 * Maps one ship line to an ORMLite table and acts as a leaf row under a ShipAreaBean in the node
 * tree. Each line keeps its area's unique key in its own column, which is how a stored line is
 * tied back to its area. The annotated fields are stored, while confirmProgress lives only in
 * memory. getItemType returns 1, distinct from the area's 0, so a multi-type adapter can give the
 * two rows different layouts.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

@DatabaseTable(tableName = "t_ship_line_bean")
public class ShipLineBean extends BaseNode implements BaseEntity, MultiItemEntity {
    public static final int ITEM_GOODS_SHIP_LINE = 1;

    @DatabaseField(columnName = Column.COLUMN_SHIPLINE_ID)
    private String shipLineId;
    @DatabaseField(columnName = Column.COLUMN_SHIPLINE_CODE)
    private String shipLineCode;
    /**
     * Primary key of this table, separate from shipLineId and shipLineCode, which are plain
     * columns.
     */
    @DatabaseField(columnName = Column.COLUMN_SHIPLINE_UNIQUE_KEY, id = true)
    private String shipLineUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_STR1)
    private String str1;
    @DatabaseField(columnName = Column.COLUMN_STR2)
    private String str2;
    /**
     * Stored as an int while totalCount is stored as a String, so comparing the two needs a
     * conversion.
     */
    @DatabaseField(columnName = Column.COLUMN_SORTING_PROGRESS)
    private int sortingProgress;
    @DatabaseField(columnName = Column.COLUMN_TOTAL_COUNT)
    private String totalCount;
    @DatabaseField(columnName = Column.COLUMN_ACTION_CONTENT)
    private String actionContent;
    /**
     * The literal name equals ShipAreaBean.Column.COLUMN_SHIPPING_AREA_UNIQUE_KEY. Keep the two
     * equal so both tables name the area key the same way.
     */
    @DatabaseField(columnName = "shippingAreaUniqueKey")
    private String shippingAreaUniqueKey;
    /**
     * Not a database column: it is 0 on any line loaded from the table and holds only what
     * setConfirmProgress wrote on this instance.
     */
    private int confirmProgress;

    public String getShippingAreaUniqueKey() {
        return shippingAreaUniqueKey;
    }

    public void setShippingAreaUniqueKey(String shippingAreaUniqueKey) {
        this.shippingAreaUniqueKey = shippingAreaUniqueKey;
    }

    public int getSortingProgress() {
        return sortingProgress;
    }

    public void setSortingProgress(int sortingProgress) {
        this.sortingProgress = sortingProgress;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    public String getShipLineUniqueKey() {
        return shipLineUniqueKey;
    }

    public void setShipLineUniqueKey(String shipLineUniqueKey) {
        this.shipLineUniqueKey = shipLineUniqueKey;
    }

    public String getShipLineCode() {
        return shipLineCode;
    }

    public void setShipLineCode(String shipLineCode) {
        this.shipLineCode = shipLineCode;
    }

    public String getShipLineId() {
        return shipLineId;
    }

    public void setShipLineId(String shipLineId) {
        this.shipLineId = shipLineId;
    }

    public int getConfirmProgress() {
        return confirmProgress;
    }

    public void setConfirmProgress(int confirmProgress) {
        this.confirmProgress = confirmProgress;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than a list, so the line has no child rows below it.
        return null;
    }

    @Override
    public int getItemType() {
        return ITEM_GOODS_SHIP_LINE;
    }

    /**
     * Column names for the annotations above; the area key column has no constant here.
     */
    public class Column {
        public static final String COLUMN_SHIPLINE_ID = "shipLineId";
        public static final String COLUMN_SHIPLINE_CODE = "shipLineCode";
        public static final String COLUMN_SHIPLINE_UNIQUE_KEY = "shipLineUniqueKey";
        public static final String COLUMN_STR1 = "str1";
        public static final String COLUMN_STR2 = "str2";
        public static final String COLUMN_SORTING_PROGRESS = "sortingProgress";
        public static final String COLUMN_TOTAL_COUNT = "totalCount";
        public static final String COLUMN_ACTION_CONTENT = "actionContent";

    }
}
