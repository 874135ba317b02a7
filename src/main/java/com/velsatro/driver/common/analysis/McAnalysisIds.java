/*
 * Holds only compile-time constants and no methods: int identifiers for tracked modules and pages,
 * and String values naming pages, either as web addresses or as short keys with a version suffix.
 * Every int whose name starts with MODULE_ lies between 6012 and 10515, and every one starting
 * with PAGE_ID_ lies between 3347 and 5017, so those two kinds never share a value. A page is
 * usually described by a PAGE_ID_ and a PAGE_URL_ constant with the same suffix, and the pair must
 * be edited together. Every field is a static final primitive or String set from a literal, so
 * Java copies each value into the classes that read it, and a changed number only takes effect
 * once those classes are recompiled.
 */
package com.velsatro.driver.common.analysis;

/**
 * 用户行为ID
 */
public class McAnalysisIds {

    //================moduleId ================

    //=============货物核对=============
    /**
     * 中心核对
     */
    public static final int MODULE_ID_CHECK_CENTER = 6019;

    /**
     * 中心核对-检测sha1
     */
    public static final int MODULE_ID_CHECK_SHA1 = 10348;

    /**
     * 直送客户列表入口
     */
    public static final int MODULE_ID_CHECK_DIRECT_LIST = 6020;

    /**
     * 直送扫描二维码
     */
    public static final int MODULE_ID_CHECK_DIRECT_SCAN_QR = 6022;

    /**
     * 直送扫描无货扫
     */
    public static final int MODULE_ID_CHECK_SCAN_NO_SORT = 10515;

    /**
     * 到站自提
     */
    public static final int MODULE_ID_CHECK_STATION_PICK = 6024;

    /**
     * 地址调整页，分拣商品item
     */
    public static final int MODULE_ID_CHECK_GOODS_LOCATION_ITEM = 8807;

    /**
     * 调整后，未分拣商品item
     */
    public static final int MODULE_ID_CHECK_GOODS_LOCATION_LACK_DETAIL = 8808;

    /**
     * 直送检货搜索
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_SEARCH = 8809;
    /**
     * 直送检货扫码
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_SCAN = 8810;

    /**
     * 直送检货扫码未分拣商家item
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_UNSORT = 8811;

    /**
     * 直送检货扫码大件商品item
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_BIG_PACKAGE_DETAIL = 8812;

    /**
     * 直送检货扫码商品图片
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_IMG = 8813;

    /**
     * 直送检货商品分类item
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_TYPE_ITEM = 8814;

    /**
     * 直送检货分拣商家
     */
    public static final int MODULE_ID_CHECK_DIRECT_DETAIL_SORT_MERCHANT = 8815;

    /**
     * 直送检货商品
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS = 9221;

    /**
     * 直送检货商品扫码
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_GOODS_SCAN = 9899;

    /**
     * 蓝牙模块扫码
     */
    public static final int MODULE_ID_CHECK_BLUETOOTH_GOODS_SCAN = 9912;

    /**
     * 直送检货语音播报开关
     */
    public static final int MODULE_ID_CHECK_DIRECT_SEND_CHECK_VOICE_SWITCH = 9907;

    /**
     * 语音播放开关
     */
    public static final int MODULE_ID_VOICE_SWITCH = 9908;

    //=============任务相关的=============
    /**
     * 任务详情-开启配送
     */
    public static final int MODULE_ID_TASK_START_DELIVER = 7162;

    /**
     * 任务状态上报
     */
    public static final int MODULE_ID_TASK_STATUS = 7175;

    //===========收货相关==================
    /**
     * 收货成功
     */
    public static final int MODULE_ID_SIGN_SUCCESS = 6012;

    /**
     * 收货失败
     */
    public static final int MODULE_ID_SIGN_FAIL = 6013;

    //==========交接相关==============
    /**
     * 数据交接-成功
     */
    public static final int MODULE_ID_DATA_COLLECTION_SUCCESS = 6014;

    /**
     * 数据交接-失败
     */
    public static final int MODULE_ID_DATA_COLLECTION_FAIL = 6015;

    //===========支付相关========================
    /**
     * 支付方式-不收钱
     */
    public static final int MODULE_ID_WAYBILL_PAY_NOT = 7188;

    /**
     * 支付方式-现金
     */
    public static final int MODULE_ID_WAYBILL_PAY_CASH = 7189;

    /**
     * 通用支付方式-线上
     * 支付宝，微信，银行卡等
     */
    public static final int MODULE_ID_WAYBILL_PAY_ONLINE = 7190;

    /**
     * 通用支付方式-默认
     */
    public static final int MODULE_ID_WAYBILL_PAY_DEFAULT = 7191;

    //==========站内配送========================
    /**
     * 分站库存领货
     */
    public static final int MODULE_ID_CHECK_STATION_SINCE_COLLAR = 6023;

