/*
 * Submits a complaint appeal. The attached files are uploaded first, the returned file ids are
 * joined into one comma-separated string, and that string is posted with the reason and order id.
 * On success a toast is shown and the view model finishes. Each step runs only after the previous
 * one succeeds, so a failed upload means no appeal is posted.
 */
package com.velsatro.driver.plugin.mine.viewmodel;

import android.app.Application;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.mine.MineDefaultParamsHelper;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.api.ComplaintService;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 申诉 上传数据
 */
public class ComplaintViewModel extends BaseViewModel {
    public ComplaintViewModel(Application application) {
        super(application);
    }

    /**
     * 上传data
     */
    public void uploadComplaint(List<File> files, final String reason, final String id) {
        // A new service is built on every call against the fixed gateway base URL.
        final ComplaintService service = RetrofitClient.createService(ComplaintService.class, "https://tms-gateway.fleet-cloud.example/");

        // Upload metadata comes from the stored user and client, and code 300 is sent as given.
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setUserNo(UserHelper.getUserNo());
        uploadFileParam.setCityId(String.valueOf(UserHelper.getCityId()));
        uploadFileParam.setClientId(GlobalHelper.getClientId());
        uploadFileParam.setCode(300);
        // flatMapObservable turns the single upload result into an Observable, so the later
        // flatMap can chain the commit request.
        FileModel.uploadMulti(uploadFileParam, files).flatMapObservable(new Function<List<PhotoInfo>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(List<PhotoInfo> photoInfos) throws Exception {
                // The comma goes before every id except the first. For ids a, b and c the result
                // is "a,b,c", and an empty list gives "".
                StringBuilder fids = new StringBuilder();
                for (int i = 0; i < photoInfos.size(); i++) {
                    PhotoInfo photoInfo = photoInfos.get(i);
                    if (i == 0) {
                        fids.append(photoInfo.getFid());
                    } else {
                        fids.append(",");
                        fids.append(photoInfo.getFid());
                    }
                }
                return Observable.just(fids.toString());
            }
        })
                .flatMap(new Function<String, ObservableSource<BaseResult>>() {
                    @Override
                    public ObservableSource<BaseResult> apply(String fid) throws Exception {
                        // Starts from the shared default parameters and adds the appeal fields.
                        // The joined id string goes into userAccessory.
                        Map map = MineDefaultParamsHelper.getDefaultParams();
                        map.put("appealReason", reason);
                        map.put("complainOrderId", id);
                        map.put("opType", "1");
                        map.put("userAccessory", fid);
                        return service.complaintCommit(map);
                    }
                })
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new MineResultObserver<BaseResult>(this) {

                    @Override
                    public void onNext(BaseResult result) {
                        // Only a successful emission reaches here. It shows the refresh message
                        // and then calls the inherited finish().
                        ToastUtils.showLongToastSafe(getApplication().getResources().getString(R.string.mine_toast_commit_and_refresh));
                        finish();
                    }
                });
    }
}
