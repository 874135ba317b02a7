/*
 * Models a goods-checking task result as a tree: a status, then goods groups keyed by shipLocCode,
 * and under each group its pack, standard and unavailable item lists. Every level implements
 * Parcelable, so the whole tree can be written to and rebuilt from an Android Parcel. Each Parcel
 * constructor must read fields in exactly the order its writeToParcel writes them. The top level,
 * the groups, the pack items and the standard items also implement clone(). The top-level and
 * group clones rebuild their goods, pack and standard lists from cloned elements, so those lists
 * in a copy are separate from the source's.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsatro.driver.common.utils.CheckNullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; status and goodsList are the only fields it writes to the Parcel, in that
 * order.
 */
public class CheckingTaskListResult implements Parcelable, Cloneable {
    /**
     * Carried through the Parcel as a plain int; nothing here gives it a meaning or checks its
     * range.
     */
    private int status;
    /**
     * Can be null after unparcelling if a null list was written, because writeTypedList stores
     * null and createTypedArrayList reads it back as null; the getter returns it as is.
     */
    private List<GoodsListBean> goodsList;

    /**
     * Reached through CREATOR. Reads status first and then the goods list via
     * GoodsListBean.CREATOR, mirroring writeToParcel; swapping either side shifts every later
     * read.
     */
    protected CheckingTaskListResult(Parcel in) {
        status = in.readInt();
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    /**
     * Deep copy: each goods group is cloned into a new ArrayList. A null source list becomes an
     * empty list in the copy, so a result whose goodsList is null clones to one whose
     * getGoodsList() is an empty list rather than null.
     */
    public CheckingTaskListResult clone() {
        CheckingTaskListResult copy = null;
        try {
            // Object.clone copies status and the goodsList reference; the lines below then give
            // the copy its own list.
            copy = (CheckingTaskListResult) super.clone();
            copy.status = this.status;
            List<GoodsListBean> goodsListBeans = new ArrayList<GoodsListBean>();
            // If CheckNullUtil.checkNonNull rejects the list, the loop is skipped and the copy
            // keeps the empty list built above.
            if (CheckNullUtil.checkNonNull(this.goodsList)) {
                for (GoodsListBean goodsListBean : this.goodsList) {
                    // Each group goes through GoodsListBean.clone, so a source with two groups
                    // yields a copy holding two new group objects whose pack and standard lists
                    // are copies too.
                    goodsListBeans.add(goodsListBean.clone());
                }
            }
            copy.goodsList = goodsListBeans;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }


    /**
     * 0 means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, then the typed goods list; this order must match the Parcel constructor. The
     * flags argument is not passed on to the nested writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(goodsList);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The Parcel machinery calls createFromParcel to rebuild an instance through the protected
     * constructor, and newArray when it needs a typed array.
     */
    public static final Creator<CheckingTaskListResult> CREATOR = new Creator<CheckingTaskListResult>() {
        @Override
        public CheckingTaskListResult createFromParcel(Parcel in) {
            return new CheckingTaskListResult(in);
        }

        @Override
        public CheckingTaskListResult[] newArray(int size) {
            return new CheckingTaskListResult[size];
        }
    };

    /**
     * One goods group, identified by shipLocCode and holding three item lists. The two public
     * boolean flags are copied by clone but never written to the Parcel, so they come back false
     * after a Parcel round trip.
     */
    public static class GoodsListBean implements Parcelable, Cloneable {
        public boolean packNeedShow = false;
        public boolean stanNeedShow = false;

        private String shipLocCode;
        private List<PackListBean> packList;
        private List<StandardListBean> standardList;
        private List<UnavailableListBean> unavailableList;

        /**
         * Reads shipLocCode, packList, standardList and unavailableList in the order writeToParcel
         * writes them; packNeedShow and stanNeedShow keep their default false.
         */
        protected GoodsListBean(Parcel in) {
            shipLocCode = in.readString();
            packList = in.createTypedArrayList(PackListBean.CREATOR);
            standardList = in.createTypedArrayList(StandardListBean.CREATOR);
            unavailableList = in.createTypedArrayList(UnavailableListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four fields in the order the Parcel constructor expects; the two boolean
         * flags are left out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shipLocCode);
            dest.writeTypedList(packList);
            dest.writeTypedList(standardList);
            dest.writeTypedList(unavailableList);
        }

        /**
         * Deep-copies standardList and packList element by element and turns a null list into an
         * empty one. unavailableList is not rebuilt, so through Object.clone the copy refers to
         * the same list object as the source.
         */
        public GoodsListBean clone() {
            GoodsListBean copy = null;
            try {
                copy = (GoodsListBean) super.clone();
                copy.shipLocCode = this.shipLocCode;
                // A new list for each clone; every StandardListBean.clone result is added in
                // source order.
                List<StandardListBean> tempStandardList = new ArrayList<StandardListBean>();
                if (CheckNullUtil.checkNonNull(this.standardList)) {
                    for (StandardListBean standardListBean : this.standardList) {
                        tempStandardList.add(standardListBean.clone());
                    }
                }
                copy.standardList = tempStandardList;
                // Same pattern for pack items: a source with three pack items gives three new
                // PackListBean objects in the copy.
                List<PackListBean> tempPackList = new ArrayList<PackListBean>();
                if (CheckNullUtil.checkNonNull(this.packList)) {
                    for (PackListBean packListBean : this.packList) {
                        tempPackList.add(packListBean.clone());
                    }
                }
                copy.packList = tempPackList;
                //查看状态和是否展开 复制过去
                copy.packNeedShow = packNeedShow;
                copy.stanNeedShow = stanNeedShow;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return copy;
        }

        public String getShipLocCode() {
            return shipLocCode;
        }

        public void setShipLocCode(String shipLocCode) {
            this.shipLocCode = shipLocCode;
        }

        public List<PackListBean> getPackList() {
            return packList;
        }

        public void setPackList(List<PackListBean> packList) {
            this.packList = packList;
        }

        public List<StandardListBean> getStandardList() {
            return standardList;
        }

        public void setStandardList(List<StandardListBean> standardList) {
            this.standardList = standardList;
        }

        public List<UnavailableListBean> getUnavailableList() {
            return unavailableList;
        }

        public void setUnavailableList(List<UnavailableListBean> unavailableList) {
            this.unavailableList = unavailableList;
        }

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
         * Item in a group's unavailable list: six strings, parcelled but not cloneable, so a
         * cloned group shares these objects with its source.
         */
        public static class UnavailableListBean implements Parcelable {

            private String class1Id;
            private String requireNum;
            private String skuId;
            private String ssuId;
            private String unit;
            private String name;

            /**
             * Reads class1Id, requireNum, skuId, ssuId, unit and name in the order writeToParcel
             * writes them.
             */
            protected UnavailableListBean(Parcel in) {
                class1Id = in.readString();
                requireNum = in.readString();
                skuId = in.readString();
                ssuId = in.readString();
                unit = in.readString();
                name = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the six strings in constructor order; requireNum travels as text, not as a
             * number.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(class1Id);
                dest.writeString(requireNum);
                dest.writeString(skuId);
                dest.writeString(ssuId);
                dest.writeString(unit);
                dest.writeString(name);
            }

            public String getClass1Id() {
                return class1Id;
            }

            public void setClass1Id(String class1Id) {
                this.class1Id = class1Id;
            }

            public String getRequireNum() {
                return requireNum;
            }

            public void setRequireNum(String requireNum) {
                this.requireNum = requireNum;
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

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static final Creator<UnavailableListBean> CREATOR = new Creator<UnavailableListBean>() {
                @Override
                public UnavailableListBean createFromParcel(Parcel in) {
                    return new UnavailableListBean(in);
                }

                @Override
                public UnavailableListBean[] newArray(int size) {
                    return new UnavailableListBean[size];
                }
            };

        }

        /**
         * Item in a group's standard list, carrying a barcode and the checkStatus flag described
         * in the comment below.
         */
        public static class StandardListBean implements Parcelable, Cloneable {
            /**
             * checkStatus 检查状态 未扫描前为0 扫描之后 如果一致为 1 与系统不一致为2
             */


            private String barcode;
            private String class1Id;
            private String name;
            private String sortedNum;
            private String unit;
            private String skuId;
            /**
             * Public and outside the Parcel format: clone keeps it through Object.clone, but a
             * Parcel round trip leaves it null.
             */
            public String unionKey;

            /**
             * Written last as an int, so its value survives a Parcel round trip along with the
             * strings.
             */
            public int checkStatus = 0;

            /**
             * Reads six strings and then checkStatus, matching writeToParcel field for field.
             */
            protected StandardListBean(Parcel in) {
                barcode = in.readString();
                class1Id = in.readString();
                name = in.readString();
                sortedNum = in.readString();
                unit = in.readString();
                skuId = in.readString();
                checkStatus = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Every field is a string or an int, so the shallow copy from Object.clone already
             * gives an independent item. The explicit assignments set the same values again, and
             * unionKey is carried over by Object.clone alone.
             */
            public StandardListBean clone() {
                StandardListBean copy = null;
                try {
                    copy = (StandardListBean) super.clone();
                    copy.barcode = this.barcode;
                    copy.class1Id = this.class1Id;
                    copy.name = this.name;
                    copy.sortedNum = this.sortedNum;
                    copy.unit = this.unit;
                    copy.skuId = this.skuId;
                    copy.checkStatus = this.checkStatus;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return copy;
            }

            /**
             * Writes barcode, class1Id, name, sortedNum, unit, skuId, then checkStatus; keep this
             * order in step with the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(barcode);
                dest.writeString(class1Id);
                dest.writeString(name);
                dest.writeString(sortedNum);
                dest.writeString(unit);
                dest.writeString(skuId);
                dest.writeInt(checkStatus);
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getClass1Id() {
                return class1Id;
            }

            public void setClass1Id(String class1Id) {
                this.class1Id = class1Id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSortedNum() {
                return sortedNum;
            }

            public void setSortedNum(String sortedNum) {
                this.sortedNum = sortedNum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public static final Creator<StandardListBean> CREATOR = new Creator<StandardListBean>() {
                @Override
                public StandardListBean createFromParcel(Parcel in) {
                    return new StandardListBean(in);
                }

                @Override
                public StandardListBean[] newArray(int size) {
                    return new StandardListBean[size];
                }
            };

        }

        /**
         * Item in a group's pack list: company fields, a code and a pack weight, all kept as
         * strings, plus checkStatus.
         */
        public static class PackListBean implements Parcelable, Cloneable {

            private String physicalUnit;
            private String sortedNum;
            private String unit;
            private String class1Id;
            private String code;
            private String companyId;
            private String companyName;
            private String companySeq;
            private String name;
            private String packWeight;
            private String skuId;
            private String ssuId;
            /**
             * 检查状态 未扫描前为0 扫描之后 如果一致为 1 与系统不一致为2
             */
            public int checkStatus = 0;

            /**
             * Reads twelve strings and then checkStatus, in the same order writeToParcel uses.
             */
            protected PackListBean(Parcel in) {
                physicalUnit = in.readString();
                sortedNum = in.readString();
                unit = in.readString();
                class1Id = in.readString();
                code = in.readString();
                companyId = in.readString();
                companyName = in.readString();
                companySeq = in.readString();
                name = in.readString();
                packWeight = in.readString();
                skuId = in.readString();
                ssuId = in.readString();
                checkStatus = in.readInt();
            }

            /**
             * Copy of a pack item. code has no explicit assignment below, but Object.clone still
             * copies it along with every other field.
             */
            public PackListBean clone() {
                PackListBean copy = null;
                try {
                    copy = (PackListBean) super.clone();
                    copy.physicalUnit = this.physicalUnit;
                    copy.sortedNum = this.sortedNum;
                    copy.unit = this.unit;
                    copy.class1Id = this.class1Id;
                    copy.companyId = this.companyId;
                    copy.companyName = this.companyName;
                    copy.companySeq = this.companySeq;
                    copy.name = this.name;
                    copy.packWeight = this.packWeight;
                    copy.skuId = this.skuId;
                    copy.ssuId = this.ssuId;
                    copy.checkStatus = this.checkStatus;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return copy;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Twelve strings followed by checkStatus as an int. A new field has to go at the same
             * position here and in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(physicalUnit);
                dest.writeString(sortedNum);
                dest.writeString(unit);
                dest.writeString(class1Id);
                dest.writeString(code);
                dest.writeString(companyId);
                dest.writeString(companyName);
                dest.writeString(companySeq);
                dest.writeString(name);
                dest.writeString(packWeight);
                dest.writeString(skuId);
                dest.writeString(ssuId);
                dest.writeInt(checkStatus);
            }

            public String getPhysicalUnit() {
                return physicalUnit;
            }

            public void setPhysicalUnit(String physicalUnit) {
                this.physicalUnit = physicalUnit;
            }

            public String getSortedNum() {
                return sortedNum;
            }

            public void setSortedNum(String sortedNum) {
                this.sortedNum = sortedNum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getClass1Id() {
                return class1Id;
            }

            public void setClass1Id(String class1Id) {
                this.class1Id = class1Id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public String getCompanySeq() {
                return companySeq;
            }

            public void setCompanySeq(String companySeq) {
                this.companySeq = companySeq;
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

            public static final Creator<PackListBean> CREATOR = new Creator<PackListBean>() {
                @Override
                public PackListBean createFromParcel(Parcel in) {
                    return new PackListBean(in);
                }

                @Override
                public PackListBean[] newArray(int size) {
                    return new PackListBean[size];
                }
            };

        }
    }
}
