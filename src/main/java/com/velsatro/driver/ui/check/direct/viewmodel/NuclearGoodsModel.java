/*
 * Wraps the Retrofit service INuclearGoodsService that is bound to one driver host, and exposes
 * each check-goods endpoint as an RxJava Observable. Most methods pass the raw service response
 * through ResultFunc with flatMap, which turns it into an Observable of the declared result type.
 * Some methods also subscribe on the io scheduler and observe on the Android main thread. The
 * others leave threading to the caller, who must apply schedulers before updating UI state.
 * getCheckGoodsConfirm returns the service response without ResultFunc, and getCheckGoodsStart
 * creates its own service for a fixed gateway address instead of using the instance's host.
 */
package com.velsatro.driver.ui.check.direct.viewmodel;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.BuXianNuclearResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDoneEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckNuclearGoodsParam;
import com.velsatro.driver.ui.checkgoods.entity.GetDianListParam;
import com.velsatro.driver.ui.checkgoods.entity.GetSortAndNucProgressParam;
import com.velsatro.driver.ui.checkgoods.entity.GetXianListParam;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.checkgoods.entity.LackReportParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearConfirmParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearNoDianInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianInfo;
import com.velsatro.driver.ui.checkgoods.entity.PackData;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;
import com.velsatro.driver.ui.checkgoods.entity.PackQueryParam;
import com.velsatro.driver.ui.checkgoods.entity.PickConfirmParam;
import com.velsatro.driver.ui.checkgoods.entity.RouteLackDetailParam;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SortXianResultData;
import com.velsatro.driver.ui.checkgoods.entity.UnCheckInfo;
import com.velsatro.driver.ui.checkgoods.entity.XianSortParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 核货model层
 *
 */

public class NuclearGoodsModel {
    /**
     * Created once per instance for the host given to the constructor; every method except
     * getCheckGoodsStart sends its request through it.
     */
    private INuclearGoodsService mService;

    /**
     * Private, so instances can only be obtained through getInstance.
     */
    private NuclearGoodsModel(String driverHost) {
        mService = RetrofitClient.createService(INuclearGoodsService.class,
                driverHost);
    }

    /**
     * Returns a new model on every call, which also means a new createService call; nothing is
     * shared between callers or between hosts.
     */
    public static NuclearGoodsModel getInstance(String driverHost) {
        return new NuclearGoodsModel(driverHost);
    }

