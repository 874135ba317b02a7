/*
 * Describes one goods line that ORMLite stores in table t_check_goods_bean and that the com.chad
 * adapter library shows as a list item, since the class is both a BaseNode and a MultiItemEntity.
 * Fields marked @DatabaseField map to columns named by the inner Column constants;
 * shipLineUniqueKey uses a literal name instead. quickWithRemnant, detailList and labels have no
 * annotation, so ORMLite never reads or writes them and they hold values only in memory.
 * getItemType gives the adapter goodsType as the view type. compareTo orders goods by a weight
 * from isSort and checkType, then by the three class ids, and clone makes a shallow copy.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velsatro.driver.newui.delivery.entity.LabelEntity;
import com.velsatro.driver.ui.entity.BaseEntity;

import java.util.List;

/**
 * 数据库存放的商品信息
 */
@DatabaseTable(tableName = "t_check_goods_bean")
public class CheckGoodsBean extends BaseNode implements BaseEntity, MultiItemEntity, Comparable<CheckGoodsBean>, Cloneable {
    /**
     * Values 1 and 0 of a take-label flag; ALL_CLASS_NAME between them is a display name, not a
     * flag value.
     */
    public static final int CHECK_GOODS_LABEL_TAKE_NEED = 1;
    /**
     * Display name used for the entry that stands for all goods classes.
     */
    public static final String ALL_CLASS_NAME = "全部商品";
    public static final int CHECK_GOODS_LABEL_TAKE_NONE = 0;

    /**
     * 拣货顺序置顶标识
     */
    public static final int CHECK_GOODS_LABEL_SORTING_YES = 1;
    /**
     * Value 0 of the sorting-top flag, paired with CHECK_GOODS_LABEL_SORTING_YES above.
     */
    public static final int CHECK_GOODS_LABEL_SORTING_NONE = 0;

    /**
     * 冷媒标标识
     */
    public static final int CHECK_GOODS_LABEL_PACKAGING_LENGMEI = 1;
    //回收
    public static final int CHECK_GOODS_LABEL_PACKAGING_RECYCLE = 2;
    //周转
    public static final int CHECK_GOODS_LABEL_PACKAGING_ZHOUZHUAN = 3;
    //None
    public static final int CHECK_GOODS_LABEL_PACKAGING_NONE = 0;

    /**
     * 飙升标识
     */
    public static final int CHECK_GOODS_LABEL_SURGE_YES = 1;
    /**
     * Value 0 of the surge flag, paired with CHECK_GOODS_LABEL_SURGE_YES above.
     */
    public static final int CHECK_GOODS_LABEL_SURGE_NONE = 0;

    /**
     * 使用扫码复核
     */
    public static final int GOODS_USE_SCAN_CHECK = 1;
    /**
     * Value 0 of useScanCheck, matching the 0/1 meaning written beside that field.
     */
    public static final int GOODS_USE_NO_SCAN_CHECK = 0;

    /**
     * Values of goodsType. Because getItemType returns goodsType, each of these numbers is also
     * the adapter view type, so a view type registered for 2 covers big-package goods.
     */
    public static final int CHECK_GOODS_TYPE_PACKAGE = 1;//普通
    public static final int CHECK_GOODS_TYPE_BIG_PACKAGE = 2;//大包商品
    public static final int CHECK_GOODS_TYPE_STANDARD = 3;//标品
    public static final int CHECK_GOODS_TYPE_SUPPLIES = 4;//备品

    /**
     * Values of needDriverCheck, as that field's own comment states: 1 means a driver check is
     * needed, 0 means it is not.
     */
    public static final int GOODS_TYPE_CHECK = 1;//需要复核
    public static final int GOODS_TYPE_NO_CHECK = 0;//不需要复核

    /**
     * Weights returned by getCheckTypeOrder. compareTo sorts the lower weight first, so goods that
     * need no check (0) come before goods still to be sorted (1), and those come before goods
     * still to be checked (2).
     */
    private static final int sortOrder = 1;//待排序权重
    private static final int checkOrder = 2;//待复核权重
    private static final int unCheckOrder = 0;//不用复核权重

    private int quickWithRemnant;

    public int getQuickWithRemnant() {
        return quickWithRemnant;
    }

    public void setQuickWithRemnant(int quickWithRemnant) {
        this.quickWithRemnant = quickWithRemnant;
    }

