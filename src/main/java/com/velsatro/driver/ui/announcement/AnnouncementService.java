/*
 * Retrofit declaration of the two notice endpoints. Each is a POST whose parameter object is sent
 * as the request body, and each BaseResult-wrapped reply arrives as an RxJava Observable.
 */
package com.velsatro.driver.ui.announcement;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.announcement.entity.GetNoticeDetailParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnnouncementService {
    @POST("api/noticeService/noticeService/getNoticeList")
    Observable<BaseResult<AnnouncementListInfo>> getAnnouncementList(@Body BaseParam param);

    /**
     * The detail call takes GetNoticeDetailParam so that the noticeId travels in the body.
     */
    @POST("api/noticeService/noticeService/getNoticeDetailById")
    Observable<BaseResult<AnnouncementDetailInfo>> getAnnoucementDetail(@Body GetNoticeDetailParam param);

}
