/*
 * Lazily created, process-wide singleton that builds its remote data source inside getInstance and
 * forwards both announcement calls to it. It adds no caching or mapping, so each call returns the
 * remote Observable as it is.
 */
package com.velsatro.driver.ui.announcement.model;

import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.AnnouncementListInfo;
import com.velsatro.driver.ui.announcement.entity.GetNoticeDetailParam;
import com.velsatro.driver.ui.announcement.model.remote.AnnoucementDataSourceRemote;

import io.reactivex.Observable;

public class AnnouncementRepository implements AnnouncementDataSource{

    private AnnouncementDataSource remote;
    private static volatile AnnouncementRepository INSTANCE = null;

    private AnnouncementRepository(AnnouncementDataSource remote) {
        this.remote = remote;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the second check under the lock stops two threads that both saw null from
     * creating two repositories.
     */
    public static AnnouncementRepository getInstance(){
        if (INSTANCE == null){
            synchronized (AnnouncementRepository.class){
                if (INSTANCE == null){
                    AnnouncementDataSource remote = new AnnoucementDataSourceRemote();
                    INSTANCE = new AnnouncementRepository(remote);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResult<AnnouncementListInfo>> getAnnouncementList() {
        return remote.getAnnouncementList();
    }

    @Override
    public Observable<BaseResult<AnnouncementDetailInfo>> getAnnouncementDetail(GetNoticeDetailParam param) {
        return remote.getAnnouncementDetail(param);
    }

    /**
     * After this, the next getInstance builds a new repository with a new remote source, while
     * references already handed out keep using the old one.
     */
    public void destroyInstance(){
        INSTANCE = null;
    }
}
