/*
 * Maps one row of table t_big_package_details_bean for ORMLite: a product's image, barcode,
 * supplier id and name, product name, weight spec, physical and valuation units, skuId and sorted
 * number. Every field is a String column. Most column names come from the nested Column constants,
 * so query code can use the same strings as the mapping, while uniqueKey is written literally. The
 * class has only getters and setters, which ORMLite and callers use to fill and read the fields.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.ui.entity.BaseEntity;

@DatabaseTable(tableName = "t_big_package_details_bean")
public class BigPackageDetailsBean implements BaseEntity {

    /**
     * Column is a non-static inner class, but its fields are compile-time constant strings. Code
     * can therefore use Column.COLUMN_NAME without an instance, including inside annotations.
     */
    public class Column{
        public static final String COLUMN_IMG = "img";
        public static final String COLUMN_PACK_CODE = "packCode";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_COMPANY_NAME = "companyName";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_PACK_WEIGHT = "packWeight";
        public static final String COLUMN_PHYSICAL_UNIT = "physicalUnit";
        public static final String COLUMN_SKUID = "skuId";
        public static final String COLUMN_SORTED_NUM = "sortedNum";
        public static final String COLUMN_VALUATION_UNIT = "valuationUnit";
    }

    /**
     * uniqueKey is a plain column. No field in this class sets id = true, so ORMLite has no id for
     * this table, and id-based calls such as update, queryForId or createOrUpdate cannot be used
     * with it.
     */
    @DatabaseField(columnName = "uniqueKey")
    private String uniqueKey;

    @DatabaseField(columnName = Column.COLUMN_IMG)
    private String img; //商品图片地址

    @DatabaseField(columnName = Column.COLUMN_PACK_CODE)
    private String packCode; //条码

    @DatabaseField(columnName = Column.COLUMN_COMPANY_ID)
    private String companyId; //供应公司Id

    @DatabaseField(columnName = Column.COLUMN_COMPANY_NAME)
    private String companyName; //供应公司名字

    @DatabaseField(columnName = Column.COLUMN_NAME)
    private String name; //商品名字

    /**
     * Kept as text, so any number inside the spec is neither parsed nor checked when the row is
     * stored.
     */
    @DatabaseField(columnName = Column.COLUMN_PACK_WEIGHT)
    private String packWeight; //规格

    @DatabaseField(columnName = Column.COLUMN_PHYSICAL_UNIT)
    private String physicalUnit; //实物单位

    @DatabaseField(columnName = Column.COLUMN_SKUID)
    private String skuId; //商品skuId

    /**
     * sortedNum is stored as text, so ordering or comparing it in SQL is lexical. For example,
     * "10" sorts before "9" because '1' comes before '9'.
     */
    @DatabaseField(columnName = Column.COLUMN_SORTED_NUM)
    private String sortedNum;

    /**
     * Stored separately from physicalUnit, so the unit a product is priced in can differ from the
     * unit it is counted in.
     */
    @DatabaseField(columnName = Column.COLUMN_VALUATION_UNIT)
    private String valuationUnit; //计价单位

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public String getPhysicalUnit() {
        return physicalUnit;
    }

    public void setPhysicalUnit(String physicalUnit) {
        this.physicalUnit = physicalUnit;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public void setSortedNum(String sortedNum) {
        this.sortedNum = sortedNum;
    }

    public String getValuationUnit() {
        return valuationUnit;
    }

    public void setValuationUnit(String valuationUnit) {
        this.valuationUnit = valuationUnit;
    }
}
