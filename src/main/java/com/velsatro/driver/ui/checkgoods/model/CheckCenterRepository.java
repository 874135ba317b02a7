/*
 * Repository for the goods-checking screens that joins server task lists with checking progress
 * saved on the device. Remote calls either build a service per call or use the one the caller
 * passes in. Many list methods unwrap the response with ResultFunc and then merge each item's
 * local check status, read through the DAO, into the result before returning it. All callers share
 * one instance, created lazily, and its single DAO handles both the status lookups and the count
 * and status writes. Some methods apply ScheduleTransformer or explicit schedulers and others
 * return unscheduled streams, so the caller must know which kind it gets.
 */
package com.velsatro.driver.ui.checkgoods.model;

import com.velsatro.driver.base.rxjava.ScheduleTransformer;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.interf.OnLoadListener;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckCrossNotArrivedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNoStoreNotArrivedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNotShippedListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckNuclearGoodsParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListOwnResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckRoadAreaPickListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationAllocationParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationCompleteParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationLackListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.CheckingTaskListResult;
import com.velsatro.driver.ui.checkgoods.entity.IsCheckableTaskbillParam;
import com.velsatro.driver.ui.checkgoods.entity.RouteWorkingProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickParam;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;
import com.velsatro.driver.ui.checkgoods.model.data.local.CheckCenterDao;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.checkgoods.room.SpruceDatabase;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsStatusBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckPackageGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.room.table.CheckStandardGoodsCountBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;

public class CheckCenterRepository {

  /**
   * Volatile so the unlocked first read in getInstance sees a fully constructed repository, not a
   * half-built one, once another thread has set it.
   */
  private static volatile CheckCenterRepository INSTANCE;
  /**
   * The one DAO behind every local read and write here; it is set once in the constructor and
   * never replaced.
   */
  private CheckCenterDao mLocal;

  /**
   * Private so only getInstance creates it; the database singleton is fetched here, on the first
   * getInstance call.
   */
  private CheckCenterRepository() {
    mLocal = SpruceDatabase.getInstance().getCheckCenterDao();
  }

