/*
 * Defines the string keys used in analytics event parameters and a fluent ParamsBuilder that fills
 * a HashMap under those keys. Each setter stores one value under its fixed key and returns the
 * same builder, so calls chain, and creatParams then hands back the map. That map has the shape
 * the otherParams argument of the McAnalysisEventUtils senders expects. Most values are Strings,
 * but some setters store boxed long or int values, so the map mixes value types behind one Object
 * signature.
 */
package com.velsatro.driver.common.analysis;

import java.util.HashMap;
import java.util.Map;

public class McAnalysisParams {

    /**
     * Constant values are the literal keys placed in the map, so renaming a constant is harmless
     * but editing its string changes the key every matching setter writes.
     */
    public static final String PARAMS_REQUEST_URL = "request_url";         // 接口地址
    public static final String PARAMS_RESPONSE_TYPE = "response_type";       // 接口代码
    public static final String PARAMS_RESPONSE_MESSAGE = "response_message";   // 错误信息
    public static final String PARAMS_TASKBILL_NO = "taskbill_no";         // 任务单ID
    public static final String PARAMS_TASK_STATUS = "task_status";    // 任务状态
    public static final String PARAMS_WAYBILL_NO = "waybill_no";          // 订单ID
    public static final String PARAMS_WAYBILL_STATUS = "waybill_status";      // 订单状态
    public static final String PARAMS_SELECTED_PAYWAY_STR = "selected_payway_str";      // 代收--代收方式
    public static final String PARAMS_ORDER_PAYMENT_TYPE = "order_payment_type";      // 选中代收付款方式
    public static final String PARAMS_DRIVER_ID = "driver_id";      // 司机id
    public static final String PARAMS_DRIVER_NAME = "driver_name";      // 司机姓名
    /**
     * The key written is just "ct"; anyone reading the resulting map must look it up by that
     * string, not by the constant's name.
     */
    public static final String PARAMS_CT_TIME = "ct";      // 下单时间
    public static final String PARAMS_RESIDENCE_TIME = "residence_time";      // 停留时间
    public static final String PARAMS_OPERATE_DETAIL = "operate_detail";      // 操作详情
    public static final String PARAMS_DELIVERY_TIME = "delivery_time";      // 配送时间(运营进线使用)
    public static final String PARAMS_ROUTE_NAME = "route_name";      // 配送线路(运营进线使用)
    public static final String PARAMS_CUSTOMER_ID = "customer_id";      // 商家id
    public static final String PARAMS_CUSTOMER_NAME = "customer_name";      // 商家名称
    public static final String PARAMS_DELIVERY_BATCH = "delivery_batch";      // 配送批次
    public static final String PARAMS_PICKING_STATUS = "picking_status";      // 拣货状态
    public static final String PARAMS_REPLENISH_STATUS = "replenish_status";      // 补打状态
    public static final String PARAMS_SALESMAN_ID = "salesman_id";      // 业务副ID
    /**
     * This constant writes the key "check_status_total", which does not follow its name; the
     * goods-level check status uses "commodity_check_status" below.
     */
    public static final String PARAMS_CHECK_LOCATION_STATUS = "check_status_total";      // 盘点状态（储位）
    public static final String PARAMS_CHECK_GOODS_CHECK_STATUS = "commodity_check_status";   // 盘点状态（商品）
    public static final String PARAMS_CHECK_SEARCH_KEY = "search_detail";    // 搜索关键字
    public static final String PARAMS_CHECK_GOODS_SHIPMENT_AREA_ID = "shipment_area_id";   // 品相
    public static final String PARAMS_CHECK_GOODS_SHIPMENT_LINE_ID = "shipment_line_id";   // 聚合线路
    public static final String PARAMS_CHECK_GOODS_VERIFY_METHOD = "verify_method";         // 验货方式
    public static final String PARAMS_CHECK_GOODS_GOODS_TYPE = "goods_type";               // 商品类型
    public static final String PARAMS_CHECK_GOODS_GOODS_CODE = "goods_code";               // 条码
    public static final String PARAMS_CHECK_GOODS_SSU_ID = "ssu_id";                       // SSUID
    public static final String PARAMS_CHECK_GOODS_SKU_ID = "sku_id";                       // sku_id(无)
    public static final String PARAMS_CHECK_GOODS_VERIFY_TIME = "verify_time";              // 验货时间
    public static final String PARAMS_CHECK_GOODS_VERIFY_STATUS = "verify_status";          // 核检状态
    /**
     * Longitude and latitude are stored as Strings by their setters, while the distance key below
     * takes a long.
     */
    public static final String PARAMS_MERCHANT_DRIVER_LONGITUDE = "driver_longitude"; // 司机点击时的经度
    public static final String PARAMS_MERCHANT_DRIVER_LATITUDE = "driver_latitude";   // 司机点击时的纬度
    public static final String PARAMS_MERCHANT_COMPLETE_CONTRACT_DISTANCE = "complete_contract_distance";   // 停靠位置与司机位置距离
    public static final String PARAMS_ACTION_CONTENT = "action_content"; // 动作内容
    public static final String PARAMS_ACTION_TYPE = "action_type";// 动作类型
    public static final String PARAMS_SCREENSHOT_PAGE = "screenshot_page";//上传截图界面
    public static final String PARAMS_ON_OFF = "on_off";//开始推送状态
    /**
     *  创建参数集合
     */
    public static class ParamsBuilder{
        /**
         * Created once per builder and never replaced, so every setter and creatParams share the
         * same instance; reusing a builder keeps all earlier entries.
         */
        private Map<String, Object> params = new HashMap<>();

