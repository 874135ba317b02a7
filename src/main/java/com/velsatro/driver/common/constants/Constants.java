/*
 * Gathers the app's shared constants in a class with no behaviour: int and string codes for
 * statuses, types, roles and payment ways, extra and key names, file paths, URL templates, print
 * settings and some source-only marker annotations. Several code families reuse the same small
 * numbers, and some mix int and string forms, so a value only has meaning inside its own family.
 * The one built value is a sorted map from list-sort labels to field names.
 */
package com.velsatro.driver.common.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.TreeMap;

/**
 * 常量
 */

public class Constants {

    /**
     * 实际原因选项
     */
    public static final String[] ACTUAL_REASON = {
            "分拣少量",
            "自然损耗"
    };
    /**
     * Together with USER_STATUS_NO and USER_STATUS_NEW_REGISTER these form the text set "0", "1",
     * "5", "10"; "10" is two characters, so match with equals and not by a first-character check.
     */
    public static final String USER_STATUS_NORMAL_USE = "1";
    public static final String USER_STATUS_STOP_USE = "0";

    /**
     * The defaults are an address string and an int port, while the two config entries below are
     * plain text names, not values of the same types.
     */
    public static final String WIFI_DEFAULT_IP = "192.168.123.100";
    public static final int WIFI_DEFAULT_PORT = 9100;
    public static final String WIFI_CONFIG_IP = "wifi config ip";
    public static final String WIFI_CONFIG_PORT = "wifi config port";

    /**
     * Versions come in three shapes ("v2"/"v3", "2.0"/"3.0" and "ccs"), so a check must use the
     * same shape the caller holds; "v2" never equals "2.0".
     */
    public static final String VERSION_V2 = "v2";
    public static final String VERSION_V3 = "v3";
    public static final String VERSION_02 = "2.0";
    public static final String VERSION_CCS = "ccs";
    public static final String VERSION_03 = "3.0";

    /**
     * Differs from RESULT_ERROR_CODE_INVALI_TOKEN ("2002"), so a token check against one code will
     * not match the other.
     */
    public static final String LOGIN_INVALI_TOKENT = "2001";

    public static final String LOCATION_VERIFIED = "1";

    public static final String CZB_PLATFORM_TYPE = "YOUR_CZB_PLATFORM_TYPE";

    public final static String BALANCE_COMPENSATE_TYPE = "2";
    public final static String COUPON_COMPENSATE_TYPE = "1";

    /**
     * These ints are unique but not in declaration order: TYPE_STAND_LIST is 2 and
     * TYPE_SUPPLIES_LIST is 3, so switch on the names, not on position.
     */
    public static final int TYPE_PACK = 0;
    public static final int TYPE_PACK_LIST = 1;
    public static final int TYPE_SUPPLIES_LIST = 3;
    public static final int TYPE_STAND_LIST = 2;
    public static final int TYPE_SUPPLIES = 4;
    public static final int TYPE_STAND = 5;

    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public static final String APP_TYPE = "1";//司机端

    public static final String FROM_WAREHOUSE_SIGN_IN = "3";
    public static final String TO_WAREHOUSE_SIGN_IN = "1";

    public static final String NO_MAINTENANCE_TYPE = "";
    public static final String HAS_KEY_TYPE = "A1";
    public static final String CAN_OPEN_TYPE = "A2";
    public static final String NEED_TENT_TYPE = "B";
    public static final String NORMAL_TYPE = "C";

    /**
     * The ten type codes use each digit "0" to "9" once, so any single digit maps to exactly one
     * type.
     */
    public static final String TYPE_OWN_TAKE = "9";
    public static final String TYPE_CROSS = "4";
    public static final String TYPE_ROAD_AREA_PICK = "8";
    public static final String TYPE_ROAD_AREA = "7";
    public static final String TYPE_NOT_SHIPPED = "6";
    public static final String TYPE_NO_STORE = "5";
    public static final String TYPE_STANDARD = "2";
    //站点
    public static final String TYPE_STATION = "3";
    //肉菜
    public static final String TYPE_MEAT = "1";
    //蔬菜
    public static final String TYPE_VEGETABLES = "0";

