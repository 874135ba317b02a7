/*
 * Implements the announcement data source by calling a Retrofit service interface directly, with
 * no caching or transformation; each method returns the service Observable unchanged.
 */
package com.velsatro.driver.ui.announcement.model.remote;

import com.velsatro.driver.base.BaseParam;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.announcement.AnnouncementService;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.announcement.entity.GetNoticeDetailParam;
import com.velsatro.driver.ui.announcement.model.AnnouncementDataSource;

import io.reactivex.Observable;

public class AnnoucementDataSourceRemote implements AnnouncementDataSource {

    /**
     * The service is created once for each instance, when the object is constructed, against a
     * fixed gateway base URL.
     */
    private AnnouncementService service = RetrofitClient.createService(AnnouncementService.class, "https://tms-gateway.example/");

    @Override
    public Observable<BaseResult<AnnouncementListInfo>> getAnnouncementList() {
        // The list request takes no caller input, so each call passes a new default BaseParam.
        BaseParam param = new BaseParam();
        return service.getAnnouncementList(param);
    }

    @Override
    public Observable<BaseResult<AnnouncementDetailInfo>> getAnnouncementDetail(GetNoticeDetailParam param) {
        return service.getAnnoucementDetail(param);
    }
}
