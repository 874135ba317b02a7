/*
 * Models a three-level tree of ship lines, their goods, and each goods item's sub-goods, plus an
 * integer status. The whole tree can be passed between Android components as a Parcelable. Each
 * level writes and reads its fields in one fixed order, and the reader must mirror the writer
 * exactly. Cloning works top-down: the root and each ship line copy themselves and give the copy a
 * fresh list of cloned children. A goods item only gives its copy a new list holding the same
 * sub-goods objects. Sub-goods are parcelable but not cloneable.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsatro.driver.common.utils.CheckNullUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckRoadAreaListResult implements Parcelable,Cloneable {

    /**
     * Written to the parcel after shipLineList, not before, even though it is declared first.
     */
    private int status;
    private List<ShipLineListBean> shipLineList;

    /**
     * Writes the list first and the int second; the Parcel constructor reads in that same order,
     * so reordering either side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.shipLineList);
        dest.writeInt(this.status);
    }

    /**
     * Builds a deep copy down to the goods level. For example, with two ship lines holding three
     * goods each, the copy gets two new ShipLineListBean objects and six new GoodsListBean
     * objects. Editing a copied goods item's checkedNum therefore leaves the original unchanged.
     */
    @Override
    public CheckRoadAreaListResult clone() {
        CheckRoadAreaListResult result = null;
        try {
            result = (CheckRoadAreaListResult) super.clone();
            // A fresh list is always created, so when the source list fails
            // CheckNullUtil.checkNonNull, the copy ends up with an empty list.
            List<ShipLineListBean> resultList = new ArrayList<>();
            if (CheckNullUtil.checkNonNull(shipLineList)) {
                for (ShipLineListBean shipLineListBean : shipLineList) {
                    resultList.add(shipLineListBean.clone());
                }
            }
            result.shipLineList = resultList;
            result.status = status;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads shipLineList and then status, matching writeToParcel; a null list written by
     * writeTypedList comes back as null.
     */
    protected CheckRoadAreaListResult(Parcel in) {
        this.shipLineList = in.createTypedArrayList(ShipLineListBean.CREATOR);
        this.status = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, and
     * newArray gives an array of nulls of the requested size.
     */
    public static final Creator<CheckRoadAreaListResult> CREATOR = new Creator<CheckRoadAreaListResult>() {
        @Override
        public CheckRoadAreaListResult createFromParcel(Parcel source) {
            return new CheckRoadAreaListResult(source);
        }

        @Override
        public CheckRoadAreaListResult[] newArray(int size) {
            return new CheckRoadAreaListResult[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in
     * anything else sharing that list.
     */
    public List<ShipLineListBean> getShipLineList() {
        return shipLineList;
    }

    public void setShipLineList(List<ShipLineListBean> shipLineList) {
        this.shipLineList = shipLineList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One ship line, identified by shipLineCode, with its goods list; it parcels and clones the
     * same way as the outer result, one level down.
     */
    public static class ShipLineListBean implements Parcelable,Cloneable {

        private String shipLineCode;
        private List<GoodsListBean> goodsList;

        /**
         * Reads shipLineCode first and then goodsList, mirroring writeToParcel below.
         */
        protected ShipLineListBean(Parcel in) {
            this.shipLineCode = in.readString();
            this.goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
        }

        /**
         * Leaves both fields null, so code building a bean by hand must set the goods list before
         * clone or writeToParcel need it.
         */
        public ShipLineListBean() {

        }

        /**
         * Passed to createTypedArrayList by the outer result, so each parcelled ship line is
         * rebuilt through this creator.
         */
        public static final Creator<ShipLineListBean> CREATOR = new Creator<ShipLineListBean>() {
            @Override
            public ShipLineListBean createFromParcel(Parcel in) {
                return new ShipLineListBean(in);
            }

            @Override
            public ShipLineListBean[] newArray(int size) {
                return new ShipLineListBean[size];
            }
        };

        /**
         * Writes the code before the goods list; changing this order requires the same change in
         * the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shipLineCode);
            dest.writeTypedList(this.goodsList);
        }

        /**
         * Gives the copy a new list of GoodsListBean clones, so adding, removing or editing goods
         * in the copy does not touch the original. When goodsList fails
         * CheckNullUtil.checkNonNull, the copy gets an empty list rather than null.
         */
        @Override
        public ShipLineListBean clone() {
            ShipLineListBean result = null;
            try {
                result = (ShipLineListBean) super.clone();
                List<GoodsListBean> resultList = new ArrayList<>();
                if (CheckNullUtil.checkNonNull(goodsList)) {
                    for (GoodsListBean goodsListBean : goodsList) {
                        resultList.add(goodsListBean.clone());
                    }
                }
                result.goodsList = resultList;
                result.shipLineCode = shipLineCode;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return result;
        }

        public String getShipLineCode() {
            return shipLineCode;
        }

        public void setShipLineCode(String shipLineCode) {
            this.shipLineCode = shipLineCode;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One goods line inside a ship line. It carries identity, company and container fields, a
         * checked quantity, a check status and optional sub-goods. Its only constructor reads from
         * a Parcel.
         */
        public static class GoodsListBean implements Parcelable,Cloneable{
            private String code;
            private String name;
            private String packWeight;
            private String physicalUnit;
            private String skuId;
            private String sortedNum;
            /**
             * Starts at -1 before any value is read. The Parcel constructor then overwrites it
             * with the parcelled float, and clone copies it unchanged.
             */
            public float checkedNum = -1;

            private String ssuId;
            private String unionKey;
            private String unit;
            /**
             * Typed as ArrayList instead of List, so the getter, the setter and clone all work
             * with that concrete class.
             */
            private ArrayList<SubGoodsBean> subGoodsList;
            /**
             * Public and mutable, like checkedNum; both are parcelled and copied by clone.
             */
            public int checkStatus;

            private String companySeq;
            private String companyId;
            private String companyName;
            private String containerCode;
            private int class1Id;

            /**
             * Reads six strings, then the float checkedNum, then seven strings, then class1Id and
             * checkStatus as ints, and finally the sub-goods list. This must stay identical to the
             * order in writeToParcel.
             */
            protected GoodsListBean(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                this.packWeight = in.readString();
                this.physicalUnit = in.readString();
                this.skuId = in.readString();
                this.sortedNum = in.readString();
                this.checkedNum = in.readFloat();
                this.ssuId = in.readString();
                this.unionKey = in.readString();
                this.unit = in.readString();
                this.companySeq = in.readString();
                this.companyId = in.readString();
                this.companyName = in.readString();
                this.containerCode = in.readString();
                this.class1Id = in.readInt();
                this.checkStatus = in.readInt();
                this.subGoodsList = in.createTypedArrayList(SubGoodsBean.CREATOR);
            }

            /**
             * Used by ShipLineListBean's Parcel constructor to rebuild each goods item.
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
             * Writes fields in exactly the sequence the Parcel constructor reads them. Adding a
             * field means inserting the matching write and read at the same position on both
             * sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeString(this.packWeight);
                dest.writeString(this.physicalUnit);
                dest.writeString(this.skuId);
                dest.writeString(this.sortedNum);
                dest.writeFloat(this.checkedNum);
                dest.writeString(this.ssuId);
                dest.writeString(this.unionKey);
                dest.writeString(this.unit);
                dest.writeString(this.companySeq);
                dest.writeString(this.companyId);
                dest.writeString(this.companyName);
                dest.writeString(this.containerCode);
                dest.writeInt(this.class1Id);
                dest.writeInt(this.checkStatus);
                dest.writeTypedList(this.subGoodsList);
            }

            /**
             * Object.clone already copies every field, so the assignments that follow leave the
             * values as they were. The only change to structure is the new sub-goods list.
             */
            @Override
            public GoodsListBean clone() {
                GoodsListBean result = null;
                try {
                    result = (GoodsListBean) super.clone();
                    result.code = code;
                    result.name = name;
                    result.checkStatus = checkStatus;
                    result.packWeight = packWeight;
                    result.physicalUnit = physicalUnit;
                    result.skuId = skuId;
                    result.ssuId = ssuId;
                    result.unionKey = unionKey;
                    result.unit = unit;

                    result.companySeq = companySeq;
                    result.companyId = companyId;
                    result.companyName = companyName;
                    result.containerCode = containerCode;
                    result.class1Id = class1Id;
                    result.sortedNum = sortedNum;
                    result.checkedNum = checkedNum;
                    // Copies only the list container. The copy and the original then hold the same
                    // SubGoodsBean objects: adding or removing sub-goods is independent, but
                    // editing one is visible in both. A null list stays null in the copy.
                    if (subGoodsList != null) {
                        result.subGoodsList = new ArrayList<>(subGoodsList);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return result;
            }

            public int getClass1Id() {
                return class1Id;
            }

            public void setClass1Id(int class1Id) {
                this.class1Id = class1Id;
            }

            public String getCompanySeq() {
                return companySeq;
            }

            public void setCompanySeq(String companySeq) {
                this.companySeq = companySeq;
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

            public String getContainerCode() {
                return containerCode;
            }

            public void setContainerCode(String containerCode) {
                this.containerCode = containerCode;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public String getSsuId() {
                return ssuId;
            }

            public void setSsuId(String ssuId) {
                this.ssuId = ssuId;
            }

            public String getUnionKey() {
                return unionKey;
            }

            public void setUnionKey(String unionKey) {
                this.unionKey = unionKey;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Returns the live list, so callers that mutate it change this item's sub-goods
             * directly.
             */
            public ArrayList<SubGoodsBean> getSubGoodsList() {
                return subGoodsList;
            }

            public void setSubGoodsList(ArrayList<SubGoodsBean> subGoodsList) {
                this.subGoodsList = subGoodsList;
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }


        }
    }

    /**
     * One sub-goods entry of a goods item, holding much the same fields as GoodsListBean plus an
     * int type. It is Parcelable but not Cloneable, which is why GoodsListBean.clone shares these
     * objects instead of copying them.
     */
    public static class SubGoodsBean implements Parcelable {
        public String companySeq;
        public String companyId;
        public String companyName;

        /**
         * A String here, whereas GoodsListBean stores class1Id as an int.
         */
        private String class1Id;
        public String code;
        public String name;
        public String packWeight;
        public String physicalUnit;
        public String skuId;
        public String sortedNum;
        public String ssuId;
        public String unionKey;
        public String unit;
        public int type;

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

        public String getSsuId() {
            return ssuId;
        }

        public void setSsuId(String ssuId) {
            this.ssuId = ssuId;
        }

        public String getUnionKey() {
            return unionKey;
        }

        public void setUnionKey(String unionKey) {
            this.unionKey = unionKey;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Leaves every field null and type at 0.
         */
        public SubGoodsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes class1Id first, then code and the company fields, in an order that differs from
         * the declaration order. The Parcel constructor must follow this order rather than the
         * field order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.class1Id);
            dest.writeString(this.code);
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.companySeq);
            dest.writeString(this.name);
            dest.writeString(this.packWeight);
            dest.writeString(this.physicalUnit);
            dest.writeString(this.skuId);
            dest.writeString(this.sortedNum);
            dest.writeString(this.ssuId);
            dest.writeString(this.unionKey);
            dest.writeString(this.unit);
            dest.writeInt(this.type);
        }

        /**
         * Reads thirteen strings and then type, matching writeToParcel one for one.
         */
        protected SubGoodsBean(Parcel in) {
            this.class1Id = in.readString();
            this.code = in.readString();
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.companySeq = in.readString();
            this.name = in.readString();
            this.packWeight = in.readString();
            this.physicalUnit = in.readString();
            this.skuId = in.readString();
            this.sortedNum = in.readString();
            this.ssuId = in.readString();
            this.unionKey = in.readString();
            this.unit = in.readString();
            this.type = in.readInt();
        }

        /**
         * Used by GoodsListBean's Parcel constructor through createTypedArrayList to rebuild
         * sub-goods.
         */
        public static final Creator<SubGoodsBean> CREATOR = new Creator<SubGoodsBean>() {
            @Override
            public SubGoodsBean createFromParcel(Parcel source) {
                return new SubGoodsBean(source);
            }

            @Override
            public SubGoodsBean[] newArray(int size) {
                return new SubGoodsBean[size];
            }
        };
    }
}
