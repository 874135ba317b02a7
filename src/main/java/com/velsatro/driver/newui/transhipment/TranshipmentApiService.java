/*
 * Retrofit interface with two POST calls. Each sends a parameter map as the request body and emits
 * a BaseResult through an RxJava Observable. One fetches drivers who can take a transfer; the
 * other submits a transfer-out request.
 */
package com.velsatro.driver.newui.transhipment;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both paths are relative constants from TranshipmentConstants.
 */
public interface TranshipmentApiService {
    /**
     * 司机列表接口
     */
    @POST(TranshipmentConstants.TRANSHIPMENT_DRIVER_SEARCH)
    Observable<BaseResult<List<DriverTransEntity>>> searchTransDriver(@Body Map<String, Object> params);



    /**
     * 提交转储
     */
    @POST(TranshipmentConstants.TRANSHIPMENT_DRIVER_OUT_COMMIT)
    Observable<BaseResult<Object>> commitTransOutDriver(@Body Map<String, Object> params);

}
