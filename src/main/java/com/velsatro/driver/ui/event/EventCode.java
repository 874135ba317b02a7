/*
 * Defines integer codes that identify event kinds. Codes 1 to 4 match the constants of the same
 * names in EventBusUtils, but 5 and 6 mean different things there, so a code's meaning depends on
 * which set the receiver checks.
 */
package com.velsatro.driver.ui.event;

public class EventCode {
    public static final int EVENT_EXTERNAL_TAKE = 1; //外单收单
    public static final int EVENT_DELIVER_WAYBILL_OI_ADJUST = 2;    //送货调整出入库
    public static final int EVENT_NAVIGATION_POINT_RECOMMEND = 3;   //导航中 推荐商家
    public static final int EVENT_NAVIGATION_POINT_MERCHANT = 4;    //导航中 周边商家
    public static final int EVENT_REFRESH_MERCHANT_LIST = 5;    //刷新商家列表动态显示
    public static final int EVENT_REFRESH_CHECK_TYPE_LIST = 6;    //刷新验货类型列表动态显示

    public static final int EVENT_UNZIP_HOTFIX_FILE = 7;    //解压热更新补丁文件

    public static final int EVENT_REFRESH_USERINFO = 8;    //登录成功 刷新用户信息

    public static final int EVENT_QRSCAN_RESULT = 9;    //激活二维码扫码结果
    /**
     * The values jump from 9 to 16, leaving 10 to 15 unassigned in this class.
     */
    public static final int EVENT_REFRESH_ACTIVITY = 16;    //登录成功 刷新主页

}