    /**
     * 获取核货分拣详情
     *
     * @param param 核货分拣的条件
     * @return 返回进度结果
     */
    public Observable<SortAndNucProgressResult> getSortAndNucProgress(GetSortAndNucProgressParam param) {
        // ResultFunc maps the raw response to an Observable of SortAndNucProgressResult, and the
        // schedulers make results arrive on the main thread.
        return mService.getSortAndNucProgress(param)
                .flatMap(new ResultFunc<SortAndNucProgressResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 核货
     *
     * @param param 核货的条件
     * @return 请求结果
     */
    public Observable<Object> checkNuclearGoods(CheckNuclearGoodsParam param) {
        // Same chain as the progress query, but typed as Object, because callers only need to know
        // that the request succeeded.
        return mService.checkNuclearGoods(param)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 核点查询
     *
     * @param param 核点的条件
     * @return 核点的模型
     */
    public Observable<NuclearDianInfo> getNuclearDianResult(GetDianListParam param) {
        // No schedulers are applied here, so callers must pick the threads themselves before
        // touching UI state.
        return mService.getNuclearDianResult(param)
                .flatMap(new ResultFunc<NuclearDianInfo>());
    }

    /**
     * 不需要核点
     *
     * @param param 核点的条件
     * @return 核点的模型
     */
    public Observable<NuclearNoDianInfo> getNoNuclearDianResult(GetDianListParam param) {
        return mService.getNoNuclearDianResult(param)
                .flatMap(new ResultFunc<NuclearNoDianInfo>());
    }

    /**
     * 捡货清单查询
     *
     * @param param 捡货清单的条件
     * @return 捡货清单查询
     */
    public Observable<Object> getPickConfirmList(PickConfirmParam param) {
        // Uses the same io and main-thread scheduling as the other Object-typed submissions.
        return mService.getPickConfirmList(param)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 核线查询
     *
     * @param param 核线的参数
     * @return 返回核线的模型
     */
    public Observable<NuclearXianInfo> getNuclearXianResult(GetXianListParam param) {
        return mService.getNuclearXianResult(param)
                .flatMap(new ResultFunc<NuclearXianInfo>());
    }

    /**
     * 不需要核线
     *
     * @param param 核线的参数
     * @return 返回结果
     */
    public Observable<BuXianNuclearResult> getNoNuclearXianResult(GetXianListParam param) {
        return mService.getNoNuclearXianResult(param)
                .flatMap(new ResultFunc<BuXianNuclearResult>());
    }

    /**
     * 核点结果
     *
     * @param param 提交核点结果
     * @return 请求结果
     */
    public Observable<Object> nuclearConfirmReust(NuclearConfirmParam param) {
        // The submitted result is unwrapped as Object and delivered on the main thread.
        return mService.nuclearConfirmReust(param)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分拣线路
     *
     * @param param 分拣线路的条件
     * @return 分拣线路结果
     */
    public Observable<SortXianResultData> getSortList(XianSortParam param) {
        // Calls the service method getNuclearSortDianResult, and returns its payload typed as
        // SortXianResultData.
        return mService.getNuclearSortDianResult(param)
                .flatMap(new ResultFunc<SortXianResultData>());
    }

    /**
     * 扫箱包查询
     *
     * @param param 查询的条件
     * @return 返回List<PackData>对象参数
     */
    public Observable<List<PackData>> driverPackQuery(PackQueryParam param) {
        return mService.driverPackQuery(param)
                .flatMap(new ResultFunc<List<PackData>>());
    }

    /**
     * 扫箱包查询3.0版本
     *
     * @param map 查询的条件
     * @return 返回List<PackDataV3>对象参数
     */
    public Observable<List<PackDataV3>> driverPackQueryV3(Map<String, Object> map) {
        // Takes a free-form map of query fields instead of a typed parameter object, and leaves
        // threading to the caller.
        return mService.driverPackQueryV3(map)
                .flatMap(new ResultFunc<List<PackDataV3>>());
    }

    /**
     * 进度详情中路线缺货信息
     * @param param 参数
     * @return 缺货信息
     */
    public Observable<List<LackInfo>> getRoureLackDetailInfo(RouteLackDetailParam param){
        // Forwards to the service's getRouteLackDetailInfo; DirectProgressViewModel adds the
        // schedulers itself when it calls this method.
        return mService.getRouteLackDetailInfo(param)
                .flatMap(new ResultFunc<List<LackInfo>>());
    }

    /**
     * 区域未检商品详情
     * @param map 参数
     * @return 未检商品详情
     */
    public Observable<List<UnCheckInfo>> getRegionUnCheckDetail(Map<String, Object> map) {
        // Also takes an untyped map, and applies no schedulers.
        return mService.getRegionUnCheckDetail(map)
                .flatMap(new ResultFunc<List<UnCheckInfo>>());
    }

    /**
     * 上报缺货
     * @param param 参数
     * @return 请求结果
     */
    public Observable<Object> reportLack(LackReportParam param){
        // The Object result only signals whether the report went through, and the caller chooses
        // the threads.
        return mService.reportLack(param)
                .flatMap(new ResultFunc<Object>());
    }
//    检货确认完成
    public Observable<CheckGoodsDoneEntity> getCheckGoodsConfirm(Map<String, String> dataMap) {
        // Without ResultFunc, the whole CheckGoodsDoneEntity is emitted, including its ret and
        // message, and the caller decides what counts as success.
        return mService.checkGoodsConfirm(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getCheckGoodsStart(Map<String, String> dataMap) {
        // Builds a separate service for a fixed gateway address instead of using mService, so the
        // driverHost passed to getInstance has no effect on this request.
        return RetrofitClient.createService(INuclearGoodsService.class, "https://tms-gateway.example/")
                .checkGoodsStart(dataMap)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
