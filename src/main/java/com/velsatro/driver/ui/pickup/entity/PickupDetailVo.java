/*
 * Carries one record as a Serializable tree of plain mutable fields. The top-level object holds
 * scalar fields and three lists, of CommodityList, MaterialList and Reason entries, and each
 * CommodityList entry may hold one PickUpPackingVo. Every method only stores or returns a field,
 * so no value is checked, derived or kept in step with another. The identifiers pickUpNo,
 * omcOrderId and omcItemId recur on the outer and nested types, and nothing here keeps them equal.
 * The nested classes are inner (non-static) classes, so each instance is tied to an enclosing
 * PickupDetailVo.
 */
package com.velsatro.driver.ui.pickup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: the Strings and the three lists stay null, while status and
 * paymentType read as 0. A stored 0 therefore cannot be told apart from a value that was never
 * set.
 */
public class PickupDetailVo implements Serializable {
    /**
     * disPickUpNo and pickUpNo are separate Strings, and their setters store them as given, with
     * no trim, null or format check.
     */
    private String disPickUpNo;
    private String customerName;
    private String address;
    private String telephone;
    private String taskbillNo;
    private String pickUpNo;
    private int status;
    /**
     * Plain int with no constants or checks in this code, so any value, including negatives, is
     * accepted and returned unchanged.
     */
    private int paymentType;
    private String receiverName;
    /**
     * The lists are stored and returned by reference with no copy, so a caller that changes a
     * returned list changes this object's contents. A null list stays null rather than becoming
     * empty.
     */
    private List<CommodityList> commodityList;
    private List<MaterialList> materialList;
    private List<Reason> reasonList;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setTaskbillNo(String taskbillNo) {
        this.taskbillNo = taskbillNo;
    }

    public String getTaskbillNo() {
        return this.taskbillNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setMaterialList(List<MaterialList> materialList) {
        this.materialList = materialList;
    }

    public List<MaterialList> getMaterialList() {
        return this.materialList;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setCommodityList(List<CommodityList> commodityList) {
        this.commodityList = commodityList;
    }

    public List<CommodityList> getCommodityList() {
        return this.commodityList;
    }

    public List<Reason> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<Reason> reasonList) {
        this.reasonList = reasonList;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return this.paymentType;
    }

    public void setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
    }

    public String getPickUpNo() {
        return this.pickUpNo;
    }

    public void setDisPickUpNo(String disPickUpNo) {
        this.disPickUpNo = disPickUpNo;
    }

    public String getDisPickUpNo() {
        return this.disPickUpNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }


    /**
     * Being a non-static inner class, an instance can only be created through an enclosing
     * PickupDetailVo, as in outer.new CommodityList(). Java serialization of one also writes that
     * enclosing object, because the instance holds a reference to it.
     */
    public class CommodityList implements Serializable {
        private String ciName;
        private String ciId;
        /**
         * Each entry keeps its own pickUpNo, set independently of the enclosing record's pickUpNo.
         */
        private String pickUpNo;
        private String omcOrderId;
        /**
         * Quantities are doubles, so fractional amounts are allowed, and sums of them can carry
         * binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double returnNum;
        private String ciUnit;
        private String returnReason;
        private String ciFormat;
        private int status;
        private String approveRemark;
        /**
         * Held as a double here and in MaterialList but as a String in PickUpPackingVo, so copying
         * the value between them needs a parse or format step.
         */
        private double returnApplyAmount;
        /**
         * 商品明细ID
         */
        private String omcItemId;
        private double returnApplyNum;
        private String returnApplyReasonName;
        private String returnApplyReason;
        private String remark;
        /**
         * Unlike the other quantities this count is an int, so it holds whole numbers only and
         * reads 0 when never set.
         */
        private int returnSiteNum;
        /**
         * At most one packing object per entry; it stays null until setPickUpPackingVo is called.
         */
        private PickUpPackingVo pickUpPackingVo;
        private String skuLevel;
        private String skuOwnBrand;

        /**
         * The rCustomer and rDriver fields come in pairs of one String and one List<String>; the
         * lists are kept by reference and are null until set.
         */
        private String rCustomerDesc;
        private List<String> rCustomerPics;
        private String rDriverDesc;
        private List<String> rDriverPics;

        /**
         * Returns the stored object itself, so changes made through it apply to this entry.
         */
        public PickUpPackingVo getPickUpPackingVo() {
            return pickUpPackingVo;
        }

