/*
 * Backs a station allocation screen. It fetches allocation data from a server, fills each progress
 * row's checked count from local storage, totals package and standard counts, sorts the rows by
 * name and publishes the result through LiveData. A second query reads eight category keys from
 * local storage into separate string LiveData fields. Further calls submit completion, start
 * checking and fetch a location QR code. Loading and toast feedback goes to an IBaseMainView held
 * weakly, so setView must run first or that feedback is skipped. The first baseUrl given to either
 * load method fixes the cached service for the life of this ViewModel.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.newui.check.entity.CheckLocationQrcodeResp;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationAllocationParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationCompleteParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationGoodsAllocationResult;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.checkgoods.model.data.remote.CheckingCenterService;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CheckStationAllocationViewModel extends AndroidViewModel {
    /**
     * Holds the enriched and sorted allocation result; only the onNext of loadData or loadDataV2
     * sets it, on the main thread.
     */
    private MutableLiveData<CheckStationGoodsAllocationResult> mAllocationInfo = new MutableLiveData<>();
    /**
     * False when the loaded result has status 1 and true for any other status; it is set just
     * before mAllocationInfo.
     */
    private MutableLiveData<Boolean> mIsClickable = new MutableLiveData<>();
    /**
     * This count field and the seven that follow are filled only by the eight-key
     * queryCheckedCount; each holds a string, and "0" when the repository emits null.
     */
    private MutableLiveData<String> mCheckedVegeCount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedMeatCount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedStandardCount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedFACount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedFBCount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedFCCount = new MutableLiveData<>();
    private MutableLiveData<String> mCheckedCrossCount = new MutableLiveData<>(); // 跨区分拣商品
    private MutableLiveData<String> mCheckedSitePickCount = new MutableLiveData<>();
    /**
     * Becomes true when commit's request emits a value, and false when that request fails.
     */
    private MutableLiveData<Boolean> isSubmitSuccess = new MutableLiveData<>();
    /**
     * Public so the screen can observe it directly; true when the start request emits, false on
     * error.
     */
    public MutableLiveData<Boolean> startCheckGoodsLiveData = new MutableLiveData<>();
    /**
     * Receives the location QR code response from getCheckStationQrcode; errors leave it
     * unchanged.
     */
    public MutableLiveData<CheckLocationQrcodeResp> qrcodeLiveData = new MutableLiveData<>();

    private CheckCenterRepository mRepository;
    /**
     * Weak so this ViewModel does not keep the screen alive; every view call goes through
     * checkNull first.
     */
    private WeakReference<IBaseMainView> mView;

    /**
     * Created lazily by generateService and shared by both load methods; once set it is never
     * rebuilt.
     */
    private CheckingCenterService service;

    public CheckStationAllocationViewModel(Application application) {
        super(application);
        // The repository is a shared singleton, so stored counts read here are the same ones other
        // screens write.
        mRepository = CheckCenterRepository.getInstance();
    }

    public void setView(IBaseMainView view) {
        // Must run before any request for loading and toast feedback to appear; a later call
        // replaces the old reference.
        this.mView = new WeakReference<>(view);
    }

    /**
     * 加载拣选分配信息
     *
     * @param param   拣选分配信息请求参数
     * @param baseUrl host
     */
    public void loadData(CheckStationAllocationParam param, String baseUrl) {
        // Builds the service only when none exists, so a different baseUrl passed on a later call
        // is ignored.
        generateService(baseUrl);
        // ResultFunc unwraps the server response into the allocation result. The second flatMap
        // then enriches that result before it reaches the main-thread observer.
        mRepository.getCheckStationGoodsAllocation(param, service).flatMap(new ResultFunc<>()).flatMap(result -> {
            int checkPackageNum = 0;
            int checkSkuNum = 0;
            // When checkNonNull rejects the progress list, the loop and the sort are skipped and
            // both totals stay 0.
            if (CheckNullUtil.checkNonNull(result.getProgress())) {
                for (CheckStationGoodsAllocationResult.ProgressBean bean : result.getProgress()) {
                    // 只有当类型是1的时候，代表的是完成分拣，所以直接设置
                    if (result.getStatus() == 1) {
                        bean.checkedCount = bean.getTotal();
                    } else {
                        // 否则的话，需要从数据库中获取
                        bean.checkedCount = mRepository.queryCheckedCount(bean.getUnionKey()).blockingFirst();
                        LogUtils.e("数据库中取出", "checkedCount=" + bean.checkedCount);
                    }
                    // Package and standard counts are summed over every row whatever the status.
                    // For example, rows reporting 3 and 5 packages give a checkPackageNum of 8.
                    checkPackageNum += mRepository.queryPackageCheckedCount(bean.getUnionKey()).blockingFirst();
                    checkSkuNum += mRepository.queryStandardCheckedCount(bean.getUnionKey()).blockingFirst();
                }
                // 对数据进行排序
                Collections.sort(result.getProgress(), new Comparator<CheckStationGoodsAllocationResult.ProgressBean>() {
                    @Override
                    public int compare(CheckStationGoodsAllocationResult.ProgressBean o1, CheckStationGoodsAllocationResult.ProgressBean o2) {

                        //按照name进行升序排列
                        if (o1.getName().compareTo(o2.getName()) > 0) {
                            return 1;
                        }
                        if (o1.getName().compareTo(o2.getName()) < 0) {
                            return -1;
                        }
                        return 0;

                    }
                });
            }
            // Both totals are written even when there are no progress rows, so such a result
            // carries 0 for each.
            result.setCheckPackageNum(checkPackageNum);
            result.setCheckSkuNum(checkSkuNum);
            return Observable.just(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckStationGoodsAllocationResult>() {
            @Override
            public void onError(Throwable e) {
                // Hides the loading shown in onSubscribe and toasts the error message; neither
                // LiveData field changes on failure.
                hideLoading();
                showToast(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(CheckStationGoodsAllocationResult checkStationGoodsAllocationResult) {
                // Clickability is published before the result, so an observer of mAllocationInfo
                // already sees the matching clickable state.
                if (checkStationGoodsAllocationResult.getStatus() == 1) {
                    //完成分拣 不能进行操作
                    mIsClickable.setValue(false);
                } else {
                    mIsClickable.setValue(true);
                }
                mAllocationInfo.setValue(checkStationGoodsAllocationResult);
            }
        });
    }

    /**
     * V2版本加载拣选分配信息
     *
     * @param param   拣选分配信息请求参数
     * @param baseUrl host
     */
    public void loadDataV2(CheckStationAllocationParam param, String baseUrl) {
        // Processes data the same way as loadData and differs only in calling
        // getCheckStationGoodsAllocationV2, so any change to the enrichment, sort or observer must
        // be made in both methods.
        generateService(baseUrl);
        // Uses the same cached service as loadData, so whichever of the two runs first fixes the
        // host for both.
        mRepository.getCheckStationGoodsAllocationV2(param, service).flatMap(new ResultFunc<>()).flatMap(result -> {
            int checkPackageNum = 0;
            int checkSkuNum = 0;
            if (CheckNullUtil.checkNonNull(result.getProgress())) {
                // Per row, status 1 copies the total into checkedCount and any other status reads
                // it from storage. Package and standard totals are accumulated exactly as in
                // loadData.
                for (CheckStationGoodsAllocationResult.ProgressBean bean : result.getProgress()) {
                    // 只有当类型是1的时候，代表的是完成分拣，所以直接设置
                    if (result.getStatus() == 1) {
                        bean.checkedCount = bean.getTotal();
                    } else {
                        // 否则的话，需要从数据库中获取
                        bean.checkedCount = mRepository.queryCheckedCount(bean.getUnionKey()).blockingFirst();
                        LogUtils.e("数据库中取出", "checkedCount=" + bean.checkedCount);
                    }
                    checkPackageNum += mRepository.queryPackageCheckedCount(bean.getUnionKey()).blockingFirst();
                    checkSkuNum += mRepository.queryStandardCheckedCount(bean.getUnionKey()).blockingFirst();
                }
                // 对数据进行排序
                Collections.sort(result.getProgress(), new Comparator<CheckStationGoodsAllocationResult.ProgressBean>() {
                    @Override
                    public int compare(CheckStationGoodsAllocationResult.ProgressBean o1, CheckStationGoodsAllocationResult.ProgressBean o2) {

                        //按照name进行升序排列
                        if (o1.getName().compareTo(o2.getName()) > 0) {
                            return 1;
                        }
                        if (o1.getName().compareTo(o2.getName()) < 0) {
                            return -1;
                        }
                        return 0;

                    }
                });
            }
            result.setCheckPackageNum(checkPackageNum);
            result.setCheckSkuNum(checkSkuNum);
            return Observable.just(result);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckStationGoodsAllocationResult>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(CheckStationGoodsAllocationResult checkStationGoodsAllocationResult) {
                // Status 1 disables interaction and any other status enables it, before the result
                // itself is published.
                if (checkStationGoodsAllocationResult.getStatus() == 1) {
                    //完成分拣 不能进行操作
                    mIsClickable.setValue(false);
                } else {
                    mIsClickable.setValue(true);
                }
                mAllocationInfo.setValue(checkStationGoodsAllocationResult);
            }
        });
    }


    /**
     * 查询已经分拣的数量
     *
     * @param unionKey 包装码对应的key
     */
    public Observable<Integer> queryCheckedCount(String unionKey) {
        // Returns the repository Observable with no schedulers applied; the caller chooses threads
        // and subscribes.
        return mRepository.queryCheckedCount(unionKey);
    }


    /**
     * 从数据库中获取已经分拣的数量
     */
    public void queryCheckedCount(String meatKey, String standardKey, String vegeKey, String sitePickKey, String fAKey, String fBKey, String fCKey, String crossKey) {
        // Starts eight independent reads, one per key, each writing its own LiveData. No
        // subscribeOn or observeOn is applied, so each observer runs on the thread the repository
        // emits on, and setValue requires that to be the main thread.
        mRepository.queryCheckedCount(meatKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    // Meat, vege, standard and site-pick counts pass through
                    // StringUtil.convertToInt, while the FA, FB, FC and cross counts below use
                    // toString directly.
                    String result = StringUtil.convertToInt(String.valueOf(num));
                    mCheckedMeatCount.setValue(result);
                } else {
                    // A null emission is shown as "0" rather than left blank.
                    mCheckedMeatCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the LiveData keeps whatever value it held before.
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedMeat:onError   " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.e("CheckStationAllocationV", "getCheckedMeat:onCompleted");
            }
        });

        mRepository.queryCheckedCount(vegeKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    String result = StringUtil.convertToInt(String.valueOf(num));
                    mCheckedVegeCount.setValue(result);
                } else {
                    mCheckedVegeCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedVege:onError   " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedVege:onCompleted");
            }
        });

        mRepository.queryCheckedCount(standardKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    String result = StringUtil.convertToInt(String.valueOf(num));
                    mCheckedStandardCount.setValue(result);
                } else {
                    mCheckedStandardCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedStandard:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedStandard:onCompleted");
            }
        });

        // The site-pick key is read into mCheckedSitePickCount with the same null-to-"0" rule.
        mRepository.queryCheckedCount(sitePickKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    String result = StringUtil.convertToInt(String.valueOf(num));
                    mCheckedSitePickCount.setValue(result);
                } else {
                    mCheckedSitePickCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedSitePickCount:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedSitePickCount:onCompleted");
            }
        });

        // The FA, FB and FC reads below all log under the site-pick tag, so their log lines cannot
        // be told apart by message.
        mRepository.queryCheckedCount(fAKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    // An emitted 12 becomes the string "12" with no further formatting.
                    mCheckedFACount.setValue(num.toString());
                } else {
                    mCheckedFACount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedSitePickCount:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedSitePickCount:onCompleted");
            }
        });


        mRepository.queryCheckedCount(fBKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    mCheckedFBCount.setValue(num.toString());
                } else {
                    mCheckedFBCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedSitePickCount:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedSitePickCount:onCompleted");
            }
        });


        mRepository.queryCheckedCount(fCKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    mCheckedFCCount.setValue(num.toString());
                } else {
                    mCheckedFCCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("CheckStationAllocationV", "getCheckedSitePickCount:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedSitePickCount:onCompleted");
            }
        });

        // The cross-area count follows the same pattern. Its onError logs without printing the
        // stack trace.
        mRepository.queryCheckedCount(crossKey).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer num) {
                if (num != null) {
                    mCheckedCrossCount.setValue(num.toString());
                } else {
                    mCheckedCrossCount.setValue("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("CheckStationAllocationV", "getCheckedSitePickCount:onError    " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.d("CheckStationAllocationV", "getCheckedSitePickCount:onCompleted");
            }

        });
    }


    /**
     * Passes baseUrl straight to the repository instead of going through the cached service, so
     * each commit can target its own host.
     */
    public void commit(CheckStationCompleteParam params, String baseUrl) {
        mRepository.checkStationComplete(params, baseUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast(e.getMessage());
                // postValue queues false for the main thread, while onNext sets true immediately.
                isSubmitSuccess.postValue(false);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Object o) {
                // Any emitted value counts as success; its content is not inspected.
                isSubmitSuccess.setValue(true);
            }
        });
    }


    /**
     * Sends the given parameter map through the repository. Success and failure are reported
     * through startCheckGoodsLiveData rather than returned.
     */
    public void getStartCheckGoods(Map<String, String> params, String baseUrl) {
        mRepository.startCheckGoods(params, baseUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideLoading();
                showToast(e.getMessage());
                // The error is toasted and false is posted, so an observer can tell a failed start
                // from one that has not run yet.
                startCheckGoodsLiveData.postValue(false);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Object o) {
                startCheckGoodsLiveData.setValue(true);
            }
        });
    }


    /**
     * 获得解析数据
     *
     * @return 分拣分配信息
     */
    public MutableLiveData<CheckStationGoodsAllocationResult> getAllocationInfo() {
        // Returns the mutable instance itself, so a caller could also write to it.
        return mAllocationInfo;
    }


    public MutableLiveData<Boolean> getIsClickable() {
        return mIsClickable;
    }

    public MutableLiveData<String> getCheckedVegeCount() {
        return mCheckedVegeCount;
    }

    public MutableLiveData<String> getCheckedMeatCount() {
        return mCheckedMeatCount;
    }

    public MutableLiveData<String> getCheckedStandardCount() {
        return mCheckedStandardCount;
    }

    public MutableLiveData<Boolean> getIsSubmitSuccess() {
        return isSubmitSuccess;
    }

    public MutableLiveData<String> getCheckedSitePickCount() {
        return mCheckedSitePickCount;
    }


    private void showToast(String message) {
        // checkNull covers both a missing setView call and a view that has already been
        // garbage-collected.
        if (checkNull()) {
            mView.get().showMainToastSafe(message);
        }
    }

    private void hideLoading() {
        if (checkNull()) {
            mView.get().hideMainLoading();
        }
    }

    private void showLoading() {
        if (checkNull()) {
            // Shows the loading with a fixed message; hideLoading is the matching call on
            // completion or error.
            mView.get().showMainLoading("加载中...");
        }
    }

    public MutableLiveData<String> getCheckedFACount() {
        return mCheckedFACount;
    }

    public MutableLiveData<String> getCheckedFBCount() {
        return mCheckedFBCount;
    }

    public MutableLiveData<String> getCheckedFCCount() {
        return mCheckedFCCount;
    }

    public MutableLiveData<String> getCheckedCrossCount() {
        return mCheckedCrossCount;
    }


    /**
     * True only when setView has run and the referenced view is still reachable.
     */
    private boolean checkNull() {
        return mView != null && mView.get() != null;
    }


    /**
     * Shared by both load methods; a host is fixed only by the first call.
     */
    private void generateService(String baseUrl) {
        if (service == null) {
            service = RetrofitClient.createService(CheckingCenterService.class, baseUrl);
        }
    }

    /**
     * Builds a new CheckGoodsApiService on every call against a fixed gateway host, independent of
     * the cached service and any baseUrl.
     */
    public void getCheckStationQrcode(String taskbillNo) {
        CheckGoodsApiService checkGoodsService = RetrofitClient.createService(CheckGoodsApiService.class, "https://tms-gateway.example/");
        HashMap<String, Object> map = new HashMap<>();
        // The request body carries a single taskbillNo entry.
        map.put("taskbillNo", taskbillNo);
        // Errors pass through RxBaseUtils.handleGlobalError before ResultFunc unwraps the
        // response, and threading comes from RxBaseUtils.schedulersTransformer.
        checkGoodsService
                .getLocationQrcode(map)
                .compose(RxBaseUtils.handleGlobalError())
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<CheckLocationQrcodeResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(CheckLocationQrcodeResp checkLocationQrcodeResp) {
                        qrcodeLiveData.setValue(checkLocationQrcodeResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading is hidden; no toast is shown and
                        // qrcodeLiveData keeps its previous value.
                        e.printStackTrace();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


}