    /**
     * 直送商家列表
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST = 8426;

    /**
     * 直送商家列表item
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_ITEM = 8427;

    /**
     * 直送运单列表
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST = 8428;

    /**
     * 直送运单列表-地图模式
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_MAP_MODEL = 8429;

    /**
     * 直送主账单-底部导航-商家地图
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_MARK = 8430;

    /**
     * 直送主账单-底部导航-商家地图-电话图标
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_CALL = 8431;

    /**
     * 直送主账单-底部导航-商家地图-商家标号
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_MARK = 8432;

    /**
     * 直送主账单-底部导航-商家地图-照片图标
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_PHOTO = 8433;

    /**
     * 直送商家详情-电话图标
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_CALL = 8434;

    /**
     * 直送运单详情-电话图标
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_DETAIL_CALL = 8435;

    /**
     * 直送商家列表-电话图标
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_CALL = 8436;

    /**
     * 直送商家列表-商家详情图标
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_DETAIL = 8437;

    /**
     * 直送商家列表-提货商品详情
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_TAKE = 8438;

    /**
     * 直送商家列表-补货商品详情
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_ITEM_REPLENISH = 8439;

    /**
     * 直送商家列表item-显示配送状态
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_ITEM_STATUS = 8440;

    /**
     * 直送运单列表item-显示收货签单照片
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_WAYBILL_PHOTO = 8441;

    /**
     * 直送商家列表-标记排序
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_SORT = 8442;

    /**
     * 直送商家列表-按钮汇总
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_ALL = 8443;

    /**
     * 直送商家列表-按钮导航
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_NAVIGATION = 8444;

    /**
     * 直送商家列表-按钮提货
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_TAKE = 8445;

    /**
     * 直送商家列表-按钮补货
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_REPLENISH = 8446;

    /**
     * 直送商家列表-按钮详情
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_DETAIL = 8447;

    /**
     * 直送商家列表-按钮导航
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_NAVIGATION = 8448;

    /**
     * 直送商家详情-销售电话
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_DETAIL_SALES_CALL = 8449;

    /**
     * 直送商家详情-交接照片
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_PHOTO = 8450;

    /**
     * 直送商家详情-补打欠货单
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_PRINT = 8451;

    /**
     * 直送商家列表-停留时间
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_LIST_STAY_TIME = 8453;

    /**
     * 直送运单列表-停留时间
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_STAY_TIME = 8454;

    /**
     * 直送商家详情-推薦地图导航
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_NAVIGATION_RECOMMEND = 8456;

    /**
     * 直送运单地图-滑动卡片池
     */
    public static final int MODULE_ID_DELIVER_WAYBILL_LIST_MAP_ITEM_PAGE_SELECTED = 8458;

    /**
     * 直送商家详情-托投配送
     */
    public static final int MODULE_ID_DELIVER_MERCHANT_DETAIL_MERCHANT_TUOTOU = 9229;

    //================内嵌h5的moduleId ================

    /**
     * 导航页个性化
     */
    public static final int MODULE_GUIDE_BACKGROUND_SET = 9287;

    /**
     * 导航页个性化
     */
    public static final int MODULE_GUIDE_BATTERY_SET = 9289;

    /**
     * 检测页面->检测备用机
     */
    public static final int MODULE_DETECTION_SPARE = 10352;

    /**
     * 检测页面->检测模拟器
     */
    public static final int MODULE_DETECTION_SIMULATOR = 10353;

    /**
     * 检测页面->检测root
     */
    public static final int MODULE_DETECTION_ROOT = 10354;

    /**
     * 首页底部tab切换-任务、功能、我的
     */
    public static final int MODULE_ID_HOME_TAB_TASK = 9488;
    /**
     * The bottom-tab values are consecutive, in the order task 9488, function 9489 and mine 9490,
     * so one comment above covers all three.
     */
    public static final int MODULE_ID_HOME_TAB_FUNCTION = 9489;
    /**
     * Last of the three tab values; 9491 is not used anywhere in this class, while the values just
     * below 9488 belong to the task-page entries.
     */
    public static final int MODULE_ID_HOME_TAB_MINE = 9490;

