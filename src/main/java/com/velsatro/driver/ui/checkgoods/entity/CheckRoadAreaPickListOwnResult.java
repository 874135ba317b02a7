/*
 * Holds a status and a list of layers, where each layer is an expandable node whose children are
 * ship-line entries from CheckRoadAreaPickListResult. This lets the layers feed a node-tree list
 * adapter. Both levels are Parcelable, and each writes its list before its scalar field. Each
 * Parcel constructor reads fields in that same order.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CheckRoadAreaPickListOwnResult implements Parcelable {

    /**
     * status : 0
     * layerList : [{"layerName":"","subLayerList":[{"shipLineCode":"","outPackFlag":1,"wholePackageCodeCount":0,"layerCount":0,"printGoodsCount":0}]}]
     */

    public int status;
    public List<ContainerListBean> layerList;

    /**
     * Extends BaseExpandNode, so the adapter can expand a layer to show its ship lines as child
     * rows.
     */
    public static class ContainerListBean extends BaseExpandNode implements Parcelable {
        /**
         * layerName :
         * subLayerList : [{"shipLineCode":"","outPackFlag":1,"wholePackageCodeCount":0,"layerCount":0,"printGoodsCount":0}]
         */

        public String layerName;
        /**
         * Builds a new list on each call, so the adapter can change the returned list without
         * touching subLayerList. The addAll call compiles only because the ship-line type is a
         * BaseNode. A null subLayerList makes addAll throw NullPointerException, so set it before
         * the tree is shown.
         */
        @Override
        public List<BaseNode> getChildNode() {
            List<BaseNode> resultList = new ArrayList<>();
            resultList.addAll(subLayerList);
            return resultList;
        }

        /**
         * Writes subLayerList before layerName; the Parcel constructor reads them back in that
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.subLayerList);
            dest.writeString(this.layerName);
        }

        public List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList;

        public ContainerListBean() {
        }

        /**
         * Rebuilds child ship lines through CheckRoadAreaPickListResult.ShipLineListBean.CREATOR,
         * so that class's parcel format governs this part of the stream.
         */
        protected ContainerListBean(Parcel in) {
            this.subLayerList = in.createTypedArrayList(CheckRoadAreaPickListResult.ShipLineListBean.CREATOR);
            this.layerName = in.readString();
        }

        public static final Parcelable.Creator<ContainerListBean> CREATOR = new Parcelable.Creator<ContainerListBean>() {
            @Override
            public ContainerListBean createFromParcel(Parcel source) {
                return new ContainerListBean(source);
            }

            @Override
            public ContainerListBean[] newArray(int size) {
                return new ContainerListBean[size];
            }
        };

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public List<CheckRoadAreaPickListResult.ShipLineListBean> getSubLayerList() {
            return subLayerList;
        }

        public void setSubLayerList(List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList) {
            this.subLayerList = subLayerList;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Reads layerList and then status, mirroring writeToParcel; this constructor is the only way
     * the class itself provides to make an instance.
     */
    protected CheckRoadAreaPickListOwnResult(Parcel in) {
        this.layerList = in.createTypedArrayList(ContainerListBean.CREATOR);
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<CheckRoadAreaPickListOwnResult> CREATOR = new Parcelable.Creator<CheckRoadAreaPickListOwnResult>() {
        @Override
        public CheckRoadAreaPickListOwnResult createFromParcel(Parcel source) {
            return new CheckRoadAreaPickListOwnResult(source);
        }

        @Override
        public CheckRoadAreaPickListOwnResult[] newArray(int size) {
            return new CheckRoadAreaPickListOwnResult[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes layerList before status; swapping the order here without swapping it in the Parcel
     * constructor would corrupt the read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.layerList);
        dest.writeInt(this.status);
    }
}