        /**
         * Every setter calls HashMap.put, so calling one twice keeps only the last value, and a
         * null argument is stored as a null value rather than skipped.
         */
        public ParamsBuilder setRequestUrl(String param) {
            params.put(PARAMS_REQUEST_URL, param);
            return this;
        }

        public ParamsBuilder setResponseType(String param) {
            params.put(PARAMS_RESPONSE_TYPE, param);
            return this;
        }

        public ParamsBuilder setResponseMessage(String param) {
            params.put(PARAMS_RESPONSE_MESSAGE, param);
            return this;
        }

        public ParamsBuilder setTaskbillNo(String param) {
            params.put(PARAMS_TASKBILL_NO, param);
            return this;
        }

        public ParamsBuilder setTaskStatus(String param) {
            params.put(PARAMS_TASK_STATUS, param);
            return this;
        }

        /**
         * The waybill number is stored as a String, while the ssu and sku ids further down are
         * longs, so identifiers do not share one type in the map.
         */
        public ParamsBuilder setWaybillNo(String param) {
            params.put(PARAMS_WAYBILL_NO, param);
            return this;
        }


        public ParamsBuilder setWaybillStatus(String param) {
            params.put(PARAMS_WAYBILL_STATUS, param);
            return this;
        }

        public ParamsBuilder setSelectedPaywayStr(String param) {
            params.put(PARAMS_SELECTED_PAYWAY_STR, param);
            return this;
        }

        public ParamsBuilder setOrderPaymentType(String param) {
            params.put(PARAMS_ORDER_PAYMENT_TYPE, param);
            return this;
        }

        public ParamsBuilder setDriverId(String param) {
            params.put(PARAMS_DRIVER_ID, param);
            return this;
        }

        public ParamsBuilder setDriverName(String param) {
            params.put(PARAMS_DRIVER_NAME, param);
            return this;
        }

        public ParamsBuilder setCtTime(String param) {
            params.put(PARAMS_CT_TIME, param);
            return this;
        }

        public ParamsBuilder setResidenceTime(String param) {
            params.put(PARAMS_RESIDENCE_TIME, param);
            return this;
        }

        public ParamsBuilder setOperateDetail(String param) {
            params.put(PARAMS_OPERATE_DETAIL, param);
            return this;
        }

        public ParamsBuilder setDeliveryTime(String param) {
            params.put(PARAMS_DELIVERY_TIME, param);
            return this;
        }

        public ParamsBuilder setRouteName(String param) {
            params.put(PARAMS_ROUTE_NAME, param);
            return this;
        }

        public ParamsBuilder setCustomerId(String param) {
            params.put(PARAMS_CUSTOMER_ID, param);
            return this;
        }

        public ParamsBuilder setCustomerName(String param) {
            params.put(PARAMS_CUSTOMER_NAME, param);
            return this;
        }

        public ParamsBuilder setDeliveryBatch(String param) {
            params.put(PARAMS_DELIVERY_BATCH, param);
            return this;
        }

        public ParamsBuilder setPickingStatus(String param) {
            params.put(PARAMS_PICKING_STATUS, param);
            return this;
        }

        public ParamsBuilder setReplenishStatus(String param) {
            params.put(PARAMS_REPLENISH_STATUS, param);
            return this;
        }