    /**
     * 首页任务页各入口
     */
    public static final int MODULE_ID_HOME_TASK_MESSAGE = 9467;
    /**
     * The task-page entries run on from MODULE_ID_HOME_TASK_MESSAGE without gaps: 9467 through
     * 9487 give twenty-one values, ending with the sign-notify close entry.
     */
    public static final int MODULE_ID_HOME_TASK_HELP = 9468;
    public static final int MODULE_ID_HOME_TASK_ANNOUNCE = 9469;
    public static final int MODULE_ID_HOME_TASK_PREDICT = 9470;
    public static final int MODULE_ID_HOME_TASK_SALE_TASK = 9471;
    public static final int MODULE_ID_HOME_TASK_PACKAGE_DETAIL = 9472;
    public static final int MODULE_ID_HOME_TASK_DEPARTURE = 9473;
    /**
     * The sign entry (9474) and the later sign-notify pair (9486, 9487) are separate values, so
     * each must be matched by name, not by a shared base number.
     */
    public static final int MODULE_ID_HOME_TASK_SIGN = 9474;
    public static final int MODULE_ID_HOME_TASK_FILL_SUGGEST = 9475;
    public static final int MODULE_ID_HOME_TASK_TO_CHECK = 9476;
    public static final int MODULE_ID_HOME_TASK_REPLENISHMENT_TASK = 9477;
    public static final int MODULE_ID_HOME_TASK_TAKE_LIST = 9478;
    public static final int MODULE_ID_HOME_TASK_TO_DELIVER = 9479;
    public static final int MODULE_ID_HOME_TASK_WAITING_IN_WAREHOUSE = 9480;
    public static final int MODULE_ID_HOME_TASK_TO_MONEY = 9481;
    /**
     * The three entries ending in _NUM take 9482, 9483 and 9484, consecutive within the same
     * task-page run.
     */
    public static final int MODULE_ID_HOME_TASK_DELIVER_MERCHANT_NUM = 9482;
    public static final int MODULE_ID_HOME_TASK_REPLENISHMENT_NUM = 9483;
    public static final int MODULE_ID_HOME_TASK_CHECK_PACKAGE_NUM = 9484;
    public static final int MODULE_ID_HOME_TASK_LOAD_MORE = 9485;
    /**
     * Sign-notify and its close counterpart are adjacent, 9486 and 9487, so each keeps its own
     * value within the run.
     */
    public static final int MODULE_ID_HOME_TASK_SIGN_NOTIFY = 9486;
    /**
     * Highest value of the task-page run; the print and QR-code entries below restart at 9512.
     */
    public static final int MODULE_ID_HOME_TASK_SIGN_NOTIFY_CLOSE = 9487;
    //打印和托运单
    public static final int MODULE_ID_HOME_TASK_PRINT = 9512;
    /**
     * Print takes 9512 and this entry 9513, a block apart from the task-page run that ends at
     * 9487; the line comment above covers both constants.
     */
    public static final int MODULE_ID_HOME_TASK_QRCODE = 9513;
    /**
     * 我的->模块管理
     */
    public static final int MODULE_ID_MINE_MODULE = 9629;

    /**
     * 我的->资料配置
     */
    public static final int MODULE_ID_MINE_BANNER_MODULE = 9630;

    /**
     * 我的->功能管理
     */
    public static final int MODULE_ID_MINE_FUNCTION_MODULE = 9345;

    /**
     * 电量优化--关闭
     */
    public static final int MODULE_BATTERY_OFF = 9347;

    /**
     * 电量优化--打开
     */
    public static final int MODULE_BATTERY_ON = 9346;

    /**
     * 网络拦截-切换
     */
    public static final int MODULE_ID_NETWORK_INTERCEPTOR = 9569;

    /**
     * 截屏回流h5的moudle id
     * */
    public static final int MODULE_ID_SCREEN_SHOT = 9730;

    //========================地图相关moduleId=============================
    //==========线路操作地图页===========
    /**
     * 线路操作页--刷新按钮
     */
    public static final int LINE_OPERATE_MAP_MODULE_ID_REFRESH = 10238;
    /**
     * 线路操作页--全屏按钮
     */
    public static final int LINE_OPERATE_MAP_MODULE_ID_ALL_SCREEN = 10239;

    /**
     * 线路操作页--拨打电话
     */
    public static final int PAGE_DEPARTURE_CLICK_CALL = 10235;
    /**
     * 线路操作页--换线按钮
     */
    public static final int LINE_OPERATE_MAP_MODULE_ID_CHANGE_LINE = 10240;
    /**
     * 地图页  natvite部分
     */
    public static final int MODULE_ID_MAP_WAYBILL_MAP = 8115;
    /**
     * The native map values are adjacent, 8115 for the map and 8116 for its navigation button, and
     * are the lowest values in the map section, below the line-operate values from 10235 to 10240.
     */
    public static final int MODULE_ID_MAP_NAVIGATION_BTN = 8116;

