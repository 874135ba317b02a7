/*
 * Models a pick-list response as a two-level tree: a status code plus ship lines, each holding
 * goods entries, for display in a BaseRecyclerViewAdapterHelper node adapter and for passing
 * between Android components as a Parcelable. Each ship line is an expandable node whose children
 * are its goods, and the goods are leaf nodes. Every level writes its fields to a Parcel and reads
 * them back in the same order, and nested lists go through writeTypedList and createTypedArrayList
 * with the child type's CREATOR. Goods also carry two public, mutable fields that hold per-item
 * check state alongside the response data.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CheckRoadAreaPickListResult implements Parcelable {

    private List<ShipLineListBean> shipLineList;
    private int status;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * reordering only one side shifts every later value.
     */
    protected CheckRoadAreaPickListResult(Parcel in) {
        shipLineList = in.createTypedArrayList(ShipLineListBean.CREATOR);
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and createTypedArrayList turns it back into null, so
        // a missing list survives the round trip as null rather than as an empty list.
        dest.writeTypedList(shipLineList);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Static factory that Android's Parcel looks up by the name CREATOR to rebuild single
     * instances and arrays of this type.
     */
    public static final Creator<CheckRoadAreaPickListResult> CREATOR = new Creator<CheckRoadAreaPickListResult>() {
        @Override
        public CheckRoadAreaPickListResult createFromParcel(Parcel in) {
            return new CheckRoadAreaPickListResult(in);
        }

        @Override
        public CheckRoadAreaPickListResult[] newArray(int size) {
            return new CheckRoadAreaPickListResult[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * result.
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
     * One ship line: a location code, customer and sub-layer names, and the goods that appear as
     * its children when the node is expanded in the adapter.
     */
    public static class ShipLineListBean extends BaseExpandNode implements Parcelable {

        private String shipLocCode;
        private List<GoodsListBean> goodsList;
        private String customerName;
        private String subLayerName;

        /**
         * Reads the code, the goods list, the customer name and then the sub-layer name, in the
         * same sequence writeToParcel below writes them.
         */
        protected ShipLineListBean(Parcel in) {
            shipLocCode = in.readString();
            goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
            customerName = in.readString();
            subLayerName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shipLocCode);
            dest.writeTypedList(goodsList);
            dest.writeString(customerName);
            dest.writeString(subLayerName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets callers build a line and fill it through setters; every field stays null until set.
         */
        public ShipLineListBean() {
        }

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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getShipLocCode() {
            return shipLocCode;
        }

        public void setShipLocCode(String shipLocCode) {
            this.shipLocCode = shipLocCode;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getSubLayerName() {
            return subLayerName;
        }

        public void setSubLayerName(String subLayerName) {
            this.subLayerName = subLayerName;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Copies goodsList into a new list on each call. Edits to the returned list do not touch
         * goodsList, while later changes to goodsList show up on the next call. goodsList must be
         * non-null here, because addAll throws NullPointerException for a null collection.
         */
        @Override
        public List<BaseNode> getChildNode() {
            List<BaseNode> list = new ArrayList<>();
            list.addAll(goodsList);
            return list;
        }

        /**
         * One goods entry on a ship line, a leaf node in the adapter tree that holds response
         * fields together with local check state.
         */
        public static class GoodsListBean extends BaseNode implements Parcelable {
            private int type;
            private String code;
            private String name;
            private String packWeight;
            private String physicalUnit;
            private String skuId;
            /**
             * Held as a String, not a number, so callers parse it before doing any arithmetic.
             */
            private String sortedNum;//已拣货数量
            private String ssuId;
            private String unionKey;

            private String unit;

            /**
             * Public and read-write without accessors; it is parceled as an int right after unit.
             */
            public int checkStatus;

            private String omcItemId;


            private String companyName;//供应商名字
            private String companySeq;
            private String companyId;//供应商ID

            private String containerCode;//容器码

            /**
             * Elements are rebuilt with CheckRoadAreaListResult.SubGoodsBean.CREATOR, so that type
             * has to remain Parcelable and be written with writeTypedList.
             */
            private ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList;

            private int packType;

            private int lackNum;


            /**
             * Starts at -1, outside the range of any count of zero or more. The parcel constructor
             * overwrites it with the written float, so a -1 comes back as -1 after a round trip.
             */
            public float checkedNum = -1;

            /**
             * Reads twenty fields in the same order writeToParcel writes them: ints, strings, the
             * typed sub-goods list and the trailing float. Any mismatch misreads every field after
             * it.
             */
            protected GoodsListBean(Parcel in) {
                type = in.readInt();
                code = in.readString();
                name = in.readString();
                packWeight = in.readString();
                physicalUnit = in.readString();
                skuId = in.readString();
                sortedNum = in.readString();
                ssuId = in.readString();
                unionKey = in.readString();
                unit = in.readString();
                checkStatus = in.readInt();
                omcItemId = in.readString();
                companyName = in.readString();
                companySeq = in.readString();
                companyId = in.readString();
                containerCode = in.readString();
                packType = in.readInt();
                lackNum = in.readInt();
                subGoodsList = in.createTypedArrayList(CheckRoadAreaListResult.SubGoodsBean.CREATOR);
                checkedNum = in.readFloat();
            }

            /**
             * A new field has to be added both here and in the parcel constructor, at the same
             * position in each.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(code);
                dest.writeString(name);
                dest.writeString(packWeight);
                dest.writeString(physicalUnit);
                dest.writeString(skuId);
                dest.writeString(sortedNum);
                dest.writeString(ssuId);
                dest.writeString(unionKey);
                dest.writeString(unit);
                dest.writeInt(checkStatus);
                dest.writeString(omcItemId);
                dest.writeString(companyName);
                dest.writeString(companySeq);
                dest.writeString(companyId);
                dest.writeString(containerCode);
                dest.writeInt(packType);
                dest.writeInt(lackNum);
                dest.writeTypedList(subGoodsList);
                dest.writeFloat(checkedNum);
            }

            @Override
            public int describeContents() {
                return 0;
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

            public String getOmcItemId() {
                return omcItemId;
            }

            public void setOmcItemId(String omcItemId) {
                this.omcItemId = omcItemId;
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

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getContainerCode() {
                return containerCode;
            }

            public void setContainerCode(String containerCode) {
                this.containerCode = containerCode;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public ArrayList<CheckRoadAreaListResult.SubGoodsBean> getSubGoodsList() {
                return subGoodsList;
            }

            public void setSubGoodsList(ArrayList<CheckRoadAreaListResult.SubGoodsBean> subGoodsList) {
                this.subGoodsList = subGoodsList;
            }

            public int getPackType() {
                return packType;
            }

            public void setPackType(int packType) {
                this.packType = packType;
            }

            public int getLackNum() {
                return lackNum;
            }

            public void setLackNum(int lackNum) {
                this.lackNum = lackNum;
            }

            /**
             * Returns null rather than a list, so each goods entry has no children for the adapter
             * to expand.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
