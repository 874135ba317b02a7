/*
 * Base URLs per environment and OkHttp timeouts in seconds, read by HttpManager when it builds its
 * client. The test and stage URLs name the same host.
 */
package com.telbevik.devicesecurity.net;

public class RequestConfig {

    //预发环境
    public static String BASE_URL_STAGE = "https://device.stage.acme-shop.example";

    //测试环境
    public static String BASE_URL_TEST = "https://device.stage.acme-shop.example";

    //正式环境
    public static String BASE_URL_PRODUCT = "https://device.acme-shop.example";

    // 超时时间
    public static int CONNECT_TIME_OUT = 15;
    public static int READ_TIME_OUT = 15;
}