    //================页面id================
    public static final int PAGE_ID_MAIN = 3347;
    /**
     * Check-flow page ids are not numbered in declaration order: 3348, 3350 and 3352 skip 3349 and
     * 3351, and the location, send-check and list-detail pages jump to 4312, 4313 and 4314.
     */
    public static final int PAGE_ID_CHECK_CENTER = 3348;
    public static final int PAGE_ID_CHECK_DIRECT_LIST = 3350;
    public static final int PAGE_ID_CHECK_DIRECT_SCAN_QR = 3352;
    /**
     * This id and the next two pair with PAGE_URL_CHECK_GOODS_LOCATION,
     * PAGE_URL_CHECK_DIRECT_SEND_CHECK and PAGE_URL_CHECK_DIRECT_LIST_DETAIL, whose values are
     * short keys ending in 2.0, 2.0 and 1.0 rather than web addresses.
     */
    public static final int PAGE_ID_CHECK_GOODS_LOCATION = 4312;
    public static final int PAGE_ID_CHECK_DIRECT_SEND_CHECK = 4313;
    public static final int PAGE_ID_CHECK_DIRECT_LIST_DETAIL = 4314;
    public static final int PAGE_ID_CHECK_STATION_LIST = 3353;
    public static final int PAGE_ID_CHECK_STATION_PICK = 3354;
    public static final int PAGE_ID_CHECK_STATION_NODOOR_PICK = 3355;
    public static final int PAGE_ID_CHECK_STATION_LIBRARY = 3356;
    public static final int PAGE_ID_CHECK_STATION_BRANCH_NOTSHIP = 3357;
    /**
     * The task-list id 3360 sits among the station-check ids; 3359 and 3361 are unused, and the
     * road-area pages take 3358 and 3362.
     */
    public static final int PAGE_ID_TASK_LIST = 3360;
    public static final int PAGE_ID_CHECK_STATION_ROAD_AREA = 3358;
    public static final int PAGE_ID_CHECK_STATION_ROAD_AREA_PICK = 3362;
    public static final int PAGE_ID_CHECK_STATION_SINCE_COLLAR = 3363;
    /**
     * The sign pages take 3376 and 3377; they are declared before the departure pages but come
     * after them numerically, as those take 3374 and 3375.
     */
    public static final int PAGE_ID_TASK_SIGN = 3376;
    public static final int PAGE_ID_TASK_SIGN_DETAIL = 3377;
    /**
     * This waybill-detail id 4162 is one above PAGE_ID_DELIVER_MERCHANT_DETAIL (4161), and their
     * URL constants are the 1.0 and 2.0 forms of the same waybill-details key.
     */
    public static final int PAGE_ID_WAYBILL_DETAIL = 4162;
    /**
     * The adjust page takes 3366; 3367 is unused, the replenishment pages take 3368 to 3370, and
     * the pop detail page takes 3371.
     */
    public static final int PAGE_ID_WAYBILL_DETAIL_ADJUST = 3366;
    public static final int PAGE_ID_WAYBILL_REPLENISHMENT_DETAIL = 3368;
    public static final int PAGE_ID_WAYBILL_REPLENISHMENT_DETAIL_ADJUST = 3369;
    public static final int PAGE_ID_WAYBILL_REPLENISHMENT_GOODS_GATHER = 3370;
    public static final int PAGE_ID_WAYBILL_POP_DETAIL = 3371;
    /**
     * The departure pages take 3374 and 3375 and pair with PAGE_URL_DEPARTURE_TASK_LIST and
     * PAGE_URL_DEPARTURE_WAYBILL_LIST.
     */
    public static final int PAGE_ID_DEPARTURE_TASK_LIST = 3374;
    public static final int PAGE_ID_DEPARTURE_WAYBILL_LIST = 3375;
    /**
     * The door-take pages take 3378 to 3380 in list, detail, adjust order, matching the three
     * PAGE_URL_DOOR_TAKE_ constants.
     */
    public static final int PAGE_ID_DOOR_TAKE_LIST = 3378;
    public static final int PAGE_ID_DOOR_TAKE_DETAIL = 3379;
    public static final int PAGE_ID_DOOR_TAKE_DETAIL_ADJUST = 3380;
    /**
     * The two deliver-scan pages are the highest page ids in the class, 5016 and 5017, and the RF
     * variant has its own id and its own URL constant.
     */
    public static final int PAGE_ID_DELIVER_SCAN = 5016;
    public static final int PAGE_ID_DELIVER_SCAN_RF = 5017;
    /**
     * Waybill and merchant pages interleave: 4157 merchant list, 4158 waybill list, 4159 merchant
     * map, 4160 waybill list map, 4161 merchant detail, 4162 waybill detail.
     */
    public static final int PAGE_ID_WAYBILL_LIST = 4158;
    public static final int PAGE_ID_WAYBILL_LIST_MAP = 4160;
    /**
     * The map-navigation id 4054 pairs with PAGE_URL_WAYBILL_MAP_NAVIGATION, whose value is a bare
     * key, not an address.
     */
    public static final int PAGE_ID_WAYBILL_MAP_NAVIGATION = 4054;
    public static final int PAGE_ID_DELIVER_MERCHANT_LIST = 4157;
    public static final int PAGE_ID_DELIVER_MERCHANT_MAP = 4159;
    public static final int PAGE_ID_DELIVER_MERCHANT_DETAIL = 4161;
    /**
     * The home task and function pages take 4595 and 4597; 4596 between them is PAGE_VOICE_ID
     * further down.
     */
    public static final int PAGE_ID_HOME_TASK = 4595;
    public static final int PAGE_ID_HOME_FUNCTION = 4597;

