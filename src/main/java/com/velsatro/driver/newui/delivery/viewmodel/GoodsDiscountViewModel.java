/*
 * Drives the goods-discount flow: it requests a discount calculation for one order item, then
 * commits, loads the detail of, or cancels a discount by reduceId, lists discounts per receiving
 * customer, uploads supporting photos and loads compensation reasons. Each request publishes its
 * outcome to its own LiveData field for the screen to observe. Most calls go through the waybill
 * service. Reasons go through the delivery service. Photo upload goes through FileModel, without
 * the global error transform or ResultFunc unwrapping.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.WaybillApiService;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountDetailEntity;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.delivery.entity.ReduceStartInfo;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDiscountViewModel extends BaseViewModel {
    /**
     * Receives the calculation result of getGoodsDiscountInfo; a null result is dropped.
     */
    public MutableLiveData<ReduceStartInfo> goodsReduceLiveData = new MutableLiveData<>();
    public MutableLiveData<GoodsDiscountDetailEntity> goodsReduceDetailLiveData = new MutableLiveData<>();
    /**
     * Receives the same Picture object that was passed to uploadSingleImage whenever that upload
     * fails, so the screen can mark or retry it.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData<>();
    /**
     * Like cancelLiveData, only ever set to true, once the call gets past ResultFunc and onNext
     * runs.
     */
    public MutableLiveData<Boolean> commitLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelLiveData = new MutableLiveData<>();
    /**
     * Signals that the list request has ended, either by error or by completion, so a refresh
     * indicator can stop.
     */
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GoodsDiscountEntity>> discountListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ChoiceReasonEntity>> reasonsLiveData = new MutableLiveData<>();

    /**
     * Both services use the same base URL. Only getAdjustReasons uses deliverService.
     */
    private WaybillApiService service;
    private DeliverApiService deliverService;

    public GoodsDiscountViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(WaybillApiService.class, "https://tms-gateway.example/");
        deliverService = RetrofitClient.createService(DeliverApiService.class,"https://tms-gateway.example/");
    }

    /**
     * info must be non-null, since its getters are read straight away. The omcItemId, the four
     * weights and the supply price are copied from OiInfo into the request map under the server's
     * key names. Note that replenishment weight goes out as "replenishWeight" and total supply as
     * "totalSupplyWeight".
     */
    public void getGoodsDiscountInfo(String taskbillNo, String waybillNo, OiInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);
        map.put("waybillNo", waybillNo);
        map.put("omcItemId", info.getOmcItemId());
        map.put("adjustmentWeight", info.getAdjustmentWeight());
        map.put("returnWeight", info.getReturnWeight());
        map.put("replenishWeight", info.getReplenishmentWeight());
        map.put("totalSupplyWeight", info.getTotalSupply());
        map.put("supplyPrice", info.getSupplyPrice());
        service.goodsDiscountInfo(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<ReduceStartInfo>())
                .subscribe(new DeliverResultObserver<ReduceStartInfo>(GoodsDiscountViewModel.this) {
                    @Override
                    public void onNext(ReduceStartInfo info) {
                        if (info != null) {
                            goodsReduceLiveData.setValue(info);
                        }
                    }
                });

    }


    /**
     * The caller builds the whole request map; it is sent unchanged. Whatever payload comes back,
     * reaching onNext sets commitLiveData to true.
     */
    public void commitDiscountInfo(Map<String, Object> map) {

        service.goodsDiscountCommit(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(GoodsDiscountViewModel.this) {

                    @Override
                    public void onNext(Object s) {
                        commitLiveData.setValue(true);
                    }
                });
    }

    /**
     * reduceId is autoboxed into the map. A null detail is dropped, so observers see no update in
     * that case.
     */
    public void getGoodsDiscountDetail(int reduceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("reduceId", reduceId);
        service.goodsDiscountDetail(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<GoodsDiscountDetailEntity>(GoodsDiscountViewModel.this) {
                    @Override
                    public void onNext(GoodsDiscountDetailEntity entity) {
                        if (entity != null) {
                            goodsReduceDetailLiveData.setValue(entity);
                        }
                    }
                });

    }

    /**
     * Same request shape as getGoodsDiscountDetail. Reaching onNext sets cancelLiveData to true
     * whatever the payload is.
     */
    public void cancelDiscountInfo(int reduceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("reduceId", reduceId);
        service.goodsDiscountCancel(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<Object>(GoodsDiscountViewModel.this) {

                    @Override
                    public void onNext(Object s) {
                        cancelLiveData.setValue(true);
                    }
                });

    }

    /**
     * Unlike the other methods, the list is published without a null or empty check, so observers
     * must handle both cases.
     */
    public void getDiscountList(String receiveCustomerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveCustomerId", receiveCustomerId);

        service.goodsDiscountList(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<List<GoodsDiscountEntity>>(this) {
                    @Override
                    public void onNext(List<GoodsDiscountEntity> list) {
                        discountListLiveData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the refresh flag is raised so the
                        // indicator stops even when the request fails.
                        super.onError(e);
                        onRefreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        // Completion raises the flag too, so a successful load and a failed one
                        // both end the refresh.
                        super.onComplete();
                        onRefreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * The upload request carries the current user number, city id and client id, plus a fixed
     * code. The file is opened from the Picture's local path. On success the Picture itself gets
     * the returned fid and URL instead of a LiveData update, so callers holding that reference see
     * the change.
     */
    public void uploadSingleImage(Picture picInfo) {
        UploadFileParam fileStrParam = new UploadFileParam();
        fileStrParam.setUserNo(UserHelper.getUserNo());
        fileStrParam.setCityId(String.valueOf(UserHelper.getCityId()));
        fileStrParam.setClientId(GlobalHelper.getClientId());
        fileStrParam.setCode(300);
        File file = new File(picInfo.getPicUrl());
        FileModel.uploadSingle(fileStrParam, file)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> result) {
                        // Success needs a data object with a non-empty fid. The returned URL is
                        // not checked and may be stored as null.
                        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getFid())) {
                            picInfo.setFid(result.getData().getFid());
                            picInfo.setNetUrl(result.getData().getFurl());
                            showToast("图片上传成功！");
                        }else{
                            // A result with no fid counts as a failure and is reported the same
                            // way as a network error.
                            uploadImageFailLiveData.setValue(picInfo);
                            showToast("图片上传失败！");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the exception message is shown and the
                        // Picture is published as failed.
                        super.onError(e);
                        showToast(e.getMessage());
                        uploadImageFailLiveData.setValue(picInfo);
                    }
                });
    }



    /**
     * The scene is fixed to "tms_compensate", and any non-empty list goes to reasonsLiveData. An
     * empty or null list only shows a retry toast.
     */
    public void getAdjustReasons(String omcOrderItemId) {
        Map<String, Object> map = new HashMap<>();
        map.put("afsLevel","2");
        map.put("scene","tms_compensate");
        map.put("omcOrderItemId",omcOrderItemId);
        deliverService.getAdjustReasons(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<>())
                .subscribe(new DeliverResultObserver<List<ChoiceReasonEntity>>(this) {
                    @Override
                    public void onNext(List<ChoiceReasonEntity> list) {
                        if (list != null && list.size() > 0) {
                            reasonsLiveData.setValue(list);
                        } else {
                            ToastUtils.showShortToast("获取原因列表失败，请点击重试");
                        }
                    }
                });
    }
}
