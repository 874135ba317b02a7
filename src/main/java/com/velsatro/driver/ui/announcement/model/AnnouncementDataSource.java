/*
 * Contract for getting announcement data as RxJava Observables of BaseResult: one call for the
 * list, and one for a single detail chosen by a parameter object.
 */
package com.velsatro.driver.ui.announcement.model;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.announcement.entity.GetNoticeDetailParam;

import io.reactivex.Observable;

public interface AnnouncementDataSource {

    Observable<BaseResult<AnnouncementListInfo>> getAnnouncementList();

    Observable<BaseResult<AnnouncementDetailInfo>> getAnnouncementDetail(GetNoticeDetailParam param);
}