    /**
     * Pairs with PAGE_URL_WAYBILL_RECEIVE_MONEY; the payment-method module values 7188 to 7191 are
     * separate numbers and are not derived from this page id.
     */
    public static final int PAGE_ID_WAYBILL_RECEIVE_MONEY = 3786;

    /**
     * Pairs with PAGE_URL_NETWORK_INTERCEPTOR, and MODULE_ID_NETWORK_INTERCEPTOR (9569) is its
     * module-side value from the other range, so the two are not interchangeable.
     */
    public static final int PAGE_ID_NETWORK_INTERCEPTOR = 4614;

    /**
     * The screenshot page id 4681 pairs with PAGE_URL_SCREEN_SHOT, and MODULE_ID_SCREEN_SHOT
     * (9730) is the matching module value.
     */
    public static final int PAGE_ID_SCREEN_SHOT = 4681;
    //================地图相关页面页面id================
    public static final int PAGE_ID_LINE_OPERATE_MAP = 4844;
    /**
     * The line pages form two runs: 4844 to 4847 for operate map, customer search, all customers
     * and all lines, then 4902 to 4905 for commit, change line, change site and change driver.
     */
    public static final int PAGE_ID_LINE_SEARCH_CUSTOMER = 4845;
    public static final int PAGE_ID_LINE_ALL_CUSTOMER = 4846;
    public static final int PAGE_ID_LINE_ALL_LINE = 4847;
    /**
     * The second line-page run starts here; each of the eight line ids has a PAGE_URL_LINE_
     * constant with the same suffix.
     */
    public static final int PAGE_ID_LINE_COMMIT_LINE = 4902;
    public static final int PAGE_ID_LINE_CHANGE_LINE = 4903;
    public static final int PAGE_ID_LINE_CHANGE_SITE = 4904;
    public static final int PAGE_ID_LINE_CHANGE_DRIVER = 4905;

    //================内嵌h5页面id==================
    public static final int PAGE_ID_SETTING = 4752;

    /**
     * pc拦截 html页面的id，地址链接用旧的 h5 直接套壳
     */
    public static final String PAGE_URL_NETWORK_INTERCEPTOR = "https://pages.example/network/interceptor";

    /**
     * The web-address constants below share one host and differ only in path, and no shared prefix
     * constant is used, so a host change means editing each string.
     */
    public static final String PAGE_URL_MAIN = "https://pages.example/homePage";
    public static final String PAGE_URL_CHECK_CENTER = "https://pages.example/checkCenter";
    public static final String PAGE_URL_CHECK_DIRECT_LIST = "https://pages.example/checkDirectSendList";
    public static final String PAGE_URL_CHECK_DIRECT_SCAN_QR = "https://pages.example/checkDirectSendDetailsScan";
    public static final String PAGE_URL_CHECK_STATION_LIST = "https://pages.example/checkStationList";
    public static final String PAGE_URL_CHECK_STATION_PICK = "https://pages.example/sitePickFruit";
    public static final String PAGE_URL_CHECK_STATION_NODOOR_PICK = "https://pages.example/noDoorShopPicksFruit";
    public static final String PAGE_URL_CHECK_STATION_LIBRARY = "https://pages.example/checkLibrary";
    public static final String PAGE_URL_CHECK_STATION_BRANCH_NOTSHIP = "https://pages.example/branchLineNotShipped";
    public static final String PAGE_URL_CHECK_STATION_ROAD_AREA = "https://pages.example/roadAreaCheck";
    public static final String PAGE_URL_CHECK_STATION_ROAD_AREA_PICK = "https://pages.example/roadAreaPickFruit";
    public static final String PAGE_URL_CHECK_STATION_SINCE_COLLAR = "https://pages.example/sinceCollar";
    public static final String PAGE_URL_TASK_LIST = "https://pages.example/taskList";
    public static final String PAGE_URL_TASK_SIGN = "https://pages.example/dailyCheck";
    public static final String PAGE_URL_TASK_SIGN_DETAIL = "https://pages.example/dailyCheckDetails";
    /**
     * Unlike its neighbours, this value and the next two are short keys with a version suffix
     * instead of web addresses, so code reading PAGE_URL_ fields cannot assume every value has a
     * scheme or path.
     */
    public static final String PAGE_URL_CHECK_GOODS_LOCATION = "tms_location_list_2.0";
    public static final String PAGE_URL_CHECK_DIRECT_SEND_CHECK = "tms_check_list_2.0";
    public static final String PAGE_URL_CHECK_DIRECT_LIST_DETAIL = "tms_check_list_1.0";
    /**
     * The check addresses from here through PAGE_URL_CHECK_SHOW_ALL_GOODS pair with
     * PAGE_ID_CHECK_LACKLIST and the ids after it, 4537 to 4541 and then 4558.
     */
    public static final String PAGE_URL_CHECK_LACKLIST = "https://pages.example/check/lacklist";
    public static final String PAGE_URL_CHECK_GOODSSEARCH = "https://pages.example/check/goodssearch";
    public static final String PAGE_URL_CHECK_DIFF_LIST = "https://pages.example/check/diff/list";
    public static final String PAGE_URL_CHECK_DIFF_REPORT = "https://pages.example/check/diff/abnormalreport";
    public static final String PAGE_URL_CHECK_DIFF_REPORT_COMMIT = "https://pages.example/check/diff/abnormalcommit";
    public static final String PAGE_URL_CHECK_SHOW_ALL_GOODS = "https://pages.example/check/showAllGoods";

