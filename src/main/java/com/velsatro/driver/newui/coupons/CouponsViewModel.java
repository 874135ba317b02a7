/*
 * Wraps the coupon-compensation requests and reports each outcome through a public LiveData field
 * that the activities observe. Every request runs the same chain: global error handling, binding
 * to the lifecycle provider so the subscription ends with its owner, the scheduler transformer,
 * then ResultFunc to unwrap the payload, before a DeliverResultObserver writes the result into
 * LiveData. Image upload takes a different path: it skips the error handler and ResultFunc, checks
 * the wrapped BaseResult itself, and writes the server file id and URL back onto the Picture it
 * was given. Apart from the service and the LiveData fields, the methods keep no state of their
 * own.
 */
package com.velsatro.driver.newui.coupons;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.WaybillApiService;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountDetailEntity;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsViewModel extends BaseViewModel {

    /**
     * Built once in the constructor and used by every request method except the image upload,
     * which goes through FileModel instead.
     */
    private WaybillApiService service;

    /**
     * Carries the start data for one compensation; it is only set from a non-null response, so
     * observers never get null from this class.
     */
    public MutableLiveData<CouponsCompensationInfo> couponsUseLiveData = new MutableLiveData<>();
    public MutableLiveData<GoodsDiscountDetailEntity> goodsReduceDetailLiveData = new MutableLiveData<>();
    /**
     * Receives the very Picture passed to uploadSingleImage, so observers know which image failed,
     * whether from a missing file id or an error.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData<>();
    /**
     * Set to true after each successful commit; nothing in this class sets it to false.
     */
    public MutableLiveData<Boolean> commitLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> onRefreshLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GoodsDiscountEntity>> discountListLiveData = new MutableLiveData<>();

    public CouponsViewModel(Application application) {
        super(application);
        service = RetrofitClient.createService(WaybillApiService.class, "https://gateway.example/");
    }

    /**
     * Puts both bill numbers in the request map under their own keys. A null payload is dropped,
     * so any earlier value in couponsUseLiveData stays in place.
     */
    public void getCouponsUseStart(String taskbillNo,String waybillNo){
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo", taskbillNo);
        params.put("waybillNo", waybillNo);
        service.couponsUseStart(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<CouponsCompensationInfo>())
                .subscribe(new DeliverResultObserver<CouponsCompensationInfo>(this) {
                    @Override
                    public void onNext(CouponsCompensationInfo data) {
                        if (data != null) {
                            couponsUseLiveData.setValue(data);
                        }
                    }
                });
    }

    /**
     * The caller's map is sent unchanged. Any successful result, whatever its payload, is reported
     * only as true, and an error never reaches commitLiveData because onNext is not called.
     */
    public void commitCouponsUse(Map<String, Object> params){
        service.couponsUseCommit(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<Object>())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        commitLiveData.setValue(true);
                    }
                });
    }

    /**
     * 货品减免详情信息
     */
    public void getGoodsDiscountDetail(int reduceId){
        // The reduction id is sent as an int under reduceId. A null detail is dropped rather than
        // posted.
        Map<String, Object> params = new HashMap<>();
        params.put("reduceId", reduceId);
        service.goodsDiscountDetail(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<GoodsDiscountDetailEntity>())
                .subscribe(new DeliverResultObserver<GoodsDiscountDetailEntity>(this) {
                    @Override
                    public void onNext(GoodsDiscountDetailEntity data) {
                        if (data != null) {
                            goodsReduceDetailLiveData.setValue(data);
                        }
                    }
                });
    }

    /**
     * Uploads the local file at picture.getPicUrl() together with the current user number, city id
     * and client id. On success the file id and URL are stored on the same Picture object, so a
     * later submit can read them through getFid().
     */
    public void uploadSingleImage(Picture picture) {
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(300);
        File file = new File(picture.getPicUrl());
        // Without ResultFunc the observer receives the whole BaseResult and has to decide success
        // itself.
        FileModel.uploadSingle(param, file)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> photoInfoBaseResult) {
                        // Each level is checked because the result, its data or the fid may each
                        // be absent. An empty fid counts as a failure even when data is present.
                        if (photoInfoBaseResult != null && photoInfoBaseResult.getData() != null && !TextUtils.isEmpty(photoInfoBaseResult.getData().getFid())) {
                            picture.setFid(photoInfoBaseResult.getData().getFid());
                            picture.setNetUrl(photoInfoBaseResult.getData().getFurl());
                            showToast("图片上传成功！");
                        } else {
                            uploadImageFailLiveData.setValue(picture);
                            showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer still does its handling;
                        // then the message is shown and the picture is reported as failed, the
                        // same as when the fid is missing.
                        super.onError(e);
                        showToast(e.getMessage());
                        uploadImageFailLiveData.setValue(picture);
                    }
                });
    }

}