        public ParamsBuilder setSalesmanId(String param) {
            params.put(PARAMS_SALESMAN_ID, param);
            return this;
        }

        public ParamsBuilder setCheckLocationStatus(String param) {
            params.put(PARAMS_CHECK_LOCATION_STATUS, param);
            return this;
        }

        public ParamsBuilder setCheckGoodsStatus(String param) {
            params.put(PARAMS_CHECK_GOODS_CHECK_STATUS, param);
            return this;
        }

        public ParamsBuilder setSearchKey(String param) {
            params.put(PARAMS_CHECK_SEARCH_KEY, param);
            return this;
        }

        /**
         * From here down several setters take long or int; the value is autoboxed to Long or
         * Integer, so readers of the map cannot cast these entries to String.
         */
        public ParamsBuilder setShipmentAreaId(long param) {
            params.put(PARAMS_CHECK_GOODS_SHIPMENT_AREA_ID, param);
            return this;
        }

        public ParamsBuilder setShipmentLineId(long param) {
            params.put(PARAMS_CHECK_GOODS_SHIPMENT_LINE_ID, param);
            return this;
        }

        /**
         * verify_method is stored as an Integer; for example, setVerifyMethod(2) puts the boxed
         * number 2, not the string "2".
         */
        public ParamsBuilder setVerifyMethod(int param) {
            params.put(PARAMS_CHECK_GOODS_VERIFY_METHOD, param);
            return this;
        }
        public ParamsBuilder setGoodsType(int param) {
            params.put(PARAMS_CHECK_GOODS_GOODS_TYPE, param);
            return this;
        }

        public ParamsBuilder setGoodsCode(String param) {
            // goods_code is a String while ssu_id and sku_id are longs, so a barcode with leading
            // zeros keeps them.
            params.put(PARAMS_CHECK_GOODS_GOODS_CODE, param);
            return this;
        }

        public ParamsBuilder setSsuId(long param) {
            params.put(PARAMS_CHECK_GOODS_SSU_ID, param);
            return this;
        }

        public ParamsBuilder setSkuId(long param) {
            params.put(PARAMS_CHECK_GOODS_SKU_ID, param);
            return this;
        }

        /**
         * Takes a raw long with no unit conversion; the caller's number is stored exactly as
         * given.
         */
        public ParamsBuilder setVerifyTime(long param) {
            params.put(PARAMS_CHECK_GOODS_VERIFY_TIME, param);
            return this;
        }

        public ParamsBuilder setVerifyStatus(int param) {
            params.put(PARAMS_CHECK_GOODS_VERIFY_STATUS, param);
            return this;
        }

        public ParamsBuilder setDriverLongitude(String param) {
            params.put(PARAMS_MERCHANT_DRIVER_LONGITUDE, param);
            return this;
        }

        public ParamsBuilder setDriverLatitude(String param) {
            params.put(PARAMS_MERCHANT_DRIVER_LATITUDE, param);
            return this;
        }

        /**
         * setDistance writes the complete_contract_distance key as a Long, so a distance passed as
         * 120 is stored as 120L whatever unit the caller used.
         */
        public ParamsBuilder setDistance(long param) {
            params.put(PARAMS_MERCHANT_COMPLETE_CONTRACT_DISTANCE, param);
            return this;
        }

        public ParamsBuilder setActionContent(String param) {
            params.put(PARAMS_ACTION_CONTENT, param);
            return this;
        }

        public ParamsBuilder setActionType(String param) {
            // Action type and action content are independent keys; setting one neither clears nor
            // changes the other.
            params.put(PARAMS_ACTION_TYPE, param);
            return this;
        }

        /**
         * The method name differs from the constant's, but the stored key is screenshot_page.
         */
        public ParamsBuilder setScreenShopPage(String param) {
            params.put(PARAMS_SCREENSHOT_PAGE, param);
            return this;
        }

        /**
         * on_off is stored as an Integer; for example, setOnOff(1) stores 1.
         */
        public ParamsBuilder setOnOff(int param) {
            params.put(PARAMS_ON_OFF, param);
            return this;
        }
        /**
         * Returns the builder's own map, not a copy: setters called afterwards still change it,
         * and a caller that mutates the result changes the builder. Example: new
         * ParamsBuilder().setWaybillNo("W1").setOnOff(1).creatParams() gives {waybill_no=W1,
         * on_off=1} in unspecified order. That map can go straight in as otherParams, where
         * createParamBuilder copies each entry.
         */
        public Map<String, Object> creatParams(){
        return params;
    }
    }
}
