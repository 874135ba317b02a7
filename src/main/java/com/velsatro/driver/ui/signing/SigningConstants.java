/*
 * String constants for the sign-in feature: the sign-in type codes sent with requests, and
 * endpoint paths built by concatenating shared prefixes with method names for the Retrofit
 * service.
 */
package com.velsatro.driver.ui.signing;

public class SigningConstants {

    /**
     * Ends with a slash so the relative paths below, none of which start with one, join to it
     * directly.
     */
    public static final String API_BASE_URL = "https://tms-gateway.example/";

    public static final String COMMON_API = "api/";

    /**
     * 去仓储签到
     */
    public static final String TO_WAREHOUSE_SIGN_IN = "1";

    /**
     * 从仓储签到
     */
    public static final String FROM_WAREHOUSE_SIGN_IN = "3";

    /**
     * The trailing slash lets each method name be appended directly, giving for example
     * "api/delivererSigninService/delivererSigninService/signin".
     */
    public static final String DELIVER_SIGNING_SERVICE = COMMON_API + "delivererSigninService" + "/delivererSigninService" + "/";

    /**
     * 获取签到任务列表
     */
    public static final String SIGNING_TASK_LIST = DELIVER_SIGNING_SERVICE + "getTaskListByDriver";

    /**
     * 获取签到任务详情
     */
    public static final String SIGNING_TASK_DETAIL = DELIVER_SIGNING_SERVICE + "getDelivererSignin";

    /**
     * 获取纸质单据
     */
    public static final String SIGNING_PAPER_MARK = DELIVER_SIGNING_SERVICE + "warehouseSignGetPaperMark";

    /**
     * 获取新人签到纸质单据
     */
    public static final String SIGNING_PAPER_MARK_NEWUSER = COMMON_API + "taskbillService" + "/appTaskbillService" + "/warehouseSignin";

    /**
     * 到仓签到
     */
    public static final String SIGNING_ARRIVE_SIGNING = DELIVER_SIGNING_SERVICE + "signin";


}
