/*
 * Exposes the rescue and BSS-event network calls through one shared object. getInstance lazily
 * builds a single RescueService through RetrofitClient and wraps it. Each public method forwards
 * its parameter object to the service method of the same name and returns that Observable
 * unchanged. Nothing is subscribed here, so no request runs until a caller subscribes, and the
 * caller also chooses the threads.
 */
package com.velsatro.driver.ui.rescue.model;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;
import com.velsatro.driver.ui.rescue.entity.HandleBssEventParam;
import com.velsatro.driver.ui.rescue.entity.QueryRescueDriverInfoResult;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;
import com.velsatro.driver.ui.rescue.entity.RescueDriverParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventSubmitParam;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.model.data.remote.RescueService;

import io.reactivex.Observable;

public class RescueRepository {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * repository, which the double-checked locking below depends on.
     */
    private static volatile RescueRepository INSTANCE = null;

    /**
     * Retrofit-built client that every request method delegates to. It is set once in the private
     * constructor and never replaced.
     */
    private RescueService mRemote;

    private RescueRepository(RescueService remote) {
        mRemote = remote;
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists. The
     * inner check, inside the lock, stops two threads that both saw null from each building a
     * service.
     */
    public static RescueRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (RescueRepository.class) {
                if (INSTANCE == null) {
                    // The service is built only once, on the first call, against a fixed gateway
                    // base URL.
                    RescueService service = RetrofitClient.createService(RescueService.class, "https://tms-gateway.example/");
                    INSTANCE = new RescueRepository(service);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 查询调度信息
     */
    public Observable<BaseResult<QueryRescueDriverInfoResult>> queryDriverInfo(final RescueDriverParam param) {
        return mRemote.queryDriverInfo(param);
    }

    public Observable<BaseResult<RescueListResult>> getRescueList(RescueEventParam param) {
        return mRemote.getRescueList(param);
    }

    public Observable<BaseResult<RescueDetailsResult>> getRescueDetails(RescueEventDetailParam param) {
        return mRemote.getRescueDetails(param);
    }

    /**
     * 提交救援（调度）信息
     */
    public Observable<BaseResult<Object>> submitRescue(final RescueEventSubmitParam param) {
        return mRemote.submitRescue(param);
    }

    public Observable<BaseResult<BssEventDetailVo>> getBssEventDetail(BssEventDetailParam param) {
        return mRemote.getBssEventDetail(param);
    }

    public Observable<BaseResult<String>> handleEvent(HandleBssEventParam handleBssEventParam) {
        return mRemote.handleEvent(handleBssEventParam);
    }
}