    //巡线状态
    public static final int FLAG_UNCHECKED = 0;
    /**
     * FLAG_CHECKED and FLAG_TREATED are both 1 and their opposites both 0, so a bare int cannot
     * tell which flag family it came from.
     */
    public static final int FLAG_CHECKED = 1;

    //处理状态
    public static final int FLAG_TREATED = 1;
    public static final int FLAG_UNTREATED = 0;


    /**
     * Extends the 0/1 flags with 2 and -1, so a field holding these can take four values, not a
     * boolean.
     */
    public static final int FLAG__UPDATED = 2;
    public static final int FLAG_NOT_ARRIVED =-1;

    /**
     * The same 1-outer, 2-inner scheme appears as the strings OUTER_PACKAGE and INNER_PACKAGE; an
     * int 1 never equals the string "1", so convert before comparing across the two.
     */
    public  static final  int TODAY_RETURN_PACKINGTYPE_OUT = 1;
    public  static final  int TODAY_RETURN_PACKINGTYPE_INNER =2;

    //一车货已领取
    public static final int ALL_CHECKED = 1;
    //有未领取的货
    public static final int ALL_UNCHECKED = 0;

    //全部拒收
    public static final int  TODAY_RETURN_REJECTION_ALL=20;
    //部分拒收
    public static final int  TODAY_RETURN_REJECTION_HALF=10;

    /**
     * Waybill statuses are text "1" to "3".
     */
    public static final String WAYBILL_STATUS_DELIVERING = "1";
    public static final String WAYBILL_STATUS_DELIVERED = "2";
    public static final String WAYBILL_STATUS_COMPLETED = "3";

    //库存管理：0商品；1商户
    public static final int BY_GOODS = 0;
    public static final int BY_MERCHANT = 1;

    /**
     * Payment kinds are ints 1 to 4 declared out of order (cash 1, online 2, days 3, advance 4),
     * separate from the PAY_WAY_* text codes further down.
     */
    public static final int ADVANCE_PAYMENT= 4;
    public static final int ONLINE_PAYMENT = 2;
    public static final int CASH_ON_DELIVERY= 1;
    public static final int PAYMENT_DAYS= 3;

    public static final String IS_ALY_PAY_PENDING= "1";

    public static final String PACKAGE_NAME = "com.velsatro.driver";
    public static final int BY_WEIGHT = 2;
    /**
     * Written in hex; its decimal value is 300, far from the small ints around it.
     */
    public static final int BOTH = 0x0000012C;

    public final static String RETURN_COLLECT = "1";
    public final static String RETURN_COLLECT_DEFAULT = "0";


    public final static String DELIVERYMAN_COMPLETED = "2";

    //运输任务业务类型
    public final static String WAY_BILL_TASK_TYPE = "60";

    /**
     * Box-check states are 0, 1 and 2; MESSAGE_UPDATE_PARAMETER is 9 and outside that set.
     */
    public static final int BOX_CHECK_UNKNOWN = 0;
    public static final int BOX_CHECK_HAVE = 1;
    public static final int BOX_CHECK_STOCK = 2;
    public static final int MESSAGE_UPDATE_PARAMETER = 9 ;


    //用户状态---10：查到了无此人的轨迹-新注册用户  1：正常使用 0：停止使用 5：查不到用户
    public final static  String USER_STATUS_NO = "5";
    public final static  String USER_STATUS_NEW_REGISTER = "10";

    //模块分类
    public final static  long  MODULE_CATEGORY_FIRST_PAGE_MAIN = 10250002;
    public final static  long  MODULE_CATEGORY_FIRST_PAGE_MINE = 10250003;
    public final static  int  MODULE_IS_COMMON_USED = 1;
    public final static  int  MODULE_IS_NOT_COMMON_USED = 0;