    public static final String PAGE_URL_DEPARTURE_TASK_LIST = "https://pages.example/startSingleList";
    public static final String PAGE_URL_DEPARTURE_WAYBILL_LIST = "https://pages.example/startSingleWaybillList";
    /**
     * Another bare key rather than an address; it belongs with PAGE_ID_WAYBILL_MAP_NAVIGATION
     * (4054).
     */
    public static final String PAGE_URL_WAYBILL_MAP_NAVIGATION = "Map_lead";
    public static final String PAGE_URL_WAYBILL_RECEIVE_MONEY = "https://pages.example/receipt";
    /**
     * Holds the 1.0 form of the merchant-list key; PAGE_URL_DELIVER_MERCHANT_LIST holds the 2.0
     * form, so the two values differ only in that suffix.
     */
    public static final String PAGE_URL_WAYBILL_LIST = "tms_merchant_list_page_1.0";
    public static final String PAGE_URL_WAYBILL_DETAIL = "tms_waybill_details_page_1.0";
    public static final String PAGE_URL_DELIVER_MERCHANT_LIST = "tms_merchant_list_page_2.0";
    public static final String PAGE_URL_DELIVER_MERCHANT_DETAIL = "tms_waybill_details_page_2.0";
    /**
     * The map-navigation key in its 2.0 form, with page id 4159; PAGE_URL_WAYBILL_LIST_MAP holds
     * the 1.0 form.
     */
    public static final String PAGE_URL_DELIVER_MERCHANT_MAP = "tms_map_navigation_page_2.0";
    public static final String PAGE_URL_WAYBILL_DETAIL_ADJUST = "https://pages.example/taskGoodsAdjust";
    public static final String PAGE_URL_WAYBILL_REPLENISHMENT_DETAIL = "https://pages.example/replenishmentDetailsList";
    public static final String PAGE_URL_WAYBILL_REPLENISHMENT_DETAIL_ADJUST = "https://pages.example/replenishmentGoodsAdjust";
    public static final String PAGE_URL_WAYBILL_REPLENISHMENT_GOODS_GATHER = "https://pages.example/replenishmentGoodsGather";
    /**
     * The 1.0 counterpart of PAGE_URL_DELIVER_MERCHANT_MAP; its page id is 4160, one above that
     * constant's 4159.
     */
    public static final String PAGE_URL_WAYBILL_LIST_MAP = "tms_map_navigation_page_1.0";
    public static final String PAGE_URL_WAYBILL_POP_DETAIL = "https://pages.example/popTaskDetailsList";
    /**
     * The line-page addresses are declared in a different order from their ids, so pair them by
     * suffix, not by position.
     */
    public static final String PAGE_URL_LINE_ALL_CUSTOMER = "https://pages.example/lineAllCustomer";
    public static final String PAGE_URL_LINE_ALL_LINE = "https://pages.example/lineAllLine";
    public static final String PAGE_URL_LINE_CHANGE_LINE = "https://pages.example/lineChangeLine";
    public static final String PAGE_URL_LINE_CHANGE_SITE = "https://pages.example/lineChangeSite";
    public static final String PAGE_URL_LINE_CHANGE_DRIVER = "https://pages.example/lineChangeDriver";
    public static final String PAGE_URL_LINE_COMMIT_LINE = "https://pages.example/lineCommitLine";
    public static final String PAGE_URL_LINE_OPERATE_MAP = "https://pages.example/lineOperateMap";
    public static final String PAGE_URL_LINE_SEARCH_CUSTOMER = "https://pages.example/lineSearchCustomer";
    /**
     * These three addresses pair with PAGE_ID_DOOR_TAKE_LIST, PAGE_ID_DOOR_TAKE_DETAIL and
     * PAGE_ID_DOOR_TAKE_DETAIL_ADJUST, ids 3378 to 3380.
     */
    public static final String PAGE_URL_DOOR_TAKE_LIST = "https://pages.example/pickUpList";
    public static final String PAGE_URL_DOOR_TAKE_DETAIL = "https://pages.example/pickUpDetailsList";
    public static final String PAGE_URL_DOOR_TAKE_DETAIL_ADJUST = "https://pages.example/pickUpGoodsAdjust";
    public static final String PAGE_URL_DELIVER_SCAN = "https://pages.example/deliver/scanDelivered";
    public static final String PAGE_URL_DELIVER_SCAN_RF = "https://pages.example/deliver/rfScanDeliverd";
    /**
     * Pairs with PAGE_ID_HOME_TASK (4595), and the next constant pairs with PAGE_ID_HOME_FUNCTION
     * (4597).
     */
    public static final String PAGE_URL_HOME_TASK = "https://pages.example/TaksProcess";
    public static final String PAGE_URL_HOME_FUNCTION = "https://pages.example/homePage/ViewMainFunction";
    //==========我的==========
    public static final String PAGE_MY_URL = "https://pages.example/my/root";
    /**
     * Named PAGE_MY_ID rather than with the PAGE_ID_ prefix, so a search on that prefix misses it
     * and its partner PAGE_MY_URL.
     */
    public static final int PAGE_MY_ID = 4569;

