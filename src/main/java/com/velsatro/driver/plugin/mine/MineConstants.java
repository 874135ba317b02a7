/*
 * Holds this module's string and integer constants: service hosts, page addresses opened from the
 * driver's menu entries, format templates and numeric codes. Most page addresses carry a route
 * after "#", which the browser handles inside the page rather than sending to the server. All
 * values are compile-time constants, so classes that use them copy the values at build time and
 * must be recompiled when a value changes.
 */
package com.velsatro.driver.plugin.mine;

public class MineConstants {

    /**
     * Ends with a slash so relative paths can be appended directly.
     */
    public static final String API_BASE_URL = "https://tms-gateway.fresh-supply.example/";

    private static final String COMMOM_API = "api/";
    public static final String SOURCE_THIRD_PARTY = "10020004";
    /**
     * The trailing slash lets MINE_WEICHE_JIAYOU append its path with no separator.
     */
    public static final String WC_HOST = "https://wx.wcar.net.cn/";
    public static final String DRIVER_RANK_HOST = "https://tms-monitor.fresh-supply.example/";
    public static final String MINE_DRIVER_COMPLAINT = "https://driver-h5.fresh-supply.example/h5#/complaint/list";//投诉记录
    public static final String MINE_MINE_CONTRACT = "https://driver-h5.fresh-supply.example/h5#/contract/SignedList";
    public static final String MINE_LEARN_CENTER = "https://driver-h5.fresh-supply.example/h5#/diverTrain/learnRoot";//学习中心
    public static final String MINE_DRIVER_STATUS_CHANGE = "https://driver-h5.fresh-supply.example/h5#/driverstage/root";
    public static final String MINE_LEARN_CENTER_DETAILS = "https://driver-h5.fresh-supply.example/h5#/diverTrain/learnContent";//学习中心二级页面
    public static final String MINE_DRIVER_JSBRIDGE_TEST = "https://driver-h5.fresh-supply.example/h5#/contract/testBridge";//测试
    public static final String MINE_COMPLAINT = "https://driver-h5.fresh-supply.example/h5#/driver_feedback/list";//消息反馈
    public static final String MINE_DRIVER_SCORE = "https://driver-h5.fresh-supply.example/h5#/driver_level/pointdetail";//我的积分入口
    public static final String MINE_DRIVER_STAR_INFO = "https://driver-h5.fresh-supply.example/h5#/driver_level/stardetail";//星标
    public static final String MINE_DRIVER_CAPTAIN = "https://driver-h5.fresh-supply.example/h5#/transitCompany/management";//队长奖励
    public static final String MINE_DRIVER_SCORE_RULE = "https://driver-h5.fresh-supply.example/h5#/integral/integral_explain";//积分规则
    public static final String MINE_DRIVER_INCOME = "https://driver-h5.fresh-supply.example/h5#/myincome/home";//收入账单
    public static final String MINE_DRIVER_XIAOJU = "https://driver-h5.fresh-supply.example/h5#/xiaoju_oil/stationList";//小桔加油
    public static final String MINE_DRIVER_SUPPLIES = "https://driver-h5.fresh-supply.example/h5#/material/materialList";//物料申领
    public static final String MINE_INVATE_QRCODE = "https://driver-h5.fresh-supply.example/h5#/my/code/component";//邀请二维码
    public static final String MINE_ONLINE_SERVICE = "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2";//在线客服
    public static final String MINE_PERSON_CAR_INFO = "https://tms-basic.fresh-supply.example/auditUserInfo/index";//个人车辆信息
    public static final String MINE_RANK_LIST = "https://tms-track.fresh-supply.example/app/rankinglist.html";//排行榜
    public static final String MINE_SETTING_CHANGE_CITY = "https://tms-basic.fresh-supply.example//driverChangeCity/index";//换城
    /**
     * Ends with the "pticket=" query key and an empty value, so a ticket must be appended before
     * the address is opened.
     */
    public static final String MINE_SETTING_CHANGE_PHONE = "https://passport.fresh-supply.example/?pticket=";//换绑

    /**
     * A template with two %s slots filled in order: platformType first, then platformCode, for
     * example through String.format.
     */
    public static final String MINE_FULI_JIAYOU = "http://open.czb365.com/redirection/todo?platformType=%s&platformCode=%s";

    public static final String MINE_WEICHE_BUY_CAR = "https://www.wjx.cn/jq/83904821.aspx";
    /**
     * Concatenating two constants still gives a compile-time constant. The single %s slot takes
     * the phone number, while city, partner and channel are fixed in the text.
     */
    public static final String MINE_WEICHE_JIAYOU = WC_HOST + "oil-qrcode-new.php?city_id=0&partner_id=2&channel_id=3&phone=%s";
    public static final String MINE_STORE_SERVICE_FEEDBACK = "https://driver-h5.fresh-supply.example/customerLabel/customer/opinionfeedback";
    public static final String MINE_STORE_SERVICE_PERSONAL = "https://driver-h5.fresh-supply.example/h5#/driver_feedback/driver_evaluate_menu";//消息反馈入口

    public static final int ROLE_DRIVER = 10130002;//司机角色编号


    public static final String CZB_PLATFORM_TYPE = "YOUR_CZB_PLATFORM_TYPE";//福利加油

    private static final String PASSPORT_URL = "https://passport.fresh-supply.example/";


    private static final String TMS_H5_URL = "https://tms-track.fresh-supply.example/";
    /**
     * Unlike the private hosts around it, this one is public, so other classes can build addresses
     * on it.
     */
    public static final String NEW_TMS_H5_URL = "https://tms-basic.fresh-supply.example/";
    private static final String TMS_DRIVER_H5 = "http://192.168.66.183:8080/";
    private static final String H5_URL = "https://driver-h5.fresh-supply.example/";
}
