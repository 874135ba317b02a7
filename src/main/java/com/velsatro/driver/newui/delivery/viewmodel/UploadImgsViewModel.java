/*
 * Handles the photo tasks of a delivery: fetching the picture tasks for a point, uploading each
 * photo and submitting the finished task. takePictureTask fills imageTaskLiveData.
 * uploadSingleImage uploads one Picture at a time and writes the returned file id and URL back
 * into that same Picture object. commitPictureTask sends a map built by the caller and reports
 * success through commitTaskLiveData. Upload failures come back through uploadImageFailLiveData,
 * carrying the Picture that failed.
 */
package com.velsatro.driver.newui.delivery.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.UploadImgEntity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadImgsViewModel extends BaseViewModel {
    private DeliverApiService deliverApiService;
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData();
    public MutableLiveData<List<UploadImgEntity>> imageTaskLiveData = new MutableLiveData<>();
    /**
     * Emits the failed Picture both for an unusable response and for a request error. Successful
     * uploads produce no event here.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData();
    public MutableLiveData<Boolean> commitTaskLiveData = new MutableLiveData<>();
    public UploadImgsViewModel(Application application) {
        super(application);
        deliverApiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
    }

    /**
     * taskBillNo is sent under addtionTaskIds and waybillNo under executePoint.
     */
    public void takePictureTask(String taskBillNo,String waybillNo){
        Map<String, Object> map = new HashMap<>();
        map.put("addtionTaskIds", taskBillNo);
        map.put("executePoint", waybillNo);
        deliverApiService.getTakePictureTask(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<List<UploadImgEntity>>(this) {
                    @Override
                    public void onNext(List<UploadImgEntity> uploadImgEntity) {
                        imageTaskLiveData.setValue(uploadImgEntity);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors only end the refresh; imageTaskLiveData keeps its previous list.
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * The map is sent exactly as given, so building its keys is up to the caller.
     * commitTaskLiveData only ever becomes true, and failures reach only the base observer's
     * onError.
     */
    public void commitPictureTask(Map<String,Object> map){
        deliverApiService.commitAddtionTask(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // Any emitted value counts as success; the body is not inspected.
                        commitTaskLiveData.setValue(true);
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Upload parameters come from UserHelper (user number, city id) and GlobalHelper (client id),
     * with code fixed at 300. picture.getPicUrl() is used as the local file path, so the Picture
     * must hold a path on the device.
     */
    public void uploadSingleImage(Picture picture) {
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(300);
        File file = new File(picture.getPicUrl());

        // This chain has neither handleGlobalError nor ResultFunc, so onNext receives the raw
        // BaseResult and must decide success itself.
        FileModel.uploadSingle(param, file)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> result) {
                        // An upload counts as successful only when the result has data with a
                        // non-empty fid. A null result, null data or an empty fid are all treated
                        // as failures.
                        if(null == result || null == result.getData() || TextUtils.isEmpty(result.getData().getFid())){
                            uploadImageFailLiveData.setValue(picture);
                            ToastUtils.showShortToastSafe("图片上传失败！");
                        }else {
                            // The Picture is updated in place: anyone holding the same reference
                            // sees the new fid and netUrl, without any LiveData event.
                            picture.setFid(result.getData().getFid());
                            picture.setNetUrl(result.getData().getFurl());
                            ToastUtils.showShortToastSafe("图片上传成功！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the error message is shown and the same Picture
                        // is reported as failed, just as on the bad-response path.
                        super.onError(e);
                        showToast(e.getMessage());
                        uploadImageFailLiveData.setValue(picture);
                    }
                });
    }
}
