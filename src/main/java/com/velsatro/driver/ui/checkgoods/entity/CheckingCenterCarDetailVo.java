/*
 * Holds the checking-center detail for one car as a tree of plain data holders that have getters
 * and setters and no logic of their own. The top level keeps per-company box lists, mixed-box
 * lists, a goods-sorting list, an overall sorted-completion text, and three lists of sort
 * summaries. Those three lists are split into not sorted, partly out of stock and fully out of
 * stock. BoxList, MixBoxList and SkuList each carry a container code and a list of CheckDetails
 * lines. CompanyList groups BoxList entries, and Sorting groups SortingDetails rows. Every nested
 * type is an inner (non-static) class, so each instance is tied to an enclosing
 * CheckingCenterCarDetailVo, and creating one directly needs an outer instance.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import java.util.ArrayList;
import java.util.List;

public class CheckingCenterCarDetailVo {


    /**
     * None of the top-level lists is initialised here, unlike CompanyList.boxList. Each getter
     * therefore returns null until its setter has run.
     */
    private List<CompanyList> companyList; //配送单列表
    private List<MixBoxList> mixBoxList; //混合配送单列表
    private List<SkuList> skuList; //商品排序
    /**
     * Kept as display text, for example "30%" in the CompanyList sample. Nothing in this file
     * parses it or checks it against the lists.
     */
    private String sortedPercent;//总排序完成度
    /**
     * All three summary lists share the Sorting type. Which list an entry belongs to is decided
     * only by which setter receives it; this class never moves entries between lists.
     */
    private List<Sorting> notSortingList;//未排序集单
    private List<Sorting> partStockoutList;//部分缺货集单
    private List<Sorting> stockoutList;//集单全部缺货集单


    /**
     * skuId : 1
     * unit : 1
     * format : 50ml
     * quality : 2
     * packCode : A001
     */
    public class CheckDetails {
        /**
         * One goods line inside a container, shared by BoxList, MixBoxList and SkuList. quality is
         * the int count, while accurateQuality is a separate string for the amount already packed
         * to the exact box. Nothing here keeps the two in step.
         */
        private String accurateQuality; //精准到箱的 已装数量
        private String name;
        private String format;
        /**
         * quality and status are primitive ints, so a value that is never set reads as 0. For
         * status, 0 is the not-packed state.
         */
        private int quality;
        private String skuId;
        private String fpack;
        private int status; //0表示未装箱  1表示装了
        private String packCode;
        /**
         * Also reached through getPackcodeid/setPackcodeid, which use the same field. A value
         * written through either pair is returned by the other.
         */
        private String packCodeId;
        /**
         * level is a String, so callers must compare it with the text "1" or "2", not with ints.
         * Null is possible when it is never set.
         */
        private String level;//1   正常  2:和另一个箱子里的商品相同，提醒司机注意
        private String companyName;
        private String accurateFormat;
        private String unit;
        /**
         * A text flag that nothing in this file interprets.
         */
        private String isSHow;
        private String fcompany;
        private String deliverySeq;
        private String packWeight;

        public String getAccurateQuality() {
            return accurateQuality;
        }

        public void setAccurateQuality(String accurateQuality) {
            this.accurateQuality = accurateQuality;
        }

        public String getPackWeight() {
            return packWeight;
        }

        public void setPackWeight(String packWeight) {
            this.packWeight = packWeight;
        }

        public String getFcompany() {
            return fcompany;
        }

        public void setFcompany(String fcompany) {
            this.fcompany = fcompany;
        }

        public String getDeliverySeq() {
            return deliverySeq;
        }

        public void setDeliverySeq(String deliverySeq) {
            this.deliverySeq = deliverySeq;
        }

        public String getPackCodeId() {
            return packCodeId;
        }

        public void setPackCodeId(String packCodeId) {
            this.packCodeId = packCodeId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAccurateFormat() {
            return accurateFormat;
        }

        public void setAccurateFormat(String accurateFormat) {
            this.accurateFormat = accurateFormat;
        }

        public String getIsSHow() {
            return isSHow;
        }

        public void setIsSHow(String isSHow) {
            this.isSHow = isSHow;
        }

        /**
         * Second accessor pair over packCodeId. setPackcodeid("A001") makes getPackCodeId() return
         * "A001" as well.
         */
        public String getPackcodeid() {
            return packCodeId;
        }

        public void setPackcodeid(String packcodeid) {
            this.packCodeId = packcodeid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFpack() {
            return fpack;
        }

        public void setFpack(String fpack) {
            this.fpack = fpack;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPackCode() {
            return packCode;
        }

        public void setPackCode(String packCode) {
            this.packCode = packCode;
        }
    }


    /**
     * containerCode : jjjjj
     * fcontainer : 11
     * details : [{"skuId":"1","unit":"1","format":"50ml","quality":2,"packCode":"A001"}]
     */
    //配送单列表容器
    public class BoxList {
        /**
         * One container in a company's delivery. Besides the code and the goods lines, it repeats
         * the company fields and keeps packcount as a String. Nothing here compares packcount with
         * the size of details.
         */
        private String containerCode;
        private String fcontainer;
        private String fcompany;
        private String companyName;
        private String packcount;
        /**
         * Starts null, unlike CompanyList.boxList, so code iterating it must handle a box that has
         * no details set.
         */
        private List<CheckDetails> details;

        public String getPackcount() {
            return packcount;
        }

        public void setPackcount(String packcount) {
            this.packcount = packcount;
        }

        public void setDetails(List<CheckDetails> details) {
            this.details = details;
        }

        public List<CheckDetails> getDetails() {
            return details;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public void setFcompany(String fcompany) {
            this.fcompany = fcompany;
        }

        public String getFcompany() {
            return fcompany;
        }

        public void setFcontainer(String fcontainer) {
            this.fcontainer = fcontainer;
        }

        public String getFcontainer() {
            return fcontainer;
        }
    }

    /**
     * containerCode : a1s2d
     * fcontainer : 2
     * details : [{"skuId":"1","unit":"1","format":"50ml","quality":2,"packCode":"A001"}]
     */
    //混合装箱容器
    public class MixBoxList {
        /**
         * Same shape as BoxList but without the company fields or packcount. Company data for a
         * mixed box is only available per line, through each CheckDetails entry.
         */
        private String containerCode;
        private String fcontainer;
        private List<CheckDetails> details;

        public void setDetails(List<CheckDetails> details) {
            this.details = details;
        }

        public List<CheckDetails> getDetails() {
            return details;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public void setFcontainer(String fcontainer) {
            this.fcontainer = fcontainer;
        }

        public String getFcontainer() {
            return fcontainer;
        }
    }


    /**
     * boxCount : 3
     * boxList : [{"containerCode":"jjjjj","fcontainer":"11","details":[{"skuId":"1","unit":"1","format":"50ml","quality":2,"packCode":"A001"}]}]
     * companyName : A公司
     * companyPercent : 30%
     * companyId:12
     */
    //大任务列表
    public class CompanyList {
        /**
         * One company's part of the car's load. boxCount and companyPercent are both Strings, such
         * as "3" and "30%" in the sample, so they are shown rather than calculated.
         */
        private String boxCount;
        private String companyName;
        private String companyId;
        private String companyPercent;
        /**
         * Starts as an empty list, so getBoxList is non-null unless setBoxList(null) replaces it.
         * Every other list field in this file starts null.
         */
        private List<BoxList> boxList = new ArrayList<BoxList>();
        private String haveKey;
        private String nightDelivery;

        public String getNightDelivery() {
            return nightDelivery;
        }

        public void setNightDelivery(String nightDelivery) {
            this.nightDelivery = nightDelivery;
        }

        public String getHaveKey() {
            return haveKey;
        }

        public void setHaveKey(String haveKey) {
            this.haveKey = haveKey;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public List<BoxList> getBoxList() {
            return boxList;
        }

        public void setBoxList(List<BoxList> boxList) {
            this.boxList = boxList;
        }

        /**
         * These are the only accessors for companyName in CompanyList. Callers must use this
         * spelling here, while BoxList and CheckDetails use getCompanyName.
         */
        public String getCompantName() {
            return companyName;
        }

        public void setCompantName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyPercent() {
            return companyPercent;
        }

        public void setCompanyPercent(String companyPercent) {
            this.companyPercent = companyPercent;
        }

        public String getBoxCount() {
            return boxCount;
        }

        public void setBoxCount(String boxCount) {
            this.boxCount = boxCount;
        }

    }

    //商品排序列表
    public class SkuList {
        /**
         * Same fields as MixBoxList, used for the goods-sorting list held in skuList.
         */
        private String containerCode;
        private String fcontainer;
        private List<CheckDetails> details;

        public void setDetails(List<CheckDetails> details) {
            this.details = details;
        }

        public List<CheckDetails> getDetails() {
            return details;
        }

        public void setContainerCode(String containerCode) {
            this.containerCode = containerCode;
        }

        public String getContainerCode() {
            return containerCode;
        }

        public void setFcontainer(String fcontainer) {
            this.fcontainer = fcontainer;
        }

        public String getFcontainer() {
            return fcontainer;
        }

    }

    /**
     * One company's entry in one of the three summary lists. deliverySeq and fcompany are Strings,
     * and details holds one SortingDetails row per goods item.
     */
    public class Sorting {

        private String companyName;
        private String deliverySeq;
        private String fcompany;
        /**
         * Starts null until setDetails runs.
         */
        private List<SortingDetails> details;

        public List<SortingDetails> getDetails() {
            return details;
        }

        public void setDetails(List<SortingDetails> details) {
            this.details = details;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDeliverySeq() {
            return deliverySeq;
        }

        public void setDeliverySeq(String deliverySeq) {
            this.deliverySeq = deliverySeq;
        }

        public String getFcompany() {
            return fcompany;
        }

        public void setFcompany(String fcompany) {
            this.fcompany = fcompany;
        }
    }

    /**
     * name : 娃娃菜
     * exceptNumUnit : 6/箱
     * realNumUnit : 4箱
     * stockOutNumUnit : 2箱
     */
    public class SortingDetails {

        /**
         * Quantities arrive as preformatted text with their unit, as in the sample: "6/箱"
         * expected, "4箱" real, "2箱" out of stock. Because they are Strings, nothing here adds them
         * up or checks that real plus out of stock matches expected.
         */
        private String name;
        private String exceptNumUnit;
        private String realNumUnit;
        private String stockOutNumUnit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExceptNumUnit() {
            return exceptNumUnit;
        }

        public void setExceptNumUnit(String exceptNumUnit) {
            this.exceptNumUnit = exceptNumUnit;
        }

        public String getRealNumUnit() {
            return realNumUnit;
        }

        public void setRealNumUnit(String realNumUnit) {
            this.realNumUnit = realNumUnit;
        }

        public String getStockOutNumUnit() {
            return stockOutNumUnit;
        }

        public void setStockOutNumUnit(String stockOutNumUnit) {
            this.stockOutNumUnit = stockOutNumUnit;
        }
    }

    /**
     * These top-level getters return the stored list object itself. A change made through a
     * returned list is therefore visible in this object, and setters store the caller's list
     * without copying it.
     */
    public List<Sorting> getPartStockoutList() {
        return partStockoutList;
    }

    public void setPartStockoutList(List<Sorting> partStockoutList) {
        this.partStockoutList = partStockoutList;
    }

    public List<CompanyList> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyList> companyList) {
        this.companyList = companyList;
    }

    public void setMixBoxList(List<MixBoxList> mixBoxList) {
        this.mixBoxList = mixBoxList;
    }

    public List<MixBoxList> getMixBoxList() {
        return mixBoxList;
    }

    public void setSkuList(List<SkuList> skuList) {
        this.skuList = skuList;
    }

    public List<SkuList> getSkuList() {
        return skuList;
    }

    public void setSortedPercent(String sortedPercent) {
        this.sortedPercent = sortedPercent;
    }

    public String getSortedPercent() {
        return sortedPercent;
    }

    public List<Sorting> getNotSortingList() {
        return notSortingList;
    }

    public void setNotSortingList(List<Sorting> notSortingList) {
        this.notSortingList = notSortingList;
    }

    public List<Sorting> getStockoutList() {
        return stockoutList;
    }

    public void setStockoutList(List<Sorting> stockoutList) {
        this.stockoutList = stockoutList;
    }
}