    public class Column {
        public static final String COLUMN_IS_GOODS_CLASS_ID = "goodsClassId";
        public static final String COLUMN_IS_GOODS_CLASS_NAME = "goodsClassName";
        public static final String COLUMN_IS_DRIVER_SORTING = "isDriverSorting";
        public static final String COLUMN_IS_SUPPORT_DRIVER_DIFF = "isSupportDriverDiff";
        public static final String COLUMN_UNIQUE_KEY = "uniqueKey";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_CATEGORY_ID = "categoryId";
        public static final String COLUMN_CLASS_ID = "classId";
        public static final String COLUMN_COMPANY_ID = "companyId";
        public static final String COLUMN_COMPANY_NAME = "companyName";
        public static final String COLUMN_IMG = "img";
        public static final String COLUMN_COMPANY_SEQ = "companySeq";
        public static final String COLUMN_PACK_TYPE = "packType";
        public static final String COLUMN_PACK_WEIGHT = "packWeight";
        public static final String COLUMN_PHYSICAL_UNIT = "physicalUnit";
        public static final String COLUMN_VALUATION_UNIT = "valuationUnit";
        public static final String COLUMN_SORTED_NUM = "sortedNum";
        public static final String COLUMN_PACKAGING_DISPLAY_TYPE = "packagingDisplayType";
        public static final String COLUMN_SKU_ID = "skuId";
        public static final String COLUMN_SSU_ID = "ssuId";
        public static final String COLUMN_CODE = "code";
        public static final String COLUMN_IS_SORT = "isSort";
        public static final String COLUMN_STANDARD_TYPE = "standardType";
        public static final String COLUMN_MATERIAL_NAME = "materialName";
        public static final String COLUMN_MATERIAL_CODE = "materialCode";
        public static final String COLUMN_SORTED_QTY = "sortedQty";
        public static final String COLUMN_BAR_CODE = "barCode";
        public static final String COLUMN_GOODS_TYPE = "goodsType";
        public static final String COLUMN_CHECK_TYPE = "checkType";

        /**
         * The stored column names are class1Id, class2Id and class3Id, while the constants are
         * named FIRST, SECOND and THIRD; queries have to use the constant values, not the constant
         * names.
         */
        public static final String COLUMN_CLASS_FIRST_ID = "class1Id";
        public static final String COLUMN_CLASS_SECOND_ID = "class2Id";
        public static final String COLUMN_CLASS_THIRD_ID = "class3Id";
        public static final String COLUMN_BAG_NAME = "bagName";
        public static final String COLUMN_CHECK_COUNT = "checkCount";
        public static final String COLUMN_CATEGORY_UNIQUEKEY = "categoryUniqueKey";
        public static final String COLUMN_CLASS_UNIQUE_KEY = "classUniqueKey";
        public static final String COLUMN_MATERIAL_CTN_CODE = "materialCtnCode";
        /**
         * Maps to the refrigerantList field, which is stored as one string column despite its
         * name.
         */
        public static final String COLUMN_CHECK_REFRIGERATOR = "refrigerator";
        public static final String COLUMN_OMC_ITEM_ID = "omcItemId";
        public static final String COLUMN_IS_DRIVER_CHECK = "isDriverCheck";
        public static final String COLUMN_NEED_DRIVER_CHECK = "needDriverCheck";
        public static final String COLUMN_CARDIMG = "cardImg";
        public static final String COLUMN_IS_NEED_COLLECTION = "isNeedCollection";
        public static final String COLUMN_IS_SURGE_PRODUCT = "isSurgeProduct";
        public static final String COLUMN_USE_SCAN_CHECK = "useScanCheck";
        /**
         * The stored column is companyCount, without the check prefix that the constant name
         * carries.
         */
        public static final String COLUMN_CHECK_COMPANY_COUNT = "companyCount";
        public static final String COLUMN_CHECK_COMPANY_LISTSTR = "companyListStr";

    }