    /**
     * This is 1, whereas Android's Activity.RESULT_OK is -1, so the two must not be mixed when
     * checking a result.
     */
    public static final  int  RESULT_OK  =  1;

    public static final  long  ANIM_DURATION_NORMAL = 300;
    public  static final  String  RESULT_ERROR_CODE_INVALI_TOKEN ="2002";
    /**
     * Same text as WebViewConstants.EXTRA_TITLE, so a value put under either name is read back
     * under the other.
     */
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * The stored key text differs from the constant names, so search for "checkLineResult" and
     * "confirmListBean" when tracing use.
     */
    public static final String EXTRA_CHECKING_ITEM = "checkLineResult";
    public static final String EXTRA_CONFIRM_ITEM = "confirmListBean";


    public static final String  RECEIVE_TYPE_DRIVER ="20";

    //转发接收状态
    public static final int FORWARD_RECEIVE_NEW = 0;
    public static final int FORWARD_RECEIVE_FINISH = 1;

    //连接状态：已断开
    public static final int CONN_STATE_DISCONN = 7;

    //定时任务执行间隔（180秒）
    public static final int TIME_SCHEDULE_ATFIXED_RATE = 180000;

    //非负整数
    public static final String NONE_NEGATIVE_INTEGER_REX = "^\\d+$";
    //非负数
    public static final String NONE_NEGATIVE_NUMERIC_REX = "^[0-9]+(\\.[0-9]*)?$";


    /******综合数据字典*******/

    /**
     * 线路状态
     */
    public static final int BRANCH_STATUS_WAIT_LINE = 10;
    /**
     * The values 10, 20, 33, 35 and 40 are not listed in numeric order (DELIVERY 35 comes after
     * ARRIVED_SITE 40), so compare by equality rather than by declared position.
     */
    public static final int BRANCH_STATUS_LINE_DONE = 20;
    public static final int BRANCH_STATUS_BEGIN_DELIVERY = 33;
    public static final int BRANCH_STATUS_ARRIVED_SITE = 40;
    public static final int BRANCH_STATUS_DELIVERY = 35;
    /**
     * 配送类型
     */
    public static final int DELIVERY_TYPE_DIRECT = 10;//直配
    /**
     * Delivery types use 10, 20, 25, 35, 40 and 50, each once; DELIVERY_TYPE_CHART adds 60.
     */
    public static final int DELIVERY_TYPE_BRANCH = 20;//代运配
    public static final int DELIVERY_TYPE_LARGE = 40;//大包代运配
    public static final int DELIVERY_TYPE_POP = 35;//POP
    public static final int DELIVERY_TYPE_END = 25;//代运终端
    public static final int DELIVERY_TYPE_ALLOT = 50;//调拨


    public static final int DELIVERY_TYPE_CHART = 60;

    //一些特殊的返回code
    public static final int EMPTY = -100;

    /**
     * 包装类型：1外包装，2内包装
     */
    public static final String OUTER_PACKAGE = "1";
    /**
     * Text form of packing type; the int form is TODAY_RETURN_PACKINGTYPE_INNER.
     */
    public static final String INNER_PACKAGE = "2";

    /**
     * 任务状态、节点状态、拒收状态
     */
    //接单
    public static final int TASK_STATUS_ORDER_RECE_100 = 100;
    //已排线
    public static final int TASK_STATUS_ARRANGE_LINE_OVER_110 = 110;
    //已派车
    public static final int TASK_STATUS_ARRANGE_CAR_OVER_120 = 120;
    //已取货
    public static final int TASK_STATUS_PICK_UP_DONE_200 = 200;
    //已入库
    public static final int TASK_STATUS_WAREHOUSING_DONE_450 = 450;
    //客户取消 服务取消
    public static final int TASK_STATUS_CUSTOMER_CANCLE_500 = 500;
    /**
     * Task statuses are ints from 100 to 520 with the value also in the name, so a changed value
     * must also change the name.
     */
    public static final int TASK_STATUS_SERVICE_CANCLE_510 = 510;
    //挂起
    public static final int TASK_STATUS_SUSPEND_PICK_520 = 520;

