/*
 * Maps one shipping area to an ORMLite table and also serves as the expandable parent row of a
 * BRVAH node tree, with its ship lines as the child rows. The annotated fields are stored, but the
 * line list is not, so it has to be set before the node is expanded. getChildNode and getItemType
 * are what the node adapter reads to build and type the rows.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "t_ship_area_bean")
public class ShipAreaBean extends BaseExpandNode implements BaseEntity, MultiItemEntity {
    public static final int ITEM_GOODS_SHIP_AREA = 0;

    @DatabaseField(columnName = Column.COLUMN_SHIPPING_AREA_NAME)
    private String shippingAreaName;
    @DatabaseField(columnName = Column.COLUMN_SHIPPING_AREA_ID)
    private String shippingAreaId;
    /**
     * Primary key column: records with the same unique key map to one row. ShipLineBean stores
     * this same key to tie each line to its area.
     */
    @DatabaseField(columnName = Column.COLUMN_SHIPPING_AREA_UNIQUE_KEY, id = true)
    private String shippingAreaUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_TASK_BILL_NO)
    private String taskbillNo;

    /**
     * Not annotated, so ORMLite neither saves nor loads it; it stays null until setShipLineList is
     * called.
     */
    private List<ShipLineBean> shipLineList;

    public String getShippingAreaName() {
        return shippingAreaName;
    }

    public void setShippingAreaName(String shippingAreaName) {
        this.shippingAreaName = shippingAreaName;
    }

    public String getShippingAreaId() {
        return shippingAreaId;
    }

    public void setShippingAreaId(String shippingAreaId) {
        this.shippingAreaId = shippingAreaId;
    }

    public String getShippingAreaUniqueKey() {
        return shippingAreaUniqueKey;
    }

    public void setShippingAreaUniqueKey(String shippingAreaUniqueKey) {
        this.shippingAreaUniqueKey = shippingAreaUniqueKey;
    }

    public List<ShipLineBean> getShipLineList() {
        return shipLineList;
    }

    public void setShipLineList(List<ShipLineBean> shipLineList) {
        this.shipLineList = shipLineList;
    }

    public String getTaskbillNo() {
        return taskbillNo;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new list on each call, widening the lines to BaseNode. A null line list yields
        // an empty list instead of passing null to addAll.
        List<BaseNode> baseNodeList = new ArrayList<>();
        if (shipLineList != null) {
            baseNodeList.addAll(shipLineList);
        }
        return baseNodeList;
    }

    @Override
    public int getItemType() {
        return ITEM_GOODS_SHIP_AREA;
    }

    /**
     * Column names shared by the field annotations above; they are compile-time constants, as
     * annotation values require.
     */
    public class Column {
        public static final String COLUMN_SHIPPING_AREA_NAME = "shippingAreaName";
        public static final String COLUMN_SHIPPING_AREA_ID = "shippingAreaId";
        public static final String COLUMN_SHIPPING_AREA_UNIQUE_KEY = "shippingAreaUniqueKey";
        public static final String COLUMN_TASK_BILL_NO = "taskbillNo";
    }
}