  /**
   * Double-checked locking: the outer null test skips the lock after setup, and the inner test
   * stops two threads that both saw null from each building an instance.
   */
  public static CheckCenterRepository getInstance() {
    if (INSTANCE == null) {
      synchronized (CheckCenterRepository.class) {
        if (INSTANCE == null) {
          INSTANCE = new CheckCenterRepository();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Creates a new service for the fixed gateway on each call and returns the wrapped BaseResult
   * with no unwrapping or scheduling, so the caller handles both.
   */
  public Observable<BaseResult<TaskDataVo<CheckingCenterItemVo>>> getCheckCenterTaskList(
      Map<String, Object> params) {
    CheckingCenterService service = RetrofitClient
        .createService(CheckingCenterService.class, "https://tms-gateway.example/");
    return service.getCheckingCenterList(params);
  }

  /**
   * Same pattern as the task list: a fresh service per call and the raw BaseResult stream, left
   * unscheduled.
   */
  public Observable<BaseResult<Object>> getNewUserCheckTaskStatus(Map<String, Object> params) {
    CheckingCenterService service = RetrofitClient
        .createService(CheckingCenterService.class, "https://tms-gateway.example/");
    return service.newUserCheckTaskStatus(params);
  }


  /**
   * ResultFunc turns the BaseResult stream into a stream of its String payload, as the return type
   * shows, and ScheduleTransformer is applied here, so callers subscribe directly.
   */
  public Observable<String> isCheckableTask(IsCheckableTaskbillParam param) {
    CheckingCenterService service = RetrofitClient
        .createService(CheckingCenterService.class, "https://tms-gateway.example/");
    return service.isCheckableTaskbill(param).flatMap(
        new ResultFunc<>()
    ).compose(new ScheduleTransformer<>());
  }

  /**
   * Uses the service the caller passes in and returns the response still wrapped in BaseResult,
   * with no scheduling added.
   */
  public Observable<BaseResult<CheckStationGoodsAllocationResult>> getCheckStationGoodsAllocation(
      CheckStationAllocationParam param, CheckingCenterService service) {
    return service
        .getCheckStationAllocation(param);
  }

  /**
   * Same contract as getCheckStationGoodsAllocation but calls the V2 allocation endpoint.
   */
  public Observable<BaseResult<CheckStationGoodsAllocationResult>> getCheckStationGoodsAllocationV2(
      CheckStationAllocationParam param, CheckingCenterService service) {
    return service.getCheckStationAllocationV2(param);
  }

  /**
   * No scheduler is applied, so the caller's chain decides which thread runs the map, including
   * every DAO read it makes for unfinished results.
   */
  public Observable<CheckStationVegetableListResult> getCheckStationVegetableList(
      CheckStationVegetableParam param, CheckingCenterService service) {
    return service.getCheckStationVegetableList(param).flatMap(
        new ResultFunc<>()
    ).map(result -> {
      // When the company list fails checkNonNull the result is returned as the server sent it,
      // with no item statuses touched.
      if (CheckNullUtil.checkNonNull(result.getCompanyList())) {
        // A result status of 1 marks every goods item with checkStatus 1 without reading the local
        // store at all.
        if (result.getStatus() == 1) {
          if (CheckNullUtil.checkNonNull(result.getCompanyList())) {
            for (CheckStationVegetableListResult.CompanyListBean companyList : result
                .getCompanyList()) {
              if (CheckNullUtil.checkNonNull(companyList.getContainerList())) {
                for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean containerList : companyList
                    .getContainerList()) {
                  if (CheckNullUtil.checkNonNull(containerList.getGoodsList())) {
                    for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goods : containerList
                        .getGoodsList()) {
                      goods.checkStatus = 1;
                    }
                  }
                }
              }
            }
          }
        } else {
          // For any other status each goods item takes its status from the local row under its
          // union key, so marks saved through updateCheckStatus come back after a reload.
          for (CheckStationVegetableListResult.CompanyListBean companyList : result
              .getCompanyList()) {
            // Containers or goods lists that fail checkNonNull are skipped, so partly empty
            // companies do not stop the walk.
            if (CheckNullUtil.checkNonNull(companyList.getContainerList())) {
              for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean containerList : companyList
                  .getContainerList()) {
                if (CheckNullUtil.checkNonNull(containerList.getGoodsList())) {
                  for (CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goods : containerList
                      .getGoodsList()) {
                    goods.checkStatus = mLocal.queryStatus(goods.getUnionKey());
                  }
                }
              }
            }
          }
        }
      }
      return result;
    });
  }

  /**
   * Only unwraps the payload; not-arrived items get no local status merge and no scheduling.
   */
  public Observable<CheckStationVegetableListNotArrivedResult> getCheckStationVegetableListNotArrived(
      CheckStationVegetableNotArrivedParam param,
      CheckingCenterService service) {
    return service.getCheckStationVegetableListNotArrived(param)
        .flatMap(new ResultFunc<>());
  }

  /**
   * The pack list and the standard list are handled separately, and each is skipped on its own
   * when it fails checkNonNull.
   */
  public Observable<CheckStationMeatListResult> getCheckStationMeatList(
      CheckStationMeatParam param,
      CheckingCenterService service) {
    return service
        .getCheckStationMeatList(param)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          // Status 1 marks both lists as status 1 with no local reads; any other status reads each
          // item's status from the DAO by union key.
          if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                packList.checkStatus = 1;
              }
            }

            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = 1;
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                // Each lookup is a separate DAO query, so a list of n pack items costs n reads
                // inside this map.
                packList.checkStatus = mLocal.queryStatus(packList.getUnionKey());
              }
            }
            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = mLocal.queryStatus(standardList.getUnionKey());
              }
            }
          }
          return result;
        });
  }

  /**
   * Unwraps the not-arrived meat payload only, with no status merge or scheduling.
   */
  public Observable<CheckStationMeatListNotArrivedResult> getCheckStationMeatNotArrivedList(
      CheckStationMeatNotArrivedParam param,
      CheckingCenterService service) {
    return service.getCheckStationMeatListNotArrived(param)
        .flatMap(new ResultFunc<>());
  }

  /**
   * Same merge rule as the meat list, applied to the single goods list.
   */
  public Observable<CheckStationStandardListResult> getCheckStationStandardList(
      CheckStationStandardParam param,
      CheckingCenterService service) {
    return service
        .getCheckStationStandardList(param)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          // Status 1 sets every goods item to 1; any other status reads each item's stored status
          // by its union key.
          if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getGoodsList())) {
              for (CheckStationStandardListResult.GoodsListBean goodsList : result.getGoodsList()) {
                goodsList.checkStatus = 1;
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(result.getGoodsList())) {
              for (CheckStationStandardListResult.GoodsListBean goodsList : result
                  .getGoodsList()) {
                goodsList.checkStatus = mLocal.queryStatus(goodsList.getUnionKey());
              }
            }
          }
          // The same result object is returned with its items changed in place, not a copy.
          return result;
        });
  }


  /**
   * Wraps the DAO insert; it emits the long returned by insert once and then completes, doing the
   * work on the io scheduler and delivering on the main thread.
   */
  public Observable<Long> updateCheckStatus(CheckGoodsStatusBean item) {
    return Observable.create(new ObservableOnSubscribe<Long>() {
      @Override
      public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
        // An exception thrown by insert inside Observable.create ends the stream with onError, so
        // the caller sees failed writes there.
        long insert = mLocal.insert(item);
        emitter.onNext(insert);
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Synchronous DAO write on the calling thread with no Rx wrapper, so the caller must pick the
   * thread.
   */
  public void updateCheckedCount(CheckGoodsCountBean item) {
    mLocal.updateCount(item);
  }

  /**
   * Goes through the DAO's insertAll for standard-goods counts, synchronously on the caller's
   * thread.
   */
  public void updateCheckedStandardCount(CheckStandardGoodsCountBean item) {
    mLocal.insertAll(item);
  }

  /**
   * Same synchronous insertAll call, here with the package-count bean type.
   */
  public void updateCheckedPackageCount(CheckPackageGoodsCountBean item) {
    mLocal.insertAll(item);
  }

  /**
   * Unwraps the not-arrived standard payload only; the caller adds any scheduling.
   */
  public Observable<CheckStationStandardListNotArrivedResult> getCheckStationStandardListNotArrived(
      CheckStationStandardNotArrivedParam param, CheckingCenterService service) {
    return service.getCheckStationStandardListNotArrived(param)
        .flatMap(new ResultFunc<>());
  }

  /**
   * Builds the service for the URL the caller supplies, subscribes on io before unwrapping, then
   * applies ScheduleTransformer so the result is ready to subscribe.
   */
  public Observable<Object> checkStationComplete(CheckStationCompleteParam param, String url) {
    return RetrofitClient.createService(CheckingCenterService.class, url)
        .checkStationComplete(param)
        .subscribeOn(Schedulers.io())
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Calls the start endpoint with string-valued params on the fixed gateway, unwraps the payload
   * and applies the same scheduling as checkStationComplete.
   */
  public Observable<Object> startCheckGoods(Map<String, String> params, String baseUrl) {
    INuclearGoodsService instance = RetrofitClient
        .createService(INuclearGoodsService.class, "https://tms-gateway.example/");
    return instance
        .checkGoodsStart(params)
        .subscribeOn(Schedulers.io())
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Callback style, not a returned Observable: the listener gets onShowLoading at subscription,
   * onResult for each payload, and onHideLoading followed by onComplete on both success and error.
   */
  public void getCheckStationLackList(CheckStationLackListParam param,
      final OnLoadListener listener,
      CheckingCenterService service) {
    // Unwrapping comes before the schedulers, so the request and ResultFunc run on io and the
    // listener calls after observeOn run on the main thread.
    service.getCheckStationLackList(param)
        .flatMap(new ResultFunc<>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            listener.onShowLoading();
          }
        })
        .subscribe(new Observer<CheckStationLackListResult>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(CheckStationLackListResult result) {
            listener.onResult(result);
          }

          @Override
          public void onError(Throwable e) {
            // On error the error message is shown as a toast between hiding the loader and
            // onComplete, so onComplete is the one end hook for both outcomes.
            listener.onHideLoading();
            listener.onShowToast(e.getMessage());
            listener.onComplete();
          }

          @Override
          public void onComplete() {
            listener.onHideLoading();
            listener.onComplete();
          }
        });
  }


  /**
   * No subscribeOn is applied, so the DAO read runs on whichever thread subscribes; the caller
   * must schedule it off the main thread as needed.
   */
  public Observable<Integer> queryCheckedCount(String unionKey) {
    return Observable.create(emitter -> {
      // Any exception from the query is printed and then forwarded as onError, so subscribers get
      // the failure rather than a crash inside create.
      try {
        int value = mLocal.queryCheckedCount(unionKey);
        emitter.onNext(value);
        emitter.onComplete();
      } catch (Exception e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    });
  }

  /**
   * Same single-value pattern as queryCheckedCount, reading the package checked count for the
   * union key.
   */
  public Observable<Integer> queryPackageCheckedCount(String unionKey) {
    return Observable.create(emitter -> {
      try {
        int value = mLocal.queryCheckedPackageCount(unionKey);
        emitter.onNext(value);
        emitter.onComplete();
      } catch (Exception e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    });
  }

  /**
   * Same pattern again, reading the standard checked count; callers subscribe to one value
   * followed by completion.
   */
  public Observable<Integer> queryStandardCheckedCount(String unionKey) {
    return Observable.create(emitter -> {
      try {
        int value = mLocal.queryCheckedStandardCount(unionKey);
        emitter.onNext(value);
        emitter.onComplete();
      } catch (Exception e) {
        e.printStackTrace();
        emitter.onError(e);
      }
    });
  }

  /**
   * Uses the shared merge rule: status 1 marks every goods item as 1, and otherwise each item's
   * status is read locally by union key.
   */
  public Observable<SitePickListResult> getSitePickList(SitePickParam params,
      CheckingCenterService service) {
    return service.getSitePickList(params)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getGoodsList())) {
              for (SitePickListResult.GoodsListBean goods : result.getGoodsList()) {
                goods.checkStatus = 1;
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(result.getGoodsList())) {
              for (SitePickListResult.GoodsListBean goods : result.getGoodsList()) {
                goods.checkStatus = mLocal.queryStatus(goods.getUnionKey());
              }
            }
          }
          return result;
        });
  }

  /**
   * Cross-list items reuse the meat-list bean types, so the status merge matches
   * getCheckStationMeatList, and here the merge sits upstream of ScheduleTransformer.
   */
  public Observable<CheckCrossListResult> getCheckCrossList(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckCrossList(param)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                packList.checkStatus = 1;
              }
            }

            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = 1;
              }
            }
          } else {
            // Unfinished results query the DAO once for each pack item and each standard item.
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                packList.checkStatus = mLocal.queryStatus(packList.getUnionKey());
              }
            }
            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = mLocal.queryStatus(standardList.getUnionKey());
              }
            }
          }
          return result;
        })
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Unwraps the not-arrived cross payload and applies ScheduleTransformer, with no status merge.
   */
  public Observable<CheckCrossNotArrivedListResult> getCheckCrossNotArrivedList(
      Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckCrossNotArrivedList(param)
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Same bean types and merge as the cross list, for no-store results, with ScheduleTransformer
   * applied after the merge.
   */
  public Observable<CheckNoStoreListResult> getCheckNoStoreList(
      Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckNoStoreList(param)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          if (result.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                packList.checkStatus = 1;
              }
            }

            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = 1;
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(result.getPackList())) {
              for (CheckStationMeatListResult.PackListBean packList : result.getPackList()) {
                packList.checkStatus = mLocal.queryStatus(packList.getUnionKey());
              }
            }
            if (CheckNullUtil.checkNonNull(result.getStandardList())) {
              for (CheckStationMeatListResult.StandardListBean standardList : result
                  .getStandardList()) {
                standardList.checkStatus = mLocal.queryStatus(standardList.getUnionKey());
              }
            }
          }
          return result;
        })
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Unwraps and schedules the not-arrived no-store payload without touching item statuses.
   */
  public Observable<CheckNoStoreNotArrivedListResult> getCheckNoStoreNotArrivedList(
      Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckNoStoreNotArrivedList(param)
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Unwraps and schedules the not-shipped payload; items keep the statuses the server sent.
   */
  public Observable<CheckNotShippedListResult> getCheckNotShippedList(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckNotShippedList(param)
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Unwraps and schedules the route progress payload; nothing local is merged.
   */
  public Observable<RouteWorkingProgressResult> getCCSRouteWorkingProgress(
      Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCCSRouteWorkingProgress(param)
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * The task item vo supplies the parts of the union key for standard items, so it must describe
   * the same task as params, or the lookups read other rows.
   */
  public Observable<CheckingTaskListResult> getCCSTaskListResult(Map<String, Object> param,
      CheckingCenterService service, CheckingCenterItemVo vo) {
    return service.getCCSTaskListResult(param)
        .flatMap(new ResultFunc<>())
        .map(result -> {
          if (CheckNullUtil.checkNonNull(result.getGoodsList())) {
            for (CheckingTaskListResult.GoodsListBean goods : result.getGoodsList()) {
              // The status belongs to the whole result but is tested inside the goods loop, so
              // every goods item takes the same branch.
              if (result.getStatus() == 1) {
                if (CheckNullUtil.checkNonNull(goods.getPackList())) {
                  for (CheckingTaskListResult.GoodsListBean.PackListBean packList : goods
                      .getPackList()) {
                    packList.checkStatus = 1;
                  }
                }

                if (CheckNullUtil.checkNonNull(goods.getStandardList())) {
                  for (CheckingTaskListResult.GoodsListBean.StandardListBean standardList : goods
                      .getStandardList()) {
                    standardList.checkStatus = 1;
                  }
                }

              } else {
                // Pack items are keyed by their code, not by a union key built here.
                if (CheckNullUtil.checkNonNull(goods.getPackList())) {
                  for (CheckingTaskListResult.GoodsListBean.PackListBean packList : goods
                      .getPackList()) {
                    String code = packList.getCode();
                    packList.checkStatus = mLocal.queryStatus(code);
                  }
                }
                if (CheckNullUtil.checkNonNull(goods.getStandardList())) {
                  for (CheckingTaskListResult.GoodsListBean.StandardListBean standardList : goods
                      .getStandardList()) {
                    // Standard items have their key built here. With String parts "1", "0800",
                    // "W3", "A2" and "55" the key is "10800W3A255".
                    String unionKey =
                        vo.getFBatchDelivery() + vo.getDeliveryTime() + vo.getWarehouseId() + goods
                            .getShipLocCode() + standardList.getSkuId();
                    // The built key is stored on the item so later status writes for it use the
                    // same key this lookup read.
                    standardList.unionKey = unionKey;
                    standardList.checkStatus = mLocal.queryStatus(unionKey);
                  }
                }
              }
            }
          }
          return result;
        })
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Calls the same endpoint as getCCSTaskListResult but only unwraps and schedules, with no local
   * status merge.
   */
  public Observable<CheckingTaskListResult> getCCSNotShippedData(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCCSTaskListResult(param)
        .flatMap(new ResultFunc<>())
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Returns the BaseResult still wrapped, so the caller must read its outcome; only
   * ScheduleTransformer is added.
   */
  public Observable<BaseResult<Object>> confirmCCSDone(Map<String, Object> param,
      CheckingCenterService service) {
    return service.confirmCCSDone(param)
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Builds the service for the URL passed in and returns the wrapped BaseResult with
   * ScheduleTransformer applied.
   */
  public Observable<BaseResult<Object>> verify(@Body CheckNuclearGoodsParam param, String url) {
    return RetrofitClient.createService(CheckingCenterService.class, url)
        .verify(param)
        .compose(new ScheduleTransformer<>());
  }

  /**
   * Synchronous DAO read on the caller's thread, with no Rx wrapping.
   */
  public int queryStatus(String unionKey) {
    return mLocal.queryStatus(unionKey);
  }

  /**
   * Unlike the other list merges, unfinished results here copy both the status and the checked
   * count from the full local row.
   */
  public Observable<CheckRoadAreaListResult> getCheckRoadAreaList(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckRoadAreaListResult(param)
        .flatMap(new ResultFunc<>())
        .map(it -> {
          if (it.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    goods.checkStatus = 1;
                  }
                }
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    // A missing row leaves the goods item with the values the server sent, rather
                    // than resetting them.
                    CheckGoodsStatusBean query = mLocal.query(goods.getUnionKey());
                    if (query != null) {
                      goods.checkStatus = query.checkStatus;
                      goods.checkedNum = query.checkedNum;
                    }
                  }
                }
              }
            }
          }
          return it;
        });
  }

  /**
   * Two levels of nesting, ship lines then goods, with the usual rule: status 1 marks all goods as
   * 1, otherwise each status is read by union key.
   */
  public Observable<CheckRoadAreaPickListResult> getCheckRoadAreaPickList(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getCheckRoadAreaPickList(param)
        .flatMap(new ResultFunc<>())
        .map(it -> {
          if (it.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaPickListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    goods.checkStatus = 1;
                  }
                }
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaPickListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    goods.checkStatus = mLocal.queryStatus(goods.getUnionKey());
                  }
                }
              }
            }
          }
          return it;
        });
  }

  /**
   * Same merge as getCheckRoadAreaPickList, using the own-take endpoint's result of the same type.
   */
  public Observable<CheckRoadAreaPickListResult> getOwnTakeList(Map<String, Object> param,
      CheckingCenterService service) {
    return service.getOwnTakeList(param)
        .flatMap(new ResultFunc<>())
        .map(it -> {
          if (it.getStatus() == 1) {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaPickListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    goods.checkStatus = 1;
                  }
                }
              }
            }
          } else {
            if (CheckNullUtil.checkNonNull(it.getShipLineList())) {
              for (CheckRoadAreaPickListResult.ShipLineListBean shipLineList : it.getShipLineList()) {
                if (CheckNullUtil.checkNonNull(shipLineList.getGoodsList())) {
                  for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : shipLineList
                      .getGoodsList()) {
                    goods.checkStatus = mLocal.queryStatus(goods.getUnionKey());
                  }
                }
              }
            }
          }
          return it;
        });
  }

  /**
   * Walks three levels, layers then sub-layers then goods, all of which can fail checkNonNull and
   * be skipped, and applies no scheduling.
   */
  public Observable<CheckRoadAreaPickListOwnResult> getOwnTakeListNew(Map<String, Object> param,
      CheckingCenterService service) {

      return service.getOwnTakeListNew(param)
          .flatMap(new ResultFunc<>())
          .map(it -> {
            List<CheckRoadAreaPickListOwnResult.ContainerListBean> layerList =
                it.layerList;
            if (it.status == 1) {
              if (CheckNullUtil.checkNonNull(layerList)) {
                for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : layerList) {
                  List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList =
                      containerListBean.subLayerList;
                  if (CheckNullUtil.checkNonNull(subLayerList)) {
                    for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : subLayerList) {
                      List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = shipLineListBean.getGoodsList();
                      if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : goodsListBeans) {
                          goods.checkStatus = 1;
                          // For status 1 the checked count is also set, parsed from the item's
                          // sorted quantity, so a finished list shows the sorted amount as
                          // checked.
                          goods.checkedNum  = StringUtil.parseFloat(goods.getSortedNum());
                        }
                      }
                    }
                  }


                }
              }
            } else {
              if (CheckNullUtil.checkNonNull(layerList)) {
                for (CheckRoadAreaPickListOwnResult.ContainerListBean containerListBean : layerList) {

                  List<CheckRoadAreaPickListResult.ShipLineListBean> subLayerList =
                      containerListBean.subLayerList;
                  if (CheckNullUtil.checkNonNull(subLayerList)) {
                    for (CheckRoadAreaPickListResult.ShipLineListBean shipLineListBean : subLayerList) {
                      List<CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean> goodsListBeans = shipLineListBean.getGoodsList();
                      if (CheckNullUtil.checkNonNull(goodsListBeans)) {
                        for (CheckRoadAreaPickListResult.ShipLineListBean.GoodsListBean goods : goodsListBeans) {
                          // For other statuses the stored row replaces both status and checked
                          // count only when it exists; items without a row keep their server
                          // values.
                          CheckGoodsStatusBean query = mLocal.query(goods.getUnionKey());

                          if (query != null) {
                            goods.checkStatus = query.checkStatus;
                            goods.checkedNum = query.checkedNum;
                          }

                        }
                      }
                    }
                  }

                }
              }
            }
            // The result is changed in place and returned; the caller's chain decides the thread
            // for these DAO reads.
            return it;
          });

  }

}
