/*
 * Handles proof uploads for an external waybill. uploadSingleImage sends a local image file,
 * tagged with the user's number, city and client id. On success it writes the returned fid back
 * onto the same Picture object; on failure it passes that Picture out through
 * uploadImageFailLiveData. uploadWaybillInfo sends an fid together with the task bill, order, node
 * and city data, and reports success through waybillUploadLiveData.
 */
package com.velsatro.driver.plugin.deliver.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExternalWaybillUploadViewModel extends BaseViewModel {

    public ExternalWaybillUploadViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<Boolean> waybillUploadLiveData = new MutableLiveData<>();
    /**
     * Carries the exact Picture that failed, for both unusable responses and transport errors, so
     * the view can mark or retry that one image.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData<>();

    private DeliverApiService service = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");

    public void uploadSingleImage(Picture picture) {
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(300);
        // The Picture's picUrl is treated as a local file path and wrapped in a File for upload.
        FileModel.uploadSingle(param, new File(picture.getPicUrl()))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {

                    @Override
                    public void onNext(BaseResult<PhotoInfo> result) {
                        // Counts as success only when the result, its data and a non-empty fid are
                        // all present. A missing fid counts as a failure even if the request
                        // itself completed.
                        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getFid())) {
                            uploadImageFailLiveData.setValue(picture);
                            showToast("图片上传失败！");
                        } else {
                            // Success posts no LiveData. The fid is written onto the caller's
                            // Picture object, so the view sees it through that shared instance.
                            picture.setFid(result.getData().getFid());
                            showToast("图片上传成功！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the exception message, then reports the same Picture as failed.
                        showToast(e.getMessage());
                        uploadImageFailLiveData.setValue(picture);
                    }
                });
    }

    /**
     * orderId is sent as a string and type as an int. nodeNo, nodeId and billCityId come from the
     * entity. waybillUploadLiveData becomes true only when onNext fires, so an error leaves it
     * unchanged.
     */
    public void uploadWaybillInfo(String fid, String taskBillNo, int orderId, ExternalWaybillEntity supplierWaybillEntity,int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("fid",fid);
        map.put("taskBillNo", taskBillNo);
        map.put("orderId",String.valueOf(orderId));
        map.put("nodeNo",supplierWaybillEntity.getNodeNo());
        map.put("nodeId",supplierWaybillEntity.getNodeId());
        map.put("billCityId",supplierWaybillEntity.getCityId());
        map.put("type",type);
        service.externalWaybillUploadOrder(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new ResultFunc<Object>())
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        waybillUploadLiveData.setValue(true);
                    }
                });
    }
}
