/*
 * Read-only detail of a rejected-goods transfer between two drivers: the route, both drivers, the
 * transfer status, the customers involved and the selectable reasons for transferring out. Nested
 * beans form a tree in which each customer holds a list of items and a list of packaging. Only the
 * reason bean is Parcelable, so reasons can be passed to another screen on their own, while the
 * outer class and the customer beans cannot.
 */
package com.velsatro.driver.ui.returngoods.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拒收转运详情
 */
public class RejectTransferDetailReuslt {

    private String routeName;//线路
    private String originDriverName;//转出司机
    private String originDriverPhone;
    private String destDriverName;//接收司机
    private String destDriverPhone;
    /**
     * status is the code and statusName its display text; an absent status reads as 0.
     */
    private int status;//转运状态
    private String statusName;
    /**
     * Null when the reply omits it, so iterate only after a null check.
     */
    private List<CustomerListBean> customerList;//商户
    /**
     * Each reason here is a code/value pair that can be parceled separately.
     */
    private List<TransportReasonListBean> transportReasonList;//转出原因

    public String getRouteName() {
        return routeName;
    }

    public String getOriginDriverName() {
        return originDriverName;
    }

    public String getOriginDriverPhone() {
        return originDriverPhone;
    }

    public String getDestDriverName() {
        return destDriverName;
    }

    public String getDestDriverPhone() {
        return destDriverPhone;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public List<TransportReasonListBean> getTransportReasonList() {
        return transportReasonList;
    }

    /**
     * Groups what one customer rejected, split into goods and packaging.
     */
    public static class CustomerListBean {
        private String customerId;
        private String customerName;
        /**
         * Either list may be null when the customer has nothing of that kind in the reply.
         */
        private List<OiListBean> oiList;//商品
        private List<PackingListBean> packingList;//包装物

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public List<OiListBean> getOiList() {
            return oiList;
        }

        public List<PackingListBean> getPackingList() {
            return packingList;
        }

        public static class OiListBean {
            private String skuId;
            private String biName;//商品名称
            private String skuFormat;//规格
            private String returnReason;//拒收原因
            /**
             * Item quantities arrive as strings, while the packaging counts below are ints, so the
             * two kinds are handled differently.
             */
            private String returnWeight;//拒收数量
            /**
             * A string, so it must be parsed before it is compared with the rejected quantity.
             */
            private String returnWarehouseWeight;//入库数量

            public String getSkuId() {
                return skuId;
            }

            public String getBiName() {
                return biName;
            }

            public String getSkuFormat() {
                return skuFormat;
            }

            public String getReturnReason() {
                return returnReason;
            }

            public String getReturnWeight() {
                return returnWeight;
            }

            public String getReturnWarehouseWeight() {
                return returnWarehouseWeight;
            }
        }

        public static class PackingListBean {
            private String packingId;
            private String packingName;
            /**
             * Packaging counts read 0 when absent, so a missing count looks the same as zero.
             */
            private int returnNum;//拒收数量
            private int returnWarehouseNum;//入库数量

            public String getPackingId() {
                return packingId;
            }

            public String getPackingName() {
                return packingName;
            }

            public int getReturnNum() {
                return returnNum;
            }

            public int getReturnWarehouseNum() {
                return returnWarehouseNum;
            }
        }
    }

    /**
     * The only nested type that can be parceled; it carries just a code and a value.
     */
    public static class TransportReasonListBean implements Parcelable {
        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes code then value; the Parcel constructor reads them back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.value);
        }

        /**
         * Reached through CREATOR when a bean is rebuilt from a Parcel.
         */
        protected TransportReasonListBean(Parcel in) {
            this.code = in.readString();
            this.value = in.readString();
        }

        /**
         * Required static field that Android uses to rebuild beans and arrays of them from a
         * Parcel.
         */
        public static final Parcelable.Creator<TransportReasonListBean> CREATOR = new Parcelable.Creator<TransportReasonListBean>() {
            @Override
            public TransportReasonListBean createFromParcel(Parcel source) {
                return new TransportReasonListBean(source);
            }

            @Override
            public TransportReasonListBean[] newArray(int size) {
                return new TransportReasonListBean[size];
            }
        };
    }
}
