/*
 * Gives one shared access point for the checking-line request, with a service created once against
 * a fixed gateway. getCheckLineResult passes the response through ResultFunc, runs the request on
 * the io scheduler and delivers the result on the main thread.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetCheckingCenterParam;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NuclearGoodsLineModel {
    private static NuclearGoodsLineModel mModel;
    private INuclearGoodsService mService;

    private NuclearGoodsLineModel() {
        mService = RetrofitClient.createService(INuclearGoodsService.class, "https://tms-gateway.example/");
    }

    public static NuclearGoodsLineModel getInstance() {
        // Lazy singleton; locking on the class for each call keeps two threads from creating two
        // instances.
        synchronized (NuclearGoodsLineModel.class) {
            if (mModel == null) {
                mModel = new NuclearGoodsLineModel();
            }
            return mModel;
        }
    }

    public Observable<TaskDataVo<CheckingCenterItemVo>> getCheckLineResult(GetCheckingCenterParam param ) {
        // Returns a cold observable, so no request is sent until a caller subscribes.
        return mService.getCheckLineResult(param)
                .flatMap(new ResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
