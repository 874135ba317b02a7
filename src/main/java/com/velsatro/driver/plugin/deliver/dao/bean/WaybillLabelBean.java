/*
 * Stores label definitions in t_way_bill_label_bean and decides which labels apply to a waybill.
 * isHit compares a tag bitmask against this label's mask and expected value. customName does
 * double duty: a name starting with "Text" holds label text and an optional color split by "|",
 * and any other name is returned whole as the label URL. The text, color and URL getters derive
 * their values from customName rather than from the unannotated fields.
 */
package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description:Label存储表
 */
@DatabaseTable(tableName = "t_way_bill_label_bean")
public class WaybillLabelBean implements Serializable {

    public static final String FIELD_ID = "_id";
    public static final String COLUMN_CUSTOM_NAME = "customName";
    public static final String COLUMN_MASK = "mask";
    public static final String COLUMN_TAG_VALUE = "tagValue";
    public static final String COLUMN_SHOW_ORDER = "showOrder";
    public static final String COLUMN_KEY_SHOW = "isKeyShow";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = COLUMN_CUSTOM_NAME)
    private String customName;

    @DatabaseField(columnName = COLUMN_MASK)
    private long mask;

    @DatabaseField(columnName = COLUMN_TAG_VALUE)
    private long tagValue;

    /**
     * Not annotated, so ORMLite does not persist these, though Java serialization still carries
     * them.
     */
    private String lableUrl;
    private String lableText;
    private String lableColor;

    @DatabaseField(columnName = COLUMN_SHOW_ORDER)
    private long showOrder;

    @DatabaseField(columnName = COLUMN_KEY_SHOW)
    private long isKeyShow;

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public long getMask() {
        return mask;
    }

    public void setMask(long mask) {
        this.mask = mask;
    }

    public long getTagValue() {
        return tagValue;
    }

    public void setTagValue(long tagValue) {
        this.tagValue = tagValue;
    }

    public long getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(long showOrder) {
        this.showOrder = showOrder;
    }

    public long getIsKeyShow() {
        return isKeyShow;
    }

    public void setIsKeyShow(long isKeyShow) {
        this.isKeyShow = isKeyShow;
    }

    // 是否文本标签
    public boolean isText() {
        // Case-sensitive prefix test; a null customName throws NullPointerException here and in
        // every getter that calls it.
        return customName.startsWith("Text");
    }

    public String getLableText() {
        // Skips the first seven characters and stops at the first "|" if there is one, e.g.
        // "TextXYZHello|#FF0000" has "|" at 12, so substring(7, 12) gives "Hello". The name must
        // be at least seven characters long and any "|" must come at index 7 or later, otherwise
        // substring throws.
        if (isText()) {
            int index = customName.indexOf("|");
            if (index > 0 && index <= customName.length())
                return customName.substring(7, index);
            else
                return customName.substring(7, customName.length());
        } else
            return null;
    }

    public void setLableText(String text) {
        lableText = text;
    }

    /**
     * Returns the raw customName, even for text labels.
     */
    public String getLableUrl() {
        return customName;
    }

    public void setLableUrl(String url) {
        lableUrl = url;
    }

    public String getLableColor() {
        // Returns everything after the first "|", e.g. "#FF0000" for "TextXYZHello|#FF0000"; image
        // labels and text labels without "|" get the fixed grey "#666666".
        if (isText()) {
            int index = customName.indexOf("|");
            if (index > 0 && index <= customName.length())
                return customName.substring(index + 1, customName.length());
            else
                return "#666666";
        } else
            return "#666666";
    }

    public void setLableColor(String color) {
        lableColor = color;
    }

    /**
     * Only the bits set in mask are checked, e.g. mask 0110 and tagValue 0100 match tags 1101
     * (1101 & 0110 = 0100) but not tags 0110; mask 0 with tagValue 0 matches every tag set.
     */
    public boolean isHit(long tags) {
        return (tags & mask) == tagValue;
    }

}