    /**
     * These are names for stored settings, not the path or baud rate themselves.
     */
    public static final String SERIALPORTPATH = "SerialPortPath";//打印串口的path
    public static final String SERIALPORTBAUDRATE = "SerialPortBaudrate";//打印串口的波特率

    /**
     * request code
     */
    public static final int BLUETOOTH_REQUEST_CODE = 1;
    /**
     * Request codes 1, 2, 3 and 6 are distinct here, but WebViewConstants uses 0 and 1, so a
     * screen handling results from both sets sees 1 twice.
     */
    public static final int USB_REQUEST_CODE = 2;
    public static final int WIFI_REQUEST_CODE = 3;
    public static final int SERIALPORT_REQUEST_CODE = 6;

    //司机类型
    public static final int GANXIAN_DRIVER = 10130008;
    /**
     * Role codes run 10130002 to 10130008 with no repeats.
     */
    public static final int YUNYING_DRIVER = 10130007;
    public static final int ROLE_DRIVER = 10130002;
    public static final int ROLE_STATION = 10130003;
    public static final int ROLE_STAFF = 10130004;
    public static final int ROLE_MONITOR = 10130005;
    public static final int ROLE_PLATOON = 10130006;

    //场地的类型
    public static final int SITE_REAL = 20;
    /**
     * Site types are 20 and 30.
     */
    public static final int SITE_FICTITIOUS = 30;

    public final static String SOURCE_COOPERATION = "10020003";
    public final static String SOURCE_THIRD_PARTY = "10020004";

    /********服务类********/
    public static final String LASER_POSTION_SERVICE = "com.velsatro.driver.service.LaserPostionService_";
    /**
     * Full class names kept as text, trailing underscore included; moving or renaming a class does
     * not update these strings.
     */
    public static final String ALIPAY_PENDING_SERVICE = "com.velsatro.driver.service.AlipayPendingService_";

    /********支付方式********/
    public static final String PAY_WAY_ALI = "2004";
    /**
     * Ten text payment codes, all distinct, in 1xxx and 2xxx ranges; each is compared as a string.
     */
    public static final String PAY_WAY_CASH = "1001";
    public static final String PAY_WAY_ALI_WZ = "2013";
    public static final String PAY_WAY_BD_WALLET = "2012";
    public static final String PAY_WAY_WX = "2010";
    public static final String PAY_WAY_WX_WZ = "2011";
    public static final String PAY_WAY_POS = "2003";
    public static final String PAY_WAY_RETURN = "1500";
    public static final String PAY_WAY_NONE = "1000";
    public static final String PAY_WAY_ONLINE = "2005";//线上支付

    /**
     * 扫描的间隔时间（30秒）
     */
    public static final int TIME_SET_SCAN_SPAN = 30000;
    public static final String RESET = "reset";
    /**
     * Each nested path repeats the root prefix as literal text, so changing ROOT_DIR_PATH does not
     * move CACHE_DIR_PATH, DRIVER_TAKE_PIC or UPLOAD_PIC_PATH.
     */
    public static final String ROOT_DIR_PATH = "/meixiansong/res";
    public static final String CACHE_DIR_PATH = "/meixiansong/res/cache";//图片缓存文件目录
    public static final String DRIVER_TAKE_PIC = "/meixiansong/res/cache/driverTakePic";//图片缓存文件目录
    public static final String UPLOAD_PIC_PATH = "/meixiansong/res/cache/upload";
    /**
     * Single names without slashes, unlike the absolute-looking paths above.
     */
    public static final String APP_DIR = "Meixiansong_driver";
    public static final String PIC_DIR = "photo";
    /**
     * 文件来源-APK
     */
    public static final String UPDATE_FILE_TYPE_APK = "1";
    /**
     * 文件来源-补丁
     */
    public static final String UPDATE_FILE_TYPE_PATCH = "2";
    public static final String TEMP_DIR = "temp";
    /**
     * An int, unlike the text file-type codes "1" and "2" above.
     */
    public static final int APP_ID = 1;

