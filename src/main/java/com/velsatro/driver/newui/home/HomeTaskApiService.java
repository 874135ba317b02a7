/*
 * Declares the home screen's backend calls as a Retrofit interface. Each method POSTs its map as
 * the request body to a relative path taken from HomeTaskContants, and returns an RxJava
 * Observable of the server's BaseResult wrapper. Retrofit builds the implementation at runtime.
 * With the RxJava call adapter, each request only goes out when the Observable is subscribed to,
 * and it goes out again for every new subscription.
 */
package com.velsatro.driver.newui.home;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.newui.home.entity.BannerResp;
import com.velsatro.driver.newui.home.entity.DownSelfInfoEntity;
import com.velsatro.driver.newui.home.entity.HomeFunctionTypeEntity;
import com.velsatro.driver.newui.home.entity.HomeTaskResp;
import com.velsatro.driver.newui.home.entity.PredictFeeEntity;
import com.velsatro.driver.newui.home.entity.WeatherEntity;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeTaskApiService {
    /**
     * The path is relative, so Retrofit resolves it against the base URL of the instance that
     * created this service. The map is turned into the body by that instance's converter.
     */
    @POST(HomeTaskContants.HOME_PAGE_TAB_FUNCTIONS)
    Observable<BaseResult<List<HomeFunctionTypeEntity>>> getHomeFunctions(@Body Map<String, Object> map);

    @POST(HomeTaskContants.HOME_PAGE_BANNER_LIST)
    Observable<BaseResult<BannerResp>> getBannerList(@Body Map<String, Object> map);

    /**
     * The result is typed as PredictFeeEntity, and the request goes to the key metrics path, so
     * the response JSON has to fit that entity's fields.
     */
    @POST(HomeTaskContants.HOME_PAGE_DRIVER_METRICS)
    Observable<BaseResult<PredictFeeEntity>> getPredictFee(@Body Map<String, Object> map);

    @POST(HomeTaskContants.HOME_PAGE_TASK_LIST)
    Observable<BaseResult<HomeTaskResp>> getHomeTaskList(@Body Map<String, Object> map);

    @POST(HomeTaskContants.HOME_PAGE_NOTICE_LIST)
    Observable<BaseResult<AnnouncementListInfo>> getAnnouncementList(@Body Map<String, Object> map);

    /**
     * Unlike the calls above, this one fetches the signed-in driver's own profile data rather than
     * home-page content.
     */
    @POST(HomeTaskContants.DOWN_LOAD_SELF_INFO)
    Observable<BaseResult<DownSelfInfoEntity>> dowmLoadSelfInfo(@Body Map<String, Object> map);

    @POST(HomeTaskContants.HOME_PAGE_WEATHER)
    Observable<BaseResult<WeatherEntity>> getWeatherData(@Body Map<String, Object> map);
}
