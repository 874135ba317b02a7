/*
 * Holds the relative endpoint paths for ticket login and for fetching a message by id, both
 * prefixed with the external segment, plus the string codes for driver account status.
 */
package com.velsatro.driver.ui.login.api;

public class MCLoginApiContants {

    /**
     * Shared prefix of both paths below, so changing it moves them together.
     */
    public static final String COMMON_EXTERNAL = "external/";

    public static final String COMMON_API = "api/";

    //免登录接口
    public static final String LOGIN_BY_TICKET = COMMON_EXTERNAL + "appLoginService/appLoginService/loginByTicket";

    /**
     * 根据id获取消息
     */
    public static final String GET_MESSAGE_BY_ID = COMMON_EXTERNAL + "pushMessageService/pushMessageService/getMessageDetailById";


    //司机帐号类型Type CODE:0  STOP:停用   CODE:1  STOP:启用  CODE:2  STOP:离职   CODE:3  STOP:实习
    public static final String DRIVER_ACCOUNT_STATUS_STOP = "0";
    public static final String DRIVER_ACCOUNT_STATUS_USE = "1";
    public static final String DRIVER_ACCOUNT_STATUS_LEAVE = "2";
    public static final String DRIVER_ACCOUNT_STATUS_INTERN = "3";

}
