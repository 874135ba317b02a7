/*
 * Declares the two POST endpoints of the device risk service. Each one sends a Gson-serialized
 * request bean as the JSON body and returns an RxJava Observable of the response bean;
 * HttpManager.getService builds the implementation.
 */
package com.telbevik.devicesecurity.net;

import com.telbevik.devicesecurity.bean.GetDeviceTokenParam;
import com.telbevik.devicesecurity.bean.GetDeviceTokenResult;
import com.telbevik.devicesecurity.bean.StartSessionParam;
import com.telbevik.devicesecurity.bean.StartSessionResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceInterface {

    /**
     * 开启设备风险决策
     * @param param
     * @return
     */
    @POST("/public/device/app/startSession")
    Observable<StartSessionResult> startSession(@Body StartSessionParam param);

    /**
     * 设备风险决策
     * @param param
     * @return
     */
    @POST("/public/device/app/getDeviceToken")
    Observable<GetDeviceTokenResult> getDeviceToken(@Body GetDeviceTokenParam param);
}
