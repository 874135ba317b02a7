/*
 * Models the replenishment list response: the task-wide excess limits and auto-close text, the
 * orders to replenish with their goods items, and the reasons offered for closing an order. Every
 * type is Serializable so the data can be passed whole, and only the reason type is also
 * Parcelable. The item getters turn a blank amount, or one that parses to zero, into "0", so
 * callers always get a number they can display.
 */
package com.velsatro.driver.ui.appendgoods.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velsatro.driver.common.utils.text.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Decs: TODO <补货列表-主数据bean>
 */
public class AppendGoodsTaskData implements Serializable {


    /**
     * The list fragment shows this text in a hint bar when it is non-empty and hides the bar when
     * it is null or empty.
     */
    public String autoCloseTime;
    /**
     * 最大可超补货金额比例
     */
    public String maxExceedPriceRatio;
    /**
     * 最大可超补货商品数量比例
     */
    public String maxExceedNumRatio;

    /**
     * The list fragment copies this into its adapter's list. When it is null, the fragment keeps
     * the rows it already shows.
     */
    public List<ReplenishOrdersBean> replenishOrders;
    public List<ReplenishReasonsBean> replenishReasons;

    public static class ReplenishReasonsBean implements Parcelable, Serializable {
        /**
         * value : 备货不足，无货补
         * code : 1
         */

        public String value;
        public String code;
        /**
         * 扩展是否选中字段(用于补货关闭)
         */
        public boolean isPressed;

        /**
         * Reads value, code, then one byte for isPressed, where any nonzero byte means true. This
         * order has to mirror writeToParcel.
         */
        protected ReplenishReasonsBean(Parcel in) {
            value = in.readString();
            code = in.readString();
            isPressed = in.readByte() != 0;
        }

        public static final Creator<ReplenishReasonsBean> CREATOR = new Creator<ReplenishReasonsBean>() {
            @Override
            public ReplenishReasonsBean createFromParcel(Parcel in) {
                return new ReplenishReasonsBean(in);
            }

            @Override
            public ReplenishReasonsBean[] newArray(int size) {
                return new ReplenishReasonsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(code);
            // Writes isPressed as 1 or 0, so the one-byte read in the Parcel constructor restores
            // it.
            dest.writeByte((byte) (isPressed ? 1 : 0));
        }
    }


    public static class ReplenishOrdersBean implements Serializable {

        //补货单编号
        public String replenishOrderNo;
        //补货任务编号
        public String replenishTaskNo;
        //收货客户id
        public int receiveCustomerId;
        //收货人名称
        public String receiveCustomerName;
        //收货人详细地址
        public String receiverDetailAddress;
        //收货人手机号
        public String receiverPhone;
        //应收金额
        public String amountReceivable;
        //状态
        public int status;
        //状态名称
        public String statusStr;
        //订单支付类型(0-未支付，1-现金支付，2线上支付(账期))
        public int orderPaymentType;
        //关闭原因名称
        public String closeReasonName;
        //关闭原因CODE
        public String closeReasonCode;
        public ArrayList<String> replenishImages;
        //是否为第三方(1.第三方，0.驿站)
        public int isThirdParty;
        //补货费用
        public String replenishReward;
        /*
        是否免收现金
         */
        public int isNoCashPay;
        /**
         * 是否司机自主运营,1:自主运营
         */
        public int isDriverSelfOperate;
        /**
         * Can be null or empty. The list fragment reads the first item's originOmcItemId to fetch
         * close reasons, and shows a retry toast when this list is empty.
         */
        public ArrayList<ReplenishOrderItemsBean> replenishOrderItems;

    }

    public static class ReplenishOrderItemsBean implements Serializable {


        public String biName;
        //补货商品id
        public String replenishOmcItemId;
        //原订单订单明细ID
        public String originOmcItemId;
        //期望数量
        public String expectNum;
        //期望重量
        public String expectWeight;
        //商品单位
        public String ssuUnit;
        //规格
        public String skuFormat;
        //实补重量
        public String replenishmentWeight;
        //实补金额
        public String replenishmentPrice;
        //真实售价
        public String realPrice;
        public String skuPriceUnit;
        //最大可超补货金额比例
        public String maxExceedPriceRatio;
        //最大可超补货商品数量比例
        public String maxExceedNumRatio;

        public int skuId;

        /**
         * Returns "0" when the stored text parses to zero, so a value such as "0.0" is shown as
         * "0". Otherwise it returns the raw text, or "0" if that text is empty. For example,
         * "2.50" is returned unchanged.
         */
        public String getReplenishmentWeight() {
            if (StringUtil.parseDouble(replenishmentWeight) == 0) {
                return "0";
            }
            return TextUtils.isEmpty(replenishmentWeight) ? "0" : replenishmentWeight;
        }

        public void setReplenishmentWeight(String replenishmentWeight) {
            this.replenishmentWeight = replenishmentWeight;
        }

        /**
         * Applies the same rule as getReplenishmentWeight to the replenished amount: zero or empty
         * gives "0", anything else is returned as stored.
         */
        public String getReplenishmentPrice() {
            if (StringUtil.parseDouble(replenishmentPrice) == 0) {
                return "0";
            }
            return TextUtils.isEmpty(replenishmentPrice) ? "0" : replenishmentPrice;
        }

        public void setReplenishmentPrice(String replenishmentPrice) {
            this.replenishmentPrice = replenishmentPrice;
        }
    }

}
