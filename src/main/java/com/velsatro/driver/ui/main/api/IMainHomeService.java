/*
 * Retrofit endpoints used by the home screen. They cover the switch configuration, a blacklist
 * hint, driver info after login, welcome page configuration, device registration, module lists
 * with corner counts, an APK signature check and the pick-up count. Every method takes an untyped
 * map body, so callers set the field names the server expects and nothing checks them here.
 * Responses are wrapped in BaseResult and requested only when the Observable is subscribed.
 */
package com.velsatro.driver.ui.main.api;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.home.entity.CheckApkSha1Entity;
import com.velsatro.driver.ui.dynamicmodules.entity.ModuleBean;
import com.velsatro.driver.ui.main.entity.BlackHintResult;
import com.velsatro.driver.ui.main.entity.PickUpCountResult;
import com.velsatro.driver.ui.main.entity.SwitchConfigEntity;
import com.velsatro.driver.ui.main.entity.WelcomeConfigResult;
import com.velsatro.driver.ui.main.entity.ZeroComplaintResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMainHomeService {


    @POST("api/driverSwitchService/driverSwitchService/getSwitch")
    Observable<BaseResult<SwitchConfigEntity>> getAppSwitchConfig(@Body Map<String, Object> params);

    @POST("api/driverFalseManagementAppService/driverFalseManagementAppService/uploadBlackList")
    Observable<BaseResult<BlackHintResult>> getBlackHint(@Body Map<String, Object> params);

    @POST("api/driverInfoService/driverInfoService/getDriverInfoAfterLogin")
    Observable<BaseResult<ZeroComplaintResult>> getZeroComplaint(@Body Map<String, Object> params);

    @POST("external/welPageConfigService/welPageConfigService/getWelcomePageByDeviceId")
    Observable<BaseResult<WelcomeConfigResult>> getWelcomeConfig(@Body Map<String, Object> params);

    /**
     * Raw BaseResult with no type argument: the data field is untyped, so callers that read it
     * must cast.
     */
    @POST("api/appLoginService/appLoginService/upLoadDevice")
    Observable<BaseResult> uploadJpushDevice(@Body Map<String, Object> params);

    /**
     * Shares the ModuleBean list type with getMainModule, so corner counts and module entries can
     * be matched using the same bean.
     */
    @POST("api/appCore/appAuthService/getModuleCornerNum")
    Observable<BaseResult<List<ModuleBean>>> getMainModuleCorner(@Body Map<String, Object> params);

    @POST("api/appCore/appAuthService/getMainModule")
    Observable<BaseResult<List<ModuleBean>>> getMainModule(@Body Map<String, Object> params);

    /**
     * 校验当前应用是否为官方应用
     */
    @POST("v3/api/checkAppSignService/checkAppSignService/checkApkSha1Value")
    Observable<BaseResult<CheckApkSha1Entity>> checkApkSha1Value(@Body Map<String, Object> params);

    /**
     * 获取待取货件数
     */
    @POST("api/appModuleService/appModuleService/getModuleCornerNum")
    Observable<BaseResult<PickUpCountResult>> getPickUpCount(@Body Map<String, Object> params);

    /**
     * 友盟注册设备
     */
    @POST("api/appLoginService/appLoginService/bindDevice")
    Observable<BaseResult> uploadUmengDevice(@Body Map<String, Object> params);

}