    /**
     * id = true makes uniqueKey the primary key. ORMLite's id-based lookups, updates and deletes
     * go by it, and two beans with the same key cannot be stored as two rows.
     */
    @DatabaseField(columnName = Column.COLUMN_UNIQUE_KEY, id = true)
    private String uniqueKey;
    @DatabaseField(columnName = Column.COLUMN_IMG)
    private String img;
    @DatabaseField(columnName = Column.COLUMN_CLASS_UNIQUE_KEY)
    private String classUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_CATEGORY_UNIQUEKEY)
    private String categoryUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_CLASS_ID)
    private String classId;
    @DatabaseField(columnName = Column.COLUMN_CATEGORY_ID)
    private String categoryId;
    @DatabaseField(columnName = Column.COLUMN_COMPANY_ID)
    private String companyId;//分店id
    @DatabaseField(columnName = Column.COLUMN_COMPANY_NAME)
    private String companyName;//分店名称
    @DatabaseField(columnName = Column.COLUMN_BAG_NAME)
    private String bagName;
    @DatabaseField(columnName = Column.COLUMN_IS_NEED_COLLECTION)
    private int isNeedCollection;//是否需要收集模式(1-需要；0-不需要)
    @DatabaseField(columnName = Column.COLUMN_COMPANY_SEQ)
    private int companySeq;
    @DatabaseField(columnName = Column.COLUMN_IS_DRIVER_SORTING)
    private int isDriverSorting;//是否支持司机拣货
    @DatabaseField(columnName = Column.COLUMN_IS_SUPPORT_DRIVER_DIFF)
    private int isSupportDriverDiff;//是否支持司机发起差异申请
    @DatabaseField(columnName = Column.COLUMN_NAME)
    private String name;
    @DatabaseField(columnName = Column.COLUMN_PACK_TYPE)
    private int packType;
    /**
     * 商品包装
     */
    @DatabaseField(columnName = Column.COLUMN_PACK_WEIGHT)
    private String packWeight;
    /**
     * 商品实物单位
     */
    @DatabaseField(columnName = Column.COLUMN_PHYSICAL_UNIT)
    private String physicalUnit;
    /**
     * 计价单位
     */
    @DatabaseField(columnName = Column.COLUMN_VALUATION_UNIT)
    private String valuationUnit;
    /**
     * 拣货数量
     */
    @DatabaseField(columnName = Column.COLUMN_SORTED_NUM)
    private String sortedNum;
    @DatabaseField(columnName = Column.COLUMN_IS_SURGE_PRODUCT)
    private int isSurgeProduct;
    @DatabaseField(columnName = Column.COLUMN_PACKAGING_DISPLAY_TYPE)
    private int packagingDisplayType;
    @DatabaseField(columnName = Column.COLUMN_USE_SCAN_CHECK)
    private int useScanCheck;//分拣前是否支持扫码复核（0——否，1——是）
    @DatabaseField(columnName = Column.COLUMN_CHECK_COUNT)
    private int checkCount;
    @DatabaseField(columnName = Column.COLUMN_CHECK_COMPANY_COUNT)
    private int companyCount;//需要多少家门店
    @DatabaseField(columnName = Column.COLUMN_CHECK_COMPANY_LISTSTR)
    private String companyListStr;//门店字符串

    @DatabaseField(columnName = Column.COLUMN_SKU_ID)
    private String skuId;
    @DatabaseField(columnName = Column.COLUMN_SSU_ID)
    private String ssuId;
    @DatabaseField(columnName = Column.COLUMN_CODE)
    private String code;
    /**
     * An isSort of 0 puts the goods in the to-be-sorted weight in compareTo, whatever checkType
     * holds.
     */
    @DatabaseField(columnName = Column.COLUMN_IS_SORT)
    private int isSort;
    @DatabaseField(columnName = Column.COLUMN_STANDARD_TYPE)
    private int standardType;
    @DatabaseField(columnName = Column.COLUMN_MATERIAL_CTN_CODE)
    private String materialCtnCode;
    @DatabaseField(columnName = Column.COLUMN_MATERIAL_NAME)
    private String materialName;
    @DatabaseField(columnName = Column.COLUMN_MATERIAL_CODE)
    private String materialCode;

    @DatabaseField(columnName = Column.COLUMN_SORTED_QTY)
    private String sortedQty;

    //商品类型，取值见 CHECK_GOODS_TYPE_*
    @DatabaseField(columnName = Column.COLUMN_GOODS_TYPE)
    private int goodsType;
    @DatabaseField(columnName = Column.COLUMN_BAR_CODE)
    private String barCode;
    /**
     * Read by compareTo only when isSort is not 0: checkType 0 gives the no-check weight, and any
     * other value gives the check weight.
     */
    @DatabaseField(columnName = Column.COLUMN_CHECK_TYPE)
    private int checkType;
    /**
     * Stored as a boolean column; its accessors are isDriverCheck and setDriverCheck rather than
     * get/set names.
     */
    @DatabaseField(columnName = Column.COLUMN_IS_DRIVER_CHECK)
    private boolean isDriverCheck;//是否已经复核
    @DatabaseField(columnName = Column.COLUMN_NEED_DRIVER_CHECK)
    private int needDriverCheck;//是否需要复核 1 需要，0 不需要

    /*******************************
     * 一级分类，二级分类，三级分类
     ****************************/
    @DatabaseField(columnName = Column.COLUMN_CLASS_FIRST_ID)
    private int class1Id;
    @DatabaseField(columnName = Column.COLUMN_CLASS_SECOND_ID)
    private int class2Id;
    @DatabaseField(columnName = Column.COLUMN_CLASS_THIRD_ID)
    private int class3Id;

    /*******************************
     * 大包商品明细
     ****************************/
    private List<BigPackageDetailsBean> detailList;
    /**
     * Persisted under the column refrigerator as one String; nothing here parses it into a list.
     */
    @DatabaseField(columnName = Column.COLUMN_CHECK_REFRIGERATOR)
    private String refrigerantList;


    /*******************************
     * 标签
     ****************************/
    private List<LabelEntity> labels;

    /**
     * goodsClassId and goodsClassName are stored in their own columns, separate from classId and
     * from the numeric class1Id to class3Id that compareTo orders by.
     */
    @DatabaseField(columnName = Column.COLUMN_IS_GOODS_CLASS_ID)
    private int goodsClassId;
    @DatabaseField(columnName = Column.COLUMN_IS_GOODS_CLASS_NAME)
    private String goodsClassName;

    @DatabaseField(columnName = Column.COLUMN_CARDIMG)
    private String cardImg;//卡券图标

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public String getCompanyListStr() {
        return companyListStr;
    }

    public void setCompanyListStr(String companyListStr) {
        this.companyListStr = companyListStr;
    }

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


    public String getClassUniqueKey() {
        return classUniqueKey;
    }

    public void setClassUniqueKey(String classUniqueKey) {
        this.classUniqueKey = classUniqueKey;
    }

    public String getCategoryUniqueKey() {
        return categoryUniqueKey;
    }

    public void setCategoryUniqueKey(String categoryUniqueKey) {
        this.categoryUniqueKey = categoryUniqueKey;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getBagName() {
        return bagName;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }

    public int getCompanySeq() {
        return companySeq;
    }

    public void setCompanySeq(int companySeq) {
        this.companySeq = companySeq;
    }

    public int getIsDriverSorting() {
        return isDriverSorting;
    }

    public void setIsDriverSorting(int isDriverSorting) {
        this.isDriverSorting = isDriverSorting;
    }

    public int getIsSupportDriverDiff() {
        return isSupportDriverDiff;
    }

    public void setIsSupportDriverDiff(int isSupportDriverDiff) {
        this.isSupportDriverDiff = isSupportDriverDiff;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPackType() {
        return packType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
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

    public String getValuationUnit() {
        return valuationUnit;
    }

    public void setValuationUnit(String valuationUnit) {
        this.valuationUnit = valuationUnit;
    }

    public String getSortedNum() {
        return sortedNum;
    }

    public void setSortedNum(String sortedNum) {
        this.sortedNum = sortedNum;
    }

    public int getPackagingDisplayType() {
        return packagingDisplayType;
    }


    public void setPackagingDisplayType(int packagingDisplayType) {
        this.packagingDisplayType = packagingDisplayType;
    }

    public int getIsNeedCollection() {
        return isNeedCollection;
    }

    public void setIsNeedCollection(int isNeedCollection) {
        this.isNeedCollection = isNeedCollection;
    }

    public int getIsSurgeProduct() {
        return isSurgeProduct;
    }

    public void setIsSurgeProduct(int isSurgeProduct) {
        this.isSurgeProduct = isSurgeProduct;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSsuId() {
        return ssuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsSort() {
        return isSort;
    }

    public void setIsSort(int isSort) {
        this.isSort = isSort;
    }

    public int getStandardType() {
        return standardType;
    }

    public void setStandardType(int standardType) {
        this.standardType = standardType;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialCtnCode() {
        return materialCtnCode;
    }

    public void setMaterialCtnCode(String materialCtnCode) {
        this.materialCtnCode = materialCtnCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSortedQty() {
        return sortedQty;
    }

    public void setSortedQty(String sortedQty) {
        this.sortedQty = sortedQty;
    }


    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }


    /**
     * 一级分类
     */
    public int getClass1Id() {
        return class1Id;
    }

    public void setClass1Id(int class1Id) {
        this.class1Id = class1Id;
    }


    /**
     * 二级分类
     */
    public int getClass2Id() {
        return class2Id;
    }

    public void setClass2Id(int class2Id) {
        this.class2Id = class2Id;
    }

    /**
     * 三级分类
     */
    public int getClass3Id() {
        return class3Id;
    }

    public void setClass3Id(int class3Id) {
        this.class3Id = class3Id;
    }

    public List<BigPackageDetailsBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<BigPackageDetailsBean> detailList) {
        this.detailList = detailList;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * Reads and writes the raw refrigerator column string; the method names use the spelling
     * Refigerant.
     */
    public String getRefigerantList() {
        return refrigerantList;
    }

    public void setRefigerantList(String refrigerantList) {
        this.refrigerantList = refrigerantList;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    /**
     * Accessors for shipLineUniqueKey, whose field is declared further down the class.
     */
    public String getShipLineUniqueKey() {
        return shipLineUniqueKey;
    }

    public void setShipLineUniqueKey(String shipLineUniqueKey) {
        this.shipLineUniqueKey = shipLineUniqueKey;
    }

    /**
     * The column name is a literal rather than a Column constant, so any code that queries this
     * column has to spell it the same way.
     */
    @DatabaseField(columnName = "shipLineUniqueKey")
    private String shipLineUniqueKey;
    @DatabaseField(columnName = Column.COLUMN_OMC_ITEM_ID)
    private String omcItemId;

    public List<LabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelEntity> labels) {
        this.labels = labels;
    }

    public String getOmcItemId() {
        return omcItemId;
    }

    public void setOmcItemId(String omcItemId) {
        this.omcItemId = omcItemId;
    }

    /**
     * Returns goodsType unchanged, so the adapter's view type is one of the CHECK_GOODS_TYPE_*
     * values; for example, goodsType 3 selects the standard-goods view type.
     */
    @Override
    public int getItemType() {
        return goodsType;
    }

    public boolean isDriverCheck() {
        return isDriverCheck;
    }

    public void setDriverCheck(boolean driverCheck) {
        isDriverCheck = driverCheck;
    }

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(int goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public int getNeedDriverCheck() {
        return needDriverCheck;
    }

    public void setNeedDriverCheck(int needDriverCheck) {
        this.needDriverCheck = needDriverCheck;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public int getUseScanCheck() {
        return useScanCheck;
    }

    public void setUseScanCheck(int useScanCheck) {
        this.useScanCheck = useScanCheck;
    }

    /**
     * Compares by check weight first, then by class1Id, class2Id and class3Id, each as a plain
     * subtraction. Example: a has isSort 1 and checkType 0 (weight 0), and b has isSort 0 (weight
     * 1); 0 - 1 = -1, so a sorts first. If both have weight 2 and their class1Id values are 3 and
     * 5, the result is -2; the class2Id and class3Id differences are computed but not used.
     */
    @Override
    public int compareTo(CheckGoodsBean other) {
        int orderDiff = getCheckTypeOrder() - other.getCheckTypeOrder();
        int class1IdDiff = getClass1Id() - other.getClass1Id();
        int class2IdDiff = getClass2Id() - other.getClass2Id();
        int class3IdDiff = getClass3Id() - other.getClass3Id();
        if (orderDiff == 0) {
            if (class1IdDiff == 0) {
                if (class2IdDiff == 0) {
                    return class3IdDiff;
                }
                return class2IdDiff;
            }
            return class1IdDiff;
        }
        return orderDiff;
    }

    /**
     * isSort is tested before checkType, so an item with isSort 0 always gets weight 1. Only items
     * whose isSort is not 0 are split by checkType: checkType 0 gives 0, and any other value gives
     * 2.
     */
    private int getCheckTypeOrder() {
        if (getIsSort() == 0) {
            return sortOrder;
        } else if (getCheckType() == 0) {
            return unCheckOrder;
        } else {
            return checkOrder;
        }
    }

    /**
     * The copy shares detailList and labels with the original, so adding to or removing from
     * either list through one bean also changes it for the other; primitive fields are
     * independent.
     */
    @Override
    public CheckGoodsBean clone() {
        try {
            //浅拷贝
            return (CheckGoodsBean) super.clone();
        } catch (CloneNotSupportedException e) {

            // The class implements Cloneable, so super.clone() is not expected to throw; reaching
            // this line signals a broken assumption rather than a recoverable error.
            throw new AssertionError();
        }
    }

    /**
     * Returns null rather than an empty list, so the bean has no child nodes in a node tree;
     * callers that walk children have to handle null.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
