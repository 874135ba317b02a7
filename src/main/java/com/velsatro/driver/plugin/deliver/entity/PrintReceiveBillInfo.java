/*
 * Carries a bill's data between Android components as a Parcelable: a flat set of text fields for
 * parties, money and timing, one int flag, and a list of line items, each of which holds an inner
 * and an outer list of packing entries. writeToParcel emits every field in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nested items are handled by OiListBean and PackingInfo through their own CREATORs. Amounts and
 * counts are held as strings, so nothing here parses, checks or totals them.
 */
package com.velsatro.driver.plugin.deliver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top level of the parcel; a null String field is written by writeString and read back as null, so
 * absent values survive a round trip unchanged.
 */
public class PrintReceiveBillInfo implements Parcelable {

    /**
     * Money fields such as this one, totalMoney, waitPayMoney and freightFee are plain text, so
     * any arithmetic needs a conversion done by the caller.
     */
    private String alreadyPayMoney;
    private String batchName;
    private String customerId;
    private String customerName;
    private String deliveryTime;
    private String driverName;
    private String driverPhone;
    private String moneyRemark;
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    private String remark;
    private String routeName;
    private String sellerName;
    private String sellerPhone;
    private String servicePhone;
    private String totalMoney;
    private String waitPayMoney;
    private String waybillNo;
    private String freightFee;
    /**
     * Line items, stored and returned by reference; may be null, which writeTypedList records as a
     * length of -1 and createTypedArrayList turns back into null.
     */
    private List<OiListBean> oiList;
    private String printTime;
    private String onSiteAlreadyPayMoney;
    /*
     * 分拨序号
     */
    private String distSeq;

    /**
     * Parcelled as three name-then-phone pairs, in the order fresh, scantling, vip, right after
     * distSeq on both the write and read side.
     */
    private String freshName;
    private String freshPhone;
    private String scantlingName;
    private String scantlingPhone;

    private String vipName;
    private String vipPhone;

    /**
     * 0标示B端 1标示 C端
     */
    private int isToC;

    /**
     * Last value in the parcel layout, read after the int isToC, so moving either field shifts the
     * meaning of what follows.
     */
    private String appointGroupId;

    /**
     * Returns the raw int; nothing in this class restricts it to 0 or 1.
     */
    public int getIsToC() {
        return isToC;
    }

    public void setIsToC(int isToC) {
        this.isToC = isToC;
    }

    public String getFreshName() {
        return freshName;
    }

    public void setFreshName(String freshName) {
        this.freshName = freshName;
    }

    public String getFreshPhone() {
        return freshPhone;
    }

    public void setFreshPhone(String freshPhone) {
        this.freshPhone = freshPhone;
    }

    public String getScantlingName() {
        return scantlingName;
    }

    public void setScantlingName(String scantlingName) {
        this.scantlingName = scantlingName;
    }

    public String getScantlingPhone() {
        return scantlingPhone;
    }

