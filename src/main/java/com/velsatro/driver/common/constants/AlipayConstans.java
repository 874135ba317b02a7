/*
 * Holds the fixed values for the Alipay QR-code flow: a service class name, two 300000-millisecond
 * time limits, the text status codes and a goods title.
 */
package com.velsatro.driver.common.constants;

public class AlipayConstans {

    //服务
    public static final String ALIPAY_QUERY_SERVICE = "com.velsatro.driver.service.AlipayStatusQueryService_";

    //（支付宝）服务收款单查询时限
    public static final int QUERY_TIME_LIMIT = 300000;//300秒

    //（支付宝）二维码有效时间
    public static final int ORDER_VALID_TIME = 300000;//300秒

    //（支付宝）二维码状态
    public final static String ALIPAY_STATUS_NOT_SCAN = "0";//未扫描
    /**
     * Statuses are strings running "0" to "4" with no gaps, so compare them with equals rather
     * than as numbers.
     */
    public final static String ALIPAY_STATUS_WAITING  = "1";//扫描未支付
    public final static String ALIPAY_STATUS_SUCCESS  = "2";//支付成功
    public final static String ALIPAY_STATUS_CLOSE = "3";//订单关闭
    public final static String ALIPAY_STATUS_NONE = "4";//（已结束或不存在）本次查询已结束
    public final static String ALIPAY_GOOD_NAME = "示例商城商品支付";

}
