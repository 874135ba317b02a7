/*
 * Groups goods that have out-of-stock figures by company: the result holds companies, and each
 * company holds goods whose expected and out-of-stock quantities and weights are strings. All
 * three levels are Parcelable. Each writes its fields and nested typed lists to a Parcel and reads
 * them back in the same order, and the child type's CREATOR rebuilds nested lists. Goods entries
 * also carry an int headerTag that travels with them through the parcel.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class CheckStationLackListResult implements Parcelable {
    /**
     * Passes through parceling as given: a null list comes back as null, and an empty list comes
     * back empty.
     */
    private List<CompanyListBean> companyList;

    /**
     * This list is the only field, so the parcel holds nothing but it.
     */
    protected CheckStationLackListResult(Parcel in) {
        companyList = in.createTypedArrayList(CompanyListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(companyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckStationLackListResult> CREATOR = new Creator<CheckStationLackListResult>() {
        @Override
        public CheckStationLackListResult createFromParcel(Parcel in) {
            return new CheckStationLackListResult(in);
        }

        @Override
        public CheckStationLackListResult[] newArray(int size) {
            return new CheckStationLackListResult[size];
        }
    };

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    /**
     * One company with its id, name, sequence string and goods list, filled from the parcel or
     * through setters.
     */
    public static class CompanyListBean implements Parcelable {
        private String companyId;
        private String companyName;
        private String companySeq;
        private List<GoodsListBean> goodsList;

        /**
         * Reads the three strings first and then the goods list, in the order writeToParcel uses.
         */
        protected CompanyListBean(Parcel in) {
            companyId = in.readString();
            companyName = in.readString();
            companySeq = in.readString();
            goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(companyId);
            dest.writeString(companyName);
            dest.writeString(companySeq);
            dest.writeTypedList(goodsList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CompanyListBean> CREATOR = new Creator<CompanyListBean>() {
            @Override
            public CompanyListBean createFromParcel(Parcel in) {
                return new CompanyListBean(in);
            }

            @Override
            public CompanyListBean[] newArray(int size) {
                return new CompanyListBean[size];
            }
        };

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

        public String getCompanySeq() {
            return companySeq;
        }

        public void setCompanySeq(String companySeq) {
            this.companySeq = companySeq;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods line under a company. Quantities and weights are Strings, so any comparison or
         * sum needs parsing first.
         */
        public static class GoodsListBean implements Parcelable {

            /**
             * Reads nine strings and then headerTag. The fields are declared further down, which
             * Java allows, but the read order must match writeToParcel rather than the declaration
             * order.
             */
            protected GoodsListBean(Parcel in) {
                expectNum = in.readString();
                expectWeight = in.readString();
                name = in.readString();
                outOfStockNum = in.readString();
                outOfStockWeight = in.readString();
                physicalUnit = in.readString();
                skuId = in.readString();
                ssuId = in.readString();
                unit = in.readString();
                headerTag = in.readInt();
            }

            /**
             * Writes the same nine strings and headerTag in the same order. A new field needs a
             * matching read at the same position in the constructor above.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(expectNum);
                dest.writeString(expectWeight);
                dest.writeString(name);
                dest.writeString(outOfStockNum);
                dest.writeString(outOfStockWeight);
                dest.writeString(physicalUnit);
                dest.writeString(skuId);
                dest.writeString(ssuId);
                dest.writeString(unit);
                dest.writeInt(headerTag);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Static factory Android uses to rebuild goods entries, including inside the company's
             * typed list.
             */
            public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                @Override
                public GoodsListBean createFromParcel(Parcel in) {
                    return new GoodsListBean(in);
                }

                @Override
                public GoodsListBean[] newArray(int size) {
                    return new GoodsListBean[size];
                }
            };

            /**
             * Leaves every string null and headerTag at 0.
             */
            public GoodsListBean() {
            }

            private String expectNum;
            private String expectWeight;
            private String name;
            private String outOfStockNum;
            private String outOfStockWeight;
            private String physicalUnit;
            private String skuId;
            private String ssuId;
            private String unit;

            /**
             * Returns true when ssuId is neither null nor empty, since TextUtils.isEmpty treats
             * both cases alike. Being private, it can only be called from inside this class.
             */
            private boolean isPackage() {
                return !TextUtils.isEmpty(ssuId);
            }

            /**
             * An int that defaults to 0. It is written after unit and read back last.
             */
            private int headerTag;

            public String getExpectNum() {
                return expectNum;
            }

            public void setExpectNum(String expectNum) {
                this.expectNum = expectNum;
            }

            public String getExpectWeight() {
                return expectWeight;
            }

            public void setExpectWeight(String expectWeight) {
                this.expectWeight = expectWeight;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOutOfStockNum() {
                return outOfStockNum;
            }

            public void setOutOfStockNum(String outOfStockNum) {
                this.outOfStockNum = outOfStockNum;
            }

            public String getOutOfStockWeight() {
                return outOfStockWeight;
            }

            public void setOutOfStockWeight(String outOfStockWeight) {
                this.outOfStockWeight = outOfStockWeight;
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

            public String getSsuId() {
                return ssuId;
            }

            public void setSsuId(String ssuId) {
                this.ssuId = ssuId;
            }

            public String getUnit() {
                return unit;
            }

            public int getHeaderTag() {
                return headerTag;
            }

            public void setHeaderTag(int headerTag) {
                this.headerTag = headerTag;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
