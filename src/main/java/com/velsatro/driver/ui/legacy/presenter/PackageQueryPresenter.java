/*
 * Loads the driver's package list for the package query screen. getData shows a loading tip,
 * builds a request map from the saved city id, client id and user number, calls the service, and
 * reports back through the view. The view is held by a WeakReference, so a pending request does
 * not keep a closed screen alive, and every callback checks it before touching it. A ret of 1
 * passes the data to updateUI tagged TYPE_FIRST or TYPE_REFRESH; any other ret shows the server
 * message as a toast. Loading is hidden in onError or onComplete.
 */
package com.velsatro.driver.ui.legacy.presenter;

import android.content.Context;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.ui.legacy.PackageQueryService;
import com.velsatro.driver.ui.legacy.entity.PackageQueryListResult;
import com.velsatro.driver.ui.legacy.presenter.engine.IPackageQueryView;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 包裹查询：拉取本司机的包裹列表
 */
public class PackageQueryPresenter {

    /** 刷新后的回调类型：页面提示重新查询 */
    public static final int TYPE_REFRESH = 0;
    /**
     * Callback type for the first load on entering the page; TYPE_REFRESH is used when getData is
     * called with false.
     */
    public static final int TYPE_FIRST = 1;

    private final WeakReference<IPackageQueryView> mainView;
    private final PackageQueryService apiService;

    public PackageQueryPresenter(IPackageQueryView view, Context context) {
        this.mainView = new WeakReference<>(view);
        // The service is built once per presenter; the context argument is not stored.
        apiService = RetrofitClient.createService(PackageQueryService.class, "https://gateway.example/");
    }

    /**
     * @param isFirst 进入页面时为 true，点击刷新为 false
     */
    public void getData(boolean isFirst) {
        if (CheckNullUtil.checkNonNull(mainView)) {
            mainView.get().showMainLoading("加载中...");
        }
        // Values are read fresh on each call, so a change of city or user between calls is picked
        // up.
        Map<String, Object> param = new HashMap<>();
        param.put("cityId", UserHelper.getCityId());
        param.put("clientId", GlobalHelper.getClientId());
        param.put("userNo", UserHelper.getUserNo());
        apiService.getPackageQueryList(param)
                .compose(RxBaseUtils.schedulersTransformer())
                .subscribe(new Observer<PackageQueryListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PackageQueryListResult result) {
                        if (!CheckNullUtil.checkNonNull(mainView)) {
                            return;
                        }
                        // Example: ret 1 with isFirst true calls updateUI(data, 1); ret 0 shows
                        // result.getMessage() instead and leaves the list untouched.
                        if (result.getRet() == 1) {
                            mainView.get().updateUI(result.getData(), isFirst ? TYPE_FIRST : TYPE_REFRESH);
                        } else {
                            mainView.get().showMainToastSafe(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the loading tip must
                        // also be hidden here.
                        if (CheckNullUtil.checkNonNull(mainView)) {
                            mainView.get().hideMainLoading();
                            mainView.get().showMainToastSafe(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (CheckNullUtil.checkNonNull(mainView)) {
                            mainView.get().hideMainLoading();
                        }
                    }
                });
    }
}