        public void setPickUpPackingVo(PickUpPackingVo pickUpPackingVo) {
            this.pickUpPackingVo = pickUpPackingVo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReturnApplyReasonName() {
            return returnApplyReasonName;
        }

        public void setReturnApplyReasonName(String returnApplyReasonName) {
            this.returnApplyReasonName = returnApplyReasonName;
        }

        public void setReturnApplyReason(String returnApplyReason) {
            this.returnApplyReason = returnApplyReason;
        }

        public String getReturnApplyReason() {
            return this.returnApplyReason;
        }

        public void setReturnApplyAmount(double returnApplyAmount) {
            this.returnApplyAmount = returnApplyAmount;
        }

        public double getReturnApplyAmount() {
            return this.returnApplyAmount;
        }

        public void setOmcItemId(String omcItemId) {
            this.omcItemId = omcItemId;
        }

        public String getOmcItemId() {
            return this.omcItemId;
        }

        public void setReturnApplyNum(double returnApplyNum) {
            this.returnApplyNum = returnApplyNum;
        }

        public double getReturnApplyNum() {
            return this.returnApplyNum;
        }

        public void setCiName(String ciName) {
            this.ciName = ciName;
        }

        public String getCiName() {
            return this.ciName;
        }

        public void setCiId(String ciId) {
            this.ciId = ciId;
        }

        public String getCiId() {
            return this.ciId;
        }

        public void setPickUpNo(String pickUpNo) {
            this.pickUpNo = pickUpNo;
        }

        public String getPickUpNo() {
            return this.pickUpNo;
        }

        public void setOmcOrderId(String omcOrderId) {
            this.omcOrderId = omcOrderId;
        }

        public String getOmcOrderId() {
            return this.omcOrderId;
        }

        public void setReturnNum(double returnNum) {
            this.returnNum = returnNum;
        }

        public double getReturnNum() {
            return this.returnNum;
        }

        public void setCiUnit(String ciUnit) {
            this.ciUnit = ciUnit;
        }

        public String getCiUnit() {
            return this.ciUnit;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getReturnReason() {
            return this.returnReason;
        }

        public void setCiFormat(String ciFormat) {
            this.ciFormat = ciFormat;
        }

        public String getCiFormat() {
            return this.ciFormat;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }

        public String getApproveRemark() {
            return approveRemark;
        }

        public void setApproveRemark(String approveRemark) {
            this.approveRemark = approveRemark;
        }

        /**
         * Accessor names keep the field's lowercase first letter right after get or set, as in
         * getrCustomerDesc. Any code that finds these accessors by name depends on that exact
         * spelling.
         */
        public String getrCustomerDesc() {
            return rCustomerDesc;
        }

        public void setrCustomerDesc(String rCustomerDesc) {
            this.rCustomerDesc = rCustomerDesc;
        }

        public List<String> getrCustomerPics() {
            return rCustomerPics;
        }

        public void setrCustomerPics(List<String> rCustomerPics) {
            this.rCustomerPics = rCustomerPics;
        }

        public String getrDriverDesc() {
            return rDriverDesc;
        }

        public void setrDriverDesc(String rDriverDesc) {
            this.rDriverDesc = rDriverDesc;
        }

        public List<String> getrDriverPics() {
            return rDriverPics;
        }

        public void setrDriverPics(List<String> rDriverPics) {
            this.rDriverPics = rDriverPics;
        }

        public int getReturnSiteNum() {
            return returnSiteNum;
        }

        public void setReturnSiteNum(int returnSiteNum) {
            this.returnSiteNum = returnSiteNum;
        }

        public String getSkuLevel() {
            return skuLevel;
        }

        public void setSkuLevel(String skuLevel) {
            this.skuLevel = skuLevel;
        }

        public String getSkuOwnBrand() {
            return skuOwnBrand;
        }

        public void setSkuOwnBrand(String skuOwnBrand) {
            this.skuOwnBrand = skuOwnBrand;
        }
    }


    /**
     * Also an inner class, so creating one needs an enclosing PickupDetailVo, even though a
     * CommodityList entry is what refers to it.
     */
    public class PickUpPackingVo implements Serializable {
        private String pickUpNo;
        private String omcOrderId;
        private double returnNum;
        private String returnReason;
        /**
         * packingId is an int here but a String in MaterialList. Moving a value between them needs
         * an explicit conversion, and a non-numeric String cannot be put into this field.
         */
        private int packingId;
        private String packingName;
        private int packingType;
        private int status;
        /**
         * Stored as text, unlike the double returnApplyAmount on CommodityList and MaterialList;
         * nothing here checks that it holds a number.
         */
        private String returnApplyAmount;
        /**
         * 商品明细ID
         */
        private String omcItemId;
        private double returnApplyNum;
        private String returnApplyReason;
        private String remark;
        /**
         * Price as a double, 0.0 when never set, so a free item and a missing price look the same.
         */
        private double packingPrice;


        public void setOmcItemId(String omcItemId) {
            this.omcItemId = omcItemId;
        }

        public String getOmcItemId() {
            return this.omcItemId;
        }

        public void setReturnApplyReason(String returnApplyReason) {
            this.returnApplyReason = returnApplyReason;
        }

        public String getReturnApplyReason() {
            return this.returnApplyReason;
        }

        public void setPackingPrice(double packingPrice) {
            this.packingPrice = packingPrice;
        }

        public double getPackingPrice() {
            return this.packingPrice;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setReturnApplyAmount(String returnApplyAmount) {
            this.returnApplyAmount = returnApplyAmount;
        }

        public String getReturnApplyAmount() {
            return this.returnApplyAmount;
        }

        public void setReturnApplyNum(double returnApplyNum) {
            this.returnApplyNum = returnApplyNum;
        }

        public double getReturnApplyNum() {
            return this.returnApplyNum;
        }

        public void setPackingType(int packingType) {
            this.packingType = packingType;
        }

        public int getPackingType() {
            return this.packingType;
        }

        public void setPickUpNo(String pickUpNo) {
            this.pickUpNo = pickUpNo;
        }

        public String getPickUpNo() {
            return this.pickUpNo;
        }

        public void setOmcOrderId(String omcOrderId) {
            this.omcOrderId = omcOrderId;
        }

        public String getOmcOrderId() {
            return this.omcOrderId;
        }

        public void setReturnNum(double returnNum) {
            this.returnNum = returnNum;
        }

        public double getReturnNum() {
            return this.returnNum;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getReturnReason() {
            return this.returnReason;
        }

        public void setPackingId(int packingId) {
            this.packingId = packingId;
        }

        public int getPackingId() {
            return this.packingId;
        }

        public void setPackingName(String packingName) {
            this.packingName = packingName;
        }

        public String getPackingName() {
            return this.packingName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }
    }


    /**
     * Four String fields with no behaviour, all null until set. As an inner class it too needs an
     * enclosing PickupDetailVo to be created.
     */
    public class Reason implements Serializable {
        private String cT;
        private String code;
        private String value;
        private String id;

        public String getcT() {
            return cT;
        }

        public void setcT(String cT) {
            this.cT = cT;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same fields as PickUpPackingVo plus returnApplyReasonName, but packingId is a String
     * and returnApplyAmount is a double. The two types therefore cannot be copied field for field
     * without converting those two.
     */
    public class MaterialList implements Serializable {
        private String pickUpNo;
        private String omcOrderId;
        private double returnNum;
        private String returnReason;
        private String packingId;
        private String packingName;
        private int packingType;
        private int status;
        private double returnApplyAmount;
        /**
         * 商品明细ID
         */
        private String omcItemId;
        private double returnApplyNum;
        private String returnApplyReason;
        private String remark;
        private String returnApplyReasonName;
        private double packingPrice;


        public String getOmcItemId() {
            return omcItemId;
        }

        public void setOmcItemId(String omcItemId) {
            this.omcItemId = omcItemId;
        }

        public void setReturnApplyReason(String returnApplyReason) {
            this.returnApplyReason = returnApplyReason;
        }

        public String getReturnApplyReason() {
            return this.returnApplyReason;
        }

        public void setPackingPrice(double packingPrice) {
            this.packingPrice = packingPrice;
        }

        public double getPackingPrice() {
            return this.packingPrice;
        }

        public void setReturnApplyAmount(double returnApplyAmount) {
            this.returnApplyAmount = returnApplyAmount;
        }

        public double getReturnApplyAmount() {
            return this.returnApplyAmount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setReturnApplyNum(double returnApplyNum) {
            this.returnApplyNum = returnApplyNum;
        }

        public double getReturnApplyNum() {
            return this.returnApplyNum;
        }

        /**
         * Only MaterialList and CommodityList carry this name field beside returnApplyReason;
         * PickUpPackingVo has the reason alone.
         */
        public String getReturnApplyReasonName() {
            return returnApplyReasonName;
        }

        public void setReturnApplyReasonName(String returnApplyReasonName) {
            this.returnApplyReasonName = returnApplyReasonName;
        }

        public void setPackingType(int packingType) {
            this.packingType = packingType;
        }

        public int getPackingType() {
            return this.packingType;
        }

        public void setPickUpNo(String pickUpNo) {
            this.pickUpNo = pickUpNo;
        }

        public String getPickUpNo() {
            return this.pickUpNo;
        }

        public void setOmcOrderId(String omcOrderId) {
            this.omcOrderId = omcOrderId;
        }

        public String getOmcOrderId() {
            return this.omcOrderId;
        }

        public void setReturnNum(double returnNum) {
            this.returnNum = returnNum;
        }

        public double getReturnNum() {
            return this.returnNum;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public String getReturnReason() {
            return this.returnReason;
        }

        public void setPackingId(String packingId) {
            this.packingId = packingId;
        }

        public String getPackingId() {
            return this.packingId;
        }

        public void setPackingName(String packingName) {
            this.packingName = packingName;
        }

        public String getPackingName() {
            return this.packingName;
        }

        /**
         * Nothing ties this status to the enclosing record's status or to other entries; each is
         * set on its own.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }
    }
}
