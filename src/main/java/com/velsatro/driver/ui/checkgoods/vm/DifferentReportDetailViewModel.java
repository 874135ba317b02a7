/*
 * Submits a driver shortage report and uploads single photos for it, publishing a success flag and
 * the uploaded picture as LiveData. Both requests are bound to the ViewModel's lifecycle provider
 * and switched through RxBaseUtils' schedulers, and failures go to the base observers and to
 * toasts.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.check.direct.api.INuclearGoodsService;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.Map;

/**
 * 賬差上報詳情 viewmodel
 */
public class DifferentReportDetailViewModel extends BaseViewModel {

    /**
     * Set true once the report request succeeds; it is never set false here.
     */
    public MutableLiveData<Boolean> reportLack = new MutableLiveData<>();

    /**
     * Built from the first gateway passed to submit and reused for later submissions.
     */
    private INuclearGoodsService nuclearGoodsService;

    /**
     * Emits the same Picture passed to uploadSingleImage after its fid and netUrl are filled in.
     */
    public MutableLiveData<Picture> uploadImageLiveData = new MutableLiveData<>();

    public DifferentReportDetailViewModel(Application application) {
        super(application);
    }

    /**
     * 提交上报
     */
    public void submit(String gateway, Map<String, Object> params) {
        if (nuclearGoodsService == null) {
            nuclearGoodsService = RetrofitClient.createService(INuclearGoodsService.class, gateway);
        }
        // handleGlobalError is applied before lifecycle binding and scheduling, and every item
        // that passes ResultFunc's flatMap marks the report as sent.
        nuclearGoodsService.driverAbnormalReportLack(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc())
                .subscribe(new NormalResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        reportLack.setValue(true);
                    }
                });
    }

    /**
     * 上传单张图片
     */
    public void uploadSingleImage(String gateway, Picture bean, String sortingCenterId) {
        // An empty or null gateway skips the upload silently, with no toast.
        if (TextUtils.isEmpty(gateway)) return;
        // Appends a slash when missing, for example host/api becomes host/api/, so the path joined
        // below starts a new segment.
        if (!gateway.substring(gateway.length() - 1, gateway.length()).equals("/")) {
            gateway = gateway + "/";
        }


        // Upload parameters come from the user and global helpers, with code fixed at 200.
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setSortingCenterId(sortingCenterId);
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(200);

        // picUrl is read as a local file path here, while netUrl later holds the address returned
        // by the upload.
        File file = new File(bean.getPicUrl());
        FileModel.uploadSingle(gateway + "dmsProcess/app/dmsDriverReplenishTask/driverReplenishTaskService/getOssAuthForApp", param, file)
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> result) {
                        // A response without data or with an empty fid counts as a failure and
                        // leaves the picture unchanged.
                        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getFid())) {
                            showToast("图片上传失败！");
                            return;
                        }
                        bean.setFid(result.getData().getFid());
                        bean.setNetUrl(result.getData().getFurl());
                        uploadImageLiveData.setValue(bean);
                        showToast("图片上传成功！");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the message is
                        // shown.
                        super.onError(e);

                        showToast(e.getMessage());
                    }
                });
    }
}
