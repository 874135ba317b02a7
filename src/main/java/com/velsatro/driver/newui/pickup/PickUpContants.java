/*
 * Holds the relative API paths used by PickUpApiService and the intent extra keys shared by the
 * pick-up screens.
 */
package com.velsatro.driver.newui.pickup;

public class PickUpContants {

    public static final String API_BASE_URL = "https://api.example/";

    /**
     * Prefix for every path below; it has no leading slash, so Retrofit resolves it under the base
     * URL's path instead of the host root.
     */
    public static final String COMMON_API = "api/";

    /**
     * 取件确认接口列表
     */
    //获取取件商家，商品的详情
    public static final String PICK_UP_GET_DETAILS = COMMON_API + "pickUpInfoService/pickUpInfoService/getCustomerPickUps";

    //取件确认接口
    public static final String PICK_UP_AFFIRM = COMMON_API + "pickUpInfoService/pickUpInfoService/confirmPickUp";

    //取件信息改期
    public static final String PICK_UP_TAKE_ANOTHER_DAY = COMMON_API + "pickUpInfoService/pickUpInfoService/anotherDayPickUp";

    //取件信息终止
    public static final String PICK_UP_TAKE_STOP = COMMON_API + "pickUpInfoService/pickUpInfoService/terminatePickUp";

    //终止类型列表
    public static final String PICK_UP_CHANGE_REASONS = COMMON_API + "dictionaryProxyService/dictionaryProxyService/getDictionnaryByParentCode";

    //查看改期纪录
    public static final String PICK_UP_CHANGE_DETAIL = COMMON_API + "pickUpInfoService/pickUpInfoService/getHistorysByPickupNoAndType";

    //intent 商家
    public static final String INTENT_EXTRA_MERCHANT = "intent_extra_merchant";

    //intent 客户id
    public static final String INTENT_EXTRA_CUSTOMERID = "intent_extra_customerId";

    //intent 任务单号
    public static final String INTENT_EXTRA_TASKBILLNO = "intent_extra_taskbillNo";

}
