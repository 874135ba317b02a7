/*
 * Backs the pickup change screen. It loads the change reasons under a parent code and the change
 * detail for a pickup and operation type, submits a take-another-day or stop request, and uploads
 * a single photo. Each request posts its result into its own MutableLiveData and skips the post
 * when the result is null, or, for reasons, empty. Stream errors go to DeliverResultObserver. The
 * photo upload also toasts the error message and reports the Picture through
 * uploadImageFailLiveData. On success the upload fills the Picture in place with its file id and
 * URL, so callers holding that object see the change.
 */
package com.velsatro.driver.newui.pickup.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.pickup.PickUpApiService;
import com.velsatro.driver.newui.pickup.entity.PickupChangeDetailResp;
import com.velsatro.driver.newui.pickup.entity.PickupChangeReasonEntity;
import com.velsatro.driver.newui.pickup.entity.PickupChangeResp;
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

public class PickupReasonViewModel extends BaseViewModel {
    private PickUpApiService service = RetrofitClient.createService(PickUpApiService.class,
            "https://tms-gateway.example/");
    /**
     * Set only for a non-empty list; a null or empty result leaves the previous value in place.
     */
    public MutableLiveData<List<PickupChangeReasonEntity>> changeReasonLiveData = new MutableLiveData<>();
    public MutableLiveData<PickupChangeDetailResp> changeDetailLiveData = new MutableLiveData<>();
    /**
     * anotherDayLiveData and stopLiveData share the PickupChangeResp type but are fed by separate
     * requests, so observers can tell which action answered.
     */
    public MutableLiveData<PickupChangeResp> anotherDayLiveData = new MutableLiveData<>();
    public MutableLiveData<PickupChangeResp> stopLiveData = new MutableLiveData<>();
    /**
     * Receives the same Picture object passed to uploadSingleImage when the upload returns no file
     * id or the stream fails.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData<>();

    public PickupReasonViewModel(Application application) {
        super(application);
    }

    public void getPickupChangeReasons(String parentCode) {
        Map<String, Object> params = new HashMap<>();
        // The parent code goes into the request map unchanged under the key parentCode.
        params.put("parentCode", parentCode);
        service.pickupChangeReasons(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<List<PickupChangeReasonEntity>>(this) {
                    @Override
                    public void onNext(List<PickupChangeReasonEntity> entities) {
                        if (entities != null && entities.size() > 0) {
                            changeReasonLiveData.setValue(entities);
                        }
                    }
                });
    }

    public void getPickupChangeDetail(String pickUpNo, int operateType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pickUpNo", pickUpNo);
        // operateType is stored as a boxed Integer, not converted to text.
        params.put("operateType", operateType);
        service.pickupChangeDetail(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<PickupChangeDetailResp>(this) {
                    @Override
                    public void onNext(PickupChangeDetailResp changeDetailResp) {
                        if (changeDetailResp != null) {
                            changeDetailLiveData.setValue(changeDetailResp);
                        }
                    }
                });
    }

    /**
     * The caller builds the whole request map; this method adds nothing to it.
     */
    public void getPickupTakeAnotherDay(Map<String, Object> params) {
        service.pickupTakeAnotherDay(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<PickupChangeResp>(this) {
                    @Override
                    public void onNext(PickupChangeResp changeResp) {
                        if (changeResp != null) {
                            anotherDayLiveData.setValue(changeResp);
                        }
                    }
                });
    }

    /**
     * Same flow as getPickupTakeAnotherDay on the stop endpoint, posting to stopLiveData instead.
     */
    public void getPickupTakeStop(Map<String, Object> params) {
        service.pickupTakeStop(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new DeliverResultObserver<PickupChangeResp>(this) {
                    @Override
                    public void onNext(PickupChangeResp changeResp) {
                        if (changeResp != null) {
                            stopLiveData.setValue(changeResp);
                        }
                    }
                });
    }

    public void uploadSingleImage(final Picture picture) {

        // Identifies the uploader by the stored user number, the city id as text and the client
        // id. The code 400 is passed as given.
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setUserNo(UserHelper.getUserNo());
        uploadFileParam.setCityId(String.valueOf(UserHelper.getCityId()));
        uploadFileParam.setClientId(GlobalHelper.getClientId());
        uploadFileParam.setCode(400);

        // picture.getPicUrl is read as a local file path. This stream has neither the global error
        // transformer nor ResultFunc, so onNext sees the whole BaseResult.
        FileModel.uploadSingle(uploadFileParam, new File(picture.getPicUrl()))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> data) {
                        // Success is judged only by a non-empty file id, not by a status code. A
                        // result without data, or with a blank fid, counts as failure.
                        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getFid())) {
                            // On success the id and remote URL are written into the caller's
                            // Picture, and no LiveData is posted.
                            picture.setFid(data.getData().getFid());
                            picture.setNetUrl(data.getData().getFurl());
                            showToast("图片上传成功！");
                        } else {
                            uploadImageFailLiveData.setValue(picture);
                            showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.getMessage());
                        // Failure is reported after the base observer has handled the error and
                        // the message toast has been shown.
                        uploadImageFailLiveData.setValue(picture);
                    }
                });
    }
}
