/*
 * Handles two separate actions of the difference-report screen. One submits a report built by the
 * caller and signals success through reportLack. The other uploads one local picture; when it
 * succeeds, it writes the returned file id and URL into that same Picture object and publishes it
 * through uploadImageLiveData. The two actions share no state, so they can be called in any order.
 */
package com.velsatro.driver.newui.check.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.check.CheckGoodsApiService;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import java.io.File;
import java.util.Map;

public class DiffReportViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> reportLack = new MutableLiveData<>();
    public MutableLiveData<Picture> uploadImageLiveData = new MutableLiveData<>();
    private CheckGoodsApiService service;

    public DiffReportViewModel(Application application) {
        super(application);
        this.service = RetrofitClient.createService(CheckGoodsApiService.class, "https://service.example/");
    }

    /**
     * The caller builds the whole parameter map. Nothing such as the phone or sorting center is
     * added here.
     */
    public void submitDiffReport(Map<String, Object> params) {
        this.service.checkDiffReport(params)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .flatMap(new ResultFunc())
                .subscribe(new NormalResultObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // reportLack is only ever set to true, and only on success.
                        reportLack.setValue(true);
                    }
                });
    }

    /**
     * 上传单张图片通用方法
     */
    public void uploadSingleImage(Picture picture, String sortingCenterId) {
        // The upload metadata combines the logged-in user number, the city id as a string, the
        // caller's sorting center, the client id and a fixed code.
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setSortingCenterId(sortingCenterId);
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(200);

        // The picture URL is used as a local file path. This chain skips handleGlobalError and
        // ResultFunc, so the observer receives the whole BaseResult and checks the data itself.
        FileModel.uploadSingle(param, new File(picture.getPicUrl()))
                .compose(RxBaseUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())//主子线程轮转
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(BaseResult<PhotoInfo> photoInfoBaseResult) {
                        // Success requires a result, its data and a non-empty file id. If any of
                        // these is missing, only the failure toast is shown and
                        // uploadImageLiveData stays unchanged.
                        if (photoInfoBaseResult != null && photoInfoBaseResult.getData() != null && !TextUtils.isEmpty(photoInfoBaseResult.getData().getFid())) {
                            // The caller's Picture is updated in place, and that same instance is
                            // then posted. Observers therefore see the object they passed in, now
                            // holding its file id and net URL.
                            picture.setFid(photoInfoBaseResult.getData().getFid());
                            picture.setNetUrl(photoInfoBaseResult.getData().getFurl());
                            uploadImageLiveData.setValue(picture);
                            showToast("图片上传成功！");
                        } else {
                            showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, the exception message is also
                        // shown as a toast.
                        super.onError(e);
                        showToast(e.getMessage());
                    }
                });
    }
}