    public void setScantlingPhone(String scantlingPhone) {
        this.scantlingPhone = scantlingPhone;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipPhone() {
        return vipPhone;
    }

    public void setVipPhone(String vipPhone) {
        this.vipPhone = vipPhone;
    }

    public String getDistSeq() {
        return distSeq;
    }

    public void setDistSeq(String distSeq) {
        this.distSeq = distSeq;
    }

    public String getOnSiteAlreadyPayMoney() {
        return onSiteAlreadyPayMoney;
    }

    public void setOnSiteAlreadyPayMoney(String onSiteAlreadyPayMoney) {
        this.onSiteAlreadyPayMoney = onSiteAlreadyPayMoney;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getAppointGroupId() {
        return appointGroupId;
    }

    public void setAppointGroupId(String appointGroupId) {
        this.appointGroupId = appointGroupId;
    }

    /**
     * The only declared constructor, so Java supplies no no-argument one; outside this package and
     * subclasses, instances come through CREATOR. Reads fields in exactly the order writeToParcel
     * writes them, which differs from declaration order: freightFee comes after totalMoney and
     * before waitPayMoney. Any added, removed or reordered field must change both methods
     * identically, or later values land in the wrong fields or the read runs past the data.
     */
    protected PrintReceiveBillInfo(Parcel in) {
        alreadyPayMoney = in.readString();
        batchName = in.readString();
        customerId = in.readString();
        customerName = in.readString();
        deliveryTime = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        moneyRemark = in.readString();
        receiverAddress = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        remark = in.readString();
        routeName = in.readString();
        sellerName = in.readString();
        sellerPhone = in.readString();
        servicePhone = in.readString();
        totalMoney = in.readString();
        freightFee = in.readString();
        waitPayMoney = in.readString();
        waybillNo = in.readString();
        // Reads the element count, then rebuilds each item via OiListBean.CREATOR; it must sit
        // between waybillNo and printTime because the items consume their own fields from this
        // same parcel.
        oiList = in.createTypedArrayList(OiListBean.CREATOR);
        printTime = in.readString();
        onSiteAlreadyPayMoney = in.readString();
        distSeq = in.readString();

        freshName = in.readString();
        freshPhone = in.readString();
        scantlingName = in.readString();
        scantlingPhone = in.readString();
        vipName = in.readString();
        vipPhone = in.readString();
        // The single int in the layout; reading it out of place would misalign appointGroupId as
        // well.
        isToC = in.readInt();
        appointGroupId = in.readString();
    }


    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alreadyPayMoney);
        dest.writeString(batchName);
        dest.writeString(customerId);
        dest.writeString(customerName);
        dest.writeString(deliveryTime);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(moneyRemark);
        dest.writeString(receiverAddress);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(remark);
        dest.writeString(routeName);
        dest.writeString(sellerName);
        dest.writeString(sellerPhone);
        dest.writeString(servicePhone);
        dest.writeString(totalMoney);
        dest.writeString(freightFee);
        dest.writeString(waitPayMoney);
        dest.writeString(waybillNo);
        // Writes the size, or -1 for a null list, then each element's own writeToParcel output
        // into this parcel; a null element is marked and comes back as null.
        dest.writeTypedList(oiList);
        dest.writeString(printTime);
        dest.writeString(onSiteAlreadyPayMoney);
        dest.writeString(distSeq);

        dest.writeString(freshName);
        dest.writeString(freshPhone);
        dest.writeString(scantlingName);
        dest.writeString(scantlingPhone);
        dest.writeString(vipName);
        dest.writeString(vipPhone);

        // Matches readInt at the same position in the constructor; isToC is the only field not
        // written as a string.
        dest.writeInt(isToC);
        dest.writeString(appointGroupId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PrintReceiveBillInfo> CREATOR = new Parcelable.Creator<PrintReceiveBillInfo>() {
        @Override
        public PrintReceiveBillInfo createFromParcel(Parcel in) {
            return new PrintReceiveBillInfo(in);
        }

        @Override
        public PrintReceiveBillInfo[] newArray(int size) {
            return new PrintReceiveBillInfo[size];
        }
    };

    public String getAlreadyPayMoney() {
        return alreadyPayMoney;
    }

    public void setAlreadyPayMoney(String alreadyPayMoney) {
        this.alreadyPayMoney = alreadyPayMoney;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getMoneyRemark() {
        return moneyRemark;
    }

    public void setMoneyRemark(String moneyRemark) {
        this.moneyRemark = moneyRemark;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWaitPayMoney() {
        return waitPayMoney;
    }

    public void setWaitPayMoney(String waitPayMoney) {
        this.waitPayMoney = waitPayMoney;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change what a later writeToParcel
     * sends.
     */
    public List<OiListBean> getOiList() {
        return oiList;
    }

    public void setOiList(List<OiListBean> oiList) {
        this.oiList = oiList;
    }

    @Override
    public String toString() {
        // Covers alreadyPayMoney through waybillNo plus oiList, whose items print with the default
        // Object.toString since OiListBean does not override it; freightFee, printTime and every
        // field declared after oiList are left out.
        return "PrintReceiveBillInfo{" +
                "alreadyPayMoney='" + alreadyPayMoney + '\'' +
                ", batchName='" + batchName + '\'' +
                ", customerId=" + customerId +
                ", customerName='" + customerName + '\'' +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", moneyRemark='" + moneyRemark + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", remark='" + remark + '\'' +
                ", routeName='" + routeName + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerPhone='" + sellerPhone + '\'' +
                ", servicePhone='" + servicePhone + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", waitPayMoney='" + waitPayMoney + '\'' +
                ", waybillNo='" + waybillNo + '\'' +
                ", oiList=" + oiList +
                '}';
    }

    /**
     * One line item: eight text fields for weight, money, package numbers, price, reduction and
     * SKU details, followed in the parcel by two packing lists.
     */
    public static class OiListBean implements Parcelable {

        private String distributeWeight;
        private String money;
        private String packageNos;
        private String price;
        private String reduceMoney;
        private String skuFormat;
        private String skuName;
        private String skuPriceUnit;
        private List<PackingInfo> innerPackingList;
        /**
         * Same element type as innerPackingList; both sides handle inner before outer, and
         * swapping that order on one side only would silently exchange their contents.
         */
        private List<PackingInfo> outPackingList;

        public String getDistributeWeight() {
            return distributeWeight;
        }

        public void setDistributeWeight(String distributeWeight) {
            this.distributeWeight = distributeWeight;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPackageNos() {
            return packageNos;
        }

        public void setPackageNos(String packageNos) {
            this.packageNos = packageNos;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(String reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        public String getSkuFormat() {
            return skuFormat;
        }

        public void setSkuFormat(String skuFormat) {
            this.skuFormat = skuFormat;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuPriceUnit() {
            return skuPriceUnit;
        }

        public void setSkuPriceUnit(String skuPriceUnit) {
            this.skuPriceUnit = skuPriceUnit;
        }

        public List<PackingInfo> getInnerPackingList() {
            return innerPackingList;
        }

        public void setInnerPackingList(List<PackingInfo> innerPackingList) {
            this.innerPackingList = innerPackingList;
        }

        public List<PackingInfo> getOutPackingList() {
            return outPackingList;
        }

        public void setOutPackingList(List<PackingInfo> outPackingList) {
            this.outPackingList = outPackingList;
        }

        /**
         * Mirrors writeToParcel field for field; both lists use PackingInfo.CREATOR and either may
         * come back null if it was written as null.
         */
        protected OiListBean(Parcel in) {
            distributeWeight = in.readString();
            money = in.readString();
            packageNos = in.readString();
            price = in.readString();
            reduceMoney = in.readString();
            skuFormat = in.readString();
            skuName = in.readString();
            skuPriceUnit = in.readString();
            innerPackingList = in.createTypedArrayList(PackingInfo.CREATOR);
            outPackingList = in.createTypedArrayList(PackingInfo.CREATOR);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(distributeWeight);
            dest.writeString(money);
            dest.writeString(packageNos);
            dest.writeString(price);
            dest.writeString(reduceMoney);
            dest.writeString(skuFormat);
            dest.writeString(skuName);
            dest.writeString(skuPriceUnit);
            // Length-prefixed: an empty list writes 0 and reads back as an empty list, while null
            // writes -1 and reads back as null.
            dest.writeTypedList(innerPackingList);
            dest.writeTypedList(outPackingList);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<OiListBean> CREATOR = new Parcelable.Creator<OiListBean>() {
            @Override
            public OiListBean createFromParcel(Parcel in) {
                return new OiListBean(in);
            }

            @Override
            public OiListBean[] newArray(int size) {
                return new OiListBean[size];
            }
        };

    }

    /**
     * Packing entry with seven text fields and no nested lists, so its parcel form is just seven
     * strings.
     */
    public static class PackingInfo implements Parcelable {

        private String distributeNum;
        private String money;
        private String packingFormat;
        private String packingName;
        private String packingPriceUnit;
        private String packingType;
        private String price;

        public String getDistributeNum() {
            return distributeNum;
        }

        public void setDistributeNum(String distributeNum) {
            this.distributeNum = distributeNum;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPackingFormat() {
            return packingFormat;
        }

        public void setPackingFormat(String packingFormat) {
            this.packingFormat = packingFormat;
        }

        public String getPackingName() {
            return packingName;
        }

        public void setPackingName(String packingName) {
            this.packingName = packingName;
        }

        public String getPackingPriceUnit() {
            return packingPriceUnit;
        }

        public void setPackingPriceUnit(String packingPriceUnit) {
            this.packingPriceUnit = packingPriceUnit;
        }

        public String getPackingType() {
            return packingType;
        }

        public void setPackingType(String packingType) {
            this.packingType = packingType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }


        /**
         * Reads the seven strings in the order writeToParcel writes them; here both sides follow
         * declaration order.
         */
        protected PackingInfo(Parcel in) {
            distributeNum = in.readString();
            money = in.readString();
            packingFormat = in.readString();
            packingName = in.readString();
            packingPriceUnit = in.readString();
            packingType = in.readString();
            price = in.readString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(distributeNum);
            dest.writeString(money);
            dest.writeString(packingFormat);
            dest.writeString(packingName);
            dest.writeString(packingPriceUnit);
            dest.writeString(packingType);
            dest.writeString(price);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<PackingInfo> CREATOR = new Parcelable.Creator<PackingInfo>() {
            @Override
            public PackingInfo createFromParcel(Parcel in) {
                return new PackingInfo(in);
            }

            @Override
            public PackingInfo[] newArray(int size) {
                return new PackingInfo[size];
            }
        };
    }
}
