/*
 * Holds the server base address and the relative endpoint paths used by the personal-centre
 * Retrofit interfaces. Paths are built by joining constant prefixes, so each stays a compile-time
 * constant that annotation values accept. For example, MINE_SCAN_BAR_CODE becomes
 * "api/personalCenterService/personalCenterService/applyBindCode". The promote QR code and ranking
 * paths carry no "api/" prefix, and both ranking constants hold the same path.
 */
package com.velsatro.driver.plugin.mine.api;

public class MineApiConstants {
    /**
     * The base address ends with a slash, which Retrofit requires of a base URL; relative paths
     * such as "api/..." are then appended after it.
     */
    public static final String API_BASE_URL = "https://tms-gateway.example/";  //线上

    /**
     * 通用接口
     */
    public static final String COMMON_API = "api/";
    /**
     * 个人中心
     */
    private static final String PERSONAL_API = COMMON_API + "personalCenterService/personalCenterService/";

    /**
     * This resolves to "api/appCommonService/appCommonService/". Because it is private, only
     * constants in this class could build on it.
     */
    private static final String DRIVER_POINT_API = COMMON_API + "appCommonService/appCommonService/";

    /**
     * 获取司机收入
     */
    public static final String MINE_DRIVER_INCOME = COMMON_API + "driverInfoService/driverInfoService/getInfoOfDriver";
    /**
     * 获取司机抬头图点集合
     */
    public static final String MINE_DRIVER_MINE_MODULES = COMMON_API + "appModuleService/appModuleService/getModuleListNew";
    /**
     * 获取司机星级
     */
    public static final String MINE_DRIVER_STAR_INFO = COMMON_API + "driverStarService/driverStarService/getDriverStarInfo";
    /**
     * 司机推广奖励抬头图二维码参数
     */
    public static final String MINE_DRIVER_QRCODE = COMMON_API + "appLoginService/appLoginService/getScanCode";

    /**
     * 司机推广奖励抬头图二维码参数
     */
    public static final String MINE_DRIVER_PROMOTE_QRCODE = "rookieInviter/getQrcode";

    /**
     * 积分明细
     */
    public static final String MINE_DRIVER_SCORE = COMMON_API + "driverCreditPointService/driverCreditPointService/getDriverCreditAccountByNumberForAppV2";
    /**
     * 司机排行列表
     */
    public static final String MINE_DRIVER_RANK_LIST = "app/driverRank/index";
    /**
     * 司机排行详情
     */
    public static final String MINE_DRIVER_RANK_DETAIL = "app/driverRank/index";
    /**
     * 投诉记录数
     */
    public static final String MINE_DRIVER_COMPLAIN_NUMS = COMMON_API + "complainService/complainService/getComplainListCount";
    /**
     * 扫描充值条码
     */
    public static final String MINE_SCAN_BAR_CODE = PERSONAL_API + "applyBindCode";

    /**
     * 充值绑定记录列表
     */
    public static final String MINE_RECHARGE_LIST = PERSONAL_API + "customerRechargeBindList";
}