    /**
     * 截屏回流页
     */
    public static final String PAGE_URL_SCREEN_SHOT = "https://pages.example/ScreenShots";
    //==========设置==========
    public static final String PAGE_URL_SETTING = "https://pages.example/Setting";
    //指引页
    public static final int PAGE_GUIDE_HELP_ID = 4515;
    /**
     * The help page 4515 and the guide page 4514 are adjacent ids, and the help address sits one
     * level below the guide address.
     */
    public static final String PAGE_GUIDE_HELP_URL = "https://pages.example/my/setting/guide/help";

    public static final int PAGE_GUIDE_ID = 4514;
    public static final String PAGE_GUIDE_URL = "https://pages.example/my/setting/guide";
    /**
     * The three float values, 9432 open, 9433 close and 9434 background, fall in the module range
     * although they are declared among page constants, and they are declared in a different order
     * from their numbers.
     */
    public static final int CLOSE_FLOAT_ID = 9433;
    public static final int OPEN_FLOAT_ID = 9432;
    public static final int BACKGROUND_FLOAT_ID = 9434;

    //==========调度员找人==========
    public static final int PAGE_VOICE_ID = 4596;
    /**
     * Pairs with PAGE_VOICE_ID (4596), the value between the home task and function page ids.
     */
    public static final String PAGE_VOICE_URL = "https://pages.example/VoiceAnnouncements";
    
    /**
     * 公告内容列表页面id
     */
    public static final int PAGE_ID_ANNOUNCEMENT_CONTENTLIST = 4522;
    /**
     * The announcement list and detail take 4522 and 4523, and the message pages below continue
     * the run with 4524 and 4525.
     */
    public static final int PAGE_ID_ANNOUNCEMENT_CONTENTDETAIL = 4523;
    public static final String PAGE_URL_ANNOUNCEMENT_CONTENTLIST = "https://pages.example/announcement/contentlist";
    public static final String PAGE_URL_ANNOUNCEMENT_CONTENTDETAIL = "https://pages.example/announcement/contentdetail";
    /**
     * 消息内容列表页面id
     */
    public static final int PAGE_ID_MESSAGE_CONTENTLIST = 4524;
    /**
     * Message detail takes 4525; the transfer pages pick up directly after it at 4526.
     */
    public static final int PAGE_ID_MESSAGE_CONTENTDETAIL = 4525;
    public static final String PAGE_URL_MESSAGE_CONTENTLIST = "https://pages.example/message/contentlist";
    public static final String PAGE_URL_MESSAGE_CONTENTDETAIL = "https://pages.example/message/contentdetail";

    
    /**
     * 转运相关页面id
     */
    public static final int PAGE_ID_DELIVER_TRANSFER_TASKLIST = 4526;
    /**
     * The transfer pages take 4526 and 4527, and with the guide, fill-car, sign-up, pickup,
     * announcement, message, waybill, discount, truck-advice and check pages they fill every value
     * from 4514 to 4541, so a new page id here has to come from outside that span.
     */
    public static final int PAGE_ID_DELIVER_TRANSFER_ADDTASK = 4527;
    public static final String PAGE_URL_DELIVER_TRANSFER_TASKLIST = "https://pages.example/deliver/transfer/tasklist";
    public static final String PAGE_URL_DELIVER_TRANSFER_ADDTASK = "https://pages.example/deliver/transfer/addtask";
    
    /**
     * 配送相关页面id
     */
    public static final int PAGE_ID_DELIVER_WAYBILL_RECEIBERLIST = 4528;
    /**
     * The waybill ids run from 4528 to 4530, then the order detail and merchant goods-adjust pages
     * take 4531 and 4532.
     */
    public static final int PAGE_ID_DELIVER_WAYBILL_SENDLIST = 4529;
    public static final int PAGE_ID_DELIVER_WAYBILL_UPLOADORDER = 4530;

