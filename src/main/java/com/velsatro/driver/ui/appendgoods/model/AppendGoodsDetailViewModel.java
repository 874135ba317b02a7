/*
 * Runs the replenishment detail screen's server calls and reports the results through LiveData.
 * Both money requests deliver their data to mCalculateMoneyData. calcReceiveMoney sends a map
 * built by the caller, while getOrderMoney builds its map from the order and task numbers plus the
 * signed-in user's number and city. Failures appear as short toasts. uploadSingleImage sends one
 * local picture file, then either stores the returned file id on that Picture or posts the Picture
 * to uploadImageFailLiveData.
 */
package com.velsatro.driver.ui.appendgoods.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverResultObserver;
import com.velsatro.driver.ui.appendgoods.bean.CalculateMoneyData;
import com.velsatro.driver.ui.appendgoods.model.service.AppendGoodsService;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppendGoodsDetailViewModel extends BaseViewModel{

    private AppendGoodsService mService;
    /**
     * Both money requests write here, so an observer cannot tell which call produced a given
     * value.
     */
    public MutableLiveData<CalculateMoneyData> mCalculateMoneyData = new MutableLiveData<>();
    /**
     * Receives the exact Picture whose upload failed or returned no file id, so the screen can
     * tell which one it was.
     */
    public MutableLiveData<Picture> uploadImageFailLiveData = new MutableLiveData<>();

    public AppendGoodsDetailViewModel(@NonNull Application application) {
        super(application);
        // The client is built once per ViewModel and reused by every request in it.
        mService = RetrofitClient.createService(AppendGoodsService.class, "https://tms-gateway.example/");
    }

    //计算司机实收金额
    public void calcReceiveMoney(Map<String, Object> map) {
        // Network work runs on the io scheduler and results arrive on the main thread, which the
        // setValue calls in onNext require.
        mService.calculateMoney(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<CalculateMoneyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResult<CalculateMoneyData> calculateMoneyDataBaseResult) {

                        // Data is published only when ret is 1 and data is present. Otherwise the
                        // server message, if there is one, is shown as a toast and nothing is
                        // published.
                        if (null != calculateMoneyDataBaseResult && calculateMoneyDataBaseResult.getRet() == 1
                                && null != calculateMoneyDataBaseResult.getData()){
                            mCalculateMoneyData.setValue(calculateMoneyDataBaseResult.getData());
                        } else if (null != calculateMoneyDataBaseResult && null != calculateMoneyDataBaseResult.getMessage()){
                            ToastUtils.showShortToast(calculateMoneyDataBaseResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parsing errors show the exception message and publish
                        // nothing.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void uploadSingleImage(final Picture picture) {
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(String.valueOf(UserHelper.getCityId()));
        param.setClientId(GlobalHelper.getClientId());
        param.setCode(300);
        // picUrl is used as a local file path for the upload body.
        FileModel.uploadSingle(param,
                new File(picture.getPicUrl()))
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new DeliverResultObserver<BaseResult<PhotoInfo>>(this) {
                    @Override
                    public void onNext(@NonNull BaseResult<PhotoInfo> result) {
                        // A response without a non-empty fid counts as a failure even when the
                        // request itself succeeded.
                        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getFid())) {
                            uploadImageFailLiveData.setValue(picture);
                            showToast("图片上传失败！");
                        } else {
                            // Success is reported by writing the id onto the caller's Picture
                            // object; no LiveData fires on success.
                            picture.setFid(result.getData().getFid());
                            showToast("图片上传成功！");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The superclass error handling runs first, then the picture is reported
                        // as failed, the same way as an empty fid.
                        super.onError(e);
                        showToast(e.getMessage());
                        uploadImageFailLiveData.setValue(picture);
                    }
                });
    }

    public void getOrderMoney(String replenishOrderNo, String replenishTaskNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("replenishOrderNo",replenishOrderNo);
        map.put("replenishTaskNo",replenishTaskNo);
        map.put("userNo", UserHelper.getUserNo());
        map.put("cityId", UserHelper.getCityId());

        mService.getOrderMoney(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResult<CalculateMoneyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResult<CalculateMoneyData> moneyDataBaseResult) {
                        // Unlike calcReceiveMoney, ret 1 alone publishes, even when getData() is
                        // null. Any other ret shows the result's message as a toast.
                        if (null != moneyDataBaseResult && moneyDataBaseResult.getRet() == 1){
                            mCalculateMoneyData.setValue(moneyDataBaseResult.getData());
                        } else {
                            ToastUtils.showShortToast(moneyDataBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
