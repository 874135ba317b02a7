/*
 * Holds the user profile returned by the login and user-detail endpoints. With no setters or
 * constructor, its fields can only be filled by deserializing a response and are only read through
 * getters. MainActivityViewModel copies status, roles, city, name, contract, certificate and
 * printer brand from it into UserHelper after a detail refresh. Flag-like values are ints and
 * limit values are strings, so callers compare or parse them themselves.
 */
package com.velsatro.driver.ui.login.api;

import java.util.List;

/**
 * 登录（用户信息）结果
 */
public class MCLoginResp {

    private String phone;//手机号
    private String password;//密码
    private String clientId;
    /**
     * Role ids arrive as a list of strings. The list is null when the reply omits it and is handed
     * to UserHelper.setRoleId unchanged.
     */
    private List<String> roleId;//角色
    /**
     * cityId is an int here, while the request parameter classes carry cityId as a String.
     */
    private int cityId;//城市id
    private String name;//姓名
    private String userNo;//用户编号
    private String userId;
    private int sex;
    private String userSource;//用户来源
    private String driverNo;//司机编号
    /**
     * Like every primitive field here, it reads 0 when the response omits it.
     */
    private long systemTime;//服务器时间
    private List<String> limitPackageList;
    /**
     * Treated as int flags; an absent value reads as 0, the same as an explicit 0.
     */
    private int hasUnSignedContract;//是否有未签合同
    private int hasCertificate;//是否有证件
    /**
     * Weight and replenishment bounds stay raw strings. Null means not supplied, and callers must
     * parse them before any numeric comparison.
     */
    private String minOfActuralWeight;
    private String maxOfActuralWeight;
    private String minOfStandardActuralWeight;
    private String maxOfStandardActuralWeight;
    private String maxOfAllReplenishment;
    private String maxOfStandardAllReplenishment;
    /**
     * A second set of the same four weight bounds under a green prefix, held separately from the
     * set above.
     */
    private String greenMinOfActuralWeight;
    private String greenMaxOfActuralWeight;
    private String greenMinOfStandardActuralWeight;
    private String greenMaxOfStandardActuralWeight;
    private String status;//司机状态
    /**
     * passportId is a long, unlike the string userId and userNo.
     */
    private long passportId;
    private String printBrand;//打印机品牌
    private String registerType;//注册类型
    /**
     * Both page-choice flags are ints and read 0 when absent.
     */
    private int useNewHomePage;//是否使用新首页
    private int toFunctionPage;//是否进入功能页
    /**
     * Exposed through getAuthToken; this class only holds it and does not store it anywhere.
     */
    private String authToken;

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public List<String> getRoleId() {
        return roleId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public String getUserSource() {
        return userSource;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public List<String> getLimitPackageList() {
        return limitPackageList;
    }

    public int getHasUnSignedContract() {
        return hasUnSignedContract;
    }

    public int getHasCertificate() {
        return hasCertificate;
    }

    public String getMinOfActuralWeight() {
        return minOfActuralWeight;
    }

    public String getMaxOfActuralWeight() {
        return maxOfActuralWeight;
    }

    public String getMinOfStandardActuralWeight() {
        return minOfStandardActuralWeight;
    }

    public String getMaxOfStandardActuralWeight() {
        return maxOfStandardActuralWeight;
    }

    public String getMaxOfAllReplenishment() {
        return maxOfAllReplenishment;
    }

    public String getMaxOfStandardAllReplenishment() {
        return maxOfStandardAllReplenishment;
    }

    public String getGreenMinOfActuralWeight() {
        return greenMinOfActuralWeight;
    }

    public String getGreenMaxOfActuralWeight() {
        return greenMaxOfActuralWeight;
    }

    public String getGreenMinOfStandardActuralWeight() {
        return greenMinOfStandardActuralWeight;
    }

    public String getGreenMaxOfStandardActuralWeight() {
        return greenMaxOfStandardActuralWeight;
    }

    public String getStatus() {
        return status;
    }

    public long getPassportId() {
        return passportId;
    }

    public String getPrintBrand() {
        return printBrand;
    }

    public String getRegisterType() {
        return registerType;
    }

    public int getUseNewHomePage() {
        return useNewHomePage;
    }

    public int getToFunctionPage() {
        return toFunctionPage;
    }

    public String getAuthToken() {
        return authToken;
    }
}