    public static final int PAGE_ID_DELIVER_WAYBILL_ORDERDETAIL = 4531;
    public static final int PAGE_ID_DELIVER_MERCHANT_GOODSADJUST = 4532;
    /**
     * Each address below pairs with the id of the same suffix above, and the suffixes must match
     * character for character.
     */
    public static final String PAGE_URL_DELIVER_WAYBILL_RECEIBERLIST = "https://pages.example/deliver/waybill/receiberlist";
    public static final String PAGE_URL_DELIVER_WAYBILL_SENDLIST = "https://pages.example/deliver/waybill/sendlist";
    public static final String PAGE_URL_DELIVER_WAYBILL_UPLOADORDER = "https://pages.example/deliver/waybill/uploadorder";

    public static final String PAGE_URL_DELIVER_WAYBILL_ORDERDETAIL = "https://pages.example/deliver/waybill/orderdetail";
    public static final String PAGE_URL_DELIVER_MERCHANT_GOODSADJUST = "https://pages.example/deliver/merchant/goodsadjust";
    
    /**
     * 随便注册页
     */
    public static final int PAGE_ID_SIGNUP_OPERATION = 4518;
    /**
     * The sign-up page id 4518 sits between the fill-car pages (4516, 4517) and the pickup pages
     * (4519 to 4521).
     */
    public static final String PAGE_URL_SIGNUP_OPERATION = "https://pages.example/signup/operation";
    
    /**
     * 备货页
     */
    public static final int PAGE_ID_FILLCAR_TASK_LIST = 4516;
    /**
     * The fill-car list and detail take 4516 and 4517, directly after the guide pages at 4514 and
     * 4515.
     */
    public static final int PAGE_ID_FILLCAR_TASK_DETAIL = 4517;
    public static final String PAGE_URL_FILLCAR_TASK_LIST = "https://pages.example/fillcar/tasklist";
    public static final String PAGE_URL_FILLCAR_TASK_DETAIL = "https://pages.example/fillcar/taskdetail";
    
    /**
     * 揽件相关 h5
     */
    public static final int PAGE_ID_PICKUP_MERCHANT_GOODSLIST = 4519;
    /**
     * The pickup pages are 4519 goods list, 4520 another-day and 4521 stop; their URL constants
     * are declared in the reverse order, stop first.
     */
    public static final int PAGE_ID_PICKUP_MERCHANT_ANOTHERDAY = 4520;
    public static final int PAGE_ID_PICKUP_MERCHANT_STOP = 4521;
    public static final String PAGE_URL_PICKUP_MERCHANT_STOP = "https://pages.example/pickup/merchant/stop";
    public static final String PAGE_URL_PICKUP_MERCHANT_ANOTHERDAY = "https://pages.example/pickup/merchant/anotherday";

    public static final String PAGE_URL_PICKUP_MERCHANT_GOODSLIST = "https://pages.example/pickup/merchant/goodslist";

    
    /**
     * 运营打折
     */
    public static final int PAGE_ID_DELIVER_DISCOUNT_DISCOUNTLIST = 4533;
    /**
     * The discount pages are 4533 list, 4534 detail and 4535 operation, each matched to the
     * address with the same suffix below.
     */
    public static final int PAGE_ID_DELIVER_DISCOUNT_DISCOUNTDETAIL = 4534;
    public static final int PAGE_ID_DELIVER_DISCOUNT_DISCOUNTOPERATION = 4535;
    public static final String PAGE_URL_DELIVER_DISCOUNT_DISCOUNTLIST = "https://pages.example/deliver/discount/discountlist";
    public static final String PAGE_URL_DELIVER_DISCOUNT_DISCOUNTDETAIL = "https://pages.example/deliver/discount/discountdetail";
    public static final String PAGE_URL_DELIVER_DISCOUNT_DISCOUNTOPERATION = "https://pages.example/deliver/discount/discountoperation";
    
    /**
     * 卡车出发建议
     */
    public static final int PAGE_ID_DELIVER_TRUCKADVICE = 4536;
    /**
     * Pairs with PAGE_ID_DELIVER_TRUCKADVICE (4536), the last id before the check pages that start
     * at 4537.
     */
    public static final String PAGE_URL_DELIVER_TRUCKADVICE = "https://pages.example/deliver/truckadvice";
    
    
    /**
     * 检货补货页面
     */
    public static final int PAGE_ID_CHECK_LACKLIST = 4537;
    /**
     * The check pages 4537 to 4541 are consecutive; PAGE_ID_CHECK_SHOW_ALL_GOODS then jumps to
     * 4558, outside the 4514 to 4541 block.
     */
    public static final int PAGE_ID_CHECK_GOODSSEARCH = 4538;
    public static final int PAGE_ID_CHECK_DIFF_LIST = 4539;
    public static final int PAGE_ID_CHECK_DIFF_REPORT = 4540;
    public static final int PAGE_ID_CHECK_DIFF_REPORT_COMMIT = 4541;
    /**
     * Pairs with PAGE_URL_CHECK_SHOW_ALL_GOODS, which is declared with the other check addresses
     * near the top of the URL list, not beside this id.
     */
    public static final int PAGE_ID_CHECK_SHOW_ALL_GOODS = 4558;

}
