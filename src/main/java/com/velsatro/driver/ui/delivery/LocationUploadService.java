/*
 * Retrofit interface for driver GPS tracking. One call posts a track parameter to a v2-prefixed
 * path and returns an untyped result, and the other posts a config request and returns a
 * CollectionTimeVo.
 */
package com.velsatro.driver.ui.delivery;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.entity.CollectionTimeVo;
import com.velsatro.driver.ui.delivery.entity.CollecTimeAndGeofenceConfigParam;
import com.velsatro.driver.ui.delivery.entity.DriverGpstrackParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * With Retrofit's RxJava adapter these Observables are cold, so no request is sent until a caller
 * subscribes.
 */
public interface LocationUploadService {


    /**
     * 位置上报
     */
    @POST("v2/api/driverGpsCollectorService/driverGpsCollectorService/collectorDriverGpsTrack")
    Observable<BaseResult<Object>> collectorDriverGpsTrack(@Body DriverGpstrackParam gpstrackParam);

    /**
     * 获取上传时间
     */
    @POST("api/driverGpstrackService/driverGpstrackService/getCollecTimeAndGeofenceConfig")
    Observable<BaseResult<CollectionTimeVo>> getCollecTimeAndGeofenceConfig(@Body CollecTimeAndGeofenceConfigParam collecTimeAndGeofenceConfigParam);

}