    /**
     * 普通
     */
    public static final String LEVEL_NORMAL = "1";
    /**
     * 重要的
     */
    public static final String LEVEL_IMPORTANT = "2";
    /**
     * 紧急的
     */
    public static final String LEVEL_MERGENCY = "3";
    /**
     * 下载失败
     */
    public static final int DOWNLOADFAILE = -1;
    /**
     * 下载完成
     */
    public static final int DOWNLOADOK = 1;
    public static final String DB_EXCEPTION_TAG = "mcDbError";
    /**
     * Day codes are text, differing only in the last digit.
     */
    public static final String DAY_OF_REST = "10140002";
    public static final String GO_TO_WORK = "10140003";
    public static final String CI_IS_STANDARD = "1";

    public static final String RESCUE_DRIVER = "operation_tms_late_event";
    public static final String RESCUE_CUSTOMER = "operation_tms_integral_bss_event";
    /**
     * gas cooperation
     */
    public static final String EXTRA_GAS_COOPERATION = "extra_gas_cooperation";
    /**
     * A format template with one %s, so String.format fills the phone in one argument; WC_HOST is
     * the prefix of this URL.
     */
    public static final String GAS_WC_URL = "https://wx.wcar.net.cn/oil-qrcode-new.php?city_id=0&partner_id=2&channel_id=3&phone=%s";
    /**
     * Takes two %s arguments in order: platform type first, then platform code.
     */
    public static final String GAS_CZB_URL = "http://open.czb365.com/redirection/todo?platformType=%s&platformCode=%s";
    public static final String WC_HOST = "https://wx.wcar.net.cn/";
    public static final String GAS_WC = "gas_wc";
    public static final String GAS_CZB = "gas_czb";
    /**
     * Double-brace setup builds an anonymous TreeMap subclass; the keys come from later fields but
     * are compile-time string constants, so the real values go in. Iteration follows String
     * natural order of the labels, not insertion order.
     */
    public static final TreeMap<String, String> CRM_DRIVER_SIFT_MAP = new TreeMap<String, String>() {{
        this.put(CRM_SIFT_KEY_NAME, CRM_SIFT_VALUE_NAME);
        this.put(CRM_SIFT_KEY_WORK_COUNT, CRM_SIFT_VALUE_WORK_COUNT);
        this.put(CRM_SIFT_KEY_COMPANY_COUNT, CRM_SIFT_VALUE_COMPANY_COUNT);
    }};
    /**
     * 司机列表排序所使用key value
     */
    public static final String CRM_SIFT_KEY_NAME = "拼音排序";
    public static final String CRM_SIFT_VALUE_NAME = "name";
    public static final String CRM_SIFT_KEY_WORK_COUNT = "出车次数";
    public static final String CRM_SIFT_VALUE_WORK_COUNT = "workCount";
    public static final String CRM_SIFT_KEY_COMPANY_COUNT = "绑定商户数";
    public static final String CRM_SIFT_VALUE_COMPANY_COUNT = "companyCount";
    /**
     * This label and value pair is never put into CRM_DRIVER_SIFT_MAP, so iterating the map yields
     * only the other three.
     */
    public static final String CRM_SIFT_KEY_LEVEL = "等级排序";
    public static final String CRM_SIFT_VALUE_LEVEL = "level";
    public static final String TEL_NUMBER = "4000000000";

    /**
     * Eight bytes sent as a block; final fixes only the reference, so any change to an element is
     * seen by every reader.
     */
    public final static byte[] PRINT_DENSITY_MOST = {(byte) 0x1F, (byte) 0x1B, (byte) 0x1F, (byte) 0x41, (byte) 0x04, (byte) 0x06, (byte) 0x07, (byte) 0x09};

    /**
     * Source retention means the compiler drops this marker, so it cannot be read at runtime, and
     * it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CHECK_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GOODS_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CHECK_STATUS {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SORT_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckVersion {
    }
}
